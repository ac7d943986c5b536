/*
 * Loads an ad for a zone and hands the parsed result to subclasses through onDataComplete.
 * startLoadOpx records the zone and first calls the overridable cleanWebViewWithoutDestroy hook.
 * Zones "msA", "msB" and "msC" get a locally built ad. Any other zone fetches XML through
 * HttpMethods, converts it to JSON and then to an OpenXAD with Gson. cleanWebViewWithoutDestroy
 * and release are empty here for subclasses to override.
 */
package on.racing.com.horseboss.adController.ad_abstract;

import android.os.Build;

import com.google.gson.Gson;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import on.racing.com.horseboss.adController.AppConstant;
import on.racing.com.horseboss.adController.HttpMethods;
import on.racing.com.horseboss.gson.opxXML.Ad;
import on.racing.com.horseboss.gson.opxXML.OpenXAD;
import on.racing.com.horseboss.log.CLog;

public abstract class OpxAdController {
    static final String TAG = "OpxAdController";
    protected String _zone;

    public void startLoadOpx(final String zone, String _keyword) {
        _zone = zone;

        CLog.INSTANCE.d(TAG, zone);
        cleanWebViewWithoutDestroy();

        // These zones skip the network, and the zone itself becomes the ad target; for example,
        // "msB" yields a target of "msB".
        if (zone.matches("ms(A|B|C)")) {
            OpenXAD xad = new OpenXAD();
            xad.setAd(new Ad());
            xad.getAd().setTarget(zone);
            try {
                onDataComplete(xad);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        String region = AppConstant.AdValues.DOMAIN;
        // The caller's keyword is prefixed; for example, "" becomes "_an_hr_1_" and "x" becomes
        // "_an_hr_1_x".
        _keyword = "_an_hr_1_" + _keyword;
        // The platform is the SDK level as text, for example 29 becomes "29".
        String platform = Build.VERSION.SDK_INT + "";

        HttpMethods.getInstance().getAd(new Observer<String>() {
            // The subscription is kept so onError and onComplete can dispose of it.
            Disposable d;

            @Override
            public void onSubscribe(Disposable d) {
                this.d = d;
            }

            @Override
            public void onNext(String string) {
                String json = new XmlToJson.Builder(string).build().toString();
                OpenXAD _openXadData = new Gson().fromJson(json, OpenXAD.class);
                // A failure in the subclass clears the view instead of propagating; XML or Gson
                // failures on the lines above are outside this try.
                try {
                    onDataComplete(_openXadData);
                } catch (Exception e) {
                    cleanWebViewWithoutDestroy();
                }
            }

            @Override
            public void onError(Throwable e) {
                CLog.INSTANCE.d("MAIN", "error" + e.toString());
                d.dispose();
            }

            @Override
            public void onComplete() {
                CLog.INSTANCE.d("MAIN", "onComplete");
                d.dispose();
            }
        }, _zone, _keyword, "3", platform);
    }

    public abstract void onDataComplete(OpenXAD _openXADData) throws Exception;

    public void cleanWebViewWithoutDestroy(){}

    public void release(){}


}
