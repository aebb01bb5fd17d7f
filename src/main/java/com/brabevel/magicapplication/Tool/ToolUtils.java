/*
 * Backs the photo-shopping tools. checkPackName reports a missing app by toasting msg and
 * returning true; jindonBuy and taobBuy do not check installation themselves and share the image
 * to the PACK_JD or PACK_TB package through a FileProvider content Uri. Everything runs on
 * MyApp.getContext() rather than an Activity.
 */
package com.brabevel.magicapplication.Tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;

/**
 * Photo shopping: checks whether JD or Taobao is installed and hands the image to that app.
 */
public class ToolUtils {
    private static final String PACK_JD = "com.jingdong.app.mall";
    private static final String PACK_TB = "com.taobao.taobao";
    private static final ToolUtils ourInstance = new ToolUtils();

    public static ToolUtils getInstance() {
        return ourInstance;
    }

    private ToolUtils() {
    }

    /**
     * When the app is not installed, shows msg and returns true; when it is installed, returns
     * false.
     */
    public boolean checkPackName(String packName, String msg) {
        // The return is inverted: true means the app is missing and a warning was shown.
        if (isInstalled(MyApp.getContext(), packName)) {
            return false;
        }
        ToastUtil.warning(msg);
        return true;
    }

    public void jindonBuy(String imgPath) {
        sendImg(PACK_JD, imgPath);
    }

    public void taobBuy(String imgPath) {
        sendImg(PACK_TB, imgPath);
    }

    private boolean isInstalled(Context context, String packName) {
        try {
            context.getPackageManager().getPackageInfo(packName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends the image with ACTION_SEND to the app with the given package name, for its photo search
     * to receive.
     */
    private void sendImg(String packName, String imgPath) {
        Context context = MyApp.getContext();
        try {
            // getUriForFile needs a FileProvider registered with the authority packageName +
            // ".fileprovider" whose paths cover imgPath; otherwise it throws and the catch shows
            // the send-failed toast.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(imgPath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(packName);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // NEW_TASK lets the start work from a non-Activity context, and the read grant lets
            // the receiving app open the content Uri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("图片发送失败！");
        }
    }
}
