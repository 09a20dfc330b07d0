/*
 * Something that can be shown and dismissed, as GuideToast implements it.
 */
package com.vi.daemon.toast;

public interface ToastController {
    void show();
    void dismiss();
}
