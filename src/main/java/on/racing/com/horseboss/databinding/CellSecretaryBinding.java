/*
 * Binds the cell_secretary layout, whose FrameLayout root must hold one required ImageView,
 * imgItem; inflate builds the layout and bind checks for that view and wraps it with the root.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class CellSecretaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgItem;

  private CellSecretaryBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSecretaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater gets parent only for layout params
   * and returns the layout's own root.
   */
  @NonNull
  public static CellSecretaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_secretary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSecretaryBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block: a missing imgItem throws at once with its
    // resource name, and a root that is not a FrameLayout fails at the cast below.
    int id = R.id.imgItem;
    ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
    if (imgItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CellSecretaryBinding((FrameLayout) rootView, imgItem);
  }
}
