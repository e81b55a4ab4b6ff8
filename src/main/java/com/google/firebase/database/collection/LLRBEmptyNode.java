/*
 * Stands in for every empty subtree. Its getters return null, zero or the node itself, so the
 * recursion in LLRBValueNode ends here without null checks.
 */
package com.google.firebase.database.collection;

import java.util.Comparator;

/**
 * The empty tree (a black leaf); INSTANCE is its one instance.
 */
public final class LLRBEmptyNode<K, V> implements LLRBNode<K, V> {
  /**
   * One shared instance; the LLRBValueNode constructor puts it in place of any null child.
   */
  public static final LLRBEmptyNode INSTANCE = new LLRBEmptyNode();

  @Override public K getKey() { return null; }
  @Override public V getValue() { return null; }
  @Override public boolean isEmpty() { return true; }
  @Override public boolean isRed() { return false; }
  @Override public int size() { return 0; }
  @Override public LLRBNode<K, V> getLeft() { return this; }
  @Override public LLRBNode<K, V> getRight() { return this; }
  @Override public LLRBNode<K, V> getMax() { return this; }
  @Override public LLRBNode<K, V> getMin() { return this; }

  @Override
  public LLRBNode<K, V> insert(K key, V value, Comparator<K> comparator) {
    // Inserting into an empty tree gives a red leaf, and its null children become INSTANCE. The
    // parent's balance() then repairs any red pair this creates.
    return new LLRBRedValueNode<>(key, value, null, null);
  }

  /**
   * flip in LLRBValueNode recolours children through copy, so an empty child stays itself and
   * stays black.
   */
  @Override public LLRBNode<K, V> copy(LLRBNode.Color color, LLRBNode<K, V> left, LLRBNode<K, V> right) { return this; }
  @Override public LLRBNode<K, V> remove(K key, Comparator<K> comparator) { return this; }
  @Override public void inOrderTraversal(LLRBNode.NodeVisitor<K, V> visitor) { }
}
