package com.brabevel.magicapplication.Tool.OCR;

import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brabevel.magicapplication.Util.LogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import okhttp3.Call;

/**
 * 文字识别：把图片(Base64)提交到识别服务，返回的每行文字用换行连接
 */
public class OCRSDK {
    private static final String TAG = "OCRSDK";
    private static final String URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";

    private static final OCRSDK ourInstance = new OCRSDK();

    public static OCRSDK getInstance() {
        return ourInstance;
    }

    private OCRSDK() {
    }

    /**
     * 识别成功时回调识别出的文字，失败时提示"识别失败"且不回调
     */
    public void startOCR(Context context, String imgPath, final OnORCResultListener listener) {
        String image;
        try {
            image = Base64.encodeToString(readFile(new File(imgPath)), Base64.NO_WRAP);
        } catch (Exception e) {
            ToastUtil.err("识别失败：图片不存在");
            return;
        }
        OkHttpUtils.post()
                .url(URL)
                .addParams("image", image)
                .addParams("language_type", "CHN_ENG")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "识别失败：" + e.getMessage());
                        ToastUtil.err("识别失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JsonObject res = JsonParser.parseString(response).getAsJsonObject();
                            JsonArray words = res.getAsJsonArray("words_result");
                            if (words == null) {
                                ToastUtil.err("识别失败");
                                return;
                            }
                            StringBuilder sb = new StringBuilder();
                            for (JsonElement word : words) {
                                if (sb.length() > 0) {
                                    sb.append("\n");
                                }
                                sb.append(word.getAsJsonObject().get("words").getAsString());
                            }
                            if (listener != null) {
                                listener.result(sb.toString());
                            }
                        } catch (Exception e) {
                            ToastUtil.err("识别失败");
                        }
                    }
                });
    }

    private static byte[] readFile(File file) throws Exception {
        try (InputStream is = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int len;
            while (off < data.length && (len = is.read(data, off, data.length - off)) != -1) {
                off += len;
            }
            return data;
        }
    }

    public interface OnORCResultListener {
        void result(String ocrResult);
    }
}
