/*
 * Binds the views of the activity_jock_match layout, whose root is a RelativeLayout, to typed
 * final fields. inflate builds the root from the layout resource and passes it to bind, which
 * looks up one optional view and six required ones. When the optional ad banner container is
 * absent, it is stored as null. A missing required view makes bind throw with that view's resource
 * name, so adBannerContainer is the only field callers must null-check.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.RaceDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.TabWidgetPanel;

public final class ActivityJockMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nullable, unlike every other field: bind stores whatever the lookup returns, including null
   * when the layout has no such view.
   */
  @Nullable
  public final FrameLayout adBannerContainer;

  @NonNull
  public final FrameLayout fragmentJock;

  @NonNull
  public final FrameLayout fragmentStab;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final RaceDetailPanel raceDetailPanel;

  @NonNull
  public final TabWidgetPanel tabWidgetPanel;

  @NonNull
  public final ToolbarMenuPanel toolbarMenuPanel;

  /**
   * The constructor takes adBannerContainer without a null check, so a null from bind passes
   * straight through to the field.
   */
  private ActivityJockMatchBinding(@NonNull RelativeLayout rootView,
      @Nullable FrameLayout adBannerContainer, @NonNull FrameLayout fragmentJock,
      @NonNull FrameLayout fragmentStab, @NonNull RacingLoadingLayer loadingLayer,
      @NonNull RaceDetailPanel raceDetailPanel, @NonNull TabWidgetPanel tabWidgetPanel,
      @NonNull ToolbarMenuPanel toolbarMenuPanel) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.fragmentJock = fragmentJock;
    this.fragmentStab = fragmentStab;
    this.loadingLayer = loadingLayer;
    this.raceDetailPanel = raceDetailPanel;
    this.tabWidgetPanel = tabWidgetPanel;
    this.toolbarMenuPanel = toolbarMenuPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJockMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJockMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_jock_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJockMatchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Example: if fragmentJock is found but tabWidgetPanel is not, id holds R.id.tabWidgetPanel at
    // the break and toolbarMenuPanel is never looked up.
    missingId: {
      // The ad banner container is optional in this layout.
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, R.id.adBannerContainer);

      // This is the first lookup to assign id, since the banner lookup passes its id directly, so
      // id is always set before any break can happen.
      id = R.id.fragmentJock;
      FrameLayout fragmentJock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentJock == null) {
        break missingId;
      }

      id = R.id.fragmentStab;
      FrameLayout fragmentStab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStab == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.raceDetailPanel;
      RaceDetailPanel raceDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (raceDetailPanel == null) {
        break missingId;
      }

      id = R.id.tabWidgetPanel;
      TabWidgetPanel tabWidgetPanel = ViewBindings.findChildViewById(rootView, id);
      if (tabWidgetPanel == null) {
        break missingId;
      }

      id = R.id.toolbarMenuPanel;
      ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuPanel == null) {
        break missingId;
      }

      // adBannerContainer may be null here; all other arguments passed the null checks above.
      return new ActivityJockMatchBinding((RelativeLayout) rootView, adBannerContainer, fragmentJock,
          fragmentStab, loadingLayer, raceDetailPanel, tabWidgetPanel, toolbarMenuPanel);
    }
    // The optional banner id never reaches this point, since its lookup has no break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
