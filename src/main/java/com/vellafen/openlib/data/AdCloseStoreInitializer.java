/*
 * Factory for the lazy AdCloseStore singleton: invoke builds a new store, and Kotlin's lazy runs
 * it once on the first getValue.
 */
package com.vellafen.openlib.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdCloseStoreInitializer extends Lambda<AdCloseStore> implements Function0<AdCloseStore> {
  public static final AdCloseStoreInitializer INSTANCE;

  @Override
  public final AdCloseStore invoke() {
    return new AdCloseStore(null);
  }

  AdCloseStoreInitializer() {
    super(0);
  }

  static {
    INSTANCE = new AdCloseStoreInitializer();
  }
}
