package com.google.firebase.database.collection;

import java.util.Comparator;

/**
 * The empty tree (a black leaf); a is its one instance.
 */
public final class LLRBEmptyNode<K, V> implements h_2<K, V> {
  public static final LLRBEmptyNode a = new LLRBEmptyNode();

  @Override public K getKey() { return null; }
  @Override public V getValue() { return null; }
  @Override public boolean isEmpty() { return true; }
  @Override public boolean isRed() { return false; }
  @Override public int size() { return 0; }
  @Override public h_2<K, V> a() { return this; }
  @Override public h_2<K, V> g() { return this; }
  @Override public h_2<K, V> h() { return this; }
  @Override public h_2<K, V> i() { return this; }

  @Override
  public h_2<K, V> b(K key, V value, Comparator<K> comparator) {
    return new i_2<>(key, value, null, null);
  }

  @Override public h_2<K, V> c(h_2.a_2 color, h_2<K, V> left, h_2<K, V> right) { return this; }
  @Override public h_2<K, V> d(K key, Comparator<K> comparator) { return this; }
  @Override public void e(h_2.b_2<K, V> visitor) { }
}
