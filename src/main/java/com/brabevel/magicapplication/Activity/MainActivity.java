/*
 * Home screen with a grid of tool entries and a side drawer for account, VIP and settings items.
 * onCreate binds the views, wires the drawer listeners and fills the grid. onResume picks between
 * the mIsGDT layout and the login layout, refreshes the user panel and seeds scan-rule data on
 * first launch. Tapping a grid cell may show an ad first, then doEnum routes to a tool flow. Most
 * flows ask for camera permission, take a photo, crop it, save it as a JPEG, and hand the path to
 * OCR, shopping search, image upload or document scanning.
 */
package com.brabevel.magicapplication.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.AD.OnBasicListener;
import com.brabevel.magicapplication.Bean.SQL.DrawBean;
import com.brabevel.magicapplication.Bean.SQL.DrawBeanSqlUtil;
import com.brabevel.magicapplication.Bean.SQL.RegexBean;
import com.brabevel.magicapplication.Bean.SQL.ZxingBean;
import com.brabevel.magicapplication.Bean.SQL.ZxingBeanSqlUtil;
import com.brabevel.magicapplication.IDCard.IDCardActivity;
import com.brabevel.magicapplication.IDCard.IDCardCameraActivity;
import com.brabevel.magicapplication.IDCard.ImgRes;
import com.brabevel.magicapplication.IDCard.SearchImgSDK;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.SuperZxing.AppZxingActivity;
import com.brabevel.magicapplication.SuperZxing.ZEnum;
import com.brabevel.magicapplication.Tool.OCR.OCRSDK;
import com.brabevel.magicapplication.Tool.ToolEnum;
import com.brabevel.magicapplication.Tool.ToolUtils;
import com.brabevel.magicapplication.Util.ActivityUtil;
import com.brabevel.magicapplication.Util.DataUtil;
import com.brabevel.magicapplication.Util.DebugUtli;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.Util.LayoutDialogUtil;
import com.brabevel.magicapplication.Util.RandomUtil;
import com.brabevel.magicapplication.Util.TimeUtils;
import com.brabevel.magicapplication.wxapi.AboutUsActivity;
import com.brabevel.magicapplication.wxapi.DelUserActivity;
import com.brabevel.magicapplication.wxapi.HttpUtilXYPro;
import com.brabevel.magicapplication.wxapi.LoginActivity;
import com.brabevel.magicapplication.wxapi.PayVIPActivity;
import com.brabevel.magicapplication.wxapi.PhoneUtil;
import com.brabevel.magicapplication.wxapi.YYPaySDK;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.opencv.scan.SDK.YYScanSDK;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private GridView mIdGridview;
    private LinearLayout mIdLeft;
    /**
     * Shared by openWeb and the service and privacy handlers; each one builds a new Intent here
     * before using it, so nothing carries over between uses.
     */
    private Intent mIntent;
    /**
     * Opened from the title bar's back button instead of leaving the screen.
     */
    private DrawerLayout mIdDrawlayout;
    /**
     * Shown only when ADSDK.mIsGDT is set, in place of the login area and the account items.
     */
    private LinearLayout mIdGdtLayout;
    private RoundedImageView mImgUserLogo;
    private TextView mIdUserName;
    /**
     * Shows PhoneUtil.getIMEI once a session exists; the copy icon puts the same value on the
     * clipboard.
     */
    private TextView mIdUserId;
    private ImageView mIdUserIdCopy;
    private LinearLayout mIdUserIdLayout;
    /**
     * freshView reuses this one label for the VIP expiry, the plain-user text or the login prompt,
     * depending on session and VIP state.
     */
    private TextView mIdOfftime;
    private ImageView mIdVipYes;
    private LinearLayout mIdLoginLayout;
    /**
     * Upgrade entry; freshView makes it visible only for a logged-in user who is not VIP.
     */
    private RelativeLayout mIdVipLayout;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdBtShare;
    /**
     * This row and mBtShareSdk are the only views routed to this activity's onClick; the other
     * rows get their own listeners in initSetting.
     */
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;
    private MyNameDetailView mIdServer;
    private View mIdServerLine;
    private MyNameDetailView mIdPrivate;
    private MyNameDetailView mIdAboutUs;
    private MyNameDetailView mIdDelUser;
    private MyNameDetailView mIdLoginOut;
    private TextView mIdBtExit;
    private ScrollView mIdScrollvewi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must run first, because initSetting and the title-bar listener below use the
        // fields it fills.
        initView();
        initSetting();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // The back button of the title bar opens the left drawer; the menu button opens
                // the history screen.
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onMenuClick(View v) {
                ActivityUtil.skipActivity(MainActivity.this, HistoryActivity.class);
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
        /*
        非调试版本校验签名，签名不正确则退出
        */
        if (!DebugUtli.isDebugVersion(MyApp.getContext()) && !YYSDK.getInstance().isRightSign(SignEnum.hao)) {
            MyApp.getInstance().exit();
        }
        showGridView();
        // Debug builds only: a long press on the login area starts two screens back to back, and
        // the second lands on top of the first.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mIdLoginLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ActivityUtil.skipActivity(MainActivity.this, HomeActivity.class);
                    ActivityUtil.skipActivity(MainActivity.this, yycametoolYYUserActivity001.class);
                    return true;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Under mIsGDT the login, logout and account-deletion items stay hidden and no user data
        // is fetched. Otherwise getUserData redraws the panel on every resume, so coming back from
        // the login or pay screens shows the new state.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            getUserData();
        }
        // Runs on every resume but does work only while the DataUtil first-run flag is still true.
        initFirstData();
    }

    private void initFirstData() {
        // On first launch, builds one ZxingBean per ZEnum constant with its match strings from
        // getList and stores them as a batch through addList on a background thread.
        if (DataUtil.getFisrtData(MyApp.getContext())) {
            //首次启动时初始化扫码规则数据
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    List<ZxingBean> listPro = new ArrayList<>();
                    for (ZEnum mEnum : ZEnum.values()) {
                        List<RegexBean> list = getList(mEnum);
                        ZxingBean zxingBean = addZxingEnum(mEnum, list);
                        listPro.add(zxingBean);
                    }
                    ZxingBeanSqlUtil.getInstance().addList(listPro);
                    DataUtil.setFisrtData(MyApp.getContext(), false);
                }
            });
            // The flag is also cleared on the calling thread right after the task is queued, so a
            // resume that comes before the task finishes does not queue a second seeding.
            DataUtil.setFisrtData(MyApp.getContext(), false);
        }
    }

    /**
     * Returns the match strings for one scan target. Every entry is built with true as its second
     * argument. For example, Z_ZFB gives one entry and Z_WX gives four; a constant with no case
     * here gives an empty list, which is still stored.
     */
    private List<RegexBean> getList(ZEnum mEnum) {
        List<RegexBean> list = new ArrayList<>();
        switch (mEnum) {
            case Z_WX:
                list.add(new RegexBean("weixin.qq", true));
                list.add(new RegexBean("weixin.qq.com", true));
                list.add(new RegexBean("wechat.com", true));
                list.add(new RegexBean("v.qq.com", true));
                break;
            case Z_ZFB:
                list.add(new RegexBean("alipay.com", true));
                break;
            case Z_JD:
                list.add(new RegexBean("jd.com", true));
                break;
            case Z_TB:
                list.add(new RegexBean("tb.com", true));
                list.add(new RegexBean("tmall.com", true));
                list.add(new RegexBean("taobao.com", true));
                break;
            case Z_MT:
                list.add(new RegexBean("meituan.", true));
                list.add(new RegexBean("meituan.com", true));
                list.add(new RegexBean("mobike.com", true));
                break;
            case Z_BILI:
                list.add(new RegexBean("bilibili.", true));
                list.add(new RegexBean("bilibili.com", true));
                break;
            case Z_FS:
                list.add(new RegexBean("feishu.", true));
                list.add(new RegexBean("feishu.com", true));
                list.add(new RegexBean("bytedance.com", true));
                break;
            case Z_YSF:
                list.add(new RegexBean("unionpay.", true));
                list.add(new RegexBean("yunshanfu.", true));
                list.add(new RegexBean("yyfweb.", true));
                break;
            case Z_DD:
                list.add(new RegexBean("dingtalk.", true));
                list.add(new RegexBean("dingtalk.com", true));
                break;
            case Z_WB:
                list.add(new RegexBean("weibo.", true));
                list.add(new RegexBean("weibo.cn", true));
                list.add(new RegexBean("weibo.com", true));
                break;
            case Z_DY:
                list.add(new RegexBean("aweme://", true));
                list.add(new RegexBean("douyin.", true));
                list.add(new RegexBean("snssdk.", true));
                break;
            case Z_ZH:
                list.add(new RegexBean("zhihu.", true));
                break;
            case Z_BD:
                list.add(new RegexBean("baidu.", true));
                break;
            case Z_WEB:
                list.add(new RegexBean("http://www", true));
                list.add(new RegexBean("https://www", true));
                break;
        }
        return list;
    }

    private ZxingBean addZxingEnum(ZEnum mEnum, List<RegexBean> list) {
        // Turns one ZEnum into a ZxingBean: its toString(), each of its action, package, app-name
        // and URL-scheme getters, and the match list; the first constructor argument is passed as
        // null.
        return new ZxingBean(null, mEnum.toString(), mEnum.getActionName(), mEnum.getActionDetail(), mEnum.getActionImg(), mEnum.getPackName(), mEnum.getAppName(), mEnum.getUrlScheme(), list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void showGridView() {
        // One cell per ToolEnum constant, in declaration order.
        ToolEnum[] enums = ToolEnum.values();
        MyGridviewAdapter adapter = new MyGridviewAdapter(enums);
        mIdGridview.setAdapter(adapter);
    }

    /**
     * getItem returns null and getItemId returns 0, so the grid depends only on getCount and
     * getView; code that asks this adapter for an item gets null.
     */
    private class MyGridviewAdapter extends BaseAdapter {
        private ToolEnum[] mEnums;

        public MyGridviewAdapter(ToolEnum[] enums) {
            mEnums = enums;
        }

        @Override
        public int getCount() {
            return mEnums.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh cell on every call and ignores convertView, so each cell gets its
            // own click listener bound to its own anEnum.
            convertView = View.inflate(MainActivity.this, R.layout.item_main, null);
            ImageView id_img = convertView.findViewById(R.id.id_img);
            TextView id_name = convertView.findViewById(R.id.id_name);
            TextView id_detail = convertView.findViewById(R.id.id_detail);
            ToolEnum anEnum = mEnums[position];
            // Glide loads the enum's image resource into the cell's icon; the name and detail text
            // come from the same constant.
            Glide.with(MainActivity.this).load(anEnum.getImg()).into(id_img);
            id_name.setText(anEnum.getName());
            id_detail.setText(anEnum.getDetail());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //GDT渠道 禁止查看广告
                    if (ADSDK.mIsGDT) {
                        doEnum(anEnum);
                    } else if (YYPaySDK.getVip(MyApp.getContext())) {
                        doEnum(anEnum);
                    } else {
                        // Neither mIsGDT nor VIP: when getRandomNum(1, 5) returns 2, an ad is
                        // shown and doEnum runs in its finish callback whatever isFinish is. Any
                        // other value runs doEnum at once.
                        int random = RandomUtil.getRandomNum(1, 5);
                        if (random == 2) {
                            ADSDK.getInstance().showAD(MainActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isFinish) {
                                    doEnum(anEnum);
                                }
                            });
                        } else {
                            doEnum(anEnum);
                        }
                    }
                }
            });
            return convertView;
        }


    }

    /**
     * 初始化控件数据
     */
    private void initView() {
        // Looks up every view field by id. initSetting, onResume and freshView all depend on these
        // being set.
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdLeft = (LinearLayout) findViewById(R.id.id_left);
        mIdDrawlayout = (DrawerLayout) findViewById(R.id.id_drawlayout);
        /*
		GDT渠道显示的布局
        */
        mIdGdtLayout = (LinearLayout) findViewById(R.id.id_gdt_layout);
        /*
		左侧边栏
         */
        mImgUserLogo = (RoundedImageView) findViewById(R.id.img_user_logo);
        mIdUserName = (TextView) findViewById(R.id.id_user_name);
        /*
		点击复制
         */
        mIdUserId = (TextView) findViewById(R.id.id_user_id);
        mIdUserIdCopy = (ImageView) findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = (LinearLayout) findViewById(R.id.id_user_id_layout);
        mIdOfftime = (TextView) findViewById(R.id.id_offtime);
        mIdVipYes = (ImageView) findViewById(R.id.id_vip_yes);
        mIdLoginLayout = (LinearLayout) findViewById(R.id.id_login_layout);
        mIdVipLayout = (RelativeLayout) findViewById(R.id.id_vip_layout);
        mIdBtQuetion = (MyNameDetailView) findViewById(R.id.id_bt_quetion);
        /*
		APP当前版本，单击跳转到应用市场
         */
        mIdBtUpdate = (MyNameDetailView) findViewById(R.id.id_bt_update);
        mIdBtShare = (MyNameDetailView) findViewById(R.id.id_bt_share);
        mIdServer = (MyNameDetailView) findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = (MyNameDetailView) findViewById(R.id.id_private);
        mIdAboutUs = (MyNameDetailView) findViewById(R.id.id_about_us);
        mIdDelUser = (MyNameDetailView) findViewById(R.id.id_del_user);
        mIdLoginOut = (MyNameDetailView) findViewById(R.id.id_login_out);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
        mIdScrollvewi = (ScrollView) findViewById(R.id.id_scrollvewi);
        mBtShareList = (MyNameDetailView) findViewById(R.id.bt_share_list);
        mBtShareSdk = (MyNameDetailView) findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Only the two share rows reach this method; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.bt_share_list: {
                YYSDK.getInstance().jumpShareList(this);
                break;
            }
            case R.id.bt_share_sdk: {
                YYSDK.getInstance().jumpShareSDK(this);
                break;
            }
        }
    }

    private void doEnum(ToolEnum enumTool) {
        // Routes a tapped tool to its flow. IDCard opens its screen directly without a permission
        // request; any constant not listed here does nothing.
        switch (enumTool) {
            case SmartZxing:
                zxingMethod();
                break;
            case JDBuy:
                buyMethodJD();
                break;
            case TBBuy:
                buyMethodTB();
                break;
            case OCR:
                OCRMethod();
                break;
            case Language:
                langugeMethod();
                break;
            case Scan:
                scanMethod();
                break;
            case IDIcon:
                iconMethod();
                break;
            case IDCard: {
                ActivityUtil.skipActivity(MainActivity.this, IDCardActivity.class);
                break;
            }
            case ImgSearch:
                ImgsSearchMethod();
                break;
        }
    }

    private void ImgsSearchMethod() {
        // Chain: camera permission with a stated purpose, a camera capture, a rectangular crop,
        // then save, shrink and upload. Denial shows a missing-permission warning.
        YYPerUtils.cameraThree(this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    YYChoseSDK.getInstance(MainActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOrigin) {
                            // Takes the first photo only, and expects the list not to be empty.
                            String photoPath = photos.get(0).path;
                            YYCutSDK.getInstance(MainActivity.this).cut(photoPath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                @Override
                                public void result(boolean isSuccess, String msg, Bitmap bitmap) {
                                    // Flow: save the crop as a JPEG, reload it, shrink it below
                                    // the size limit, then upload it. A failed or cancelled crop
                                    // stops here.
                                    if (!isSuccess) {
                                        return;
                                    }
                                    String path = ImgUtil.saveBitmapToAPPJPG(bitmap, TimeUtils.createID());
                                    // Reloads the saved JPEG as a Bitmap so lessBitmap can
                                    // re-encode it and write over the same file; that method
                                    // returns the same path, or an empty string on failure.
                                    Bitmap bmp = BitmapFactory.decodeFile(path);
                                    path = lessBitmap(bmp, new File(path));
                                    uploadImg(path);
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    ToastUtil.warning("缺少相机权限！");
                }
            }
        });
    }


    /**
     * Re-encodes bmp as JPEG until it is at most 1000 KB by integer division, writes over file and
     * returns its absolute path. Any exception, including a null bmp, makes it return an empty
     * string.
     */
    public static String lessBitmap(Bitmap bmp, File file) {
        try {
            //bmp是你生成的位图
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int option = 95;
            // The size is in whole KB, so the loop runs while the data is at least 1001 × 1024 =
            // 1,025,024 bytes. Example: a 1,200,000-byte result gives 1171 > 1000, so it is
            // re-encoded at quality 95.
            while (baos.toByteArray().length / 1024 > 1000) {
                Log.d("ImgUtil", "option00:" + option);
                baos.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, option, baos); //质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
                // Quality falls by 5 after each pass, so the passes use 95, 90, 85 and so on, and
                // stop once the data fits under the limit.
                option = option - 5;
            }
            // Copies the final compressed bytes through a 10-byte buffer into outStream, then
            // writes the whole array to file, replacing the JPEG saved earlier.
            InputStream is = new ByteArrayInputStream(baos.toByteArray());

            FileOutputStream fos = new FileOutputStream(file);
            int count = 0;
            //包装一个合适的ByteArrayOutputStream对象
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            //定义缓存区
            byte[] buffer = new byte[10];

            while ((count = is.read(buffer)) != -1) {
                outStream.write(buffer, 0, count);
            }
            byte[] data = outStream.toByteArray();
            fos.write(data);

            outStream.close();
            is.close();
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void uploadImg(String imgPath) {
        // The loading dialog is hidden in the callback whether the upload succeeds or fails.
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "");
        // Uses a fresh TimeUtils.createID() as the upload's identifier.
        SearchImgSDK.getInstance().uploadImg(TimeUtils.createID(), imgPath, new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                LoadingDialog.hidden();
                if (isSuccess) {
                    // On success msg holds the stored file name; it is joined to a fixed
                    // image-host prefix to make the public URL that searchImg sends.
                    msg = "https://www.img-host.example/images/searchimg/" + msg;
                    searchImg(msg);
                } else {
                    ToastUtil.err("图片上传失败!");
                }
            }
        });
    }

    private void searchImg(String msg) {
        // Posts the image URL as "image", with "from" set to "pc", to the search upload endpoint.
        // Network errors, a non-zero status and parse failures all end in the same failure toast.
        OkHttpUtils
                .post()
                .url("https://graph.baidu.com/upload")
                .addParams("image", msg)
                .addParams("from", "pc")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.err("识别失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            ImgRes res = new Gson().fromJson(response, ImgRes.class);
                            // Status 0 means success here: the data URL from ImgRes is opened
                            // through openWeb with the application context.
                            if (res.getStatus() == 0) {
                                String url = res.getData().getUrl();
                                openWeb(MyApp.getContext(), url);
                            } else {
                                ToastUtil.err("识别失败");
                            }
                        } catch (Exception e) {
                            ToastUtil.err("识别失败");
                        }
                    }

                });
    }

    public void openWeb(Context context, String url) {
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because searchImg calls this with the application context, not an
            // activity; a missing viewer or any other exception is only printed.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setData(Uri.parse(url));
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void buyMethodJD() {
        // When checkPackName returns true, the method stops here. Otherwise it runs the same
        // permission, capture and crop chain, and passes the saved JPEG path to jindonBuy.
        boolean have = ToolUtils.getInstance().checkPackName("com.jingdong.app.mall", "请先安装京东APP！");
        if (have) {
            return;
        }
        YYPerUtils.cameraThree(this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    YYChoseSDK.getInstance(MainActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOrigin) {
                            String photoPath = photos.get(0).path;
                            YYCutSDK.getInstance(MainActivity.this).cut(photoPath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                @Override
                                public void result(boolean isSuccess, String msg, Bitmap bitmap) {
                                    // A failed or cancelled crop ends the flow without a message.
                                    if (!isSuccess) {
                                        return;
                                    }
                                    String path = ImgUtil.saveBitmapToAPPJPG(bitmap, TimeUtils.createID());
                                    ToolUtils.getInstance().jindonBuy(path);
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    ToastUtil.warning("缺少相机权限！");
                }
            }
        });
    }

    private void buyMethodTB() {
        // Same shape as buyMethodJD, with its own package name and prompt; the saved crop path
        // goes to taobBuy.
        boolean have = ToolUtils.getInstance().checkPackName("com.taobao.taobao", "请先安装淘宝APP！");
        if (have) {
            return;
        }
        YYPerUtils.cameraThree(this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    YYChoseSDK.getInstance(MainActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOrigin) {
                            String photoPath = photos.get(0).path;
                            YYCutSDK.getInstance(MainActivity.this).cut(photoPath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                @Override
                                public void result(boolean isSuccess, String msg, Bitmap bitmap) {
                                    if (!isSuccess) {
                                        return;
                                    }
                                    String path = ImgUtil.saveBitmapToAPPJPG(bitmap, TimeUtils.createID());
                                    ToolUtils.getInstance().taobBuy(path);
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    ToastUtil.warning("缺少相机权限！");
                }
            }
        });
    }

    private void OCRMethod() {
        // Same capture and crop chain as the image search, but the saved JPEG goes to OCR and the
        // text opens OcrActivity.
        YYPerUtils.cameraThree(this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    YYChoseSDK.getInstance(MainActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOrigin) {
                            String photoPath = photos.get(0).path;
                            YYCutSDK.getInstance(MainActivity.this).cut(photoPath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                @Override
                                public void result(boolean isSuccess, String msg, Bitmap bitmap) {
                                    // A failed crop ends the flow with no message; OCR starts only
                                    // on success.
                                    if (isSuccess) {
                                        String path = ImgUtil.saveBitmapToAPPJPG(bitmap, TimeUtils.createID());
                                        // OCR text is kept in the static DataUtil.ocrResult field
                                        // and handed to the result page in the "result" extra,
                                        // beside the image path.
                                        OCRSDK.getInstance().startOCR(MyApp.getContext(), path, new OCRSDK.OnORCResultListener() {
                                            @Override
                                            public void result(String ocrResult) {
                                                DataUtil.ocrResult = ocrResult;
                                                Intent it = new Intent(MyApp.getInstance(), OcrActivity.class);
                                                it.putExtra("result", ocrResult);
                                                it.putExtra("imgPath", path);
                                                // showJiao is always true from this flow; it goes to
                                                // OcrActivity with the text and image path.
                                                it.putExtra("showJiao", true);
                                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                MyApp.getContext().startActivity(it);
                                            }
                                        });
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    ToastUtil.warning("缺少相机权限！");
                }
            }
        });
    }

    private void langugeMethod() {
        // Same capture, crop and OCR chain as OCRMethod, but the recognised text opens
        // TranslateActivity.
        YYPerUtils.cameraThree(this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    YYChoseSDK.getInstance(MainActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOrigin) {
                            String photoPath = photos.get(0).path;
                            YYCutSDK.getInstance(MainActivity.this).cut(photoPath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                @Override
                                public void result(boolean isSuccess, String msg, Bitmap bitmap) {
                                    if (isSuccess) {
                                        String path = ImgUtil.saveBitmapToAPPJPG(bitmap, TimeUtils.createID());
                                        OCRSDK.getInstance().startOCR(MyApp.getContext(), path, new OCRSDK.OnORCResultListener() {
                                            @Override
                                            public void result(String ocrResult) {
                                                DataUtil.translate = ocrResult;
                                                // The translate page reads its text from
                                                // DataUtil.translate; image path in the intent, and
                                                // NEW_TASK because the application context starts it.
                                                Intent it = new Intent(MyApp.getInstance(), TranslateActivity.class);
                                                it.putExtra("imgPath", path);
                                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                MyApp.getContext().startActivity(it);
                                            }
                                        });
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    ToastUtil.warning("缺少相机权限！");
                }
            }
        });
    }


    private void zxingMethod() {
        // Only the permission is handled here; AppZxingActivity runs the scanning itself. Denial
        // shows a general missing-permission warning.
        YYPerUtils.cameraThree(this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    //跳转识别页
                    ActivityUtil.skipActivity(MainActivity.this, AppZxingActivity.class);
                } else {
                    ToastUtil.warning("缺少必要权限！");
                }
            }
        });
    }

    /**
     * 设置侧栏各项的点击事件
     */
    private void initSetting() {
        /*
        点击升级VIP，未登录时先登录
         */
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay screen opens only when checkLogin returns false; a true result ends the
                // click here.
                boolean isLogin = YYPaySDK.getInstance().checkLogin(MainActivity.this);
                if (isLogin) {
                    return;
                }
                ActivityUtil.skipActivity(MainActivity.this, PayVIPActivity.class);
            }
        });
	
	/*
	侧栏显示登录按钮，点击跳转登录页注册页
	 */
        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login area calls the same check and ignores its result.
                YYPaySDK.getInstance().checkLogin(MainActivity.this);
            }
        });
	
	/*
	APP当前版本
	 */
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());
        /*
	退出系统按钮
         */
        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exits the whole app through MyApp, not just this screen.
                MyApp.getInstance().exit();
            }
        });
	
	/*
	点击复制
	 */
        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same IMEI value that freshView shows as the user ID. The success
                // toast is shown even if the copy fails, because setCopyText catches its own
                // errors.
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });
	
	/*
	注销账号
	 */
        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(MainActivity.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean check) {

            }
        });
	
	/*
	关于我们
	 */
        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean check) {

            }
        });
	
	/*
	退出登录
	 */
        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Only the confirm button logs out; freshView then switches the drawer to its
                // logged-out state at once, without waiting for a resume.
                LayoutDialogUtil.showSureDialog(MainActivity.this, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {
                            YYPaySDK.getInstance().loginOut();
                            freshView();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean check) {

            }
        });
	
	/*
	服务协议
	 */
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // WebViewActivity reads the title and url extras; the URL is ADSDK.HOST plus the
                // page path.
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean check) {

            }
        });
	
	/*
	隐私政策
	 */
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Same pattern as the service agreement row, with the privacy page path.
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean check) {

            }
        });
	
	/*
	APP当前版本，单击跳转到应用市场
	 */
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Opens this app's own package page in an app store through a market: URI.
                openByMarket(MainActivity.this, getPackageName());
            }

            @Override
            public void onChecked(boolean check) {

            }
        });
	
	/*
	常见问题
	 */
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // The common-questions row opens a mail draft instead of a page.
                sendMail();
            }

            @Override
            public void onChecked(boolean check) {

            }
        });
		
	/*
	分享
	 */
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Shares a text link built from this app's package name.
                ShareApk();
            }

            @Override
            public void onChecked(boolean check) {

            }
        });
    }

    private void getUserData() {//获取用户信息
        // Fetches from the server only when a network is up and a session ID is stored; otherwise
        // the panel is drawn from stored values alone.
        if (isNetworkConnected(MyApp.getContext()) && !TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
            findUserBean();
        } else {
            freshView();
        }
    }

    /*
    判断网络 4G 或者 WiFi 是否连接
    权限 ACCESS_NETWORK_STATE 为 normal 级别
     */
    public boolean isNetworkConnected(Context context) {
        // A null context, or no active network, gives false; otherwise the result is the active
        // network's isAvailable().
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService
                    (Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    void findUserBean() {
        // Draws the stored state at once, then again when the response arrives, success or not, so
        // the panel is never blank while waiting.
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean offLine) {
                // When offLine is true: redraw, then the expiry dialog. Confirming opens
                // LoginActivity through the application context, which needs NEW_TASK; the other
                // button exits the app.
                if (offLine) {
                    freshView();
                    YYPaySDK.getInstance().showSureDialog(MainActivity.this, true, "温馨提示", "您的登录信息已过期，请重新登录！", true, true, "退出系统", "重新登录", new YYPaySDK.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {
                            if (isSure) {
                                Intent it = new Intent(MyApp.getContext(), LoginActivity.class);
                                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(it);
                            } else {
                                MyApp.getInstance().exit();
                            }
                        }
                    });
                }
            }
        });
    }

    private void freshView() {
        // Three states: logged in by one login route, logged in by the other, and logged out, with
        // a VIP split for logged-in users. Any exception is printed, and the rest of the update is
        // skipped.
        try {
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {//已登录
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                // getLoginByWx chooses the stored nickname and avatar; the other branch shows
                // brand and model joined by "\r", with the app icon.
                if (YYPaySDK.getLoginByWx(MyApp.getContext())) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
                    Glide.with(this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(this).load(R.drawable.icon).into(mImgUserLogo);
                }
                if (YYPaySDK.getVip(MyApp.getContext())) {
                    // The label is set visible, then hidden again under mIsGDT, so only the check
                    // below decides.
                    mIdOfftime.setVisibility(View.VISIBLE);
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }

                    String offTime = YYPaySDK.getOffTime(MyApp.getContext());
                    // An expiry string that starts with "21" shows the permanent-member text
                    // instead of the date.
                    if (offTime.startsWith("21")) {
                        mIdOfftime.setText("到期时间：永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + offTime);
                    }
                    // VIP shows the badge and hides the upgrade entry; the non-VIP branch below
                    // does the reverse and shows the plain-user label.
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Logged out: the ID row, VIP items, logout and account deletion are hidden, and
                // the name and label prompt for login.
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到应用市场
     *
     * @param packageName 包名
     */
    public void openByMarket(Context context, String packageName) {
        try {
            // NEW_TASK lets this work when context is not an activity. With no app-store app the
            // exception is only printed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送邮件
     */
    private void sendMail() {
        try {
            Intent it = new Intent(Intent.ACTION_SENDTO);
            // The body is built from string resources plus brand, model, Android version and IMEI,
            // one per line.
            String message = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" +
                    "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                    getString(R.string.qsn);
            it.setData(Uri.parse("mailto:feedback@mail.example"));
            it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getVersion()); // 主题
            it.putExtra(Intent.EXTRA_TEXT, message); // 正文
            // ACTION_SENDTO with a mailto URI targets mail apps only; if none exists, the thrown
            // exception shows the unsupported-mail warning.
            startActivity(it);
        } catch (Exception e) {
            ToastUtil.warning("当前手机不支持发送邮件！");
            e.printStackTrace();
        }
    }

    /**
     * 分享目标APK
     */
    private void ShareApk() {
        // Shares a plain-text store link for this package through a system chooser.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    public void setCopyText(Context context, String text) {
        try {
            // The clip label is the fixed text "Label"; any failure is only printed.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
	证件照工具
     */
    private void iconMethod() {
        // Unlike the other tool flows, a denied permission here does nothing and shows no toast.
        YYPerUtils.cameraThree(this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    ActivityUtil.skipActivity(MainActivity.this, IDCardCameraActivity.class);
                }
            }
        });
    }


    private void scanMethod() {
        YYPerUtils.cameraThree(this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    // cameraScan returns a list of page bitmaps; only a successful result is
                    // processed.
                    YYScanSDK.getInstance().cameraScan(MainActivity.this, new YYScanSDK.OnBitmapListResultListener() {
                        @Override
                        public void result(boolean isSuccess, List<Bitmap> listBmp) {
                            if (isSuccess) {
                                resloveBitmapList(listBmp);
                            }
                        }
                    });
                }
            }
        });
    }

    private void resloveBitmapList(final List<Bitmap> bitmapListSrc) {
        // One page: saved as a JPEG, run through filterImage, and the first filtered bitmap is
        // stored before the ad step. More than one page goes to the else branch: the pages are
        // stored unfiltered on a background thread.
        if (bitmapListSrc.size() == 1) {//一张图片的处理
            String bitmapPath = ImgUtil.saveBitmapToAPPJPG(bitmapListSrc.get(0), TimeUtils.createID());
            YYScanSDK.getInstance().filterImage(MyApp.getContext(), bitmapPath, new YYScanSDK.OnBitmapListResultListener() {
                @Override
                public void result(boolean isSuccess, List<Bitmap> listBmp) {
                    if (isSuccess) {
                        saveBitmap(listBmp.get(0));
                        showAD();
                    }
                }
            });
        } else {//多张图片在后台线程保存
            // An empty list also reaches this branch; nothing is saved, but the dialog, toast and
            // ad step still run.
            LoadingDialog.show(MainActivity.this, LoadingDialog.DialogType.CENTER, false, "保存中……");
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < bitmapListSrc.size(); i++) {
                        saveBitmap(bitmapListSrc.get(i));
                    }
                    // Hiding the dialog, the toast and showAD touch the UI, so they are posted
                    // back to the main thread after every page is stored.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.hidden();
                            ToastUtil.success("已保存到相册");
                            showAD();
                        }
                    });
                }
            });
        }
    }

    private void showAD() {
        //GDT渠道 禁止查看广告
        if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
            showHistory();
        } else {
            //扫描过后
            int random = RandomUtil.getRandomNum(1, 3);
            if (random == 2) {
                ADSDK.getInstance().showAD(MainActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isFinish) {
                        showHistory();
                    }
                });
            } else {
                showHistory();
            }
        }
    }

    private void showHistory() {
        ActivityUtil.skipActivity(MainActivity.this, HistoryActivity.class);
    }

    private void saveBitmap(Bitmap bitmap) {
        // The saved file name and the DrawBean ID come from separate createID calls. The row is
        // added with an empty third field and the saved path.
        String path = ImgUtil.saveBitmpToAPPWhite(bitmap, TimeUtils.createID());
        DrawBean bean = new DrawBean(null, TimeUtils.createID(), "", path);
        DrawBeanSqlUtil.getInstance().add(bean);
    }


}
