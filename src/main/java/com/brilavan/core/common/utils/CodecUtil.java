/*
 * Turns encoded asset text into bytes with Base64.DEFAULT, and turns request text into one-line
 * Base64 of its UTF-8 bytes.
 */
package com.brilavan.core.common.utils;

import android.util.Base64;

/**
 * Decodes the SDK's encoded asset text and encodes its request text. The tree does not hold the scheme; Base64 stands for it.
 */
public class CodecUtil {

    /**
     * Returns an empty array for empty or undecodable text.
     */
    public static byte[] decode(String text) {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Malformed input is caught here, so callers test the array length instead of handling
            // an exception.
            return new byte[0];
        }
    }

    /**
     * Encodes the text of the SDK's requests in the same stand-in scheme.
     */
    public static String encode(String text) {
        // NO_WRAP keeps the output free of line breaks, so it fits into a request as one value.
        return Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
