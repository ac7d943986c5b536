/*
 * Gives typed access to the activity_tipser view tree, a RelativeLayout root holding two
 * FrameLayouts, a loading layer, a race detail panel, a tab widget panel and a toolbar menu panel.
 * inflate builds the tree and passes it to bind, and bind can also be called on a tree inflated
 * elsewhere. Either way it finds all six views by id before building the binding, and it fails on
 * the first one missing.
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

public final class ActivityTipserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final RaceDetailPanel raceDetailPanel;

  @NonNull
  public final TabWidgetPanel tabWidgetPanel;

  @NonNull
  public final ToolbarMenuPanel toolbarMenuPanel;

  private ActivityTipserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBannerContainer, @NonNull FrameLayout fragment,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull RaceDetailPanel raceDetailPanel,
      @NonNull TabWidgetPanel tabWidgetPanel, @NonNull ToolbarMenuPanel toolbarMenuPanel) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.fragment = fragment;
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
  public static ActivityTipserBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent and does not attach, so the caller is responsible for putting
    // getRoot on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so bind receives the layout root rather than
    // parent; parent, if given, only informs the root's layout params.
    View root = inflater.inflate(R.layout.activity_tipser, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order adBannerContainer, fragment, loadingLayer, raceDetailPanel,
    // tabWidgetPanel, toolbarMenuPanel. id is updated before each one, so a break reports exactly
    // the view that was missing.
    missingId: {
      id = R.id.adBannerContainer;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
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

      // This line is reached only when all six lookups succeeded; the root must be a
      // RelativeLayout or the cast throws.
      return new ActivityTipserBinding((RelativeLayout) rootView, adBannerContainer, fragment,
          loadingLayer, raceDetailPanel, tabWidgetPanel, toolbarMenuPanel);
    }
    // getResourceName gives the full name of the failing id, for example the raceDetailPanel entry
    // when that was the first view not found, and the exception carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
