// Stand-in for the scanner library's ZxingSdk (com.ZxindSDK): reads a code from a picture with zxing core and hands the text to its listeners.
package com.ZxindSDK;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class ZxingSdk {

    /** Set by the caller that waits for a scan; answered with the text, or null when nothing was read or the scan was left. */
    public static OnZxingResultListener mOnZxingResultListener;
    public static OnZxingResultListener01 mOnZxingResultListener01;

    /** Reads the code in the picture at path (on the calling thread) and hands the text and kind to the listeners set now. */
    public static void reslovePathFromScanPage(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 2048) {
            o.inSampleSize *= 2;
        }
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path, o);
        Result r = bitmap == null ? null : decode(bitmap);
        String text = r == null ? null : r.getText();
        BarcodeFormat format = r == null ? null : BarcodeFormat.of(r.getBarcodeFormat());
        if (mOnZxingResultListener != null) {
            mOnZxingResultListener.result(text);
        }
        if (mOnZxingResultListener01 != null) {
            mOnZxingResultListener01.result(text, format);
        }
    }

    static Result decode(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        return decode(new RGBLuminanceSource(w, h, px));
    }

    /** The code in the picture, or null when none is found. */
    static Result decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (Exception e) {
            return null;
        }
    }

    public interface OnZxingResultListener {
        void result(String result);
    }

    public interface OnZxingResultListener01 {
        void result(String result, BarcodeFormat format);
    }
}
