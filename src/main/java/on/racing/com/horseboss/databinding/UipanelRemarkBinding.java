/*
 * Binds the uipanel_remark layout, whose root is a RelativeLayout holding four button images and a
 * background image. inflate inflates the layout and calls bind. bind requires all five views and
 * builds the binding only when each is found. The first missing view, checked in field order, is
 * named in a NullPointerException.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class UipanelRemarkBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout rather than View, so getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All five view fields are required, so none of them is ever null in a built binding.
   */
  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final ImageView btnHeart;

  @NonNull
  public final ImageView btnNormal;

  @NonNull
  public final ImageView btnTick;

  @NonNull
  public final ImageView imgBg;

  private UipanelRemarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCross,
      @NonNull ImageView btnHeart, @NonNull ImageView btnNormal, @NonNull ImageView btnTick,
      @NonNull ImageView imgBg) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.btnHeart = btnHeart;
    this.btnNormal = btnNormal;
    this.btnTick = btnTick;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachment, if asked for, happens below.
    View root = inflater.inflate(R.layout.uipanel_remark, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelRemarkBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from btnCross to imgBg, and id is updated before each one. If both btnHeart and
    // btnTick are missing, only btnHeart is reported.
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.btnHeart;
      ImageView btnHeart = ViewBindings.findChildViewById(rootView, id);
      if (btnHeart == null) {
        break missingId;
      }

      id = R.id.btnNormal;
      ImageView btnNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnNormal == null) {
        break missingId;
      }

      id = R.id.btnTick;
      ImageView btnTick = ViewBindings.findChildViewById(rootView, id);
      if (btnTick == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type makes it throw
      // a ClassCastException.
      return new UipanelRemarkBinding((RelativeLayout) rootView, btnCross, btnHeart, btnNormal,
          btnTick, imgBg);
    }
    // Resolves the id of the first missing view to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
