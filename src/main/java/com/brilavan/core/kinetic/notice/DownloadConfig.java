/*
 * A plain holder with public fields and no checks; every field starts at zero or null.
 */
package com.brilavan.core.kinetic.notice;

/**
 * What a web page asks to download.
 */
public class DownloadConfig {
    public int type;
    public int state;
    public int action;
    public String title;
    public String url;
    public int flags;
}
