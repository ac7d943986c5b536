/*
 * Full-screen activity that shows one HTML ad in a WebView and then closes itself. onCreate calls
 * initData, which builds the views, reads remote config and the intent extras, and starts the
 * auto-close timer. It then calls setContent, which sizes the views, loads the page and schedules
 * the close button. The back key, the close button, the timer, a handled link and a setup error
 * all end in finish, which clears AppConstant.AdValues.tpIsOpened. onDestroy then tears down the
 * WebView and cancels the timer.
 */
package on.racing.com.horseboss.adController.Transpage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.adController.AppConstant;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.config.BasicConfigIns;
import on.racing.com.horseboss.ui.CustomView.CusWebView;
import on.racing.com.horseboss.utilities.WebViewHelper;

public class TranspageActivity extends AppCompatActivity {

    private static final String TAG                             = "TranspageActivity";
    /**
     * Intent extra keys: TARGETSTRING carries the colon-separated display options parsed in
     * initData, and CONTENTSTRING carries the ad's HTML body.
     */
    public static final String TARGETSTRING                    = "adTarget";
    public static final String CONTENTSTRING                    = "contentString";

    private Handler _autoCloseHandler;
    private Runnable _autoCloseRunnable;
    private FrameLayout _adcontainer;
    private ScrollView _scrollview;
    private FrameLayout _webviewcontainer;
    private CusWebView _webview;
    private ImageView _closeBtn;

    private int _screenWidth;
    private int _screenHeight;
    /**
     * Height of the ad area in pixels, or -1 when the options ask for max.
     */
    private int _contentHeight;
    private int _closeBtnAppearDelay;
    /**
     * Seconds before the activity closes itself; 999 unless the options set it.
     */
    private int _autoCloseDelay;
    private boolean _closeOnRight;
    private String _contentHtml;


//////////===METHODS:: Initialization

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConstant.AdValues.tpBack = true;

        setContentView(R.layout.activity_normal_transpage);

