/*
 * Settings screen with three switches stored as booleans under keys "1", "2" and "3" in the
 * "apdmin" SharedPreferences file. onResume loads them into the checkboxes each time the screen is
 * shown, and onViewClicked writes the new state back when a box is tapped. The watermark key is
 * stored inverted: true means the box is unchecked. A watermark tap also sets the static
 * DataUtil.watermark flag to the stored value. Keys never written read as true, so definition and
 * artwork start checked and watermark starts unchecked.
 */
package com.brabevel.magicapplication.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.DataUtil;

import java.io.File;

public class SetActivity extends BaseActivity {
    @Bind(R.id.id_set_fin)
    ImageView mIdSetFin;
    @Bind(R.id.id_set_definition)
    CheckBox mIdSetDefinition;
    @Bind(R.id.id_set_watermark)
    CheckBox mIdSetWatermark;
    @Bind(R.id.id_set_artwork)
    CheckBox mIdSetArtwork;
    @Bind(R.id.id_set_path)
    LinearLayout mIdSetPath;
    /**
     * These strings are preference keys, not values; getdyp and setdyp must use the same strings
     * wherever these settings are read.
     */
    private String definition = "1";
    private String watermark = "2";
    private String artwork_master = "3";
    private boolean watermarkOff=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);


    }

    @OnClick({R.id.id_set_fin, R.id.id_set_definition, R.id.id_set_artwork, R.id.id_set_watermark, R.id.id_set_path})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_set_fin:
                finish();
                break;
            case R.id.id_set_definition:
                // isChecked already reflects the toggle from this click, so the stored value is
                // the box's new state.
                if (mIdSetDefinition.isChecked()) {
                    setdyp(SetActivity.this, definition, true);
                    Log.d("SetActivity", "点击1" + mIdSetDefinition.isChecked());
                    Toast.makeText(SetActivity.this, "高清拍照开启", Toast.LENGTH_SHORT).show();
                } else {
                    setdyp(SetActivity.this, definition, false);
                    Log.d("SetActivity", "点击2" + mIdSetDefinition.isChecked());
                    Toast.makeText(SetActivity.this, "高清拍照关闭", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.id_set_artwork:
                if (mIdSetArtwork.isChecked()) {
                    setdyp(SetActivity.this, artwork_master, true);
                    Log.d("SetActivity", "点击1" + mIdSetDefinition.isChecked());
                    Toast.makeText(SetActivity.this, "保存原图开启", Toast.LENGTH_SHORT).show();
                } else {
                    setdyp(SetActivity.this, artwork_master, false);
                    Log.d("SetActivity", "点击2" + mIdSetDefinition.isChecked());
                    Toast.makeText(SetActivity.this, "保存原图关闭", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.id_set_watermark:
                // The mapping is inverted: checking the box stores false under "2" and sets
                // DataUtil.watermark to false, while unchecking stores true for both.
                if (mIdSetWatermark.isChecked()) {
                    setdyp(SetActivity.this, watermark, false);
                    Log.d("SetActivity", "点击1" + mIdSetDefinition.isChecked());
                    Toast.makeText(SetActivity.this, "水印开启", Toast.LENGTH_SHORT).show();
                    watermarkOff=false;
                    DataUtil.watermark=false;
                } else {
                    setdyp(SetActivity.this, watermark, true);
                    Log.d("SetActivity", "点击2" + mIdSetDefinition.isChecked());
                    Toast.makeText(SetActivity.this, "水印关闭", Toast.LENGTH_SHORT).show();
                    watermarkOff=true;
                    DataUtil.watermark=true;
                }
                break;
            case R.id.id_set_path:
                // The path is built from getExternalStorageDirectory plus "/photograph" and only
                // shown in a toast; nothing is created or checked.
                Toast.makeText(SetActivity.this, "图片保存路径为:" + new File(Environment.getExternalStorageDirectory()+"/photograph"), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public static void setdyp(Context context, String key, boolean value) {//写入偏好设置
        // commit writes synchronously and returns whether it succeeded, and that result is ignored
        // here.
        context.getSharedPreferences("apdmin", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getdyp(Context context, String key) {
        // The default of true applies to any key never written; on first launch all three read
        // true.
        return context.getSharedPreferences("apdmin", Context.MODE_PRIVATE).getBoolean(key, true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reading in onResume rather than onCreate refreshes the boxes each time the screen comes
        // back to the front.
        boolean storedDefinition = getdyp(SetActivity.this, definition);
        boolean storedWatermark = getdyp(SetActivity.this, watermark);
        boolean storedArtwork = getdyp(SetActivity.this, artwork_master);

        if (storedDefinition) {
            mIdSetDefinition.setChecked(true);
        } else {
            mIdSetDefinition.setChecked(false);
        }
        // The watermark box shows the opposite of the stored value, matching the inverted write in
        // onViewClicked.
        if (storedWatermark) {
            mIdSetWatermark.setChecked(false);
        } else {
            mIdSetWatermark.setChecked(true);
        }
        if (storedArtwork) {
            mIdSetArtwork.setChecked(true);
        } else {
            mIdSetArtwork.setChecked(false);
        }
    }


}
