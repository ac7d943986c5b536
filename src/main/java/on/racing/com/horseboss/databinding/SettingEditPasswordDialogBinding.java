/*
 * Binds the password-change dialog layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up the close and confirm buttons, the three password EditTexts and
 * the inner container. The binding is only constructed when all six views are found, so every
 * public field on a returned instance is non-null. If any lookup fails, bind throws instead. The
 * root must be a RelativeLayout, because bind casts it to one.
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

/**
 * The constructor is private, so instances come only from bind, after every lookup has succeeded.
 */
public final class SettingEditPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CusTranslateImageView btnConfirm;

  @NonNull
  public final EditText confirmNewPassword;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText oldPassword;

  private SettingEditPasswordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull CusTranslateImageView btnConfirm,
      @NonNull EditText confirmNewPassword, @NonNull LinearLayout dialogContainer,
      @NonNull EditText newPassword, @NonNull EditText oldPassword) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.confirmNewPassword = confirmNewPassword;
    this.dialogContainer = dialogContainer;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingEditPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingEditPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned View is the layout's own root
    // rather than the parent; the parent only supplies layout params. Attaching is done by hand
    // below, and passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.setting_edit_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingEditPasswordDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. Lookups run
    // in this order, so if both btn_close and btn_confirm are absent, only btn_close is reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // findChildViewById is generic, so if the view with this id exists but is not a
      // CusTranslateImageView, the assignment throws ClassCastException rather than the
      // missing-view error.
      CusTranslateImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_newPassword;
      EditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.newPassword;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.oldPassword;
      EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SettingEditPasswordDialogBinding((RelativeLayout) rootView, btnClose, btnConfirm,
          confirmNewPassword, dialogContainer, newPassword, oldPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
