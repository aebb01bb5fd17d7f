// Stand-in for the cropper view CropImageView (me.pqpo.smartcropperlib): the picture with a draggable crop frame, cropped to that frame.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private Bitmap mBitmap;
    /** The crop frame in the picture's pixels. */
    private final RectF mCrop = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCorner = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mPaint.setColor(Color.CYAN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    /** Shows the picture with the frame on the found content: the box of the pixels unlike the top-left one (the whole picture if none). */
    public void setImageToCrop(Bitmap bitmap) {
        mBitmap = bitmap;
        setImageBitmap(bitmap);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // The frame here is the box around pixels whose colour is far from the top-left pixel,
        // unlike SmartCropper, which detects the document edges and places four free corner points
        // that need not form a rectangle.
        int bg = px[0], l = w, t = h, r = -1, b = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                if (Math.abs((c >> 16 & 255) - (bg >> 16 & 255)) + Math.abs((c >> 8 & 255) - (bg >> 8 & 255)) + Math.abs((c & 255) - (bg & 255)) > 48) {
                    l = Math.min(l, x);
                    r = Math.max(r, x);
                    t = Math.min(t, y);
                    b = Math.max(b, y);
                }
            }
        }
        if (r < 0) {
            setFullImgCrop();
        } else {
            mCrop.set(l, t, r + 1, b + 1);
            invalidate();
        }
    }

    /** Sets the frame to the whole picture. */
    public void setFullImgCrop() {
        if (mBitmap != null) {
            mCrop.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            invalidate();
        }
    }

    /** The picture cut to the frame, or null when there is no picture. */
    public Bitmap crop() {
        if (mBitmap == null) return null;
        int l = Math.max(0, Math.round(mCrop.left)), t = Math.max(0, Math.round(mCrop.top));
        int r = Math.min(mBitmap.getWidth(), Math.round(mCrop.right)), b = Math.min(mBitmap.getHeight(), Math.round(mCrop.bottom));
        // This stub only cuts out an axis-aligned rectangle, unlike SmartCropper, which
        // straightens the four-point selection with a perspective transform.
        return Bitmap.createBitmap(mBitmap, l, t, Math.max(1, r - l), Math.max(1, b - t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) return;
        RectF shown = new RectF(mCrop);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(shown, mPaint);
    }

    /** Drags the frame corner nearest the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mBitmap == null) return super.onTouchEvent(e);
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = {e.getX() - getPaddingLeft(), e.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        float x = Math.max(0, Math.min(mBitmap.getWidth(), p[0])), y = Math.max(0, Math.min(mBitmap.getHeight(), p[1]));
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            float[][] corners = {{mCrop.left, mCrop.top}, {mCrop.right, mCrop.top}, {mCrop.right, mCrop.bottom}, {mCrop.left, mCrop.bottom}};
            float best = Float.MAX_VALUE;
            for (int i = 0; i < 4; i++) {
                float d = Math.abs(corners[i][0] - x) + Math.abs(corners[i][1] - y);
                if (d < best) {
                    best = d;
                    mCorner = i;
                }
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && mCorner >= 0) {
            if (mCorner == 0 || mCorner == 3) mCrop.left = Math.min(x, mCrop.right - 1);
            else mCrop.right = Math.max(x, mCrop.left + 1);
            if (mCorner < 2) mCrop.top = Math.min(y, mCrop.bottom - 1);
            else mCrop.bottom = Math.max(y, mCrop.top + 1);
            invalidate();
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            mCorner = -1;
        }
        return true;
    }
}
