/*
 * Binds setting_edit_dialog: a RelativeLayout root holding two CusTranslateImageView buttons, a
 * close image, a RelativeLayout button container, a LinearLayout container, a text entry field and
 * a CusTranslateTextView. inflate builds the tree from the layout resource, adds it to a parent
 * only when asked, and passes it to bind. bind resolves all seven children by id in field order.
 * It returns a binding whose references are final and non-null, or throws NullPointerException
 * naming the first absent view.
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

public final class SettingEditDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusTranslateImageView btnChangePassword;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CusTranslateImageView btnConfirm;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView despite
   * sharing the RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout btnContainer;

  @NonNull
  public final LinearLayout dialogContainer;

  /**
   * A text entry view; the binding neither reads nor checks its contents.
   */
  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final CusTranslateTextView emailText;

  private SettingEditDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CusTranslateImageView btnChangePassword, @NonNull ImageView btnClose,
      @NonNull CusTranslateImageView btnConfirm, @NonNull RelativeLayout btnContainer,
      @NonNull LinearLayout dialogContainer, @NonNull EditText edtUsername,
      @NonNull CusTranslateTextView emailText) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnContainer = btnContainer;
    this.dialogContainer = dialogContainer;
    this.edtUsername = edtUsername;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.setting_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingEditDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups follow field order, so among several absent views the one earliest in this
      // list is reported.
      id = R.id.btn_change_password;
      CusTranslateImageView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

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

      // This lookup is for a child; unlike the root-cast fields in some other bindings, it can
      // fail and take the exit.
      id = R.id.btnContainer;
      RelativeLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.emailText;
      CusTranslateTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast still throws ClassCastException
      // if the root is not a RelativeLayout.
      return new SettingEditDialogBinding((RelativeLayout) rootView, btnChangePassword, btnClose,
          btnConfirm, btnContainer, dialogContainer, edtUsername, emailText);
    }
    // Example: if only emailText is absent, the six earlier lookups pass and id holds
    // R.id.emailText. The message then ends with that entry's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
