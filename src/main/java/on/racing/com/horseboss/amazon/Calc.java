package on.racing.com.horseboss.amazon;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Calc {
    /**
     * UTF-8 bytes of rawData as one line of Base64.
     */
    public String base64_enc(String rawData) {
        return Base64.encodeToString(rawData.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
