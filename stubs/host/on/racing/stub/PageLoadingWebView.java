package on.racing.stub;

import android.view.View;
import android.webkit.WebView;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

/**
 * The host's web view: after each load it tells the page's client that the page started and finished,
 * as Android's web view does once a page has loaded (Robolectric's only records the load). A
 * "javascript:" URL runs in the page and loads none. Like Android's, it takes the place its parent
 * lays out for it (Robolectric's keeps an empty frame).
 */
@Implements(WebView.class)
public class PageLoadingWebView extends ShadowWebView {

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    @RealObject
    private WebView view;

    public PageLoadingWebView() {
        performSuccessfulPageLoadClientCallbacks();
    }

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (!url.startsWith("javascript:")) super.loadUrl(url, additionalHttpHeaders);
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return Reflector.reflector(ViewFrame.class, view).setFrame(left, top, right, bottom);
    }
}
