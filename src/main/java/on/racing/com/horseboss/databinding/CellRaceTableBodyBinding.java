/*
 * Gives typed access to a LinearLayout-rooted table body cell with an image, a value text, a
 * FrameLayout value container and a LinearLayout container. Callers either inflate through the
 * overloads, which create the view detached and optionally add it to parent, or call bind on an
 * existing view. bind looks up the four children in a fixed order and stops at the first missing
 * one, throwing NullPointerException with its resource name. Only when all four are found is the
 * binding built.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellRaceTableBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout overseaRecentRaceContainer;

  @NonNull
  public final CusTranslateTextView txtVal;

  @NonNull
  public final FrameLayout valContainer;

  private CellRaceTableBodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
      @NonNull LinearLayout overseaRecentRaceContainer, @NonNull CusTranslateTextView txtVal,
      @NonNull FrameLayout valContainer) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.overseaRecentRaceContainer = overseaRecentRaceContainer;
    this.txtVal = txtVal;
    this.valContainer = valContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching so the flag below decides attachment; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.cell_race_table_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableBodyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: imgItem, overseaRecentRaceContainer, txtVal, valContainer. For
    // example, if txtVal and valContainer are both missing, id is R.id.txtVal when the block is
    // left, and the message names txtVal.
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.overseaRecentRaceContainer;
      // The found view is cast to LinearLayout on assignment, so a view of another type under this
      // ID throws ClassCastException rather than yielding null.
      LinearLayout overseaRecentRaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (overseaRecentRaceContainer == null) {
        break missingId;
      }

      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      id = R.id.valContainer;
      FrameLayout valContainer = ViewBindings.findChildViewById(rootView, id);
      if (valContainer == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top view to be a LinearLayout.
      return new CellRaceTableBodyBinding((LinearLayout) rootView, imgItem,
          overseaRecentRaceContainer, txtVal, valContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
