/*
 * Uploads a local image to a share server as a multipart POST and reports either a URL or an error
 * text through OnBasicListener. uploadImg first shrinks the file in place with formatFileSize and
 * lessBitmap when it is over a KB limit. It then fills an UploadBean and wraps it with
 * getRealPostBean in a signed head and a body, and sends that as Gson JSON in the "json" field
 * beside the image. getRealResBean does the reverse for replies, turning the data part of a
 * BasicResBean into a chosen class.
 */
package com.brabevel.magicapplication.IDCard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.AD.OnBasicListener;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.LogUtil;
import com.brabevel.magicapplication.Util.TimeUtils;
import com.brabevel.magicapplication.wxapi.AesUtilHttp;
import com.brabevel.magicapplication.wxapi.Bean.BasicPostBean;
import com.brabevel.magicapplication.wxapi.Bean.BasicResBean;
import com.brabevel.magicapplication.wxapi.PhoneUtil;
import com.brabevel.magicapplication.wxapi.YYPaySDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Call;

public class SearchImgSDK {
    private static final String TAG = "SearchImgSDK";

    public static final String URL = "https://www.imgshare.example/";

    private static final int pageCount = 6;

    private SearchImgSDK() {
    }

    /**
     * Created when the class loads, so getInstance needs no locking and never returns null.
     */
    private static final SearchImgSDK ourInstance = new SearchImgSDK();

    public static SearchImgSDK getInstance() {
        return ourInstance;
    }

