// Stand-in for the picker library's Photo (com.brabevel.yychosesdk): one picked or taken picture, copied to a file.
package com.brabevel.yychosesdk.models.album.entity;

public class Photo {
    /** Absolute path of the app's own copy of the picture. */
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
