// Stand-in for the image library's ImageBean (com.brabevel.imgsdklibrary): one picked or taken picture, copied to a file.
package com.brabevel.imgsdklibrary.data;

public class ImageBean {
    private final String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
