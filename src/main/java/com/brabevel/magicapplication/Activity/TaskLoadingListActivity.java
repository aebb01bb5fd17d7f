/*
 * Shows a source photo, runs it through the cartoon view, then displays the result and can record
 * it as a task. jummp stores the source path in a static field and starts the screen. onCreate
 * loads that image and initializes the cartoon view, whose second onPageFinished triggers
 * startCutBg. startCutBg hands the image Uri to addImg and calls submit a second later. The result
 * listener turns step numbers into tip text, saves the returned bitmap on success, or closes the
 * screen on failure. The title-bar menu then stores a task record holding both paths.
 */
package com.brabevel.magicapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.SQL.TaskBean;
import com.brabevel.magicapplication.SQL.TaskBeanSqlUtil;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.wxapi.PhoneUtil;
import com.brabevel.magicapplication.Util.TimeUtils;
import com.brabevel.yyaicartonlibrary.SDK.YYCarTonView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;

public class TaskLoadingListActivity extends BaseActivity {


    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_progress)
    ProgressBar mIdProgress;
    @Bind(R.id.img_des)
    RoundedImageView mImgDes;
    @Bind(R.id.img_src)
    RoundedImageView mImgSrc;
    @Bind(R.id.id_carton_view)
    YYCarTonView mIdCartonView;
    @Bind(R.id.id_tip)
    TextView mIdTip;
    @Bind(R.id.id_progress_layout)
    LinearLayout mIdProgressLayout;
    /**
     * Static so jummp can set it before the activity exists; onCreate, startCutBg, the menu
     * handler and the source-image click all read it.
     */
    private static String mSrcPath;
    /**
     * Counts onPageFinished calls from the cartoon view. jummp and onCreate reset it to 0, so each
     * launch, and a screen created again (e.g. after a rotation), counts from the start.
     */
    private static int mIsHasStartNum = 0;
    /**
     * Stays unset until onSuccess saves the result bitmap; the result-image click refuses to
     * enlarge while it is empty, and the menu records it as it stands.
     */
    private String mDesPath;

    /**
     * Sets the path and resets the page counter before starting the activity; a launch that skips
     * this method reuses whatever path was set last.
     */
    public static void jummp(Context mContext, String mpath) {
        mSrcPath = mpath;
        mIsHasStartNum = 0;
        mContext.startActivity(new Intent(mContext, TaskLoadingListActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_loading);
        ButterKnife.bind(this);
        setTitle();
        mIsHasStartNum = 0;
        Glide.with(this).load(mSrcPath).into(mImgSrc);
        mIdCartonView.init(this, new YYCarTonView.OnWebListener() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                Log.d("TaskLoadingListActivity", "onPageFinished:" + s+":"+mIsHasStartNum);
                mIsHasStartNum = mIsHasStartNum + 1;
                // Only the second finished page starts processing: the counts 1 then 2 call
                // startCutBg once, and later calls (3, 4, ...) do nothing until the counter is
                // reset.
                if (mIsHasStartNum == 2){
                    startCutBg();
                }
            }
        });
    }

    private void startCutBg() {


        // The delay of 0 defers the work until the current callback has returned; runOnUiThread
        // then keeps the view calls below on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TaskLoadingListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A plain file Uri is kept only below Android 7.0. From there on, the
                        // FileProvider content Uri replaces it, and getUriForFile needs a provider
                        // declared with the package name plus ".fileprovider" that covers this
                        // path.
                        Uri imageUri = Uri.fromFile(new File(mSrcPath));

                        // 7.0以上为高版本
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            imageUri = FileProvider.getUriForFile(MyApp.getContext(),
                                    MyApp.getContext().getPackageName() + ".fileprovider",
                                    new File(mSrcPath));
                        }
                        // The view calls back with a result bitmap, an error, or progress steps;
                        // each callback posts its view updates back to the UI thread.
                        mIdCartonView.addImg(imageUri, new YYCarTonView.OnResultListener() {
                            @Override
                            public void onSuccess(final Bitmap bitmap) {
                                TaskLoadingListActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On success, the menu button is shown for saving,
                                        // progress is hidden, and the bitmap is saved under a
                                        // fresh id plus "_result" and loaded into mImgDes. An
                                        // exception here is only printed, so mDesPath can stay
                                        // unset while the menu is already visible.
                                        try {
                                            mIdTitleBar.showTvMenu(true);
                                            mIdTip.setText("处理成功！");
                                            mIdProgressLayout.setVisibility(View.GONE);
                                            mDesPath = ImgUtil.saveBitmapToAPP(bitmap, TimeUtils.createID() + "_result");
                                            YYSDK.toast(YYSDK.YToastEnum.success, "处理成功！");
                                            Glide.with(TaskLoadingListActivity.this).load(mDesPath).into(mImgDes);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFail(String err) {
                                TaskLoadingListActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On failure, progress is hidden, an error toast is shown
                                        // and the screen closes; nothing is saved or recorded.
                                        mIdProgressLayout.setVisibility(View.GONE);
                                        YYSDK.toast(YYSDK.YToastEnum.err, "处理失败,请稍候再试");
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onTimeResult(final int time) {
                                // The step number received here is mapped to a readable message by
                                // gettip.
                                Log.d("TaskLoadingListActivity",
                                        "测试时间i:"+time);
                                TaskLoadingListActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIdTip.setText(gettip(time));
                                    }
                                });
                            }
                        });

                        // submit runs one second after addImg has registered the image and
                        // listener, not at the same moment.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mIdCartonView.submit();
                            }
                        }, 1000);
                    }
                });
            }
        }, 0);

    }




    /**
     * Back simply closes. Menu, which is shown only after a success, inserts a TaskBean of type
     * "carton" with the source path, device IMEI, the current time twice, status 1, the result
     * path and a success text, then closes.
     */
    private void setTitle() {

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

                TaskBeanSqlUtil.getInstance().add(new TaskBean(null, TimeUtils.createID(), "carton", "头像卡通化"
                        , "", mSrcPath, ""
                        , PhoneUtil.getIMEI(MyApp.getContext()), "", "", "", TimeUtils.getCurrentTime(), 1, mDesPath, "任务执行成功",
                        TimeUtils.getCurrentTime(),true  ));
                YYSDK.toast(YYSDK.YToastEnum.success, "保存成功！");
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.img_des, R.id.img_src})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_des:
                // A result exists only after onSuccess has set mDesPath; until then only an error
                // toast appears.
                if (TextUtils.isEmpty(mDesPath)){
                    YYSDK.toast(YYSDK.YToastEnum.err,"结果为空！");
                }else {
                    YYSDK.getInstance().showBigImg(TaskLoadingListActivity.this, mImgDes, mDesPath, false);
                }
                break;
            case R.id.img_src:
                YYSDK.getInstance().showBigImg(TaskLoadingListActivity.this, mImgSrc, mSrcPath, false);
                break;
        }
    }
    /**
     * Maps processing steps 1 to 6 to progress messages; any other value, such as 0 or 7, gives
     * the almost-done text. For example, step 3 yields the background-removal message.
     */
    private String gettip(int i){
        switch (i){
            case 1:
                return "图片初始化";
            case 2:
                return "正在查找人脸";
            case 3:
                return "正在去背景";
            case 4:
                return "正在像素化";
            case 5:
                return "正在重新绘制";
            case 6:
                return "正在优化颜色";
            default:
                return "即将完成……";
        }
    }
}
