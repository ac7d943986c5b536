/*
 * Handles the broadcast sent when a notification is swiped away: it reads the "notificationId"
 * extra and drops that id from the NotificationId tracking list.
 */
package on.racing.com.horseboss.amazon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import on.racing.com.horseboss.log.CLog;

public class NotificationDismissedReceiver extends BroadcastReceiver {
	final static String TAG = "aws";

	@Override
	public void onReceive(Context context, Intent intent) {
		int notificationId = intent.getExtras().getInt("notificationId");
		CLog.INSTANCE.d(TAG, "NotificationDismissedReceiver" + notificationId);
		NotificationId.getInstance().removePushByNid(notificationId);
	}

}
