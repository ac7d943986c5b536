/*
 * Turns a Retrofit response body into type T, but first checks whether the JSON has an error
 * shape. The body is read into a string once. That string is parsed as ErrorMessage, and a
 * matching error shape becomes an ApiException. Otherwise the same string is handed to the Gson
 * adapter.
 */
package on.racing.com.horseboss.apiservice.ConverterFactory;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import on.racing.com.horseboss.gson.island.ErrorMessage;

import retrofit2.Converter;

final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        //解析前端狀態
        String response = value.string();
        try {
            ErrorMessage errorMessage = gson.fromJson(response, ErrorMessage.class);//response通过gson转换为 ErrorMessage
            // Two cases throw, and both carry the full response text as the message. The first is
            // a non-null msg_code. The second is a code with no coins, so {"code":"1"} throws
            // while {"code":"1","coins":5} passes to the adapter.
            if (errorMessage.getMsg_code() != null) {
                value.close();
                throw new ApiException(errorMessage.getCode(), response);
            } else if (errorMessage.getCode() != null && errorMessage.getCoins() == null) {
                value.close();
                throw new ApiException(errorMessage.getCode(), response);
            }
        } catch (JsonParseException e) {
        }

        MediaType mediaType = value.contentType();
        // Uses the charset from the content type, or UTF-8 when the type is missing or names no
        // charset. This rebuilds the bytes the adapter reads from the stored string.
        Charset charset = mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(response.getBytes(charset));
        InputStreamReader inputStreamReader = new InputStreamReader(byteArrayInputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(inputStreamReader);//传入inputStream转换为jsonReader
        try {
            return adapter.read(jsonReader);//读入对象
        } finally {
            // Closes the body whether adapter.read returns or throws.
            value.close();
        }
    }
}
