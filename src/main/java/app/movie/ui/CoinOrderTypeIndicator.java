package app.movie.ui;

import com.google.firebase.database.GenericTypeIndicator;

/**
 * The type CoinOrder, for reading a database snapshot as one.
 */
public final class CoinOrderTypeIndicator extends GenericTypeIndicator<CoinOrder> {
}
