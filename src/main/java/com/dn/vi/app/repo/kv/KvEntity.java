/*
 * A mutable record pairing a fixed key with a text value, an int, a long and two timestamps,
 * compared and hashed over all six fields. Only the key is final; the others have setters. The
 * one-argument constructor goes through the mask constructor, so a key-only entity starts with
 * null text and zeros elsewhere.
 */
package com.dn.vi.app.repo.kv;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KvEntity {
  private final String key;

  private String text;

  private int int1;

  private long createdAt;

  private long updatedAt;

  private long int2;

  public KvEntity(String key, String text, int int1, long int2,
      long createdAt, long updatedAt) {
    this.key = key;
    this.text = text;
    this.int1 = int1;
    this.int2 = int2;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  public KvEntity(String key) {
    // Mask 62 is 2+4+8+16+32, which sets the bit for every argument after key, so text becomes
    // null and int1, int2, createdAt and updatedAt become 0.
    this(key, null, 0, 0L, 0L, 0L, 62, null);
  }

  public final String getKey() {
    return this.key;
  }

  public final String getText() {
    return this.text;
  }

  public final void setText(String text) {
    this.text = text;
  }

  public final int getInt1() {
    return this.int1;
  }

  public final void setInt1(int int1) {
    this.int1 = int1;
  }

  public final long getCreatedAt() {
    return this.createdAt;
  }

  public final void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
  }

  public final long getUpdatedAt() {
    return this.updatedAt;
  }

  public final void setUpdatedAt(long updatedAt) {
    this.updatedAt = updatedAt;
  }

  public final long getInt2() {
    return this.int2;
  }

  public final void setInt2(long int2) {
    this.int2 = int2;
  }

  // Default-argument constructor: each set bit in mask replaces that argument with its default.
  public KvEntity(String key, String text, int int1, long int2, long createdAt, long updatedAt, int mask, DefaultConstructorMarker marker) {
    // The updatedAt check is written as == 0 but keeps the same rule: bit 32 clear keeps the
    // passed value.
    this(key, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? 0 : int1, (mask & 8) != 0 ? 0L : int2,
        (mask & 16) != 0 ? 0L : createdAt, (mask & 32) == 0 ? updatedAt : 0L);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof KvEntity) {
        KvEntity entity = (KvEntity)other;
        // Key and text are compared null-safely, so two entities with null text can be equal;
        // every other field must match exactly.
        if (Intrinsics.areEqual(this.key, entity.key) && Intrinsics.areEqual(this.text, entity.text) && this.int1 == entity.int1 && this.int2 == entity.int2 && this.createdAt == entity.createdAt && this.updatedAt == entity.updatedAt) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Null key or text adds 0. The hash covers the same fields as equals, so equal entities hash
    // alike, but calling a setter changes the hash of an entity already in a hash set or map.
    int result = (this.key != null ? this.key.hashCode() : 0) * 31;
    result = (result + (this.text != null ? this.text.hashCode() : 0)) * 31 + this.int1;
    result = result * 31 + Long.hashCode(this.int2);
    result = result * 31 + Long.hashCode(this.createdAt);
    return result * 31 + Long.hashCode(this.updatedAt);
  }

  @Override
  public String toString() {
    return "KvEntity(key=" + this.key + ", text=" + this.text + ", int1=" + this.int1 + ", int2=" + this.int2 + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
  }
}
