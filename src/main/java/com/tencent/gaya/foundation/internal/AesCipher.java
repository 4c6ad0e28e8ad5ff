/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, for raw byte arrays and for
 * strings. The string path turns plaintext into bytes or Base64-decodes ciphertext, passes the
 * bytes to cryptBytes, which builds a fresh Cipher through createCipher and runs doFinal, then
 * Base64-encodes ciphertext or rebuilds a string from the decrypted bytes. Null or empty input,
 * and any failure during the cipher work, give an empty string or empty array instead of an
 * exception; only a mode other than encrypt or decrypt throws.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 基于 AES 算法的加解密实现
 * String 数据使用 base64 编码
 * byte[] 原生数据直接转换
 */
public class AesCipher {
    public static final String EMPTY_STRING = "";
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Used for every Cipher built here; because it is CBC, the same IV must be given when
     * decrypting as when encrypting a message.
     */
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encryptString(String content, String password, AlgorithmParameterSpec iv) {
        return cryptString(content, password, iv, Cipher.ENCRYPT_MODE);
    }

    public static String decryptString(String content, String password, AlgorithmParameterSpec iv) {
        return cryptString(content, password, iv, Cipher.DECRYPT_MODE);
    }

    public static String cryptString(String content, String password, AlgorithmParameterSpec iv, int mode) {
        // Checked before the try block so that a bad mode surfaces as IllegalArgumentException
        // instead of being swallowed into an empty result.
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
            throw new IllegalArgumentException("wrong mode.");
        }
        if (content == null || content.length() == 0) {
            return EMPTY_STRING;
        }
        try {
            // Decrypt input must be Base64 without line breaks, which is the form the encrypt
            // branch produces; the null branch cannot be reached after the mode check.
            byte[] plainBytes = mode == Cipher.ENCRYPT_MODE
                    ? content.getBytes() : (mode == Cipher.DECRYPT_MODE ? Base64.decode(content.getBytes(), Base64.NO_WRAP) : null);

            if (plainBytes == null || plainBytes.length == 0) {
                return EMPTY_STRING;
            }

            byte[] resultBytes = cryptBytes(plainBytes, password, iv, mode);
            return mode == Cipher.ENCRYPT_MODE
                    ? Base64.encodeToString(resultBytes, Base64.NO_WRAP)
                    : (mode == Cipher.DECRYPT_MODE ? new String(resultBytes) : null);
        } catch (Throwable e) {
            // Base64 errors, bad keys and padding failures all end here, so an empty result alone
            // does not tell a failure apart from empty input.
            return EMPTY_STRING;
        }
    }

    public static byte[] encryptBytes(byte[] content, String password, AlgorithmParameterSpec iv) {
        return cryptBytes(content, password, iv, Cipher.ENCRYPT_MODE);
    }

    public static byte[] decryptBytes(byte[] content, String password, AlgorithmParameterSpec iv) {
        return cryptBytes(content, password, iv, Cipher.DECRYPT_MODE);
    }

    public static byte[] cryptBytes(byte[] content, String password, AlgorithmParameterSpec iv, int mode) {
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
            throw new IllegalArgumentException("wrong mode.");
        }
        if (content == null || content.length == 0) {
            return EMPTY_BYTES;
        }
        try {
            Cipher cipher = createCipher(password, iv, mode);
            return cipher == null ? EMPTY_BYTES : cipher.doFinal(content);
        } catch (Throwable e) {
            return EMPTY_BYTES;
        }
    }

    public static Cipher createCipher(String password, AlgorithmParameterSpec iv, int mode) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        // The key is the UTF-8 bytes of the password, used as is; AES takes only 16, 24 or 32
        // bytes, so a 16-character ASCII password gives AES-128 and any other length makes init
        // throw.
        SecretKeySpec secretKeySpec = new SecretKeySpec(password.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, secretKeySpec, iv);

        return cipher;
    }
}
