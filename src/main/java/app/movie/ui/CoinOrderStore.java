package app.movie.ui;

/**
 * Store specialized to CoinOrder items.
 */
public final class CoinOrderStore extends oa.j_2<CoinOrder> {
}
