/*
 * Home screen: a grid shows every CameraEunm constant, and tapping an item asks for camera
 * permission; once it is granted, that constant's activity opens with the constant passed as the
 * "cameraEunm" extra. The history, take-photo and setting buttons are bound by the generated view
 * binder and all go through onViewClicked. The title bar's menu button opens SystemActivity, the
 * same screen as the setting button.
 */
package com.brabevel.magicapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import com.brabevel.magicapplication.Camera.CameraAllActivity;
import com.brabevel.magicapplication.Enum.CameraEunm;
import com.brabevel.magicapplication.R;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class HomeActivity extends BaseActivity {

    @Bind(R.id.id_gridview)
    GridView mIdGridview;

    @Bind(R.id.id_history)
    LinearLayout mIdHistory;
    @Bind(R.id.id_setting)
    LinearLayout mIdSetting;
    @Bind(R.id.id_take_photo)
    ImageView mIdTakePhoto;
    /**
     * Reused for every navigation, so it only holds the last intent started.
     */
    private Intent mIntent;
    @Bind(R.id.id_title_home)
    TitleBarView mIdTitleHome;

    /**
     * Filled in setGridView before the adapter is set, because getCount and getView read it.
     */
    private CameraEunm[] mCameraEunms;
    private static final String TAG = "HomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must come before setGridView and the title listener, which use mIdGridview and
        // mIdTitleHome.
        ButterKnife.bind(this);
        setGridView();

        mIdTitleHome.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View v) {
                mIntent = new Intent(HomeActivity.this, SystemActivity.class);
                startActivity(mIntent);
            }

            @Override
            public void onBackClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setGridView() {
        mCameraEunms = CameraEunm.values();
        mIdGridview.setAdapter(new MyAdapter());
    }


    @OnClick({R.id.id_history, R.id.id_take_photo, R.id.id_setting})
    public void onViewClicked(View view) {
        // Only the three IDs in the annotation are routed here; any other ID falls through with no
        // action.
        switch (view.getId()) {

            case R.id.id_history:
                mIntent = new Intent(HomeActivity.this, HistoryActivity.class);
                startActivity(mIntent);
                break;
            case R.id.id_take_photo:
                // CameraAllActivity opens only when camera permission is granted; a refusal on
                // this path shows no message, unlike the grid items.
                YYPerUtils.camera(new OnPerListener() {
                    @Override
                    public void result(boolean b, String s) {
                        if (b) {
                            mIntent = new Intent(HomeActivity.this, CameraAllActivity.class);
                            startActivity(mIntent);
                        }


                    }
                });

                break;
            case R.id.id_setting:
                mIntent = new Intent(HomeActivity.this, SystemActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "requestCode999:" + requestCode + ":" + resultCode);

        if (resultCode == RESULT_CANCELED) {
            return;
        }

    }

    /**
     * getItem and getItemId return null and 0, so each grid cell is built from its position alone.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCameraEunms.length;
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
            // The recycled view argument is not reused; each call inflates a new item_camera
            // layout and sets its listener.
            View inflate = View.inflate(HomeActivity.this, R.layout.item_camera, null);
            // Final so the callbacks below can capture it; position 0, for example, maps to the
            // first declared CameraEunm constant.
            final CameraEunm cameraEunm = mCameraEunms[i];
            ImageView ocrImage = inflate.findViewById(R.id.id_item_ocr);
            TextView name = inflate.findViewById(R.id.id_item_name);
            TextView detail = inflate.findViewById(R.id.id_item_detail);
            name.setText(cameraEunm.getName());
            ocrImage.setImageResource(cameraEunm.getImg());
            detail.setText(cameraEunm.getDetail());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    YYPerUtils.camera(new OnPerListener() {
                        @Override
                        public void result(boolean b, String s) {
                            if (b) {
                                Class<?> cls = cameraEunm.getCls();
                                Intent intent = new Intent(HomeActivity.this, cls);
                                // Unless CameraEunm overrides toString, this passes the constant's
                                // name, which the receiving activity can turn back into the
                                // constant with valueOf.
                                intent.putExtra("cameraEunm", cameraEunm.toString());
                                startActivity(intent);
                            } else {
                                // On refusal, an error toast asks the user to allow the camera.
                                YYSDK.toast(YYSDK.YToastEnum.err, "请先同意相机权 限！");
                            }

                        }
                    });


                }
            });
            return inflate;
        }
    }
}
