// Stand-in for the Matomo Android SDK (not served by any registry): completes each hit with the
// site, visitor and device parameters, runs the tracking callbacks, and hands the hit to the
// dispatcher that the Matomo instance's dispatcher factory builds for this tracker.
package org.matomo.sdk;

import android.util.DisplayMetrics;

import org.matomo.sdk.dispatcher.Dispatcher;

import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tracker {

    public interface Callback {
        /** Returns the hit to send, possibly changed, or null to drop it. */
        TrackMe onTrack(TrackMe trackMe);
    }

    private final Matomo matomo;
    private final String apiUrl;
    private final int siteId;
    private final String visitorId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    private final Random random = new Random();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Dispatcher dispatcher;
    private long offlineCacheAge;

    Tracker(Matomo matomo, TrackerBuilder config) {
        this.matomo = matomo;
        this.apiUrl = config.getApiUrl();
        this.siteId = config.getSiteId();
        this.dispatcher = matomo.getDispatcherFactory().build(this);
    }

    public Matomo getMatomo() {
        return matomo;
    }

    public String getAPIUrl() {
        return apiUrl;
    }

    public long getDispatchInterval() {
        return dispatcher.getDispatchInterval();
    }

    /** Milliseconds between automatic dispatches; 0 sends each hit at once, -1 only on dispatch(). */
    public void setDispatchInterval(long dispatchInterval) {
        dispatcher.setDispatchInterval(dispatchInterval);
    }

    public long getOfflineCacheAge() {
        return offlineCacheAge;
    }

    public void setOfflineCacheAge(long offlineCacheAge) {
        this.offlineCacheAge = offlineCacheAge;
    }

    public void addTrackingCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void dispatch() {
        dispatcher.forceDispatch();
    }

    public void track(TrackMe trackMe) {
        DisplayMetrics metrics = matomo.getContext().getResources().getDisplayMetrics();
        trackMe.set("idsite", String.valueOf(siteId))
                .set("rec", "1")
                .set("apiv", "1")
                .set("send_image", "0")
                .set("_id", visitorId)
                .set("rand", String.valueOf(random.nextInt(100000)))
                .set("res", metrics.widthPixels + "x" + metrics.heightPixels)
                .set("lang", Locale.getDefault().toLanguageTag())
                .set("ua", System.getProperty("http.agent"));
        String path = trackMe.get("url");
        if (path != null && !path.startsWith("http://") && !path.startsWith("https://")) {
            trackMe.set("url", "https://" + matomo.getContext().getPackageName() + (path.startsWith("/") ? "" : "/") + path);
        }
        for (Callback callback : callbacks) {
            trackMe = callback.onTrack(trackMe);
            if (trackMe == null) {
                return;
            }
        }
        dispatcher.submit(trackMe);
    }
}
