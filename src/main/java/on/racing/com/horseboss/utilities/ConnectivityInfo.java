/*
 * Sorts the device's current connection into one of three int codes. It reads the capabilities of
 * the active network from the system connectivity service, which it reaches through the app
 * instance.
 */
package on.racing.com.horseboss.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import on.racing.com.horseboss.core.App;

public class ConnectivityInfo {
    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * TYPE_WIFI on Wi-Fi, TYPE_MOBILE on any other active network, TYPE_NOT_CONNECTED without one.
     */
    public static int getNetworkStatus() {
        ConnectivityManager cm = (ConnectivityManager) App.Companion.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        // A null network skips the lookup. A network that has gone away can also give null
        // capabilities, and both cases count as not connected.
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return TYPE_NOT_CONNECTED;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return TYPE_WIFI;
        }
        return TYPE_MOBILE;
    }
}
