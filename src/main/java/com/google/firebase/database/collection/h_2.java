package com.google.firebase.database.collection;

import java.util.Comparator;

/**
 * A node of a persistent left-leaning red-black tree; LLRBEmptyNode.a is the empty node. Changes return
 * new nodes and leave this one as it was.
 */
public interface h_2<K, V> {

  enum a_2 { RED, BLACK }

  /** Receives the entries of a tree in key order. */
  interface b_2<K, V> {
    void visit(K key, V value);
  }

  K getKey();

  V getValue();

  boolean isEmpty();

  boolean isRed();

  int size();

  /** The left child. */
  h_2<K, V> a();

  /** The right child. */
  h_2<K, V> g();

  /** The node of the largest key. */
  h_2<K, V> h();

  /** The node of the smallest key. */
  h_2<K, V> i();

  /** This tree with the key set to the value. */
  h_2<K, V> b(K key, V value, Comparator<K> comparator);

  /** A copy with another colour and children; null keeps the present one. */
  h_2<K, V> c(a_2 color, h_2<K, V> left, h_2<K, V> right);

  /** This tree without the key, which must be present. */
  h_2<K, V> d(K key, Comparator<K> comparator);

  /** Visits the entries in key order. */
  void e(b_2<K, V> visitor);
}
