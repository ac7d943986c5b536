// Stand-in for the Matomo Android SDK (not served by any registry): the settings a Tracker is
// built from, the tracking endpoint and the site id.
package org.matomo.sdk;

public class TrackerBuilder {

    private final String apiUrl;
    private final int siteId;

    public TrackerBuilder(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getSiteId() {
        return siteId;
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, this);
    }
}