        // A setup failure is printed and the activity closes. If initData throws before
        // posting the auto-close runnable, no timer runs.
        try {
            initData();
            setContent();
        } catch(Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag here as well lets TPInventory.showAd show another ad once this one is
        // gone.
        AppConstant.AdValues.tpIsOpened = false;

        clearWebView();
        // Cancels the pending auto-close. The close-button runnable is not stored, so it checks
        // isFinishing and a null button itself when it runs.
        if (_autoCloseHandler != null && _autoCloseRunnable != null) {
            _autoCloseHandler.removeCallbacks(_autoCloseRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key always goes through the overridden finish, which
        // also clears tpIsOpened.
        finish();
    }


//////////===METHODS:: Initialization

    private void initData() {
        _screenWidth                = App.get().getScreenWidth();
        _screenHeight               = App.get().getScreenHeight();
        _adcontainer                = findViewById(R.id.adcontainer);
        // setOnClickListener marks the view clickable even with a null listener, so taps on the
        // container are consumed there and don't reach anything behind it.
        _adcontainer.setOnClickListener(null);

        // The nesting is container, then ScrollView, then a FrameLayout holding the WebView. The
        // close button is added last, so the container draws it above the scroll view.
        _adcontainer.addView(_scrollview    = new ScrollView(this));
        _webviewcontainer           = new FrameLayout(this);
        _scrollview.addView(_webviewcontainer);
        _webviewcontainer.addView(_webview = new CusWebView(getApplicationContext()));
        _webview.setHardwareAcceleration(BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getAdConfig().getTpHardwareAcc());
        _adcontainer.addView(_closeBtn = new ImageView(this));
        // Passed straight to postDelayed, so this value is in milliseconds.
        _closeBtnAppearDelay = BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getAdConfig().getTpCloseBtnDuration();

        final Bundle _dataBundle    = getIntent().getExtras();
        _contentHtml                = "";
        _contentHeight              = App.get().calcPx(320.0, 504.0);
        _autoCloseDelay             = 999;
        _closeOnRight               = true;

        if(_dataBundle != null) {
            if (_dataBundle.containsKey(CONTENTSTRING)) {
                _contentHtml        = _dataBundle.getString(CONTENTSTRING);
            }
            if(_dataBundle.containsKey(TARGETSTRING)) {
                // Format: "<x>:<closeDelay>" or "<x>:<height|max>:<closeDelay>:<l|r>"
                final String[] _options = _dataBundle.getString(TARGETSTRING).split(":");

                try {
                    // Two parts, such as "x:15", set only the auto-close delay, here 15 seconds.
                    // Any count other than 2 or 4 leaves every default in place.
                    if(_options.length == 2) {
                        _autoCloseDelay = Integer.parseInt(_options[1]);
                    }
                    // Four parts, such as "x:250:10:l", give a height of calcPx(320, 250) capped
                    // at calcPx(320, 1000), a 10 second delay and the button on the left.
                    // "x:max:5:r" gives height -1 and the button on the right. Values are applied
                    // in order, so with "x:250:abc:l" the height is set, parsing the delay throws,
                    // and both the 999 second delay and the right-hand button stay.
                    if(_options.length == 4) {
                        // A height that is neither digits nor max keeps the default. A digit
                        // string too long for an int throws and is caught below.
                        if(_options[1].matches("\\d+")) {
                            _contentHeight = Math.min(App.get().calcPx(320.0, Integer.parseInt(_options[1])), App.get().calcPx(320.0, 1000.0));
                        }
                        if(_options[1].equalsIgnoreCase("max")) {
                            _contentHeight = -1;
                        }
                        _autoCloseDelay = Integer.parseInt(_options[2]);
                        _closeOnRight   = !_options[3].equalsIgnoreCase("l");
                    }
                }
                catch (Exception e) { e.printStackTrace(); }
            }
        }

        // Created on the main thread during onCreate, so it posts to the main looper. The delay is
        // converted from seconds to milliseconds, so the default 999 waits 999000 ms.
        _autoCloseHandler           = new Handler();
        _autoCloseHandler.postDelayed(_autoCloseRunnable = new Runnable() {
            @Override
            public void run() {
                // Another path may already be closing the activity when the timer fires; this
                // check keeps finish from running twice.
                if(!isFinishing()) {
                    finish();
                }
            }
        }, _autoCloseDelay * 1000);
    }

    private void setContent() {
        initLayouts();
        setWebView();
        setButtons();
    }

    public void initLayouts() {
        // Capped at the screen height. For max, min(-1, screenHeight) is -1, which equals
        // MATCH_PARENT, so the container fills its parent.
        _adcontainer.getLayoutParams().height = Math.min(_contentHeight, _screenHeight);

        FrameLayout.LayoutParams parentParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        _webviewcontainer.setLayoutParams(parentParam);

        parentParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        parentParam.gravity = Gravity.CENTER;
        _scrollview.setLayoutParams(parentParam);

        parentParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                _contentHeight < 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : _contentHeight);
        parentParam.gravity = Gravity.CENTER;
        _webview.setLayoutParams(parentParam);

        FrameLayout.LayoutParams _adChildParam;
        // A square close button of calcPx(720, 58) per side, with a calcPx(320, 4) margin on every
        // side, pinned to the top corner chosen by _closeOnRight.
        _adChildParam = new FrameLayout.LayoutParams(App.get().calcPx(720.0, 58.0),
                App.get().calcPx(720.0, 58.0));
        if(_closeOnRight) {
            _adChildParam.gravity = Gravity.TOP | Gravity.RIGHT;
        }
        else {
            _adChildParam.gravity = Gravity.TOP | Gravity.LEFT;
        }

        _adChildParam.topMargin = App.get().calcPx(320.0, 4.0);
        _adChildParam.bottomMargin = App.get().calcPx(320.0, 4.0);
        _adChildParam.leftMargin = App.get().calcPx(320.0, 4.0);
        _adChildParam.rightMargin = App.get().calcPx(320.0, 4.0);
        _closeBtn.setLayoutParams(_adChildParam);

        _webview.setBackgroundColor(0xFF_00_00_00);
    }

    public void setWebView() {
        _webview.setScrollEnable(false);
        _webview.setWebChromeClient(new WebViewHelper.CusWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadLocalPlayerJs(view);
            }
        });

