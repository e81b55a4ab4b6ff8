/*
 * Adds the common fields keyfrom, product, model and imei to POST bodies. JSON bodies, and bodies
 * that are neither form nor multipart, pass through unchanged. Multipart bodies are extended only
 * when the host contains "interocrrelay". A form body, or a missing body, is replaced by a form
 * that lists the common fields first, then the original fields. A multipart body is rebuilt with a
 * random boundary, its original parts and the common fields as form-data parts.
 */
package analytics

import app.movie.ui.AnalyticsConstants
import app.ui.view.ViewStyleUtils
import java.io.IOException
import java.util.UUID
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class CommonParamsInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    chain as RealInterceptorChain
    var request = chain.request()
    if (request.method != "POST") return chain.proceed(request)

    val body = request.body
    val isJsonRequest = body?.contentType()?.subtype == "json"
    // A null body passes this check, so a POST without a body is sent with a form holding only the
    // common fields.
    if (isJsonRequest || body != null && body !is FormBody && body !is MultipartBody) return chain.proceed(request)

    val isMultipart = body is MultipartBody
    if (isMultipart) {
      if (!request.url.host.contains("interocrrelay")) return chain.proceed(request)
    }

    // 构建表单
    val builder = FormBody.Builder().apply {
      add("keyfrom", "${AnalyticsConstants.APP_NAME}.${ViewStyleUtils.versionLazy.value}.android")
      add("product", AnalyticsConstants.APP_NAME)
      add("model", ViewStyleUtils.model())
      add("imei", ViewStyleUtils.imei())

      // 如果存在原有 body, 加入原有参数
      (body as? FormBody)?.also { formBody ->
        repeat(formBody.size) {
          // addEncoded keeps the original values in their already encoded form, so they are not
          // encoded a second time.
          addEncoded(formBody.encodedName(it), formBody.encodedValue(it))
        }
      }
    }

    if (isMultipart) {
      val boundary = UUID.randomUUID().toString()
      val multipartBuilder = MultipartBody.Builder(boundary).setType(MultipartBody.FORM)
      (body as MultipartBody).parts.forEach { multipartBuilder.addPart(it) }
      val formBody = builder.build()
      repeat(formBody.size) {
        // name and value return the decoded text, because form-data parts carry raw values rather
        // than URL-encoded ones.
        multipartBuilder.addFormDataPart(formBody.name(it), formBody.value(it))
      }
      request = request.newBuilder().post(multipartBuilder.build()).build()
    }

    val formBody = builder.build()
    // After the multipart rebuild, request.body is the new multipart and is kept. A form body is
    // replaced by the extended form.
    request = request.newBuilder().post(request.body as? MultipartBody ?: formBody).build()
    return chain.proceed(request)
  }
}
