/*
 * Gives typed access to the single ImageView in the cell_race_table_first_body_winrate layout. The
 * inflate overloads create the layout and pass its root to bind. bind finds imgItem and wraps it,
 * with the root, in a new holder.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class CellRaceTableFirstBodyWinrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  private CellRaceTableFirstBodyWinrateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableFirstBodyWinrateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableFirstBodyWinrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a true attachToParent
    // with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.cell_race_table_first_body_winrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableFirstBodyWinrateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // imgItem is the only required child, so the id reported on failure can only be this one.
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws.
      return new CellRaceTableFirstBodyWinrateBinding((LinearLayout) rootView, imgItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
