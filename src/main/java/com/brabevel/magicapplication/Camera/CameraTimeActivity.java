/*
 * Replaces CameraAllActivity's onPhoto so that the photo is stamped with TimeUtils.getTime(), the
 * stamped copy is saved, and TimeActivity is started with its path. The base class finishes this
 * screen afterwards. The base onPhoto is not called, so no history record is added here.
 */
package com.brabevel.magicapplication.Camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brabevel.magicapplication.Activity.TimeActivity;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.Util.TimeUtils;

/**
 * Takes a photo, stamps the time it was taken in its bottom right corner, saves it and hands it
 * to TimeActivity ("mAbsolutePath") to show.
 */
public class CameraTimeActivity extends CameraAllActivity {

    @Override
    protected void onPhoto(Bitmap bitmap) {
        String path = ImgUtil.saveBitmapToAPP(stampTime(bitmap, TimeUtils.getTime()), TimeUtils.createID());
        Intent intent = new Intent(this, TimeActivity.class);
        intent.putExtra("mAbsolutePath", path);
        startActivity(intent);
    }

    /**
     * Draws the time in the bottom right corner of a copy of the picture; the text size follows
     * the picture's width.
     */
    private static Bitmap stampTime(Bitmap src, String time) {
        // Drawing needs a mutable bitmap, and a decoded one may be immutable, so the text goes on
        // a mutable ARGB_8888 copy and the source stays untouched.
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = textPaint(bitmap);
        paint.setTextAlign(Paint.Align.RIGHT);
        // With right alignment, x is where the text ends. For example, a 1200 px wide photo gets
        // 50 px text and a 25 px margin, so the time ends 25 px from the right edge and its
        // baseline sits 25 px above the bottom.
        float margin = paint.getTextSize() / 2;
        canvas.drawText(time, bitmap.getWidth() - margin, bitmap.getHeight() - margin, paint);
        return bitmap;
    }
}
