/*
 * Shows a full-screen ad that pairs a video player with an HTML panel and reports the video's
 * viewing progress to tracking URLs. onCreate first runs initData, which splits the intent's
 * content string into a video XML part and an HTML part, reads the tracking URLs and autoplay
 * flag, and works out pixel heights and the close-button side. It then runs setContent, which
 * builds the views and wires the buttons, player and web view. While the video plays, a background
 * task polls the player once a second and fires the quartile, start and three-second URLs. The
 * flags _videoIsStarted, _isCompleted and _isPlaying_beforeOnPause are shared by the button
 * listeners, player callbacks and lifecycle methods, and they decide whether playback resumes.
 */
package on.racing.com.horseboss.adController.Transpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.adController.AppConstant;
import on.racing.com.horseboss.amazon.storage.PrefManager_commit;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.config.BasicConfigIns;
import on.racing.com.horseboss.log.CLog;
import on.racing.com.horseboss.ui.CustomView.CusWebView;
import on.racing.com.horseboss.ui.CustomView.ExPlayer;
import on.racing.com.horseboss.utilities.ConnectivityInfo;
import on.racing.com.horseboss.utilities.WebLog;
import on.racing.com.horseboss.utilities.WebViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity holding the ad; every view is built in code inside the frames found in
 * activity_video_transpage.
 */
public class VideoTranspageActivity extends AppCompatActivity {

    /**
     * VideoView subclass that ignores the video's aspect ratio when measuring; the activity plays
     * through ExPlayer instead.
     */
    public class VideoView extends android.widget.VideoView {

        public VideoView(Context context) {
            super(context);
            init();
        }

        public VideoView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public VideoView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init();
        }

