// Stand-in for the cropper library's YYCutSDK (com.brabevel.yycutsdklibrary): crops the picture at a path and answers with the bitmap.
package com.brabevel.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class YYCutSDK {

    public enum CutShape {Rect}

    public interface OnYYCutListener {
        void result(boolean isSuccess, String msg, Bitmap bitmap);
    }

    private YYCutSDK() {
    }

    public static YYCutSDK getInstance(Context context) {
        return new YYCutSDK();
    }

    /**
     * Crops the picture: with trim, to the box of its content (the plain border around it, of the
     * corner's colour, is cut away); without, to the centred square.
     */
    public void cut(String path, boolean trim, CutShape shape, OnYYCutListener listener) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 2048) {
            o.inSampleSize *= 2;
        }
        Bitmap src = path == null ? null : BitmapFactory.decodeFile(path, o);
        if (src == null) {
            listener.result(false, "图片读取失败", null);
            return;
        }
        int w = src.getWidth(), h = src.getHeight();
        int[] box = trim ? contentBox(src) : new int[]{(w - Math.min(w, h)) / 2, (h - Math.min(w, h)) / 2,
                (w + Math.min(w, h)) / 2, (h + Math.min(w, h)) / 2};
        listener.result(true, "裁剪成功", Bitmap.createBitmap(src, box[0], box[1], box[2] - box[0], box[3] - box[1]));
    }

    /** left, top, right, bottom of the pixels that differ from the top-left one; the whole picture if none do. */
    private static int[] contentBox(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        int bg = px[0], l = w, t = h, r = -1, btm = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                int d = Math.abs((c >> 16 & 255) - (bg >> 16 & 255)) + Math.abs((c >> 8 & 255) - (bg >> 8 & 255))
                        + Math.abs((c & 255) - (bg & 255));
                if (d > 48) {
                    l = Math.min(l, x);
                    r = Math.max(r, x);
                    t = Math.min(t, y);
                    btm = Math.max(btm, y);
                }
            }
        }
        return r < 0 ? new int[]{0, 0, w, h} : new int[]{l, t, r + 1, btm + 1};
    }
}
