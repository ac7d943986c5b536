/*
 * Wraps the content_placeholder_item layout, exposing its FrameLayout root and the
 * CusTranslateImageView with id placeholderThumbnail. inflate builds the tree and delegates to
 * bind, which either returns both views or throws when the thumbnail is absent.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;

public final class ContentPlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CusTranslateImageView placeholderThumbnail;

  private ContentPlaceholderItemBinding(@NonNull FrameLayout rootView,
      @NonNull CusTranslateImageView placeholderThumbnail) {
    this.rootView = rootView;
    this.placeholderThumbnail = placeholderThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only added to parent when requested, so the returned
    // binding's root is the same whether or not it was attached.
    View root = inflater.inflate(R.layout.content_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlaceholderItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, a break here always means placeholderThumbnail was not found,
    // and id holds its resource for the message below.
    missingId: {
      id = R.id.placeholderThumbnail;
      CusTranslateImageView placeholderThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (placeholderThumbnail == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ContentPlaceholderItemBinding((FrameLayout) rootView, placeholderThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
