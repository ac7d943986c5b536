/*
 * Binds the activity_island_login layout, whose root is a FrameLayout, to eleven typed view
 * fields: username and password EditTexts, CusTranslateImageView and CusTranslateTextView
 * children, a LoginButton from the imported Facebook login widget package, a dialog container
 * FrameLayout and a RacingLoadingLayer. Unlike the menu bindings there are no nested bindings;
 * every field is the view found by its id. inflate creates the tree and delegates to bind, which
 * checks each id in turn and builds the object only if none is missing.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

public final class ActivityIslandLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, throwing ClassCastException for
   * any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CusTranslateImageView btnFbLogin;

  @NonNull
  public final CusTranslateTextView btnForgetPwd;

  @NonNull
  public final CusTranslateImageView btnLogin;

  @NonNull
  public final CusTranslateImageView btnRegister;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  /**
   * A separate field and id from btnFbLogin: this one is typed as the SDK's LoginButton, the other
   * as CusTranslateImageView.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final CusTranslateTextView textView;

  @NonNull
  public final CusTranslateTextView textView2;

  /**
   * Private so that every instance comes from bind with all eleven views already resolved.
   */
  private ActivityIslandLoginBinding(@NonNull FrameLayout rootView,
      @NonNull CusTranslateImageView btnFbLogin, @NonNull CusTranslateTextView btnForgetPwd,
      @NonNull CusTranslateImageView btnLogin, @NonNull CusTranslateImageView btnRegister,
      @NonNull FrameLayout dialogContainer, @NonNull EditText edtPassword,
      @NonNull EditText edtUsername, @NonNull LoginButton fbLoginButton,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull CusTranslateTextView textView,
      @NonNull CusTranslateTextView textView2) {
    this.rootView = rootView;
    this.btnFbLogin = btnFbLogin;
    this.btnForgetPwd = btnForgetPwd;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.dialogContainer = dialogContainer;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.fbLoginButton = fbLoginButton;
    this.loadingLayer = loadingLayer;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; addView below attaches, and
    // it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_island_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_fb_login;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException here instead of producing
      // null.
      CusTranslateImageView btnFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.btn_forget_pwd;
      CusTranslateTextView btnForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      CusTranslateImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      CusTranslateImageView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.fb_login_button;
      // The view with id fb_login_button must be a LoginButton or subclass for the implicit cast
      // on this assignment to pass.
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.textView;
      CusTranslateTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Last of the eleven checks; passing it means every field can be filled.
      id = R.id.textView2;
      CusTranslateTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only now, after all lookups, so a missing child is
      // reported before a wrong root type.
      return new ActivityIslandLoginBinding((FrameLayout) rootView, btnFbLogin, btnForgetPwd,
          btnLogin, btnRegister, dialogContainer, edtPassword, edtUsername, fbLoginButton,
          loadingLayer, textView, textView2);
    }
    // Example: if only edtUsername is missing, the six lookups before it succeed, the message
    // names edtUsername, and fb_login_button through textView2 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
