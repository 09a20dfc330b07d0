// Stand-in for the Baidu CPU content SDK's landing-page font sizes (com.baidu.mobads.nativecpu).
package com.baidu.mobads.nativecpu;

public enum CpuLpFontSize {
    REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
