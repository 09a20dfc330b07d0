/*
 * Base for a value that renders itself as JavaScript literal text.
 */
package com.dravarex.ads.embed.js.arg;

abstract public class JsArgument<T> {
    T value;

    JsArgument(T value) {
        this.value = value;
    }

    abstract public String toJs();
}
