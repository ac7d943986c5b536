/*
 * Binds the views of the activity_pro_rank_dividend layout, which holds rank and dividend
 * containers, two result image buttons and the shared body panels, to typed fields. Both inflate
 * overloads build the tree and call bind. bind searches under the root for fourteen required
 * children in a fixed order and throws at the first one that is absent. Only when every lookup
 * succeeds does it create an instance holding final references. getRoot returns the RelativeLayout
 * root that bind casts to.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.ProRaceDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.ProTabWidgetPanel;
import on.racing.com.horseboss.ui.tablepanel.RemarkPanel;

public final class ActivityProRankDividendBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to RelativeLayout, so a layout with a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusTranslateImageView btnAllResult;

  @NonNull
  public final CusTranslateImageView btnAllResultVideo;

  /**
   * Looked up through the resource id fl_dividendButtonResult. The field uses a camel-case form of
   * that name, but lookups and error messages use the resource's own name.
   */
  @NonNull
  public final RelativeLayout flDividendButtonResult;

  /**
   * Typed as ScrollView rather than FrameLayout. The view under this id must be a ScrollView, or
   * the assignment in bind throws ClassCastException.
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
  public final LinearLayout layoutBody;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final ProRaceDetailPanel raceDetailPanel;

  @NonNull
  public final FrameLayout remarkLayout;

  @NonNull
  public final RemarkPanel remarkPanel;

  @NonNull
  public final ProTabWidgetPanel tabWidgetPanel;

  @NonNull
  public final ToolbarMenuPanel toolbarMenuPanel;

  /**
   * Private, so an instance exists only after bind has found all fourteen children and checked
   * that none is null.
   */
  private ActivityProRankDividendBinding(@NonNull RelativeLayout rootView,
      @NonNull CusTranslateImageView btnAllResult, @NonNull CusTranslateImageView btnAllResultVideo,
      @NonNull RelativeLayout flDividendButtonResult, @NonNull ScrollView fragmentDividend,
      @NonNull FrameLayout fragmentDividendBottom, @NonNull FrameLayout fragmentDividendTop,
      @NonNull FrameLayout fragmentRank, @NonNull LinearLayout layoutBody,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull ProRaceDetailPanel raceDetailPanel,
      @NonNull FrameLayout remarkLayout, @NonNull RemarkPanel remarkPanel,
      @NonNull ProTabWidgetPanel tabWidgetPanel, @NonNull ToolbarMenuPanel toolbarMenuPanel) {
    this.rootView = rootView;
    this.btnAllResult = btnAllResult;
    this.btnAllResultVideo = btnAllResultVideo;
    this.flDividendButtonResult = flDividendButtonResult;
    this.fragmentDividend = fragmentDividend;
    this.fragmentDividendBottom = fragmentDividendBottom;
    this.fragmentDividendTop = fragmentDividendTop;
    this.fragmentRank = fragmentRank;
    this.layoutBody = layoutBody;
    this.loadingLayer = loadingLayer;
    this.raceDetailPanel = raceDetailPanel;
    this.remarkLayout = remarkLayout;
    this.remarkPanel = remarkPanel;
    this.tabWidgetPanel = tabWidgetPanel;
    this.toolbarMenuPanel = toolbarMenuPanel;
  }

  /**
   * Returns the same RelativeLayout instance bind received, without creating or copying views.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProRankDividendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProRankDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. attachToRoot is false, so bind receives
    // the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_pro_rank_dividend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProRankDividendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks stop at the first absent view, so the order of these lookups decides which id is
      // reported. If both btnAllResultVideo and toolbarMenuPanel are missing, only
      // btnAllResultVideo is named.
      id = R.id.btnAllResult;
      CusTranslateImageView btnAllResult = ViewBindings.findChildViewById(rootView, id);
      if (btnAllResult == null) {
        break missingId;
      }

      id = R.id.btnAllResultVideo;
      CusTranslateImageView btnAllResultVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAllResultVideo == null) {
        break missingId;
      }

      // If this view is missing, the message shows the resource name ending in
      // id/fl_dividendButtonResult, not the field name flDividendButtonResult.
      id = R.id.fl_dividendButtonResult;
      RelativeLayout flDividendButtonResult = ViewBindings.findChildViewById(rootView, id);
      if (flDividendButtonResult == null) {
        break missingId;
      }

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

      id = R.id.layoutBody;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.raceDetailPanel;
      ProRaceDetailPanel raceDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (raceDetailPanel == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      FrameLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkPanel;
      RemarkPanel remarkPanel = ViewBindings.findChildViewById(rootView, id);
      if (remarkPanel == null) {
        break missingId;
      }

      id = R.id.tabWidgetPanel;
      ProTabWidgetPanel tabWidgetPanel = ViewBindings.findChildViewById(rootView, id);
      if (tabWidgetPanel == null) {
        break missingId;
      }

      id = R.id.toolbarMenuPanel;
      ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuPanel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The arguments follow the field
      // order, and each view goes into the field of the same name.
      return new ActivityProRankDividendBinding((RelativeLayout) rootView, btnAllResult,
          btnAllResultVideo, flDividendButtonResult, fragmentDividend, fragmentDividendBottom,
          fragmentDividendTop, fragmentRank, layoutBody, loadingLayer, raceDetailPanel, remarkLayout,
          remarkPanel, tabWidgetPanel, toolbarMenuPanel);
    }
    // id holds whichever lookup failed last. Resolving it to a resource name makes the error
    // readable, for example a name ending in id/fragmentRank.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view fails here at bind time, before any caller can touch a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
