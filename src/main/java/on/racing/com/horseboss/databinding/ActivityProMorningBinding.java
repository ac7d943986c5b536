/*
 * Binds the views of the activity_pro_morning layout to typed fields, so callers reach each child
 * without doing their own id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds every required child by id, stops at the first one that is absent, and only
 * builds an instance once all are present. bind can also be called on a tree that already exists.
 * An instance holds final references and no other state, and getRoot returns the RelativeLayout at
 * the top of the tree.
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

public final class ActivityProMorningBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to RelativeLayout, so a layout with
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentMorning;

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
   * Private, so instances come only out of bind, after each reference has been checked as
   * non-null.
   */
  private ActivityProMorningBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentMorning, @NonNull LinearLayout layoutBody,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull ProRaceDetailPanel raceDetailPanel,
      @NonNull FrameLayout remarkLayout, @NonNull RemarkPanel remarkPanel,
      @NonNull ProTabWidgetPanel tabWidgetPanel, @NonNull ToolbarMenuPanel toolbarMenuPanel) {
    this.rootView = rootView;
    this.fragmentMorning = fragmentMorning;
    this.layoutBody = layoutBody;
    this.loadingLayer = loadingLayer;
    this.raceDetailPanel = raceDetailPanel;
    this.remarkLayout = remarkLayout;
    this.remarkPanel = remarkPanel;
    this.tabWidgetPanel = tabWidgetPanel;
    this.toolbarMenuPanel = toolbarMenuPanel;
  }

  /**
   * Narrows the return type to RelativeLayout, which Java allows for an override; callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProMorningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, so the inflater returns the layout's own root rather than the parent, and that
    // is what bind expects.
    View root = inflater.inflate(R.layout.activity_pro_morning, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProMorningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is reported. Because id is reassigned before each lookup, it names the view that
      // was being checked when the block was left.
      id = R.id.fragmentMorning;
      FrameLayout fragmentMorning = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMorning == null) {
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

      // Reached only when all eight lookups returned views.
      return new ActivityProMorningBinding((RelativeLayout) rootView, fragmentMorning, layoutBody,
          loadingLayer, raceDetailPanel, remarkLayout, remarkPanel, tabWidgetPanel,
          toolbarMenuPanel);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // number. For example, a missing layoutBody gives a name ending in id/layoutBody.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that disagrees with this binding fails at once, at bind time, instead of causing a
    // null dereference later in a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
