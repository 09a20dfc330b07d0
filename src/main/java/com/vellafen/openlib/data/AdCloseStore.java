/*
 * Keeps close settings for the card screen and the lscNews entry, plus a welcome protocol
 * timestamp, in the default MMKV store. A single shared instance is built lazily through
 * AdCloseStoreInitializer and reached via Companion.getInstance. Each getter and setter pair
 * shares one literal key, so renaming the key on only one side would stop reads from finding
 * values already written.
 */
package com.vellafen.openlib.data;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdCloseStore {

  private AdCloseStore() {
    this.kv = MMKV.defaultMMKV();
  }

  /**
   * Lets the initializer in this package create the store while the no-argument constructor stays
   * private; the marker argument is ignored.
   */
  public AdCloseStore(DefaultConstructorMarker marker) {
    this();
  }

  @NonNull
  private final MMKV kv;

  public static final class Companion {

    public final AdCloseStore getInstance() {
      return getLazyInstance().getValue();
    }

    private Companion() {
    }

  }

  @NotNull
  public static final Companion Companion = new Companion();

  @NotNull
  private static final Lazy<AdCloseStore> instanceLazy = LazyKt.lazy(
      AdCloseStoreInitializer.INSTANCE);

  public static final Lazy<AdCloseStore> getLazyInstance() {
    return instanceLazy;
  }

  public final long getCardScreenCloseDays() {
    // Returns 0 when nothing has been stored; the boolean getters fall back to false in the same
    // way.
    return kv.decodeLong("cardScreen:closeAt:days", 0L);
  }

  public final boolean isCardScreenClosedForever() {
    return kv.decodeBool("cardScreen:closeAt:forever", false);
  }

  public final long getLscNewsCloseDays() {
    return kv.decodeLong("lscNews:closeAt:days", 0L);
  }

  public final boolean isLscNewsClosedForever() {
    return kv.decodeBool("lscNews:closeAt:forever", false);
  }

 public final long getWelcomeProtocolTime() {
    return kv.decodeLong("welcome:protocol:time", 0L);
  }

  public final void setCardScreenCloseDays(long value) {
    kv.encode("cardScreen:closeAt:days", value);
  }

  public final void setCardScreenClosedForever(boolean value) {
    kv.encode("cardScreen:closeAt:forever", value);
  }

  public final void setLscNewsCloseDays(long value) {
    kv.encode("lscNews:closeAt:days", value);
  }

  public final void setLscNewsClosedForever(boolean value) {
    kv.encode("lscNews:closeAt:forever", value);
  }

  public final void setWelcomeProtocolTime(long value) {
    kv.encode("welcome:protocol:time", value);
  }
}
