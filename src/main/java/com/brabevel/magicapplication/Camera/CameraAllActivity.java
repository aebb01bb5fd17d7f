/*
 * Camera screen with no layout of its own. On first creation it asks for camera permission, opens
 * the YYChoseSDK camera, decodes the first returned photo and hands the bitmap to onPhoto. It
 * finishes in every outcome: permission refused, camera cancelled, photo that can't be decoded, or
 * onPhoto done. Subclasses replace only onPhoto and can use textPaint for anything they draw on
 * the picture.
 */
package com.brabevel.magicapplication.Camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import com.brabevel.magicapplication.Activity.BaseActivity;
import com.brabevel.magicapplication.Bean.SQL.DrawBean;
import com.brabevel.magicapplication.Bean.SQL.DrawBeanSqlUtil;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.Util.TimeUtils;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;

/**
 * Takes one photo with the camera, stores it in the history (HistoryActivity shows it) and
 * closes; a cancel or a refused permission closes at once. The time and watermark cameras
 * override onPhoto.
 */
public class CameraAllActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance already went through the camera flow, so the camera is launched only
        // on first creation and not again after recreation.
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    /**
     * Stores the photo taken in the history. The time and watermark cameras handle it their own
     * way.
     */
    protected void onPhoto(Bitmap bitmap) {
        // The file name and the record's id come from two separate createID calls.
        String path = ImgUtil.saveBitmapToAPP(bitmap, TimeUtils.createID());
        DrawBeanSqlUtil.getInstance().add(new DrawBean(null, TimeUtils.createID(), "", path));
        YYSDK.toast(YYSDK.YToastEnum.success, "已保存到历史记录");
    }

    /**
     * The paint for text drawn on a photo: white with a black shadow, sized to the picture's width.
     */
    protected static Paint textPaint(Bitmap bitmap) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The size scales with the width and never drops below 12 px. For example, a 1200 px wide
        // photo gets 1200 / 24 = 50 px, while a 240 px photo gets max(10, 12) = 12 px.
        paint.setTextSize(Math.max(bitmap.getWidth() / 24f, 12f));
        // A 2 px black shadow offset by 1, 1 keeps the white text readable on light parts of the
        // photo.
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        return paint;
    }

    private void takePhoto() {
        YYPerUtils.cameraThree(this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (!isSuccess) {
                    finish();
                    return;
                }
                YYChoseSDK.getInstance(CameraAllActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOrigin) {
                        // Only the first returned photo is used. A file that BitmapFactory cannot
                        // decode yields null and gets the error toast instead of onPhoto.
                        Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
                        if (bitmap == null) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "图片为空！");
                        } else {
                            onPhoto(bitmap);
                        }
                        // Runs after onPhoto, so a subclass that starts another screen there opens
                        // it first and this screen closes behind it.
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            }
        });
    }
}
