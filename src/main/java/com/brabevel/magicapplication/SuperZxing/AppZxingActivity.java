/*
 * Full-screen code scanner that acts on what it reads according to rules stored through
 * ZxingBeanSqlUtil. Text comes either from the live CusScanView or from a gallery photo decoded by
 * ZxingSdk, and both go to resloveZxingResult. That method picks a rule by keyword and then opens
 * the text as a link, copies it, or asks ZxingSDK to launch another app; text that matches no rule
 * is shown in a dialog that offers a copy. The grid lists the same rules and is rebuilt on every
 * onResume. ZxingSdk's static result listeners are the state shared with the caller: leaving
 * through back answers them with null and clears them.
 */
package com.brabevel.magicapplication.SuperZxing;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZxindSDK.CusScanView;
import com.ZxindSDK.ZxingSdk;
import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.bumptech.glide.Glide;
import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.Activity.BaseActivity;
import com.brabevel.magicapplication.Bean.SQL.RegexBean;
import com.brabevel.magicapplication.Bean.SQL.ZxingBean;
import com.brabevel.magicapplication.Bean.SQL.ZxingBeanSqlUtil;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.ActivityUtil;
import com.brabevel.magicapplication.Util.LayoutDialogUtil;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AppZxingActivity extends BaseActivity implements View.OnClickListener {


    private GridView mIdGridview;
    private CusScanView mZxingview;
    private ImageView mIdBack;
    private ImageView mIdLight;
    private ImageView mIdPhoto;
    private TextView mIdText;
    private ImageView mIdAppSetting;
    /**
     * Torch state; it starts false and is flipped before each call, so the first tap asks
     * lightOperator to switch the light on.
     */
    private boolean mIsLight;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去通知栏
        setContentView(R.layout.activity_app_zxing);
        initView();
    }

    /**
     * 初始化视图
     */
    public void initView() {

        mCusScanView = findViewById(R.id.zxingview);
        mCusScanView.synchLifeStart(this);
        //扫一扫结果反馈
        mCusScanView.setOnResult(new CusScanView.OnResult() {
            @Override
            public void result(String str, BarcodeFormat barcodeFormat) {
                // Every live scan result, whatever its format, goes through the keyword rules.
                resloveZxingResult(str);
            }
        });

        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //清空结果
                if (ZxingSdk.mOnZxingResultListener != null) {
                    // A caller still waiting on ZxingSdk gets null, meaning no result, and both
                    // listeners are then cleared so neither fires again from this page.
                    ZxingSdk.mOnZxingResultListener.result(null);
                }
                ZxingSdk.mOnZxingResultListener = null;

                if (ZxingSdk.mOnZxingResultListener01 != null) {
                    ZxingSdk.mOnZxingResultListener01.result(null, null);
                }
                ZxingSdk.mOnZxingResultListener01 = null;
                finish();
            }
        });

        findViewById(R.id.id_light).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsLight = !mIsLight;
                mCusScanView.lightOperator(mIsLight);
            }
        });

        findViewById(R.id.id_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only once storage permission is granted; a refusal does nothing
                // more.
                YYPerUtils.sdMIThree(AppZxingActivity.this, "本地存储权限申请目的：\n" +
                        "读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                    @Override
                    public void result(boolean isPermiss, String tip) {
                        if (isPermiss) {

                            YYChoseSDK.getInstance(AppZxingActivity.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isAuto) {
                                    // Expects at least one photo. ZxingSdk answers its listener with the
                                    // text, which goes through the same rules; null (nothing read) closes.
                                    ZxingSdk.mOnZxingResultListener = new ZxingSdk.OnZxingResultListener() {
                                        @Override
                                        public void result(String result) {
                                            // Cleared first, so id_back later finds it null and
                                            // does not call it again with null after this result.
                                            ZxingSdk.mOnZxingResultListener = null;
                                            if (result == null) {
                                                finish();
                                            } else {
                                                resloveZxingResult(result);
                                            }
                                        }
                                    };
                                    ZxingSdk.reslovePathFromScanPage(photos.get(0).path);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });

            }
        });

        // zxingview is looked up again here into mZxingview; the scanner itself is driven through
        // mCusScanView above.
        mZxingview = (CusScanView) findViewById(R.id.zxingview);
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mIdLight = (ImageView) findViewById(R.id.id_light);
        mIdPhoto = (ImageView) findViewById(R.id.id_photo);
        mIdText = (TextView) findViewById(R.id.id_text);
        mIdAppSetting = (ImageView) findViewById(R.id.id_app_setting);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);

        mIdAppSetting.setOnClickListener(this);
    }

    /**
     * view转bitmap
     *
     * @param view
     * @return
     */
    public static Bitmap viewToBitmap(View view) {
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private CusScanView mCusScanView;

    @Override
    public void onBackPressed() {
        // Like id_back, the back key tells a waiting caller the scan was left and clears the
        // ZxingSdk listeners.
        findViewById(R.id.id_back).performClick();
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_app_setting:
                ActivityUtil.skipActivity(this, AppZxingRuleActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded each time the page returns, so rules edited in AppZxingRuleActivity appear
        // without restarting the scanner.
        showListView();
    }

    private void showListView() {
        //全部项
        final List<ZxingBean> list = ZxingBeanSqlUtil.getInstance().searchAll();

        mIdGridview.setAdapter(new MyAdapter(list));


    }

    /**
     * Each row is inflated fresh and the recycled view is not reused. getItem returns null and
     * getItemId returns 0, so nothing may rely on them.
     */
    private class MyAdapter extends BaseAdapter {

        private List<ZxingBean> mList;

        public MyAdapter(List<ZxingBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = View.inflate(AppZxingActivity.this, R.layout.item_zxing_rule, null);
            RoundedImageView mRoundedImageView = inflate.findViewById(R.id.id_img);
            TextView mIdText = inflate.findViewById(R.id.id_text);

            final ZxingBean zxingBean = mList.get(i);
            mIdText.setText(zxingBean.getActionName());


            // actionImg must be a decimal resource id. Glide loads the Integer as a drawable
            // resource, and a non-numeric value throws NumberFormatException.
            Glide.with(MyApp.getContext()).load(Integer.valueOf(zxingBean.getActionImg())).into(mRoundedImageView);

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // zxingID must equal a ZEnum constant name, or valueOf throws
                    // IllegalArgumentException.
                    final ZEnum e1 = ZEnum.valueOf(zxingBean.getZxingID());
                    switch (e1) {

                        case Z_WEB:
                        case Z_COPY:
                            // No code has been read on this screen yet, so there is no link to open
                            // and nothing to copy.
                            ToastUtil.warning("请先扫码");
                            break;
                        default:
                            // A false result from ZxingSDK is shown as a request to install the
                            // app named by the enum.
                            boolean b = ZxingSDK.getInstance().zxing(AppZxingActivity.this, e1);
                            if (!b) {
                                ToastUtil.err("请先安装" + e1.getAppName());
                            }
                            break;
                    }
                }
            });

            return inflate;
        }
    }

    /**
     * url is parsed as the Intent's data Uri. If no activity can open it, the exception is
     * caught and nothing happens.
     */
    public void openWeb(Context mContext, String url) {
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the start work even when mContext is not an Activity.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.setData(Uri.parse(url));
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制内容到剪切板
     *
     * @param copyContent
     */
    public void setCopyText(Context mContext, String copyContent) {
        try {
            ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Failures, such as a missing clipboard service, are only printed; callers still show
            // their success toast.
            clip.setPrimaryClip(ClipData.newPlainText("Label", copyContent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 规则解析二维码结果
     *
     * @param result
     */
    private void resloveZxingResult(final String result) {

        // Matching ignores case and succeeds if the result contains the keyword. For example,
        // keyword "pay" matches result "PAY123", but result "a" does not match keyword "pay".
        ZxingBean zxingBeanRusult = null;

        // Rules are read fresh from the database for each result, not taken from the grid's list.
        List<ZxingBean> list = ZxingBeanSqlUtil.getInstance().searchAll();

        for (ZxingBean zxingBean : list) {
            List<RegexBean> actionList = zxingBean.getActionList();

            if (actionList != null) {

                for (RegexBean regexBean : actionList) {

                    String keyword = regexBean.getKeyword().toLowerCase();
                    String resultLow = result.toLowerCase();
                    if (keyword.equals(resultLow)
                            || resultLow.contains(keyword) || resultLow.equals(keyword)) {
                        zxingBeanRusult = zxingBean;
                        // break ends only the inner loop, so the outer loop goes on and a later
                        // rule that also matches replaces an earlier one. The last matching rule
                        // in searchAll order wins.
                        break;
                    }
                }
            }
        }

        // After a matched rule acts, the scanner always closes; an unmatched result closes only
        // once the dialog is answered.
        if (zxingBeanRusult != null) {

            ZEnum e1 = ZEnum.valueOf(zxingBeanRusult.getZxingID());
            switch (e1) {

                case Z_WEB:
                    // The raw scan text becomes the Uri; if no app handles it, openWeb swallows
                    // the error and the scanner still closes.
                    openWeb(AppZxingActivity.this, result);
                    break;
                case Z_COPY:
                    setCopyText(AppZxingActivity.this, result);
                    ToastUtil.success("结果已复制到剪切板");
                    break;
                default:

                    boolean b = ZxingSDK.getInstance().zxing(AppZxingActivity.this, e1);
                    if (!b) {
                        ToastUtil.err("请先安装" + e1.getAppName());
                    }
                    break;
            }

            finish();
        } else {
            LayoutDialogUtil.showSureDialog(AppZxingActivity.this, "识别结果", result, 
                    true, true, "取消", "复制", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {

                            // isSure is the "复制" button; either answer closes the scanner.
                            if (isSure) {

                                //复制
                                setCopyText(AppZxingActivity.this, result);
                                ToastUtil.success("结果已复制到剪切板");
                            }

                            finish();
                        }
                    });
        }
    }
}
