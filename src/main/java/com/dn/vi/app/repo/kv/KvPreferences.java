/*
 * A single process-wide key-value store over one SharedPreferences file that is opened lazily on
 * first use. Each getter reads straight from the file with a caller default. Each put opens its
 * own editor, writes one key and calls apply, so memory updates at once while the disk write
 * happens in the background. Each put then returns the value it was given.
 */
package com.dn.vi.app.repo.kv;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KvPreferences {
  public static final KvPreferences INSTANCE;
  private static final Lazy prefs$delegate;

  private final SharedPreferences.Editor createEditor() {
    return this.getPrefs().edit();
  }

  private final SharedPreferences getPrefs() {
    return (SharedPreferences)prefs$delegate.getValue();
  }

  public final String getString2(String key) {
    // A missing key yields "", and the null check keeps a null from ever being returned.
    String stored = this.getPrefs().getString(key, "");
    String value = stored;
    if (stored == null) {
      value = "";
    }

    return value;
  }

  // Booleans are stored as ints (1 or 0).
  public final boolean getBoolean(String key, boolean defaultBoolean) {
    return this.getPrefs().getInt(key, defaultBoolean ? 1 : 0) != 0;
  }

  public final int getInt3(String key, int defaultInt) {
    return this.getPrefs().getInt(key, defaultInt);
  }

  public final long getLong2(String key, long defaultLong) {
    return this.getPrefs().getLong(key, defaultLong);
  }

  public final String putString(String key, String text) {
    SharedPreferences.Editor e = createEditor();
    e.putString(key, text);
    e.apply();
    return text;
  }

  /**
   * Despite its name, defaultBoolean is the value written, stored as 1 or 0; getBoolean treats any
   * nonzero int as true.
   */
  public final boolean putBoolean(String key, boolean defaultBoolean) {
    SharedPreferences.Editor e = createEditor();
    e.putInt(key, defaultBoolean ? 1 : 0);
    e.apply();
    return defaultBoolean;
  }

  public final int putInt(String key, int defaultInt) {
    SharedPreferences.Editor e = createEditor();
    e.putInt(key, defaultInt);
    e.apply();
    return defaultInt;
  }

  public final long putLong(String key, long defaultLong) {
    SharedPreferences.Editor e = createEditor();
    e.putLong(key, defaultLong);
    e.apply();
    return defaultLong;
  }

  public final boolean delete(String key) {
    SharedPreferences.Editor e = createEditor();
    e.remove(key);
    e.apply();
    // Returns true whether or not the key existed.
    return true;
  }

  private KvPreferences() {
  }

  static {
    KvPreferences instance = new KvPreferences();
    INSTANCE = instance;
    // Because the file is opened lazily, loading this class needs no context; AppHolder must hold
    // one by the first get or put.
    prefs$delegate = LazyKt.lazy(SharedPrefsProvider.INSTANCE);
  }
}
