/*
 * Binds a FrameLayout-rooted cell holding one text value. The inflate overloads create the view
 * detached, attach it to parent only when requested, and hand it to bind. bind resolves txtVal by
 * ID and either returns a binding holding the root and that view or throws NullPointerException
 * naming the missing resource.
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

public final class CellRaceTableFirstBodyHrnameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CusTranslateTextView txtVal;

  private CellRaceTableFirstBodyHrnameBinding(@NonNull FrameLayout rootView,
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
  public static CellRaceTableFirstBodyHrnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a parentless, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableFirstBodyHrnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_race_table_first_body_hrname, parent, false);
    // A null parent with this flag set makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableFirstBodyHrnameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout and throws ClassCastException
      // otherwise.
      return new CellRaceTableFirstBodyHrnameBinding((FrameLayout) rootView, txtVal);
    }
    // id still holds R.id.txtVal, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
