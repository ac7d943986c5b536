/*
 * Builds, loads and tears down the single popup WebView kept in public static fields that every
 * call shares. createPopupWebView works out the campaign type and zoom flag from the modal,
 * replaces the WebView, installs a view client and a chrome client, and then loads either
 * generated image markup or the modal's html field as a URL. If the content that type needs is
 * missing, it logs an error, reports onLorveraPopupWebViewError and calls destroy(). The client
 * reports didLorveraPopupWebViewCreated when a page finishes without an earlier load error.
 */
package com.lorvera.sdk.core.view.util;

import android.app.Activity;
import android.webkit.WebView;

import com.lorvera.sdk.core.controller.LorveraController;
import com.lorvera.sdk.core.modal.ad.LorveraModal;
import com.lorvera.sdk.core.view.LorveraPopupWebChromeClient;
import com.lorvera.sdk.core.view.LorveraPopupWebView;
import com.lorvera.sdk.core.view.LorveraPopupWebViewClient;
import com.lorvera.sdk.utilities.LorveraConstant;
import com.lorvera.sdk.utilities.LorveraLogController;
import com.lorvera.sdk.utilities.LorveraUtil;

public class LorveraPopupWebViewMaker extends LorveraWebViewMaker {

    /**
     * Callers learn either that the popup page finished loading or that there was nothing to load.
     */
    public interface LorveraPopupWebViewMakerCallback {
        void didLorveraPopupWebViewCreated();

        void onLorveraPopupWebViewError();
    }

    /********************************************************************************/
    // Variables
    public static LorveraPopupWebView lorveraPopupWebView;
    /**
     * These fields are static, so only one popup exists at a time; each create replaces them, and
     * destroy() clears all three.
     */
    public static LorveraPopupWebViewClient lorveraPopupWebViewClient;
    public static LorveraPopupWebChromeClient lorveraPopupWebChromeClient;

    /********************************************************************************/
    // Create Web View
    public static void createPopupWebView(LorveraController lorveraController, Activity activity, String adCode, LorveraModal modal, int width, int height, LorveraPopupWebViewMakerCallback lorveraPopupWebViewMakerCallback, LorveraPopupWebViewClient.LorveraPopupWebViewClientCallback lorveraPopupWebViewClientCallback, boolean allowZoom) {
        LorveraLogController.debug("[LorveraPopupWebViewMaker] Start createPopupWebView from " + lorveraController.toString());

        // A null modal leaves the defaults: image type with zoom off.
        LorveraConstant.LorveraBannerCampaignType type = LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_IMAGE;
        boolean allowZoomWebView = false;

        if (modal != null) {
            // getType() is a 1-based numeric string mapped onto enum order; bad strings or
            // out-of-range numbers throw and are not caught.
            type = LorveraConstant.LorveraBannerCampaignType.values()[Integer.parseInt(modal.getType()) - 1];
            // Image keeps zoom off and HTML or MRAID turn it on; any other type falls back on the
            // html field, so a null or blank value such as "  " becomes image and anything else
            // becomes HTML, with zoom set to match.
            if (type == LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_IMAGE)
                allowZoomWebView = false;
            else if (type == LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_HTML || type == LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_MRAID)
                allowZoomWebView = true;
            else if (modal.getHtml() == null || modal.getHtml().trim().length() == 0) {
                // After this chain, type can only be image, HTML or MRAID.
                type = LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_IMAGE;
                allowZoomWebView = false;
            } else {
                type = LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_HTML;
                allowZoomWebView = true;
            }
        }
        // The order matters, because the view client and chrome client setups do nothing while the
        // WebView is null.
        setupWebView(activity, allowZoomWebView);
        setupWebViewClient(activity, adCode, type, lorveraController, modal, lorveraPopupWebViewMakerCallback, lorveraPopupWebViewClientCallback);
        setupWebChromeClient(activity, type, modal);

        // Image campaigns load only with a non-null img, and HTML and MRAID campaigns only with a
        // non-null html; each successful load returns before the error path.
        if (type.equals(LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_IMAGE)) {
            if (modal != null && modal.getImg() != null) {
                loadImageCampaign(modal, width, height, lorveraController);
                return;
            }
        } else if (type.equals(LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_HTML)) {
            if (modal != null && modal.getHtml() != null) {
                loadHTMLCampaign(modal, lorveraController);
                return;
            }
        } else if (type.equals(LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_MRAID)) {
            if (modal != null && modal.getHtml() != null) {
                loadHTMLCampaign(modal, lorveraController);
                return;
            }
        } else {
            return;
        }
        // Reached when the modal is null or the field its type needs is null; for example, a null
        // modal gives image type with nothing to load.
        LorveraLogController.error("[LorveraPopupWebViewMaker] Required content is null!, nothing can be loaded");
        if (lorveraPopupWebViewMakerCallback != null) {
            lorveraPopupWebViewMakerCallback.onLorveraPopupWebViewError();
        }
        // The callback runs before teardown, so the static WebView and clients are still set while
        // it runs.
        destroy();
    }

