package app.movie.ui;

/**
 * Callbacks for binding a CoinSku and reacting when it is removed or selected.
 */
public interface SkuItemBinder {


    void setData(CoinSku coinSku);

    void onItemRemoved(CoinSku coinSku);

    void onItemSelected(CoinSku coinSku);
}
