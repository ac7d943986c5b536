/*
 * Binds the delete-account confirmation layout to typed fields. inflate builds the tree from
 * R.layout.fragment_request_delete_account_confirm and calls bind on the result. bind finds one
 * ImageView and three CusTranslateTextView children under the root and passes them to the private
 * constructor. The fields and lookup order match the request screen's binding, but this binding
 * reads a different layout resource. The two can therefore change apart when either XML file is
 * edited.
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
 * Instances exist only through bind, so a caller that holds one can use all four view fields
 * without null checks.
 */
public final class FragmentRequestDeleteAccountConfirmBinding implements ViewBinding {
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

  private FragmentRequestDeleteAccountConfirmBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRequestDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root unattached and without parent-derived LayoutParams.
    // The fragment or container adding it must supply those later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the returned view is the inflated root and
    // not the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_request_delete_account_confirm, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDeleteAccountConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each found view is a local declared inside the labelled block, so no partly built binding
    // can escape when a later lookup breaks out.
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

      // The cast requires the confirmation layout's root to be a ConstraintLayout; otherwise it
      // throws ClassCastException.
      return new FragmentRequestDeleteAccountConfirmBinding((ConstraintLayout) rootView, btnConfirm,
          tvBtn, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view. Callers
    // catching a layout error must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
