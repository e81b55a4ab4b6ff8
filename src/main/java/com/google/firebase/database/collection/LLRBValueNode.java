/*
 * Holds one entry and two subtrees and implements the persistent left-leaning red-black
 * algorithms. insert and remove go down by the comparator and rebuild each node on the path with
 * with() or node(). balance() runs on the way back up, so subtrees that were not touched are
 * shared by the old and new trees. The colour is carried by the subclass: node() picks
 * LLRBRedValueNode or LLRBBlackValueNode, and color() reads it back through isRed(). Rotations and
 * flips return new nodes and leave their inputs unchanged.
 */
package com.google.firebase.database.collection;

import java.util.Comparator;

/**
 * A node that holds an entry: LLRBBlackValueNode when black, LLRBRedValueNode when red. Inserts and removals keep the tree a
 * left-leaning red-black tree, copying the nodes on the path they change.
 */
public abstract class LLRBValueNode<K, V> implements LLRBNode<K, V> {
  public final K key;
  public final V value;
  /**
   * The only non-final field; setLeft is its only writer after construction.
   */
  public LLRBNode<K, V> left;
  public final LLRBNode<K, V> right;

  public LLRBValueNode(K key, V value, LLRBNode<K, V> left, LLRBNode<K, V> right) {
    this.key = key;
    this.value = value;
    this.left = left != null ? left : LLRBEmptyNode.INSTANCE;
    this.right = right != null ? right : LLRBEmptyNode.INSTANCE;
  }

  /** Sets the left child; only a builder does this, before the tree is shared. */
  public final void setLeft(LLRBNode<K, V> left) {
    this.left = left;
  }

  @Override public final K getKey() { return key; }
  @Override public final V getValue() { return value; }
  @Override public final boolean isEmpty() { return false; }
  /**
   * Recounts the whole subtree on each call, so it takes time linear in the node count; the empty
   * node ends the recursion with 0.
   */
  @Override public final int size() { return left.size() + 1 + right.size(); }
  @Override public final LLRBNode<K, V> getLeft() { return left; }
  @Override public final LLRBNode<K, V> getRight() { return right; }
  @Override public final LLRBNode<K, V> getMax() { return right.isEmpty() ? this : right.getMax(); }
  @Override public final LLRBNode<K, V> getMin() { return left.isEmpty() ? this : left.getMin(); }

  @Override
  public final void inOrderTraversal(LLRBNode.NodeVisitor<K, V> visitor) {
    left.inOrderTraversal(visitor);
    visitor.visit(key, value);
    right.inOrderTraversal(visitor);
  }

  @Override
  public final LLRBNode<K, V> copy(LLRBNode.Color color, LLRBNode<K, V> left, LLRBNode<K, V> right) {
    // A null argument keeps this node's own colour or child. For example, flip passes (newColour,
    // null, null) to recolour a node without touching its children.
    return node(key, value, color != null ? color : color(), left != null ? left : this.left,
        right != null ? right : this.right);
  }

  @Override
  public final LLRBNode<K, V> insert(K key, V value, Comparator<K> comparator) {
    // An equal key makes a node with the new key and value that keeps this node's colour and both
    // subtrees. Otherwise the entry goes down one side and the rebuilt node is balanced on return.
    int cmp = comparator.compare(key, this.key);
    LLRBValueNode<K, V> n;
    if (cmp < 0) {
      n = with(left.insert(key, value, comparator), right);
    } else if (cmp == 0) {
      n = node(key, value, color(), left, right);
    } else {
      n = with(left, right.insert(key, value, comparator));
    }
    return n.balance();
  }