        public VideoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
            super(context, attrs, defStyle, defStyleRes);
            init();
        }

        public void init() {
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // getDefaultSize(0, spec) returns the spec's size for EXACTLY and AT_MOST and 0 for
            // UNSPECIFIED, so the view fills whatever room its parent offers.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        }
    }

    private static final String TAG = "VideoTranspageActivity";

    /**
     * Intent extra keys read by initData: the ad content, the size/close-side target string and
     * the link opened when the video is tapped.
     */
    public static final String CONTENTSTRING = "contentString";
    public static final String TARGETSTRING = "adTarget";
    public static final String VIDEOCLICKSTRING = "videoClick";

    /**
     * Screen size cached from App in initData; calcPx scales every design size against
     * _screenWidth.
     */
    private int _screenWidth;
    private int _screenHeight;
    private LinearLayout _contentframe;
    /**
     * _videoOnTop is true when the first separator-delimited part holds the video; _closeOnRight
     * comes from the fourth field of the target string.
     */
    private boolean _videoOnTop, _closeOnRight;
    private JSONObject _videoPart;
    private String _imageHtml;
    /**
     * Pixel heights from calcPx; _webviewHeight is the full height minus the video height, floored
     * at zero.
     */
    private int _fullAdHeight, _videoHeight, _webviewHeight;
    private String _videoSrc;
    /**
     * Tracking URLs and options from the video XML, each defaulting to "" when the tag is missing.
     */
    private String _start, _threesecond, _videoFirstquartile, _videoMidpoint, _videoThirdquartile, _videoComplete, _thumbnail, _clicktracker, _autoplay_xml;
    /**
     * Delay in milliseconds before the close button appears; it is passed straight to
     * Handler.postDelayed.
     */
    private int _closeBtnAppearDelay;
    private ScrollView _scrollview;
    private LinearLayout _webviewContainer;
    private FrameLayout _videoframe;
    private FrameLayout _toplayer;
    private ImageView _off, _reload, _sound, _mute, _previewImage;
    private ExPlayer _videoView;
    /**
     * Poller started by startVideo; only one runs at a time because startVideo cancels the
     * previous one first.
     */
    private AsyncTask<Void, Void, Void> _videoProgressTask;
    private boolean _isSound;

    private CusWebView _webview;

    /**
     * Whether playback should continue when the activity resumes; it is set by autoplay and by
     * reload, and cleared on completion.
     */
    private boolean _isPlaying_beforeOnPause = false;

    private boolean _videoIsStarted = false;
    private boolean _isCompleted = false;

    private String _videoClickLink;
    private int _currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shared static ad flag set on every creation.
        AppConstant.AdValues.tpBack = true;
        setContentView(R.layout.activity_video_transpage);

        try{
            // An exception here is printed and the activity closes.
            initData();
            // Must follow initData, which finds _contentframe and _toplayer and computes the
            // heights that setContent uses.
            setContent();
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here and in finish(), so the flag is reset whichever way the activity ends.
        AppConstant.AdValues.tpIsOpened = false;
        // Releases the player, tears down the web view, then cancels the poller so it stops
        // sleeping and calling the tracker.
        clearVideoView();
        clearWebView();
        clearVideoProgressTask();
    }

    public void clearVideoView(){
        if(_videoView != null){
            _videoView.release();
        }
    }
    @Override
    protected void onResume(){
        super.onResume();
        // onResume also runs right after onCreate, so an autoplayed video gets startByUser again
        // here. A video paused before backgrounding stays paused, and a completed one is never
        // restarted.
        if(_videoView != null){
            if(_isPlaying_beforeOnPause){
                if(_videoIsStarted && !_isCompleted){
                    _videoView.startByUser();
                }
            }else{
                _videoView.pauseByUser();
            }
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        if(_videoView != null){
            // Always pauses; onResume uses _isPlaying_beforeOnPause to decide whether to start
            // again.
            _videoView.pauseByUser();
        }
    }

    public void setContent(){
        // Order matters: initLayouts creates _videoframe, _videoView and _webview, which the next
        // three calls dereference.
        initLayouts();
        setVideoButtons();
        setVideoView();
        setWebView();
    }

    public void initData()throws Exception{
        // Empty defaults mean a missing bundle skips parsing. An extra that is absent from an
        // existing bundle comes back null, and isEmpty then throws, which onCreate turns into
        // finish().
        String contentString = "";
        String targetString = "";
        _videoClickLink = "";
        Bundle bundle = this.getIntent().getExtras();
        if( bundle != null){
            contentString = bundle.getString(CONTENTSTRING);
            targetString = bundle.getString(TARGETSTRING);
            _videoClickLink = bundle.getString(VIDEOCLICKSTRING);
        }

        _screenWidth = App.get().getScreenWidth();
        _screenHeight = App.get().getScreenHeight();

        if(!contentString.isEmpty()){
            // For each part holding a video element, the ten tag bodies are wrapped in CDATA so
            // that characters like & in URLs survive XML parsing. For example,
            // "<src>a?x=1&y=2</src>" becomes "<src><![CDATA[a?x=1&y=2]]></src>".
            String[] prt = contentString.split("videointerstitialseparator");
            for (int i = 0; i < prt.length; i++) {
                if(prt[i].contains("<video>") && prt[i].contains("</video>")){

                    String[] tag = {"src", "start", "threesecond", "firstquartile", "midpoint", "thirdquartile", "complete", "thumbnail", "clicktracker", "autoplay"};
                    for (int j = 0; j < 10; j++) {
                        prt[i] = prt[i].replace("<" + tag[j] + ">", "<" + tag[j] + "><![CDATA[");
                        prt[i] = prt[i].replace("</" + tag[j] + ">", "]]></" + tag[j] + ">");
                    }

                    // Removes timestamp placeholders in any case and with square or curly
                    // brackets. For example, "t=[TIMESTAMP]" becomes "t=", and mixed brackets such
                    // as "[timestamp}" are removed too.
                    prt[i] = prt[i].replaceAll("(\\[|\\{)((?i)(timestamp))(\\]|\\})", "");

                }
            }

            // The first part is tried as the video XML. If it has a "video" key, the second part
            // is the HTML and the video goes on top. Content without a second part throws here or
            // below, and the activity closes.
            _videoPart = new XmlToJson.Builder(prt[0].trim()).build().toJson();
            if(_videoPart.has("video")){
                _imageHtml = prt[1].trim();
                _videoOnTop = true;
            }else{
                _videoPart = null;
            }
            // Reached whenever the first part had no video; the second part is then parsed as the
            // video and the first becomes the HTML, with the video below.
            if(_videoPart == null){
                _videoPart = new XmlToJson.Builder(prt[1].trim()).build().toJson();
                _imageHtml = prt[0].trim();
                _videoOnTop = false;
            }
            if(_videoPart != null){
                // Defaults are set before parsing so that a missing "video" object, which makes
                // getJSONObject throw, leaves empty strings rather than nulls. Fields read before
                // the throw keep their values.
                _clicktracker = "";
                _autoplay_xml = "";
                _thumbnail = "";
                _videoComplete = "";
                _videoThirdquartile = "";
                _videoMidpoint = "";
                _videoFirstquartile = "";
                _threesecond = "";
                _start = "";
                _videoSrc = "";

                try {
                    _videoSrc = _videoPart.getJSONObject("video").optString("src");
                    _start = _videoPart.getJSONObject("video").optString("start");
                    _threesecond = _videoPart.getJSONObject("video").optString("threesecond");
                    _videoFirstquartile = _videoPart.getJSONObject("video").optString("firstquartile");
                    _videoMidpoint = _videoPart.getJSONObject("video").optString("midpoint");
                    _videoThirdquartile = _videoPart.getJSONObject("video").optString("thirdquartile");
                    _videoComplete = _videoPart.getJSONObject("video").optString("complete");
                    _thumbnail = _videoPart.getJSONObject("video").optString("thumbnail");


                    // This preference-based value only serves as the fallback when the XML has no
                    // autoplay tag: "yes" for "open", or for "wifi" on a WiFi connection.
                    String userAutoPlay = PrefManager_commit.getString("advertAutoPlayClickBox", "open");
                    int networkStatus = ConnectivityInfo.getNetworkStatus();

                    boolean AutoPlay = false;
                    if (   userAutoPlay.equalsIgnoreCase("open")   // 自動開啟影片
                            || (   userAutoPlay.equalsIgnoreCase("wifi")
                            && networkStatus == ConnectivityInfo.TYPE_WIFI   // WiFi 連接時開啟影片
                    )
                            ) {
                        AutoPlay = true;
                    }

                    _autoplay_xml = _videoPart.getJSONObject("video").optString("autoplay", AutoPlay ? "yes" : "no");
                    _clicktracker = _videoPart.getJSONObject("video").optString("clicktracker");

                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        }

        // Default sizes are in a 320-unit-wide design. On a 1080 px wide screen the full ad is
        // 1080/320*504 = 1701 px and the video is 607 px (607.5 truncated), which leaves 1094 px
        // for the web area.
        _fullAdHeight = calcPx(320, 504);
        _videoHeight = calcPx(320, 180);
        _webviewHeight = Math.max(0, _fullAdHeight - _videoHeight);
        _closeOnRight = true;

        if(!targetString.isEmpty()){
            try{
                String[] trgt = targetString.split(":");
                // Expects exactly four colon-separated fields, for example "x:480:200:l". The
                // first field is ignored, the next two are the full and video heights in 320
                // units, and "l" in the last field puts the close button on the left. Any other
                // field count keeps the defaults.
                if(trgt.length == 4){
                    _fullAdHeight = Math.max(0, calcPx(320, Integer.parseInt(trgt[1])));
                    _videoHeight = Math.max(0, calcPx(320, Integer.parseInt(trgt[2])));
                    _webviewHeight = Math.max(0, _fullAdHeight - _videoHeight);
                    _closeOnRight = !trgt[3].equalsIgnoreCase("l");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        _closeBtnAppearDelay = BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getAdConfig().getTpCloseBtnDuration();

        _toplayer = findViewById(R.id.toplayer);
        _contentframe = findViewById(R.id.contentframe);
        // setOnClickListener marks the view clickable even with a null listener, so taps on empty
        // parts of the frame stop here.
        _contentframe.setOnClickListener(null);
    }

//-----------------------------------------------------------------------------

    public int calcPx(double dim, int size){
        // Scales a size drawn for a screen dim units wide and truncates toward zero. For example,
        // calcPx(720, 58) on a 1080 px screen gives 1080/720*58 = 87.
        return (int)(_screenWidth / dim * size);
    }

//-----------------------------------------------------------------------------

    public void startVideo(final ExPlayer videoview, final long videoDuration){

        // Runs from onPrepared, so every prepare replaces the previous poller along with its
        // fired-event flags.
        clearVideoProgressTask();
        _videoProgressTask = new AsyncTask<Void, Void, Void>() {
            boolean[] monitor;
            @Override
            protected Void doInBackground(Void... params) {
                // One flag per event in this order: first quartile, midpoint, third quartile,
                // start, three seconds. Each event fires at most once per poller.
                monitor = new boolean[]{false, false, false, false, false};
                monitor = TrackvideoProgress(videoview, monitor, videoDuration);
                return null;
            }
        }.execute();
    }

    private boolean[] TrackvideoProgress(final ExPlayer videoview, boolean[] monitor, long videoDuration) {
        try{
            // The loop ends when the position reaches the duration, the activity is finishing or
            // the task is cancelled. Any exception, including a cleared _videoProgressTask field,
            // falls to the outer catch and ends it too.
            while ((videoview.getCurrentPosition() < videoDuration) && !(VideoTranspageActivity.this).isFinishing() && !_videoProgressTask.isCancelled()) {
                try {
                    if (videoDuration > 0) {
                        // For example, 6000 ms into a 20000 ms video gives 0.3, which passes the
                        // first-quartile threshold. With no positive duration nothing is tracked.
                        double percentage = (double)videoview.getCurrentPosition() / videoDuration;
                        if (!monitor[0] && percentage > 0.25) {
                            monitor[0] = true;
                            videoProgressTrack(_videoFirstquartile);
                        }
                        else if (!monitor[1] && percentage > 0.5) {
                            monitor[1] = true;
                            videoProgressTrack(_videoMidpoint);
                        }
                        else if (!monitor[2] && percentage > 0.75){
                            monitor[2] = true;
                            videoProgressTrack(_videoThirdquartile);
                        }
                        // Start fires on the first tick with any position past zero, and the
                        // three-second event on the first tick past 3000 ms.
                        if (!monitor[3]&&videoview.getCurrentPosition()>0) {
                            monitor[3] = true;
                            videoProgressTrack(_start);
                        }
                        if (!monitor[4]&&videoview.getCurrentPosition()>3000) {
                            monitor[4] = true;
                            videoProgressTrack(_threesecond);
                        }
                    }
                    // cancel(true) interrupts this sleep; the catch swallows the interrupt, and
                    // the loop condition then sees the cancellation and exits.
                    Thread.sleep(1000);
                } catch (InterruptedException intException) {
                    //媳婦仔 唔用理佢
                }
            }
        }catch (Exception e){
            //媳婦仔 唔用理佢
        }

        return monitor;
    }
//-----------------------------------------------------------------------------

    public void clearWebView(){
        if(_webview != null){
            // The parent is _webviewContainer, which holds only the web view, so removeAllViews
            // detaches just it. WebView.destroy is meant to run after the view leaves the
            // hierarchy.
            ViewGroup vmgr = ((ViewGroup) _webview.getParent());

            if(vmgr != null){
                vmgr.removeAllViews();
            }

            // JavaScript is disabled, a blank page loaded and the clients dropped before destroy,
            // so no page callbacks reach this activity afterwards.
            _webview.getSettings().setJavaScriptEnabled(false);
            _webview.loadUrl("about:blank");
            _webview.setWebChromeClient(null);
            _webview.setWebViewClient(null);

            _webview.destroy();
            _webview = null;
        }
    }

//-----------------------------------------------------------------------------

    public void clearVideoProgressTask(){
        if(_videoProgressTask != null){
            // cancel(true) interrupts the worker's sleep; nulling the field lets startVideo create
            // a new poller.
            _videoProgressTask.cancel(true);
            _videoProgressTask = null;
        }
    }

//-----------------------------------------------------------------------------

    public void setVideoButtons(){
        _off = new ImageView(this);
        _reload = new ImageView(this);
        _sound = new ImageView(this);
        _mute = new ImageView(this);
        _previewImage = new ImageView(this);

        // Button sizes are in a 720-unit design (58 for close, sound and mute, 99 for reload),
        // while the preview image spans the full video height.
        _off.setLayoutParams(new FrameLayout.LayoutParams(calcPx(720, 58), calcPx(720, 58)));
        _reload.setLayoutParams(new FrameLayout.LayoutParams(calcPx(720, 99), calcPx(720, 99)));
        _sound.setLayoutParams(new FrameLayout.LayoutParams(calcPx(720, 58), calcPx(720, 58)));
        _mute.setLayoutParams(new FrameLayout.LayoutParams(calcPx(720, 58), calcPx(720, 58)));
        _previewImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, _videoHeight));

        if(_closeOnRight){
            ((FrameLayout.LayoutParams) _off.getLayoutParams()).gravity = Gravity.RIGHT | Gravity.TOP;
        }else{
            ((FrameLayout.LayoutParams) _off.getLayoutParams()).gravity = Gravity.LEFT | Gravity.TOP;
        }

        ((FrameLayout.LayoutParams) _off.getLayoutParams()).topMargin = calcPx(320, 4);
        ((FrameLayout.LayoutParams) _off.getLayoutParams()).bottomMargin = calcPx(320, 4);
        ((FrameLayout.LayoutParams) _off.getLayoutParams()).leftMargin = calcPx(320, 4);
        ((FrameLayout.LayoutParams) _off.getLayoutParams()).rightMargin = calcPx(320, 4);

        ((FrameLayout.LayoutParams) _reload.getLayoutParams()).gravity = Gravity.CENTER;
        ((FrameLayout.LayoutParams) _sound.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.RIGHT;
        ((FrameLayout.LayoutParams) _mute.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // The close button stays hidden until the configured delay has passed. The mute icon shows
        // first because initLayouts starts the player at volume 0.
        _off.setVisibility(View.GONE);
        _sound.setVisibility(View.GONE);
        _mute.setVisibility(View.VISIBLE);

        // The Handler binds to the main looper, since this runs from onCreate; the isFinishing
        // check avoids touching a closing activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!VideoTranspageActivity.this.isFinishing())_off.setVisibility(View.VISIBLE);
            }
        }, _closeBtnAppearDelay);

        _off.setImageResource(R.drawable.ad_off);
        _reload.setImageResource(R.drawable.video_ad_play);
        _sound.setImageResource(R.drawable.ad_sound);
        _mute.setImageResource(R.drawable.ad_mute);

        // Needs _toplayer from initData and _videoframe from initLayouts. In the frame, later
        // children draw on top, so reload sits above the preview image.
        _toplayer.addView(_off);
        _videoframe.addView(_previewImage);
        _videoframe.addView(_reload);
        _videoframe.addView(_sound);
        _videoframe.addView(_mute);

        _off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!VideoTranspageActivity.this.isFinishing()) finish();
            }
        });

        // Reload sets the playing flags before restarting, so onResume and the completion handler
        // see a running video.
        _reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!VideoTranspageActivity.this.isFinishing()){
                    if(_videoView != null){
                        _videoIsStarted = true;
                        _isCompleted = false;
                        _isPlaying_beforeOnPause = true;
                        _reload.setVisibility(View.GONE);
                        _previewImage.setVisibility(View.GONE);
                        _videoView.restart();
                        _videoView.startByUser();
                    }
                }
            }
        });

        // The mute icon represents the muted state, so tapping it turns sound on and swaps in the
        // sound icon; the sound icon does the reverse.
        _mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!VideoTranspageActivity.this.isFinishing()){
                    _isSound = true;
                    _sound.setVisibility(View.VISIBLE);
                    _mute.setVisibility(View.GONE);
                    if(_videoView != null) _videoView.setVolume(1.0f);
                }
            }
        });

        _sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!VideoTranspageActivity.this.isFinishing()){
                    _isSound = false;
                    _mute.setVisibility(View.VISIBLE);
                    _sound.setVisibility(View.GONE);
                    if(_videoView != null) _videoView.setVolume(0f);
                }
            }
        });

        _previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the preview image acts exactly like tapping reload.
                _reload.performClick();
            }
        });
    }

