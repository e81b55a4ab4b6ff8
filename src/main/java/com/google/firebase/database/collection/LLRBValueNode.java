package com.google.firebase.database.collection;

import java.util.Comparator;

/**
 * A node that holds an entry: LLRBBlackValueNode when black, LLRBRedValueNode when red. Inserts and removals keep the tree a
 * left-leaning red-black tree, copying the nodes on the path they change.
 */
public abstract class LLRBValueNode<K, V> implements LLRBNode<K, V> {
  public final K key;
  public final V value;
  public LLRBNode<K, V> left;
  public final LLRBNode<K, V> right;

  public LLRBValueNode(K key, V value, LLRBNode<K, V> left, LLRBNode<K, V> right) {
    this.key = key;
    this.value = value;
    this.left = left != null ? left : LLRBEmptyNode.a;
    this.right = right != null ? right : LLRBEmptyNode.a;
  }

  /** Sets the left child; only a builder does this, before the tree is shared. */
  public final void s(LLRBNode<K, V> left) {
    this.left = left;
  }

  @Override public final K getKey() { return key; }
  @Override public final V getValue() { return value; }
  @Override public final boolean isEmpty() { return false; }
  @Override public final int size() { return left.size() + 1 + right.size(); }
  @Override public final LLRBNode<K, V> a() { return left; }
  @Override public final LLRBNode<K, V> g() { return right; }
  @Override public final LLRBNode<K, V> h() { return right.isEmpty() ? this : right.h(); }
  @Override public final LLRBNode<K, V> i() { return left.isEmpty() ? this : left.i(); }

  @Override
  public final void e(LLRBNode.NodeVisitor<K, V> visitor) {
    left.e(visitor);
    visitor.visit(key, value);
    right.e(visitor);
  }

  @Override
  public final LLRBNode<K, V> c(LLRBNode.Color color, LLRBNode<K, V> left, LLRBNode<K, V> right) {
    return node(key, value, color != null ? color : color(), left != null ? left : this.left,
        right != null ? right : this.right);
  }

  @Override
  public final LLRBNode<K, V> b(K key, V value, Comparator<K> comparator) {
    int cmp = comparator.compare(key, this.key);
    LLRBValueNode<K, V> n;
    if (cmp < 0) {
      n = with(left.b(key, value, comparator), right);
    } else if (cmp == 0) {
      n = node(key, value, color(), left, right);
    } else {
      n = with(left, right.b(key, value, comparator));
    }
    return n.balance();
  }

  @Override
  public final LLRBNode<K, V> d(K key, Comparator<K> comparator) {
    LLRBValueNode<K, V> n = this;
    if (comparator.compare(key, n.key) < 0) {
      if (!n.left.isRed() && !n.left.a().isRed()) {
        n = n.moveRedLeft();
      }
      n = n.with(n.left.d(key, comparator), n.right);
    } else {
      if (n.left.isRed()) {
        n = n.rotateRight();
      }
      if (comparator.compare(key, n.key) == 0 && n.right.isEmpty()) {
        return LLRBEmptyNode.a;
      }
      if (!n.right.isRed() && !n.right.a().isRed()) {
        n = n.moveRedRight();
      }
      if (comparator.compare(key, n.key) == 0) {
        LLRBNode<K, V> min = n.right.i();
        n = node(min.getKey(), min.getValue(), n.color(), n.left, ((LLRBValueNode<K, V>) n.right).removeMin());
      } else {
        n = n.with(n.left, n.right.d(key, comparator));
      }
    }
    return n.balance();
  }

  private LLRBNode<K, V> removeMin() {
    if (left.isEmpty()) {
      return LLRBEmptyNode.a;
    }
    LLRBValueNode<K, V> n = this;
    if (!n.left.isRed() && !n.left.a().isRed()) {
      n = n.moveRedLeft();
    }
    return n.with(((LLRBValueNode<K, V>) n.left).removeMin(), n.right).balance();
  }

  private LLRBNode.Color color() {
    return isRed() ? LLRBNode.Color.RED : LLRBNode.Color.BLACK;
  }

  private static <K, V> LLRBValueNode<K, V> node(K key, V value, LLRBNode.Color color, LLRBNode<K, V> left, LLRBNode<K, V> right) {
    return color == LLRBNode.Color.RED ? new LLRBRedValueNode<>(key, value, left, right) : new LLRBBlackValueNode<>(key, value, left, right);
  }

  private LLRBValueNode<K, V> with(LLRBNode<K, V> left, LLRBNode<K, V> right) {
    return node(key, value, color(), left, right);
  }

  private LLRBValueNode<K, V> balance() {
    LLRBValueNode<K, V> n = this;
    if (n.right.isRed() && !n.left.isRed()) {
      n = n.rotateLeft();
    }
    if (n.left.isRed() && n.left.a().isRed()) {
      n = n.rotateRight();
    }
    if (n.left.isRed() && n.right.isRed()) {
      n = n.flipColors();
    }
    return n;
  }

  private LLRBValueNode<K, V> rotateLeft() {
    LLRBValueNode<K, V> r = (LLRBValueNode<K, V>) right;
    return node(r.key, r.value, color(), node(key, value, LLRBNode.Color.RED, left, r.left), r.right);
  }

  private LLRBValueNode<K, V> rotateRight() {
    LLRBValueNode<K, V> l = (LLRBValueNode<K, V>) left;
    return node(l.key, l.value, color(), l.left, node(key, value, LLRBNode.Color.RED, l.right, right));
  }

  private LLRBValueNode<K, V> flipColors() {
    return node(key, value, isRed() ? LLRBNode.Color.BLACK : LLRBNode.Color.RED, flip(left), flip(right));
  }

  private static <K, V> LLRBNode<K, V> flip(LLRBNode<K, V> n) {
    return n.c(n.isRed() ? LLRBNode.Color.BLACK : LLRBNode.Color.RED, null, null);
  }

  private LLRBValueNode<K, V> moveRedLeft() {
    LLRBValueNode<K, V> n = flipColors();
    if (n.right.a().isRed()) {
      n = n.with(n.left, ((LLRBValueNode<K, V>) n.right).rotateRight()).rotateLeft().flipColors();
    }
    return n;
  }

  private LLRBValueNode<K, V> moveRedRight() {
    LLRBValueNode<K, V> n = flipColors();
    if (n.left.a().isRed()) {
      n = n.rotateRight().flipColors();
    }
    return n;
  }
}
