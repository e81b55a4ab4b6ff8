/*
 * A value node whose isRed is always false; node() in LLRBValueNode builds one whenever a node
 * must be black.
 */
package com.google.firebase.database.collection;

/** A black node. */
public final class LLRBBlackValueNode<K, V> extends LLRBValueNode<K, V> {
  public LLRBBlackValueNode(K key, V value, LLRBNode<K, V> left, LLRBNode<K, V> right) {
    super(key, value, left, right);
  }

  @Override
  public boolean isRed() {
    return false;
  }
}