    /********************************************************************************/
    // Destroy Web View
    public static void destroy() {
        // Any exception during teardown is logged and not rethrown.
        try {
            if (lorveraPopupWebView != null) {
                // The WebView is destroyed before its reference is dropped, so the native
                // resources are released.
                lorveraPopupWebView.destroy();
                lorveraPopupWebView = null;
            }
            if (lorveraPopupWebViewClient != null) {
                lorveraPopupWebViewClient = null;
            }
            if (lorveraPopupWebChromeClient != null) {
                lorveraPopupWebChromeClient = null;
            }
        } catch (Exception e) {
            LorveraLogController.error("[LorveraPopupWebViewMaker] destroy()", e);
        }
    }

    /********************************************************************************/
    private static void setupWebView(Activity activity, boolean allowZoom) {
        // The previous popup WebView is destroyed before the static field is replaced; a failure
        // there is only logged.
        try {
            if (lorveraPopupWebView != null)
                lorveraPopupWebView.destroy();
        } catch (Exception e) {
            LorveraLogController.error("[LorveraPopupWebViewMaker] setupWebView()", e);
        }

        lorveraPopupWebView = new LorveraPopupWebView(activity);
        // Applies the shared settings; because this is a LorveraPopupWebView, the in-app-browser
        // settings are used.
        setupWebViewSetting(lorveraPopupWebView, activity, allowZoom);
    }

    // Create Web Client
    private static void setupWebViewClient(Activity activity,
                                           String adCode,
                                           LorveraConstant.LorveraBannerCampaignType type,
                                           final LorveraController lorveraController,
                                           LorveraModal modal,
                                           final LorveraPopupWebViewMakerCallback lorveraPopupWebViewMakerCallback,
                                           LorveraPopupWebViewClient.LorveraPopupWebViewClientCallback lorveraPopupWebViewClientCallback) {
        if (lorveraPopupWebView != null) {
            // Each call builds a new anonymous client, so its error flag starts false for every
            // popup.
            lorveraPopupWebViewClient = new LorveraPopupWebViewClient(activity, type, lorveraController, lorveraController.lorveraControllerListener, modal) {
                // Set by onReceivedError and read by onPageFinished, so a page that reported an
                // error never triggers the success callback.
                private boolean hasError = false;

                @Override
                public void onPageFinished(WebView view, String url) {
                    LorveraLogController.debug("[LorveraPopupWebViewMaker] onPageFinished( url = [" + url + "] )");
                    // The success callback fires before the base client's onPageFinished runs.
                    if (lorveraPopupWebViewMakerCallback != null && !hasError) {
                        LorveraLogController.debug("[LorveraPopupWebViewMaker] lorveraPopupWebViewMakerCallback.onLorveraPopupLoadPageFinished from " + lorveraController.toString());
                        lorveraPopupWebViewMakerCallback.didLorveraPopupWebViewCreated();
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    this.hasError = true;
                }
            };
            lorveraPopupWebViewClient.setWebView(lorveraPopupWebView);
            // The ad code given to createPopupWebView is passed to the client.
            lorveraPopupWebViewClient.setAdCode(adCode);
            lorveraPopupWebViewClient.setCallback(lorveraPopupWebViewClientCallback);
            // The client is wired to its WebView, ad code and callback before it is installed, so
            // the first load already sees the callbacks.
            lorveraPopupWebView.setWebViewClient(lorveraPopupWebViewClient);
        }
    }

    // Create Web Chrome Client
    private static void setupWebChromeClient(Activity activity, LorveraConstant.LorveraBannerCampaignType type, LorveraModal modal) {
        if (lorveraPopupWebView != null) {
            // The chrome client gets the resolved type, not the raw modal type, plus a link back
            // to the WebView.
            lorveraPopupWebChromeClient = new LorveraPopupWebChromeClient(activity, type, modal);
            lorveraPopupWebChromeClient.setLorveraWebView(lorveraPopupWebView);
            lorveraPopupWebView.setWebChromeClient(lorveraPopupWebChromeClient);
        }
    }

    // Web View Load Image Campaign
    private static void loadImageCampaign(LorveraModal modal, int width, int height, LorveraController lorveraController) {
        LorveraLogController.debug("[LorveraPopupWebViewMaker] loadImageCampaign from " + lorveraController.toString());
        if (lorveraPopupWebViewClient != null && lorveraPopupWebView != null) {
            // The markup from makePopup, built from the modal's img, url and the given size, is
            // loaded as UTF-8 HTML data rather than fetched.
            String popupString = LorveraUtil.makePopup(modal.getImg(), modal.getUrl(), width, height);
            lorveraPopupWebView.loadData(popupString, "text/html", "utf-8");
        }
    }

    // Web View Load HTML Campaign
    private static void loadHTMLCampaign(LorveraModal modal, LorveraController lorveraController) {
        LorveraLogController.debug("[LorveraPopupWebViewMaker] loadHTMLCampaign from " + lorveraController.toString());
        if (lorveraPopupWebView != null && lorveraPopupWebViewClient != null) {
            // For HTML and MRAID campaigns the html field is treated as a URL and loaded directly.
            lorveraPopupWebView.loadUrl(modal.getHtml());
        }
    }
}
