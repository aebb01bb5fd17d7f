/*
 * Lets the user adjust a crop over an image file and write the result over that file. crop stores
 * the path in a static field and starts the activity. onCreate decodes the file and shows it in
 * the crop view with the selection set to the whole image. If decoding fails, it shows an error
 * toast and closes instead. Done saves the cropped bitmap to the source file and closes the
 * screen.
 */
package com.brabevel.magicapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;

import me.pqpo.smartcropperlib.view.CropImageView;

public class SmartCropperActivity extends BaseActivity {
	@Bind(R.id.iv_crop)
	CropImageView mIvCrop;
	@Bind(R.id.btn_cancel)
	TextView mBtnCancel;
	@Bind(R.id.btn_done)
	TextView mBtnDone;
	private Bitmap mBitmap;
	/**
	 * This is static so crop can pass the path to the instance Android creates; a later crop call
	 * overwrites it.
	 */
	private static String mImgPath;

	public static void crop(Context context, String imgPath) {
		mImgPath = imgPath;
		context.startActivity(new Intent(context, SmartCropperActivity.class));
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_smart_cropper);
		ButterKnife.bind(this);
		mBitmap = BitmapFactory.decodeFile(mImgPath);
		if (mBitmap != null) {
			mIvCrop.setImageToCrop(mBitmap);
			// setFullImgCrop is posted so it runs after the view has been laid out and has a size
			// to fit the selection to.
			mIvCrop.post(new Runnable() {
				@Override
				public void run() {
					mIvCrop.setFullImgCrop();
				}
			});
		} else {
			YYSDK.toast(YYSDK.YToastEnum.err, "图片为空！");
			finish();
		}
	}

	@OnClick({R.id.btn_cancel, R.id.btn_done})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_cancel:
				finish();
				break;
			case R.id.btn_done:
				// The path saveBitmpToFile returns replaces mImgPath. The success toast and finish
				// follow whatever that call returned.
				mImgPath=ImgUtil.saveBitmpToFile(mIvCrop.crop(),new File(mImgPath));
				YYSDK.toast(YYSDK.YToastEnum.success, "保存成功！");
				finish();
				break;
		}
	}
}
