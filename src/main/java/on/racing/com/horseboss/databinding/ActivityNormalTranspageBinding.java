/*
 * Binds the activity_normal_transpage layout, a FrameLayout root holding one ad container, and
 * fails at once if that container is missing.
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

public final class ActivityNormalTranspageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adcontainer;

  private ActivityNormalTranspageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adcontainer) {
    this.rootView = rootView;
    this.adcontainer = adcontainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalTranspageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalTranspageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_normal_transpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalTranspageBinding bind(@NonNull View rootView) {
    // With only one required view, a direct check replaces the labelled block used by the larger
    // bindings; the reported id is always adcontainer.
    FrameLayout adcontainer = ViewBindings.findChildViewById(rootView, R.id.adcontainer);
    if (adcontainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adcontainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a FrameLayout.
    return new ActivityNormalTranspageBinding((FrameLayout) rootView, adcontainer);
  }
}
