/*
 * Holds the content_title_date_item layout: a LinearLayout root with CusTranslateTextView children
 * for a date and a title. inflate builds the tree and hands it to bind, which finds date_text and
 * then title_text and throws on the first missing one.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class ContentTitleDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusTranslateTextView dateText;

  @NonNull
  public final CusTranslateTextView titleText;

  private ContentTitleDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull CusTranslateTextView dateText, @NonNull CusTranslateTextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTitleDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTitleDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout params apply to the inflated root, but attaching is decided
    // separately from attachToParent.
    View root = inflater.inflate(R.layout.content_title_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTitleDateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids use underscores while fields use camel case, so the error message shows the
      // resource name, such as date_text, not the field name.
      id = R.id.date_text;
      CusTranslateTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.title_text;
      CusTranslateTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast here means bind fails with ClassCastException if given a tree with a
      // different root type.
      return new ContentTitleDateItemBinding((LinearLayout) rootView, dateText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
