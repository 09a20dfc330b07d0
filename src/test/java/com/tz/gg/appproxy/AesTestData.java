/*
 * Encrypts text the way the tests' mock servers return it, with the same key and IV the tests
 * install in the code under test, so that the code's decryption is checked end to end.
 */
package com.tz.gg.appproxy;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test helper: a test AES key and IV, and the server side's encryption (base64 of AES/CBC).
 */
public final class AesTestData {
    /**
     * Both strings are 16 ASCII bytes, so the key gives AES-128 and the IV fills one 16-byte
     * block.
     */
    public static final String KEY = "test-key-0123456";
    public static final String IV = "test-iv-01234567";

    private AesTestData() {
    }

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
