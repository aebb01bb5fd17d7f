package com.brabevel.magicapplication.Camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import com.brabevel.magicapplication.Activity.BaseActivity;
import com.brabevel.magicapplication.Activity.TimeActivity;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.Util.TimeUtils;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;

/**
 * 时间相机：拍一张照片，在右下角印上拍摄时间，保存后交给 TimeActivity（"mAbsolutePath"）显示。
 */
public class CameraTimeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    private void takePhoto() {
        YYPerUtils.cameraThree(this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (!isSuccess) {
                    finish();
                    return;
                }
                YYChoseSDK.getInstance(CameraTimeActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOrigin) {
                        Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
                        if (bitmap == null) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "图片为空！");
                        } else {
                            String path = ImgUtil.saveBitmapToAPP(stampTime(bitmap, TimeUtils.getTime()), TimeUtils.createID());
                            Intent intent = new Intent(CameraTimeActivity.this, TimeActivity.class);
                            intent.putExtra("mAbsolutePath", path);
                            startActivity(intent);
                        }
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

    /**
     * 在图片副本的右下角画上时间文字，字号随图片宽度变化。
     */
    private static Bitmap stampTime(Bitmap src, String time) {
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(bitmap.getWidth() / 24f, 12f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = paint.getTextSize() / 2;
        canvas.drawText(time, bitmap.getWidth() - margin, bitmap.getHeight() - margin, paint);
        return bitmap;
    }
}
