/*
 * Binds the views of the island tipser layout to typed final fields behind a ConstraintLayout
 * root. inflate builds the root from the layout resource and passes it to bind. bind finds seven
 * required children in a fixed order and binds the included toolbar through its own binding class.
 * It either constructs the instance or throws, naming the first view it could not find.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.TipserDetailPanel;

public final class ActivityIslandTipserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout looked up by the id fragment; bind only finds it and places nothing inside it.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final RelativeLayout layoutTipserTitle;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  /**
   * Typed TipserDetailPanel; bind finds it under R.id.raceDetailPanel.
   */
  @NonNull
  public final TipserDetailPanel raceDetailPanel;

  /**
   * toolbar is the binding of an included layout, while toolbarMenuPanel below is a separate
   * custom view found directly.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final ToolbarMenuPanel toolbarMenuPanel;

  @NonNull
  public final CusTranslateTextView txtSmart;

  private ActivityIslandTipserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragment, @NonNull RelativeLayout layoutTipserTitle,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull TipserDetailPanel raceDetailPanel,
      @NonNull ToolBarBinding toolbar, @NonNull ToolbarMenuPanel toolbarMenuPanel,
      @NonNull CusTranslateTextView txtSmart) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.layoutTipserTitle = layoutTipserTitle;
    this.loadingLayer = loadingLayer;
    this.raceDetailPanel = raceDetailPanel;
    this.toolbar = toolbar;
    this.toolbarMenuPanel = toolbarMenuPanel;
    this.txtSmart = txtSmart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandTipserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandTipserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root for bind; with true it
    // would return parent.
    View root = inflater.inflate(R.layout.activity_island_tipser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandTipserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Checks run in declaration order, so if both loadingLayer and txtSmart are missing, only
    // loadingLayer is reported because the break happens at the first null.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.layoutTipserTitle;
      RelativeLayout layoutTipserTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipserTitle == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.raceDetailPanel;
      TipserDetailPanel raceDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (raceDetailPanel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound right after the null check, so the nested binding is never handed a null root.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.toolbarMenuPanel;
      ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuPanel == null) {
        break missingId;
      }

      id = R.id.txtSmart;
      CusTranslateTextView txtSmart = ViewBindings.findChildViewById(rootView, id);
      if (txtSmart == null) {
        break missingId;
      }

      // All seven lookups succeeded here; rootView must be a ConstraintLayout for the cast to
      // hold.
      return new ActivityIslandTipserBinding((ConstraintLayout) rootView, fragment,
          layoutTipserTitle, loadingLayer, raceDetailPanel, binding_toolbar, toolbarMenuPanel,
          txtSmart);
    }
    // Builds the message from the full resource name of whichever id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
