/*
 * Retrofit converter factory that parses response bodies with one shared Gson instance. For each
 * requested type it gets Gson's TypeAdapter and wraps it, together with the Gson, in a
 * CustomGsonResponseBodyConverter, which does the reading.
 */
package on.racing.com.horseboss.apiservice.ConverterFactory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static CustomGsonConverterFactory create() {
        // Builds the factory on a default Gson, with no custom type adapters or naming policy.
        return new CustomGsonConverterFactory(new Gson());
    }

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Accepts every type, so it must be added after the factories that handle String.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }
}
