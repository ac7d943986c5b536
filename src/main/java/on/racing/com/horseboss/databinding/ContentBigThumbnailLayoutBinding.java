/*
 * Holds the content_big_thumbnail_layout tree, whose FrameLayout root contains the HackyViewPager
 * with id vPager. inflate builds the tree and passes it to bind, which returns the binding or
 * throws when vPager is missing.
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
import on.racing.com.horseboss.ui.CustomView.HackyViewPager;

public final class ContentBigThumbnailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HackyViewPager vPager;

  private ContentBigThumbnailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull HackyViewPager vPager) {
    this.rootView = rootView;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBigThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBigThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_big_thumbnail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBigThumbnailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vPager;
      HackyViewPager vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view given to bind is not a FrameLayout.
      return new ContentBigThumbnailLayoutBinding((FrameLayout) rootView, vPager);
    }
    // getResourceName turns the missing int id into a readable name, such as
    // on.racing.com.horseboss:id/vPager, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
