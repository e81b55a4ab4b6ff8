/*
 * Lets Kotlin code read a Purchase's first product id as an extension, delegating to
 * PurchaseUtilsKt.
 */
package app.movie.ui

import com.android.billingclient.api.Purchase

fun Purchase.getFirstProductId(): String? = PurchaseUtilsKt.getFirstProductId(this)
