// Stand-in for the game SDK's sign-in module, whose account back end can't be had. It keeps the
// account's spend of the current month on the device, in cents, as the back end would.
package com.brilavan.extensions.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.dn.vi.app.base.app.AppHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoginManager {

    private static LoginManager instance;

    public int monthlyPayAmount;

    private final SharedPreferences prefs;

    private LoginManager() {
        prefs = AppHolder.getApp().getSharedPreferences("login_pay_amount", Context.MODE_PRIVATE);
        monthlyPayAmount = prefs.getInt(month(), 0);
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    private static String month() {
        return new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
    }

    public void addPayAmount(int amount, Runnable done) {
        monthlyPayAmount = prefs.getInt(month(), 0) + amount;
        prefs.edit().putInt(month(), monthlyPayAmount).apply();
        if (done != null) {
            done.run();
        }
    }
}
