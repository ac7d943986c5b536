/*
 * Binds the news_video_tab_widget_panel layout, a RelativeLayout whose children are a background
 * image plus a background image and a text view for each of a left and a right button. inflate
 * creates the view tree from the resource and passes it to bind. bind resolves the five children
 * in order, left before right, and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

/**
 * Use {@link NewsVideoTabWidgetPanelBinding#inflate} or
 * {@link NewsVideoTabWidgetPanelBinding#bind(View)} to create an instance.
 */
@SuppressWarnings("all")
public final class NewsVideoTabWidgetPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView leftBtnBg;

  @NonNull
  public final CusTranslateTextView leftBtnText;

  @NonNull
  public final ImageView rightBtnBg;

  @NonNull
  public final CusTranslateTextView rightBtnText;

  private NewsVideoTabWidgetPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBg, @NonNull ImageView leftBtnBg,
      @NonNull CusTranslateTextView leftBtnText, @NonNull ImageView rightBtnBg,
      @NonNull CusTranslateTextView rightBtnText) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.leftBtnBg = leftBtnBg;
    this.leftBtnText = leftBtnText;
    this.rightBtnBg = rightBtnBg;
    this.rightBtnText = rightBtnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NewsVideoTabWidgetPanelBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached tree whose root
    // receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  public static NewsVideoTabWidgetPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_video_tab_widget_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain these ids beneath it; a view containing none of them fails on imgBg, the
   * first lookup.
   */
  public static NewsVideoTabWidgetPanelBinding bind(View rootView) {
    // When the block is left early, id holds the resource id of the missing view.
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.leftBtnBg;
      ImageView leftBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnBg == null) {
        break missingId;
      }

      id = R.id.leftBtnText;
      CusTranslateTextView leftBtnText = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnText == null) {
        break missingId;
      }

      id = R.id.rightBtnBg;
      ImageView rightBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnBg == null) {
        break missingId;
      }

      id = R.id.rightBtnText;
      CusTranslateTextView rightBtnText = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnText == null) {
        break missingId;
      }

      return new NewsVideoTabWidgetPanelBinding((RelativeLayout) rootView, imgBg, leftBtnBg,
          leftBtnText, rightBtnBg, rightBtnText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view, for example rightBtnText when the first four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
