/*
 * Walks a tree of LLRBNode entries in key order, or in reverse, using an explicit stack in place
 * of recursion. The stack holds the nodes on the current path whose entries are still to be
 * returned, with the next one on top. An empty root pushes nothing, so hasNext is false at once.
 */
package com.google.firebase.database.collection;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks a tree's entries in key order, or in reverse order, keeping the path still to visit.
 */
public final class ImmutableSortedMapIterator<K, V> implements Iterator<Map.Entry<K, V>> {
  private final ArrayDeque<LLRBNode<K, V>> stack = new ArrayDeque<>();
  private final boolean reverse;

  public ImmutableSortedMapIterator(LLRBNode<K, V> root, Comparator<K> comparator, boolean reverse) {
    this.reverse = reverse;
    descend(root);
  }

  private void descend(LLRBNode<K, V> node) {
    while (!node.isEmpty()) {
      stack.push(node);
      node = reverse ? node.getRight() : node.getLeft();
    }
  }

  @Override
  public boolean hasNext() {
    return !stack.isEmpty();
  }

  @Override
  public Map.Entry<K, V> next() {
    LLRBNode<K, V> node = stack.pop();
    // For example, a root 2 with children 1 and 3 starts with 1 on top of 2. next returns 1, then
    // 2 after pushing 3, then 3. On an empty stack, pop throws NoSuchElementException.
    descend(reverse ? node.getLeft() : node.getRight());
    return new AbstractMap.SimpleImmutableEntry<>(node.getKey(), node.getValue());
  }
}
