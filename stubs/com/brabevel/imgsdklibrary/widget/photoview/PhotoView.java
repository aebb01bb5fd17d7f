// Stand-in for the image library's PhotoView (com.brabevel.imgsdklibrary): a plain ImageView showing the picture.
package com.brabevel.imgsdklibrary.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
