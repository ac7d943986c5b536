/*
 * Builds the WebView, WebViewClient and WebChromeClient for a banner ad and mounts them into a
 * LorveraBannerView. create() works out the campaign type from the modal, replaces the static
 * maker with a new one, and, only when an existing view is passed in, runs setupWebView, then
 * setupWebViewClient, then setupWebChromeClient in that order, because the two client setups do
 * nothing until the WebView exists. setupBannerView then either builds a new LorveraBannerView or
 * wires the new WebView, clients and layout params into the given one. The WebView settings shared
 * with popups come from LorveraWebViewMaker.
 */
package com.lorvera.sdk.core.view.util;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvera.sdk.core.controller.LorveraController;
import com.lorvera.sdk.core.modal.ad.LorveraModal;
import com.lorvera.sdk.core.view.LorveraBannerView;
import com.lorvera.sdk.core.view.LorveraBannerWebChromeClient;
import com.lorvera.sdk.core.view.LorveraBannerWebView;
import com.lorvera.sdk.core.view.LorveraBannerWebViewClient;
import com.lorvera.sdk.core.view.LorveraView;
import com.lorvera.sdk.utilities.LorveraConstant;
import com.lorvera.sdk.utilities.LorveraLogController;

import java.util.Random;

public class LorveraBannerWebViewMaker extends LorveraWebViewMaker {      // Banner WebView Maker

    public interface LorveraBannerWebViewMakerCallback {
        void didLorveraBannerViewCreated(LorveraBannerView lorveraBannerView);
    }

    /********************************************************************************/
    // Instance
    private static final String IS_SCROLLABLE_KEY = "isLorveraViewScrollable";
    /**
     * Holds the maker from the latest create() call, so its WebView and clients belong to the most
     * recent banner.
     */
    private static LorveraBannerWebViewMaker instance;

    /********************************************************************************/
    // Variables
    private LorveraBannerWebView bannerWebView;
    private LorveraBannerWebViewClient bannerWebViewClient;
    private LorveraBannerWebChromeClient bannerWebChromeClient;

    /**
     * Both layout params start at full screen width and 1 pixel tall; bannerLayoutParams places
     * the banner layout inside the banner view, and webLayoutParams places the WebView inside the
     * banner layout.
     */
    private LinearLayout.LayoutParams bannerLayoutParams;
    private RelativeLayout.LayoutParams webLayoutParams;

    /**
     * Private, so makers are only built inside create().
     */
    private LorveraBannerWebViewMaker() {
    }

    /********************************************************************************/
    // Create WebView
    public static LorveraView create(LorveraView lorveraView, LorveraController lorveraController, Activity activity, String adFrequency, LorveraModal modal, int position, LorveraBannerWebViewClient.LorveraBannerWebViewClientCallback lorveraBannerWebViewClientCallback) {
        LorveraLogController.debug("[LorveraBannerWebViewMaker] Start createBannerWebView from " + lorveraController.toString());

        LorveraConstant.LorveraBannerCampaignType type;

        boolean allowZoom = false;
        // With no modal the banner is treated as an image campaign and zoom stays off.
        if (modal == null) {
            type = LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_IMAGE;
        } else {
            // getType() is a 1-based numeric string mapped onto enum order, so "1" picks the first
            // constant and "2" the second; a non-numeric string throws NumberFormatException and
            // an out-of-range number throws ArrayIndexOutOfBoundsException, and neither is caught
            // here.
            type = LorveraConstant.LorveraBannerCampaignType.values()[Integer.parseInt(modal.getType()) - 1];
            // Every type except image turns on zoom support and the wide viewport in
            // setupWebViewSetting.
            if (type != LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_IMAGE)
                allowZoom = true;
        }

        if (instance != null) {
            instance = null;
        }

        // The new maker starts with every field null, so nothing from the previous banner's maker
        // is reused.
        instance = new LorveraBannerWebViewMaker();
        // With no view passed in, no WebView or clients are built, and setupBannerView takes its
        // construction branch instead.
        if (lorveraView != null) {
            instance.setupWebView(activity, allowZoom, modal);
            instance.setupWebViewClient(activity, adFrequency, type, lorveraController, modal, lorveraBannerWebViewClientCallback);
            instance.setupWebChromeClient(activity, type, modal);
        }

        // lorveraView must be null or a LorveraBannerView, or this cast throws ClassCastException.
        return setupBannerView((LorveraBannerView) lorveraView, instance, activity, modal, position);
    }