//-----------------------------------------------------------------------------

    public void setVideoView(){

        // Each prepare reapplies the current sound choice to the player and icons, then starts
        // polling with the player's duration.
        _videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                try{
                    if(_isSound){
                        _sound.setVisibility(View.VISIBLE);
                        _mute.setVisibility(View.GONE);
                        _videoView.setVolume(1.0f);
                    }else{
                        _sound.setVisibility(View.GONE);
                        _mute.setVisibility(View.VISIBLE);
                        _videoView.setVolume(0f);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                startVideo(_videoView, _videoView.getDuration());
            }
        });

        _videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Completion stops the poller, shows the replay overlay and fires the complete
                // URL. It then clears the resume flag so onResume keeps the video paused.
                clearVideoProgressTask();
                _previewImage.setVisibility(View.VISIBLE);
                _reload.setVisibility(View.VISIBLE);
                videoProgressTrack(_videoComplete);
                _isPlaying_beforeOnPause = false;
                _isCompleted = true;
            }
        });

        // With no source, the player is left without a path and the preview and reload stay the
        // only content.
        if(_videoSrc != null && !_videoSrc.isEmpty()){
            _videoView.setVideoPath(_videoSrc);
        }

        _videoframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link goes through App's redirect handler; the click is logged and the
                // activity closed only when that handler returns true.
                if((App.get()).handleAdUrlRedirect(VideoTranspageActivity.this, _videoClickLink)){
                    videoClickLog();
                    finish();
                }
            }
        });

        boolean autoplay = false;

        // A completed video never autoplays, and one already started always counts as autoplay;
        // only a fresh video consults the preference and the XML flag.
        if(!_isCompleted){
            if(_videoIsStarted){
                autoplay = true;
            }else{
                String userAutoPlay = PrefManager_commit.getString("advertAutoPlayClickBox", "open");
                int networkStatus = ConnectivityInfo.getNetworkStatus();

                // "open" autoplays when the network status is anything but TYPE_NOT_CONNECTED and
                // the XML says yes. "wifi" autoplays only on TYPE_WIFI. Any other setting never
                // autoplays.
                if(userAutoPlay.equalsIgnoreCase("open")){
                    if(networkStatus != ConnectivityInfo.TYPE_NOT_CONNECTED){
                        autoplay = _autoplay_xml.equalsIgnoreCase("yes");
                    }else{
                        autoplay = false;
                    }
                }else if(userAutoPlay.equalsIgnoreCase("wifi") && networkStatus == ConnectivityInfo.TYPE_WIFI){
                    autoplay = _autoplay_xml.equalsIgnoreCase("yes");
                }else{
                    autoplay = false;
                }
            }
        }

        // Autoplay hides the overlay and sets _isPlaying_beforeOnPause, so the onResume that
        // follows onCreate starts the player again.
        if(autoplay == true){
            _videoView.startByUser();
            _videoIsStarted = true;
            _isPlaying_beforeOnPause = true;
            _reload.setVisibility(View.GONE);
            _previewImage.setVisibility(View.GONE);
        }else{
            // Without autoplay the overlay stays visible and the player is held paused in all
            // three cases; only the completed case also clears the resume flag.
            _reload.setVisibility(View.VISIBLE);
            _previewImage.setVisibility(View.VISIBLE);
            if(_isCompleted){
                _videoView.pauseByUser();
                _isPlaying_beforeOnPause = false;
            }else if(_videoIsStarted){
                _videoView.pauseByUser();
            }else{
                _videoView.pauseByUser();
            }
        }
    }

