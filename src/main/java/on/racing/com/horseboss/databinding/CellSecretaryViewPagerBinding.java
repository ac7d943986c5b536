/*
 * Binds the cell_secretary_view_pager layout, a RelativeLayout root holding a VerticalViewPager
 * and two indicator containers. inflate builds the layout and passes its root to bind. bind finds
 * the three views by id in field order and, if any is absent, throws and names the first missing
 * id. The fields give direct typed access to the pager and its indicator views without further
 * lookups.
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

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.VerticalViewPager;

public final class CellSecretaryViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerticalViewPager verticalViewPager;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  /**
   * Found by a search of the root's children, so this is a different view from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout viewPagerIndicator;

  private CellSecretaryViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalViewPager verticalViewPager, @NonNull LinearLayout viewPagerCountDots,
      @NonNull RelativeLayout viewPagerIndicator) {
    this.rootView = rootView;
    this.verticalViewPager = verticalViewPager;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSecretaryViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSecretaryViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs; parent still
    // supplies layout params, and addView attaches afterwards when asked.
    View root = inflater.inflate(R.layout.cell_secretary_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSecretaryViewPagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Example: if verticalViewPager is found but viewPagerCountDots is not, id holds
    // R.id.viewPagerCountDots at the break, viewPagerIndicator is never looked up, and the message
    // names viewPagerCountDots.
    missingId: {
      id = R.id.verticalViewPager;
      VerticalViewPager verticalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (verticalViewPager == null) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout, even with all
      // three children present.
      return new CellSecretaryViewPagerBinding((RelativeLayout) rootView, verticalViewPager,
          viewPagerCountDots, viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
