/*
 * Wraps the banner_progress layout, a FrameLayout root with no child views bound by id. Both
 * inflate paths end in bind, which only null-checks and casts the root.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import on.racing.com.horseboss.R;

public final class BannerProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BannerProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerProgressBinding bind(@NonNull View rootView) {
    // A null root would pass the cast and be stored, so it is refused here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the given view is not a FrameLayout.
    return new BannerProgressBinding((FrameLayout) rootView);
  }
}
