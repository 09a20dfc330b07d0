/*
 * Wraps a template in a TemplateNativeRenderer that uses the default FIT_CENTER image scale type.
 */
package com.vellafen.admodule.render.template;

import androidx.annotation.NonNull;

public final class TemplateKt {
    @NonNull
    public static final TemplateNativeRenderer toRender(@NonNull NativeTemplate $this$toRender) {
        return new TemplateNativeRenderer($this$toRender);
    }
}
