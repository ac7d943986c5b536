/*
 * Holds typed references to the two CusTranslateTextView children, txtCheckpointA and
 * txtCheckpointB, of the cell_race_table_first_header_double layout. The inflate overloads create
 * the layout and pass its root to bind. bind finds both children by id and builds an immutable
 * holder, or throws if either is absent.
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

public final class CellRaceTableFirstHeaderDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusTranslateTextView txtCheckpointA;

  @NonNull
  public final CusTranslateTextView txtCheckpointB;

  /**
   * Private, so instances come only from bind and both text views are non-null.
   */
  private CellRaceTableFirstHeaderDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull CusTranslateTextView txtCheckpointA,
      @NonNull CusTranslateTextView txtCheckpointB) {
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
  public static CellRaceTableFirstHeaderDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableFirstHeaderDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind wraps the right view; the
    // parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.cell_race_table_first_header_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableFirstHeaderDoubleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // txtCheckpointA is checked before txtCheckpointB, so if both are absent the error names
      // txtCheckpointA.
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

      // Requires the root given to bind to be a LinearLayout.
      return new CellRaceTableFirstHeaderDoubleBinding((LinearLayout) rootView, txtCheckpointA,
          txtCheckpointB);
    }
    // Reached only when a lookup returned null; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
