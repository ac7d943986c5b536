/*
 * Turns Matomo's buffered events into packets to send. An empty or null buffer gives no packets. A
 * single event is left to the SDK's default factory. Two or more events each get their own GET
 * packet, whose address is the stored base URL followed by the event's string form.
 */
package on.racing.com.horseboss.matomo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.matomo.sdk.dispatcher.Event;
import org.matomo.sdk.dispatcher.Packet;
import org.matomo.sdk.dispatcher.PacketFactory;

public class CustomPacketFactory extends PacketFactory {

    /**
     * Kept because per-event GET packets need the base URL.
     */
    private String url = "";

    public CustomPacketFactory(String url) {
        super(url);
        this.url = url;
    }

    private boolean isValidList(List list) {
        return list != null && !list.isEmpty();
    }

    @Override
    public List<Packet> buildPackets(List<Event> eventBuffer) {

        if (!isValidList(eventBuffer)) {
            return Collections.emptyList();
        }


        List<Packet> packets = new ArrayList<>();
        try {

        // Example: three events with non-empty queries give three packets; a null event or one
        // with an empty query is skipped.
        if(eventBuffer.size() == 1)
        {
            return super.buildPackets(eventBuffer);
        }
        else
        {
            for (int i = 0; i < eventBuffer.size(); i++) {
                if (eventBuffer.get(i) != null) {
                    Packet packet = buildPacketForGetRevamp(eventBuffer.get(i));
                    if (packet != null) {
                        packets.add(packet);
                    }

                }
            }
        }


        } catch (Exception e) {

        }
        // If building throws partway, the packets already built are still returned.
        return packets;
    }


    /**
     * Returns null for an event with no encoded query, and the loop drops it.
     */
    private Packet buildPacketForGetRevamp(Event event) {
        if (TextUtils.isEmpty(event.getEncodedQuery())) {
            return null;
        } else {
            return new Packet(this.url + event);
        }
    }
}
