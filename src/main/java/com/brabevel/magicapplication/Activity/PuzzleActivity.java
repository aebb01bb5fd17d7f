/*
 * Lets the user pick one of four collage layouts from a grid, fill its image slots from the camera
 * or the gallery, and then save or share the visible layout as an image. ButterKnife binds the
 * fields in onCreate. The grid cells' click listeners switch which of the four LinearLayouts is
 * visible and persist the choice as "one".."four" under the "type" key through DataUtil. A tap on
 * a slot flows onViewClicked, showBottomListMenu, camera or chosePic, then photo, carrying one
 * slot key string the whole way. The title bar menu reads the persisted type back to choose which
 * container to render for saving or sharing.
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.Enum.PuzzleEunm;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.DataUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.util.List;

public class PuzzleActivity extends BaseActivity {

    @Bind(R.id.id_title_puzzle)
    TitleBarView mIdTitlePuzzle;
    @Bind(R.id.id_puzzle_grid)
    GridView mIdPuzzleGrid;
    /**
     * Filled in setGridView before the adapter is attached; the adapter indexes it by grid
     * position and its length sets the cell count.
     */
    private PuzzleEunm[] mPuzzleEunm;
    /**
     * Slot image views: the name prefix selects the layout, the suffix the slot; each is also a
     * click target registered in onViewClicked.
     */
    @Bind(R.id.one_image01)
    ImageView mOneImage01;
    @Bind(R.id.one_image02)
    ImageView mOneImage02;
    @Bind(R.id.one_image03)
    ImageView mOneImage03;
    @Bind(R.id.id_one_linear)
    LinearLayout mIdOneLinear;
    @Bind(R.id.two_image01)
    ImageView mTwoImage01;
    @Bind(R.id.two_image02)
    ImageView mTwoImage02;
    @Bind(R.id.two_image03)
    ImageView mTwoImage03;
    @Bind(R.id.id_two_linear)
    LinearLayout mIdTwoLinear;
    @Bind(R.id.three_image01)
    ImageView mThreeImage01;
    @Bind(R.id.three_image02)
    ImageView mThreeImage02;
    @Bind(R.id.three_image03)
    ImageView mThreeImage03;
    @Bind(R.id.id_three_linear)
    LinearLayout mIdThreeLinear;
    @Bind(R.id.four_image01)
    ImageView mFourImage01;
    @Bind(R.id.four_image02)
    ImageView mFourImage02;
    @Bind(R.id.four_image03)
    ImageView mFourImage03;
    @Bind(R.id.id_four_linear)
    LinearLayout mIdFourLinear;
    /**
     * Overlay views inside the layouts that photo hides once particular slots receive a picture.
     */
    @Bind(R.id.id_one_view01)
    View mIdOneView01;
    @Bind(R.id.id_one_view02)
    View mIdOneView02;
    @Bind(R.id.id_two_view01)
    View mIdTwoView01;
    @Bind(R.id.id_two_view02)
    View mIdTwoView02;
    @Bind(R.id.id_three_view01)
    View mIdThreeView01;
    @Bind(R.id.id_three_view02)
    View mIdThreeView02;
    @Bind(R.id.id_four_view01)
    View mIdFourView01;
    @Bind(R.id.id_four_view02)
    View mIdFourView02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bind, because bind looks the ids up in it.
        setContentView(R.layout.activity_puzzle);
        // Binding must come before setGridView and intView, since both use the bound fields.
        ButterKnife.bind(this);
        // The stored layout choice is reset to "one" on every creation, whatever was persisted
        // before. Menu actions then target the first layout until a grid cell is tapped.
        DataUtil.setStringData(this, "one", "type");
        setGridView();
        intView();
    }

    private void intView() {
        // Back closes the activity, a tap on the title does nothing, and the menu button opens the
        // save/share popup anchored to the tapped view.
        mIdTitlePuzzle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onMenuClick(View v) {
                popup(v);
            }
        });
    }

    private void popup(View v) {
        // msg and code are parallel arrays: index i gives both label and icon, and the pos passed
        // to onSelect is that index (0 save, 1 share).
        String msg[] = {"保存", "分享"};
        int code[] = {R.drawable.save, R.drawable.share};

        YYSDK.getInstance().showPopup(this, msg, code, v, new OnSelectListener() {
            @Override
            public void onSelect(int pos, String content) {

                // The type is read once, when the option is chosen, and captured as final. The
                // permission and ad callbacks that run later use this value even if the user
                // switches layout meanwhile.
                final String type = DataUtil.getStringData(PuzzleActivity.this, "type");
                switch (pos) {
                    //保存
                    case 0:
                        //开启相册文件读写权限
                        YYPerUtils.sd(new OnPerListener() {
                            @Override
                            public void result(boolean success, String message) {
                                // With permission granted, a true ADSDK.mIsGDT saves at once.
                                // Otherwise an ad is shown first and save runs in its callback
                                // whatever success flag the ad reports.
                                if (success) {
                                    //保存
                                    if (ADSDK.mIsGDT) {
                                        save(type);
                                    } else {
                                        ADSDK.getInstance().showAD(PuzzleActivity.this, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean success) {
                                                save(type);
                                            }
                                        });
                                    }
                                } else {
                                    // Without permission only an error toast appears and nothing
                                    // is written.
                                    YYSDK.toast(YYSDK.YToastEnum.err, "请打开相册储存权限");
                                }
                            }
                        });
                        break;
                    //分享
                    case 1:
                        // The container matching the stored type is rendered to a bitmap, written
                        // out by saveBitmap and the returned path is shared. A type matching none
                        // of the four does nothing.
                        Bitmap bit;
                        String path;
                        if ("one".equals(type)) {
                            bit = DataUtil.viewToBitmap(mIdOneLinear);
                            path = DataUtil.saveBitmap(bit);
                            share(path);
                        } else if ("two".equals(type)) {
                            bit = DataUtil.viewToBitmap(mIdTwoLinear);
                            path = DataUtil.saveBitmap(bit);
                            share(path);
                        } else if ("three".equals(type)) {
                            bit = DataUtil.viewToBitmap(mIdThreeLinear);
                            path = DataUtil.saveBitmap(bit);
                            share(path);
                        } else if ("four".equals(type)) {
                            bit = DataUtil.viewToBitmap(mIdFourLinear);
                            path = DataUtil.saveBitmap(bit);
                            share(path);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Renders the container chosen by type and writes it out; for example, type "three" captures
     * mIdThreeLinear and the toast shows the returned path. An unmatched type shows no toast at
     * all.
     */
    private void save(String type) {
        Bitmap bit;
        String path;
        if ("one".equals(type)) {
            bit = DataUtil.viewToBitmap(mIdOneLinear);
            path = DataUtil.saveBitmap(bit);
            YYSDK.toast(YYSDK.YToastEnum.success, "保存成功：" + path);
        } else if ("two".equals(type)) {
            bit = DataUtil.viewToBitmap(mIdTwoLinear);
            path = DataUtil.saveBitmap(bit);
            YYSDK.toast(YYSDK.YToastEnum.success, "保存成功：" + path);
        } else if ("three".equals(type)) {
            bit = DataUtil.viewToBitmap(mIdThreeLinear);
            path = DataUtil.saveBitmap(bit);
            YYSDK.toast(YYSDK.YToastEnum.success, "保存成功：" + path);
        } else if ("four".equals(type)) {
            bit = DataUtil.viewToBitmap(mIdFourLinear);
            path = DataUtil.saveBitmap(bit);
            YYSDK.toast(YYSDK.YToastEnum.success, "保存成功：" + path);
        }
    }

    private void share(String path) {
        // TextUtils.isEmpty covers both null and "", so a failed write reports an error instead of
        // sharing an empty file.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.err("分享失败！");
            return;
        }

        Uri imageUri = Uri.fromFile(new File(path));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(
                    this, getPackageName() + ".fileprovider", new File(path));
        }
        //启动分享
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    private void setGridView() {
        // The array must be set before the adapter is attached, because getCount reads its length.
        mPuzzleEunm = PuzzleEunm.values();

        mIdPuzzleGrid.setAdapter(new MyAdapter());
    }

    /**
     * Inner, non-static class so cells can reach mPuzzleEunm and the four layout containers of the
     * activity.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPuzzleEunm.length;
        }

        @Override
        public Object getItem(int position) {
            // Items and ids are never looked up; clicks are handled by listeners set in getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on every call and convertView is ignored, so no recycled
            // cell carries over an old listener or image.
            View view = View.inflate(PuzzleActivity.this, R.layout.activity_puzzle_gird, null);
            PuzzleEunm puzzle = mPuzzleEunm[position];
            ImageView imageView = (ImageView) view.findViewById(R.id.id_puzzle_format);
            // The thumbnail comes from the enum entry at this position; the label is position plus
            // one, so position 0 reads "1图".
            imageView.setImageResource(puzzle.getImg());
            ((TextView) view.findViewById(R.id.id_puzzle_name)).setText((position + 1) + "图");
            //监听
            imageView.setOnClickListener(new View.OnClickListener() {
                // position is captured as final per cell. Each handled case shows exactly one
                // container, hides the other three and persists the matching type string; a
                // position above 3 changes nothing.
                public void onClick(View v) {
                    switch (position) {
                        case 0:
                            //显示1图布局
                            mIdOneLinear.setVisibility(View.VISIBLE);
                            mIdTwoLinear.setVisibility(View.GONE);
                            mIdThreeLinear.setVisibility(View.GONE);
                            mIdFourLinear.setVisibility(View.GONE);
                            DataUtil.setStringData(PuzzleActivity.this, "one", "type");
                            break;

                        case 1:
                            //显示2图布局
                            mIdOneLinear.setVisibility(View.GONE);
                            mIdTwoLinear.setVisibility(View.VISIBLE);
                            mIdThreeLinear.setVisibility(View.GONE);
                            mIdFourLinear.setVisibility(View.GONE);
                            DataUtil.setStringData(PuzzleActivity.this, "two", "type");
                            break;

                        case 2:
                            //显示3图布局
                            mIdOneLinear.setVisibility(View.GONE);
                            mIdTwoLinear.setVisibility(View.GONE);
                            mIdThreeLinear.setVisibility(View.VISIBLE);
                            mIdFourLinear.setVisibility(View.GONE);
                            DataUtil.setStringData(PuzzleActivity.this, "three", "type");
                            break;

                        case 3:
                            //显示4图布局
                            mIdOneLinear.setVisibility(View.GONE);
                            mIdTwoLinear.setVisibility(View.GONE);
                            mIdThreeLinear.setVisibility(View.GONE);
                            mIdFourLinear.setVisibility(View.VISIBLE);
                            DataUtil.setStringData(PuzzleActivity.this, "four", "type");
                            break;
                    }
                }
            });
            return view;
        }
    }

    /**
     * The same twelve ids get listeners in the binder. Each id maps to a key string equal to its
     * id name, which photo later uses to find the slot to fill.
     */
    @OnClick({R.id.one_image01, R.id.one_image02, R.id.one_image03, R.id.two_image01, R.id.two_image02, R.id.two_image03, R.id.three_image01, R.id.three_image02, R.id.three_image03, R.id.four_image01, R.id.four_image02, R.id.four_image03})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.one_image01:
                showBottomListMenu("one_image01");
                break;
            case R.id.one_image02:
                showBottomListMenu("one_image02");
                break;
            case R.id.one_image03:
                showBottomListMenu("one_image03");
                break;
            case R.id.two_image01:
                showBottomListMenu("two_image01");
                break;
            case R.id.two_image02:
                showBottomListMenu("two_image02");
                break;
            case R.id.two_image03:
                showBottomListMenu("two_image03");
                break;
            case R.id.three_image01:
                showBottomListMenu("three_image01");
                break;
            case R.id.three_image02:
                showBottomListMenu("three_image02");
                break;
            case R.id.three_image03:
                showBottomListMenu("three_image03");
                break;
            case R.id.four_image01:
                showBottomListMenu("four_image01");
                break;
            case R.id.four_image02:
                showBottomListMenu("four_image02");
                break;
            case R.id.four_image03:
                showBottomListMenu("four_image03");
                break;
        }
    }

    /**
     * Picking index 0 takes a photo; any other index opens the gallery. type is final so the
     * callbacks still know which slot was tapped.
     */
    private void showBottomListMenu(final String type) {
        String[] strings = {"拍照", "选择相片"};
        YYSDK.getInstance().showBottomListMenu(this, null, strings, new OnSelectListener() {
            @Override
            public void onSelect(int pos, String content) {
                if (pos == 0) {
                    camera(type);
                } else {
                    chosePic(type);
                }
            }
        });
    }

    //拍照
    private void camera(final String type) {
        // Only a successful result is used, and only its first image. BitmapFactory.decodeFile
        // returns null for an unreadable file, in which case photo clears the slot's image.
        YYImgSDK.getInstance(PuzzleActivity.this).camera("", new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean success, String message, List<ImageBean> data) {
                if (success) {
                    Bitmap bit = BitmapFactory.decodeFile(data.get(0).getImagePath());
                    photo(bit, type);
                }
            }
        });
    }

    //选择相片
    private void chosePic(final String type) {
        // Same flow as camera, but the picture comes from the gallery picker; the first returned
        // image fills the slot.
        YYImgSDK.getInstance(PuzzleActivity.this).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean success, String message, List<ImageBean> data) {
                if (success) {
                    Bitmap bit = BitmapFactory.decodeFile(data.get(0).getImagePath());
                    photo(bit, type);
                }
            }
        });
    }

    private void photo(Bitmap bit, String type) {
        // Switching on a String compares with equals and throws on null. type always comes from
        // one of the literals in onViewClicked, and an unknown key does nothing.
        switch (type) {
            // Filling the first slot of any layout hides no overlay.
            case "one_image01":
                mOneImage01.setImageBitmap(bit);
                break;
            case "one_image02":
                // In layouts one and two, the second slot hides the first overlay and the third
                // slot hides the second.
                mOneImage02.setImageBitmap(bit);
                mIdOneView01.setVisibility(View.GONE);
                break;
            case "one_image03":
                mOneImage03.setImageBitmap(bit);
                mIdOneView02.setVisibility(View.GONE);
                break;
            case "two_image01":
                mTwoImage01.setImageBitmap(bit);
                break;
            case "two_image02":
                mTwoImage02.setImageBitmap(bit);
                mIdTwoView01.setVisibility(View.GONE);
                break;
            case "two_image03":
                mTwoImage03.setImageBitmap(bit);
                mIdTwoView02.setVisibility(View.GONE);
                break;
            case "three_image01":
                mThreeImage01.setImageBitmap(bit);
                break;
            case "three_image02":
                mThreeImage02.setImageBitmap(bit);
                break;
            case "three_image03":
                mThreeImage03.setImageBitmap(bit);
                // In layouts three and four, the third slot hides both overlays, while the first
                // two slots hide none.
                mIdThreeView01.setVisibility(View.GONE);
                mIdThreeView02.setVisibility(View.GONE);
                break;
            case "four_image01":
                mFourImage01.setImageBitmap(bit);
                break;
            case "four_image02":
                mFourImage02.setImageBitmap(bit);
                break;
            case "four_image03":
                mFourImage03.setImageBitmap(bit);
                mIdFourView01.setVisibility(View.GONE);
                mIdFourView02.setVisibility(View.GONE);
                break;
        }
    }

}
