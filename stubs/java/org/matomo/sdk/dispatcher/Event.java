// Stand-in for the Matomo Android SDK (not served by any registry): one queued hit, as its encoded
// query string ("?idsite=1&rec=1&...").
package org.matomo.sdk.dispatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Event {

    private final String encodedQuery;

    public Event(Map<String, String> queryParams) {
        StringBuilder query = new StringBuilder("?");
        for (Map.Entry<String, String> param : queryParams.entrySet()) {
            if (query.length() > 1) {
                query.append('&');
            }
            query.append(encode(param.getKey())).append('=').append(encode(param.getValue()));
        }
        encodedQuery = query.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getEncodedQuery() {
        return encodedQuery;
    }

    @Override
    public String toString() {
        return encodedQuery;
    }
}
