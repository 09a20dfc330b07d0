/*
 * Serializable, so an instance can travel as an Intent extra to the page that opens the link.
 */
package com.brilavan.core.kinetic.notice;

import java.io.Serializable;

/**
 * A link handed to WebDownloadActivity, with the caller's extra text.
 */
public class AdInfo implements Serializable {
    public String url;
    public String extra;
}
