/*
 * Turns a loaded ad into a full-screen transpage. The ad's target string picks the page type: a
 * plain house ad opens TranspageActivity, and a video house ad opens VideoTranspageActivity. The
 * ad's HTML, target and, for video, click URL go along as intent extras. Both launch paths check
 * and set the shared static flag AppConstant.AdValues.tpIsOpened, so no new page starts while it
 * is set. A failed ad triggers a reload through the base class with a fixed zone.
 */
package on.racing.com.horseboss.adController.Transpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import on.racing.com.horseboss.adController.AppConstant;
import on.racing.com.horseboss.adController.ad_abstract.OpxAdController;
import on.racing.com.horseboss.gson.opxXML.OpenXAD;
import on.racing.com.horseboss.utilities.WebLog;

/**
 * Transpage controller of ad data with different targets.
 */
public class TranspageController extends OpxAdController {
    private Activity m_Activity;

    public TranspageController(Activity m_Activity) {
        this.m_Activity = m_Activity;
    }

    public enum Target {
        UNKNOWN, HOUSEAD, VIDEOHOUSEAD
    }

    /**
     * The whole string must match each pattern. For example, "tp:12" gives HOUSEAD, "vi:3abc"
     * gives VIDEOHOUSEAD, and "tp:" alone or "vi:x" gives UNKNOWN.
     */
    public Target toTarget(String ts) {
        if (ts.matches("tp:(.+)")) {
            return Target.HOUSEAD;
        } else if (ts.matches("vi\\:\\d+(.*?)")) {
            return Target.VIDEOHOUSEAD;
        }

        return Target.UNKNOWN;
    }

    @Override
    public void onDataComplete(OpenXAD adObj) throws Exception {
        // The target is trimmed only for matching here; the launch methods read the untrimmed
        // target again.
        String s = adObj.getAd().getTarget().trim();
        Target target = toTarget(s);
        switch (target) {
            case HOUSEAD:
                // A target of tp:0 opens nothing and only reports the ad's log URL.
                if (s.equalsIgnoreCase("tp:0")) {
                    lgLog(adObj.getAd().getLogUrl());
                } else {
                    doTranpageHouseAdNormal(adObj);
                }
                return;
            case VIDEOHOUSEAD:
                // A video ad is logged only when no transpage is open, but it is still passed on;
                // the launch method then skips starting if the flag is set.
                if (!AppConstant.AdValues.tpIsOpened) {
                    lgLog(adObj.getAd().getLogUrl());
                }
                doTranpageVideoHouseAd(adObj);
                return;
            default:
                return;
        }
    }

    // house ad
    private void doTranpageHouseAdNormal(OpenXAD _inad) {
        String html = "";
        String adTarget = "";

        // Non-empty fields replace the empty-string defaults, so the extras hold "" rather than
        // missing values.
        if (!_inad.getAd().getHtml().isEmpty()) {
            html = (_inad.getAd().getHtml());
        }
        if (!_inad.getAd().getTarget().isEmpty()) {
            adTarget = _inad.getAd().getTarget();
        }

        Bundle b = new Bundle();
        b.putString("contentString", html);
        b.putString("adTarget", adTarget);
        Intent bannerIntent = new Intent();
        bannerIntent.setClass(m_Activity, TranspageActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance and removes activities above it
        // instead of stacking a second copy.
        bannerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        bannerIntent.putExtras(b);

        // The flag is set before starting, so any later call skips the launch until something
        // clears it.
        if (!AppConstant.AdValues.tpIsOpened) {
            AppConstant.AdValues.tpIsOpened = true;
            m_Activity.startActivity(bannerIntent);
        }
    }

    private void doTranpageVideoHouseAd(OpenXAD _inad) {
        String html = "";
        String adTarget = "";
        String videoClick = "";

        if (!_inad.getAd().getHtmltemplate().isEmpty()) {
            html = (_inad.getAd().getHtmltemplate());
        }
        if (!_inad.getAd().getTarget().isEmpty()) {
            adTarget = _inad.getAd().getTarget();
        }
        if (!_inad.getAd().getUrl().isEmpty()) {
            videoClick = _inad.getAd().getUrl();
        }

        Bundle b = new Bundle();

        b.putString("contentString", html);
        b.putString("adTarget", adTarget);
        b.putString("videoClick", videoClick);

        Intent bannerIntent = new Intent();
        bannerIntent.setClass(m_Activity, VideoTranspageActivity.class);
        bannerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        bannerIntent.putExtras(b);

        if (!AppConstant.AdValues.tpIsOpened) {
            AppConstant.AdValues.tpIsOpened = true;
            m_Activity.startActivity(bannerIntent);
        }
    }

    public void onAdFail() {
        // Retries with the fixed zone "2175" and an empty keyword, which the base class turns into
        // "_an_hr_1_".
        startLoadOpx("2175", "");
    }

    // log the ad
    private void lgLog(String logUrl) {
        WebLog.getInstance().takeLog(logUrl);
    }

    public void release(){
        super.release();
    }

}
