// Stand-in for the mark library's YYMarkViewSDK (com.brabevel.yymarkviewlibrary): answers with a copy of the picture with a mark drawn on it.
package com.brabevel.yymarkviewlibrary.SDK;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class YYMarkViewSDK {

    private static final YYMarkViewSDK INSTANCE = new YYMarkViewSDK();

    public static YYMarkViewSDK getInstance() {
        return INSTANCE;
    }

    /** Draws a red frame round the picture and a red underline near its foot on a copy; a missing picture answers false. */
    public void startMarkByBitmap(Activity activity, Bitmap bitmap, OnMarkListener listener) {
        if (bitmap == null) {
            listener.result(false, null);
            return;
        }
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = copy.getWidth(), h = copy.getHeight();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        float stroke = Math.max(2, Math.min(w, h) / 50f);
        paint.setStrokeWidth(stroke);
        Canvas canvas = new Canvas(copy);
        canvas.drawRect(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2, paint);
        canvas.drawLine(w * 0.2f, h * 0.85f, w * 0.8f, h * 0.85f, paint);
        listener.result(true, copy);
    }

    public interface OnMarkListener {
        void result(boolean isOk, Bitmap bitmap);
    }
}
