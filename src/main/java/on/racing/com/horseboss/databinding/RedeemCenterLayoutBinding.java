/*
 * Binds the redeem_center_layout tree: a RelativeLayout root holding a close image, a confirm
 * CusTranslateImageView, a text entry field, two more CusTranslateImageView views and a
 * LinearLayout container. inflate creates the tree and may add it to a parent, then bind resolves
 * all six children by id in a fixed order. Either all six are found and a binding with final,
 * non-null fields is returned, or the first absent one is named in a NullPointerException.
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

public final class RedeemCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CusTranslateImageView btnRedeemConfirm;

  @NonNull
  public final LinearLayout dialogContainer;

  /**
   * A text entry view; the binding only holds it and reads or checks none of its text.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final CusTranslateImageView fbText;

  @NonNull
  public final CusTranslateImageView horseFbBtn;

  private RedeemCenterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull CusTranslateImageView btnRedeemConfirm, @NonNull LinearLayout dialogContainer,
      @NonNull EditText editCode, @NonNull CusTranslateImageView fbText,
      @NonNull CusTranslateImageView horseFbBtn) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRedeemConfirm = btnRedeemConfirm;
    this.dialogContainer = dialogContainer;
    this.editCode = editCode;
    this.fbText = fbText;
    this.horseFbBtn = horseFbBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.redeem_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemCenterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. When several views are absent, the
      // earliest in this sequence is the one reported.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_redeem_confirm;
      CusTranslateImageView btnRedeemConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemConfirm == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.fb_text;
      CusTranslateImageView fbText = ViewBindings.findChildViewById(rootView, id);
      if (fbText == null) {
        break missingId;
      }

      id = R.id.horse_fb_btn;
      CusTranslateImageView horseFbBtn = ViewBindings.findChildViewById(rootView, id);
      if (horseFbBtn == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type throws
      // ClassCastException even after all six children were found.
      return new RedeemCenterLayoutBinding((RelativeLayout) rootView, btnClose, btnRedeemConfirm,
          dialogContainer, editCode, fbText, horseFbBtn);
    }
    // Example: with editCode absent and the first three views present, id holds R.id.editCode
    // here, so the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
