/*
 * Binds resend_email_dialog: a RelativeLayout root holding a close image, a resend
 * CusTranslateImageView, two CusTranslateTextView views and a LinearLayout container. inflate
 * creates the tree, adds it to the parent only on request, and then calls bind. bind resolves the
 * five children by id, in field order, and stops at the first one it cannot find. A returned
 * binding therefore always has all five views plus the root, each final and non-null.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ResendEmailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CusTranslateImageView btnResend;

  @NonNull
  public final CusTranslateTextView contentText;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final CusTranslateTextView emailAddress;

  private ResendEmailDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull CusTranslateImageView btnResend, @NonNull CusTranslateTextView contentText,
      @NonNull LinearLayout dialogContainer, @NonNull CusTranslateTextView emailAddress) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnResend = btnResend;
    this.contentText = contentText;
    this.dialogContainer = dialogContainer;
    this.emailAddress = emailAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResendEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResendEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; when attachToParent is true, a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.resend_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResendEmailDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being sought, which the
      // exception path after the block relies on.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      CusTranslateImageView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.contentText;
      CusTranslateTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      CusTranslateTextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException even when every child was found.
      return new ResendEmailDialogBinding((RelativeLayout) rootView, btnClose, btnResend,
          contentText, dialogContainer, emailAddress);
    }
    // Example: if contentText is absent, the lookup stops there and dialogContainer and
    // emailAddress are never searched; the message names contentText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
