/*
 * Binds the content_thumbnail_item layout: a RelativeLayout root holding a thumbnail container, a
 * content ImageView, a play icon ImageView, a CusTranslateImageView placeholder and a caption
 * container with its CusTranslateTextView text. inflate creates the tree and passes it to bind,
 * which searches for six children in a fixed order and throws naming the first missing one.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class ContentThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout captionContainer;

  @NonNull
  public final CusTranslateTextView captionText;

  @NonNull
  public final ImageView contentThumbnail;

  @NonNull
  public final CusTranslateImageView dummyPlaceHolder;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final FrameLayout thumbnailContainer;

  private ContentThumbnailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout captionContainer, @NonNull CusTranslateTextView captionText,
      @NonNull ImageView contentThumbnail, @NonNull CusTranslateImageView dummyPlaceHolder,
      @NonNull ImageView playIcon, @NonNull FrameLayout thumbnailContainer) {
    this.rootView = rootView;
    this.captionContainer = captionContainer;
    this.captionText = captionText;
    this.contentThumbnail = contentThumbnail;
    this.dummyPlaceHolder = dummyPlaceHolder;
    this.playIcon = playIcon;
    this.thumbnailContainer = thumbnailContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root rather than parent. That
    // root is what bind receives and what getRoot later returns.
    View root = inflater.inflate(R.layout.content_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentThumbnailItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks matters only for the error: if both captionText and playIcon are
    // missing, the exception names captionText because it is searched first.
    missingId: {
      id = R.id.captionContainer;
      FrameLayout captionContainer = ViewBindings.findChildViewById(rootView, id);
      if (captionContainer == null) {
        break missingId;
      }

      id = R.id.captionText;
      CusTranslateTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.contentThumbnail;
      ImageView contentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (contentThumbnail == null) {
        break missingId;
      }

      // The generic lookup is cast to CusTranslateImageView on assignment, so a view of another
      // type under this id throws ClassCastException rather than breaking out.
      id = R.id.dummyPlaceHolder;
      CusTranslateImageView dummyPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (dummyPlaceHolder == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.thumbnailContainer;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      return new ContentThumbnailItemBinding((RelativeLayout) rootView, captionContainer,
          captionText, contentThumbnail, dummyPlaceHolder, playIcon, thumbnailContainer);
    }
    // getResourceName gives the package-qualified name, for instance
    // on.racing.com.horseboss:id/playIcon, so the message identifies the view by name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
