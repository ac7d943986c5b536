// Stand-in for the Matomo Android SDK (not served by any registry): holds the application context
// and the dispatcher factory that the trackers built from it use.
package org.matomo.sdk;

import android.content.Context;

import org.matomo.sdk.dispatcher.DispatcherFactory;

public class Matomo {

    private static Matomo instance;

    private final Context context;
    private DispatcherFactory dispatcherFactory;

    private Matomo(Context context) {
        this.context = context;
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) {
            instance = new Matomo(context.getApplicationContext());
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public DispatcherFactory getDispatcherFactory() {
        return dispatcherFactory;
    }

    public void setDispatcherFactory(DispatcherFactory dispatcherFactory) {
        this.dispatcherFactory = dispatcherFactory;
    }
}
