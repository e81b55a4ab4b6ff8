package qa;

import app.executor.IdentityKeyTranslator;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * An immutable sorted map: each change returns a new map. k_2 is its red-black tree form.
 */
public abstract class c_2<K, V> implements Iterable<Map.Entry<K, V>> {

  /** Whether the key is present. */
  public abstract boolean a(K key);

  /** The value of the key, or null. */
  public abstract V e(K key);

  public abstract Comparator<K> g();

  public abstract boolean isEmpty();

  /** The smallest key. */
  public abstract K j();

  /** The largest key. */
  public abstract K k();

  /** The key before the given present key, or null. */
  public abstract K l(K key);

  /** Visits the entries in key order. */
  public abstract void m(h_2.b_2<K, V> visitor);

  /** This map with the key set to the value. */
  public abstract c_2<K, V> n(K key, V value);

  /** This map without the key. */
  public abstract c_2<K, V> p(K key);

  public abstract int size();

  /** Entries in reverse key order. */
  public abstract Iterator<Map.Entry<K, V>> T0();

  /** What a builder needs: a_3 turns a list key into the key of the value map, a is the identity. */
  public static final class a_2 {
    public static final IdentityKeyTranslator a = new IdentityKeyTranslator();

    public interface a_3<A, B> {
    }
  }
}
