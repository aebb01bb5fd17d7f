// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary), written from its callers in this app.
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/**
 * Entry of the view library: toasts, dialogs, menus, the big picture viewer, the sharing lists and the signature check.
 */
public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();

    public enum YToastEnum {
        success, err, warn, info
    }

    public static YYSDK getInstance() {
        return ourInstance;
    }

    private YYSDK() {
    }

    public static void toast(YToastEnum type, String msg) {
        ToastUtil.show(msg);
    }

    /**
     * True only when a signing certificate of the installed package has the SHA-256 digest the enum holds.
     */
    public boolean isRightSign(SignEnum signEnum) {
        Context app = ToastUtil.appContext();
        if (app == null) {
            return false;
        }
        try {
            PackageManager pm = app.getPackageManager();
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                signatures = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            if (signatures == null) {
                return false;
            }
            for (Signature s : signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b));
                }
                if (hex.toString().equalsIgnoreCase(signEnum.getSign())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows the list of personal information the app hands to outside services (assets/share_list.html).
     */
    public void jumpShareList(Activity activity) {
        showPage(activity, "file:///android_asset/share_list.html");
    }

    /**
     * Shows the list of third-party SDKs in the app and what each receives (assets/share_sdk.html).
     */
    public void jumpShareSDK(Activity activity) {
        showPage(activity, "file:///android_asset/share_sdk.html");
    }

    private static void showPage(Activity activity, String url) {
        WebView page = new WebView(activity);
        page.loadUrl(url);
        new AlertDialog.Builder(activity).setView(page).setPositiveButton("关闭", null).show();
    }

    public void showSure(Context context, String title, String content, String cancel, String sure,
                         boolean cancelable, boolean cancelOnTouchOutside,
                         final OnConfirmListener onConfirm, final OnCancelListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton(cancel, (d, which) -> {
                    if (onCancel != null) onCancel.onCancel();
                })
                .setPositiveButton(sure, (d, which) -> {
                    if (onConfirm != null) onConfirm.onConfirm();
                })
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    public void showEdit(Context context, String title, String hint, String content, final OnInputConfirmListener listener) {
        final EditText edit = new EditText(context);
        edit.setHint(hint);
        edit.setText(content);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(edit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onConfirm(edit.getText().toString()))
                .show();
    }

    /**
     * Shows the caller's layout in a dialog; the caller wires it up through OnViewBack before it shows.
     */
    public void showDefine(Context context, boolean cancelable, boolean cancelOnTouchOutside, int layoutId, OnViewBack back) {
        XDialog dialog = new XDialog(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        back.result(dialog, view);
        dialog.show();
    }

    /**
     * A drop-down menu under the anchor; icons (optional) follow the items' order.
     */
    public void showPopup(Context context, final String[] items, int[] icons, View anchor, final OnSelectListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        for (int i = 0; i < items.length; i++) {
            android.view.MenuItem item = popup.getMenu().add(Menu.NONE, i, i, items[i]);
            if (icons != null && i < icons.length) {
                item.setIcon(icons[i]);
            }
        }
        if (icons != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popup.setForceShowIcon(true);
        }
        popup.setOnMenuItemClickListener(item -> {
            listener.onSelect(item.getItemId(), items[item.getItemId()]);
            return true;
        });
        popup.show();
    }

    /**
     * A list at the bottom of the screen; title may be null.
     */
    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(items, (d, which) -> listener.onSelect(which, items[which]))
                .setNegativeButton("取消", null);
        if (title != null) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    /**
     * Full-screen viewer of a picture (resource id, file path or URL); a tap closes it. For a network
     * picture the thumbnail that was tapped shows until it arrives.
     */
    public void showBigImg(Context context, ImageView thumb, Object img, boolean isNet) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView big = new ImageView(context);
        big.setBackgroundColor(Color.BLACK);
        big.setScaleType(ImageView.ScaleType.FIT_CENTER);
        big.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(big);
        RequestOptions options = new RequestOptions();
        if (isNet && thumb != null && thumb.getDrawable() != null) {
            options = RequestOptions.placeholderOf(thumb.getDrawable());
        }
        Glide.with(context).load(img).apply(options).into(big);
        dialog.show();
    }
}
