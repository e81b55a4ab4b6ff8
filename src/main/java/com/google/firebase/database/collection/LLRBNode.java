package com.google.firebase.database.collection;

import java.util.Comparator;

/**
 * A node of a persistent left-leaning red-black tree; LLRBEmptyNode.INSTANCE is the empty node. Changes return
 * new nodes and leave this one as it was.
 */
public interface LLRBNode<K, V> {

  /**
   * Passed to copy, where null keeps the present colour.
   */
  enum Color { RED, BLACK }

  /** Receives the entries of a tree in key order. */
  interface NodeVisitor<K, V> {
    /**
     * Called once per entry, in ascending key order.
     */
    void visit(K key, V value);
  }

  K getKey();

  V getValue();

  /**
   * True only for the empty node, whose key and value are null.
   */
  boolean isEmpty();

  /**
   * The empty node counts as black.
   */
  boolean isRed();

  /**
   * Counts by walking the whole subtree, so it costs O(n).
   */
  int size();

  /** The left child. */
  LLRBNode<K, V> getLeft();

  /** The right child. */
  LLRBNode<K, V> getRight();

  /** The node of the largest key. */
  LLRBNode<K, V> getMax();

  /** The node of the smallest key. */
  LLRBNode<K, V> getMin();

  /** This tree with the key set to the value. */
  LLRBNode<K, V> insert(K key, V value, Comparator<K> comparator);

  /** A copy with another colour and children; null keeps the present one. */
  LLRBNode<K, V> copy(Color color, LLRBNode<K, V> left, LLRBNode<K, V> right);

  /** This tree without the key, which must be present. */
  LLRBNode<K, V> remove(K key, Comparator<K> comparator);

  /** Visits the entries in key order. */
  void inOrderTraversal(NodeVisitor<K, V> visitor);
}
