/*
 * Holds static hand-off fields that one screen writes and another reads, plus SharedPreferences
 * helpers and two bitmap helpers. Every preference write uses commit, so the value is written
 * before the call returns. viewToBitmap and saveBitmap chain: a rendered view becomes a bitmap,
 * then a JPG written through ImgUtil.saveBitmpToFile.
 */
package com.brabevel.magicapplication.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.brabevel.magicapplication.AD.MyApp;

import java.io.File;

/**
 * Small stored values (SharedPreferences "data") and the hand-offs between screens.
 */
public class DataUtil {
    /**
     * OCR text handed from the OCR tool to the result screen.
     */
    public static String ocrResult = "";
    /**
     * Text the translate screen starts with.
     */
    public static String translate = "";
    /**
     * Mirrors SetActivity's stored watermark value (stored inverted; true, its default, means the
     * watermark switch shows off).
     */
    public static boolean watermark = true;

    private static SharedPreferences getSp(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; every key below lives in this one
        // file.
        return context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Whether this is the first launch: true until setFisrtData(context, false) is called.
     */
    public static boolean getFisrtData(Context context) {
        // Clearing the app's data removes the file and brings back true.
        return getSp(context).getBoolean("first_data", true);
    }

    public static void setFisrtData(Context context, boolean first) {
        // commit writes synchronously and returns a success flag that is ignored here.
        getSp(context).edit().putBoolean("first_data", first).commit();
    }

    public static void setFirstVersionData(Context context, boolean firstVersion) {
        getSp(context).edit().putBoolean("first_version", firstVersion).commit();
    }

    /**
     * Stores value under key (value first, key second). Read back with getStringData(context, key).
     */
    public static void setStringData(Context context, String value, String key) {
        // Note the argument order: passing (key, value) would store the key's text under the
        // value's name.
        getSp(context).edit().putString(key, value).commit();
    }

    /**
     * The value stored under key, "" when there is none.
     */
    public static String getStringData(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    /**
     * View to bitmap: draws the view over white at its laid-out size (a view not laid out yet is
     * measured first). null when the view has no size.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // A view not yet laid out reports 0 width or height; measuring with UNSPECIFIED gives its
        // wrap size, e.g. a 300×120 measure becomes a 300×120 bitmap.
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }
            // layout assigns the measured bounds, since draw works from the laid-out size rather
            // than the measured one.
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill makes transparent pixels come out white, which matters once saveBitmap
        // writes a JPG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a JPG in the app's "photograph" folder and returns its path; null when
     * there is no bitmap or it cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Context context = MyApp.getContext();
        File dir = context.getExternalFilesDir("photograph");
        if (dir == null) {
            // getExternalFilesDir returns null when external storage is not available, so the
            // internal files folder is used; saveBitmpToFile creates the folder if missing.
            dir = new File(context.getFilesDir(), "photograph");
        }
        return ImgUtil.saveBitmpToFile(bitmap, new File(dir, TimeUtils.createID() + ".jpg"));
    }
}
