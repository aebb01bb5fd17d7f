/*
 * Shows a photo whose file path arrives in the "mAbsolutePath" intent extra, and offers save,
 * share and retake from the title-bar menu. onCreate binds views, decodes the file into mBitmap,
 * and wires the title bar so back closes and menu opens the popup. Saving asks for storage
 * permission and, unless ADSDK.mIsGDT is set, first shows an ad and saves when it ends. Sharing
 * saves a copy and sends it through a chooser. Retaking opens CameraTimeActivity and closes this
 * screen.
 */
package com.brabevel.magicapplication.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.Camera.CameraTimeActivity;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.DataUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;

public class TimeActivity extends BaseActivity {

    private static final String TAG = "TimeActivity";
    @Bind(R.id.id_title_time)
    TitleBarView mIdTitleTime;
    @Bind(R.id.id_time_photograph)
    ImageView mIdTimePhotograph;
    /**
     * The decoded photo, shared by display, save and share; it is null when BitmapFactory cannot
     * decode the file.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timecamera);
        ButterKnife.bind(this);
        showPhoto();
        mIdTitleTime.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                popup(v);
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    private void showPhoto() {
        // The caller must put the path under exactly this key, or nothing is decoded.
        String stringExtra = getIntent().getStringExtra("mAbsolutePath");
        mBitmap = BitmapFactory.decodeFile(stringExtra);
        mIdTimePhotograph.setImageBitmap(mBitmap);
    }

    private void popup(View v) {
        // The popup position passed to onSelect indexes these arrays, so labels and icons must
        // keep the same order and length: 0 save, 1 share, 2 retake.
        String[] itemText = {"保存", "分享", " 重拍"};
        int[] imageId = {R.drawable.save, R.drawable.share, R.drawable.anew};
        YYSDK.getInstance().showPopup(this, itemText, imageId, v, new OnSelectListener() {
            @Override
            public void onSelect(int position, String tag) {
                switch (position) {
                    case 0:
                        // Saving proceeds only when storage permission is granted; a refusal shows
                        // a toast asking to enable it.
                        YYPerUtils.sd(new OnPerListener() {
                            @Override
                            public void result(boolean result, String reason) {
                                if (result) {
                                    // When mIsGDT is true, the image is saved at once. Otherwise
                                    // the save runs in the ad's finish callback whatever its
                                    // boolean result is.
                                    if (ADSDK.mIsGDT) {
                                        String filePath = DataUtil.saveBitmap(mBitmap);
                                        // An empty or null returned path counts as a failed save.
                                        if (TextUtils.isEmpty(filePath)) {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "保存失败！");
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.success, "保存成功：" + filePath);
                                        }
                                    } else {
                                        ADSDK.getInstance().showAD(TimeActivity.this, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean b) {
                                                String filePath = DataUtil.saveBitmap(mBitmap);
                                                if (TextUtils.isEmpty(filePath)) {
                                                    YYSDK.toast(YYSDK.YToastEnum.err, "保存失败！");
                                                } else {
                                                    YYSDK.toast(YYSDK.YToastEnum.success, "保存成功：" + filePath);
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    YYSDK.toast(YYSDK.YToastEnum.err, "请打开相册储存权限");
                                }
                            }
                        });

                        break;
                    case 1:/*分享*/
                        // Each share writes a new copy of the bitmap, and no permission request is
                        // made on this path; an empty path ends the share with an error toast.
                        String filePath = DataUtil.saveBitmap(mBitmap);
                        if (TextUtils.isEmpty(filePath)) {
                            ToastUtil.err("分享失败！");
                            break;
                        }
                        // Below Android 7.0 the file Uri is used as is; from 7.0, a FileProvider
                        // content Uri under the package name plus ".fileprovider" replaces it for
                        // the receiving app.
                        Uri imageUri = Uri.fromFile(new File(filePath));
                        // 7.0以上为高版本
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            imageUri = FileProvider.getUriForFile(
                                    TimeActivity.this,
                                    TimeActivity.this.getPackageName() + ".fileprovider",
                                    new File(filePath));
                        }
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent.setType("image/*");
                        startActivity(Intent.createChooser(shareIntent, "分享到"));
                        break;
                    case 2:
                        // The camera screen is started and this one finished, so returning from
                        // the new capture does not come back to the old photo.
                        Intent intent = new Intent(TimeActivity.this, CameraTimeActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });
    }

}
