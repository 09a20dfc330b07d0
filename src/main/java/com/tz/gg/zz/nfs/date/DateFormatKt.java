/*
 * Renders a Date as year, month and day joined by hyphens, with a new SimpleDateFormat on each
 * call using the default time zone and locale.
 */
package com.tz.gg.zz.nfs.date;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatKt {

    @NotNull
    public static final String formatDateYMD(@NotNull Date $this$formatDateYMD) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String thatDate = simpleDateFormat.format($this$formatDateYMD);
        return thatDate;
    }
}
