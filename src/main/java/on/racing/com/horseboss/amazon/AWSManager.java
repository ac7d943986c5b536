/*
 * Keeps one process-wide instance that registers this device for push and subscribes it to topics
 * through AWSServerAPI, using an FCM token saved in the default preferences. The constructor
 * requests the token asynchronously and then calls startAws straight away, which either retries a
 * pending subscription or, when none is pending, makes the default one. Each subscription runs on
 * an RxJava io thread, with retry counts and pauses taken from the remote PushSetting. The
 * requested map is stored as pending JSON before any attempt and is cleared only on success, when
 * the settings are saved and the inited flag is set.
 */
package on.racing.com.horseboss.amazon;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.amazon.storage.PrefManager_commit;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.config.BasicConfigIns;
import on.racing.com.horseboss.gson.config.PushSetting;
import on.racing.com.horseboss.log.CLog;

public class AWSManager {

	private Context _appContext;
	
	private AWSLocalStorage _awsStorage;
	/**
	 * Optional listener; only subscrible notifies it, and restartFailSubscription never does.
	 */
	private AWSSubscribeCallback _callback;
	
	/**
	 * Settings for the first subscription while not yet inited; cleared after one use, so later
	 * calls fall back to the stored settings.
	 */
	private AWSSettingMap _defaultMapOnInit;
	
	private String _gcmSenderId;
	
	private AsyncTask<Void, Void, Boolean> _registerTask;
	private AsyncTask<Void, Void, Boolean> _subscribeTask;

	private static final String FCM_TOKEN_KEY = "FCM_TOKEN";

	private boolean googlePlayIsAvailable;

	private static AWSManager _ins;
	
