package on.racing.com.horseboss.matomo;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.dispatcher.Dispatcher;
import org.matomo.sdk.dispatcher.DispatcherFactory;

/**
 * Each tracker's hits go out through this app's packet factory and OkHttp sender.
 */
public class CustomDispatcherFactory implements DispatcherFactory {

    @Override
    public Dispatcher build(Tracker tracker) {
        return new Dispatcher(new CustomPacketFactory(tracker.getAPIUrl()), new CustomMatomoSender());
    }
}
