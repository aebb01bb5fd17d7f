/*
 * Shows the saved drawing history as a swipeable full-screen pager and acts on the page in view.
 * showViewPager loads every record from DrawBeanSqlUtil, builds one HistoryImgFragment per record
 * in the same order, and wires a page listener that keeps mPosition, mDrawBean and
 * mHistoryImgFragment pointing at the visible page. The click handlers read that shared state to
 * share, save, edit, rotate or delete the current image. Edit, rotate and delete then call
 * showViewPager again, so the pager is rebuilt from the database and the rewritten files.
 */
package com.brabevel.magicapplication.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.AD.ViewPagerFixed;
import com.brabevel.magicapplication.Bean.SQL.DrawBean;
import com.brabevel.magicapplication.Bean.SQL.DrawBeanSqlUtil;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.Util.StateBarUtil;
import com.brabevel.yymarkviewlibrary.SDK.YYMarkViewSDK;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HistoryImgListActivity extends BaseActivity implements View.OnClickListener {

    ImageView mIdBack;
    TextView mIdPath;
    TextView mIdPositonNow;
    LinearLayout mIdTopLayout;
    ViewPagerFixed mIdViewPager;
    ImageView mIdShare;
    ImageView mIdEdit;
    ImageView mIdRotate;
    ImageView mIdDel;
    LinearLayout mIdBottomLayout;
    LinearLayout mIdRemain;

    /**
     * Records and fragments are parallel lists: index i in mDrawBeanList is shown by index i in
     * mFragmentArrayList, and mPosition indexes both.
     */
    private List<DrawBean> mDrawBeanList;
    private ArrayList<Fragment> mFragmentArrayList;
    private HistoryImgFragment mHistoryImgFragment;
    private int mPosition;
    private ImageView mIdSave;
    /**
     * The record on screen; share, edit and rotate act on its image path.
     */
    private DrawBean mDrawBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_img_list);
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdRemain);
        // Index of the page to open first, taken from the launching intent and defaulting to 0.
        mPosition = getIntent().getIntExtra("position", 0);
        showViewPager();
    }

    private void showViewPager() {
        mDrawBeanList = DrawBeanSqlUtil.getInstance().searchAllRangeDes();
        // Empty history leaves nothing to page through, so the user is warned and the screen
        // closes before any index is read.
        if (mDrawBeanList.size() == 0) {
            ToastUtil.warning("暂无历史记录");
            finish();
            return;
        }
        mFragmentArrayList = new ArrayList<>();
        mIdPath.setText(mDrawBeanList.get(mPosition).getImgPath());
        mIdPositonNow.setText("(" + (mPosition + 1) + "/" + mDrawBeanList.size() + ")");
        mDrawBean = mDrawBeanList.get(mPosition);
        // One fragment per record, created anew on every call.
        for (DrawBean item : mDrawBeanList) {
            HistoryImgFragment fragment = new HistoryImgFragment(this, item);
            mFragmentArrayList.add(fragment);
        }

        MyPagerAdpater adpater = new MyPagerAdpater(getSupportFragmentManager(), mFragmentArrayList);
        mIdViewPager.setAdapter(adpater);
        // Rebuilt on each call: the listener set by the previous call goes first.
        mIdViewPager.clearOnPageChangeListeners();
        mIdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared selection in step with the visible page, so later clicks act on
                // the image the user sees. Example: swiping to the third of five pages sets
                // mPosition to 2 and the counter to (3/5).
                mPosition = position;
                mHistoryImgFragment = (HistoryImgFragment) mFragmentArrayList.get(position);
                mDrawBean = mDrawBeanList.get(position);
                mIdPath.setText(mDrawBean.getImgPath());
                mIdPositonNow.setText("(" + (mPosition + 1) + "/" + mDrawBeanList.size() + ")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the start page without animation. The fragment is also assigned directly below
        // because selecting the page the pager is already on, such as page 0 on first load, does
        // not fire onPageSelected.
        mIdViewPager.setCurrentItem(mPosition, false);
        mHistoryImgFragment = (HistoryImgFragment) mFragmentArrayList.get(mPosition);
    }

    /**
     * Shows or hides the top and bottom bars together, deciding by the top bar alone so both stay
     * in the same state.
     */
    public void showBottom() {
        if (mIdTopLayout.getVisibility() == View.VISIBLE) {
            mIdTopLayout.setVisibility(View.GONE);
            mIdBottomLayout.setVisibility(View.GONE);
        } else {
            mIdTopLayout.setVisibility(View.VISIBLE);
            mIdBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        mIdRemain = (LinearLayout) findViewById(R.id.id_remain);
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mIdPath = (TextView) findViewById(R.id.id_path);
        mIdPositonNow = (TextView) findViewById(R.id.id_positon_now);
        mIdTopLayout = (LinearLayout) findViewById(R.id.id_top_layout);
        mIdViewPager = (ViewPagerFixed) findViewById(R.id.id_view_pager);
        mIdShare = (ImageView) findViewById(R.id.id_share);
        mIdEdit = (ImageView) findViewById(R.id.id_edit);
        mIdRotate = (ImageView) findViewById(R.id.id_rotate);
        mIdDel = (ImageView) findViewById(R.id.id_del);
        mIdBottomLayout = (LinearLayout) findViewById(R.id.id_bottom_layout);
        mIdSave = (ImageView) findViewById(R.id.id_save);

        mIdBack.setOnClickListener(this);
        mIdShare.setOnClickListener(this);
        mIdEdit.setOnClickListener(this);
        mIdRotate.setOnClickListener(this);
        mIdDel.setOnClickListener(this);
        mIdSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_share:
                share(mDrawBean.getImgPath());
                break;
            case R.id.id_save:
                // Uses the record at mPosition, which the page listener keeps equal to mDrawBean.
                ImgUtil.noitcSystem(mDrawBeanList.get(mPosition).getImgPath());
                ToastUtil.success("已保存到系统相册");
                break;
            case R.id.id_edit:
                // Decodes the current image and hands it to the mark editor; only a confirmed
                // result overwrites the same file, after which the pager is rebuilt so the change
                // shows.
                YYMarkViewSDK.getInstance().startMarkByBitmap(this, BitmapFactory.decodeFile(mDrawBean.getImgPath()), new YYMarkViewSDK.OnMarkListener() {
                    @Override
                    public void result(boolean isOk, Bitmap bitmap) {
                        if (isOk) {
                            ImgUtil.saveBitmpToFile(bitmap, new File(mDrawBean.getImgPath()));
                            showViewPager();
                        }
                    }
                });
                break;
            case R.id.id_rotate:
                // Turns the image by 90 degrees, writes it over the original file, then rebuilds
                // the pager from the database.
                ImgUtil.saveBitmpToFile(ImgUtil.rotateBitMap(BitmapFactory.decodeFile(mDrawBean.getImgPath()), 90), new File(mDrawBean.getImgPath()));
                showViewPager();
                break;
            case R.id.id_del:
                try {
                    DrawBeanSqlUtil.getInstance().delByID(mDrawBeanList.get(mPosition).getDrawID());
                    // After deleting, the view steps back one page, never below 0. Example:
                    // deleting index 3 reopens at 2; deleting index 0 stays at 0, where the next
                    // record now sits.
                    mPosition--;
                    if (mPosition <= 0) {
                        mPosition = 0;
                    }
                    // Reloaded here so an emptied history can close the screen directly;
                    // showViewPager reloads the list again when records remain.
                    mDrawBeanList = DrawBeanSqlUtil.getInstance().searchAllRangeDes();
                    if (mDrawBeanList.size() == 0) {
                        finish();
                    } else {
                        showViewPager();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                break;
        }
    }

    private void share(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtil.err("分享失败！");
        } else {
            File shareImgFile = new File(imgPath);
            Uri uri = Uri.fromFile(shareImgFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shareImgFile = new File(imgPath);   //分享图片
                uri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileprovider", shareImgFile);//通过FileProvider创建一个content类型的Uri
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND); //设置分享行为
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);  //添加分享内容，这里是文件的Uri
            shareIntent.setType("image/*"); //分享发送的数据类型
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooser = Intent.createChooser(shareIntent, "分享到");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity(chooser);
        }
    }

    /**
     * Pages the prebuilt fragment list; a new adapter is made on each showViewPager call.
     */
    class MyPagerAdpater extends FragmentStatePagerAdapter {

        ArrayList<Fragment> mFragmentList;

        public MyPagerAdpater(FragmentManager fm, ArrayList<Fragment> fragmentList) {
            super(fm);
            mFragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        /**
         * Reporting every page as gone makes the pager drop and recreate its fragments when the
         * data set is re-checked, instead of keeping pages for records that changed or were
         * deleted.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

}
