/*
 * Keeps typed references to the views of the cell_race_table_first_body_stab_match layout, which
 * declares the same six child ids and types as the jock_hrname cell. The inflate overloads create
 * the layout and hand its root to bind. bind looks up each required child and either returns a
 * filled holder or throws. All fields are final and are assigned only by the private constructor,
 * so no holder has a missing view.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellRaceTableFirstBodyStabMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CusTranslateTextView txtVal;

  @NonNull
  public final TextView wincnt1;

  @NonNull
  public final TextView wincnt2;

  @NonNull
  public final TextView wincnt3;

  @NonNull
  public final TextView wincntl;

  /**
   * Reachable only from bind, after every view has been found.
   */
  private CellRaceTableFirstBodyStabMatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull CusTranslateTextView txtVal,
      @NonNull TextView wincnt1, @NonNull TextView wincnt2, @NonNull TextView wincnt3,
      @NonNull TextView wincntl) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.txtVal = txtVal;
    this.wincnt1 = wincnt1;
    this.wincnt2 = wincnt2;
    this.wincnt3 = wincnt3;
    this.wincntl = wincntl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableFirstBodyStabMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableFirstBodyStabMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes the inflater return the new root instead of the parent, and bind must
    // receive that root. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.cell_race_table_first_body_stab_match, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableFirstBodyStabMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_ == null) {
        break missingId;
      }

      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // The ids are checked in field order, and the first absent one stops the search. For
      // example, a layout lacking wincnt1 reports wincnt1 even if later ids are also absent.
      id = R.id.wincnt1;
      TextView wincnt1 = ViewBindings.findChildViewById(rootView, id);
      if (wincnt1 == null) {
        break missingId;
      }

      id = R.id.wincnt2;
      TextView wincnt2 = ViewBindings.findChildViewById(rootView, id);
      if (wincnt2 == null) {
        break missingId;
      }

      id = R.id.wincnt3;
      TextView wincnt3 = ViewBindings.findChildViewById(rootView, id);
      if (wincnt3 == null) {
        break missingId;
      }

      id = R.id.wincntl;
      TextView wincntl = ViewBindings.findChildViewById(rootView, id);
      if (wincntl == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root given to bind is not a LinearLayout.
      return new CellRaceTableFirstBodyStabMatchBinding((LinearLayout) rootView, linearLayout_,
          txtVal, wincnt1, wincnt2, wincnt3, wincntl);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
