/*
 * Binds the houseadlayout resource, whose root and both named children are PercentFrameLayout
 * views. inflate builds the tree and passes it to bind. bind finds expandedbanner and normalbanner
 * under the root and wraps all three views in one instance. If either child is absent, bind throws
 * a NullPointerException naming the first one it fails to find.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class HouseadlayoutBinding implements ViewBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  /**
   * Both banner fields share one type, so they differ only by the id each was found under in bind.
   */
  @NonNull
  public final PercentFrameLayout expandedbanner;

  @NonNull
  public final PercentFrameLayout normalbanner;

  private HouseadlayoutBinding(@NonNull PercentFrameLayout rootView,
      @NonNull PercentFrameLayout expandedbanner, @NonNull PercentFrameLayout normalbanner) {
    this.rootView = rootView;
    this.expandedbanner = expandedbanner;
    this.normalbanner = normalbanner;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseadlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no LayoutParams until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseadlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the root itself, which bind then needs.
    View root = inflater.inflate(R.layout.houseadlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseadlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // expandedbanner is checked before normalbanner, so if both are absent the message names
    // expandedbanner.
    missingId: {
      id = R.id.expandedbanner;
      PercentFrameLayout expandedbanner = ViewBindings.findChildViewById(rootView, id);
      if (expandedbanner == null) {
        break missingId;
      }

      id = R.id.normalbanner;
      PercentFrameLayout normalbanner = ViewBindings.findChildViewById(rootView, id);
      if (normalbanner == null) {
        break missingId;
      }

      // Both constructor arguments after the root have the same type. Swapping them would still
      // compile, but each field would point at the other banner.
      return new HouseadlayoutBinding((PercentFrameLayout) rootView, expandedbanner, normalbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins a fixed prefix with the resource name of the id held when the block
    // was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
