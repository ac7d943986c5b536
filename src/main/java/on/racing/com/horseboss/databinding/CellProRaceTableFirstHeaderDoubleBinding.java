/*
 * Binds a LinearLayout-rooted header cell with two checkpoint text views, A and B. inflate builds
 * the view, adds it to parent only when asked, and delegates to bind. bind looks up txtCheckpointA
 * and then txtCheckpointB, so if both are missing the error names A. getRoot returns the
 * LinearLayout so the caller can place the cell.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellProRaceTableFirstHeaderDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusTranslateTextView txtCheckpointA;

  @NonNull
  public final CusTranslateTextView txtCheckpointB;

  private CellProRaceTableFirstHeaderDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull CusTranslateTextView txtCheckpointA, @NonNull CusTranslateTextView txtCheckpointB) {
    this.rootView = rootView;
    this.txtCheckpointA = txtCheckpointA;
    this.txtCheckpointB = txtCheckpointB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProRaceTableFirstHeaderDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProRaceTableFirstHeaderDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so attaching depends only on the caller's
    // flag below.
    View root = inflater.inflate(R.layout.cell_pro_race_table_first_header_double, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProRaceTableFirstHeaderDoubleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the shared error path below reports the lookup that
    // failed.
    missingId: {
      id = R.id.txtCheckpointA;
      CusTranslateTextView txtCheckpointA = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckpointA == null) {
        break missingId;
      }

      id = R.id.txtCheckpointB;
      CusTranslateTextView txtCheckpointB = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckpointB == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new CellProRaceTableFirstHeaderDoubleBinding((LinearLayout) rootView, txtCheckpointA,
          txtCheckpointB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