	private AWSManager(Context context, AWSSettingMap settingMap) {
		_appContext = context.getApplicationContext();
		
		_defaultMapOnInit = settingMap;
		
		_gcmSenderId = context.getString(R.string.gcmSenderId);
		
		_awsStorage = new AWSLocalStorage(_appContext);
		
		_callback = null;

		// The token arrives later through this listener, so startAws below can run while the
		// stored token is still empty; the retry loops re-read it on each attempt, so a token
		// saved in the meantime is picked up by a later attempt.
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(@NonNull Task<String> task) {
						if (!task.isSuccessful()) {
							CLog.INSTANCE.d("aws", "Fetching FCM registration token failed." + " throw exception >> " + task.getException());
							return;
						}

						CLog.INSTANCE.d("aws", "Fetching FCM registration token >> done");

						SharedPreferences.Editor editor = PreferenceManager
								.getDefaultSharedPreferences(App.Companion.getInstance()).edit();

						editor.putString(FCM_TOKEN_KEY, task.getResult());
						editor.apply();
						editor.commit();
					}
				});

		checkPlayServices();
		googlePlayIsAvailable = true;
		startAws();
	}
	
	/**
	 * The arguments matter only on the first call; later calls return the existing instance and
	 * ignore both.
	 */
	public static AWSManager getInstance(Context context, AWSSettingMap defaultSetting) {
		if(_ins == null) {
			_ins = new AWSManager(context, defaultSetting);
		}
		
		return _ins;
	}
	
	/**
	 * A pending map left by an earlier failed or unfinished attempt takes priority over the
	 * default subscription.
	 */
	private void startAws() {
		if(failSubscriptionExist())
			restartFailSubscription();
		else
			createDefaultSubscriptionIfNeeded();
	}
	
	private String getToken() {
		// Returns an empty string until the listener in the constructor has stored a token.
		String token = PreferenceManager.getDefaultSharedPreferences(App.Companion.getInstance()).getString(FCM_TOKEN_KEY, "");
		CLog.INSTANCE.d("aws", "getToken() : token empty = " + token.isEmpty());
		return token;
	}
	
	private boolean isTokenChanged() {
		return PrefManager_commit.getBoolean("isTokenChanged", false);
	}
	
	private boolean unsetTokenChanged() {
		return PrefManager_commit.putBoolean("isTokenChanged", false);
	}
	
	/**
	 * Clearing the inited flag sends the next attempt down the endpoint-creation branch; clearing
	 * the token-changed flag means this reset happens once per change.
	 */
	private void resetAws() {
		_awsStorage.putBoolean(AWSLocalStorage.KEY_AWS_INITED, false);
		_awsStorage.putString(AWSLocalStorage.KEY_CLIENT_ENDPOINT, "");
		CLog.INSTANCE.d("aws", "resetAws() : reset aws to NOT inited");
		unsetTokenChanged();
	}
	
	private boolean checkPlayServices() {
		GoogleApiAvailability gaa = GoogleApiAvailability.getInstance();
	    int result = gaa.isGooglePlayServicesAvailable(_appContext);
	    if (result != ConnectionResult.SUCCESS) {
	    	if (gaa.isUserResolvableError(result)) {
		    	CLog.INSTANCE.d("aws", "checkPlayServices() : failed result = " + result);
		    }
	        return false;
	    }
	    return true;
	}
	
	/**
	 * When not inited, the endpoint is blanked and a subscription starts from the init map or,
	 * once that has been used, from the stored settings. When already inited, it resubscribes only
	 * if the token-changed flag is set and otherwise does nothing.
	 */
	public void createDefaultSubscriptionIfNeeded() {
		CLog.INSTANCE.d("aws", "createDefaultSubscriptionIfNeeded()");
		
		if (!_awsStorage.getBoolean(AWSLocalStorage.KEY_AWS_INITED, false)) {
			CLog.INSTANCE.d("aws", "createDefaultSubscriptionIfNeeded() : aws not inited");
			_awsStorage.putString(AWSLocalStorage.KEY_CLIENT_ENDPOINT, "");
			
			if (_defaultMapOnInit != null) {
				CLog.INSTANCE.d("aws", "createDefaultSubscriptionIfNeeded() : _defaultMapOnInit != null");
				subscrible(_defaultMapOnInit);
				
				_defaultMapOnInit = null;
			}
			else {
				CLog.INSTANCE.d("aws", "createDefaultSubscriptionIfNeeded() : subscript with default map");
				subscrible(getPreviousSettingMap());
			}
		}
		else {
		if (isTokenChanged()) {
			CLog.INSTANCE.d("aws", "createDefaultSubscriptionIfNeeded() : subscript with previous map");
			subscrible(getPreviousSettingMap());
		}
		}
	}
	
	/**
	 * Uses the same defaults as AWSData (verHk true, mute and verCN false), which apply until a
	 * subscription has succeeded and saved real values.
	 */
	private AWSSettingMap getPreviousSettingMap() {
		boolean isVerHk = _awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_verHk, true);
		boolean isToMute = _awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_mute, false);
		boolean isVerCn = _awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_verCn, false);
		
		AWSSettingMap settingMap = new AWSSettingMap();
		settingMap.set_verHk(isVerHk);
		settingMap.set_mute(isToMute);
		settingMap.set_verCN(isVerCn);
		
		return settingMap;
	}
	
	public void subscrible(final AWSSettingMap pSettingMap) {
		CLog.INSTANCE.d("aws", "subscribe()");

		// preExecute runs on the caller's thread, while postExecute later runs on the io thread.
		if(_callback != null)
			_callback.preExecute();

		Observable.fromCallable(() -> {
			boolean result = false;
			boolean isTokenChanged = false;
			if (isTokenChanged()) {
				resetAws();
				isTokenChanged = true;
			}

			// Saved before any network call, so that if every attempt fails or the process stops,
			// the next startAws finds it through failSubscriptionExist and retries it.
			_awsStorage.putString(AWSLocalStorage.KEY_FAIL_SUBSCRIPTION_JSONMAP, pSettingMap.toJsonString());

			final AWSServerAPI serverAPI = new AWSServerAPI(_appContext, getToken());
			// Supplies the retry counts and the pause lengths in seconds for both branches.
			final PushSetting pushSetting = BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getPushSetting();

			// Not inited: each attempt asks for a device endpoint, and a non-empty endpoint on its
			// own counts as success. Attempts made while the token is empty are skipped but still
			// pause.
			if (!_awsStorage.getBoolean(AWSLocalStorage.KEY_AWS_INITED, false)) {
				for (int i = 0; i < pushSetting.getRetryTimeRegEndpoint() ; i++) {
					CLog.INSTANCE.d("aws", "subscribe() : try subscription: " + (i + 1) + "/" + pushSetting.getRetryTime());
					if (!getToken().isEmpty()) {
						try {
							String clientEndpoint = serverAPI.createOrResetDeviceEndpointIfNeeded(
									AWSTopicArnMapping.getInstance().getSubscriptionPair(_appContext, pSettingMap, isTokenChanged));

							result = clientEndpoint != null && !clientEndpoint.isEmpty();

							if (result) {
								break;
							}
						} catch (Exception e) {
							CLog.INSTANCE.e("aws", e + "");
						}
					}
					try {
						// Runs after every failed attempt, including the last; a duration of 5
						// sleeps 5000 ms on the io thread.
						Thread.sleep(pushSetting.getRetryDurationRegEndpoint() * 1000);
					} catch (Exception e) {
					}
				}
			} else {
				// Inited: each attempt subscribes the map's topics. With a retry time of 3 and a
				// duration of 2, a run that never succeeds makes three attempts and sleeps about 6
				// seconds before ending with false; a count of 0 makes no attempt at all.
				for (int i = 0; i < pushSetting.getRetryTime(); i++) {
					CLog.INSTANCE.d("aws", "subscribe() : try subscription: " + (i + 1) + "/" + pushSetting.getRetryTime());
					if (!getToken().isEmpty()) {
						try {
							result = serverAPI.subscribe(AWSTopicArnMapping.getInstance().getSubscriptionPair(_appContext, pSettingMap, isTokenChanged));

							if (result) {
								break;
							}
						} catch (Exception e) {
							CLog.INSTANCE.e("aws", e + "");
						}
					}
					try {
						Thread.sleep(pushSetting.getRetryDuration() * 1000);
					} catch (Exception e) {
					}
				}
			}
			// Only success saves the settings, clears the pending map and marks the device inited;
			// on failure the pending map stays for the next start.
			if (result) {
				_awsStorage.putBoolean(AWSLocalStorage.KEY_SETTING_verHk, pSettingMap.get_verHk());
				_awsStorage.putBoolean(AWSLocalStorage.KEY_SETTING_mute, pSettingMap.get_mute());
				_awsStorage.putBoolean(AWSLocalStorage.KEY_SETTING_verCn, pSettingMap.is_verCN());
				
				_awsStorage.putString(AWSLocalStorage.KEY_FAIL_SUBSCRIPTION_JSONMAP, "");
				
				_awsStorage.putBoolean(AWSLocalStorage.KEY_AWS_INITED, true);
			}

			// Read once into a local, because the main thread may replace or remove _callback
			// while this runs.
			final AWSSubscribeCallback callback = _callback;
			if(callback != null)
				callback.postExecute(result);
			return result;
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((result) -> {
					CLog.INSTANCE.d("aws", "subscribe() : done full subscription");
				});
	}

	public void restartFailSubscription() {
		CLog.INSTANCE.d("aws", "restartFailSubscription()");

		// Unlike subscrible, this rebuilds the map from the stored pending JSON and reports to no
		// callback.
		Observable.fromCallable(() -> {
			boolean result = false;
			AWSSettingMap jmapSetting = null;

			boolean isTokenChanged = false;
			if (isTokenChanged()) {
				resetAws();
				isTokenChanged = true;
			}

			final AWSServerAPI serverAPI = new AWSServerAPI(_appContext, getToken());
			final PushSetting pushSetting = BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getPushSetting();

			String jsonPlayMap = _awsStorage.getString(AWSLocalStorage.KEY_FAIL_SUBSCRIPTION_JSONMAP, "");
			// Empty pending JSON leaves jmapSetting null; neither branch then makes an attempt, so
			// result stays false.
			if (jsonPlayMap != null && !jsonPlayMap.isEmpty()) {
				jmapSetting = AWSSettingMap.createMap(jsonPlayMap);
			}

			if (!_awsStorage.getBoolean(AWSLocalStorage.KEY_AWS_INITED, false)) {
				if (jmapSetting != null) {
					for (int i = 0; i < pushSetting.getRetryTimeRegEndpoint(); i++) {
						CLog.INSTANCE.d("aws", "restartFailSubscription() : try subscription: " + (i + 1) + "/" + pushSetting.getRetryTime());
						if (!getToken().isEmpty()) {
							try {
								String clientEndpoint = serverAPI.createOrResetDeviceEndpointIfNeeded(
										AWSTopicArnMapping.getInstance().getSubscriptionPair(_appContext, jmapSetting, isTokenChanged));

								result = clientEndpoint != null && !clientEndpoint.isEmpty();

								if (result) {
									break;
								}
							} catch (Exception e) {
								CLog.INSTANCE.e("aws", e + "");
							}
						}
						try {
							Thread.sleep(pushSetting.getRetryDurationRegEndpoint() * 1000);
						} catch (Exception e) {
						}
					}
				}
			} else {
				for (int i = 0; i < pushSetting.getRetryTime(); i++) {
					CLog.INSTANCE.d("aws", "restartFailSubscription() : try failSubsciption: " + (i + 1) + "/" + pushSetting.getRetryTime());

					if (!getToken().isEmpty() && jmapSetting != null) {
						try {
							jmapSetting = AWSSettingMap.createMap(jsonPlayMap);
							result = serverAPI.subscribe(AWSTopicArnMapping.getInstance().getSubscriptionPair(_appContext, jmapSetting, isTokenChanged));

							if (result) {
								break;
							}
						} catch (Exception e) {
							CLog.INSTANCE.e("aws", e + "");
						}
					}
					try {
						Thread.sleep(pushSetting.getRetryDuration() * 1000);
					} catch (Exception e) {
					}
				}
			}

			// jmapSetting is non-null here, because a true result needs a successful attempt made
			// with a parsed map.
			if (result) {
				_awsStorage.putBoolean(AWSLocalStorage.KEY_SETTING_verHk, jmapSetting.get_verHk());
				_awsStorage.putBoolean(AWSLocalStorage.KEY_SETTING_mute, jmapSetting.get_mute());
				_awsStorage.putBoolean(AWSLocalStorage.KEY_SETTING_verCn, jmapSetting.is_verCN());
				
				_awsStorage.putString(AWSLocalStorage.KEY_FAIL_SUBSCRIPTION_JSONMAP, "");
				
				_awsStorage.putBoolean(AWSLocalStorage.KEY_AWS_INITED, true);
			}

			return result;
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((result) -> {
					CLog.INSTANCE.d("aws", "restartFailSubscription() : done full subscription");
				});
	}
	
	/**
	 * True when pending map JSON is stored; that string is cleared only after a successful
	 * subscription.
	 */
	public boolean failSubscriptionExist() {
		
		if(!googlePlayIsAvailable) return false;
		
		String failMap = _awsStorage.getString(AWSLocalStorage.KEY_FAIL_SUBSCRIPTION_JSONMAP, "");
		return !failMap.isEmpty();
	}
	
	public boolean anyThreadIsRunning() {
		boolean register = (_registerTask != null && _registerTask.getStatus().equals(AsyncTask.Status.RUNNING));
		boolean publish = (_subscribeTask != null && _subscribeTask.getStatus().equals(AsyncTask.Status.RUNNING));
		
		return register || publish;
	}
	
	public void set_AWSSubscribeCallback(AWSSubscribeCallback _callback) {
		this._callback = _callback;
	}

	/**
	 * Clears only when the same instance is passed, so an owner removing its old listener cannot
	 * drop one that was registered after it.
	 */
	public void remove_AWSSubscribeCallback(AWSSubscribeCallback _callback) {
		if(this._callback != null && this._callback == _callback) {
			this._callback = null;
		}
	}
	
	/**
	 * These three read the last settings saved by a successful subscription, with the same
	 * defaults as getPreviousSettingMap.
	 */
	public boolean getVerHk() {
		return _awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_verHk, true);
	}

	public boolean getMute() {
		return _awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_mute, false);
	}

	public boolean getVerCn() {
		return _awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_verCn, false);
	}
}
