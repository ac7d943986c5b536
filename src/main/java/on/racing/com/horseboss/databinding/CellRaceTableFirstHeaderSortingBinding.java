/*
 * Holds typed references to the views of the cell_race_table_first_header_sorting layout: an
 * ImageView, a plain View and a CusTranslateTextView under a RelativeLayout root. The inflate
 * overloads create the layout and hand its root to bind. bind checks the three ids in field order
 * and builds the holder only if all are present, otherwise it throws naming the first absent one.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellRaceTableFirstHeaderSortingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSorting;

  @NonNull
  public final View speratorLine;

  @NonNull
  public final CusTranslateTextView txtVal;

  /**
   * Private, so every holder comes from bind with all three views found.
   */
  private CellRaceTableFirstHeaderSortingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSorting, @NonNull View speratorLine,
      @NonNull CusTranslateTextView txtVal) {
    this.rootView = rootView;
    this.imgSorting = imgSorting;
    this.speratorLine = speratorLine;
    this.txtVal = txtVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableFirstHeaderSortingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableFirstHeaderSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined here so the inflater returns the layout root that bind expects;
    // attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.cell_race_table_first_header_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableFirstHeaderSortingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // imgSorting is checked first, so its absence is reported even when speratorLine or txtVal
      // is also missing.
      id = R.id.imgSorting;
      ImageView imgSorting = ViewBindings.findChildViewById(rootView, id);
      if (imgSorting == null) {
        break missingId;
      }

      id = R.id.speratorLine;
      // Typed only as View, so any view class with this id is accepted.
      View speratorLine = ViewBindings.findChildViewById(rootView, id);
      if (speratorLine == null) {
        break missingId;
      }

      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws before the holder is built.
      return new CellRaceTableFirstHeaderSortingBinding((RelativeLayout) rootView, imgSorting,
          speratorLine, txtVal);
    }
    // id holds the id whose lookup failed, converted here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
