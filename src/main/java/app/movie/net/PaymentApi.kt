// The purchase-verification server's API under the name the billing activity gives it.
package app.movie.net

/**
 * A typealias adds no type: PaymentApi::class.java is the GooglePlayVerifyService interface
 * itself.
 */
typealias PaymentApi = analytics.GooglePlayVerifyService
