/*
 * Turns a report body into one-line Base64 of its UTF-8 bytes, the same output CodecUtil.encode
 * gives for the same text.
 */
package com.brilavan.core.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes report bodies before they are posted. The tree does not hold the scheme; Base64 stands
 * for it.
 */
public class CryptoUtils {

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
