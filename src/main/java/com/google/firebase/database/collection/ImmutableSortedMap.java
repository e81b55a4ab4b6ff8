package com.google.firebase.database.collection;

import app.executor.IdentityKeyTranslator;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * An immutable sorted map: each change returns a new map. RBTreeSortedMap is its red-black tree form.
 */
public abstract class ImmutableSortedMap<K, V> implements Iterable<Map.Entry<K, V>> {

  /** Whether the key is present. */
  public abstract boolean containsKey(K key);

  /** The value of the key, or null. */
  public abstract V get(K key);

  /**
   * The order keys are kept in. Every lookup and change on this map uses it, so it must be
   * consistent with how the map was built.
   */
  public abstract Comparator<K> getComparator();

  /**
   * True only with no entries. getMinKey and getMaxKey then give null in RBTreeSortedMap.
   */
  public abstract boolean isEmpty();

  /** The smallest key. */
  public abstract K getMinKey();

  /** The largest key. */
  public abstract K getMaxKey();

  /** The key before the given present key, or null. */
  public abstract K getPredecessorKey(K key);

  /** Visits the entries in key order. */
  public abstract void inOrderTraversal(LLRBNode.NodeVisitor<K, V> visitor);

  /** This map with the key set to the value. */
  public abstract ImmutableSortedMap<K, V> insert(K key, V value);

  /** This map without the key. */
  public abstract ImmutableSortedMap<K, V> remove(K key);

  /**
   * Number of entries. A map built from n distinct keys holds n.
   */
  public abstract int size();

  /** Entries in reverse key order. */
  public abstract Iterator<Map.Entry<K, V>> reverseIterator();

  /** A KeyTranslator turns a list key into the key of the value map; IDENTITY_TRANSLATOR keeps the key. */
  public static final class Builder {
    /**
     * One shared instance. RBTreeSortedMap.Builder assigns it as its translator.
     */
    public static final IdentityKeyTranslator IDENTITY_TRANSLATOR = new IdentityKeyTranslator();

    public interface KeyTranslator<A, B> {
    }
  }
}
