/*
 * An unchecked exception that carries an integer code, readable through getCode, alongside its
 * message.
 */
package com.tz.gg.pipe;

public class CodedException extends RuntimeException {

    private final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
