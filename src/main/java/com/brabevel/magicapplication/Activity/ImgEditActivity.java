/*
 * Shows one saved image full screen with a row of share, edit and delete actions for its history
 * record. A caller goes through jump, which stores the record id and image path in static fields
 * before starting the activity. onCreate decodes that path into the zoomable view, and
 * showGridView builds the action grid. Share sends the file through a chooser, edit hands the path
 * to SmartCropperActivity, and delete asks for confirmation, removes the record by that id and
 * closes the screen.
 */
package com.brabevel.magicapplication.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brabevel.imgsdklibrary.widget.photoview.PhotoView;
import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.SQL.HistoryBean;
import com.brabevel.magicapplication.SQL.HistoryBeanSqlUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImgEditActivity extends BaseActivity {
	@Bind(R.id.id_photo_view)
	PhotoView mIdPhotoView;
	@Bind(R.id.id_gridview)
	GridView mIdGridview;
	@Bind(R.id.id_back)
	ImageView mIdBack;

	private Intent mIntent;
	private HistoryBean mHistoryBean;
	/**
	 * These are static so jump can hand values to the instance that Android creates later; they
	 * are not put in the intent, and a second jump before onCreate overwrites both.
	 */
	private static String mHistoryID, mImgPath;
	private CommonAdapter<MenuEnum> mCommonAdapter;

	public static void jump(Context context, String historyID, final String imgPath) {
		mImgPath = imgPath;
		mHistoryID = historyID;
		Intent intent = new Intent(context, ImgEditActivity.class);
		// Starting an activity from the application object rather than an activity needs
		// FLAG_ACTIVITY_NEW_TASK, because there is no existing task to start it in.
		if (context instanceof MyApp) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title removal and full-screen flags are set before setContentView, as window
		// features must be requested before content is added.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_img_edit);
		ButterKnife.bind(this);
		mIdPhotoView.setEnabled(true);
		// decodeFile returns null when the path can't be decoded, and the view then shows no
		// image.
		mIdPhotoView.setImageBitmap(BitmapFactory.decodeFile(mImgPath));
		showGridView();
	}

	private void showGridView() {
		mHistoryBean = HistoryBeanSqlUtil.getInstance().searchByID(mHistoryID);
		final List<MenuEnum> list = new ArrayList<>();
		list.add(MenuEnum.share);
		list.add(MenuEnum.edit);
		list.add(MenuEnum.delete);
		// The grid has one column per action, so the three items fill a single row; adding an
		// entry to the list widens the row to match.
		mIdGridview.setNumColumns(list.size());
		mCommonAdapter = new CommonAdapter<MenuEnum>(this, R.layout.item_img, list) {
			@Override
			protected void convert(ViewHolder holder, final MenuEnum menuEnum, int i) {
				ImageView img = holder.getView(R.id.id_img);
				TextView tvName = holder.getView(R.id.id_name);
				LinearLayout press = holder.getView(R.id.id_press);
				// convert runs for each item as it is shown; Glide loads the enum's drawable
				// resource id into the icon.
				Glide.with(ImgEditActivity.this).load(menuEnum.getImg()).into(img);
				tvName.setText(menuEnum.getName());
				// A new listener is set on every convert, replacing the one from a recycled row,
				// so a click always acts on the menuEnum currently shown.
				press.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (menuEnum) {
							case share:
								shareFile(ImgEditActivity.this, mImgPath);
								break;
							case edit:
								SmartCropperActivity.crop(ImgEditActivity.this, mImgPath);
								break;
							case delete:
								YYSDK.getInstance().showSure(ImgEditActivity.this, "温馨提示",
										"删除后，将无法恢复，您确定要删除吗？", "取消", "确定",
										true, true, new OnConfirmListener() {
											@Override
											public void onConfirm() {
												// The delete uses the static id, so it removes
												// whichever record the last jump named; finish then
												// closes the screen, and the image file at mImgPath
												// is not touched here.
												HistoryBeanSqlUtil.getInstance().delByID(mHistoryID);
												finish();
											}
										}, new OnCancelListener() {
											@Override
											public void onCancel() {

											}
										});
								break;
						}
					}
				});
			}
		};
		mIdGridview.setAdapter(mCommonAdapter);
	}

	@OnClick(R.id.id_back)
	public void onViewClicked() {
		finish();
	}

	/**
	 * Puts content on the system clipboard as plain text under the label "Label". Any exception is
	 * printed and swallowed, so the caller gets no failure signal.
	 */
	public void setCopyText(Context context, String content) {
		try {
			ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData textData = ClipData.newPlainText("Label", content);
			manager.setPrimaryClip(textData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareFile(Context context, String path) {
		// A null or empty path shows an error toast and returns without starting any activity.
		if (TextUtils.isEmpty(path)) {
			YYSDK.toast(YYSDK.YToastEnum.err, "分享失败！");
			return;
		}
		Uri shareFileUri = Uri.fromFile(new File(path));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			shareFileUri = FileProvider.getUriForFile(context,
					context.getPackageName() + ".fileprovider", new File(path));
		}
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
		if (path.endsWith("png") || path.endsWith("jpg")) {
			shareIntent.setType("image/*");
		} else {
			shareIntent.setType("*/*");
		}
		// createChooser wraps the intent in a new one, so the NEW_TASK flag on the inner intent
		// doesn't carry over; isContextApp records that it must be added again to the chooser.
		boolean isContextApp = false;
		if (context instanceof MyApp) {
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			isContextApp = true;
		}
		shareIntent = Intent.createChooser(shareIntent, "分享到");
		if (isContextApp) {
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(shareIntent);
	}

	/**
	 * Each action carries the label and drawable id shown in the grid; the order of the list in
	 * showGridView, not the declaration order here, sets the grid order.
	 */
	public enum MenuEnum {
		share("分享图片", R.drawable.edit_share),
		edit("重新编辑", R.drawable.edit),
		delete("删除记录", R.drawable.delete);

		private String name;
		private int img;

		MenuEnum(String name, int img) {
			this.name = name;
			this.img = img;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getImg() {
			return img;
		}

		public void setImg(int img) {
			this.img = img;
		}
	}

}
