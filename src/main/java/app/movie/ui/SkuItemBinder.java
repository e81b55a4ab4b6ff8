package app.movie.ui;

/**
 * Callbacks for binding a CoinSku and reacting when its price or highlight changes.
 */
public interface SkuItemBinder {


    void setData(CoinSku coinSku);

    void onPriceChanged(CoinSku coinSku);

    void onHighlightChanged(CoinSku coinSku);
}
