/*
 * Shows a banner from LorveraManager in a FrameLayout and reports failed loads and no-ad results
 * to an OpenXAdListener. loadBottomBanner clears the container, then requests a banner as wide as
 * the app's screen. The banner view arrives later through the listener and is added only while
 * _allowAddView is set. release clears that flag before destroying the banner and emptying the
 * container, so a banner delivered after release is dropped.
 */
package on.racing.com.horseboss.adController.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvera.sdk.manager.LorveraManager;
import com.lorvera.sdk.manager.LorveraManagerListener;

import on.racing.com.horseboss.adController.OpenXAdListener;
import on.racing.com.horseboss.core.App;

public class LorveraBottomBannerController {
    private View _bottomBannerView;

    private Context _context;

    private FrameLayout _container;
    /**
     * Set to true when a load starts and to false in release; didLoadBanner checks it before
     * adding a view.
     */
    private boolean _allowAddView;

    private OpenXAdListener _opxListener;

    public LorveraBottomBannerController(Context c, final OpenXAdListener opxListener) {
        _context = c;
        _opxListener = opxListener;
    }

    public void loadBottomBanner(final FrameLayout layout, String adcode) {
        // The container is cleared and remembered before the finishing check, so even a skipped
        // load leaves it empty and release can still reach it.
        layout.removeAllViews();
        _container = layout;
        if (_context instanceof Activity && ((Activity) _context).isFinishing()) {
            return;
        }

        LorveraManagerListener hmListener = new LorveraManagerListener() {
            @Override
            public void didLoadBanner(View view) {
                if (_allowAddView)
                    layout.addView(view);
            }

            @Override
            public void didLoadFailed(View view) {
                super.didLoadFailed(view);
                // A failed load and a no-ad result both call onAdFail, so the caller cannot tell
                // them apart.
                _opxListener.onAdFail();
            }

            @Override
            public void openNoAdCallback(View view) {
                super.openNoAdCallback(view);
                _opxListener.onAdFail();
            }
        };

        _allowAddView = true;
        // The cast requires the layout's context to be an Activity. The returned view is kept so
        // release can pass it to destroyBanner.
        _bottomBannerView = LorveraManager.getBanner((Activity) layout.getContext(), hmListener, App.get().getScreenWidth(), "", adcode);
    }


    public void release() {
        // Cleared first, so a banner callback that arrives late is not added to the container.
        _allowAddView = false;

        if (_bottomBannerView != null)
            LorveraManager.destroyBanner(_bottomBannerView);

        if (_container != null) {
            _container.removeAllViews();
        }
    }
}
