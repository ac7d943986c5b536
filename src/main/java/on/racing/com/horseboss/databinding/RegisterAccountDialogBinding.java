/*
 * Binds register_account_dialog: a RelativeLayout root holding a close image, a confirm
 * CusTranslateImageView, an ImageView named checkBox, three EditText fields, a LinearLayout
 * container and a title text view. Both inflate overloads build the tree from the layout resource
 * and hand it to bind. bind checks eight children by id and reuses the root as innerContainer. The
 * resulting binding fixes all ten references for its lifetime; it adds no listeners and keeps no
 * other state.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class RegisterAccountDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CusTranslateImageView btnConfirm;

  /**
   * An ImageView, not a compound button, so this view carries no checked state of its own.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final EditText emailEditText;

  /**
   * The same view as rootView, kept under a second name; bind assigns it by casting the root.
   */
  @NonNull
  public final RelativeLayout innerContainer;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final LinearLayout registerDialogContainer;

  @NonNull
  public final CusTranslateTextView registerTitle;

  private RegisterAccountDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull CusTranslateImageView btnConfirm,
      @NonNull ImageView checkBox, @NonNull EditText confirmPasswordEditText,
      @NonNull EditText emailEditText, @NonNull RelativeLayout innerContainer,
      @NonNull EditText passwordEditText, @NonNull LinearLayout registerDialogContainer,
      @NonNull CusTranslateTextView registerTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.checkBox = checkBox;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.emailEditText = emailEditText;
    this.innerContainer = innerContainer;
    this.passwordEditText = passwordEditText;
    this.registerDialogContainer = registerDialogContainer;
    this.registerTitle = registerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the tree is added to parent at most once, by
    // the addView below.
    View root = inflater.inflate(R.layout.register_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterAccountDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The eight lookups follow field order. If several views are absent, only the first one in
      // this sequence appears in the exception.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CusTranslateImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.confirm_password_editText;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.email_editText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // innerContainer is the root itself, not a descendant, so it is set by cast and can never
      // cause the missing-id exit. A root that is not a RelativeLayout throws ClassCastException
      // here instead, before password_editText is checked.
      RelativeLayout innerContainer = (RelativeLayout) rootView;

      id = R.id.password_editText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.registerDialogContainer;
      LinearLayout registerDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerDialogContainer == null) {
        break missingId;
      }

      id = R.id.registerTitle;
      CusTranslateTextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      return new RegisterAccountDialogBinding((RelativeLayout) rootView, btnClose, btnConfirm,
          checkBox, confirmPasswordEditText, emailEditText, innerContainer, passwordEditText,
          registerDialogContainer, registerTitle);
    }
    // Example: if the five views before password_editText exist and it does not, id holds
    // R.id.password_editText. getResourceName then turns it into the package:id/entry text used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
