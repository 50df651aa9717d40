package com.melnevel.globalapp.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of member ids: the server hands each id encrypted (AES/CBC/PKCS5Padding, Base64),
 * the app decrypts it to the numeric id and encrypts an id to send it back.
 */
public class AESUtils {

    private static final byte[] KEY = "MelnevelMemberId".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "0102030405060708".getBytes(StandardCharsets.UTF_8);

    private static final AESUtils INSTANCE = new AESUtils();

    public static AESUtils getInstance() {
        return INSTANCE;
    }

    private AESUtils() {
    }

    /** Base64 (no line breaks) of the cipher text of {@code plain}. */
    public String encrypt(String plain) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)),
                    Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt", e);
        }
    }

    /** The plain text of a Base64 cipher text; "" when it cannot be decrypted. */
    public String decrypt(String encrypted) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.DEFAULT)),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e("AESUtils.decrypt: " + e);
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
