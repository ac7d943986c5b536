/*
 * Maps the video_list_layout layout to typed fields: text, images, a border view, a nested text
 * container and the root. inflate produces the tree and bind checks it. bind looks up six children
 * by ID in order, and the first absent one ends the search with an exception naming its ID. The
 * root RelativeLayout is held as both rootView and container.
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

public final class VideoListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CusTranslateTextView dateText;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final CusTranslateTextView titleText;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * container and rootView are the same object, both supplied by bind from the root it was given.
   */
  private VideoListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View bottomBorder,
      @NonNull RelativeLayout container, @NonNull CusTranslateTextView dateText,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout textContainer,
      @NonNull CusTranslateTextView titleText, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.container = container;
    this.dateText = dateText;
    this.shareBtn = shareBtn;
    this.textContainer = textContainer;
    this.titleText = titleText;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the layout root. When
    // attachToParent is set, the root is added to parent by hand.
    View root = inflater.inflate(R.layout.video_list_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the ID that could not be
    // found.
    missingId: {
      id = R.id.bottomBorder;
      // Declared as plain View, so whatever view type holds this ID is accepted.
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      // The root itself is used as container, with no lookup. id still holds R.id.bottomBorder at
      // this point, but no break can follow until id is reassigned below.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dateText;
      CusTranslateTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.textContainer;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      CusTranslateTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after all six
      // lookups have passed.
      return new VideoListLayoutBinding((RelativeLayout) rootView, bottomBorder, container, dateText,
          shareBtn, textContainer, titleText, videoThumbnail);
    }
    // Example: if shareBtn is absent, bottomBorder and dateText have been found, id is
    // R.id.shareBtn, and the message names shareBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
