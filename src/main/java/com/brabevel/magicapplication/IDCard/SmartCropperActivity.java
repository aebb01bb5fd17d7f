/*
 * Full-screen page that lets the user crop an image file and writes the result back over the same
 * file. crop stores the path in a static field and starts the activity. onCreate decodes that path
 * and shows it with the whole image selected. Done saves the cropped bitmap through ImgUtil and
 * closes.
 */
package com.brabevel.magicapplication.IDCard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brabevel.magicapplication.Activity.BaseActivity;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * 截图主页
 */
public class SmartCropperActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared between crop and onCreate, so the activity must be started through crop; otherwise it
     * decodes whatever path was stored last.
     */
    private static String mImgPath;

    public static void crop(Context mContext, String filePath) {
        mImgPath = filePath;
        Intent intent = new Intent(mContext, SmartCropperActivity.class);
        mContext.startActivity(intent);
    }

    CropImageView mIvCrop;//图片剪切
    TextView mBtnCancel;
    TextView mBtnDone;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去通知栏
        setContentView(R.layout.activity_smart_crop);

        initView();
        mBitmap = BitmapFactory.decodeFile(mImgPath);
        if (mBitmap != null) {
            mIvCrop.setImageToCrop(mBitmap);
            mIvCrop.post(new Runnable() {
                @Override
                public void run() {
                    mIvCrop.setFullImgCrop();
                }
            });
        } else {
            // A file that is missing or cannot be decoded closes the page at once with an error
            // toast.
            YYSDK.toast(YYSDK.YToastEnum.err, "图片为空！");
            finish();
        }
    }

    private void initView() {
        mIvCrop = (CropImageView) findViewById(R.id.iv_crop);
        mBtnCancel = (TextView) findViewById(R.id.btn_cancel);
        mBtnDone = (TextView) findViewById(R.id.btn_done);
        mBtnCancel.setOnClickListener(this);
        mBtnDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;

            case R.id.btn_done:
                Bitmap bitmap = mIvCrop.crop();
                // The crop overwrites the source file, and the returned path replaces mImgPath for
                // any later read.
                mImgPath = ImgUtil.saveBitmpToFile(bitmap, new File(mImgPath));
                YYSDK.toast(YYSDK.YToastEnum.success, "保存成功！");
                finish();
                break;
        }
    }
}
