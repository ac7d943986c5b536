/*
 * Wraps the panel_bg_hkjc layout, a LinearLayout root with no child views exposed. bind does no id
 * lookups: it only rejects a null root and casts it.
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

public final class PanelBgHkjcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PanelBgHkjcBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBgHkjcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBgHkjcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root. Adding it to the parent afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.panel_bg_hkjc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBgHkjcBinding bind(@NonNull View rootView) {
    // This null check and the cast below are the only validation. A non-null root of another type
    // fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PanelBgHkjcBinding((LinearLayout) rootView);
  }
}
