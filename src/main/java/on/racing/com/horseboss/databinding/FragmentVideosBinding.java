/*
 * Binds the videos layout: a FrameLayout root with a RacingLoadingLayer and a RecyclerView.
 * inflate reads R.layout.fragment_videos, optionally attaches the root to a parent, and then calls
 * bind. bind needs both children to exist and returns a binding holding them with the root. If a
 * child is missing, it throws with that child's resource name.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared with the RacingLoadingLayer type, so a layout that uses another view type under this
   * id fails at the assignment in bind instead of returning a loose View.
   */
  @NonNull
  public final RacingLoadingLayer racingLoadingLayer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentVideosBinding(@NonNull FrameLayout rootView,
      @NonNull RacingLoadingLayer racingLoadingLayer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.racingLoadingLayer = racingLoadingLayer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's LayoutParams here, because attaching waits for the
    // check on the next line.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order is racingLoadingLayer, then recyclerView. With both ids missing, only
    // racingLoadingLayer appears in the exception.
    missingId: {
      id = R.id.racingLoadingLayer;
      RacingLoadingLayer racingLoadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (racingLoadingLayer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout.
      return new FragmentVideosBinding((FrameLayout) rootView, racingLoadingLayer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, so it shows text rather than the bare integer
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
