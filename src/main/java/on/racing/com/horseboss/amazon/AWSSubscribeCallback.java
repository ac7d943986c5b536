/*
 * Two-step callback: preExecute runs before the work, and postExecute runs afterwards with its
 * boolean result.
 */
package on.racing.com.horseboss.amazon;

public interface AWSSubscribeCallback {
    void preExecute();
    void postExecute(boolean retVal);
}
