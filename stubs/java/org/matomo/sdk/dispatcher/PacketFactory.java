// Stand-in for the Matomo Android SDK (not served by any registry): turns queued hits into
// requests to the tracking endpoint, a GET for a single hit, one bulk POST ({"requests": [...]})
// for several.
package org.matomo.sdk.dispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class PacketFactory {

    private final String apiUrl;

    public PacketFactory(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public List<Packet> buildPackets(List<Event> events) {
        if (events.isEmpty()) {
            return Collections.emptyList();
        }
        if (events.size() == 1) {
            return Collections.singletonList(new Packet(apiUrl + events.get(0)));
        }
        JSONArray requests = new JSONArray();
        for (Event event : events) {
            requests.put(event.getEncodedQuery());
        }
        try {
            return Collections.singletonList(new Packet(apiUrl, new JSONObject().put("requests", requests)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
