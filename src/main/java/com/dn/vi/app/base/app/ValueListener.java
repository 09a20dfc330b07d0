/*
 * A ResumeListener that also exposes a value of type T to callers.
 */
package com.dn.vi.app.base.app;

public abstract class ValueListener<T> implements ResumeListener {

    public abstract T getValue();

}
