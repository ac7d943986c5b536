/*
 * Holds direct references to the eleven views of the dialog_coins_message layout so callers can
 * reach them without doing their own lookups. Either inflate overload inflates the layout and
 * passes the root to bind, and bind can also be called on a root view the caller already has. bind
 * checks each required child in a fixed order. It then either builds the instance through the
 * private constructor or throws, naming the first missing id.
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
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class DialogCoinsMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusTranslateImageView btnCancel;

  @NonNull
  public final CusTranslateImageView btnConfirm;

  @NonNull
  public final ImageView imgCoins;

  @NonNull
  public final ImageView imgDialogBg;

  @NonNull
  public final CusTranslateImageView imgGirl;

  @NonNull
  public final ImageView imgPayCoins;

  @NonNull
  public final CusTranslateTextView txtCoins;

  @NonNull
  public final CusTranslateTextView txtCoinsHint;

  @NonNull
  public final CusTranslateTextView txtMsg;

  @NonNull
  public final CusTranslateTextView txtPayCoins;

  @NonNull
  public final CusTranslateTextView txtPayCoinsHint;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private DialogCoinsMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CusTranslateImageView btnCancel, @NonNull CusTranslateImageView btnConfirm,
      @NonNull ImageView imgCoins, @NonNull ImageView imgDialogBg,
      @NonNull CusTranslateImageView imgGirl, @NonNull ImageView imgPayCoins,
      @NonNull CusTranslateTextView txtCoins, @NonNull CusTranslateTextView txtCoinsHint,
      @NonNull CusTranslateTextView txtMsg, @NonNull CusTranslateTextView txtPayCoins,
      @NonNull CusTranslateTextView txtPayCoinsHint) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgCoins = imgCoins;
    this.imgDialogBg = imgDialogBg;
    this.imgGirl = imgGirl;
    this.imgPayCoins = imgPayCoins;
    this.txtCoins = txtCoins;
    this.txtCoinsHint = txtCoinsHint;
    this.txtMsg = txtMsg;
    this.txtPayCoins = txtPayCoins;
    this.txtPayCoinsHint = txtPayCoinsHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without container
    // LayoutParams, so the caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create LayoutParams that fit it; attachment is
    // always left to the addView below.
    View root = inflater.inflate(R.layout.dialog_coins_message, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinsMessageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still set to the missing view's id.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById returns null when no view under rootView has this id. Because lookups
      // run in this order, if both imgGirl and txtMsg were absent, only imgGirl would be reported.
      CusTranslateImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      CusTranslateImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgCoins;
      ImageView imgCoins = ViewBindings.findChildViewById(rootView, id);
      if (imgCoins == null) {
        break missingId;
      }

      id = R.id.imgDialogBg;
      ImageView imgDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogBg == null) {
        break missingId;
      }

      id = R.id.imgGirl;
      CusTranslateImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      id = R.id.imgPayCoins;
      ImageView imgPayCoins = ViewBindings.findChildViewById(rootView, id);
      if (imgPayCoins == null) {
        break missingId;
      }

      id = R.id.txtCoins;
      CusTranslateTextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtCoinsHint;
      CusTranslateTextView txtCoinsHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinsHint == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      CusTranslateTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtPayCoins;
      CusTranslateTextView txtPayCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtPayCoins == null) {
        break missingId;
      }

      id = R.id.txtPayCoinsHint;
      CusTranslateTextView txtPayCoinsHint = ViewBindings.findChildViewById(rootView, id);
      if (txtPayCoinsHint == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast needs rootView to be a
      // RelativeLayout, or a ClassCastException is thrown here.
      return new DialogCoinsMessageBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          imgCoins, imgDialogBg, imgGirl, imgPayCoins, txtCoins, txtCoinsHint, txtMsg, txtPayCoins,
          txtPayCoinsHint);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view by its layout id rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
