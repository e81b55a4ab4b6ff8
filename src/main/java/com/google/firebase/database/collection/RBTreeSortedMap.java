package com.google.firebase.database.collection;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An immutable sorted map implementation, based on a left leaning red-black tree. Provides O(log(n)) put/remove/get operations, preserving previous versions of the
 * map.
 */
public final class RBTreeSortedMap<K, V> extends ImmutableSortedMap<K, V> {

  /**
   * Root node of this version; an empty map holds LLRBEmptyNode.INSTANCE.
   */
  public final LLRBNode<K, V> root;
  /**
   * Every search and change uses it, so it must match the order the tree was built in.
   */
  public final Comparator<K> comparator;

  /**
   * Builder used for creating a map from a list of keys and a map of values.
   */
  public static final class Builder<A, B, C> {
    public final List<A> keys;
    public final Map<B, C> values;
    /**
     * Fixed to the identity translator in the constructor.
     */
    public final ImmutableSortedMap.Builder.KeyTranslator<A, B> keyTranslator;
    /**
     * The first spine node built, which is the root of the result. Null until buildPennant runs.
     */
    public LLRBValueNode<A, C> root;
    /**
     * The latest spine node; the next one hangs off its left.
     */
    public LLRBValueNode<A, C> leaf;

    /**
     * Sorts the keys with the comparator and builds a tree from them and their values.
     */
    public static <A, B, C> RBTreeSortedMap<A, C> buildFrom(List<A> keys, Map<B, C> values, Comparator comparator) {
      Builder<A, B, C> treeBuilder = new Builder<>(keys, values);
      // Sorts the caller's list in place. Nodes are built by position in this order, so keys must
      // be distinct under the comparator.
      Collections.sort(keys, comparator);
      // length is floor(log2(n+1)), and the bits of value mark levels that also get a red node. Example: n
      // = 5 gives length = 2 and value = 2. Level 1 adds a black and a red node with two keys each, and
      // level 0 adds one black node: 2+2+1 = 5.
      final Base1_2 stepSequence = new Base1_2(keys.size());
      // Levels run from the highest down to 0.
      int level = stepSequence.length - 1;
      int remainingElementsCount = keys.size();
      while (level >= 0) {
        // Shift binds tighter than &, so this tests bit `level` of value.
        final long treeLevel = 1 << level & stepSequence.value;
        final BooleanChunk step = new BooleanChunk();
        step.blackOnly = treeLevel == 0L;
        // A layer holds 2^level keys: one spine node plus a perfect subtree of 2^level - 1.
        step.chunkSize = (int) Math.pow(2.0, level);
        level = level - 1;
        // Layers take keys from the top of the sorted list downward. Over all levels the counter
        // reaches exactly 0: (2^length - 1) + value = n.
        remainingElementsCount -= step.chunkSize;
        // The black node takes the highest keys not yet used. The spine therefore runs from the
        // largest keys down to the smallest.
        treeBuilder.buildPennant(LLRBNode.Color.BLACK, step.chunkSize, remainingElementsCount);
        if (step.blackOnly) continue;
        remainingElementsCount -= step.chunkSize;
        // The red node shares the level's black height, so every path still counts one black per
        // level.
        treeBuilder.buildPennant(LLRBNode.Color.RED, step.chunkSize, remainingElementsCount);
      }
      // With no keys no node is built, so the result is the empty tree.
      final LLRBNode root = treeBuilder.root != null ? treeBuilder.root : LLRBEmptyNode.INSTANCE;
      // The first spine node is always black, so the root is black without repainting.
      return new RBTreeSortedMap<>(root, comparator);
    }

    public Builder(List<A> keys, Map<B, C> values) {
      this.keys = keys;
      this.values = values;
      keyTranslator = ImmutableSortedMap.Builder.IDENTITY_TRANSLATOR;
    }

