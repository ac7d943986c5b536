/*
 * Gives typed access to redeem_error_dialog_layout: a RelativeLayout root with a background image,
 * a close image, a FrameLayout container and two CusTranslateTextView message views. A binding is
 * built only through bind, reached either directly or from inflate after the tree is created. The
 * private constructor just stores what bind found. Every field is final and non-null once built,
 * so holders can use the views without further checks.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class RedeemErrorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final CusTranslateTextView message1;

  @NonNull
  public final CusTranslateTextView message2;

  private RedeemErrorDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView btnClose,
      @NonNull FrameLayout dialogContainer, @NonNull CusTranslateTextView message1,
      @NonNull CusTranslateTextView message2) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnClose = btnClose;
    this.dialogContainer = dialogContainer;
    this.message1 = message1;
    this.message2 = message2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sizes the root for that parent. Adding it is left to
    // the explicit addView step.
    View root = inflater.inflate(R.layout.redeem_error_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemErrorDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records its id before the lookup, so on a break, id names exactly the view that
      // failed.
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.message1;
      CusTranslateTextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      CusTranslateTextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new RedeemErrorDialogLayoutBinding((RelativeLayout) rootView, backgroundImage,
          btnClose, dialogContainer, message1, message2);
    }
    // Example: if every view up to message1 is found and message2 is not, id was last set to
    // R.id.message2. The exception text then ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
