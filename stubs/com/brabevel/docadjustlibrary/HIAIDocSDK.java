// Stand-in for the document library's HIAIDocSDK (com.brabevel.docadjustlibrary): crops to the bright page and answers with a grey, contrast-stretched copy.
package com.brabevel.docadjustlibrary;

import android.graphics.Bitmap;
import android.graphics.Point;

public class HIAIDocSDK {

    private static final HIAIDocSDK INSTANCE = new HIAIDocSDK();

    public static HIAIDocSDK getInstance() {
        return INSTANCE;
    }

    public void inputDoc(Bitmap bitmap, OnDocResultListener listener) {
        if (bitmap == null) {
            listener.result(false, "图片为空", null, null);
            return;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int min = 255, max = 0;
        for (int c : px) {
            int l = lum(c);
            min = Math.min(min, l);
            max = Math.max(max, l);
        }
        // The page: the box of the pixels brighter than the middle of the range; the whole picture if that box is tiny.
        int mid = (min + max) / 2, left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (lum(px[y * w + x]) > mid) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0 || (right - left + 1) * (bottom - top + 1) * 20 < w * h) {
            left = 0;
            top = 0;
            right = w - 1;
            bottom = h - 1;
        }
        int cw = right - left + 1, ch = bottom - top + 1, range = Math.max(1, max - min);
        int[] out = new int[cw * ch];
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                int g = (lum(px[(y + top) * w + x + left]) - min) * 255 / range;
                out[y * cw + x] = 0xff000000 | g << 16 | g << 8 | g;
            }
        }
        DocPointBean points = new DocPointBean(new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom));
        listener.result(true, "校正成功", points, Bitmap.createBitmap(out, cw, ch, Bitmap.Config.ARGB_8888));
    }

    private static int lum(int c) {
        return ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000;
    }

    public interface OnDocResultListener {
        void result(boolean isSuccess, String reason, DocPointBean docPointBean, Bitmap resultBitmap);
    }
}
