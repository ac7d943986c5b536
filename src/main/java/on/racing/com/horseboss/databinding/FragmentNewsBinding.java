/*
 * View binding for the fragment_news layout. It holds the root FrameLayout, a RacingLoadingLayer
 * and a RecyclerView. inflate creates the view tree and always goes through bind, which finds both
 * children by ID. The result is either a binding with both fields set or an exception naming the
 * first child that is absent.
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

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RacingLoadingLayer racingLoadingLayer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNewsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added to parent only when attachToParent is true, so
    // the root that bind casts is always the layout's own root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The loading layer is looked up before the recycler view. If both are missing, id is left at
    // racingLoadingLayer and the error names only that view.
    int id;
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

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentNewsBinding((FrameLayout) rootView, racingLoadingLayer, recyclerView);
    }
    // The ID number is turned into its resource name so that the message identifies the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