    /**
     * Adds one spine node for the key at leftSpinePos, with a subtree of the size - 1 keys after
     * it as fourth argument. root keeps the first node, leaf the latest, and each later node is
     * handed to leaf.setLeft.
     */
    public final void buildPennant(LLRBNode.Color color, int size, int leftSpinePos) {
      // The subtree holds positions leftSpinePos + 1 to leftSpinePos + size - 1, the keys just
      // above the spine key.
      final LLRBNode<A, C> left = buildBalancedTree(leftSpinePos + 1, size - 1);
      A key = keys.get(leftSpinePos);
      final LLRBValueNode<A, C> node = color == LLRBNode.Color.RED ? new LLRBRedValueNode<>(key, getValue(key), null, left) :
          new LLRBBlackValueNode<>(key, getValue(key), null, left);

      if (root == null) {
        root = node;
      } else {
        // Each new node has smaller keys than leaf, so it goes on leaf's left.
        leaf.setLeft(node);
      }
      leaf = node;
    }

    /**
     * Builds an all-black perfect subtree from size keys starting at leftSpinePos. size is always
     * 2^k - 1 here, so both halves get size / 2 keys (7 splits 3 + 1 + 3). Other sizes would not
     * match the keys taken.
     */
    public final LLRBNode<A, C> buildBalancedTree(int leftSpinePos, int size) {
      // Size 0 happens at level 0, where a layer is the spine node alone.
      if (size == 0) {
        return LLRBEmptyNode.INSTANCE;
      } else if (size == 1) {
        A key = keys.get(leftSpinePos);
        return new LLRBBlackValueNode<>(key, getValue(key), null, null);
      } else {
        // Both halves stay perfect, so every path through this subtree has the same number of
        // black nodes.
        final int leftSize = size / 2;
        final int rootPosition = leftSpinePos + leftSize;
        LLRBNode<A, C> left = buildBalancedTree(leftSpinePos, leftSize);
        LLRBNode<A, C> right = buildBalancedTree(rootPosition + 1, leftSize);
        A key = keys.get(rootPosition);
        return new LLRBBlackValueNode<>(key, getValue(key), left, right);
      }
    }

    /**
     * Values are looked up per key at build time; entries of values whose keys are not in the list are
     * never read.
     */
    public final C getValue(A key) {
      // Its only effect is a NullPointerException when keyTranslator is null.
      keyTranslator.getClass();
      return values.get(key);
    }

    // Represents the size and coloring of a layer of nodes.
    public static final class BooleanChunk {
      public boolean blackOnly; // true => only a black node is added for this layer, false => a red one follows
      public int chunkSize; // size of the layer

    }

    /**
     * Holds length and value for the builder; the iterator yields the same steps the loop in
     * buildFrom computes inline.
     */
    public static final class Base1_2 implements Iterable<BooleanChunk> {
      public final int length;
      public final long value;

      public Base1_2(int treeSize) {
        final int sizePlusOne = treeSize + 1;
        length = (int) Math.floor(Math.log(sizePlusOne) / Math.log(2.0));
        // & binds looser than -, so this is (2^length - 1) & (n + 1), the bits of n + 1 below its
        // top bit. For n = 5: 3 & 6 = 2.
        value = (long) Math.pow(2.0, length) - 1L & sizePlusOne;
      }

      @Override
      public final Iterator<BooleanChunk> iterator() {
        return new Iterator<BooleanChunk>() {
          // Starts at the top level, like the loop in buildFrom.
          public int level = Base1_2.this.length - 1;

          @Override
          public final boolean hasNext() {
            return level >= 0;
          }

          @SuppressWarnings("ConstantConditions")
          @Override
          public final BooleanChunk next() {
            // The same bit test as buildFrom; 1 << level is computed before &.
            final long levelnum = Base1_2.this.value & 1 << level;
            final BooleanChunk step = new BooleanChunk();


            step.blackOnly = levelnum == 0L;
            step.chunkSize = (int) Math.pow(2.0, level);

            level = level - 1;
            return step;
          }

          @Override
          public final void remove() {
          }
        };
      }
    }
  }

  /**
   * Takes the root as given. It must be ordered by this comparator.
   */
  public RBTreeSortedMap(LLRBNode<K, V> root, Comparator<K> comparator) {
    this.root = root;
    this.comparator = comparator;
  }

  /**
   * Returns an iterator traversing in reverse order
   **/
  @Override
  public final Iterator<Map.Entry<K, V>> reverseIterator() {
    // A new iterator over this version. Later insert or remove calls return new maps and leave
    // this root unchanged.
    return new ImmutableSortedMapIterator<>(root, comparator, true);
  }