    /**
     * 上传图片
     *
     * @param imgName       上传的图片名称
     * @param imgPath       上传的图片地址
     * @param onBasicListener 结果回调
     * 1、先调用 formatFileSize 压缩图片
     * 2、文件名= file_id + ".png"
     * 3、再上传
     */
    public void uploadImg(final String imgName, String imgPath, final OnBasicListener onBasicListener) {

        // With the 400 KB cap, a file over 409600 bytes is recompressed and overwritten at the
        // same path, so the caller's file changes. A missing file has length 0, passes through
        // untouched and is caught by the exists check below.
        String uploadPath = formatFileSize(imgPath,400);
        // For imgName "abc", file_id is "abc_searchimg" and fileName is "abc_searchimg.png"; the
        // same file_id later forms the returned URL.
        final String file_id = imgName + "_searchimg";
        final String fileName = file_id + ".png";
        final String file_show_name = file_id;
        final String file_type = "share";
        final String file_img_url = "";
        final String file_share_type = "searchimg";
        final int file_action_num = 1;
        final String file_detail = "";
        final String file_size = "";
        final int file_point = 0;
        final String file_password = "";
        final String file_time = TimeUtils.getCurrentTime();
        final String app_name = MyApp.getContext().getString(R.string.app_name);
        final String app_packname = "searchimg";
        final String app_version = PhoneUtil.getAPPVersion();
        // The device id is read again in onResponse as the URL prefix, so the URL relies on both
        // calls giving the same value.
        final String dev_id = PhoneUtil.getIMEI(MyApp.getContext());
        final String dev_phone = PhoneUtil.getBrand() + PhoneUtil.getModel();
        final String dev_size = MyApp.mWidth + "*" + MyApp.mHeight;

        final UploadBean uploadBean = new UploadBean(file_id, fileName, file_show_name, file_type, file_img_url, file_share_type, file_action_num, file_detail, file_size, file_point, file_password, file_time, app_name, app_packname, app_version, dev_id, dev_phone, dev_size);
        BasicPostBean postBean = getRealPostBean(uploadBean);
        //上传参数
        File file = new File(uploadPath);
        if (file.exists()) {
            // The multipart part is always named "full.png"; imgName travels only inside the JSON,
            // as file_id and file_name.
            OkHttpUtils.post()
                    .addParams("json", new Gson().toJson(postBean))
                    .addFile("full.png", "full.png", file)
                    .url(URL + "xypro/api/file/uploadimg")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // A failed request gives the caller the same text as a rejected reply;
                            // only this log line keeps the exception message.
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "图片上传失败");
                            }
                            LogUtil.d(TAG, "上传图片失败：" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response) {
                            // An empty body or an errcode other than 1 is a failed upload. Else the
                            // URL handed back is built locally from the device id and file_id.
                            BasicResBean bean = TextUtils.isEmpty(response) ? null : new Gson().fromJson(response, BasicResBean.class);
                            if (bean == null || bean.getErrcode() != 1) {
                                onBasicListener.result(false, "图片上传失败");
                                return;
                            }
                            String imgUrl = PhoneUtil.getIMEI(MyApp.getContext()) + "/" + file_id + ".png";
                            onBasicListener.result(true, imgUrl);
                        }
                    });
        } else {
            onBasicListener.result(false, "图片不存在");
        }
    }

    /**
     * 文件大于 maxSize KB 时压缩图片
     *
     * @param filePath
     * @param maxSize  设置图片的大小(KB)
     * @return
     */
    public static String formatFileSize(String filePath, int maxSize) {

        File file1 = new File(filePath);

        //1、源文件的大小
        long length = file1.length();
        // maxSize is in KB, so 400 becomes 409600 bytes; a file of exactly that length is left
        // alone because the test is strictly greater.
        int end_size = maxSize * 1024;

        if (length > end_size) {

            //2、读取文件
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);

            // lessBitmap rewrites file1 and returns its absolute path, which replaces the incoming
            // path; a smaller file returns the original string as given.
            filePath = lessBitmap(bitmap, file1,maxSize);
        }

        return filePath;
    }

    /**
     * 压缩图片(质量压缩)
     *
     * @param bitmap
     * @return
     */
    public static String lessBitmap(Bitmap bitmap,File file,int maxSize) {

        // If decodeFile could not read the image, the bitmap is null and compress throws. The
        // catch then returns the path before the file was opened, so the file stays as it was.
        try {
            //创建输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            //先以质量50压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

            // The loop runs only when the quality-50 JPEG is still over maxSize KB. It then starts
            // again at 95 and drops by 5 per pass until the size in whole KB, rounded down by
            // integer division, is at most maxSize. For maxSize 400, 410521 bytes count as 400 KB
            // and end the loop.
            int quality = 95;

            //判断压缩后的大小是否比maxSize KB大
            while (baos.toByteArray().length / 1024 > maxSize) {

                //重置baos即清空baos
                baos.reset();

                //质量压缩，每次质量降低5
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality -= 5;
            }

            //读取baos的数据添加到 ByteArrayInputStream流
            InputStream bais = new ByteArrayInputStream(baos.toByteArray());

            //4、创建文件流
            FileOutputStream fos = new FileOutputStream(file);

            // The JPEG bytes are copied from bais into baos2 in 10-byte chunks and then written in
            // one call, so the file gets exactly the bytes of the last compress pass.
            byte[] buff = new byte[10];

            ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
            while (true) {
                //5.3读取bais文件流中的数据
                int read = bais.read(buff);

                //5.4判断是否读取到最后
                if (read == -1) {
                    break;
                }
                //5.5将数据写入到baos2字节数组输出流中
                baos2.write(buff, 0, read);
            }

            //写入数据
            fos.write(baos2.toByteArray());
            baos2.close();
            bais.close();
            //刷新缓冲区
            fos.flush();
            fos.close();

            //返回路径

            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();

            // Every failure ends with the path returned, so the caller cannot tell from the result
            // whether the file was rewritten.
            return file.getAbsolutePath();
        }
    }

    /**
     * 根据 objeBean 生成参数
     *
     * @param objBean
     * @return
     */
    private BasicPostBean getRealPostBean(Object objBean) {
        // Any payload object becomes the body data; the client always sends errcode 1 and an empty
        // errmsg.
        BasicPostBean postBean = new BasicPostBean();

        BasicPostBean.HeadBean head = new BasicPostBean.HeadBean();
        // The command number is the literal 1001.
        String noncestr = YYPaySDK.getRandomString(32);
        String unixTime = "" + System.currentTimeMillis();
        head.setCmd(1001);

        //取得令牌签名
        String createSign = AesUtilHttp.getSign(1001, noncestr, unixTime);

        head.setCmd(1001);
        head.setNoncestr(noncestr);
        head.setTimestamp(unixTime);
        head.setSign(createSign);
        postBean.setHead(head);

        //设置body
        BasicPostBean.BodyBean body = new BasicPostBean.BodyBean();
        body.setErrcode(1);
        body.setErrmsg("");
        body.setData(objBean);

        postBean.setBody(body);
        return postBean;
    }

    /**
     * 将Res中的data 解析成对应的 bean
     *
     * @param result
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T getRealResBean(String result, Class<T> clazz) {
        // data is written back to JSON and parsed again as clazz, which turns whatever form it was
        // read into the requested type. Null, empty or malformed input, or data that does not fit
        // clazz, makes this return null.
        try {
            BasicResBean basicResBean = new Gson().fromJson(result, BasicResBean.class);
            String json = new Gson().toJson(basicResBean.getData());
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
