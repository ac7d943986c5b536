// Stand-in for the Matomo Android SDK (not served by any registry): sends one request to the
// tracking endpoint and tells whether it was accepted.
package org.matomo.sdk.dispatcher;

public interface PacketSender {
    boolean send(Packet packet);

    void setGzipData(boolean gzip);

    void setTimeout(long timeout);
}
