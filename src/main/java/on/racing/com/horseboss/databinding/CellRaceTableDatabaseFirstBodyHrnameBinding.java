/*
 * Binds a RelativeLayout-rooted cell holding an image and a text value. The inflate overloads
 * create the layout detached, attach it only when the flag is set, and pass it to bind. bind
 * resolves imgVal and then txtVal by ID and throws NullPointerException naming the first absent
 * one. Otherwise it returns a binding that just keeps the three references.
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

public final class CellRaceTableDatabaseFirstBodyHrnameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVal;

  @NonNull
  public final CusTranslateTextView txtVal;

  private CellRaceTableDatabaseFirstBodyHrnameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgVal, @NonNull CusTranslateTextView txtVal) {
    this.rootView = rootView;
    this.imgVal = imgVal;
    this.txtVal = txtVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableDatabaseFirstBodyHrnameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, leaving the cell unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableDatabaseFirstBodyHrnameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_race_table_database_first_body_hrname, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableDatabaseFirstBodyHrnameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgVal;
      ImageView imgVal = ViewBindings.findChildViewById(rootView, id);
      if (imgVal == null) {
        break missingId;
      }

      // Reached only when imgVal was found, so a failure here names txtVal.
      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new CellRaceTableDatabaseFirstBodyHrnameBinding((RelativeLayout) rootView, imgVal,
          txtVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
