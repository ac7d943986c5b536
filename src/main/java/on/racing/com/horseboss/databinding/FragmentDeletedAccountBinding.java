/*
 * View binding for the fragment_deleted_account layout. It holds the root ConstraintLayout and
 * five CusTranslateTextView fields for the title, the two messages, the email and the phone. The
 * inflate overloads build the view tree and pass it to bind. bind checks each child in turn and
 * builds the binding only after all five are found, so every public field is non-null once
 * construction succeeds.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class FragmentDeletedAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusTranslateTextView tvEmail;

  @NonNull
  public final CusTranslateTextView tvMsg;

  @NonNull
  public final CusTranslateTextView tvMsg2;

  @NonNull
  public final CusTranslateTextView tvPhone;

  @NonNull
  public final CusTranslateTextView tvTitle;

  private FragmentDeletedAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusTranslateTextView tvEmail, @NonNull CusTranslateTextView tvMsg,
      @NonNull CusTranslateTextView tvMsg2, @NonNull CusTranslateTextView tvPhone,
      @NonNull CusTranslateTextView tvTitle) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
    this.tvMsg = tvMsg;
    this.tvMsg2 = tvMsg2;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeletedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeletedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached afterwards only on request, so the root handed
    // to bind is always the layout's own root. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_deleted_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeletedAccountBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. If tvEmail and tvMsg are found but tvMsg2 is missing, the
    // break leaves id at tvMsg2, and tvPhone and tvTitle are never looked up.
    int id;
    missingId: {
      id = R.id.tvEmail;
      // findChildViewById returns null when no descendant of the root carries the ID. The break
      // then skips the constructor call.
      CusTranslateTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CusTranslateTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsg2;
      CusTranslateTextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      CusTranslateTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CusTranslateTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root. The constructor only stores references and
      // performs no further checks.
      return new FragmentDeletedAccountBinding((ConstraintLayout) rootView, tvEmail, tvMsg, tvMsg2,
          tvPhone, tvTitle);
    }
    // The resource name shown is the one for the ID left in id, which is the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
