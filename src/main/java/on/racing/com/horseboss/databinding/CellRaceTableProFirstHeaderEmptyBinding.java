/*
 * Binds the empty header-cell layout: a relative root and a translated text view. bind does not
 * look up layout by id; it casts the root to it, so getRoot and the layout field return the same
 * object. txtVal is the only view found by id, and its absence makes bind throw.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellRaceTableProFirstHeaderEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CusTranslateTextView txtVal;

  private CellRaceTableProFirstHeaderEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull CusTranslateTextView txtVal) {
    this.rootView = rootView;
    this.layout = layout;
    this.txtVal = txtVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableProFirstHeaderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableProFirstHeaderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params here. Attaching happens below and requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_race_table_pro_first_header_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableProFirstHeaderEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the root is not a
      // RelativeLayout. The same reference is later stored both as rootView and as layout.
      RelativeLayout layout = (RelativeLayout) rootView;

      // This is the only lookup that can break out of the block, so any missing-view exception
      // from this method names txtVal.
      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      return new CellRaceTableProFirstHeaderEmptyBinding((RelativeLayout) rootView, layout, txtVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
