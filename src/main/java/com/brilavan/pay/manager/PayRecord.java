/*
 * Tracks a player's paid amounts in SharedPreferences and blocks payments that break the spending
 * limits for minors. loadPrefs must run first: it opens the preferences and restores the monthly
 * total. checkMonth clears that total when the current calendar month differs from the month of
 * the last recorded payment. checkPayLimit reads a native PayLimit switch and the stored age, and
 * shows a notice dialog when it blocks a payment. recordPayment adds orders with status 0 to the
 * monthly and lifetime totals. Amounts are in hundredths of a yuan, so 20000 is shown as 200.
 */
package com.brilavan.pay.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libPay.R;
import com.brilavan.core.common.utils.PrefsUtil;
import com.brilavan.core.common.utils.ThreadHelper;
import com.brilavan.core.kinetic.jni.MmChnlManager;
import com.brilavan.core.kinetic.model.CoreManager;
import com.dn.vi.app.base.app.DeviceMetrics;

import java.util.Calendar;

public class PayRecord {
    private SharedPreferences prefs = null;

    /**
     * -1 means the age has not been read yet; after the first limited check it is cached for the
     * life of this object.
     */
    private int userAge = -1;

    /**
     * Current month's spending; it is replaced by the login module's monthlyPayAmount whenever
     * that module can be reached.
     */
    private int monthlyTotal = 0;

    /**
     * Builds the dialog on the UI thread at four fifths of the screen width, e.g. 864 px on a 1080
     * px screen; the OK view only cancels it.
     */
    private void showLimitDialog(final String str) {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(CoreManager.getInstance().getContext(), R.style.wb_PayDialog);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);

                Window dialogWindow = dialog.getWindow();
                if (null != dialogWindow) {
                    dialogWindow.setBackgroundDrawable(null);
                    WindowManager.LayoutParams layParas = dialogWindow.getAttributes();
                    if (null != layParas) {
                        layParas.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        layParas.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        layParas.gravity = Gravity.CENTER;
                    }
                    dialogWindow.setAttributes(layParas);
                }
                LinearLayout mContentView = (LinearLayout) LayoutInflater.from(CoreManager.getInstance().getContext())
                        .inflate(R.layout.wb_pay_dialog_selection, null);

                final TextView txtContent = (TextView) mContentView
                        .findViewById(R.id.tv_content);
                final TextView txtOK = (TextView) mContentView.findViewById(R.id.tv_OK);

                int dialogWidth = DeviceMetrics.instance.getScreenWidth() * 4 / 5;

                dialog.setContentView(mContentView,
                        new LinearLayout.LayoutParams(
                                dialogWidth,
                                WindowManager.LayoutParams.WRAP_CONTENT));

                txtOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                txtContent.setText(str);
                dialog.show();
            }
        });
    }

    /**
     * Field 2 is Calendar.MONTH. A missing LastPayMillis defaults to now, so no payment record
     * means no reset.
     */
    void checkMonth() {
        Calendar cal = Calendar.getInstance();
        long now = System.currentTimeMillis();
        cal.setTimeInMillis(now);
        int month_now = cal.get(2);
        cal.setTimeInMillis(this.prefs.getLong("LastPayMillis", now));
        int month_last = cal.get(2);
        if (month_now != month_last) {
            this.prefs.edit().putInt("Price_Month", 0).apply();
            this.monthlyTotal = 0;
        }
    }

    public int getTotalAmount() {
        return this.prefs.getInt("Price_All", 0);
    }

    public int getMonthlyTotal() {
        return this.monthlyTotal;
    }

    /**
     * Must be called before any other method here, since they all use prefs; mode 0 is
     * MODE_PRIVATE.
     */
    public void loadPrefs(String packageName) {
        Context context = PayManager2.getInstance3().getApplication().getApplicationContext();
        this.prefs = context.getSharedPreferences(packageName, 0);
        this.monthlyTotal = this.prefs.getInt("Price_Month", 0);
        checkMonth();
    }

    /** Returns true when the payment is blocked by the minors' payment limits. */
    public boolean checkPayLimit(int price) {
        String restrict = MmChnlManager.nativeGetValue("PayLimit");
        int payLimit;
        boolean passed = false;
        // A null value or "false" in any case disables every check, so the method returns false.
        if (restrict == null || restrict.equalsIgnoreCase("false")) {
            passed = true;
        } else {
            try {
                // Any Throwable, including a missing login class, keeps the locally stored total.
                monthlyTotal = com.brilavan.extensions.login.LoginManager.getInstance().monthlyPayAmount;
            } catch (Throwable e) {
            }
            String notice = "";
            if (userAge == -1) {
                // Reads antiaddiction_userAge when it is set, otherwise dn_antiaddiction_userAge;
                // the default -1 stands for an unverified player.
                String strUserAge = PrefsUtil.getString("antiaddiction_userAge", "");
                if (TextUtils.isEmpty(strUserAge)) {
                    strUserAge = PrefsUtil.getString("dn_antiaddiction_userAge", "-1");
                } else {
                    strUserAge = PrefsUtil.getString("antiaddiction_userAge", "-1");
                }
                // Integer.parseInt throws on non-numeric stored text, and nothing here catches it.
                userAge = Integer.parseInt(strUserAge);
            }
            // Age bands: below 0 and below 8 are always blocked, 8 to 15 and 16 to 17 are capped,
            // and 18 or more always pass.
            if (userAge < 0) {
                notice = "根据国家新闻出版署《关于防止未成年人沉迷网络游戏的通知》，不可向未实名认证玩家提供付费服务";
            } else if (userAge < 8) {
                notice = "根据国家新闻出版署《关于防止未成年人沉迷网络游戏的通知》，不可向8岁以下玩家提供付费服务";
            } else if (userAge < 16) {
                // Cap of 5000 per payment and 20000 per month. E.g. total 15000 and price 6000 is
                // blocked because 6000 > 5000, and the notice shows 50.0 remaining.
                payLimit = 20000 - monthlyTotal;
                if (price > 5000 || monthlyTotal + price > 20000) {
                    // Clamps at zero, so an overspent month shows 0 remaining.
                    payLimit = (payLimit < 0) ? 0 : payLimit;
                    notice = "根据国家新闻出版署《关于防止未成年人沉迷网络游戏的通知》，8到16岁玩家单次付费不能超过50元，单月不能超过200元。当月剩余可付费金额" +
                            payLimit / 100.0F + "元";
                } else {
                    passed = true;
                }
            } else if (userAge < 18) {
                // Cap of 10000 per payment and 40000 per month. E.g. total 35000 and price 8000
                // gives 43000 > 40000, so it is blocked and shows 50.0 remaining.
                payLimit = 40000 - monthlyTotal;
                if (price > 10000 || monthlyTotal + price > 40000) {
                    payLimit = (payLimit < 0) ? 0 : payLimit;
                    notice = "根据国家新闻出版署《关于防止未成年人沉迷网络游戏的通知》，16到18岁玩家单次付费金额不能超过100元，单月不能超过400元。当月剩余可付费金额" +
                            payLimit / 100.0F + "元";
                } else {
                    passed = true;
                }
            } else {
                passed = true;
            }
            if (passed == false) {
                showLimitDialog(notice);
            }
        }
        return !passed;
    }

    /**
     * checkMonth runs first, so the first payment in a new month starts from zero. Updating
     * LastPayMillis makes later checks compare against this payment's month.
     */
    public void recordPayment(PayOrder order) {
        checkMonth();
        if(order.getStatus() == 0) {
            addAmount(order.getPrice());
            this.prefs.edit().putLong("LastPayMillis", System.currentTimeMillis()).apply();
            try {
                com.brilavan.extensions.login.LoginManager.getInstance()
                        .addPayAmount(order.getPrice(), null);
                // After reporting, the login module's figure overrides the local sum that
                // addAmount just stored in memory.
                monthlyTotal = com.brilavan.extensions.login.LoginManager.getInstance().monthlyPayAmount;
            } catch (Throwable e){
            }
        }
    }

    /**
     * Price_Month is written from the in-memory total, while Price_All is the stored lifetime
     * value plus the amount.
     */
    public void addAmount(int amount) {
        this.monthlyTotal += amount;
        this.prefs.edit().putInt("Price_Month", getMonthlyTotal()).apply();
        this.prefs.edit().putInt("Price_All", getTotalAmount() + amount).apply();
    }
}
