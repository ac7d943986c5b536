/*
 * Carries the topic ARNs to subscribe to and to unsubscribe from in one request. The lists are
 * stored and returned as given, so callers share them with this object.
 */
package on.racing.com.horseboss.amazon;

import java.util.ArrayList;

public class SubscriptionPair {
    private ArrayList<String> _subscriptionList;
    private ArrayList<String> _unsubscriptionList;

    /**
     * AWSServerAPI iterates both lists, so pass empty lists rather than null.
     */
    public SubscriptionPair(ArrayList<String> subscriptionList, ArrayList<String> unsubscriptionList) {
        _subscriptionList = subscriptionList;
        _unsubscriptionList = unsubscriptionList;
    }

    public ArrayList<String> get_subscriptionList() {
        return _subscriptionList;
    }

    public ArrayList<String> get_unsubscriptionList() {
        return _unsubscriptionList;
    }
}
