/*
 * Gives typed access to the panel_userinfo tree: its ConstraintLayout root, two image buttons and
 * a CusTranslateTextView. Both inflate overloads funnel into bind, which looks up each child by id
 * once and fails fast if any is absent. As a result every public field is non-null and final, and
 * the binding describes exactly one inflated tree. bind can also wrap a view that was inflated
 * elsewhere.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class PanelUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnMsg;

  @NonNull
  public final ImageButton btnSupport;

  /**
   * Refers to the same object as rootView, exposed under its own name; bind sets it by casting the
   * root.
   */
  @NonNull
  public final ConstraintLayout containerUserInfo;

  @NonNull
  public final CusTranslateTextView txtNickname;

  private PanelUserinfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnMsg,
      @NonNull ImageButton btnSupport, @NonNull ConstraintLayout containerUserInfo,
      @NonNull CusTranslateTextView txtNickname) {
    this.rootView = rootView;
    this.btnMsg = btnMsg;
    this.btnSupport = btnSupport;
    this.containerUserInfo = containerUserInfo;
    this.txtNickname = txtNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive layout params from that
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.panel_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelUserinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_msg;
      ImageButton btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_support;
      ImageButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no child lookup. This cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, and it runs before
      // txtNickname is checked.
      ConstraintLayout containerUserInfo = (ConstraintLayout) rootView;

      id = R.id.txtNickname;
      CusTranslateTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      return new PanelUserinfoBinding((ConstraintLayout) rootView, btnMsg, btnSupport,
          containerUserInfo, txtNickname);
    }
    // Example: if btn_msg is found but btn_support is not, id still holds R.id.btn_support. The
    // message then names that entry as a full resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
