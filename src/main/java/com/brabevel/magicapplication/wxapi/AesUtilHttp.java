/*
 * Turns request text into Base64 ciphertext and back with a fixed Triple DES key, and builds a hex
 * MD5 signature over the request head fields. cipher() makes a fresh Cipher for each call, so no
 * cipher state is shared between calls or threads.
 */
package com.brabevel.magicapplication.wxapi;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Request encryption and signing: the request body is encrypted with 3DES (ECB/PKCS5) and then
 * Base64-encoded; the signature is the MD5 of cmd, noncestr and timestamp plus the key.
 * The client and the server use the same rules.
 */
public class AesUtilHttp {
    /**
     * DESedeKeySpec uses the first 24 bytes of the UTF-8 key text, so the text must be at least 24
     * bytes long or every call fails.
     */
    private static final String DES_KEY = "YOUR_3DES_KEY_24_CHARS__";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Encrypts; returns an empty string on failure.
     */
    public static String set3DesString(String content) {
        try {
            // A null content throws inside the try and so ends in the empty-string result.
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decrypts; returns null on failure.
     */
    public static String get3DesString(String content) {
        try {
            // Surrounding whitespace is trimmed before decoding. Bad Base64, a wrong key or bad
            // padding all end in null.
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content.trim(), Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        // mode is Cipher.ENCRYPT_MODE or DECRYPT_MODE. ECB takes no IV, so the key alone is enough
        // to decrypt.
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(spec));
        return cipher;
    }

    /**
     * Signature: the upper-case hex MD5 of "cmd=..&noncestr=..&timestamp=..&key=..".
     */
    public static String getSign(int cmd, String noncestr, String timestamp) {
        String src = "cmd=" + cmd + "&noncestr=" + noncestr + "&timestamp=" + timestamp + "&key=" + SIGN_KEY;
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                // Masking gives 0 to 255, so a negative byte such as -1 becomes 255 and prints as
                // FF. Each byte gives two digits, 32 in all.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
