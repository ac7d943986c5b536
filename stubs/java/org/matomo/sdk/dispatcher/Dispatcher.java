// Stand-in for the Matomo Android SDK (not served by any registry): queues tracked hits and, on a
// background thread, turns them into packets with its PacketFactory and sends them with its
// PacketSender: at once (interval 0), after the dispatch interval (> 0), or only on forceDispatch()
// (-1). Packets the sender rejects are logged and dropped (there is no offline cache).
package org.matomo.sdk.dispatcher;

import android.util.Log;

import org.matomo.sdk.TrackMe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Dispatcher {

    private static final String TAG = "MatomoDispatcher";

    private final PacketFactory packetFactory;
    private final PacketSender packetSender;
    private final List<Event> queue = new ArrayList<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Matomo-dispatcher");
        thread.setDaemon(true);
        return thread;
    });
    private volatile long dispatchInterval = 120 * 1000;
    private boolean scheduled;

    public Dispatcher(PacketFactory packetFactory, PacketSender packetSender) {
        this.packetFactory = packetFactory;
        this.packetSender = packetSender;
    }

    public long getDispatchInterval() {
        return dispatchInterval;
    }

    public void setDispatchInterval(long dispatchInterval) {
        this.dispatchInterval = dispatchInterval;
    }

    public void submit(TrackMe trackMe) {
        long interval = dispatchInterval;
        synchronized (queue) {
            queue.add(new Event(trackMe.toMap()));
            if (interval > 0 && !scheduled) {
                scheduled = true;
                executor.schedule(this::send, interval, TimeUnit.MILLISECONDS);
            }
        }
        if (interval == 0) {
            forceDispatch();
        }
    }

    public void forceDispatch() {
        executor.execute(this::send);
    }

    private void send() {
        List<Event> events;
        synchronized (queue) {
            events = new ArrayList<>(queue);
            queue.clear();
            scheduled = false;
        }
        if (events.isEmpty()) {
            return;
        }
        for (Packet packet : packetFactory.buildPackets(events)) {
            if (packetSender.send(packet)) {
                Log.d(TAG, "sent " + packet.getTargetURL());
            } else {
                Log.w(TAG, "not accepted, dropped: " + packet.getTargetURL());
            }
        }
    }
}
