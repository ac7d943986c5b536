/*
 * Turns Firebase data messages into custom-layout notifications that open RacingMessageActivity.
 * onMessageReceived creates the channel, takes a new id from NotificationId and passes the data
 * map to awsOnReceive, which reads the JSON text under "default", derives sound, video, photo and
 * VR flags, and continues only when "p" is non-empty. prepareNotification builds the base
 * notification with tap and dismiss intents keyed by that id; startImageNotificationTask forwards
 * photo-less messages to showNotification, which fills the small and large layouts and posts.
 * _notificationManager and _receiveTime are set per message in onMessageReceived and read later by
 * showNotification.
 */
package on.racing.com.horseboss.amazon.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.activity.RacingMessageActivity;
import on.racing.com.horseboss.amazon.AWSLocalStorage;
import on.racing.com.horseboss.log.CLog;

import org.json.JSONObject;

public class OnccFirebaseMessagingService extends FirebaseMessagingService {
    private final static String TAG = "aws";

    /**
     * Set in onMessageReceived for each message; showNotification posts through it, so that method
     * depends on a message having been handled first.
     */
    private NotificationManager _notificationManager;
    private AWSLocalStorage _awsStorage;
    private Date _now;
    /**
     * Receive time formatted as HH:mm, for example "14:05", shown in both layouts below Android
     * 12.
     */
    private String _receiveTime;

    private static final String CHANNEL_ID = "hb";

