package com.brabevel.magicapplication.Camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brabevel.magicapplication.Activity.TimeActivity;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.Util.TimeUtils;

/**
 * 时间相机：拍一张照片，在右下角印上拍摄时间，保存后交给 TimeActivity（"mAbsolutePath"）显示。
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
     * 在图片副本的右下角画上时间文字，字号随图片宽度变化。
     */
    private static Bitmap stampTime(Bitmap src, String time) {
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = textPaint(bitmap);
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = paint.getTextSize() / 2;
        canvas.drawText(time, bitmap.getWidth() - margin, bitmap.getHeight() - margin, paint);
        return bitmap;
    }
}
