/*
 * Applies the WebView configuration shared by the banner and popup makers. When LorveraManager has
 * no settings, fixed defaults are used; otherwise popup WebViews take the in-app-browser settings
 * and all others take the banner settings, with each flag switching its feature on only when it
 * equals 1. After that, fixed settings are applied that hold in every case: JavaScript and DOM
 * storage on, no cache, and zoom following allowZoom.
 */
package com.lorvera.sdk.core.view.util;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvera.sdk.core.modal.setting.LorveraSettings;
import com.lorvera.sdk.core.modal.setting.LorveraWebViewSettings;
import com.lorvera.sdk.core.view.LorveraPopupWebView;
import com.lorvera.sdk.manager.LorveraManager;

public abstract class LorveraWebViewMaker {

    /**
     * Called by both makers right after they construct a WebView and before any client is
     * installed.
     */
    public static void setupWebViewSetting(WebView webView, final Activity activity, boolean allowZoom) {
        LorveraSettings lorveraSettings = LorveraManager.getSettings();
        // Without settings: the cache is cleared including disk files, the app cache and
        // horizontal scroll bar are off, and content debugging is off.
        if (lorveraSettings == null) {
            webView.clearCache(true);
            webView.getSettings().setAppCacheEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            WebView.setWebContentsDebuggingEnabled(false);
        } else {
            LorveraWebViewSettings lorveraWebViewSettings;
            // The runtime class picks the settings group, so the popup maker's WebViews get the
            // in-app-browser values.
            if (webView instanceof LorveraPopupWebView) {
                lorveraWebViewSettings = lorveraSettings.getInAppBrowserWebViewSetting();
            } else {
                lorveraWebViewSettings = lorveraSettings.getBannerWebViewSetting();
            }

            // Only the value 1 turns a flag on; 0, 2 or any other value turns it off.
            if (lorveraWebViewSettings.getClearCache() == 1) {
                webView.clearCache(true);
            } else {
                webView.clearCache(false);
            }

            if (lorveraWebViewSettings.getSetCacheEnable() == 1) {
                webView.getSettings().setAppCacheEnabled(true);
            } else {
                webView.getSettings().setAppCacheEnabled(false);
            }

            // read but not applied; the vertical scroll bar is always disabled below
            lorveraWebViewSettings.getVerticalScrollBarEnabled();

            if (lorveraWebViewSettings.getHorizontalScrollBarEnabled() == 1) {
                webView.setHorizontalScrollBarEnabled(true);
            } else {
                webView.setHorizontalScrollBarEnabled(false);
            }

            if (lorveraWebViewSettings.getEnableChromeDebug() == 1) {
                // setWebContentsDebuggingEnabled is static, so this choice applies to every
                // WebView in the process, not only this one.
                WebView.setWebContentsDebuggingEnabled(true);
            } else {
                WebView.setWebContentsDebuggingEnabled(false);
            }
        }

        // These run after either branch, so they hold whatever the settings say.
        webView.getSettings().setJavaScriptEnabled(true);
        // Zoom support and the wide viewport follow allowZoom, while the built-in zoom controls
        // are always off.
        webView.getSettings().setSupportZoom(allowZoom);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(allowZoom);

        webView.setVerticalScrollBarEnabled(false);
        // LOAD_NO_CACHE loads from the network every time, whatever the cache flags above were set
        // to.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollbarOverlay(true);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);

        webView.getSettings().setDomStorageEnabled(true);
    }
}
