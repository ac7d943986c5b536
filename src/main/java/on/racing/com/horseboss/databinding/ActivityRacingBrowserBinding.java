/*
 * Binds the activity_racing_browser layout, whose FrameLayout root holds a RacingLoadingLayer and
 * a WebView, both required. inflate hands the fresh tree to bind. bind resolves loadingLayer and
 * then webView, and builds the binding only when both exist.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

public final class ActivityRacingBrowserBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final WebView webView;

  private ActivityRacingBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingLayer = loadingLayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRacingBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRacingBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own FrameLayout root is returned. Attaching with a null
    // parent would throw at addView.
    View root = inflater.inflate(R.layout.activity_racing_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRacingBrowserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // loadingLayer is checked first, so a tree missing both views reports loadingLayer.
      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both lookups have succeeded.
      return new ActivityRacingBrowserBinding((FrameLayout) rootView, loadingLayer, webView);
    }
    // The message carries the resource name of whichever id failed, for example the webView entry
    // when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
