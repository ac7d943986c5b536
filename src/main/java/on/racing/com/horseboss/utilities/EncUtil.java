/*
 * Encrypts a string with DES under a caller-given key and returns Base64 text, optionally
 * URL-encoded for a query string. Both methods return an empty string instead of throwing.
 */
package on.racing.com.horseboss.utilities;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncUtil {

    private final static byte[] iv = new byte[]{1, 2, 3, 4, 5, 6, 7, 8};


    public static String encryptDes(String encryptString, String encryptKey) {
        String encryptedString = "";

        try {
            IvParameterSpec ivParamsSpec = new IvParameterSpec(iv);
            // Key bytes use the platform default charset. A key whose bytes don't suit DES makes
            // init throw, and the method then returns an empty string.
            SecretKeySpec secretKey = new SecretKeySpec(encryptKey.getBytes(), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.ENCRYPT_MODE, secretKey, ivParamsSpec);
            byte[] encryptedTextBytes = c.doFinal(encryptString.getBytes());
            // DEFAULT flags add line breaks to the output, which the URL variant then
            // percent-escapes.
            encryptedString = Base64.encodeToString(encryptedTextBytes, Base64.DEFAULT);
            return encryptedString;
        } catch (Exception e) {
            return "";
        }
    }


    static public String encryptDesUrl(String encryptString, String encryptKey) {
        String encryptedString = "";

        try {
            encryptedString = URLEncoder.encode(encryptDes(encryptString, encryptKey), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
        return encryptedString;
    }

}
