package com.dn.vi.app.repo.kv;

import android.content.SharedPreferences;

import com.dn.vi.app.base.app.AppContextHolder;

import n.b0.d.m_2;

final class SharedPrefsProvider extends m_2<SharedPreferences> implements n.b0.c.a_2<SharedPreferences> {
  public static final SharedPrefsProvider INSTANCE = new SharedPrefsProvider();

  @Override
  public final SharedPreferences invoke() {
    // Mode 0 is MODE_PRIVATE. AppContextHolder must already hold a context here.
    return AppContextHolder.INSTANCE.getContext().getSharedPreferences("kv-sp-lite", 0);
  }

  SharedPrefsProvider() {
    super(0);
  }
}
