/*
 * Lists image tasks stored in the local database and starts new ones. onResume reloads every
 * TaskBean and rebuilds the list adapter, toggling an empty-state view when there are none. Either
 * start button leads, directly or after an ad, to chosePng: it picks an image, crops it to a
 * rectangle, saves the crop as a JPG and hands the path to TaskLoadingListActivity. Each row shows
 * the source image and, once a result URL exists, the result, with a menu to share it or delete
 * the task. downImg and getFileName fetch a URL into the app's files directory.
 */
package com.brabevel.magicapplication.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.SQL.TaskBean;
import com.brabevel.magicapplication.SQL.TaskBeanSqlUtil;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.Util.TimeUtils;
import com.brabevel.magicapplication.AD.OnBasicListener;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TaskListActivity extends BaseActivity {


    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;

    @Bind(R.id.img_src01)
    RoundedImageView mImgSrc01;
    @Bind(R.id.img_des01)
    RoundedImageView mImgDes01;
    @Bind(R.id.img_src02)
    RoundedImageView mImgSrc02;
    @Bind(R.id.img_des02)
    RoundedImageView mImgDes02;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    @Bind(R.id.id_empty)
    LinearLayout mIdEmpty;
    @Bind(R.id.bt_start)
    TextView mBtStart;
    @Bind(R.id.bt_start01)
    TextView mBtStart01;

    private List<String> mRobotList;
    /**
     * Replaced wholesale by each showListView call; MyAdapter reads it directly, so it must be
     * loaded before the adapter is set.
     */
    private List<TaskBean> mTaskBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        ButterKnife.bind(this);
        setTitle();
        // When ADSDK.mIsGDT is true, the menu icon is hidden and the start buttons skip the ad.
        // Otherwise the icon shows, and tapping it calls ADSDK.showAD and ignores the result.
        if (ADSDK.mIsGDT){
            mIdTitleBar.showIvMenu(false);
        }else {
            mIdTitleBar.showIvMenu(true);
        }
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                ADSDK.getInstance().showAD(TaskListActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isFinish) {

                    }
                });
            }

            @Override
            public void onTitleClick(View v) {

            }
        });

    }

    private void chosePng() {

        // On success only the first entry of listImg is read; a failed pick is ignored without any
        // message.
        YYImgSDK.getInstance(this).chosePic("", true, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<ImageBean> listImg) {
                if (isSuccess) {
                    String path = listImg.get(0).getImagePath();
                    // Crops with the rectangular shape; when the crop fails nothing is saved and
                    // no screen opens.
                    YYCutSDK.getInstance(TaskListActivity.this).cut(path, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                        @Override
                        public void result(boolean isSucess, String msg, Bitmap bitmap) {
                            if (isSucess) {
                                // The file name is a fresh TimeUtils.createID value with "_src"
                                // appended, so each crop gets its own file, and the saved path is
                                // what TaskLoadingListActivity receives.
                                String path = ImgUtil.saveBitmapToAPPJPG(bitmap, TimeUtils.createID() + "_src");
                                TaskLoadingListActivity.jummp(TaskListActivity.this, path);

                            }
                        }
                    });


                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means changes made while another screen was in front appear as soon as
        // this one returns.
        showListView();
    }

    private void showListView() {
        //列表查询
        mTaskBeanList = TaskBeanSqlUtil.getInstance().searchAll();
        // searchAll's result is used without a null check, so it must return a list. With zero
        // tasks, mIdEmpty is shown while the ListView still gets an adapter with no rows.
        if (mTaskBeanList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }
        // A new adapter is built each time rather than notifying the old one; this works because
        // the adapter keeps no state and reads mTaskBeanList directly.
        MyAdapter myAdapter = new MyAdapter();
        mIdListview.setAdapter(myAdapter);
    }

    @OnClick({R.id.img_src01, R.id.img_des01, R.id.img_src02, R.id.img_des02, R.id.bt_start, R.id.bt_start01})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The four sample images open a full-size view of bundled drawables, passing the
            // tapped view along with the drawable id.
            case R.id.img_src01:
                YYSDK.getInstance().showBigImg(TaskListActivity.this, mImgSrc01, R.drawable.carton_src, false);
                break;
            case R.id.img_des01:
                YYSDK.getInstance().showBigImg(TaskListActivity.this, mImgDes01, R.drawable.carton_des, false);

                break;
            case R.id.img_src02:
                YYSDK.getInstance().showBigImg(TaskListActivity.this, mImgSrc02, R.drawable.c2_src, false);

                break;
            case R.id.img_des02:
                YYSDK.getInstance().showBigImg(TaskListActivity.this, mImgDes02, R.drawable.cr_des, false);

                break;
            // Both start buttons share one path; with mIsGDT false, chosePng runs only inside the
            // ad's result callback, whatever isFinish reports.
            case R.id.bt_start:
            case R.id.bt_start01:
                if (ADSDK.mIsGDT){
                    chosePng();
                }else {
                    ADSDK.getInstance().showAD(TaskListActivity.this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isFinish) {
                            chosePng();

                        }
                    });
                }

                break;
        }
    }


    /**
     * Rows are addressed only by position i into mTaskBeanList; getItem and getItemId carry no
     * data.
     */
    private class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mTaskBeanList.size();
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call and ignores the recycled view, so each bind costs
            // an inflation but no listener or image carries over from another row.
            View inflate = View.inflate(TaskListActivity.this, R.layout.item_task, null);
            final RoundedImageView srcImg = (RoundedImageView) inflate.findViewById(R.id.img_src);
            final RoundedImageView desImg = (RoundedImageView) inflate.findViewById(R.id.img_des);
            ProgressBar progress = (ProgressBar) inflate.findViewById(R.id.id_progress);
            TextView name = (TextView) inflate.findViewById(R.id.id_name);
            TextView time = (TextView) inflate.findViewById(R.id.id_time);
            ImageView more = (ImageView) inflate.findViewById(R.id.id_more);

            final TaskBean taskBean = mTaskBeanList.get(i);

            Glide.with(TaskListActivity.this).load(taskBean.getRobot_url()).into(srcImg);
            // Held in a final local so the listeners below keep this row's value even after
            // mTaskBeanList is replaced.
            final String result_url = taskBean.getResult_url();
            if (TextUtils.isEmpty(result_url)) {//未执行完成
                progress.setVisibility(View.VISIBLE);
                desImg.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.GONE);
                desImg.setVisibility(View.VISIBLE);
                Glide.with(TaskListActivity.this).load(result_url).into(desImg);
            }

            srcImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YYSDK.getInstance().showBigImg(TaskListActivity.this, srcImg, taskBean.getRobot_url(), true);
                }
            });
            desImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // desImg is hidden for an unfinished task, so this listener can fire only once
                    // a result URL is present.
                    YYSDK.getInstance().showBigImg(TaskListActivity.this, desImg, result_url, true);

                }
            });
            String txt = "头像动漫化";
            name.setText(txt);
            time.setText(taskBean.getTask_time());


            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] moreStr = {"分享结果", "删除结果"};
                    YYSDK.getInstance().showBottomListMenu(TaskListActivity.this, null, moreStr, new OnSelectListener() {
                        @Override
                        public void onSelect(int number, String str) {
                            // Positions follow moreStr: 0 shares result_url, 1 deletes the task
                            // and reloads the list; any other value does nothing.
                            switch (number) {
                                case 0: {
                                    share(result_url);
                                    break;
                                }

                                case 1: {
                                    // Deletion is keyed on getRobot_id, and showListView then
                                    // rebuilds the whole adapter, which discards this row's views.
                                    TaskBeanSqlUtil.getInstance().delByID(taskBean.getRobot_id());
                                    showListView();
                                    break;
                                }
                            }

                        }
                    });
                }
            });

            return inflate;
        }
    }


    private void share(String url) {
        // An empty or null path, as for an unfinished task, only shows an error toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.err("分享失败！");

        } else {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);            // 设置分享行为
            Uri uri = Uri.fromFile(new File(url));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24  
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(url));
            }

            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/*");            // 设置分享内容的类型
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(share, "分享到"));      //  设置分享列表的标题，并且每次都显示分享列表
        }


    }


    /**
     * 依赖OkHttp下载文件
     */
    public void downImg(String url, final OnBasicListener onBasicListener) {

        // Downloads go to the app's private files directory, which is obtained through MyApp's
        // context rather than this activity.
        File sdcard = MyApp.getContext().getFilesDir();
        String path = sdcard.getAbsolutePath();
        // getFileName makes its own blocking request to the URL before the download begins, so the
        // URL is fetched twice. Android rejects network calls on the main thread, so downImg has
        // to be called from a background thread.
        String name = getFileName(url);


        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(path, name)
                {

                    @Override
                    public void inProgress(float progress, long total) {
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A failure shows an error toast and reports false with the same text; the
                        // listener is optional and skipped when null.
                        YYSDK.toast(YYSDK.YToastEnum.err, "图片下载失败！");
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "图片下载失败！");
                        }
                    }

                    @Override
                    public void onResponse(File response) {
                        // On success the saved path is passed to ImgUtil.noitcSystem after the
                        // toast, and to the listener.
                        if (response != null) {
                            YYSDK.toast(YYSDK.YToastEnum.success, "下载成功！");
                            ImgUtil.noitcSystem(response.getPath());
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "图片下载失败！");

                        }
                        if (onBasicListener != null) {
                            // The listener gets false with the error text when response is null,
                            // and true with the saved file's path otherwise.
                            onBasicListener.result(response != null, response != null ? response.getPath() : "图片下载失败！");
                        }

                    }


                });
    }

    /**
     * Finds the name by requesting the URL and taking the text after the last "/" of the final
     * request URL, which reflects any redirects followed. For example, a redirect to
     * .../img/a1.jpg yields "a1.jpg". It returns "unknow" for empty input or on an IOException.
     */
    public String getFileName(String pathandname) {
        String result = "unknow";
        if (TextUtils.isEmpty(pathandname))
            return result;
        try {
            Request requesturl = new Request.Builder().url(pathandname).build();
            // Synchronous call: it blocks the calling thread until the response arrives.
            Response response = new OkHttpClient().newCall(requesturl).execute();
            if (response != null) {
                HttpUrl finalUrl = response.request().url();
                String urlText = finalUrl.toString();
                // With no "/", lastIndexOf gives -1 and substring(0) returns the whole URL; a URL
                // ending in "/" gives an empty name.
                int index = urlText.lastIndexOf("/");
                result = urlText.substring(index + 1);
                // The body is never read; closing the response releases its connection.
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


}
