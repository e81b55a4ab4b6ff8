package com.google.firebase.database.collection;

import java.util.Comparator;

/**
 * The empty tree (a black leaf); a is its one instance.
 */
public final class LLRBEmptyNode<K, V> implements LLRBNode<K, V> {
  public static final LLRBEmptyNode a = new LLRBEmptyNode();

  @Override public K getKey() { return null; }
  @Override public V getValue() { return null; }
  @Override public boolean isEmpty() { return true; }
  @Override public boolean isRed() { return false; }
  @Override public int size() { return 0; }
  @Override public LLRBNode<K, V> a() { return this; }
  @Override public LLRBNode<K, V> g() { return this; }
  @Override public LLRBNode<K, V> h() { return this; }
  @Override public LLRBNode<K, V> i() { return this; }

  @Override
  public LLRBNode<K, V> b(K key, V value, Comparator<K> comparator) {
    return new LLRBRedValueNode<>(key, value, null, null);
  }

  @Override public LLRBNode<K, V> c(LLRBNode.Color color, LLRBNode<K, V> left, LLRBNode<K, V> right) { return this; }
  @Override public LLRBNode<K, V> d(K key, Comparator<K> comparator) { return this; }
  @Override public void e(LLRBNode.NodeVisitor<K, V> visitor) { }
}
