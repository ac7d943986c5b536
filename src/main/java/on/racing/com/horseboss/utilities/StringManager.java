/*
 * Null-tolerant parsing helpers. The JSON, Gson and number methods catch any exception and return
 * the caller's default instead, and optString swaps a null for a default.
 */
package on.racing.com.horseboss.utilities;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class StringManager {


    /**
     * Creates a new Gson on each call; malformed JSON or a type mismatch returns def.
     */
    public static <T> T optGson(String string, Class<T> tClass, T def) {
        try {
            return (new Gson()).fromJson(string, tClass);
        } catch (Exception e) {
            return def;
        }
    }

    public static JSONObject optJSONObject(String string, JSONObject def) {
        try {
            return new JSONObject(string);
        } catch (Exception e) {
            return def;
        }

    }

    public static JSONArray optJSONArray(String string, JSONArray def) {
        try {
            return new JSONArray(string);
        } catch (Exception e) {
            return def;
        }

    }

    /**
     * Example: "42" gives 42, while "4.2", " 42", null or a value outside int range gives 0.
     */
    public static int optInt(String string) {
        return optInt(string, 0);
    }

    public static int optInt(String string, int def) {

        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            return def;
        }

    }

    /**
     * Unlike optInt, surrounding whitespace is accepted; null or non-numeric text gives 0.
     */
    public static double optDouble(String string) {
        return optDouble(string, 0);
    }

    public static double optDouble(String string, double def) {
        try {
            return Double.parseDouble(string);
        } catch (Exception e) {
            return def;
        }

    }

    public static String optString(String string) {
        return optString(string, "");
    }

    /**
     * Boolean.parseBoolean doesn't throw: "true" in any case gives true, and anything else, null
     * included, gives false.
     */
    public static boolean optBoolean(String string, boolean def) {

        try {
            return Boolean.parseBoolean(string);
        } catch (Exception e) {
            return def;
        }

    }


    public static String optString(String string, String def) {
        if (string != null)
            return string;
        else
            return def;

    }
}
