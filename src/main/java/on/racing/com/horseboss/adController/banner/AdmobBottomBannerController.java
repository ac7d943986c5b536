/*
 * Loads one Google Mobile Ads banner into a FrameLayout supplied by the caller, and removes it
 * again. loadBottomBanner empties the container and builds an inner frame that holds a progress
 * view with a new AdView above it. It then starts a default ad request and passes any load failure
 * to the OpenXAdListener. The controller keeps at most one AdView at a time: each load destroys
 * the previous one, and release empties the last container and destroys the current ad.
 */
package on.racing.com.horseboss.adController.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.adController.OpenXAdListener;

public class AdmobBottomBannerController {
    /**
     * Used for the finishing check and as the context that builds each AdView.
     */
    private Context _context;
    private AdView _admobbanner;

    /**
     * Remembers the last container passed to loadBottomBanner so that release can clear it.
     */
    private ViewGroup _bannerRoot;

    private String _adUnitId;

    public AdmobBottomBannerController(Context c, final String adUnitId) {
        _context = c;
        _admobbanner = null;
        _adUnitId = adUnitId;
    }

    public void loadBottomBanner(final FrameLayout layout, final AdSize size, final OpenXAdListener _CallbackInterface) {
        // When the activity is finishing, nothing is built or requested. A context that is not an
        // Activity always goes on to load.
        if (_context instanceof Activity && ((Activity) _context).isFinishing()) {
            return;
        }

        // Destroys the AdView from an earlier call before replacing it, so repeated loads do not
        // leave an old ad alive.
        if (_admobbanner != null) {
            _admobbanner.destroy();
            _admobbanner = null;
        }

        _bannerRoot = layout;

        layout.removeAllViews();

        // A FrameLayout stacks its children. The progress view added first sits beneath the AdView
        // added after it and shows until the ad draws over it.
        FrameLayout fl = new FrameLayout(layout.getContext());
        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fl.setLayoutParams(flp);

        // Medium-rectangle ads keep a transparent frame. Every other size gets a white backing.
        if (!size.equals(AdSize.MEDIUM_RECTANGLE)) {
            fl.setBackgroundColor(Color.WHITE);
        }

        layout.addView(fl);

        // The layout is passed only to resolve layout params. attachToRoot is false, and the view
        // is then added to the inner frame instead.
        View v = LayoutInflater.from(layout.getContext()).inflate(R.layout.banner_progress, layout, false);

        fl.addView(v);
        _admobbanner = new AdView(_context);
        fl.addView(_admobbanner);
        _admobbanner.setAdSize(size);
        _admobbanner.setAdUnitId(_adUnitId);
        _admobbanner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // Only load and failure do any work here; the open and close callbacks just defer to the
        // base class.
        _admobbanner.setAdListener(new AdListener() {
            /**
             * Called when the user returns to the app after closing an ad overlay.
             */
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            /**
             * Called when an ad opens an overlay that covers the screen.
             */
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            /**
             * Called when an ad is loaded.
             */
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Once a banner loads, any size other than medium rectangle also gets a white
                // background on the AdView itself.
                if (!size.equals(AdSize.MEDIUM_RECTANGLE)) {
                    _admobbanner.setBackgroundColor(Color.WHITE);
                }
            }

            /**
             * Called when an ad request failed.
             */
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The progress view and frame stay in place; the caller decides what to do after
                // the failure.
                _CallbackInterface.onAdFail();
            }
        });
        // A plain request with no extra options.
        AdRequest adRequest = new AdRequest.Builder().build();
        _admobbanner.loadAd(adRequest);
    }

    /**
     * Can run more than once, since both steps check for null and the AdView reference is cleared
     * after it is destroyed.
     */
    public void release() {
        if (_bannerRoot != null) {
            _bannerRoot.removeAllViews();
        }

        if (_admobbanner != null) {
            _admobbanner.destroy();
            _admobbanner = null;
        }
    }
}
