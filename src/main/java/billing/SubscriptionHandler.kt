package billing

/** What the purchase dialog is told when the server refuses a purchase. */
interface SubscriptionHandler {
    /**
     * No reason is passed with the failure.
     */
    fun onPurchaseFailed()
}
