/*
 * Value key of a namespace and a key, equal when both match, with null allowed in either; Glide
 * loads it into an InputStream.
 */
package com.dn.vi.app.base.image.appicon;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey {
  public final String getKey() {
    return key;
  }

  public final String getNamespace() {
    return namespace;
  }

  private String namespace;
  private String key;

  @Override
  public boolean equals(Object other) {
    CacheKey target = (other instanceof CacheKey) ? (CacheKey) other : null;
    return target != null && Intrinsics.areEqual(namespace, target.namespace) &&
        Intrinsics.areEqual(key, target.key);
  }

  @Override
  public int hashCode() {
    int namespaceHash = namespace != null ? namespace.hashCode() : 0;
    // Nulls hash as 0; for namespace hash 2 and key hash 5 the result is 2 * 31 + 5 = 67.
    return namespaceHash * 31 + (this.key != null ? this.key.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "zp" + namespace + "::" + key;
  }
}
