/*
 * Converts String request and response bodies as plain UTF-8 text for Retrofit. For every other
 * type it returns null, so Retrofit moves on to the next registered factory.
 */
package on.racing.com.horseboss.apiservice

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ToStringConverterFactory : Converter.Factory() {

    companion object {
        private val MEDIA_TYPE = "text/plain; charset=utf-8".toMediaTypeOrNull()
    }


    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation?>?, retrofit: Retrofit?
    ): Converter<ResponseBody, *>? {
        if (String::class.java == type) {
            // bytes() reads the whole body into memory, and rewrapping it with a text/plain UTF-8
            // type makes string() decode it as UTF-8, whatever charset the server declared.
            return Converter { value: ResponseBody ->
                ResponseBody.create(MEDIA_TYPE, value.bytes()).string()
            }
        }
        // Use default converter
        return null
    }

    override fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<out Annotation?>?,
        methodAnnotations: Array<out Annotation?>?,
        retrofit: Retrofit?
    ): Converter<*, RequestBody>? {
        if (String::class.java == type) {
            // Outgoing String bodies are labelled text/plain; charset=utf-8.
            return Converter<String, RequestBody>{ value ->
                RequestBody.create(MEDIA_TYPE, value)
            }
        }
        // Use default converter
        return null
    }
}
