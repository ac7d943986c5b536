/*
 * Gives typed access to the login_set_userinfro_dialog layout, a RelativeLayout root containing a
 * confirm image view, a LinearLayout container and an EditText for the user name. An instance
 * comes from inflate, which builds the tree and calls bind, or from bind on an existing tree. bind
 * requires all three children and throws otherwise, so every public field is non-null once
 * construction succeeds.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;

/**
 * Use {@link LoginSetUserinfroDialogBinding#inflate} or
 * {@link LoginSetUserinfroDialogBinding#bind(View)} to create an instance.
 */
@SuppressWarnings("all")
public final class LoginSetUserinfroDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusTranslateImageView btnConfirm;

  @NonNull
  public final LinearLayout dialogContainer;

  /**
   * Only the view reference is held; the typed text lives in the EditText itself, so reading it
   * through this field reflects the current input.
   */
  @NonNull
  public final EditText edtUsername;

  private LoginSetUserinfroDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CusTranslateImageView btnConfirm, @NonNull LinearLayout dialogContainer,
      @NonNull EditText edtUsername) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dialogContainer = dialogContainer;
    this.edtUsername = edtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LoginSetUserinfroDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginSetUserinfroDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_set_userinfro_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginSetUserinfroDialogBinding bind(View rootView) {
    // When the block is left early, id holds the resource id of the missing view.
    int id;
    missingId: {
      // The lookup uses R.id.btn_confirm while the field is btnConfirm; the id, not the field
      // name, is what has to match the layout.
      id = R.id.btn_confirm;
      CusTranslateImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new LoginSetUserinfroDialogBinding((RelativeLayout) rootView, btnConfirm,
          dialogContainer, edtUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
