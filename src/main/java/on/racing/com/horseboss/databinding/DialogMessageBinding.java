/*
 * Gives typed access to the four views of the dialog_message layout, held in final fields: an
 * ImageView, a LinearLayout and two views from customComponent. Construction goes through inflate
 * or bind. bind either returns a fully populated binding or throws for the first view it cannot
 * find.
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

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  /**
   * Declared as a LinearLayout, not an ImageView, so the view with id imgDialogBg in this layout
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout imgDialogBg;

  @NonNull
  public final CusTranslateImageView imgGirl;

  @NonNull
  public final CusTranslateTextView txtMsg;

  private DialogMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull LinearLayout imgDialogBg, @NonNull CusTranslateImageView imgGirl,
      @NonNull CusTranslateTextView txtMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgDialogBg = imgDialogBg;
    this.imgGirl = imgGirl;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the case where the caller attaches the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgDialogBg;
      // The generic result is cast to LinearLayout on assignment, so a view with this id of
      // another class throws ClassCastException rather than breaking to the missing-view message.
      LinearLayout imgDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogBg == null) {
        break missingId;
      }

      id = R.id.imgGirl;
      CusTranslateImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      CusTranslateTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // All four lookups succeeded; only now is the root cast and the binding built.
      return new DialogMessageBinding((RelativeLayout) rootView, btnCancel, imgDialogBg, imgGirl,
          txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
