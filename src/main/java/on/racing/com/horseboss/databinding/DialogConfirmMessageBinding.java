/*
 * Binds the six views of the dialog_confirm_message layout, including btnCancel and btnConfirm, to
 * final fields so callers use them directly. inflate produces the layout's root and hands it to
 * bind. bind finds each child by id and returns a binding only when all six exist; otherwise it
 * throws with the name of the first missing id.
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
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class DialogConfirmMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusTranslateImageView btnCancel;

  @NonNull
  public final CusTranslateImageView btnConfirm;

  @NonNull
  public final ImageView imgDialogBg;

  @NonNull
  public final CusTranslateImageView imgGirl;

  @NonNull
  public final CusTranslateTextView txtGirlMsg;

  @NonNull
  public final CusTranslateTextView txtMsg;

  /**
   * Takes views already checked by bind; no lookup or validation happens here.
   */
  private DialogConfirmMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CusTranslateImageView btnCancel, @NonNull CusTranslateImageView btnConfirm,
      @NonNull ImageView imgDialogBg, @NonNull CusTranslateImageView imgGirl,
      @NonNull CusTranslateTextView txtGirlMsg, @NonNull CusTranslateTextView txtMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgDialogBg = imgDialogBg;
    this.imgGirl = imgGirl;
    this.txtGirlMsg = txtGirlMsg;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout parameters are then decided
    // when the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so inflate always returns the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_confirm_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmMessageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Each lookup sets id first, so when it returns null the break leaves the right id for the
      // error message. For example, a layout lacking txtGirlMsg fails at that step after four
      // successful lookups.
      CusTranslateImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      CusTranslateImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgDialogBg;
      ImageView imgDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogBg == null) {
        break missingId;
      }

      id = R.id.imgGirl;
      CusTranslateImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      id = R.id.txtGirlMsg;
      CusTranslateTextView txtGirlMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtGirlMsg == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      CusTranslateTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind fails with a ClassCastException if it is given
      // a root of another type, even when all six children exist.
      return new DialogConfirmMessageBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          imgDialogBg, imgGirl, txtGirlMsg, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