//-----------------------------------------------------------------------------

    public void setWebView(){
        _webview.setScrollEnable(false);
        // The script is injected on every progress change and on page start, so it lands as early
        // as the page allows.
        _webview.setWebChromeClient(new WebViewHelper.CusWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                loadLocalPlayerJs(view);
            }
        });

        _webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The page stays invisible while loading and appears once loading finishes.
                _webview.setAlpha(0.0f);
                loadLocalPlayerJs(view);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                _webview.setAlpha(1.0f);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every navigation is cancelled by returning true. The URL goes to App's redirect
                // handler, and the activity closes only when the handler accepts it.
                if(App.get().handleAdUrlRedirect(VideoTranspageActivity.this, url)){
                    finish();
                }
                return true;
            }
        });

        _webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Consuming ACTION_MOVE blocks drag scrolling, while taps and other events still
                // reach the page.
                return (ev.getAction() == MotionEvent.ACTION_MOVE);
            }

        });

        _webview.setFocusableInTouchMode(false);
        _webview.setVerticalScrollBarEnabled(false);
        _webview.setHorizontalScrollBarEnabled(false);
        _webview.getSettings().setAllowFileAccess(true);
        _webview.getSettings().setJavaScriptEnabled(true);
        _webview.getSettings().setLoadWithOverviewMode(true);
        _webview.getSettings().setUseWideViewPort(true);
        _webview.getSettings().setBuiltInZoomControls(false);
        _webview.getSettings().setDisplayZoomControls(false);

        if(_imageHtml != null && !_imageHtml.isEmpty()){
            // Wraps the HTML part in a page that zeroes margins, makes the background transparent
            // and faintly tints link taps. Its script hides a 'Toolbar' element if one exists.
            String string = "<html><body><style type='text/css'>a { -webkit-tap-highlight-color: rgba(255, 255, 255, 0.01); }" +
                    "html,body, #showArea, #androidcontent {margin: 0 0 0 0;padding: 0 0 0 0;background-color:transparent;}body {position: relative;}" +
                    "</style><script>" +
                    "if ( document.getElementById('Toolbar') ) {document.getElementById('Toolbar').style.display = 'none';smartTone = true;}\t</script>" +
                    _imageHtml +
                    "</body></html>";
            // A null base URL gives the page the about:blank origin.
            _webview.loadDataWithBaseURL(null, string, "text/html", "utf-8", null);
            _webview.setInitialWebContentWidth(320);
        }else{
            // Used when there is no HTML part.
            _webview.loadUrl("https://ads.example/ipad/ads/iphone/ball/release/other/defaultad.html");
        }
    }

