/*
 * Empty subclass whose type argument lets Firebase decode a snapshot value as a CoinOrder.
 */
package coins;

import com.google.firebase.database.GenericTypeIndicator;
import app.movie.ui.CoinOrder;

public final class CoinOrderType extends GenericTypeIndicator<CoinOrder> {
}
