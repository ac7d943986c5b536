/*
 * Holds typed references to the views of the cell_race_table_header layout: an ImageView, a
 * LinearLayout and two CusTranslateTextViews under a RelativeLayout root. The inflate overloads
 * create the layout and pass the root to bind. bind looks up the four ids in field order and
 * returns a holder only if all are present. Here the layout field is a child found by id, not the
 * root itself.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellRaceTableHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSorting;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CusTranslateTextView txtVal;

  @NonNull
  public final CusTranslateTextView txtVal2;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private CellRaceTableHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSorting, @NonNull LinearLayout layout,
      @NonNull CusTranslateTextView txtVal, @NonNull CusTranslateTextView txtVal2) {
    this.rootView = rootView;
    this.imgSorting = imgSorting;
    this.layout = layout;
    this.txtVal = txtVal;
    this.txtVal2 = txtVal2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view the layout root instead of the parent; a true
    // attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.cell_race_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgSorting;
      ImageView imgSorting = ViewBindings.findChildViewById(rootView, id);
      if (imgSorting == null) {
        break missingId;
      }

      // Unlike the pro body cell, this LinearLayout is searched for below the root and must exist
      // as its own child view.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // The last check; if txtVal2 alone is absent, the error names txtVal2.
      id = R.id.txtVal2;
      CusTranslateTextView txtVal2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVal2 == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException instead of the
      // missing-view error.
      return new CellRaceTableHeaderBinding((RelativeLayout) rootView, imgSorting, layout, txtVal,
          txtVal2);
    }
    // Reached only by a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
