/*
 * Reads the image file fully, Base64-encodes it and posts it as form fields through OkHttpUtils;
 * the StringCallback then parses the JSON reply with Gson and reads each words_result entry's
 * words string. A missing file, a network error, a reply without words_result or a malformed entry
 * each end in an error toast, and only a full parse reaches the listener.
 */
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
 * Text recognition: sends the image (Base64) to the recognition service and joins the returned
 * lines with newlines.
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
     * On success, calls back with the recognized text; on failure, shows a "识别失败" toast and
     * does not call back.
     */
    public void startOCR(Context context, String imgPath, final OnORCResultListener listener) {
        String image;
        try {
            // NO_WRAP keeps the Base64 text free of line breaks; a missing or unreadable file
            // throws here and returns before any request is sent.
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
                            // A reply like {"words_result":[{"words":"Hello"},{"words":"World"}]}
                            // yields "Hello\nWorld".
                            JsonObject res = JsonParser.parseString(response).getAsJsonObject();
                            JsonArray words = res.getAsJsonArray("words_result");
                            // getAsJsonArray gives null when the key is absent, as in an error
                            // reply, so that case is caught here rather than as an exception.
                            if (words == null) {
                                ToastUtil.err("识别失败");
                                return;
                            }
                            StringBuilder sb = new StringBuilder();
                            for (JsonElement word : words) {
                                // The separator goes before every line but the first, so there is
                                // no trailing newline; an empty words_result passes an empty
                                // string.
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
            // The buffer is sized from file.length() cast to int, so the whole file is held in
            // memory at once.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int len;
            // read can return fewer bytes than asked, so the loop continues from off until the
            // buffer is full or the stream ends.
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