    @Override
    public void onMessageReceived(RemoteMessage rm) {

        CLog.INSTANCE.d(TAG, "OnccFirebaseMessagingService : onMessageReceived()");
        notificationLog(" >> onMessageReceived");
        try {
            Map<String, String> data = rm.getData();
            // Messages without a data payload are ignored, so no id is taken and nothing is
            // posted.
            if (data != null && data.size() > 0) {
                CLog.INSTANCE.d(TAG, "data : " + data);


                _awsStorage = new AWSLocalStorage(getApplicationContext());
                _now = new Date();
                _notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // From Android 8 a notification needs an existing channel; creating the same
                // channel id again on later messages does not add a second channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel hbChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_title),
                            NotificationManager.IMPORTANCE_DEFAULT);
                    _notificationManager.createNotificationChannel(hbChannel);
                }

                // Besides returning a fresh id this may cancel the oldest tracked notifications
                // once the configured cap is reached, and it persists the id before anything is
                // posted.
                int _notificationId = NotificationId.getInstance().getIdAndRemoveMostOld();
                CLog.INSTANCE.d(TAG, "_notificationId : " + _notificationId);
                // 以防萬一在cache中

                _notificationManager.cancel(_notificationId);
                // Uses the device's default time zone and locale.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                _receiveTime = sdf.format(_now);
                awsOnReceive(getApplicationContext(),data, _notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void awsOnReceive(final Context context, Map<String, String> data, int _notificationId) {
        if (data != null) {
            // Wraps the string map so getString can read the nested JSON text stored under
            // "default".
            JSONObject json = new JSONObject(data);

            // Empty defaults keep the flag checks below from failing when parsing throws; with
            // _pid still empty no notification is built.
            String _content = "";
            String _pid = "";
            String _s = "";
            String _sound = "";
            String _photo = "";
            String _video = "";
            String _file360 = "";
            String _keywords = "";
            String _zoneA = "";
            String _zoneB = "";
            String _zoneC = "";
            boolean _hasSound = false;
            boolean _hasVideo = false;
            boolean _hasPhoto = false;
            boolean _hasVr = false;

            try {



                JSONObject _gType;
                {// normal news push notification
                    // getString throws when "default" is missing and the JSONObject constructor
                    // throws on text that is not a JSON object; both land in the catch below.
                    _gType = new JSONObject(json.getString("default"));


                    notificationLog("id >> " + _notificationId + ", " + _gType.optString("content"));
                }


                // optString returns an empty string for absent keys, so each missing field reads
                // as off.
                _content = _gType.optString("content");
                _pid = _gType.optString("p");
                _s = _gType.optString("s");
                _sound = _gType.optString("sound");
                _photo = _gType.optString("photo");
                _video = _gType.optString("video");
                _file360 = _gType.optString("file360");
                _keywords = _gType.optString("keywords");
                _zoneA = _gType.optString("zoneA");
                _zoneB = _gType.optString("zoneB");
                _zoneC = _gType.optString("zoneC");

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sound and vibration are enabled only when "sound" equals "default", ignoring case.
            _hasSound = _sound.equalsIgnoreCase("default");

            // VR and video flags need the literal text "true" in any case, while any non-empty
            // photo value counts as having a photo.
            if (!_file360.isEmpty() && _file360.equalsIgnoreCase("true")) {
                _hasVr = true;
            }
            if (!_photo.isEmpty()) {
                _hasPhoto = true;
            }

            if (!_video.isEmpty() && _video.equalsIgnoreCase("true")) {
                _hasVideo = true;
            }

            // Payloads with an empty "p" end here without a notification.
            if (!_pid.isEmpty()) {
                // 近況推播
                Intent newsIntent = getNewsIntent(context, _content, _pid, _keywords, _zoneA, _zoneB, _zoneC, _notificationId);

                prepareNotification(context,newsIntent, _content, _hasSound, _hasVideo, _hasPhoto, _hasVr, _photo, _notificationId);
            }
        }
    }


    /**
     * Builds the tap target: content, pid, the notification id as "nid" and a notification marker
     * go in the extras; CLEAR_TOP finishes any activities above an existing RacingMessageActivity
     * in the task before delivering it.
     */
    private Intent getNewsIntent(Context context,String _content, String _pid, String _keyword, String _zoneA, String _zoneB, String _zoneC, int _number) {
        Intent intent = new Intent();
        intent.setClass(context, RacingMessageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("content", _content);
        bundle.putString("pid", _pid);
        bundle.putInt("nid", _number);
        bundle.putBoolean("notification", true);
        intent.putExtras(bundle);
        return intent;
    }

    private void prepareNotification(Context context,Intent intent, String _contentText, boolean _hasSound, boolean _hasVideo,
                                     boolean _hasPhoto, boolean _hasVr, String _photo,
                                     int _notificationId) {
        // FLAG_IMMUTABLE exists from Android 6 and a mutability flag is required from Android 12;
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent.
        int _notificationFlag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            _notificationFlag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            _notificationFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = null;
        // The notification id is the request code, so intents that differ only in extras still get
        // separate pending intents and each notification opens its own content.
        pendingIntent = PendingIntent.getActivity(context.getApplicationContext(),
                _notificationId,
                intent,
                _notificationFlag);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setColor(Color.parseColor("#ef7e25"));
        builder.setSmallIcon(R.drawable.push_small_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.hb_launcher));
        // Title is the app label from the package manager.
        builder.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        builder.setContentText(_contentText);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        // Swiping the notification away sends its id to NotificationDismissedReceiver, which drops
        // it from the tracked list.
        builder.setDeleteIntent(createOnDismissedIntent(context, _notificationId));

        if (_hasSound) {
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        } else {
            // Zero defaults means no sound, vibration or light from the defaults.
            builder.setDefaults(0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Each notification gets its own group key from the current time in milliseconds.
            builder.setGroup(Long.toString(System.currentTimeMillis()));
        }
        // Priority counts below Android 8; from then on the channel importance applies.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        Notification notification = builder.build();
        // The built notification gets its custom views afterwards, set directly on its contentView
        // and bigContentView.
        startImageNotificationTask(context,notification, _contentText, _photo, _hasPhoto, _hasVideo, _hasVr, _notificationId);
    }

    /**
     * Immutable on Android 6 and up; the id doubles as the request code so every notification's
     * delete intent carries its own id rather than sharing one.
     */
    private PendingIntent createOnDismissedIntent(Context context, int notificationId) {
        Intent intent = new Intent(context, NotificationDismissedReceiver.class);
        intent.putExtra("notificationId", notificationId);
        int _notificationFlag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            _notificationFlag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            _notificationFlag = 0;
        }
        return PendingIntent.getBroadcast(context.getApplicationContext(), notificationId, intent, _notificationFlag);
    }


    public void showNotification(final Context context, final Notification notification,
                                 final String _contentText, final String _photo,
                                 final boolean _hasPhoto, final boolean _hasVideo, final boolean _hasVr,
                                 final Bitmap result, final int _notificationId) {
        // Html.fromHtml renders markup in the content text; the same text is set again in the
        // large layout below.
        notification.contentView = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.notificationsmall2);
        notification.contentView.setTextViewText(R.id.text,  Html.fromHtml(_contentText));
        try {
            // The time label is filled only below Android 12, reading _receiveTime set in
            // onMessageReceived; errors here are ignored.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                notification.contentView.setTextViewText(R.id.kPushTime, _receiveTime + " " + context.getString(R.string.appcase));
            }
        } catch (Exception e) {
        }
        // With a photo, PlayImage follows the video flag and vrImage the VR flag; without one the
        // image area and play icon are hidden.
        if (_hasPhoto) {
            if (_hasVideo) {
                notification.contentView.setViewVisibility(R.id.PlayImage, View.VISIBLE);
            } else if (!_hasVideo) {
                notification.contentView.setViewVisibility(R.id.PlayImage, View.GONE);
            }
            if (_hasVr) {
                notification.contentView.setViewVisibility(R.id.vrImage, View.VISIBLE);
            } else {
                notification.contentView.setViewVisibility(R.id.vrImage, View.GONE);
            }
        } else {
            notification.contentView.setViewVisibility(R.id.relativelayout, View.GONE);
            notification.contentView.setViewVisibility(R.id.PlayImage, View.GONE);
        }

        // The photo layout needs a bitmap, the photo flag and a path with "photo/" followed later
        // by "n.", e.g. "img/photo/12n.jpg" matches but "img/photo/12.jpg" does not.
        if (result != null && _hasPhoto && _photo.matches("(.*)photo/(.*)n\\.(.*)")) {
            notification.bigContentView = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.notification_n_photo);
        } else {
            notification.bigContentView = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.notification2);
        }
        notification.bigContentView.setTextViewText(R.id.text, Html.fromHtml(_contentText));
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                notification.bigContentView.setTextViewText(R.id.kPushTime, _receiveTime + " " + context.getString(R.string.appcase));
            }
        } catch (Exception e) {
        }
        if (_hasPhoto) {
            if (_hasVideo) {
                notification.bigContentView.setViewVisibility(R.id.PlayImage, View.VISIBLE);
            } else if (!_hasVideo) {
                notification.bigContentView.setViewVisibility(R.id.PlayImage, View.GONE);
            }
            if (_hasVr) {
                notification.bigContentView.setViewVisibility(R.id.vrImage, View.VISIBLE);
            } else {
                notification.bigContentView.setViewVisibility(R.id.vrImage, View.GONE);
            }
        } else {
            notification.bigContentView.setViewVisibility(R.id.relativelayout, View.GONE);
            notification.bigContentView.setViewVisibility(R.id.PlayImage, View.GONE);

        }
        // Example: a 1000x500 bitmap gives 1000/7*5 = 714 > 500, so width becomes 500/5*7 = 700
        // and the crop is 700x500; a 700x700 bitmap keeps width 700 and cuts height to 500.
        if (result != null) {
            // crop to a 7:5 area from the top-left corner
            int width = result.getWidth();
            int height = result.getHeight();
            if (result.getWidth() / 7.0 * 5.0 < result.getHeight()) {
                height = (int) (result.getWidth() / 7.0 * 5.0);
            }
            if (result.getWidth() / 7.0 * 5.0 > result.getHeight()) {
                width = (int) (result.getHeight() / 5.0 * 7.0);
            }
            Bitmap cropBitmap = null;

            cropBitmap = Bitmap.createBitmap(result, 0, 0, width, height);
            // Shows the image area with the cropped bitmap and sets the play and VR overlays again
            // from the flags.
            if (notification != null && notification.contentView != null) {
                notification.contentView.setImageViewBitmap(R.id.content_image, cropBitmap);
                notification.contentView.setViewVisibility(R.id.relativelayout, View.VISIBLE);
                if (_hasVideo) {
                    notification.contentView.setViewVisibility(R.id.PlayImage, View.VISIBLE);
                } else {
                    notification.contentView.setViewVisibility(R.id.PlayImage, View.GONE);
                }
                if (_hasVr) {
                    notification.contentView.setViewVisibility(R.id.vrImage, View.VISIBLE);
                } else {
                    notification.contentView.setViewVisibility(R.id.vrImage, View.GONE);
                }
            }


            if (notification != null && notification.bigContentView != null) {
                notification.bigContentView.setImageViewBitmap(R.id.content_image, cropBitmap);
                notification.bigContentView.setViewVisibility(R.id.relativelayout, View.VISIBLE);
                if (_hasVideo) {
                    notification.bigContentView.setViewVisibility(R.id.PlayImage, View.VISIBLE);
                } else {
                    notification.bigContentView.setViewVisibility(R.id.PlayImage, View.GONE);
                }
                if (_hasVr) {
                    notification.bigContentView.setViewVisibility(R.id.vrImage, View.VISIBLE);
                } else {
                    notification.bigContentView.setViewVisibility(R.id.vrImage, View.GONE);
                }
            }
        } else {
            // No bitmap: the image area stays hidden in both layouts.
            if (notification != null && notification.contentView != null) {
                notification.contentView.setViewVisibility(R.id.relativelayout, View.GONE);
            }
            if (notification != null && notification.bigContentView != null) {
                notification.bigContentView.setViewVisibility(R.id.relativelayout, View.GONE);
            }
        }
        // Posting under the tracked id lets the eviction in NotificationId and the dismiss
        // receiver address this notification.
        _notificationManager.notify(_notificationId, notification);
        notificationLog("id >> "+ _notificationId +", notify()");
    }

    public void startImageNotificationTask(final Context context, final Notification notification,
                                           final String _contentText, final String _photo,
                                           final boolean _hasPhoto, final boolean _hasVideo, final boolean _hasVr, final int _notificationId) {
        if (_hasPhoto) {
            // notifications with a photo are not shown
        } else {
            if (notification != null && notification.contentView != null) {
                notification.contentView.setViewVisibility(R.id.relativelayout, View.GONE);
            }

            if (notification != null && notification.bigContentView != null) {
                notification.bigContentView.setViewVisibility(R.id.relativelayout, View.GONE);
            }
            // Passes a null bitmap, so showNotification takes its no-image branches and the crop
            // is not reached from this path.
            showNotification(context,notification, _contentText, _photo, _hasPhoto, _hasVideo, _hasVr, null, _notificationId);
        }
    }

    public void notificationLog(String _content) {
    }

}