  @Override
  public final LLRBNode<K, V> remove(K key, Comparator<K> comparator) {
    LLRBValueNode<K, V> n = this;
    if (comparator.compare(key, n.key) < 0) {
      // Before going left, red is borrowed if neither the left child nor its left child is red, so
      // the removal below never starts at a lone black node.
      if (!n.left.isRed() && !n.left.getLeft().isRed()) {
        n = n.moveRedLeft();
      }
      n = n.with(n.left.remove(key, comparator), n.right);
    } else {
      // A red left child is rotated to the right so that the red link can be carried down the
      // right side.
      if (n.left.isRed()) {
        n = n.rotateRight();
      }
      // A match with no right subtree is replaced by the empty node.
      if (comparator.compare(key, n.key) == 0 && n.right.isEmpty()) {
        return LLRBEmptyNode.INSTANCE;
      }
      if (!n.right.isRed() && !n.right.getLeft().isRed()) {
        n = n.moveRedRight();
      }
      // A match with a right subtree is replaced by its successor. The smallest key on the right
      // takes this node's place and colour, and removeMin takes that key out of the right subtree.
      if (comparator.compare(key, n.key) == 0) {
        LLRBNode<K, V> min = n.right.getMin();
        n = node(min.getKey(), min.getValue(), n.color(), n.left, ((LLRBValueNode<K, V>) n.right).removeMin());
      } else {
        n = n.with(n.left, n.right.remove(key, comparator));
      }
    }
    return n.balance();
  }

  /**
   * Takes out this subtree's smallest entry by going left, using the same moveRedLeft step as
   * remove, and balances each rebuilt node on the way back.
   */
  private LLRBNode<K, V> removeMin() {
    if (left.isEmpty()) {
      return LLRBEmptyNode.INSTANCE;
    }
    LLRBValueNode<K, V> n = this;
    if (!n.left.isRed() && !n.left.getLeft().isRed()) {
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

  /**
   * Restores the left-leaning shape in this order: a right-leaning red is rotated left, two reds
   * in a row on the left are rotated right, and two red children are split by flipColors. Each
   * step can set up the case that the next one checks. For example, a black node with a red right
   * child C and an empty left is rotated so that C becomes the parent.
   */
  private LLRBValueNode<K, V> balance() {
    LLRBValueNode<K, V> n = this;
    if (n.right.isRed() && !n.left.isRed()) {
      n = n.rotateLeft();
    }
    if (n.left.isRed() && n.left.getLeft().isRed()) {
      n = n.rotateRight();
    }
    if (n.left.isRed() && n.right.isRed()) {
      n = n.flipColors();
    }
    return n;
  }

  private LLRBValueNode<K, V> rotateLeft() {
    LLRBValueNode<K, V> r = (LLRBValueNode<K, V>) right;
    // The right child becomes the parent with this node's colour, and this node turns red and
    // takes the right child's left subtree. The cast holds because every caller first finds the
    // child it rotates toward red or non-empty.
    return node(r.key, r.value, color(), node(key, value, LLRBNode.Color.RED, left, r.left), r.right);
  }

  private LLRBValueNode<K, V> rotateRight() {
    LLRBValueNode<K, V> l = (LLRBValueNode<K, V>) left;
    return node(l.key, l.value, color(), l.left, node(key, value, LLRBNode.Color.RED, l.right, right));
  }

  /**
   * Inverts the colours of this node and both of its children.
   */
  private LLRBValueNode<K, V> flipColors() {
    return node(key, value, isRed() ? LLRBNode.Color.BLACK : LLRBNode.Color.RED, flip(left), flip(right));
  }

  private static <K, V> LLRBNode<K, V> flip(LLRBNode<K, V> n) {
    return n.copy(n.isRed() ? LLRBNode.Color.BLACK : LLRBNode.Color.RED, null, null);
  }

  /**
   * Before descending left, flipColors borrows red from this node. If the right child's left child
   * is red, a right rotation of the right child, a left rotation of this node and a second flip
   * move one entry over to the left.
   */
  private LLRBValueNode<K, V> moveRedLeft() {
    LLRBValueNode<K, V> n = flipColors();
    if (n.right.getLeft().isRed()) {
      n = n.with(n.left, ((LLRBValueNode<K, V>) n.right).rotateRight()).rotateLeft().flipColors();
    }
    return n;
  }

  /**
   * Like moveRedLeft, but toward the right. If the flip leaves two reds in a row on the left, one
   * right rotation and a second flip move an entry over.
   */
  private LLRBValueNode<K, V> moveRedRight() {
    LLRBValueNode<K, V> n = flipColors();
    if (n.left.getLeft().isRed()) {
      n = n.rotateRight().flipColors();
    }
    return n;
  }
}
