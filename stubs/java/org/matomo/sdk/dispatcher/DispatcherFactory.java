// Stand-in for the Matomo Android SDK (not served by any registry): makes the dispatcher a Tracker
// sends its hits through.
package org.matomo.sdk.dispatcher;

import org.matomo.sdk.Tracker;

public interface DispatcherFactory {
    Dispatcher build(Tracker tracker);
}
