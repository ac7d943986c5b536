/*
 * Binds the loading-overlay layout to typed fields: a RelativeLayout root holding a plain View
 * named blinder and an AnimationImageView. inflate builds the tree and calls bind. bind finds both
 * children and only then constructs the holder; otherwise it throws a NullPointerException that
 * names the missing view.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.AnimationImageView;

public final class UiLoadingLayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blinder;

  @NonNull
  public final AnimationImageView imgLoading;

  private UiLoadingLayerBinding(@NonNull RelativeLayout rootView, @NonNull View blinder,
      @NonNull AnimationImageView imgLoading) {
    this.rootView = rootView;
    this.blinder = blinder;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLoadingLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLoadingLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the overlay root itself is returned. It is added to parent only
    // through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_loading_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLoadingLayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If blinder is missing, imgLoading is never looked up, and the error names blinder even when
    // both are absent.
    missingId: {
      id = R.id.blinder;
      View blinder = ViewBindings.findChildViewById(rootView, id);
      if (blinder == null) {
        break missingId;
      }

      id = R.id.imgLoading;
      // A view with this id that is not an AnimationImageView makes the generic assignment throw
      // ClassCastException instead of the missing-view error.
      AnimationImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UiLoadingLayerBinding((RelativeLayout) rootView, blinder, imgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
