// Stand-in for the Matomo Android SDK (not served by any registry): one request to the tracking
// endpoint, a GET of the target URL or, with post data, a bulk POST.
package org.matomo.sdk.dispatcher;

import org.json.JSONObject;

public class Packet {

    private final String targetURL;
    private final JSONObject postData;

    public Packet(String targetURL) {
        this(targetURL, null);
    }

    public Packet(String targetURL, JSONObject postData) {
        this.targetURL = targetURL;
        this.postData = postData;
    }

    public String getTargetURL() {
        return targetURL;
    }

    public JSONObject getPostData() {
        return postData;
    }
}