//-----------------------------------------------------------------------------

    public void initLayouts(){
        _videoframe = new FrameLayout(this);
        // The player starts muted, which matches the mute icon and the default _isSound of false.
        _videoView = new ExPlayer(this);
        _videoView.setVolume(0);
        _scrollview = new ScrollView(this);
        _webviewContainer = new LinearLayout(this);
        _webview = new CusWebView(getApplicationContext());
        // Hardware acceleration for the web view comes from remote config.
        _webview.setHardwareAcceleration(BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getAdConfig().getTpHardwareAcc());

        _videoframe.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, _videoHeight));
        // The scroll area's height is the smaller of the room left on screen and the ad's web
        // height, floored at zero. On a 1080x1920 screen with the defaults this is min(1920-607,
        // 1094) = 1094 px.
        _scrollview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(0, Math.min(_screenHeight - _videoHeight, _fullAdHeight - _videoHeight))));
        _webviewContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The web view is capped at 1000 design units, which is 3375 px on a 1080 px wide screen,
        // so with the defaults it is min(3375, 1094) = 1094 px.
        _webview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Math.min(calcPx(320, 1000), _webviewHeight)));
        _videoframe.setBackgroundColor(Color.BLACK);
        _webview.setBackgroundColor(Color.BLACK);

        RelativeLayout parent = new RelativeLayout(this);
        // A RelativeLayout of the video height wraps the player so it can be centred vertically
        // inside the black frame.
        parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, _videoHeight));

        RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlParam.addRule(RelativeLayout.CENTER_VERTICAL);
        _videoView.setLayoutParams(rlParam);

        parent.addView(_videoView);

        _videoframe.addView(parent);

        _webviewContainer.addView(_webview);
        _scrollview.addView(_webviewContainer);

        // The video frame goes above or below the scroll area according to which content part held
        // the video.
        if(_videoOnTop){
            _contentframe.addView(_videoframe);
            _contentframe.addView(_scrollview);
        }else{
            _contentframe.addView(_scrollview);
            _contentframe.addView(_videoframe);
        }
    }

