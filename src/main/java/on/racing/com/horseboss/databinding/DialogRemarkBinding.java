/*
 * Binds the dialog_remark layout: a cancel image, a container view, a background image, a WebView
 * and two guidelines that may be absent. The root is kept as a plain View, so bind accepts any
 * root type. bind requires four children and throws naming the first missing one, while the
 * guidelines are looked up without any check.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class DialogRemarkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final View dialogContainer;

  /**
   * Nullable, so code using guidelineLeft or guidelineRight must check for null before touching
   * them.
   */
  @Nullable
  public final Guideline guidelineLeft;

  @Nullable
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imgDialogBg;

  @NonNull
  public final WebView webViewRemark;

  private DialogRemarkBinding(@NonNull View rootView, @NonNull ImageView btnCancel,
      @NonNull View dialogContainer, @Nullable Guideline guidelineLeft,
      @Nullable Guideline guidelineRight, @NonNull ImageView imgDialogBg,
      @NonNull WebView webViewRemark) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogContainer = dialogContainer;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgDialogBg = imgDialogBg;
    this.webViewRemark = webViewRemark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remark, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // btnCancel and dialogContainer are checked before the guidelines, so the reported id
      // follows this order.
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      // Only the View type is needed here, so any view class with this id satisfies the lookup.
      View dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // The guidelines are optional and may be absent in some layout variants.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, R.id.guidelineLeft);

      // Neither guideline lookup assigns id, so a missing guideline never reaches the throw, and
      // id still holds R.id.dialogContainer until the next assignment.
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, R.id.guidelineRight);

      id = R.id.imgDialogBg;
      ImageView imgDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogBg == null) {
        break missingId;
      }

      id = R.id.webViewRemark;
      WebView webViewRemark = ViewBindings.findChildViewById(rootView, id);
      if (webViewRemark == null) {
        break missingId;
      }

      // No cast is applied, because rootView is stored as the generic View it was given.
      return new DialogRemarkBinding(rootView, btnCancel, dialogContainer, guidelineLeft,
          guidelineRight, imgDialogBg, webViewRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
