/*
 * Gives typed access to the views of the uipanel_tips_selection layout: a post button, a
 * ForecastAndTrioTabWidgetPanel, a FrameLayout and a bar view. inflate builds the tree and passes
 * its root to bind. bind finds four children by ID in order and throws on the first one it cannot
 * find. The root RelativeLayout is kept twice, as the private rootView and as the public
 * menuSelectionContainer, so both refer to one object.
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
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.ui.tablepanel.ForecastAndTrioTabWidgetPanel;

public final class UipanelTipsSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusTranslateImageView btnPostTips;

  @NonNull
  public final ForecastAndTrioTabWidgetPanel forecastAndTrioPanel;

  @NonNull
  public final FrameLayout fragmentForecastAndTrio;

  @NonNull
  public final RelativeLayout menuSelectionContainer;

  @NonNull
  public final View viewbar;

  /**
   * bind passes the same root object as both rootView and menuSelectionContainer.
   */
  private UipanelTipsSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CusTranslateImageView btnPostTips,
      @NonNull ForecastAndTrioTabWidgetPanel forecastAndTrioPanel,
      @NonNull FrameLayout fragmentForecastAndTrio,
      @NonNull RelativeLayout menuSelectionContainer, @NonNull View viewbar) {
    this.rootView = rootView;
    this.btnPostTips = btnPostTips;
    this.forecastAndTrioPanel = forecastAndTrioPanel;
    this.fragmentForecastAndTrio = fragmentForecastAndTrio;
    this.menuSelectionContainer = menuSelectionContainer;
    this.viewbar = viewbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelTipsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelTipsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off, so bind gets the layout root; when attaching,
    // LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.uipanel_tips_selection, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelTipsSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that was not found.
    missingId: {
      id = R.id.btnPostTips;
      CusTranslateImageView btnPostTips = ViewBindings.findChildViewById(rootView, id);
      if (btnPostTips == null) {
        break missingId;
      }

      id = R.id.forecastAndTrioPanel;
      ForecastAndTrioTabWidgetPanel forecastAndTrioPanel = ViewBindings.findChildViewById(rootView, id);
      if (forecastAndTrioPanel == null) {
        break missingId;
      }

      id = R.id.fragmentForecastAndTrio;
      FrameLayout fragmentForecastAndTrio = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForecastAndTrio == null) {
        break missingId;
      }

      // The root itself serves as this container, so there is no lookup or null check. A root that
      // is not a RelativeLayout throws a ClassCastException here, before viewbar is checked.
      RelativeLayout menuSelectionContainer = (RelativeLayout) rootView;

      id = R.id.viewbar;
      // Typed as plain View, so any view type carrying this ID is accepted.
      View viewbar = ViewBindings.findChildViewById(rootView, id);
      if (viewbar == null) {
        break missingId;
      }

      return new UipanelTipsSelectionBinding((RelativeLayout) rootView, btnPostTips,
          forecastAndTrioPanel, fragmentForecastAndTrio, menuSelectionContainer, viewbar);
    }
    // Example: if only viewbar is missing, id was set to R.id.viewbar just before the failed
    // lookup, so the exception names viewbar even though the three earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
