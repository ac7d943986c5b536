/*
 * Binds the content_big_thumbnail_framgnet layout: a RelativeLayout root holding a PhotoView, a
 * FrameLayout caption container and a CusTranslateTextView caption. inflate creates the tree and
 * calls bind. bind looks up the three children in a fixed order and either returns a binding
 * holding all of them or throws, naming the first one it could not find.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

import uk.co.senab.photoview.PhotoView;

public final class ContentBigThumbnailFramgnetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusTranslateTextView caption;

  @NonNull
  public final FrameLayout captionContainer;

  @NonNull
  public final PhotoView contentBigThumbnail;

  private ContentBigThumbnailFramgnetBinding(@NonNull RelativeLayout rootView,
      @NonNull CusTranslateTextView caption, @NonNull FrameLayout captionContainer,
      @NonNull PhotoView contentBigThumbnail) {
    this.rootView = rootView;
    this.caption = caption;
    this.captionContainer = captionContainer;
    this.contentBigThumbnail = contentBigThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBigThumbnailFramgnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBigThumbnailFramgnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps parent's layout
    // params while letting the caller choose whether to attach.
    View root = inflater.inflate(R.layout.content_big_thumbnail_framgnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBigThumbnailFramgnetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out, id is the resource of that
    // missing view. For example, if caption is found but captionContainer is not, the message
    // names captionContainer and contentBigThumbnail is never searched.
    missingId: {
      id = R.id.caption;
      CusTranslateTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.captionContainer;
      FrameLayout captionContainer = ViewBindings.findChildViewById(rootView, id);
      if (captionContainer == null) {
        break missingId;
      }

      id = R.id.contentBigThumbnail;
      PhotoView contentBigThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (contentBigThumbnail == null) {
        break missingId;
      }

      return new ContentBigThumbnailFramgnetBinding((RelativeLayout) rootView, caption,
          captionContainer, contentBigThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
