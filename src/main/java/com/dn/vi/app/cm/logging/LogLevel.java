package com.dn.vi.app.cm.logging;

/**
 * 描述: log的打印等级
 */

public enum LogLevel {
    /**
     * 不打印
     */
    NONE,
    /**
     * Only NONE changes behaviour in the interceptor. Other values travel to ReportManager inside
     * the config.
     */
    BASIC,
    HEADERS,
    BODY
}
