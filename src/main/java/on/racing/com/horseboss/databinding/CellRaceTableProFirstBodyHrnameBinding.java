/*
 * Binds the horse-name body-cell layout, which has a frame root and one translated text view.
 * Either inflate overload builds the tree and hands the root to bind. bind looks up txtVal by id
 * and keeps it next to the root, so callers read views from fields instead of calling findViewById
 * again. A layout without txtVal makes bind throw a NullPointerException that names the missing
 * id.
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

public final class CellRaceTableProFirstBodyHrnameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CusTranslateTextView txtVal;

  private CellRaceTableProFirstBodyHrnameBinding(@NonNull FrameLayout rootView,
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
  public static CellRaceTableProFirstBodyHrnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableProFirstBodyHrnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params here, because attachment happens separately
    // when attachToParent is true. That step needs a non-null parent, otherwise addView fails with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.cell_race_table_pro_first_body_hrname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableProFirstBodyHrnameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and reaches the throw below with id set to the
    // view that was not found.
    missingId: {
      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, the cast throws ClassCastException rather than the
      // missing-view error.
      return new CellRaceTableProFirstBodyHrnameBinding((FrameLayout) rootView, txtVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