        _webview.setWebViewClient(new WebViewHelper.CusWebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The page stays invisible from the start of a load until it finishes, so a partly
                // drawn page is never on screen.
                _webview.setAlpha(0.0f);

                loadLocalPlayerJs(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                _webview.setAlpha(1.0f);

                loadLocalPlayerJs(view);
            }

            @Override
            public boolean handleUrlRedirect(WebView view, String url) {

                // The activity closes only when App reports the URL as handled; true is returned
                // either way.
                if(App.get().handleAdUrlRedirect(TranspageActivity.this, url)) {
                    finish();
                }

                return true;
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

        // Non-empty HTML is wrapped in a page that zeroes margins and padding, makes the
        // backgrounds transparent and almost hides the tap highlight. Without HTML, a fixed
        // default ad page is loaded instead.
        if(_contentHtml != null && !_contentHtml.isEmpty()) {
            // The inline script runs while the body is parsed. If an element with id Toolbar
            // exists by then, the script hides it and sets the global smartTone to true.
            final String adHtml         = "<html><body>"
                    + "<style type='text/css'>"
                    + "a { -webkit-tap-highlight-color: rgba(255, 255, 255, 0.01); }"
                    + "html,body, #showArea, #androidcontent {margin: 0 0 0 0;padding: 0 0 0 0;background-color:transparent;}"
                    + "body {"
                    + "position: relative;"
                    + "}"
                    + "</style>"
                    + "<script>"
                    + "if ( document.getElementById('Toolbar') ) {"
                    + "document.getElementById('Toolbar').style.display = 'none';"
                    + "smartTone = true;"
                    + "}"
                    + "\t</script>" +
                    _contentHtml +
                    "</body></html>";

            _webview.loadDataWithBaseURL(null, adHtml, "text/html", "utf-8", null);
            _webview.setInitialWebContentWidth(320);
        }
        else {
            _webview.loadUrl("https://cdn-assets.example/ipad/ads/iphone/ball/release/other/defaultad.html");
        }
    }

    public void setButtons() {
        _closeBtn.setImageResource(R.drawable.ad_off);
        // The button starts hidden and appears after _closeBtnAppearDelay ms, unless the activity
        // is already finishing.
        _closeBtn.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && _closeBtn != null) {
                    _closeBtn.setVisibility(View.VISIBLE);
                }
            }
        }, _closeBtnAppearDelay);
        _closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }


//////////===METHODS:: Ad specific

    private void loadLocalPlayerJs(WebView webview) {
    }


//////////===METHODS:: Util

    public void clearWebView() {
        if (_webview != null) {
            // The WebView is detached from its parent, which holds only the WebView, and is then
            // destroyed. Before destroy, JavaScript is turned off, the page is blanked and both
            // clients are cleared. The field is then nulled, so a second call does nothing.
            ViewParent viewParent = _webview.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeAllViews();
            }

            _webview.getSettings().setJavaScriptEnabled(false);
            _webview.loadUrl("about:blank");
            _webview.setWebChromeClient(null);
            _webview.setWebViewClient(null);

            _webview.destroy();
            _webview                = null;
        }
    }

    @Override
    public void finish() {
        // Every close path ends here, so the flag clears as soon as closing starts rather than
        // waiting for onDestroy.
        super.finish();

        AppConstant.AdValues.tpIsOpened = false;
    }
}
