/*
 * Factory for the lazy AwakeManager singleton: invoke creates a new manager, and Kotlin's lazy
 * calls it once on the first getValue.
 */
package com.vellafen.openlib.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AwakeManagerInitializer extends Lambda<AwakeManager> implements Function0<AwakeManager> {
  public static final AwakeManagerInitializer INSTANCE;

  @Override
  public final AwakeManager invoke() {
    return new AwakeManager();
  }

  AwakeManagerInitializer() {
    super(0);
  }

  static {
    INSTANCE = new AwakeManagerInitializer();
  }
}
