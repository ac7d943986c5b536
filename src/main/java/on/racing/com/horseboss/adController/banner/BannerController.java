/*
 * Shows banner ads inside a FrameLayout. onDataComplete trims the ad target. If a TopBannerLoader
 * is set, it calls loadBanner for targets not starting with "s:" and setHouseAdBanner for "s:"
 * targets. House-ad targets are rendered through a new HouseadBottomBannerController, and the
 * chosen Target is reported to an optional LoadStageListener. The controller is its own
 * OpenXAdListener unless another is set, so by default its onAdFail retries zone "1806". release
 * empties the layout and the house-ad controller, and it also runs at the start of every load
 * through cleanWebViewWithoutDestroy.
 */
package on.racing.com.horseboss.adController.banner;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import on.racing.com.horseboss.adController.OpenXAdListener;
import on.racing.com.horseboss.adController.ad_abstract.OpxAdController;
import on.racing.com.horseboss.gson.opxXML.OpenXAD;
import on.racing.com.horseboss.utilities.WebLog;

/**
 * Banner controller of ad data with different targets.
 */
public class BannerController extends OpxAdController implements OpenXAdListener {
    private Context m_context;
    private HouseadBottomBannerController _housead;
    private FrameLayout _bannerLayout;
    private OpenXAdListener _CallbackInterface;
    private String _from;
    private boolean _isTopBanner = false;
    private TopBannerLoader topBannerLoader = null;
    private LoadStageListener loadStageListener = null;

    public enum Target {
        UNKNOWN, HOUSEAD
    }

    public BannerController(Context _context, FrameLayout layout) {
        m_context = _context;
        _bannerLayout = layout;
        // Clears any click handler already on the container.
        layout.setOnClickListener(null);
        // Without setOpenXListener, house-ad callbacks come back to this controller.
        _CallbackInterface = this;
    }

    public BannerController(Context _context, FrameLayout layout, boolean isTopBanner) {
        this(_context, layout);
        this._isTopBanner = isTopBanner;
    }

    public void setOpenXListener(OpenXAdListener _listener) {
        _CallbackInterface = _listener;
    }

    /**
     * Examples: "db:5" and "eb:12x" match the digit patterns, "_BLANK" matches ignoring case, and
     * "s:skin" matches the prefix, so all four give HOUSEAD; "advert:0" gives UNKNOWN.
     */
    public Target toTarget(String ts) {
        if (ts.matches("db\\:\\d+(.*?)") || ts.matches("eb\\:\\d+(.*?)") || ts.equalsIgnoreCase("_blank")
                || ts.startsWith("s:")) {
            return Target.HOUSEAD;
        }
        return Target.UNKNOWN;
    }

    @Override
    public void onDataComplete(OpenXAD adObj) throws Exception {
        String s = adObj.getAd().getTarget().trim();
        // The top-banner hand-off runs first, and the target is still classified and rendered
        // below.
        if (topBannerLoader != null) {
            if (s == null || !s.startsWith("s:")) {
                topBannerLoader.loadBanner();
            } else {
                topBannerLoader.setHouseAdBanner(adObj);
            }
        }
        Target target = toTarget(s);
        switch (target) {
            case HOUSEAD:
                dohousead(adObj);
                break;
        }

        // The listener hears UNKNOWN results as well as HOUSEAD.
        if (loadStageListener != null) {
            loadStageListener.onLoadComplete(target);
        }
    }

    /**
     * The target's second colon-separated part is reused under "db:". For example, "s:7" becomes
     * "db:7", while "s:" splits to a single part and becomes "db:0". The HTML is the template part
     * before the separator.
     */
    public void setHouseAdBanner(OpenXAD adObj) {
        _housead = new HouseadBottomBannerController(m_context, _CallbackInterface);
        String targetFrame = adObj.getAd().getTarget().trim();
        if (targetFrame.split(":").length > 1) {
            targetFrame = "db:" + targetFrame.split(":")[1];
        } else {
            targetFrame = "db:0";
        }
        String html = adObj.getAd().getHtmltemplate().trim().split("skinnerbannerseperator")[0];
        _housead.loadBottomBanner(_bannerLayout, html, targetFrame);
    }

    private void dohousead(OpenXAD _inad) {
        // A fresh house-ad controller replaces the field on each call.
        _housead = new HouseadBottomBannerController(m_context, _CallbackInterface);
        String targetFrame = _inad.getAd().getTarget();
        if (targetFrame.equalsIgnoreCase("advert:0")) {
            lgLog(_inad.getAd().getLogUrl());
            //hide the layout
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            // Zero-size LinearLayout params collapse the banner container.
            _bannerLayout.setLayoutParams(params);
        } else {
            String html = null;
            if (_inad.getAd() != null) {

                if (targetFrame.startsWith("s:")) {
                    lgLog(_inad.getAd().getLogUrl());
                    // "s:" targets use the template part after the separator, or "" when there is
                    // no separator.
                    String[] skinSplit = _inad.getAd().getHtmltemplate().trim().split("skinnerbannerseperator");
                    html = skinSplit.length >= 2 ? skinSplit[1] : "";
                } else if (targetFrame.contains("eb:")) {
                    lgLog(_inad.getAd().getLogUrl());
                    html = _inad.getAd().getHtmltemplate().trim();
                } else {
                    // Other house-ad targets, such as db: and _blank, use the plain HTML and are
                    // not logged here.
                    html = _inad.getAd().getHtml().trim();
                }
            }
            try {
                _housead.loadBottomBanner(_bannerLayout, html, targetFrame);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    //log the ad
    private void lgLog(String logUrl) {
        WebLog.getInstance().takeLog(logUrl);
    }

    @Override
    public void onAdFail() {
        // Retries with the fixed zone "1806" and an empty keyword.
        startLoadOpx("1806", "");
    }

    @Override
    public void onColorChanged(String color, boolean needPadding) {
    }

    public void release() {
        // The null checks let this run before any ad has loaded.
        if (_bannerLayout != null) {
            _bannerLayout.removeAllViews();
        }

        if (_housead != null) {
            _housead.release();
        }
    }

    @Override
    public void cleanWebViewWithoutDestroy() {
        super.cleanWebViewWithoutDestroy();
        release();
    }

    public interface TopBannerLoader {
        void loadBanner();

        void setHouseAdBanner(OpenXAD adObj);
    }

    public void setTopBannerLoader(TopBannerLoader topBannerLoader) {
        this.topBannerLoader = topBannerLoader;
    }

    public interface LoadStageListener {
        void onLoadComplete(Target target);
    }

    public void setBannerLoadStageListener(LoadStageListener loadStageListener) {
        this.loadStageListener = loadStageListener;
    }
}
