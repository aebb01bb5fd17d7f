package com.brabevel.magicapplication.wxapi;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 请求加密与签名：请求体用3DES(ECB/PKCS5)加密后Base64，签名为 cmd、noncestr、timestamp 加密钥的MD5。
 * 客户端与服务端用同一套规则。
 */
public class AesUtilHttp {
    private static final String DES_KEY = "YOUR_3DES_KEY_24_CHARS__";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * 加密，失败时返回空字符串
     */
    public static String set3DesString(String content) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 解密，失败时返回null
     */
    public static String get3DesString(String content) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content.trim(), Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(spec));
        return cipher;
    }

    /**
     * 签名：大写十六进制 MD5("cmd=..&noncestr=..&timestamp=..&key=..")
     */
    public static String getSign(int cmd, String noncestr, String timestamp) {
        String src = "cmd=" + cmd + "&noncestr=" + noncestr + "&timestamp=" + timestamp + "&key=" + SIGN_KEY;
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
