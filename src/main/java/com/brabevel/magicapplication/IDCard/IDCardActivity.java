/*
 * ID scan page with a back button, a tip text, a take button and an image view. Taking a photo
 * asks for camera permission, opens the YYChoseSDK camera, saves the first photo to app storage,
 * adds a DrawBean history record for it and starts SmartCropperActivity on that file. When the
 * page resumes after cropping, afterCrop runs once and the file at mImgPath is loaded again
 * without caching. Subclasses change the title, the tip and afterCrop.
 */
package com.brabevel.magicapplication.IDCard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brabevel.magicapplication.Activity.BaseActivity;
import com.brabevel.magicapplication.Bean.SQL.DrawBean;
import com.brabevel.magicapplication.Bean.SQL.DrawBeanSqlUtil;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.Util.TimeUtils;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;

/**
 * ID scan: takes a photo of an ID, stores it in the history (DrawBean), then crops it in
 * SmartCropperActivity (overwriting it in place) and shows the result back on this page.
 */
public class IDCardActivity extends BaseActivity {

    private ImageView mIdImg;
    /**
     * Path of the last saved photo. It stays null until the first photo, so nothing is loaded
     * before that, and it keeps pointing at the same file through the crop.
     */
    private String mImgPath;
    /**
     * Set just before the crop page starts and cleared in onResume, so afterCrop runs once per
     * photo and not on every later resume.
     */
    private boolean mCropping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        mIdImg = (ImageView) findViewById(R.id.id_img);
        ((TextView) findViewById(R.id.id_back)).setText("〈  " + getTitleText());
        ((TextView) findViewById(R.id.id_tip)).setText(getTip());
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.id_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
    }

    /**
     * Text shown after the arrow on the back button. Subclasses return their own title.
     */
    protected String getTitleText() {
        return "证件扫描";
    }

    /**
     * Tip shown on the page. Subclasses return their own tip.
     */
    protected String getTip() {
        return "将证件平放拍摄，拖动边框裁剪，结果保存在历史记录";
    }

    /**
     * Called after the crop page closes (whether it was confirmed or cancelled); path is the file
     * already stored in the history.
     */
    protected void afterCrop(String path) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // afterCrop runs before the image is loaded, so any rewrite of the file by a subclass is
        // what gets shown.
        if (mCropping) {
            mCropping = false;
            afterCrop(mImgPath);
        }
        if (mImgPath != null) {
            // The crop page and afterCrop overwrite the file at the same path. Skipping both the
            // memory and the disk cache makes Glide read the current file instead of an earlier
            // decode of that path.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(this).load(mImgPath).apply(options).into(mIdImg);
        }
    }

    private void takePhoto() {
        YYPerUtils.cameraThree(this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                // A refused permission only shows a toast and keeps this page open, unlike
                // CameraAllActivity, which closes.
                if (!isSuccess) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "缺少相机权限！");
                    return;
                }
                YYChoseSDK.getInstance(IDCardActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOrigin) {
                        // Only the first returned photo is used. If it cannot be decoded, the page
                        // stays as it was and nothing is saved or recorded.
                        Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
                        if (bitmap == null) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "图片为空！");
                            return;
                        }
                        mImgPath = ImgUtil.saveBitmapToAPP(bitmap, TimeUtils.createID());
                        // The record points at the file before cropping starts, so the history
                        // shows whatever the crop later writes over it.
                        DrawBeanSqlUtil.getInstance().add(new DrawBean(null, TimeUtils.createID(), "", mImgPath));
                        // The flag is set before the crop page starts, so the onResume that
                        // follows its closing runs afterCrop.
                        mCropping = true;
                        SmartCropperActivity.crop(IDCardActivity.this, mImgPath);
                    }

                    // A cancelled camera leaves the page and any earlier photo as they were.
                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }
}
