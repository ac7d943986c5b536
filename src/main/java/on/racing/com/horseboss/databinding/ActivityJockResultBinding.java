/*
 * Wraps the views of the activity_jock_result layout in typed fields, so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and passes it to bind. You can also call
 * bind directly on a tree inflated elsewhere. bind checks the required views in a fixed order and
 * then fills every final field once through the private constructor. If any required view is
 * absent, binding fails with an exception that names it.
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

public final class ActivityJockResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only field that can be null. The layout may leave this container out, so any code
   * that uses it must check for null first.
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
   * The constructor is private, so instances come only from bind, which has already rejected null
   * for every required argument.
   */
  private ActivityJockResultBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityJockResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJockResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // attaching is then done explicitly. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_jock_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJockResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // This lookup neither sets id nor tests for null, so a missing banner container never
      // reaches the exception and the field is simply null.
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, R.id.adBannerContainer);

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

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityJockResultBinding((RelativeLayout) rootView, adBannerContainer,
          fragmentJock, fragmentStab, loadingLayer, raceDetailPanel, tabWidgetPanel,
          toolbarMenuPanel);
    }
    // This line is reached only through a break, so id holds the first failed lookup in check
    // order. For example, if fragmentStab and tabWidgetPanel are both missing, the message names
    // fragmentStab. getResourceName turns the integer id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
