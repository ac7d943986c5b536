/*
 * Binds a FrameLayout-rooted cell whose only child of interest is a text value. inflate builds the
 * view detached, adds it to parent if asked, and forwards it to bind, which finds txtVal by ID and
 * throws if it is absent. The binding keeps the root for getRoot and the text view for callers to
 * fill.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellRaceTableDimmableBoldTextFirstBodyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CusTranslateTextView txtVal;

  private CellRaceTableDimmableBoldTextFirstBodyBinding(@NonNull FrameLayout rootView,
      @NonNull CusTranslateTextView txtVal) {
    this.rootView = rootView;
    this.txtVal = txtVal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableDimmableBoldTextFirstBodyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableDimmableBoldTextFirstBodyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attachment depends only on the flag checked next; parent, if given,
    // supplies layout params.
    View root = inflater.inflate(R.layout.cell_race_table_dimmable_bold_text_first_body, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableDimmableBoldTextFirstBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // Reached only when txtVal exists; the cast requires a FrameLayout root.
      return new CellRaceTableDimmableBoldTextFirstBodyBinding((FrameLayout) rootView, txtVal);
    }
    // Only the break above leads here, so id is R.id.txtVal at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
