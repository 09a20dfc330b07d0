/*
 * Holds the display content of one native ad (title, description, media view and type, image URLs,
 * button text, icon URL and logo bitmap) plus two callbacks that can be swapped after
 * construction. The content fields are final, and the text fields and media view are checked
 * non-null, while imgList, logoBitmap and both callbacks may be null. Equality and hashing cover
 * every field, including the two mutable callbacks.
 */
package com.vellafen.api.ad.model;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdData {
    @NotNull
    private final String title;
    @NotNull
    private final String desc;
    @NotNull
    private final View mediaView;
    private final int mediaType;
    @Nullable
    private final List<String> imgList;
    @NotNull
    private final String btnText;
    @NotNull
    private final String iconUrl;
    @Nullable
    private final Bitmap logoBitmap;
    /**
     * Callback that is handed a list of views; it can be replaced through setRegisterBlock, so
     * getRegisterBlock returns whatever was set last, null included.
     */
    @Nullable
    private Function1<? super List<? extends View>, Unit> registerBlock;
    /**
     * Close click listener, replaceable through setCloseListener; null means none was given or it
     * was cleared.
     */
    @Nullable
    private View.OnClickListener closeListener;

    /**
     * A null title, desc, mediaView, btnText or iconUrl throws before assignment, and the nullable
     * parameters are stored as given.
     */
    public NativeAdData(@NotNull String title, @NotNull String desc, @NotNull View mediaView, int mediaType, @Nullable List<String> imgList, @NotNull String btnText, @NotNull String iconUrl, @Nullable Bitmap logoBitmap, @Nullable Function1<? super List<? extends View>, Unit> registerBlock, @Nullable View.OnClickListener closeListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(mediaView, "mediaView");
        Intrinsics.checkNotNullParameter(btnText, "btnText");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.title = title;
        this.desc = desc;
        this.mediaView = mediaView;
        this.mediaType = mediaType;
        this.imgList = imgList;
        this.btnText = btnText;
        this.iconUrl = iconUrl;
        this.logoBitmap = logoBitmap;
        this.registerBlock = registerBlock;
        this.closeListener = closeListener;
    }

    // Default-arguments constructor: bits 0x100 and 0x200 of the mask drop registerBlock and closeListener
    public NativeAdData(String title, String desc, View mediaView, int mediaType, List imgList, String btnText, String iconUrl, Bitmap logoBitmap, Function1 registerBlock, View.OnClickListener closeListener, int mask, DefaultConstructorMarker marker) {
        // No other mask bit is tested, so every other argument passes through unchanged; for
        // example, mask 0x300 keeps all content fields but stores both callbacks as null.
        this(title, desc, mediaView, mediaType, imgList, btnText, iconUrl, logoBitmap, (mask & 0x100) != 0 ? null : registerBlock, (mask & 0x200) != 0 ? null : closeListener);
    }

    @NotNull
    public final String getBtnText() {
        return this.btnText;
    }

    @Nullable
    public final View.OnClickListener getCloseListener() {
        return this.closeListener;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    @NotNull
    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Nullable
    public final Bitmap getLogoBitmap() {
        return this.logoBitmap;
    }

    @NotNull
    public final View getMediaView() {
        return this.mediaView;
    }

    @Nullable
    public final Function1<List<? extends View>, Unit> getRegisterBlock() {
        // The cast only changes the declared wildcard type for callers; the stored reference
        // itself is what is returned.
        return (Function1)this.registerBlock;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setCloseListener(@Nullable View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public final void setRegisterBlock(@Nullable Function1<? super List<? extends View>, Unit> registerBlock) {
        this.registerBlock = registerBlock;
    }

    /**
     * Callbacks are compared with their own equals, which for a function object without an
     * override means only the same instance matches.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NativeAdData)) {
            return false;
        } else {
            NativeAdData that = (NativeAdData)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.desc, that.desc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mediaView, that.mediaView)) {
                return false;
            } else if (this.mediaType != that.mediaType) {
                return false;
            } else if (!Intrinsics.areEqual(this.imgList, that.imgList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.btnText, that.btnText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconUrl, that.iconUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.logoBitmap, that.logoBitmap)) {
                return false;
            } else if (!Intrinsics.areEqual(this.registerBlock, that.registerBlock)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.closeListener, that.closeListener);
            }
        }
    }

    /**
     * The callbacks feed the hash, so calling either setter changes hashCode for an instance
     * already held as a key in a hash-based set or map.
     */
    public int hashCode() {
        int result = this.title.hashCode();
        result = (result * 31 + this.desc.hashCode()) * 31 + this.mediaView.hashCode();
        result = (result * 31 + this.mediaType) * 31;
        List<String> imgList = this.imgList;
        // A null imgList, logoBitmap, registerBlock or closeListener each adds 0 before the next
        // multiplication by 31.
        result = (result + (imgList == null ? 0 : imgList.hashCode())) * 31 + this.btnText.hashCode();
        result = (result * 31 + this.iconUrl.hashCode()) * 31;
        Bitmap logoBitmap = this.logoBitmap;
        result = (result + (logoBitmap == null ? 0 : logoBitmap.hashCode())) * 31;
        Function1<? super List<? extends View>, Unit> registerBlock = this.registerBlock;
        result = (result + (registerBlock == null ? 0 : registerBlock.hashCode())) * 31;
        View.OnClickListener closeListener = this.closeListener;
        return result + (closeListener != null ? closeListener.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "NativeData(title=" + this.title + ", desc=" + this.desc + ", mediaView=" + this.mediaView + ", mediaTye=" + this.mediaType + ", imgList=" + this.imgList + ", btnText=" + this.btnText + ", iconUrl=" + this.iconUrl + ", logoBitmap=" + this.logoBitmap + ", registerBlock=" + this.registerBlock + ", closeListener=" + this.closeListener + ')';
    }
}
