/*
 * Checked exception that carries the message of a failed ad load.
 */
package com.tz.gg.zz.nfs.baidu;

public final class AdLoadException extends Exception {

    public AdLoadException(String message) {
        super(message);
    }

}
