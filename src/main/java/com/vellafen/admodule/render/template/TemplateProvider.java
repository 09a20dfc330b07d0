/*
 * Supplies a NativeTemplate; the result is annotated as never null.
 */
package com.vellafen.admodule.render.template;

import androidx.annotation.NonNull;

public interface TemplateProvider {

    /**
     * 获取 模板
     *
     * @return 模板
     */
    @NonNull
    NativeTemplate getTemplate();
}
