/*
 * Immutable value for one table row: a topic ARN and a subscription ARN, which is null when
 * AWSServerAPI inserts it.
 */
package on.racing.com.horseboss.amazon;

public class Subscription {
    public final String topicArn;
    public final String subscriptionArn;

    public Subscription(String _topicArn, String _subscriptionArn) {
        topicArn = _topicArn;
        subscriptionArn = _subscriptionArn;
    }
}
