/*
 * Shows a bottom banner ad inside a caller's FrameLayout, built from HTML and a size descriptor.
 * loadBottomBanner first destroys any earlier web views through release. It then splits the HTML
 * into an optional expanded part and a normal part, and parses the descriptor into aspect ratios,
 * a background color, a wait time and a close-button side. It inflates the banner layout and sets
 * up one CusWebView, or two when there is expanded HTML. The expanded banner slides up once
 * loaded, then after the wait or a close tap closeExpandWebviewAndLoadNormal loads the normal HTML
 * and slides the expanded view away. The view fields are shared across calls, so each new load
 * replaces the previous banner.
 */
package on.racing.com.horseboss.adController.banner;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.percentlayout.widget.PercentFrameLayout;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.adController.OpenXAdListener;
import on.racing.com.horseboss.core.App;
import on.racing.com.horseboss.data.config.BasicConfigIns;
import on.racing.com.horseboss.ui.CustomView.CusWebView;
import on.racing.com.horseboss.utilities.StringManager;
import on.racing.com.horseboss.utilities.WebViewHelper;

public class HouseadBottomBannerController
{
    /**
     * Inflated container that holds both the normal and the expanded banner frames; replaced on
     * every load.
     */
    private FrameLayout         _houseadBannerLayout;
    private Context             _context;
    private OpenXAdListener     _opxListener;

    /**
     * Web view for the normal banner; when there is expanded HTML it stays empty until
     * closeExpandWebviewAndLoadNormal fills it.
     */
    private CusWebView _webview;
    /**
     * Web view for the expanded banner; created only when the HTML contains an expanded part.
     */
    private CusWebView _webviewEx;
    /**
     * Reference width in CSS pixels that every aspect ratio and the initial scale are measured
     * against.
     */
    private float _rWidth = 320f;

    private FrameLayout _expandedbanner;
    private FrameLayout _normalbanner;
    /**
     * Marker that splits the incoming HTML into expanded and normal parts.
     */
    private String _contentSeparator;
    /**
     * Layout the banner was last attached to, remembered so release can empty it.
     */
    private ViewGroup _bannerRoot;
    private int _screenWidth;

    /**
     * The separator is fixed here, and the screen width is read once at construction.
     */
    public HouseadBottomBannerController(Context context, final OpenXAdListener _CallbackInterface) {

        this._context = context;
        this._opxListener = _CallbackInterface;
        this._contentSeparator = "expandbannerseparator";
        _screenWidth = App.get().getScreenWidth();
    }