  /**
   * Returns true if, and only if, a mapping exists for the provided key
   */
  @Override
  public final boolean containsKey(K key) {
    return getNode(key) != null;
  }

  /**
   * Returns the value to which the provided key maps, or null if the key is not present
   */
  @Override
  public final V get(K key) {
    LLRBNode<K, V> node = getNode(key);
    return node != null ? node.getValue() : null;
  }

  /**
   * Returns the comparator used for sorting the keys
   */
  @Override
  public final Comparator<K> getComparator() {
    return comparator;
  }

  /**
   * Returns true if, and only if, the map is empty
   */
  @Override
  public final boolean isEmpty() {
    return root.isEmpty();
  }

  /**
   * Returns an in-order iterator (by key) of the map
   */
  @Override
  public final Iterator<Map.Entry<K, V>> iterator() {
    return new ImmutableSortedMapIterator<>(root, comparator, false);
  }

  @Override
  public final K getMinKey() {
    // On an empty map this is the empty node's key, null.
    return root.getMin().getKey();
  }

  @Override
  public final K getMaxKey() {
    // On an empty map this is the empty node's key, null.
    return root.getMax().getKey();
  }

  /**
   * Returns the key just before the given present key, or null if it is the first one
   */
  @Override
  public final K getPredecessorKey(K key) {
    // Predecessor is the rightmost node of the left subtree, else the nearest ancestor the search
    // passed on its left, kept in lastUpperNode.
    LLRBNode<K, V> node = root;
    LLRBNode<K, V> lastUpperNode = null;
    while (!node.isEmpty()) {
      int result = comparator.compare(key, node.getKey());
      if (result == 0) {
        if (!node.getLeft().isEmpty()) {
          node = node.getLeft();
          while (!node.getRight().isEmpty()) {
            node = node.getRight();
          }
          return node.getKey();
        }
        // With no left subtree, the answer is the last ancestor passed on the right, or null when
        // the key is the smallest.
        return lastUpperNode != null ? lastUpperNode.getKey() : null;
      } else if (result < 0) {
        node = node.getLeft();
      } else {
        // The key is greater than this node's, so this node is the best predecessor found so far.
        lastUpperNode = node;
        node = node.getRight();
      }
    }
    // Falling off the tree means the key is absent, which throws rather than returning null.
    throw new IllegalArgumentException("Couldn't find predecessor key of non-present key: " + key);
  }

  /**
   * Visits entries in the LLRB tree in order, allowing external code to traverse the tree
   */
  @Override
  public final void inOrderTraversal(LLRBNode.NodeVisitor<K, V> visitor) {
    root.inOrderTraversal(visitor);
  }

  @Override
  public final ImmutableSortedMap<K, V> insert(K key, V value) {
    // Insertion yields a new root, repainted black to keep the red-black root rule.
    final LLRBNode<K, V> nroot = root.insert(key, value, comparator).copy(LLRBNode.Color.BLACK, null, null);
    return new RBTreeSortedMap<>(nroot, comparator);
  }

  @Override
  public final ImmutableSortedMap<K, V> remove(K key) {
    // An absent key returns this same instance and allocates nothing.
    if (!containsKey(key)) {
      return this;
    }

    // The key is known present here, as LLRBNode.remove requires. The new root is repainted black.
    final LLRBNode<K, V> nroot = root.remove(key, comparator).copy(LLRBNode.Color.BLACK, null, null);
    return new RBTreeSortedMap<>(nroot, comparator);
  }

  /**
   * Plain binary search where null means absent. A key mapped to null counts as present for
   * containsKey() but gives null from get().
   */
  public final LLRBNode<K, V> getNode(K key) {
    LLRBNode<K, V> node = root;
    while (!node.isEmpty()) {
      int cmp = comparator.compare(key, node.getKey());
      if (cmp < 0) {
        node = node.getLeft();
      } else if (cmp == 0) {
        return node;
      } else {
        node = node.getRight();
      }
    }
    return null;
  }

  @Override
  public final int size() {
    // Walks every node, so each call costs O(n).
    return root.size();
  }
}
