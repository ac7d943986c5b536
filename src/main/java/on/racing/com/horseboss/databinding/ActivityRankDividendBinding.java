/*
 * Binds the activity_rank_dividend layout to typed fields. The root is a RelativeLayout holding
 * toolbar, tab and race detail panels, a loading layer, rank and dividend containers, and an ad
 * banner container. inflate creates the layout and passes its root to bind, which looks up the
 * eight required views in order and throws on the first one missing. The ad banner container is
 * looked up without a check, so its field may be null and callers must test it before use.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.RaceDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.TabWidgetPanel;

public final class ActivityRankDividendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated layout has no adBannerContainer view; bind guarantees every other view
   * field is non-null.
   */
  @Nullable
  public final FrameLayout adBannerContainer;

  /**
   * fragmentDividend is a ScrollView, while the other fragment fields are FrameLayouts, so only
   * this one exposes scroll methods.
   */
  @NonNull
  public final ScrollView fragmentDividend;

  @NonNull
  public final FrameLayout fragmentDividendBottom;

  @NonNull
  public final FrameLayout fragmentDividendTop;

  @NonNull
  public final FrameLayout fragmentRank;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final RaceDetailPanel raceDetailPanel;

  @NonNull
  public final TabWidgetPanel tabWidgetPanel;

  @NonNull
  public final ToolbarMenuPanel toolbarMenuPanel;

  /**
   * Only bind calls this. The argument order must match the assignments below, because several
   * parameters share the FrameLayout type and a swapped pair would still compile.
   */
  private ActivityRankDividendBinding(@NonNull RelativeLayout rootView,
      @Nullable FrameLayout adBannerContainer, @NonNull ScrollView fragmentDividend,
      @NonNull FrameLayout fragmentDividendBottom, @NonNull FrameLayout fragmentDividendTop,
      @NonNull FrameLayout fragmentRank, @NonNull RacingLoadingLayer loadingLayer,
      @NonNull RaceDetailPanel raceDetailPanel, @NonNull TabWidgetPanel tabWidgetPanel,
      @NonNull ToolbarMenuPanel toolbarMenuPanel) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.fragmentDividend = fragmentDividend;
    this.fragmentDividendBottom = fragmentDividendBottom;
    this.fragmentDividendTop = fragmentDividendTop;
    this.fragmentRank = fragmentRank;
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
  public static ActivityRankDividendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params from parent. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rank_dividend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankDividendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing;
    // the ad banner container is optional.
    int id;
    missingId: {
      // This lookup does not set id, so a later failure never reports the ad banner, and its
      // result is dropped if any required view below is missing.
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, R.id.adBannerContainer);

      id = R.id.fragmentDividend;
      ScrollView fragmentDividend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDividend == null) {
        break missingId;
      }

      id = R.id.fragmentDividendBottom;
      FrameLayout fragmentDividendBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDividendBottom == null) {
        break missingId;
      }

      id = R.id.fragmentDividendTop;
      FrameLayout fragmentDividendTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDividendTop == null) {
        break missingId;
      }

      id = R.id.fragmentRank;
      FrameLayout fragmentRank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRank == null) {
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

      // Reached only when all eight required lookups returned views; the cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ActivityRankDividendBinding((RelativeLayout) rootView, adBannerContainer,
          fragmentDividend, fragmentDividendBottom, fragmentDividendTop, fragmentRank, loadingLayer,
          raceDetailPanel, tabWidgetPanel, toolbarMenuPanel);
    }
    // Example: if fragmentDividend, fragmentDividendBottom and fragmentDividendTop are found but
    // fragmentRank is not, id still holds R.id.fragmentRank, and the message names it even if
    // later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
