/*
 * Binds setting_delete_account_dialog: a RelativeLayout root that also serves as rootContainer, a
 * close image, and two FrameLayout containers. Both inflate overloads create the tree and pass it
 * to bind. bind finds the three children by id and throws NullPointerException naming the first
 * absent one. No view of the binding is optional, and the fields never change after construction.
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

public final class SettingDeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The same object as rootView, exposed under its own name; bind fills it by cast.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private SettingDeleteAccountDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull FrameLayout dialogContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogContainer = dialogContainer;
    this.fragmentContainer = fragmentContainer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent size the root while leaving attachment to
    // the addView below.
    View root = inflater.inflate(R.layout.setting_delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeleteAccountDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Taken from the root rather than from a lookup, so this step cannot take the missing-id
      // exit.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new SettingDeleteAccountDialogBinding((RelativeLayout) rootView, btnClose,
          dialogContainer, fragmentContainer, rootContainer);
    }
    // Example: if btn_close and dialogContainer are present but fragmentContainer is not, id holds
    // R.id.fragmentContainer. The message then reads "Missing required view with ID: " followed by
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
