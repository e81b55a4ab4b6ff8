// The purchase-verification server's API, the logging interceptor and the common-params interceptor under the names
// the billing activity gives them.
package app.movie.net

typealias PaymentApi = analytics.GooglePlayVerifyService
typealias LoggingInterceptor = analytics.ApiStatInterceptor
typealias HeaderInterceptor = analytics.CommonParamsInterceptor
