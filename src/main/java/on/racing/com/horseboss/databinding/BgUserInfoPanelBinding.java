/*
 * Wraps the bg_user_info_panel layout, whose root is itself an ImageView, so the binding's only
 * view is that root. inflate builds it and passes it to bind, which null-checks and casts it.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import on.racing.com.horseboss.R;

public final class BgUserInfoPanelBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private BgUserInfoPanelBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgUserInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgUserInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bg_user_info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgUserInfoPanelBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null to ImageView would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not an ImageView makes this cast throw ClassCastException.
    return new BgUserInfoPanelBinding((ImageView) rootView);
  }
}
