package qa;

import app.executor.IdentityKeyTranslator;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An immutable sorted map implementation, based on a left leaning red-black tree. Provides O(log(n)) put/remove/get operations, preserving previous versions of the
 * map.
 */
public final class k_2<K, V> extends c_2<K, V> {

  /**
   * Root node of this version; an empty map holds g_2.a, the same node a() returns for size 0.
   */
  public final h_2<K, V> v;
  public final Comparator<K> w;

  /**
   * Builder used for creating a map from a list of keys and a map of values.
   */
  public static final class a_2<A, B, C> {
    public final List<A> a;
    public final Map<B, C> b;
    public final c_2.a_2.a_3<A, B> c;
    public j_2<A, C> d;
    public j_2<A, C> e;

    /**
     * Sorts the keys with the comparator and builds a tree from them and their values.
     */
    public static <A, B, C> k_2<A, C> b(List<A> keys, Map<B, C> values, Comparator comparator) {
      a_2<A, B, C> treeBuilder = new a_2<>(keys, values);
      // Sorts the caller's list in place. Nodes are built by position in this order, so keys must
      // be distinct under the comparator.
      Collections.sort(keys, comparator);
      // w is floor(log2(n+1)), and the bits of v mark levels that also get a red node. Example: n
      // = 5 gives w = 2 and v = 2. Level 1 adds a black and a red node with two keys each, and
      // level 0 adds one black node: 2+2+1 = 5.
      final a_3 stepSequence = new a_3(keys.size());
      int level = stepSequence.w - 1;
      int remainingElementsCount = keys.size();
      while (level >= 0) {
        // Shift binds tighter than &, so this tests bit `level` of v.
        final long treeLevel = 1 << level & stepSequence.v;
        final b_2 step = new b_2();
        step.a = treeLevel == 0L;
        step.b = (int) Math.pow(2.0, level);
        level = level - 1;
        // Layers take keys from the top of the sorted list downward. Over all levels the counter
        // reaches exactly 0: (2^w - 1) + v = n.
        remainingElementsCount -= step.b;
        treeBuilder.c(h_2.a_2.BLACK, step.b, remainingElementsCount);
        if (step.a) continue;
        remainingElementsCount -= step.b;
        treeBuilder.c(h_2.a_2.RED, step.b, remainingElementsCount);
      }
      // With no keys no node is built, so the result is the empty tree.
      final h_2 root = treeBuilder.d != null ? treeBuilder.d : g_2.a;
      return new k_2<>(root, comparator);
    }

    public a_2(List<A> keys, Map<B, C> values) {
      IdentityKeyTranslator translator = c_2.a_2.a;
      this.a = keys;
      this.b = values;
      c = translator;
    }

    /**
     * Adds one spine node for the key at leftSpinePos, with a subtree of the size - 1 keys after
     * it as fourth argument. d keeps the first node, e the latest, and each later node is handed
     * to e.s.
     */
    public final void c(h_2.a_2 color, int size, int leftSpinePos) {
      final h_2<A, C> left = a(leftSpinePos + 1, size - 1);
      A key = a.get(leftSpinePos);
      final j_2<A, C> node = color == h_2.a_2.RED ? new i_2<>(key, d(key), null, left) :
          new f_2<>(key, d(key), null, left);

      if (d == null) {
        d = node;
      } else {
        e.s(node);
      }
      e = node;
    }

    /**
     * Builds an all-black perfect subtree from size keys starting at leftSpinePos. size is always
     * 2^k - 1 here, so both halves get size / 2 keys (7 splits 3 + 1 + 3). Other sizes would not
     * match the keys taken.
     */
    public final h_2<A, C> a(int leftSpinePos, int size) {
      if (size == 0) {
        return g_2.a;
      } else if (size == 1) {
        A key = a.get(leftSpinePos);
        return new f_2<>(key, d(key), null, null);
      } else {
        final int leftSize = size / 2;
        final int rootPosition = leftSpinePos + leftSize;
        h_2<A, C> left = a(leftSpinePos, leftSize);
        h_2<A, C> right = a(rootPosition + 1, leftSize);
        A key = a.get(rootPosition);
        return new f_2<>(key, d(key), left, right);
      }
    }

    /**
     * Values are looked up per key at build time; entries of b whose keys are not in the list are
     * never read.
     */
    public final C d(A key) {
      ((IdentityKeyTranslator) c).getClass();
      return b.get(key);
    }

    // Represents the size and coloring of a layer of nodes.
    public static final class b_2 {
      public boolean a; // true => only a black node is added for this layer, false => a red one follows
      public int b; // size of the layer

    }

