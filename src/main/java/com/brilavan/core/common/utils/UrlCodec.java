/*
 * Form-encodes a query value, so a space becomes "+" and "&" becomes "%26"; every platform
 * supports UTF-8, so the catch is not reached.
 */
package com.brilavan.core.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL-encodes a query value as UTF-8.
 */
public class UrlCodec {

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
