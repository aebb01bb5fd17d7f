// Stand-in for the scan library's YYScanSDK (org.opencv.scan.SDK): pages from the system camera and a whitening contrast filter.
package org.opencv.scan.SDK;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brabevel.yychosesdk.SDK.YYChoseActivity;

import java.util.ArrayList;
import java.util.List;

/** The camera goes through the picker stand-in's helper screen, com.brabevel.yychosesdk.SDK.YYChoseActivity. */
public class YYScanSDK {

    private static final YYScanSDK INSTANCE = new YYScanSDK();

    public static YYScanSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Takes pages with the system camera, one shot a page: after each page the camera opens again for the next, and
     * cancelling it ends the scan with the pages taken. No page (or an unreadable first photo) answers false.
     */
    public void cameraScan(Activity activity, final OnBitmapListResultListener listener) {
        nextPage(activity, new ArrayList<Bitmap>(), listener);
    }

    private void nextPage(final Activity activity, final List<Bitmap> pages, final OnBitmapListResultListener listener) {
        YYChoseActivity.start(activity, true, 1, new YYChoseActivity.Callback() {
            @Override
            public void result(ArrayList<String> paths) {
                Bitmap b = paths == null || paths.isEmpty() ? null : BitmapFactory.decodeFile(paths.get(0));
                if (b != null) {
                    pages.add(b);
                    nextPage(activity, pages, listener);
                } else {
                    listener.result(!pages.isEmpty(), pages);
                }
            }
        });
    }

    /** Brightens and stretches the contrast of the picture at path so paper turns white and ink stays dark. */
    public void filterImage(Context context, String path, OnBitmapListResultListener listener) {
        Bitmap src = path == null ? null : BitmapFactory.decodeFile(path);
        List<Bitmap> list = new ArrayList<>();
        if (src == null) {
            listener.result(false, list);
            return;
        }
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = 0xff000000 | white(c >> 16 & 255) << 16 | white(c >> 8 & 255) << 8 | white(c & 255);
        }
        list.add(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888));
        listener.result(true, list);
    }

    private static int white(int v) {
        return Math.max(0, Math.min(255, (v - 128) * 3 / 2 + 160));
    }

    public interface OnBitmapListResultListener {
        void result(boolean isSuccess, List<Bitmap> listBmp);
    }
}
