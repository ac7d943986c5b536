/*
 * Binds the sortable first-column header layout: a relative root holding a sort image, a separator
 * view and a translated text view. inflate builds the tree and calls bind. bind looks up
 * imgSorting, speratorLine and txtVal in that order, and builds the holder only when all three are
 * found. A miss ends the lookups right away and throws with the resource name of that id, so later
 * views are not checked. The separator is typed as a plain View, so any widget with its id
 * satisfies the lookup.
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

public final class CellRaceTableProFirstHeaderSortingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSorting;

  @NonNull
  public final View speratorLine;

  @NonNull
  public final CusTranslateTextView txtVal;

  private CellRaceTableProFirstHeaderSortingBinding(@NonNull RelativeLayout rootView,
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
  public static CellRaceTableProFirstHeaderSortingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableProFirstHeaderSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is handled by the flag below, and a
    // null parent with attachToParent set to true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.cell_race_table_pro_first_header_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableProFirstHeaderSortingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are three lookups in sequence, each setting id before it runs. For example, if
    // imgSorting is found but speratorLine is not, the break leaves id at R.id.speratorLine, and
    // txtVal is never looked up.
    missingId: {
      id = R.id.imgSorting;
      ImageView imgSorting = ViewBindings.findChildViewById(rootView, id);
      if (imgSorting == null) {
        break missingId;
      }

      id = R.id.speratorLine;
      View speratorLine = ViewBindings.findChildViewById(rootView, id);
      if (speratorLine == null) {
        break missingId;
      }

      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CellRaceTableProFirstHeaderSortingBinding((RelativeLayout) rootView, imgSorting,
          speratorLine, txtVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