    /**
     * Holds w and v for the builder; the iterator yields the same steps the loop in b computes
     * inline.
     */
    public static final class a_3 implements Iterable<b_2> {
      public final int w;
      public final long v;

      public a_3(int treeSize) {
        final int sizePlusOne = treeSize + 1;
        w = (int) Math.floor(Math.log(sizePlusOne) / Math.log(2.0));
        v = (long) Math.pow(2.0, w) - 1L & sizePlusOne;
      }

      @Override
      public final Iterator<b_2> iterator() {
        return new Iterator<b_2>() {
          public int level = a_3.this.w - 1;

          @Override
          public final boolean hasNext() {
            return level >= 0;
          }

          @SuppressWarnings("ConstantConditions")
          @Override
          public final b_2 next() {
            final long levelnum = a_3.this.v & 1 << level;
            final b_2 step = new b_2();


            step.a = levelnum == 0L;
            step.b = (int) Math.pow(2.0, level);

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

  public k_2(h_2<K, V> v, Comparator<K> w) {
    this.v = v;
    this.w = w;
  }

  /**
   * Returns an iterator traversing in reverse order
   **/
  @Override
  public final Iterator<Map.Entry<K, V>> T0() {
    return new d_2<>(v, w, true);
  }

  /**
   * Returns true if, and only if, a mapping exists for the provided key
   */
  @Override
  public final boolean a(K key) {
    return q(key) != null;
  }

  /**
   * Returns the value to which the provided key maps, or null if the key is not present
   */
  @Override
  public final V e(K key) {
    h_2<K, V> node = q(key);
    return node != null ? node.getValue() : null;
  }

  /**
   * Returns the comparator used for sorting the keys
   */
  @Override
  public final Comparator<K> g() {
    return w;
  }

  /**
   * Returns true if, and only if, the map is empty
   */
  @Override
  public final boolean isEmpty() {
    return v.isEmpty();
  }

  /**
   * Returns an in-order iterator (by key) of the map
   */
  @Override
  public final Iterator<Map.Entry<K, V>> iterator() {
    return new d_2<>(v, w, false);
  }

  @Override
  public final K j() {
    return v.i().getKey();
  }

  @Override
  public final K k() {
    return v.h().getKey();
  }

  /**
   * Returns the key just before the given present key, or null if it is the first one
   */
  @Override
  public final K l(K key) {
    // Predecessor is the rightmost node of the left subtree, else the nearest ancestor the search
    // passed on its left, kept in lastUpperNode.
    h_2<K, V> node = v;
    h_2<K, V> lastUpperNode = null;
    while (!node.isEmpty()) {
      int result = w.compare(key, node.getKey());
      if (result == 0) {
        if (!node.a().isEmpty()) {
          node = node.a();
          while (!node.g().isEmpty()) {
            node = node.g();
          }
          return node.getKey();
        }
        return lastUpperNode != null ? lastUpperNode.getKey() : null;
      } else if (result < 0) {
        node = node.a();
      } else {
        lastUpperNode = node;
        node = node.g();
      }
    }
    // Falling off the tree means the key is absent, which throws rather than returning null.
    throw new IllegalArgumentException("Couldn't find predecessor key of non-present key: " + key);
  }

  /**
   * Visits entries in the LLRB tree in order, allowing external code to traverse the tree
   */
  @Override
  public final void m(h_2.b_2<K, V> visitor) {
    v.e(visitor);
  }

  @Override
  public final c_2<K, V> n(K key, V value) {
    // Insertion yields a new root, repainted black to keep the red-black root rule.
    final h_2<K, V> nroot = v.b(key, value, w).c(h_2.a_2.BLACK, null, null);
    return new k_2<>(nroot, w);
  }

  @Override
  public final c_2<K, V> p(K key) {
    // An absent key returns this same instance and allocates nothing.
    if (!a(key)) {
      return this;
    }

    final h_2<K, V> nroot = v.d(key, w).c(h_2.a_2.BLACK, null, null);
    return new k_2<>(nroot, w);
  }

  /**
   * Plain binary search where null means absent. A key mapped to null counts as present for a()
   * but gives null from e().
   */
  public final h_2<K, V> q(K key) {
    h_2<K, V> node = v;
    while (!node.isEmpty()) {
      int cmp = w.compare(key, node.getKey());
      if (cmp < 0) {
        node = node.a();
      } else if (cmp == 0) {
        return node;
      } else {
        node = node.g();
      }
    }
    return null;
  }

  @Override
  public final int size() {
    return v.size();
  }
}
