/*
 * Binds the morning horse-name body-cell layout: a relative root with an enter image and a
 * translated text view. Both inflate overloads end in bind, which looks up imgEnter and then
 * txtVal by id. The two views are wrapped with the root in a holder whose fields cannot be
 * reassigned. A layout missing either view makes bind throw, so callers can read both fields
 * without null checks.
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

public final class CellRaceTableProFirstBodyMorningHrnameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEnter;

  @NonNull
  public final CusTranslateTextView txtVal;

  private CellRaceTableProFirstBodyMorningHrnameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEnter, @NonNull CusTranslateTextView txtVal) {
    this.rootView = rootView;
    this.imgEnter = imgEnter;
    this.txtVal = txtVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableProFirstBodyMorningHrnameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableProFirstBodyMorningHrnameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Adding the view to the parent is left
    // to the flag check, and that check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_race_table_pro_first_body_morning_hrname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableProFirstBodyMorningHrnameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that view's id. Because imgEnter is checked
    // first, it is the one reported when both views are missing.
    missingId: {
      id = R.id.imgEnter;
      ImageView imgEnter = ViewBindings.findChildViewById(rootView, id);
      if (imgEnter == null) {
        break missingId;
      }

      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's root has a different
      // type.
      return new CellRaceTableProFirstBodyMorningHrnameBinding((RelativeLayout) rootView, imgEnter,
          txtVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
