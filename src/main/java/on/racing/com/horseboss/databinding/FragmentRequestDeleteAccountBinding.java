/*
 * Binds the delete-account request layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_request_delete_account and passes its root to bind. bind finds the confirm
 * image and three CusTranslateTextView children, then hands them to the private constructor. Code
 * that holds an instance can use non-null references without calling findViewById again. A layout
 * that lacks any of the four ids fails inside bind, not at some later use.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

/**
 * The constructor is private, so instances come only from bind, and every public field has already
 * passed that method's null check.
 */
public final class FragmentRequestDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final CusTranslateTextView tvBtn;

  @NonNull
  public final CusTranslateTextView tvMsg;

  @NonNull
  public final CusTranslateTextView tvTitle;

  private FragmentRequestDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnConfirm, @NonNull CusTranslateTextView tvBtn,
      @NonNull CusTranslateTextView tvMsg, @NonNull CusTranslateTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvBtn = tvBtn;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build LayoutParams for the
    // root, so the root's layout_ attributes have no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even with a real parent. The parent still supplies
    // LayoutParams, and inflate returns the root itself rather than the parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.fragment_request_delete_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The four lookups run in field order, so the reported id is the earliest one missing. If
    // tvBtn and tvTitle are both absent, only tvBtn is named.
    missingId: {
      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      CusTranslateTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CusTranslateTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CusTranslateTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; any other type throws
      // ClassCastException at this cast.
      return new FragmentRequestDeleteAccountBinding((ConstraintLayout) rootView, btnConfirm,
          tvBtn, tvMsg, tvTitle);
    }
    // getResourceName returns the full package:type/entry text, so the message names the missing
    // view instead of showing its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
