/*
 * Supplies the private "kv-sp-lite" SharedPreferences file as a no-argument Kotlin function, used
 * as the lazy initializer in KvPreferences.
 */
package com.dn.vi.app.repo.kv;

import kotlin.jvm.functions.Function0;
import android.content.SharedPreferences;

import com.dn.vi.app.base.app.AppHolder;

import kotlin.jvm.internal.Lambda;

final class SharedPrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
  public static final SharedPrefsProvider INSTANCE = new SharedPrefsProvider();

  @Override
  public final SharedPreferences invoke() {
    // Mode 0 is MODE_PRIVATE. AppHolder must already hold a context here.
    return AppHolder.context().getSharedPreferences("kv-sp-lite", 0);
  }

  SharedPrefsProvider() {
    // The 0 passed to super is the lambda's arity: invoke takes no arguments.
    super(0);
  }
}
