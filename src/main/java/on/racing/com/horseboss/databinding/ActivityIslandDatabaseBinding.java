/*
 * Gives typed references to the views of the activity_island_database layout, whose root must be a
 * RelativeLayout. inflate inflates the layout and passes its root to bind. bind checks ten ids in
 * field order and throws a NullPointerException naming the first that is absent, while
 * loBackground is looked up with no check at all. That makes loBackground the only field that can
 * hold null; all others are non-null in any built instance. Custom panels such as raceDetailPanel
 * and toolbarMenuPanel are held directly as views, with no nested binding classes.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import on.racing.com.horseboss.ui.tablepanel.DatabaseRaceDetailPanel;

public final class ActivityIslandDatabaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOff;

  @NonNull
  public final ImageView btnOn;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView imgNoRace;

  @NonNull
  public final RelativeLayout layoutSmart;

  @Nullable
  public final FrameLayout loBackground;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final ConstraintLayout noRaceContainer;

  @NonNull
  public final DatabaseRaceDetailPanel raceDetailPanel;

  @NonNull
  public final ToolbarMenuPanel toolbarMenuPanel;

  @NonNull
  public final CusTranslateTextView txtSmart;

  private ActivityIslandDatabaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnOff,
      @NonNull ImageView btnOn, @NonNull FrameLayout fragment, @NonNull ImageView imgNoRace,
      @NonNull RelativeLayout layoutSmart, @Nullable FrameLayout loBackground,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull ConstraintLayout noRaceContainer,
      @NonNull DatabaseRaceDetailPanel raceDetailPanel, @NonNull ToolbarMenuPanel toolbarMenuPanel,
      @NonNull CusTranslateTextView txtSmart) {
    this.rootView = rootView;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.fragment = fragment;
    this.imgNoRace = imgNoRace;
    this.layoutSmart = layoutSmart;
    this.loBackground = loBackground;
    this.loadingLayer = loadingLayer;
    this.noRaceContainer = noRaceContainer;
    this.raceDetailPanel = raceDetailPanel;
    this.toolbarMenuPanel = toolbarMenuPanel;
    this.txtSmart = txtSmart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root rather than the parent;
    // the root is attached by hand, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_island_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandDatabaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first so a break reports the right name; e.g. with btnOn and txtSmart
      // both absent, the break at btnOn comes first and the message names btnOn.
      id = R.id.btnOff;
      ImageView btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btnOn;
      ImageView btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.imgNoRace;
      ImageView imgNoRace = ViewBindings.findChildViewById(rootView, id);
      if (imgNoRace == null) {
        break missingId;
      }

      id = R.id.layoutSmart;
      RelativeLayout layoutSmart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmart == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      FrameLayout loBackground = ViewBindings.findChildViewById(rootView, R.id.loBackground);

      // The loBackground lookup above neither sets id nor breaks, so if loadingLayer is the first
      // absent view, the message names loadingLayer, not loBackground.
      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.noRaceContainer;
      ConstraintLayout noRaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (noRaceContainer == null) {
        break missingId;
      }

      id = R.id.raceDetailPanel;
      // Found directly as its custom class; a view with this id of any other class throws
      // ClassCastException on assignment instead of breaking out.
      DatabaseRaceDetailPanel raceDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (raceDetailPanel == null) {
        break missingId;
      }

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

      // loBackground is passed through as found, possibly null; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityIslandDatabaseBinding((RelativeLayout) rootView, btnOff, btnOn, fragment,
          imgNoRace, layoutSmart, loBackground, loadingLayer, noRaceContainer, raceDetailPanel,
          toolbarMenuPanel, txtSmart);
    }
    // Reached only via a break, so id names a required view; getResourceName gives its full name,
    // e.g. a message ending in id/txtSmart when only txtSmart is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
