// Stand-in for the AI cartoon library's YYCarTonView (com.brabevel.yyaicartonlibrary): a plain view giving the picture a flat-coloured (posterized) look.
package com.brabevel.yyaicartonlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.InputStream;

public class YYCarTonView extends ImageView {

    private static final String PAGE = "yycarton://local";
    private Bitmap mSrc;
    private OnResultListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public YYCarTonView(Context context) {
        super(context);
    }

    public YYCarTonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reports the page and its worker frame as loaded (two onPageFinished calls), as the real view's pages do. */
    public void init(Activity activity, final OnWebListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPageStarted(null, PAGE, null);
                listener.onPageFinished(null, PAGE);
                listener.onPageFinished(null, PAGE + "/worker");
            }
        });
    }

    /** Reads the picture at uri and shows it; a picture that cannot be read fails at once. */
    public void addImg(Uri uri, OnResultListener listener) {
        mListener = listener;
        mSrc = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            mSrc = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSrc == null) {
            mListener = null;
            listener.onFail("图片读取失败");
            return;
        }
        setImageBitmap(mSrc);
    }

    /** Runs stages 1 to 6 one after another on the main thread, then answers with the flat-coloured picture. */
    public void submit() {
        if (mListener == null || mSrc == null) {
            if (mListener != null) {
                mListener.onFail("请先添加图片");
            }
            return;
        }
        stage(1);
    }

    private void stage(final int i) {
        if (i > 6) {
            Bitmap result = posterize(mSrc);
            setImageBitmap(result);
            mListener.onSuccess(result);
            return;
        }
        mListener.onTimeResult(i);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stage(i + 1);
            }
        }, 200);
    }

    /** Scales to at most 1024 px and keeps four levels per colour channel. */
    private static Bitmap posterize(Bitmap src) {
        float k = Math.min(1f, 1024f / Math.max(src.getWidth(), src.getHeight()));
        Bitmap b = Bitmap.createScaledBitmap(src, Math.max(1, (int) (src.getWidth() * k)), Math.max(1, (int) (src.getHeight() * k)), true);
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = (c & 0xff000000) | (c >> 16 & 0xc0 | 0x20) << 16 | (c >> 8 & 0xc0 | 0x20) << 8 | (c & 0xc0 | 0x20);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    public interface OnWebListener {
        void onPageStarted(WebView webView, String url, Bitmap favicon);

        void onPageFinished(WebView webView, String url);
    }

    public interface OnResultListener {
        void onSuccess(Bitmap bitmap);

        void onFail(String err);

        void onTimeResult(int time);
    }
}
