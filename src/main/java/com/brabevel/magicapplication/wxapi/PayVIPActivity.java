/*
 * onCreate builds one radio button per row of LEVELS and wires two pay buttons that send the
 * chosen row to HttpUtilXYPro. onResume refreshes the status text from stored VIP state, once
 * right away and again after a server user query. The WeChat call takes no callback here, while an
 * Alipay success opens the returned address in WebViewActivity. The status line only reads what
 * YYPaySDK has stored.
 */
package com.brabevel.magicapplication.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.AD.OnBasicListener;
import com.brabevel.magicapplication.Activity.BaseActivity;
import com.brabevel.magicapplication.Activity.WebViewActivity;
import com.brabevel.magicapplication.R;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * Membership purchase: after a level is chosen, places the order through WeChat Pay or Alipay. The
 * membership state is taken only from the server's query result.
 */
public class PayVIPActivity extends BaseActivity {

    /**
     * 等级、价格、说明
     */
    private static final String[][] LEVELS = {
            {"1", "9.9", "月度会员"},
            {"2", "39.9", "年度会员"},
            {"3", "69.9", "永久会员"},
    };

    private TitleBarView mIdTitleBar;
    private TextView mIdPayState;
    private RadioGroup mIdPayLevels;
    private Button mIdPayWx;
    private Button mIdPayZfb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdPayState = (TextView) findViewById(R.id.id_pay_state);
        mIdPayLevels = (RadioGroup) findViewById(R.id.id_pay_levels);
        mIdPayWx = (Button) findViewById(R.id.id_pay_wx);
        mIdPayZfb = (Button) findViewById(R.id.id_pay_zfb);
        mIdTitleBar.setTitle("开通会员");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
        for (int i = 0; i < LEVELS.length; i++) {
            RadioButton button = new RadioButton(this);
            // Generated ids let RadioGroup.check select a button. The tag keeps the row index, so
            // getLevel can map the checked button back to LEVELS.
            button.setId(View.generateViewId());
            button.setText(LEVELS[i][2] + "  ￥" + LEVELS[i][1]);
            button.setTag(i);
            mIdPayLevels.addView(button);
            // The first row is checked by default, so a pay button always has a level to send.
            if (i == 0) {
                mIdPayLevels.check(button.getId());
            }
        }
        mIdPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] level = getLevel();
                ToastUtil.success("正在发起微信支付……");
                // The row values go in order: level number, price text and label. For example, the
                // second row sends "2", "39.9" and its label.
                HttpUtilXYPro.getInstance().wxPay(level[0], level[1], level[2]);
            }
        });
        mIdPayZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] level = getLevel();
                HttpUtilXYPro.getInstance().zfbPay(level[0], level[1], level[2], new OnBasicListener() {
                    @Override
                    public void result(boolean success, String url) {
                        if (success) {
                            // The web view gets its title and address through the "title" and
                            // "url" extras.
                            Intent intent = new Intent(PayVIPActivity.this, WebViewActivity.class);
                            intent.putExtra("title", "支付宝支付");
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks the server for the membership state each time this page resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Showing stored state first fills the text at once. The call after the query shows
        // whatever the query left stored, whether or not it succeeded.
        showState();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean success, String message) {
                showState();
            }
        }, null);
    }

    private String[] getLevel() {
        View checked = mIdPayLevels.findViewById(mIdPayLevels.getCheckedRadioButtonId());
        // With no checked button, getCheckedRadioButtonId gives -1, findViewById then gives null,
        // and row 0 is used. Otherwise the Integer tag set in onCreate picks the row.
        int index = checked == null ? 0 : (Integer) checked.getTag();
        return LEVELS[index];
    }

    private void showState() {
        if (YYPaySDK.getVip(MyApp.getContext())) {
            String offTime = YYPaySDK.getOffTime(MyApp.getContext());
            // An expiry text starting with "21" shows the permanent-member label instead of a
            // date. getOffTime returns an empty string, not null, when nothing is stored, so
            // startsWith always has a string to test.
            mIdPayState.setText("当前状态：会员，到期时间：" + (offTime.startsWith("21") ? "永久会员" : offTime));
        } else {
            mIdPayState.setText("当前状态：普通用户");
        }
    }
}
