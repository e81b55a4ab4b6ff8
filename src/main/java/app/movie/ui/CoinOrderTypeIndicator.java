package app.movie.ui;

import com.google.firebase.database.GenericTypeIndicator;

/**
 * Store specialized to CoinOrder items.
 */
public final class CoinOrderTypeIndicator extends GenericTypeIndicator<CoinOrder> {
}
