/*
 * A value node whose isRed is always true; LLRBEmptyNode.insert makes each new entry one of these.
 */
package com.google.firebase.database.collection;

/** A red node. */
public final class LLRBRedValueNode<K, V> extends LLRBValueNode<K, V> {
  public LLRBRedValueNode(K key, V value, LLRBNode<K, V> left, LLRBNode<K, V> right) {
    super(key, value, left, right);
  }

  @Override
  public boolean isRed() {
    return true;
  }
}
