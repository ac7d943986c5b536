/*
 * Binds R.layout.uipanel_pro_double_odds_up_down, whose ConstraintLayout root holds two
 * SwitchImageView children and three CusTranslateTextView children, all of them required. inflate
 * builds the view and hands it to bind. bind looks up each child by id and either returns an
 * instance with all five fields set or throws an exception naming the first child it could not
 * find.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.tablepanel.SwitchImageView;

public final class UipanelProDoubleOddsUpDownBinding implements ViewBinding {
  /**
   * Unlike the odds-compare bindings, this root is a ConstraintLayout, so getRoot returns that
   * type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchImageView btnDown;

  @NonNull
  public final SwitchImageView btnUp;

  @NonNull
  public final CusTranslateTextView txtDown;

  @NonNull
  public final CusTranslateTextView txtTitle;

  @NonNull
  public final CusTranslateTextView txtUp;

  private UipanelProDoubleOddsUpDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchImageView btnDown, @NonNull SwitchImageView btnUp,
      @NonNull CusTranslateTextView txtDown, @NonNull CusTranslateTextView txtTitle,
      @NonNull CusTranslateTextView txtUp) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.btnUp = btnUp;
    this.txtDown = txtDown;
    this.txtTitle = txtTitle;
    this.txtUp = txtUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelProDoubleOddsUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelProDoubleOddsUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the new root, which is what
    // bind must search. Any attaching is done explicitly below, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.uipanel_pro_double_odds_up_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelProDoubleOddsUpDownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnDown, btnUp, txtDown, txtTitle, txtUp, and the block exits at
    // the first failure. If both txtDown and txtUp are missing, only txtDown is reported.
    missingId: {
      id = R.id.btnDown;
      SwitchImageView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnUp;
      SwitchImageView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.txtDown;
      CusTranslateTextView txtDown = ViewBindings.findChildViewById(rootView, id);
      if (txtDown == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CusTranslateTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUp;
      CusTranslateTextView txtUp = ViewBindings.findChildViewById(rootView, id);
      if (txtUp == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new UipanelProDoubleOddsUpDownBinding((ConstraintLayout) rootView, btnDown, btnUp,
          txtDown, txtTitle, txtUp);
    }
    // id still holds the failed lookup, so the message carries its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
