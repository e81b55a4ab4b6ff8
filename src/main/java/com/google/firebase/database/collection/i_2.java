package com.google.firebase.database.collection;

/** A red node. */
public final class i_2<K, V> extends LLRBValueNode<K, V> {
  public i_2(K key, V value, h_2<K, V> left, h_2<K, V> right) {
    super(key, value, left, right);
  }

  @Override
  public boolean isRed() {
    return true;
  }
}
