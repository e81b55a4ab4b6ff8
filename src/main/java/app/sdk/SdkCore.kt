package app.sdk

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior

/** Facebook's FacebookSdk; extraFeatureEnabled is a flag that a feature callback sets. */
object SdkCore {
    var extraFeatureEnabled = false

    fun getApplicationId(): String = FacebookSdk.getApplicationId()

    fun isLoggingEnabled(category: LoggingBehavior): Boolean = FacebookSdk.isLoggingBehaviorEnabled(category)
}

/** Facebook's user settings: whether app events are logged automatically. */
object SdkConfig {
    fun isEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}

/** Facebook's GraphRequest; defaultsMask marks the arguments left at their defaults (32: the API version). */
class ApiRequest(
    accessToken: AccessToken?,
    graphPath: String?,
    parameters: Bundle?,
    httpMethod: HttpMethod?,
    callback: GraphRequest.Callback?,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
) {
    private val request = GraphRequest(accessToken, graphPath, parameters, httpMethod, callback)

    fun executeAsync() = request.executeAsync()
}
