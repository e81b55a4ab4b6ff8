/*
 * Reads an "api" header from each outgoing request and reports how the call ends to
 * ApiCallTracker. Requests without that header pass through untouched; otherwise the header is
 * removed before the call proceeds. Each report carries the header value as key, the start time,
 * an Outcome, an optional message and the request's form fields as JSON. Timeouts and other
 * exceptions are reported, then rethrown to the caller.
 */
package analytics

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class ApiStatInterceptor : Interceptor {
  sealed class Outcome(val label: String) {
    object Succeeded : Outcome("Succeed")
    object Failed : Outcome("Failed")
    object TimedOut : Outcome("Timeout")
  }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val realChain = chain as RealInterceptorChain
    // The pair is either (header value, copy of the request without that header) or (null,
    // original request), so the header never reaches the server.
    val (key, request) = realChain.request().run {
      header("api")?.let { apiName ->
        return@run apiName to newBuilder().removeHeader("api").build()
      }
      return@run null to this
    }
    if (key == null) return realChain.proceed(request)

    val host = request.url.host
    val now = System.currentTimeMillis()
    var res: Response? = null
    try {
      val response = realChain.proceed(request)
      res = response
      // Only codes 101 and 200 count as success; for example, a 204 or 404 is reported as Failed.
      if (response.code == 101 || response.code == 200) {
        ApiCallTracker.trackApiCall(key, now, Outcome.Succeeded, null, bodyToJson(request), 0)
        return response
      }
      // peekBody reads a copy, so the caller can still consume the body; the message has the form
      // "code_host_body".
      val message = "${response.code}_${host}_${response.peekBody(Long.MAX_VALUE).string()}"
      ApiCallTracker.trackApiCall(
        key, now, Outcome.Failed, message, bodyToJson(request), 0
      )
      return response
    } catch (e: Exception) {
      // SocketTimeoutException is a subclass of InterruptedIOException, so it must be checked
      // before the skip condition below.
      if (e is SocketTimeoutException) {
        val message = "${res?.code}_${host}_${res?.body?.string() ?: ""}"
        ApiCallTracker.trackApiCall(
          key, now, Outcome.TimedOut, message, bodyToJson(request), 0
        )
      } else if (!(e is IOException && e.message == "Canceled" || e is InterruptedIOException)) {
        // Canceled and interrupted calls are not reported.
        val message = "${res?.code}_${host}_${res?.body?.string() ?: "$e"}"
        ApiCallTracker.trackApiCall(
          key, now, Outcome.Failed, message, bodyToJson(request), 0
        )
      }
      throw e
    }
  }

  companion object {
    @JvmStatic
    fun bodyToJson(request: Request) = JsonObject().apply {
      request.body.also {
        when (it) {
          is FormBody -> {
            it.run {
              repeat(size) { index ->
                val name = encodedName(index)
                // Names listed in ExcludedKeys.names are skipped; names and values stay
                // URL-encoded, and a body that is not a form gives an empty object.
                if (name in ExcludedKeys.names) return@repeat
                add(name, JsonPrimitive(encodedValue(index)))
              }
            }
          }
        }
      }
    }
  }
}
