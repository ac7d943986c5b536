/*
 * Gives typed access to the activity_pro_study layout: a RelativeLayout root and eight required
 * descendants. These include a FrameLayout named fragmentStudy, a loading layer, and race detail,
 * remark, tab and toolbar panels. Both inflate overloads end in bind, which checks all eight ids
 * before calling the private constructor, so a built binding has no null field.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.ProRaceDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.ProTabWidgetPanel;
import on.racing.com.horseboss.ui.tablepanel.RemarkPanel;

public final class ActivityProStudyBinding implements ViewBinding {

  /**
   * Reachable only through getRoot. Its RelativeLayout type relies on the cast bind performs when
   * it builds the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentStudy;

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
   * Only bind calls this, with references it has already checked for null, so the fields can be
   * declared non-null.
   */
  private ActivityProStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentStudy, @NonNull LinearLayout layoutBody,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull ProRaceDetailPanel raceDetailPanel,
      @NonNull FrameLayout remarkLayout, @NonNull RemarkPanel remarkPanel,
      @NonNull ProTabWidgetPanel tabWidgetPanel, @NonNull ToolbarMenuPanel toolbarMenuPanel) {
    this.rootView = rootView;
    this.fragmentStudy = fragmentStudy;
    this.layoutBody = layoutBody;
    this.loadingLayer = loadingLayer;
    this.raceDetailPanel = raceDetailPanel;
    this.remarkLayout = remarkLayout;
    this.remarkPanel = remarkPanel;
    this.tabWidgetPanel = tabWidgetPanel;
    this.toolbarMenuPanel = toolbarMenuPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attach, so no layout params come from a parent during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that LayoutInflater returns the layout's own root rather than the
    // parent. With attachToParent true, a null parent makes addView throw before bind runs.
    View root = inflater.inflate(R.layout.activity_pro_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProStudyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids are checked in field order. With both fragmentStudy and toolbarMenuPanel absent, the
      // error names fragmentStudy.
      id = R.id.fragmentStudy;
      FrameLayout fragmentStudy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStudy == null) {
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

      // The cast runs only after all eight lookups succeed. A non-RelativeLayout root that has
      // every id throws ClassCastException here.
      return new ActivityProStudyBinding((RelativeLayout) rootView, fragmentStudy, layoutBody,
          loadingLayer, raceDetailPanel, remarkLayout, remarkPanel, tabWidgetPanel,
          toolbarMenuPanel);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
