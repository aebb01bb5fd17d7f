/*
 * Lists saved scan records in a four-column grid and lets the user add one by picking a single
 * picture. The picked bitmap goes, after an optional ad, to HIAIDocSDK for document correction.
 * The corrected image, or the original if correction fails, is saved to app storage, added to the
 * history table and opened in SmartCropperActivity. Because the list is reloaded in onResume, a
 * record added this way shows up when the user comes back.
 */
package com.brabevel.magicapplication.Camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brabevel.docadjustlibrary.DocPointBean;
import com.brabevel.docadjustlibrary.HIAIDocSDK;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.Activity.BaseActivity;
import com.brabevel.magicapplication.Activity.ImgEditActivity;
import com.brabevel.magicapplication.Activity.SmartCropperActivity;
import com.brabevel.magicapplication.Enum.CameraEunm;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.SQL.HistoryBean;
import com.brabevel.magicapplication.SQL.HistoryBeanSqlUtil;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.MyItemDecoration;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CameraScanActivity extends BaseActivity {

    @Bind(R.id.id_add)
    TextView mIdAdd;
    @Bind(R.id.id_empty)
    LinearLayout mIdEmpty;
    @Bind(R.id.id_recycleview)
    RecyclerView mIdRecycleview;
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;


    /**
     * Replaced on every showData call; the adapter built there wraps this exact list instance.
     */
    private List<HistoryBean> mHistoryList;
    private CommonAdapter<HistoryBean> mCommonAdapter;
    private final static String TAG = "HistoryOneActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_scan);
        // Fills the @Bind fields through the generated binder, so the view setup below must come
        // after this call.
        ButterKnife.bind(this);
        // Four cells per row, with 20 passed to the spacing decoration.
        mIdRecycleview.setLayoutManager(new GridLayoutManager(this, 4));
        mIdRecycleview.addItemDecoration(new MyItemDecoration(20));
        setTitle();
    }

    /**
     * The title bar's menu item and the add view both lead to addMethod, so either one starts the
     * same pick-and-correct flow.
     */
    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                addMethod();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate picks up records added while SmartCropperActivity
        // or ImgEditActivity was in front.
        showData();
    }


    private void showData() {
        mHistoryList = HistoryBeanSqlUtil.getInstance().searchByType(CameraEunm.Scan);
        Log.d(TAG, "mHistoryList.size():" + mHistoryList.size());

        // The empty-state layout shows only when the query returns no scan records; the grid is
        // given an adapter in either case.
        if (mHistoryList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }
        // A fresh adapter over the newly queried list is built on every resume, so the grid always
        // matches the database contents at that moment.
        mCommonAdapter = new CommonAdapter<HistoryBean>(this, R.layout.item_doc, mHistoryList) {
            @Override
            protected void convert(ViewHolder holder, final HistoryBean historyBean, int position) {
                ImageView mIdImg = holder.getView(R.id.id_img);
                TextView mIdName = holder.getView(R.id.id_name);
                TextView mIdDetail = holder.getView(R.id.id_detail);
                // Skip memory and disk caching so edited images always reload
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                Glide.with(mContext).load(historyBean.getImgPath()).apply(options).into(mIdImg);


                mIdDetail.setText(historyBean.getTime());

                // Each cell opens the editor with that record's id and image path.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImgEditActivity.jump(mContext, historyBean.getHistoryID(), historyBean.getImgPath());
                    }
                });

            }
        };
        mIdRecycleview.setAdapter(mCommonAdapter);
    }


    @OnClick(R.id.id_add)
    public void onViewClicked() {
        addMethod();
    }

    private void addMethod() {
        // Asks for one picture, which is why only the first list entry is read below; when
        // isSuccess is false nothing further happens.
        YYImgSDK.getInstance(CameraScanActivity.this).chosePic("", true, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean isSuccess, String reason, List<ImageBean> list) {
                if (isSuccess) {
                    final Bitmap bitmap = BitmapFactory.decodeFile(list.get(0).getImagePath());
                    YYSDK.toast(YYSDK.YToastEnum.warn, "正在处理中……");
                    // When ADSDK.mIsGDT is set, correction starts at once. Otherwise it starts
                    // from the ad callback, whose own success flag is ignored, so correction still
                    // runs if the ad fails.
                    if (ADSDK.mIsGDT) {
                        inputdoc(bitmap);
                    } else {
                        ADSDK.getInstance().showAD(CameraScanActivity.this,false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isSuccess) {
                                inputdoc(bitmap);
                            }
                        });
                    }
                }
            }
        });
    }

    private void inputdoc(final Bitmap bitmap) {
        // Of the callback values only the success flag and the result bitmap are used.
        HIAIDocSDK.getInstance().inputDoc(bitmap, new HIAIDocSDK.OnDocResultListener() {
            @Override
            public void result(boolean isSuccess, String reason, DocPointBean docPointBean, Bitmap resultBitmap) {
                String path;
                if (isSuccess) {
                    // TimeUtils.createID supplies the file name for the saved image, and the new
                    // record stores the path that comes back.
                    path = ImgUtil.saveBitmapToAPP(resultBitmap, TimeUtils.createID());
                    HistoryBeanSqlUtil.getInstance().add(new HistoryBean(CameraEunm.Scan, path, null, ""));

                } else {
                    // Correction failed: keep the original picture
                    path = ImgUtil.saveBitmapToAPP(bitmap, TimeUtils.createID());

                    HistoryBeanSqlUtil.getInstance().add(new HistoryBean(CameraEunm.Scan, path, null, ""));
                }
                // The success toast appears only when correction worked; a failed correction gives
                // no message but still goes on to cropping.
                if (isSuccess) {
                    YYSDK.toast(YYSDK.YToastEnum.success, "文档校正成功！");
                }
                // Both branches reach here with a saved path, so cropping opens on whichever image
                // was stored.
                SmartCropperActivity.crop(CameraScanActivity.this, path);
            }
        });

    }

}
