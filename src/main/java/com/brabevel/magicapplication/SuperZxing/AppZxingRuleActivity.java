/*
 * Lets the user view and edit the keyword list of each stored scan rule. onCreate wires the back
 * button and calls showListView, which reloads every ZxingBean from ZxingBeanSqlUtil into mList
 * and attaches a fresh adapter. Tapping a row opens showEdit, whose save button rebuilds the
 * rule's RegexBean list from the typed text, stores the bean through ZxingBeanSqlUtil and calls
 * showListView again, so the rows show what was stored.
 */
package com.brabevel.magicapplication.SuperZxing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.magicapplication.Activity.BaseActivity;
import com.brabevel.magicapplication.Bean.SQL.RegexBean;
import com.brabevel.magicapplication.Bean.SQL.ZxingBean;
import com.brabevel.magicapplication.Bean.SQL.ZxingBeanSqlUtil;
import com.brabevel.magicapplication.R;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan rule settings: lists the stored rules with their keywords. Tapping one lets the user edit
 * its keywords (separated by commas or spaces), which are saved to the database; back on the scan
 * page, matching uses the new keywords right away.
 */
public class AppZxingRuleActivity extends BaseActivity {

    private ListView mIdListview;
    /**
     * Rows shown by MyAdapter; the list is replaced as a whole on every showListView call.
     */
    private List<ZxingBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_zxing_rule);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showListView();
    }

    private void showListView() {
        // Reading back from the database after a save makes the list show the stored state rather
        // than only the edited bean.
        mList = ZxingBeanSqlUtil.getInstance().searchAll();
        mIdListview.setAdapter(new MyAdapter());
    }

    /**
     * Joins the keywords of the rule's RegexBeans with commas: keywords www and http give
     * "www,http". A null or empty action list gives an empty string.
     */
    private static String joinKeywords(ZxingBean bean) {
        List<String> words = new ArrayList<>();
        if (bean.getActionList() != null) {
            for (RegexBean regexBean : bean.getActionList()) {
                words.add(regexBean.getKeyword());
            }
        }
        return TextUtils.join(",", words);
    }

    private void showEdit(final ZxingBean bean) {
        final EditText editText = new EditText(this);
        editText.setText(joinKeywords(bean));
        editText.setHint("多个关键词用逗号分隔");
        new AlertDialog.Builder(this)
                .setTitle(bean.getActionName())
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<RegexBean> list = new ArrayList<>();
                        // Splits on runs of ASCII commas, full-width commas or whitespace: "a,
                        // b，c" gives a, b and c. A leading separator yields an empty first piece,
                        // which the check below drops, so blank input saves an empty list.
                        for (String word : editText.getText().toString().split("[,，\\s]+")) {
                            if (!TextUtils.isEmpty(word)) {
                                list.add(new RegexBean(word, true));
                            }
                        }
                        // The new list replaces all former keywords of the rule; nothing from the
                        // old list is kept.
                        bean.setActionList(list);
                        ZxingBeanSqlUtil.getInstance().add(bean);
                        ToastUtil.success("规则已保存");
                        showListView();
                    }
                })
                .show();
    }

    private class MyAdapter extends BaseAdapter {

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
            // A new row view is inflated on every call and the passed-in view is not reused, so
            // each row is built from the current bean.
            View inflate = View.inflate(AppZxingRuleActivity.this, R.layout.item_zxing_rule_edit, null);
            final ZxingBean bean = mList.get(i);
            ImageView img = inflate.findViewById(R.id.id_img);
            TextView name = inflate.findViewById(R.id.id_name);
            TextView detail = inflate.findViewById(R.id.id_detail);
            // actionImg holds the icon's resource id as a string of digits.
            img.setImageResource(Integer.valueOf(bean.getActionImg()));
            name.setText(bean.getActionName());
            String keywords = joinKeywords(bean);
            // An empty keyword string shows the label with 无 rather than a bare colon.
            detail.setText(TextUtils.isEmpty(keywords) ? "关键词：无" : "关键词：" + keywords);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEdit(bean);
                }
            });
            return inflate;
        }
    }
}
