/*
 * Binds the calculator rate panel layout to typed fields: a confirm button, five rate buttons, two
 * reset controls and a background image inside a RelativeLayout root. inflate builds the tree and
 * passes the root to bind. bind looks up all nine views in a fixed order and creates the binding
 * only when each one is found, so every field on a returned instance is non-null. The first
 * missing view in that order is named in a NullPointerException.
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

public final class UipanelCalculatorSetRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * btnRate1 to btnRate5 are separate fields, not an array, so code that handles all five must
   * reference each one by name.
   */
  @NonNull
  public final ImageView btnRate1;

  @NonNull
  public final ImageView btnRate2;

  @NonNull
  public final ImageView btnRate3;

  @NonNull
  public final ImageView btnRate4;

  @NonNull
  public final ImageView btnRate5;

  /**
   * btnReset and btnResetAll are typed as plain View, so any view type in the layout binds without
   * a cast error. Only View methods are reachable without casting.
   */
  @NonNull
  public final View btnReset;

  @NonNull
  public final View btnResetAll;

  @NonNull
  public final ImageView imgBg;

  private UipanelCalculatorSetRateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnConfirm, @NonNull ImageView btnRate1, @NonNull ImageView btnRate2,
      @NonNull ImageView btnRate3, @NonNull ImageView btnRate4, @NonNull ImageView btnRate5,
      @NonNull View btnReset, @NonNull View btnResetAll, @NonNull ImageView imgBg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRate1 = btnRate1;
    this.btnRate2 = btnRate2;
    this.btnRate3 = btnRate3;
    this.btnRate4 = btnRate4;
    this.btnRate5 = btnRate5;
    this.btnReset = btnReset;
    this.btnResetAll = btnResetAll;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelCalculatorSetRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the panel gets no layout params from a container and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelCalculatorSetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the panel root is returned rather than parent. Attaching
    // happens only through addView below, which throws when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.uipanel_calculator_set_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelCalculatorSetRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from btnConfirm to imgBg. If btnRate3 and imgBg are both missing, the break
    // happens at btnRate3, and only that id reaches the error message.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById is generic, so a view with this id that is not an ImageView throws
      // ClassCastException on assignment, not the missing-view error.
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnRate1;
      ImageView btnRate1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate1 == null) {
        break missingId;
      }

      id = R.id.btnRate2;
      ImageView btnRate2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate2 == null) {
        break missingId;
      }

      id = R.id.btnRate3;
      ImageView btnRate3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate3 == null) {
        break missingId;
      }

      id = R.id.btnRate4;
      ImageView btnRate4 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate4 == null) {
        break missingId;
      }

      id = R.id.btnRate5;
      ImageView btnRate5 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate5 == null) {
        break missingId;
      }

      id = R.id.btnReset;
      View btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnResetAll;
      View btnResetAll = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAll == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UipanelCalculatorSetRateBinding((RelativeLayout) rootView, btnConfirm, btnRate1,
          btnRate2, btnRate3, btnRate4, btnRate5, btnReset, btnResetAll, imgBg);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
