/*
 * Gives typed references to the three required views of the activity_island_clearance layout: a
 * MultiSnapRecyclerView and two containers, a LinearLayout and a RelativeLayout. inflate builds
 * the layout and passes its root to bind, which checks the ids in field order. bind then either
 * returns an instance rooted at the layout's LinearLayout or throws a NullPointerException naming
 * the first missing id.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import on.racing.com.horseboss.R;

public final class ActivityIslandClearanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiSnapRecyclerView rvClearSnap;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  private ActivityIslandClearanceBinding(@NonNull LinearLayout rootView,
      @NonNull MultiSnapRecyclerView rvClearSnap, @NonNull LinearLayout viewPagerCountDots,
      @NonNull RelativeLayout viewPagerIndicator) {
    this.rootView = rootView;
    this.rvClearSnap = rvClearSnap;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandClearanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandClearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: attachToRoot stays false so the layout root, not the
    // parent, comes back for bind, and attaching is done by addView, which throws a
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_island_clearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandClearanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_clear_snap;
      MultiSnapRecyclerView rvClearSnap = ViewBindings.findChildViewById(rootView, id);
      if (rvClearSnap == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      RelativeLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityIslandClearanceBinding((LinearLayout) rootView, rvClearSnap,
          viewPagerCountDots, viewPagerIndicator);
    }
    // id still holds the lookup that failed, e.g. with only viewPagerIndicator absent the message
    // ends in id/viewPagerIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
