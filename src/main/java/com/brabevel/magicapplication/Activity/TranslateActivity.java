/*
 * Lets the user type text, pick source and target language codes from popup menus, and send the
 * text to the Baidu translation HTTP API, showing the joined translations in a result view. Views
 * are bound in onCreate, and all button clicks funnel into onViewClicked, which dispatches by view
 * id to copying, clearing, the two menu builders or translate. The source and target fields are
 * shared state written by the menu listeners and read when a translation is requested. Requests
 * are signed with an MD5 digest from getMD5String and answered asynchronously through a string
 * callback that parses JSON with Gson.
 */
package com.brabevel.magicapplication.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.SQL.TranslateBean;
import com.brabevel.magicapplication.Util.DataUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class TranslateActivity extends AppCompatActivity {

    private static final String TAG = "TranslateActivity";
    /**
     * Language codes sent as the API's from and to parameters; they start as English to Chinese
     * and change only through the popup menus.
     */
    private String source = "en";
    private String target = "zh";

    @Bind(R.id.id_translate_fin)
    ImageView mIdTranslateFin;
    @Bind(R.id.id_translate_copy)
    Button mIdTranslateCopy;
    @Bind(R.id.id_translate_empty)
    Button mIdTranslateEmpty;
    @Bind(R.id.id_translate_content)
    EditText mIdTranslateContent;
    @Bind(R.id.id_translate_source)
    Button mIdTranslateSource;
    @Bind(R.id.id_translate_target)
    Button mIdTranslateTarget;
    @Bind(R.id.id_translates)
    Button mIdTranslates;
    @Bind(R.id.id_translate_result)
    TextView mIdTranslateResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        // Binding has to follow setContentView because the views are found in the inflated
        // hierarchy; any field access before this point would hit null.
        ButterKnife.bind(this);

        // Pre-fills the input with whatever text the static DataUtil.translate holds when the
        // screen opens.
        String translate_check = DataUtil.translate;
        mIdTranslateContent.setText(translate_check);
    }

    /**
     * Copies the displayed translation to the system clipboard as plain text and confirms with a
     * toast.
     */
    private void poenCopy() {
        String content = mIdTranslateResult.getText().toString();
        // An empty result does nothing, so no empty clip is placed and no toast appears.
        if (!TextUtils.isEmpty(content)) {
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData mClipData = ClipData.newPlainText("Label", content);

            clip.setPrimaryClip(mClipData);

            Toast.makeText(TranslateActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The id list here must match the ids given listeners in bind; a view absent from the switch
     * below would be clicked with no effect.
     */
    @OnClick({R.id.id_translate_fin, R.id.id_translate_copy, R.id.id_translate_empty, R.id.id_translate_source, R.id.id_translate_target, R.id.id_translates, R.id.id_translate_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_translate_fin:
                finish();
                break;
            case R.id.id_translate_copy:
                poenCopy();
                break;
            case R.id.id_translate_empty:
                // Clears both the input and the previous result so a stale translation is not left
                // beside new text.
                try {
                    mIdTranslateContent.setText("");
                    mIdTranslateResult.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.id_translate_source:
                sourceMore();
                break;
            case R.id.id_translate_target:
                targetMore();
                break;
            case R.id.id_translates:
                // The text is read at click time, so edits made after a previous translation are
                // included; empty input shows a toast and sends no request.
                String content = mIdTranslateContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请输入要翻译的内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    if (source == null) {
                        Toast.makeText(this, "请选择源语言", Toast.LENGTH_SHORT).show();
                    } else if (target == null) {
                        Toast.makeText(this, "请选择目标语言", Toast.LENGTH_SHORT).show();

                    } else {
                        translate(content, source, target);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds a popup anchored to the target button from the target_more menu; choosing an item
     * updates both the button label and the target code used by the next translate call.
     */
    private void targetMore() {
        PopupMenu popup = new PopupMenu(TranslateActivity.this, mIdTranslateTarget);
        //获取布局
        MenuInflater inflater = popup.getMenuInflater();
        //填充布局
        inflater.inflate(R.menu.target_more, popup.getMenu());
        //监听器
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_target_english:
                        mIdTranslateTarget.setText("英文");
                        target = "en";
                        break;
                    case R.id.id_target_chinese:
                        mIdTranslateTarget.setText("中文");
                        target = "zh";
                        break;
                    case R.id.id_target_japanese:
                        mIdTranslateTarget.setText("日语");
                        target = "jp";
                        break;
                    case R.id.id_target_korean:
                        mIdTranslateTarget.setText("韩语");
                        target = "kor";
                        break;
                    case R.id.id_target_french:
                        mIdTranslateTarget.setText("法语");
                        target = "fra";
                        break;
                    // Unrecognised items leave the current target unchanged, show the item title
                    // and return false so the click counts as unhandled.
                    default:
                        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
                        return false;
                }
                return true;
            }
        });
        //popup消失监听
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
        //显示
        popup.show();
    }

    /**
     * Mirrors targetMore for the source language, using source_more and writing the source field
     * and the source button label.
     */
    private void sourceMore() {
        PopupMenu popup = new PopupMenu(TranslateActivity.this, mIdTranslateSource);
        //获取布局
        MenuInflater inflater = popup.getMenuInflater();
        //填充布局
        inflater.inflate(R.menu.source_more, popup.getMenu());
        //监听器
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_source_english:
                        mIdTranslateSource.setText("英文");
                        source = "en";
                        break;
                    case R.id.id_source_chinese:
                        mIdTranslateSource.setText("中文");
                        source = "zh";
                        break;
                    case R.id.id_source_japanese:
                        mIdTranslateSource.setText("日语");
                        source = "jp";
                        break;
                    case R.id.id_source_korean:
                        mIdTranslateSource.setText("韩语");
                        source = "kor";
                        break;
                    case R.id.id_source_french:
                        mIdTranslateSource.setText("法语");
                        source = "fra";
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
                        return false;
                }
                return true;
            }
        });
        //popup消失监听
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
        //显示
        popup.show();
    }

    /**
     * Sends one POST per call and returns at once; the result view is updated later only if the
     * callback receives a parsable response with translations.
     */
    private void translate(String content, String from, String to) {
        Log.d(TAG, "源语言" + from);
        Log.d(TAG, "目标语言" + to);
        String appid = "YOUR_BAIDU_APP_ID";
        String secretKey = "YOUR_BAIDU_SECRET_KEY";
        // The salt is sent as a parameter and is also part of the signed string, so the value used
        // in both places must stay identical.
        String salt = "1435660288";
        // request signature: MD5 of appid + query + salt + key
        String sign = getMD5String(appid + content + salt + secretKey);

        OkHttpUtils.post()
                .url("http://api.fanyi.baidu.com/api/trans/vip/translate")
                .addParams("q", content)
                .addParams("from", from)
                .addParams("to", to)
                .addParams("appid", appid)
                .addParams("salt", salt)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.d(TAG, "开始执行：请求错误：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "开始执行：结果为" + response);
                        try {
                            // The response is parsed into TranslateBean; a malformed body throws
                            // JsonSyntaxException, which is caught below and leaves the view
                            // untouched.
                            TranslateBean translateBean = new Gson().fromJson(response, TranslateBean.class);
                            List<TranslateBean.TransResultBean> trans_result = translateBean.getTrans_result();
                            String mContent = "";
                            // A null or empty trans_result list, for instance when the JSON lacks
                            // that field, skips the update; otherwise each dst is followed by a
                            // newline, so results "a" and "b" display as "a\nb\n".
                            if (trans_result != null && trans_result.size() > 0) {
                                for (TranslateBean.TransResultBean transResultBean : trans_result) {
                                    mContent += transResultBean.getDst() + "\n";
                                }
                                mIdTranslateResult.setText(mContent);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns the MD5 of the string's bytes in the platform default charset as lowercase hex, or
     * null if digesting throws.
     */
    public static String getMD5String(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            // Signum 1 makes the 16-byte digest read as a positive number, so no minus sign can
            // appear in the hex.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // Zero-padding to 32 digits keeps leading zero bytes; a digest beginning 0x0a prints
            // as "0a..." rather than losing the leading zero and becoming 31 characters.
            return String.format("%032x", bigInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
