/*
 * Screen where the user sets the values shown in a watermark: a date format, a place and a text
 * detail, stored through DataUtil under the keys "format", "place" and "particulars". onCreate
 * inflates the layout, binds the views and calls initView, which loads the stored values into the
 * rows and attaches the click handlers. The place and detail rows open a text-input dialog
 * (showEdit); its confirm step saves the input and calls initView again to refresh the rows. The
 * format row opens a four-choice dialog (showDialog) filled by gainTime, and a pick saves that
 * text and updates its row directly.
 */
package com.brabevel.magicapplication.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.DataUtil;
import com.brabevel.magicapplication.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * 创建水印图片界面
 */
public class WatermarkAcitvity extends BaseActivity{
    @Bind(R.id.id_title_bar_watermark)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_name_watermark_view01)
    MyNameDetailView mIdNameWatermarkView01;
    @Bind(R.id.id_name_watermark_view02)
    MyNameDetailView mIdNameWatermarkView02;
    @Bind(R.id.id_name_watermark_view03)
    MyNameDetailView mIdNameWatermarkView03;
    @Bind(R.id.id_name_watermark_view04)
    MyNameDetailView mIdNameWatermarkView04;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark);
        // This must come after setContentView, because the binder looks up the @Bind ids in the
        // inflated layout and fails on a missing one. initView in turn needs the fields that this
        // call fills.
        ButterKnife.bind(this);
        initView();
        // The title bar's menu icon, which shows an ad when tapped, is hidden when ADSDK.mIsGDT is
        // true and shown otherwise.
        if (ADSDK.mIsGDT) {
            mIdTitleBar.showIvMenu(false);
        } else {
            mIdTitleBar.showIvMenu(true);
        }
    }

    /**
     * Loads each stored value into its row and registers the row's click listener. showEdit calls
     * it again after a save so that every row reloads from storage.
     */
    private void initView() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // The callback does nothing with isSuccess, so the screen's state is the same
                // whether or not the ad shows.
                ADSDK.getInstance().showAD(WatermarkAcitvity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isSuccess) {
                    }
                });
            }
        });

        // This row shows whatever string is stored under "format", which is the key that
        // showDialog writes to.
        mIdNameWatermarkView01.setDetail(DataUtil.getStringData(WatermarkAcitvity.this,"format"));
        mIdNameWatermarkView01.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                showDialog();
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        // "place" here must match the identification passed to showEdit below, because that one
        // string is both the switch case and the storage key.
        mIdNameWatermarkView02.setDetail(DataUtil.getStringData(WatermarkAcitvity.this,"place"));
        mIdNameWatermarkView02.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                showEdit("地点","请输入地点","place");
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        mIdNameWatermarkView03.setDetail(DataUtil.getStringData(WatermarkAcitvity.this,"particulars"));
        mIdNameWatermarkView03.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                showEdit("文字详情","请输入内容","particulars");
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });
    }

    /**
     * 地点 和 详情
     */
    private void showEdit(String title, String hint, final String identification) {
        // identification is read inside the anonymous listener, so it is declared final. The
        // listener runs only when the user confirms the input.
        YYSDK.getInstance().showEdit(this, title, hint, "", new OnInputConfirmListener() {
            @Override
            public void onConfirm(String data) {
                // Only "place" and "particulars" are saved; any other identification skips the
                // save but still reaches initView. A null identification would throw
                // NullPointerException at this string switch. setStringData takes the value before
                // the key, in the reverse order from getStringData's key argument.
                switch (identification){
                    case "place":
                        DataUtil.setStringData(WatermarkAcitvity.this,data,identification);
                        // After each save, DataUtil's first-version flag is set to true.
                        DataUtil.setFirstVersionData(WatermarkAcitvity.this,true);
                        break;
                    case "particulars":
                        DataUtil.setStringData(WatermarkAcitvity.this,data,identification);
                        DataUtil.setFirstVersionData(WatermarkAcitvity.this,true);
                        break;
                }
                // Re-running initView reloads every row from storage, which is how the value just
                // saved appears in its row.
                initView();
            }
        });
    }

    /**
     * 显示日期格式
     */
    private void showDialog() {
        // The callback receives the dialog and the view inflated from custom_middle_popup. The
        // four TextViews are declared final so that the click listeners below can capture them.
        YYSDK.getInstance().showDefine(this, true, true, R.layout.custom_middle_popup, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                final TextView one = (TextView) view.findViewById(R.id.id_day_one);
                final TextView two = (TextView) view.findViewById(R.id.id_day_two);
                final TextView three = (TextView) view.findViewById(R.id.id_day_three);
                final TextView four = (TextView) view.findViewById(R.id.id_day_four);
                // The options are filled before the listeners are attached, and each listener
                // reads its view's current text. The stored format is therefore the exact string
                // that gainTime placed there when the dialog opened.
                gainTime(one,two,three,four);

                one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the chosen text, shows it and dismisses the dialog. Unlike
                        // showEdit, this updates only row 01 rather than calling initView.
                        DataUtil.setStringData(WatermarkAcitvity.this,one.getText().toString(),"format");
                        mIdNameWatermarkView01.setDetail(one.getText().toString());
                        xDialog.dismiss();
                    }
                });
                two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataUtil.setStringData(WatermarkAcitvity.this,two.getText().toString(),"format");
                        mIdNameWatermarkView01.setDetail(two.getText().toString());
                        xDialog.dismiss();
                    }
                });
                three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataUtil.setStringData(WatermarkAcitvity.this,three.getText().toString(),"format");
                        mIdNameWatermarkView01.setDetail(three.getText().toString());
                        xDialog.dismiss();
                    }
                });
                four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataUtil.setStringData(WatermarkAcitvity.this,four.getText().toString(),"format");
                        mIdNameWatermarkView01.setDetail(four.getText().toString());
                        xDialog.dismiss();
                    }
                });

            }
        });
    }

    /**
     * Fills the four option views in order from the four TimeUtils format methods; whatever text
     * those methods return is what a tap saves.
     */
    private void gainTime(TextView one, TextView two, TextView three, TextView four) {
        one.setText(TimeUtils.getTimeformatone());
        two.setText(TimeUtils.getTimeformattwo());
        three.setText(TimeUtils.getTimeformatthree());
        four.setText(TimeUtils.getTimeformatfour());
    }
}
