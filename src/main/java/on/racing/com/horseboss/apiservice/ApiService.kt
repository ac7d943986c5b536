package on.racing.com.horseboss.apiservice

import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

interface ApiService {

    companion object Factory {
        private const val TIME_OUT = 60L

        /**
         * Shared by every service, so the clients built from it share one connection pool and
         * dispatcher.
         */
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)

        /**
         * Registered first, it turns a body of length 0 into null and hands every other body to
         * the next converter that accepts the type.
         */
        val nullOnEmptyConverterFactory: Converter.Factory = object : Converter.Factory() {
            override fun responseBodyConverter(
                type: Type,
                annotations: Array<out Annotation>,
                retrofit: Retrofit
            ): Converter<ResponseBody, *> {
                val nextConverter = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
                return Converter<ResponseBody, Any?> { body ->
                    if (body.contentLength() == 0L) null else nextConverter.convert(body)
                }
            }
        }
    }
}
