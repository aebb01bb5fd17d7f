/*
 * Displays recognized text passed in the launching intent as the "result" extra and lets the user
 * copy or clear it. The title bar's back button closes the screen. Its menu button opens a popup
 * whose two entries map by position to copy and clear.
 */
package com.brabevel.magicapplication.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.magicapplication.R;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class OcrActivity extends BaseActivity {
	private static final String TAG = "OcrActivity";
	@Bind(R.id.id_ocr_title)
	TitleBarView mIdTitleBar;
	@Bind(R.id.id_ocr_result)
	TextView mIdOcrResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ocrcamera);
		ButterKnife.bind(this);
		mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
			@Override
			public void onBackClick(View v) {
				finish();
			}

			@Override
			public void onMenuClick(View v) {
				popup(v);
			}

			@Override
			public void onTitleClick(View view) {

			}
		});
		Intent i = getIntent();
		// getStringExtra returns null when the extra is absent, and setText then shows empty text.
		String result = i.getStringExtra("result");
		mIdOcrResult.setText(result);
	}

	private void popup(View view) {
		String[] menuStr = {"复制", "清空"};
		int[] rclIcons = {R.drawable.copy, R.drawable.empty};
		YYSDK.getInstance().showPopup(this, menuStr, rclIcons, view, new OnSelectListener() {
			@Override
			public void onSelect(int position, String text) {
				// Positions follow the order of menuStr: 0 is the first entry and copies, 1 clears
				// the text. Reordering the array needs the same change here.
				switch (position) {
					case 0:
						copy();
						break;
					case 1:
						mIdOcrResult.setText("");
						break;
				}
			}
		});

	}

	private void copy() {
		String content=mIdOcrResult.getText().toString();
		// Empty text skips both the clipboard write and the toast, so copying after a clear does
		// nothing.
		if (!TextUtils.isEmpty(content)){
			ClipboardManager manager = (ClipboardManager) OcrActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData textData = ClipData.newPlainText("Label", content);
			manager.setPrimaryClip(textData);
			Toast.makeText(this,"复制成功",Toast.LENGTH_SHORT).show();
		}
	}
}