    private static LorveraView setupBannerView(LorveraBannerView lorveraView, LorveraBannerWebViewMaker instance, Activity activity, LorveraModal modal, int position) {
        if (lorveraView == null) {
            // The new view gets only the modal and position; this maker's WebView is not attached
            // on this path.
            lorveraView = new LorveraBannerView(activity, modal, position);
        } else {
            lorveraView.setLorveraModal(modal);
            // Exposes the banner view's annotated methods to page JavaScript as "interface";
            // WebView makes such objects visible from the next page load on.
            instance.bannerWebView.addJavascriptInterface(lorveraView, "interface");

            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Width is the screen width in pixels and height is 1 pixel, so a 1080-pixel-wide
            // screen gives 1080 x 1.
            instance.bannerLayoutParams = new LinearLayout.LayoutParams(metrics.widthPixels, 1);
            // Pins the banner layout to the bottom of its LinearLayout parent.
            instance.bannerLayoutParams.gravity = Gravity.BOTTOM;

            instance.webLayoutParams = new RelativeLayout.LayoutParams(metrics.widthPixels, 1);
            lorveraView.setWebView(instance.bannerWebView);
            lorveraView.setWebViewClient(instance.bannerWebViewClient);
            lorveraView.setWebChromeClient(instance.bannerWebChromeClient);
            lorveraView.setWebLayoutParams(instance.webLayoutParams);
            lorveraView.setBannerLayoutParams(instance.bannerLayoutParams);

            int count = lorveraView.getBannerLayout().getChildCount();
            for (int i = 0; i < count; i++) {
                View child = lorveraView.getBannerLayout().getChildAt(i);
                if (child.getClass().equals(LorveraBannerWebView.class))
                    lorveraView.getBannerLayout().removeView(child);
            }

            // The new WebView joins the banner layout after earlier banner WebViews have been
            // cleared out of it.
            lorveraView.getBannerLayout().addView(instance.bannerWebView, instance.webLayoutParams);

            // A view can have only one parent, and addView throws IllegalStateException if the
            // banner layout is still attached elsewhere, so it is detached first.
            if (lorveraView.getBannerLayout().getParent() != null)
                ((ViewGroup) lorveraView.getBannerLayout().getParent()).removeView(lorveraView.getBannerLayout());
            lorveraView.addView(lorveraView.getBannerLayout(), instance.bannerLayoutParams);
        }

        return lorveraView;
    }

    /**
     * Replaces this maker's WebView with a new one, applies the shared settings, and on one API
     * level switches it to software rendering.
     */
    private void setupWebView(Activity activity, boolean allowZoom, LorveraModal modal) {
        try {
            if (bannerWebView != null) {
                bannerWebView.destroy();
            }
        } catch (Exception e) {
            LorveraLogController.error("Error: ", e);
        }

        bannerWebView = new LorveraBannerWebView(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent motionEvent) {
                return super.onTouchEvent(motionEvent);
            }
        };
        setupWebViewSetting(bannerWebView, activity, allowZoom);

        // Works out the campaign type from the modal the same way create() does.
        LorveraConstant.LorveraBannerCampaignType type = modal == null ? LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_IMAGE : LorveraConstant.LorveraBannerCampaignType.values()[Integer.parseInt(modal.getType()) - 1];
        // Only on API 21, image and HTML campaigns use a software layer; every other type and API
        // level keeps the default layer type.
        if (Build.VERSION.SDK_INT == 21 && (type == LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_IMAGE || type == LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_HTML) ) {
            LorveraLogController.debug("[LorveraBannerWebViewMaker] disable hardware acceleration......");
            bannerWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        LorveraLogController.debug("[LorveraBannerWebViewMaker] This device is in Android " + Build.VERSION.SDK_INT + ". The hardware acceleration is " + (bannerWebView.getLayerType() != View.LAYER_TYPE_SOFTWARE ? "Enabled" : "Disabled") + "!");

        // The fixed seed makes nextInt() return the same value on each call, so every banner
        // WebView gets the same id.
        int id = new Random(19890616).nextInt();
        bannerWebView.setId(id);
        // The WebView starts invisible, and nothing in this class makes it visible.
        bannerWebView.setVisibility(View.INVISIBLE);
    }

    // Create Web Client
    private void setupWebViewClient(Activity activity, String adFrequency, final LorveraConstant.LorveraBannerCampaignType type, LorveraController lorveraController, LorveraModal modal, LorveraBannerWebViewClient.LorveraBannerWebViewClientCallback lorveraBannerWebViewClientCallback) {
        // Runs only after setupWebView has built the WebView; otherwise no client is created.
        if (bannerWebView != null) {
            // The anonymous subclass only logs the finished URL before handing off to the base
            // client.
            bannerWebViewClient = new LorveraBannerWebViewClient(activity, type, lorveraController, lorveraController.lorveraControllerListener, modal) {

                @Override
                public void onPageFinished(WebView view, String url) {
                    LorveraLogController.debug("[LorveraBannerWebViewMaker] onPageFinished( url = [" + url + "] )");
                    super.onPageFinished(view, url);
                }
            };
            bannerWebViewClient.setWebView(bannerWebView);
            // The adFrequency string from create() is passed to the client as its ad code.
            bannerWebViewClient.setAdCode(adFrequency);
            bannerWebViewClient.setCallback(lorveraBannerWebViewClientCallback);
            // The client gets its WebView, ad code and callback before it is installed, so it is
            // fully set up before any page loads.
            bannerWebView.setWebViewClient(bannerWebViewClient);
        }
    }

    // Create Web Chrome Client
    private void setupWebChromeClient(Activity activity, LorveraConstant.LorveraBannerCampaignType type, LorveraModal modal) {
        if (bannerWebView != null) {
            // The chrome client gets the same campaign type and modal as the view client, plus a
            // link back to the WebView.
            bannerWebChromeClient = new LorveraBannerWebChromeClient(activity, type, modal);
            bannerWebChromeClient.setLorveraWebView(bannerWebView);
            bannerWebView.setWebChromeClient(bannerWebChromeClient);
        }
    }
}
