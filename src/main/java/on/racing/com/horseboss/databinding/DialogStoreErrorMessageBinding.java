/*
 * Holds the four views of the dialog_store_error_message layout in final fields: a cancel image, a
 * background image and two text views. inflate builds the layout and hands its root to bind. bind
 * resolves each id in turn and throws naming the first one missing.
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
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class DialogStoreErrorMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView imgDialogBg;

  @NonNull
  public final CusTranslateTextView txtCoins;

  @NonNull
  public final CusTranslateTextView txtMsg;

  /**
   * Private; bind is the only caller and passes views it has already confirmed are non-null.
   */
  private DialogStoreErrorMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView imgDialogBg,
      @NonNull CusTranslateTextView txtCoins, @NonNull CusTranslateTextView txtMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgDialogBg = imgDialogBg;
    this.txtCoins = txtCoins;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make LayoutParams for that container while leaving
    // attachment to the addView call, so the returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.dialog_store_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreErrorMessageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups go btnCancel, imgDialogBg, txtCoins, txtMsg; if txtCoins and txtMsg are both
      // missing, the error names txtCoins.
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgDialogBg;
      ImageView imgDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogBg == null) {
        break missingId;
      }

      id = R.id.txtCoins;
      CusTranslateTextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      CusTranslateTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails on this cast after all four children were found.
      return new DialogStoreErrorMessageBinding((RelativeLayout) rootView, btnCancel, imgDialogBg,
          txtCoins, txtMsg);
    }
    // The resource name comes from rootView's Resources, so the message shows the id's full
    // package:type/entry name rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
