/*
 * Wraps the content_list_fragment_layout tree: a RelativeLayout root containing the RecyclerView
 * rList and a RacingLoadingLayer. inflate creates the views and defers to bind, which finds rList
 * first and then racingLoadingLayer, stopping at the first one absent.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

public final class ContentListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rList;

  @NonNull
  public final RacingLoadingLayer racingLoadingLayer;

  private ContentListFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rList, @NonNull RacingLoadingLayer racingLoadingLayer) {
    this.rootView = rootView;
    this.rList = rList;
    this.racingLoadingLayer = racingLoadingLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_list_fragment_layout, parent, false);
    // parent is only dereferenced when attachToParent is true, so a null parent is fine for a
    // detached binding but throws here if attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block through this label, and id still holds the id being
    // searched. So if rList exists and racingLoadingLayer does not, the error reports
    // racingLoadingLayer.
    missingId: {
      id = R.id.rList;
      RecyclerView rList = ViewBindings.findChildViewById(rootView, id);
      if (rList == null) {
        break missingId;
      }

      id = R.id.racingLoadingLayer;
      RacingLoadingLayer racingLoadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (racingLoadingLayer == null) {
        break missingId;
      }

      return new ContentListFragmentLayoutBinding((RelativeLayout) rootView, rList,
          racingLoadingLayer);
    }
    // Failure is reported as an exception rather than by returning a partly filled binding, since
    // every field is declared non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
