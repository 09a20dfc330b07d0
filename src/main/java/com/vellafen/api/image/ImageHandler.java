package com.vellafen.api.image;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for putting an image into an ImageView. Each call returns whether it succeeded. The
 * content and url are typed Object, so any source the implementation accepts can be passed.
 */
public interface ImageHandler {

    /**
     * @param imageView 图标
     * @param content   资源路径
     * @param width     宽
     * @param height    高
     * @return 是否展示成功
     */
    boolean showImage(@NotNull ImageView imageView,
                      @NotNull Object content,
                      int width,
                      int height,
                      int error,
                      int placeholder);

    /**
     * @param imageView 图标
     * @param url       资源路径
     * @param width     宽
     * @param height    高
     * @return 是否加载成功
     */
    boolean loadImage(@NotNull ImageView imageView,
                      @NotNull Object url,
                      int width,
                      int height,
                      int error,
                      int placeholder);

}
