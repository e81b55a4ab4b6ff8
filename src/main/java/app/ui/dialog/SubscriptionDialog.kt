package app.ui.dialog

import billing.SubscriptionHandler

/** The dialog a purchase may hold open while it is booked (the app opens none); it is closed when the purchase ends. */
interface SubscriptionDialog : SubscriptionHandler {
    /**
     * Closes the dialog when the purchase ends.
     */
    fun dismiss()

    fun release()
}