    public void loadBottomBanner(final FrameLayout layout, String htmlcode, String targetForMeasureSize) throws NullPointerException {

        // A finishing Activity would only receive views that are about to be torn down, so loading
        // stops here.
        if ( _context instanceof Activity && ((Activity)_context).isFinishing() ) {
            return;
        }

        if ( layout != null )
        {
            layout.removeAllViews();
        }

        // Stored before release runs, so release empties this layout and then destroys the web
        // views left over from the previous call.
        _bannerRoot = layout;

        release();

        // The descriptor may arrive HTML-encoded, so it is turned into plain text before it is
        // matched against prefixes and split on colons.
        String targetForMeasureSizeConverted = Html.fromHtml(targetForMeasureSize).toString();

        // expanded banner html comes first, normal banner html second
        String[] html_array = htmlcode.split(_contentSeparator);
        // For "A" + separator + "B", the expanded banner is A and the normal banner is B; with no
        // separator the whole string is the normal banner and the expanded banner is null.
        final String html_normal_loadafter = html_array.length > 1 ? html_array[1] : html_array[0];
        final String html_expand = html_array.length > 1 ? html_array[0] : null;

        LayoutInflater inflater = LayoutInflater.from(_context);
        // Inflated without a parent and attached to the caller's layout a few lines below.
        _houseadBannerLayout = (FrameLayout) inflater.inflate(R.layout.houseadlayout, null);
        _normalbanner = _houseadBannerLayout.findViewById(R.id.normalbanner);
        _expandedbanner = _houseadBannerLayout.findViewById(R.id.expandedbanner);

        _normalbanner.setBackgroundColor(Color.WHITE);
        _expandedbanner.setBackgroundColor(Color.WHITE);

        // Both frames stay invisible until their own page finishes loading.
        _normalbanner.setVisibility(View.INVISIBLE);
        _expandedbanner.setVisibility(View.INVISIBLE);

        /******************
         * Add Fixed banner
         ******************/
        layout.addView(_houseadBannerLayout);

        // default ratios: 320x50 normal banner, 320x250 expanded banner
        float normalbanner_ratio = 320f/50f;
        float expandedbanner_ratio = 320f/250f;
        // Seconds the expanded banner stays up before it switches to the normal banner
        // automatically.
        int wait_seconds = 5;
        boolean isCloseBtnRight = true;

        // Descriptors starting with "s:" take the else branch. Descriptors containing "_blank", or
        // matching none of the prefixes, keep the default ratios.
        if ( !targetForMeasureSizeConverted.startsWith("s:") )
        {
            if ( !targetForMeasureSizeConverted.contains("_blank") )
            {
                if (targetForMeasureSizeConverted.contains("db:") || targetForMeasureSizeConverted.contains("advert:"))
                {
                    // normal banner height and background color
                    try
                    {
                        // Format "db:<height>:<color>" or "advert:<height>". For "db:60:ff0000"
                        // the ratio becomes 320/60 ≈ 5.33 and the color becomes "#ff0000". Any
                        // exception in this block, such as a missing height field, keeps the
                        // default ratio and skips the color callback.
                        String db_advert_Replaced = targetForMeasureSizeConverted;

                        String color = "#ffffff";
                        String[] param_db_advert = db_advert_Replaced.split(":");
                        float db_advert_ratio = _rWidth / StringManager.optInt(param_db_advert[1]);
                        boolean colorChanged = false;

                        // A color is taken only when there are exactly three fields and the
                        // descriptor is a db one; advert descriptors always report white with
                        // colorChanged false.
                        if ( param_db_advert.length == 3 )
                        {
                            if ( targetForMeasureSizeConverted.contains("db:") ) {
                                color = "#" + param_db_advert[2].replace("#", "");
                                colorChanged = true;
                            }
                        }
                        if ( _opxListener != null ) {
                            _opxListener.onColorChanged(color, colorChanged);
                        }
                        normalbanner_ratio = db_advert_ratio;
                    }
                    catch (Exception e)
                    {
                    }
                }
                else if (targetForMeasureSizeConverted.contains("eb:"))
                {
                    // expandable banner: "eb:<expanded height>:<normal height>:<seconds>:<close button side>"
                    String eb_replaced = targetForMeasureSizeConverted.replace("eb:", "");

                    try
                    {
                        // For "eb:250:50:5:l" the prefix is stripped to "250:50:5:l", giving a
                        // normal ratio of 320/50 = 6.4, an expanded ratio of 320/250 = 1.28, a
                        // 5-second wait and a left close button. If a later field fails, the
                        // values assigned before it are kept.
                        normalbanner_ratio = _rWidth / StringManager.optInt(eb_replaced.split(":")[1]);
                        expandedbanner_ratio = _rWidth / StringManager.optInt(eb_replaced.split(":")[0]);
                        wait_seconds = Integer.parseInt(eb_replaced.split(":")[2]);
                        // Any value other than "l", in any case, puts the close button on the
                        // right.
                        isCloseBtnRight = !(eb_replaced.split(":")[3]).equalsIgnoreCase("l");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        else
        {
            // normal banner height and background color

            String color = "#ffffff";
            String sd_replaced = targetForMeasureSizeConverted;
            boolean colorChanged = false;

            // For "s:x:60:00ff00" the fields are [s, x, 60, 00ff00]: the height 60 gives a ratio
            // of 320/60, and the fourth field gives "#00ff00". The second field is never read.
            String[] param_sd = sd_replaced.split(":");

            if ( param_sd.length >= 3 )
            {
                float ratio_normal_w = _rWidth;
                float ratio_normal_h = StringManager.optInt(param_sd[2]);
                normalbanner_ratio = ratio_normal_w / ratio_normal_h;
            }

            if ( param_sd.length >= 4 )
            {
                color = "#" + param_sd[3].replace("#", "");
                colorChanged = true;
            }

            // Unlike the db branch, this callback runs on every "s:" descriptor, reporting white
            // with colorChanged false when there are fewer than four fields.
            if ( _opxListener != null ) {
                _opxListener.onColorChanged(color, colorChanged);
            }
        }

        // Copied into finals so the anonymous callbacks below can capture them.
        final int ftime = wait_seconds;
        final boolean isCloseBtnOnRight = isCloseBtnRight;

        // The 0x0 size is a placeholder: a width percent of 1 fills the parent, and the height
        // follows from width divided by aspectRatio. For example, 1080 px at ratio 6.4 gives
        // 168.75 px.
        PercentFrameLayout.LayoutParams webviewLayoutParams = new PercentFrameLayout.LayoutParams(0, 0);
        webviewLayoutParams.gravity = Gravity.CENTER;
        webviewLayoutParams.getPercentLayoutInfo().widthPercent = 1f;
        webviewLayoutParams.getPercentLayoutInfo().aspectRatio = normalbanner_ratio;

        PercentFrameLayout.LayoutParams webviewExLayoutParams = new PercentFrameLayout.LayoutParams(0, 0);
        webviewExLayoutParams.gravity = Gravity.CENTER;
        webviewExLayoutParams.getPercentLayoutInfo().widthPercent = 1f;
        webviewExLayoutParams.getPercentLayoutInfo().aspectRatio = expandedbanner_ratio;


        // Normal Banner's Webview
        _webview = new CusWebView(this._context.getApplicationContext());
        // The web view is built on the application context, while redirects and the close button
        // still use _context.
        _normalbanner.addView(_webview);
        // The normal banner reads one hardware-acceleration setting from the remote config; the
        // expanded banner reads a different one.
        _webview.setHardwareAcceleration(BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getAdConfig().getOtherHardwareAcc());
        _webview.setLayoutParams(webviewLayoutParams);
        _webview.setNestedScrollingEnabled(false);
        _webview.setFocusableInTouchMode(false);
        _webview.setVerticalScrollBarEnabled(false);
        _webview.setHorizontalScrollBarEnabled(false);
        _webview.setBackgroundColor(Color.TRANSPARENT);
        _webview.setScrollEnable(false);
        // Matches _rWidth, so the content is laid out at the same 320 reference width the scale is
        // computed from.
        _webview.setInitialWebContentWidth(320);
        _webview.setWebViewClient(new WebViewHelper.CusWebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The frame is revealed only after the HTML has rendered, so the white placeholder
                // never shows empty.
                _normalbanner.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean handleUrlRedirect(WebView view, String url) {
                // Ad clicks are routed to App.handleAdUrlRedirect, and its result is returned;
                // without a context the method returns true without calling it.
                if(_context != null)
                    return  App.get().handleAdUrlRedirect(_context, url);
                return  true;
            }
        });

        final WebSettings webSettingsNormal = _webview.getSettings();
        webSettingsNormal.setAllowFileAccess(true);
        webSettingsNormal.setJavaScriptEnabled(true);
        webSettingsNormal.setLoadWithOverviewMode(true);
        webSettingsNormal.setUseWideViewPort(true);
        webSettingsNormal.setBuiltInZoomControls(false);
        webSettingsNormal.setDisplayZoomControls(false);

        // When expanded HTML exists, only the expanded view loads now; the normal view is
        // configured above but gets its HTML later from closeExpandWebviewAndLoadNormal.
        if ( html_expand != null && !html_expand.isEmpty() ) {


            // Expanded Banner's Webview
            _webviewEx = new CusWebView(this._context.getApplicationContext());
            _expandedbanner.addView(_webviewEx);
            _webviewEx.setHardwareAcceleration(BasicConfigIns.INSTANCE.getConfig().getRemoteSetting().getAdConfig().getTpHardwareAcc());
            _webviewEx.setLayoutParams(webviewExLayoutParams);
            _webviewEx.setNestedScrollingEnabled(false);
            _webviewEx.setFocusableInTouchMode(false);
            _webviewEx.setVerticalScrollBarEnabled(false);
            _webviewEx.setHorizontalScrollBarEnabled(false);
            _webviewEx.setBackgroundColor(Color.TRANSPARENT);
            _webviewEx.setScrollEnable(false);
            _webviewEx.setInitialWebContentWidth(320);
            _webviewEx.setWebViewClient(new WebViewHelper.CusWebViewClient(){

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    // Add close button
                    _expandedbanner.setTranslationY(view.getHeight());

                    ImageView close_button;
                    close_button = new ImageView(_context);
                    // Size and margins are scaled through App.calcPx.
                    close_button.setLayoutParams(new FrameLayout.LayoutParams(
                            App.get().calcPx(720.0, 58.0),
                            App.get().calcPx(720.0, 58.0)
                    ));
                    if ( isCloseBtnOnRight ) {
                        ((FrameLayout.LayoutParams)close_button.getLayoutParams()).gravity = Gravity.RIGHT | Gravity.TOP;
                    }
                    else{
                        ((FrameLayout.LayoutParams)close_button.getLayoutParams()).gravity = Gravity.LEFT | Gravity.TOP;
                    }
                    ((FrameLayout.LayoutParams)close_button.getLayoutParams()).topMargin = App.get().calcPx(_rWidth, 4.0);
                    ((FrameLayout.LayoutParams)close_button.getLayoutParams()).bottomMargin = App.get().calcPx(_rWidth, 4.0);
                    ((FrameLayout.LayoutParams)close_button.getLayoutParams()).leftMargin = App.get().calcPx(_rWidth, 4.0);
                    ((FrameLayout.LayoutParams)close_button.getLayoutParams()).rightMargin = App.get().calcPx(_rWidth, 4.0);

                    close_button.setAdjustViewBounds(true);
                    // Added after the web view, so it is drawn on top of the ad content.
                    _expandedbanner.addView(close_button);

                    close_button.setImageResource(R.drawable.ad_off);
                    close_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeExpandWebviewAndLoadNormal(layout, html_normal_loadafter);
                        }
                    });
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    _expandedbanner.setVisibility(View.VISIBLE);
                    // Slides the expanded banner from its offset back to 0 over 500 ms.
                    _expandedbanner.animate().translationY(0f).setDuration(500);

                    // The no-argument Handler posts to the looper of the thread running this
                    // callback. The delay is ftime*1000 ms, so 5 seconds gives 5000 ms.
                    Handler h = new Handler();

                    h.postDelayed(new Runnable() {
                        public void run() {

                            try{
                                // Once the close animation has finished, the expanded frame has no
                                // children, so a timer that fires after a manual close does
                                // nothing.
                                if ( _expandedbanner.getChildCount() != 0 ) { // expanded banner still showing, switch back to the normal banner
                                    closeExpandWebviewAndLoadNormal(layout, html_normal_loadafter);
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }, ftime*1000);
                }

                @Override
                public boolean handleUrlRedirect(WebView view, String url) {
                    if(_context != null)
                    return  App.get().handleAdUrlRedirect(_context, url);
                    return  true;
                }
            });

            final WebSettings webSettingsEx = _webviewEx.getSettings();
            webSettingsEx.setAllowFileAccess(true);
            webSettingsEx.setJavaScriptEnabled(true);
            webSettingsEx.setLoadWithOverviewMode(true);
            webSettingsEx.setUseWideViewPort(true);
            webSettingsEx.setBuiltInZoomControls(false);
            webSettingsEx.setDisplayZoomControls(false);

            // Wrapper that removes margins and padding, makes the page background transparent,
            // hides any element with id Toolbar and sets smartTone; the expanded HTML is placed
            // after it inside the body.
            String html_expand_script = "<html><body><style type='text/css'>a { -webkit-tap-highlight-color: rgba(255, 255, 255, 0.01); }html,body, #showArea, #androidcontent {margin: 0 0 0 0;padding: 0 0 0 0;background-color:transparent;}body {position: relative;}</style><script>if ( document.getElementById('Toolbar') ) {document.getElementById('Toolbar').style.display = 'none';smartTone = true;}" + "\t</script>";
            String html_expand_full = html_expand_script + html_expand +"</body></html>";

            // Loaded from a string with a null base URL, so relative links in the ad resolve
            // against no page origin.
            _webviewEx.loadDataWithBaseURL(null, html_expand_full, "text/html", "utf-8", null);
            // Posted to run after layout, when the view's real width is known.
            updateInitialScale(_webviewEx);

        }else if ( html_normal_loadafter != null && !html_normal_loadafter.isEmpty() ) {
            String html_prefix = "<html><body><style type='text/css'>a { -webkit-tap-highlight-color: rgba(255, 255, 255, 0.01); }html,body, #showArea, #androidcontent {margin: 0 0 0 0;padding: 0 0 0 0;background-color:transparent;}body {position: relative;}</style><script>if ( document.getElementById('Toolbar') ) {document.getElementById('Toolbar').style.display = 'none';smartTone = true;}\t</script>";
            String html_subfix = "</body></html>";
            // Only the exact attribute pairs 640x100 and 640x200 are halved to 320x50 and 320x100;
            // any other sizing is passed through unchanged.
            String html = html_prefix + html_normal_loadafter.replace("width=\"640\" height=\"100\"", "width=\"320\" height=\"50\"").replace("width=\"640\" height=\"200\"", "width=\"320\" height=\"100\"") + html_subfix;

            _webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            updateInitialScale(_webview);
        } else {
            // default ad
            _webview.loadUrl("https://ad-cdn.example/ipad/ads/iphone/ball/release/other/defaultad.html");
        }
    }
    /**
     * Close Expanded View, load Normal Banner
     */
    public void closeExpandWebviewAndLoadNormal(FrameLayout layout, String html_normal_loadafter) {
        // Same wrapping and size rewriting as the normal-only path in loadBottomBanner. This runs
        // both on a close tap and when the timer expires.
        if ( html_normal_loadafter != null && !html_normal_loadafter.isEmpty() ) {

            String html_prefix = "<html><body><style type='text/css'>a { -webkit-tap-highlight-color: rgba(255, 255, 255, 0.01); }html,body, #showArea, #androidcontent {margin: 0 0 0 0;padding: 0 0 0 0;background-color:transparent;}body {position: relative;}</style><script>if ( document.getElementById('Toolbar') ) {document.getElementById('Toolbar').style.display = 'none';smartTone = true;}\t</script>";
            String html_subfix = "</body></html>";
            String html = html_prefix + html_normal_loadafter.replace("width=\"640\" height=\"100\"", "width=\"320\" height=\"50\"").replace("width=\"640\" height=\"200\"", "width=\"320\" height=\"100\"") + html_subfix;

            _webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            updateInitialScale(_webview);
        } else {
            // default ad
            _webview.loadUrl("https://ad-cdn.example/ipad/ads/iphone/ball/release/other/defaultad.html");
        }

        // Reads _webviewEx's height, so this method relies on the expanded view having been
        // created. The frame slides down by that height over 500 ms before it is torn down.
        _expandedbanner.animate().translationY(_webviewEx.getHeight()).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Emptying the frame detaches the expanded web view and the close button, and
                // makes the pending timer check a no-op.
                _expandedbanner.removeAllViews();
                try{
                    // The parent was already emptied above, so clearWebView skips its detach step
                    // and only shuts the view down.
                    clearWebView(_webviewEx);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Empties the attached layout and destroys both web views. Null views are skipped by
     * clearWebView.
     */
    public void release() {
        if (_bannerRoot != null) {
            _bannerRoot.removeAllViews();
        }
        try{
            clearWebView(_webview);
            clearWebView(_webviewEx);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

    }

    /**
     * Detaches, blanks and destroys a web view. It is detached from the hierarchy before destroy,
     * as WebView requires; a null view is ignored.
     */
    public void clearWebView(CusWebView webview){
        if ( webview != null)
        {
            ViewGroup viewgroup = (ViewGroup) webview.getParent();
            if ( viewgroup != null )
            {
                // This removes every child of the parent, not only the web view, so siblings such
                // as the close button go with it.
                viewgroup.removeAllViews();
            }
            // JavaScript is turned off and about:blank is loaded so that ad scripts stop before
            // the clients are dropped and the view is destroyed.
            webview.getSettings().setJavaScriptEnabled(false);
            webview.loadUrl("about:blank");
            webview.setWebChromeClient(null);
            webview.setWebViewClient(null);
            webview.destroy();
        }

    }

    /**
     * Sets the initial zoom so 320-pixel-wide content fills the view's width.
     */
    public void updateInitialScale(final WebView webView)
    {
        if ( webView != null )
            webView.post(new Runnable() {
            @Override
            public void run() {

                if ( webView == null )
                    return;
                int contentWidth;
                // Before layout the width is 0, so the screen width is used instead.
                if(webView.getWidth() > 0)
                    contentWidth = webView.getWidth();
                else
                    contentWidth = App.get().getScreenWidth();
                // For a width of 1080 px: 1080 / 320 × 100 = 337.5, truncated to an initial scale
                // of 337 percent.
                webView.setInitialScale((int) ((contentWidth / _rWidth) * 100));
            }
        });
    }
}
