package com.jalvavan.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密
 */
public final class EncryptUtils {
    private EncryptUtils() {
    }

    /**
     * 只用于隐藏的常量：原样返回
     */
    public static String decrypt(String data) {
        return data;
    }

    /**
     * AES解密Base64文本，密钥为调用方给的字节；失败时返回空
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * MD5摘要，小写十六进制
     */
    public static String encrypt(String data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
