/*
 * Binds the study layout: a RelativeLayout root holding a FrameLayout named fragment, three panels
 * and a loading layer, all required, plus an ad banner container that may be absent. bind looks up
 * the required ids in order and throws naming the first one missing; the banner lookup never fails
 * the bind. Callers therefore get non-null references for every field except adBannerContainer,
 * which they must check before use.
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

public final class ActivityStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null whenever the bound tree has no view with this id, so code using it has to test for null
   * first.
   */
  @Nullable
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

  /**
   * Private, so instances exist only through bind; adBannerContainer is the one argument bind does
   * not check.
   */
  private ActivityStudyBinding(@NonNull RelativeLayout rootView,
      @Nullable FrameLayout adBannerContainer, @NonNull FrameLayout fragment,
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
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, which bind needs for its RelativeLayout cast; a
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The banner is fetched before id is assigned and no break follows it, so a missing banner can
    // never be the id reported below.
    missingId: {
      // The ad banner container is optional in this layout.
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, R.id.adBannerContainer);

      // From here each lookup sets id first. If raceDetailPanel were missing, fragment and
      // loadingLayer would pass and the exception would name raceDetailPanel.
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

      return new ActivityStudyBinding((RelativeLayout) rootView, adBannerContainer, fragment,
          loadingLayer, raceDetailPanel, tabWidgetPanel, toolbarMenuPanel);
    }
    // Only reached after a break, so id is one of the five required ids and never the banner's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
