/*
 * Keeps the ids of shown notifications in a static list, oldest first, persisted as a JSON array
 * through PrefManager_commit. getIdAndRemoveMostOld hands out a time-based id and, at the
 * configured cap, cancels and drops the oldest ones, while removePushByNid and removePushAll
 * shrink the list. Each of these writes the list back with saveConfig.
 */
package on.racing.com.horseboss.amazon.receiver;

import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import on.racing.com.horseboss.amazon.storage.PrefManager_commit;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.config.BasicConfigIns;
import on.racing.com.horseboss.log.CLog;

public class NotificationId {
	private static final String TAG = "aws";
	private static final String PREF_KEY = "notificationId";

	
	private static NotificationId _ins;
	
	private static LinkedList<Integer> _config;
	
	private NotificationManager _notificationManager;
	/**
	 * Default cap, replaced by the remote push setting when the singleton is built.
	 */
	private static int MAX_NOTIFICATION_NUMBER = 40;
	

	private NotificationId() {
		MAX_NOTIFICATION_NUMBER = BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getPushSetting().getMaxNumOfNotificationId();
		_notificationManager = (NotificationManager) App.get().getSystemService(Context.NOTIFICATION_SERVICE);
		_config = getConfig();
	}

	public static NotificationId getInstance() {
		if (_ins == null) {
			_ins = new NotificationId();
		}
		return _ins;
	}

	public void removePushByNid(int _nid) {
		if (_config.size() > 0) {
			if (_config.indexOf(_nid) >= 0) {
				// remove is given the found index; remove(_nid) with an int argument would treat
				// the id as a list position.
				_config.remove(_config.indexOf(_nid));
				CLog.INSTANCE.d(TAG, "removePushByNid " + _nid);
			}
			saveConfig(_config);
		}
	}

	public void removePushAll() {
		NotificationManager nm = (NotificationManager) App.get().getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
		_config.clear();

		saveConfig(_config);
	}

	public synchronized int getIdAndRemoveMostOld() {
		// The cast keeps only the low 32 bits of the millisecond clock, so ids can be negative.
		int newNotificationId = (int) System.currentTimeMillis();

		// Evicts from the front until the size is below the cap: with a cap of 40 and 40 stored,
		// one is cancelled and removed, and the new id brings the count back to 40.
		if (_config.size() > 0 && _config.size() >= MAX_NOTIFICATION_NUMBER) {
			do {
				int oldNotificationId = _config.getFirst();
				_notificationManager.cancel(oldNotificationId);
				_config.removeFirst();
				CLog.INSTANCE.d(TAG, "old notification id is removed: " + oldNotificationId);
			} while (_config.size() >= MAX_NOTIFICATION_NUMBER);
		}

		_config.addLast(newNotificationId);

		saveConfig(_config);

		return newNotificationId;
	}

	public LinkedList<Integer> getConfig() {
		if (_config == null) {
			// if it is null, load from pref
			String value = PrefManager_commit.getString(PREF_KEY, "[]");
			// An empty stored list means no notification is tracked, so any still on screen are
			// cancelled.
			if (value.equalsIgnoreCase("[]")) {
				_notificationManager.cancelAll();
			}
			Gson gson = new Gson();
			_config = gson.fromJson(value, new TypeToken<LinkedList<Integer>>() {
			}.getType());
		}
		return _config;
	}

	public boolean saveConfig(List<Integer> value) {
		try {
			Gson gson = new Gson();
			String str = gson.toJson(value, new TypeToken<List<Integer>>() {
			}.getType());
			
			if (value != null) {
				return PrefManager_commit.putString(PREF_KEY, str);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


}
