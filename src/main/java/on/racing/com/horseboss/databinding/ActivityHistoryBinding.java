/*
 * Collects the views of the history layout into one object, so callers reach its panels, loading
 * layer and containers through final fields without further lookups. The inflate overloads read
 * R.layout.activity_history and hand the root to bind. bind looks up children by id and calls the
 * private constructor only when the five required ones exist; otherwise it throws a
 * NullPointerException naming the first absent id. adBannerContainer is looked up without a check
 * and may be stored as null. bind casts the root to RelativeLayout, which getRoot returns.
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

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only field that bind may leave null, so check it before use.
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

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the parent only lends layout
    // params, and attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Five required lookups can break out of this block, and each sets id first so the throw names
    // the view that was missing.
    missingId: {
      // Optional view, may be absent from the layout.
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, R.id.adBannerContainer);

      // For example, if raceDetailPanel is absent, id holds R.id.raceDetailPanel at the break, and
      // tabWidgetPanel and toolbarMenuPanel are never looked up.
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

      // adBannerContainer is passed as found, possibly null; the cast needs a RelativeLayout root
      // or it throws ClassCastException.
      return new ActivityHistoryBinding((RelativeLayout) rootView, adBannerContainer, fragment,
          loadingLayer, raceDetailPanel, tabWidgetPanel, toolbarMenuPanel);
    }
    // Only a break reaches this line, so id always names a required view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
