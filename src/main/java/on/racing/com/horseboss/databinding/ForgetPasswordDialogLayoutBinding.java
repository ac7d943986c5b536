/*
 * View binding for the forget_password_dialog_layout layout. It holds the root RelativeLayout, the
 * close and submit images and the email field. inflate creates the view tree and always hands it
 * to bind. bind resolves the three children by ID and returns a binding only when all three exist;
 * otherwise it throws naming the first missing one.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class ForgetPasswordDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final EditText emailEditText;

  private ForgetPasswordDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnSubmit, @NonNull EditText emailEditText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.emailEditText = emailEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added manually if asked, so the root stays
    // the one bind receives. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.forget_password_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordDialogLayoutBinding bind(@NonNull View rootView) {
    // The labelled block serves as a single exit: every failed lookup breaks to the code after it,
    // and id tells that code which lookup failed.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // emailEditText is checked last, so when btnSubmit is missing too, the error names btnSubmit
      // and not the email field.
      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ForgetPasswordDialogLayoutBinding((RelativeLayout) rootView, btnClose, btnSubmit,
          emailEditText);
    }
    // NullPointerException is thrown rather than returning null, so callers can use the fields
    // without null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
