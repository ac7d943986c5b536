/*
 * Binds the tips-ranking layout, a FrameLayout root holding a RecyclerView between two plain Views
 * named as top and bottom shadows. inflate reads R.layout.fragment_tips_ranking and passes the
 * root to bind. bind checks for the three children in order and builds the binding only when all
 * are present. Otherwise it reports the first missing id in a NullPointerException.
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

public final class FragmentTipsRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so nothing beyond the base View API is available on it without a cast.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final RecyclerView recyclerTipsRanking;

  @NonNull
  public final View topShadow;

  private FragmentTipsRankingBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomShadow, @NonNull RecyclerView recyclerTipsRanking,
      @NonNull View topShadow) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.recyclerTipsRanking = recyclerTipsRanking;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // This form is for callers that will place the root themselves, since it inflates with no
    // parent at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root, not the parent, comes back from inflate, while a non-null
    // parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tips_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Worked case: if topShadow is absent, bottomShadow and recyclerTipsRanking are found first.
    // id then holds R.id.topShadow when the break leaves the block, so the message names
    // topShadow.
    missingId: {
      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.recyclerTipsRanking;
      RecyclerView recyclerTipsRanking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTipsRanking == null) {
        break missingId;
      }

      id = R.id.topShadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // The root element must be a FrameLayout for this cast to succeed.
      return new FragmentTipsRankingBinding((FrameLayout) rootView, bottomShadow,
          recyclerTipsRanking, topShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