//-----------------------------------------------------------------------------

    public void videoProgressTrack(final String clicktracker2){

        // Each event gets its own thread, since network calls are not allowed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(clicktracker2!=null) {
                    String clicktracker = clicktracker2.trim();
                    HttpURLConnection urlConnection = null;
                    try {
                        // HttpURLConnection defaults to GET. An empty tracker string fails here
                        // with MalformedURLException, an IOException, so a missing tag is only
                        // printed.
                        URL url = new URL(clicktracker);
                        urlConnection = (HttpURLConnection) url.openConnection();
                        int responseCode = urlConnection.getResponseCode();

                        // Only a 200 response is logged; other codes pass silently, and the
                        // connection is always disconnected.
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            CLog.INSTANCE.d("videoAd", "HttpURLConnection.HTTP_OK: " + clicktracker);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        }).start();
    }

//-----------------------------------------------------------------------------

    // Injects a script that stops in-page mp4 playback and hands the source to the app via callplayer://
    private synchronized void loadLocalPlayerJs(WebView _webView) {
        String js = "";
        js += "javascript:";
        js += "window.onscroll = function() {scrollTo(0,0);};";
        js += "window.addEventListener('play', function(e){";
        js += "if($(e.target).is('video')){";
        js += "  var targetElement = e.target;";
        js += " targetElement.pause();";
        js += "targetElement.currentTime=0;";
        js += "targetElement.load();";
        js += "for(var i=0;i<targetElement.getElementsByTagName('source').length;i++){";
        js += "if(targetElement.getElementsByTagName('source')[i].type=='video/mp4'){";
        js += "var orgstr =''+targetElement.getElementsByTagName('source')[i].src; ";
        js += "if(targetElement.getElementsByTagName('source')[i].src.indexOf('http://')!=-1";
        js += "&&targetElement.getElementsByTagName('source')[i].src.indexOf('https://')!=-1";
        js += "&&targetElement.getElementsByTagName('source')[i].src.indexOf('www.')!=-1){";
        js += "var href = window.location.href.split('/');";
        js += "orgstr = href[0]+'//'+href[2]+'/'+orgstr";
        js += "}";
        js += "window.location = 'callplayer://'+orgstr;";
        js += "}";
        js += "}";
        js += "}";
        js += "}, true);";

        // A javascript: URL runs the script in the page that is currently loaded.
        _webView.loadUrl(js);
    }

//-----------------------------------------------------------------------------

    @Override
    public void onBackPressed(){
        // Closes directly rather than calling super, so finish() always clears tpIsOpened.
        finish();
    }

//-----------------------------------------------------------------------------

    public void videoClickLog(){
        // The click is logged through WebLog only when the XML supplied a clicktracker.
        if(_clicktracker != null && !_clicktracker.isEmpty()) WebLog.getInstance().takeLog(_clicktracker);
    }

//-----------------------------------------------------------------------------

    @Override
    public void finish(){
        super.finish();
        // Clears the shared open flag whenever the activity closes through finish.
        AppConstant.AdValues.tpIsOpened = false;
    }
}
