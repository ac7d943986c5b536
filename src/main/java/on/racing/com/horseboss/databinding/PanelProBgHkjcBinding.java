/*
 * Holds the root LinearLayout of the panel_pro_bg_hkjc layout and no child views. Both inflate
 * overloads create the tree and pass it to bind. bind only checks for null and casts the root, so
 * it can also wrap a view inflated elsewhere.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import on.racing.com.horseboss.R;

public final class PanelProBgHkjcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PanelProBgHkjcBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelProBgHkjcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelProBgHkjcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching,
    // when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.panel_pro_bg_hkjc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelProBgHkjcBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so this explicit check throws with the
    // parameter name before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PanelProBgHkjcBinding((LinearLayout) rootView);
  }
}
