/*
 * Collects the views of the disclaimer layout into one object, so callers reach each of its nine
 * children through a final field instead of repeated lookups. Both inflate overloads read
 * R.layout.activity_disclaimer and pass the new root to bind. bind finds every child by id in
 * field order and calls the private constructor only once all of them are present. The first
 * absent child ends the search and raises a NullPointerException carrying its resource name, so a
 * half-filled binding never exists. bind casts the root to RelativeLayout, and getRoot hands back
 * that same view.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

/**
 * Instances come only from bind, since the constructor is private; the fields hold references to
 * views that stay owned by the inflated tree.
 */
public final class ActivityDisclaimerBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private so it is read only through getRoot with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton agreeCheckBtn;

  @NonNull
  public final LinearLayout agreeContainer;

  @NonNull
  public final CusTranslateTextView agreeText;

  @NonNull
  public final LinearLayout botmContainer;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final CusTranslateImageView enterBtn;

  @NonNull
  public final WebView htmlDisclaimer;

  @NonNull
  public final ImageView imgDialogBg;

  @NonNull
  public final CusTranslateTextView title;

  private ActivityDisclaimerBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton agreeCheckBtn, @NonNull LinearLayout agreeContainer,
      @NonNull CusTranslateTextView agreeText, @NonNull LinearLayout botmContainer,
      @NonNull RelativeLayout dialogContainer, @NonNull CusTranslateImageView enterBtn,
      @NonNull WebView htmlDisclaimer, @NonNull ImageView imgDialogBg,
      @NonNull CusTranslateTextView title) {
    this.rootView = rootView;
    this.agreeCheckBtn = agreeCheckBtn;
    this.agreeContainer = agreeContainer;
    this.agreeText = agreeText;
    this.botmContainer = botmContainer;
    this.dialogContainer = dialogContainer;
    this.enterBtn = enterBtn;
    this.htmlDisclaimer = htmlDisclaimer;
    this.imgDialogBg = imgDialogBg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the return and leaves id on the view that was
    // not found. For example, if agreeCheckBtn is found but agreeContainer is not, id holds
    // R.id.agreeContainer and the later lookups never run.
    missingId: {
      id = R.id.agreeCheckBtn;
      RadioButton agreeCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBtn == null) {
        break missingId;
      }

      id = R.id.agreeContainer;
      LinearLayout agreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreeContainer == null) {
        break missingId;
      }

      id = R.id.agreeText;
      CusTranslateTextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.botmContainer;
      LinearLayout botmContainer = ViewBindings.findChildViewById(rootView, id);
      if (botmContainer == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.enterBtn;
      CusTranslateImageView enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.htmlDisclaimer;
      WebView htmlDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (htmlDisclaimer == null) {
        break missingId;
      }

      id = R.id.imgDialogBg;
      ImageView imgDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogBg == null) {
        break missingId;
      }

      id = R.id.title;
      CusTranslateTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityDisclaimerBinding((RelativeLayout) rootView, agreeCheckBtn,
          agreeContainer, agreeText, botmContainer, dialogContainer, enterBtn, htmlDisclaimer,
          imgDialogBg, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
