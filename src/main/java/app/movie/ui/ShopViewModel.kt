package app.movie.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson

/** The coin packs (the app's coin_packs.json; prices come from the store). */
open class ShopViewModel : ViewModel() {
    /**
     * Read once per view model. The !! throws if coin_packs.json is missing from the classpath.
     */
    val skuPage = MutableLiveData(
        Gson().fromJson(ShopViewModel::class.java.getResourceAsStream("/coin_packs.json")!!.reader(), SkuPage::class.java)
    )
    /**
     * Empty when the page or its coins list is null.
     */
    val skus: List<CoinSku> get() = skuPage.value?.coins ?: emptyList()
}
