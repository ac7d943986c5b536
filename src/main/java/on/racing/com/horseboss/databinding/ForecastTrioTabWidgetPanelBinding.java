/*
 * View binding for the forecast_trio_tab_widget_panel layout. It holds the root RelativeLayout,
 * the left and right button backgrounds and the description text. The inflate overloads build the
 * view tree and always pass it to bind. bind finds each child by ID and either returns a complete
 * binding or throws, so no field is ever left null.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class ForecastTrioTabWidgetPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftBtnBg;

  @NonNull
  public final ImageView rightBtnBg;

  @NonNull
  public final TextView txtTabWidgetDescription;

  private ForecastTrioTabWidgetPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftBtnBg, @NonNull ImageView rightBtnBg,
      @NonNull TextView txtTabWidgetDescription) {
    this.rootView = rootView;
    this.leftBtnBg = leftBtnBg;
    this.rightBtnBg = rightBtnBg;
    this.txtTabWidgetDescription = txtTabWidgetDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastTrioTabWidgetPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastTrioTabWidgetPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand keeps the returned root equal to the
    // layout's root, which is what bind expects. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.forecast_trio_tab_widget_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastTrioTabWidgetPanelBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order: leftBtnBg, then rightBtnBg, then txtTabWidgetDescription.
    // The first one that fails breaks out with id still set to it, so the error names exactly one
    // view, even when several are missing.
    int id;
    missingId: {
      id = R.id.leftBtnBg;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself.
      ImageView leftBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnBg == null) {
        break missingId;
      }

      id = R.id.rightBtnBg;
      ImageView rightBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnBg == null) {
        break missingId;
      }

      id = R.id.txtTabWidgetDescription;
      TextView txtTabWidgetDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtTabWidgetDescription == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind works only on this layout's root or on a view
      // of the same type that holds these IDs.
      return new ForecastTrioTabWidgetPanelBinding((RelativeLayout) rootView, leftBtnBg,
          rightBtnBg, txtTabWidgetDescription);
    }
    // The message carries the resource name of the missing ID rather than its number, for example
    // the name of txtTabWidgetDescription when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
