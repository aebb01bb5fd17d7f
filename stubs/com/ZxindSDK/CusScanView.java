// Stand-in for the scanner library's CusScanView (com.ZxindSDK): camera preview whose frames (or handed-in pictures) are read with zxing core.
package com.ZxindSDK;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Results go to OnResult; frames or pictures can also be handed in (decodeFrame, decodeBitmap), as there is no camera under Robolectric. */
@SuppressWarnings("deprecation")
public class CusScanView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "CusScanView");
        t.setDaemon(true);
        return t;
    });
    private final SurfaceView mSurface;
    private Camera mCamera;
    private OnResult mOnResult;
    private boolean mSurfaceReady, mLight, mBusy, mDone;

    public CusScanView(Context context) {
        this(context, null);
    }

    public CusScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurface = new SurfaceView(context);
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurface.getHolder().addCallback(this);
    }

    public void setOnResult(OnResult onResult) {
        mOnResult = onResult;
    }

    /** Opens the camera while the activity is resumed and releases it when paused. */
    public void synchLifeStart(final Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity a) {
                if (a == activity) open();
            }

            public void onActivityPaused(Activity a) {
                if (a == activity) close();
            }

            public void onActivityDestroyed(Activity a) {
                if (a == activity) activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            public void onActivityCreated(Activity a, Bundle b) {
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }
        });
    }

    /** Torch on or off; kept and applied whenever the camera is open. */
    public void lightOperator(boolean on) {
        mLight = on;
        if (mCamera == null) return;
        try {
            Camera.Parameters p = mCamera.getParameters();
            if (p.getSupportedFlashModes() != null && p.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(p);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Reads a code in a picture; on success it is delivered to OnResult. */
    public boolean decodeBitmap(Bitmap bitmap) {
        return deliver(ZxingSdk.decode(bitmap));
    }

    private boolean deliver(Result r) {
        if (r == null) return false;
        mDone = true;
        if (mOnResult != null) mOnResult.result(r.getText(), BarcodeFormat.of(r.getBarcodeFormat()));
        return true;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (mBusy || mDone || mOnResult == null) return;
        mBusy = true;
        final Camera.Size size = camera.getParameters().getPreviewSize();
        DECODER.execute(() -> {
            final Result r = ZxingSdk.decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
            post(() -> {
                mBusy = false;
                if (!mDone) deliver(r);
            });
        });
    }

    private void open() {
        mDone = false;
        if (mCamera != null || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) return;
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewCallback(this);
            if (mSurfaceReady) startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            mCamera = null;
        }
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mSurface.getHolder());
            mCamera.startPreview();
            lightOperator(mLight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void close() {
        if (mCamera == null) return;
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) mCamera.stopPreview();
    }

    public interface OnResult {
        void result(String str, BarcodeFormat barcodeFormat);
    }
}
