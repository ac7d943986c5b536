/*
 * View binding for the fragment_pro_history layout, whose root FrameLayout holds one
 * ExpandableListView. inflate builds the view tree and passes it to bind, which returns the
 * binding only when the tableView ID is found under the root.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class FragmentProHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableListView tableView;

  private FragmentProHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView tableView) {
    this.rootView = rootView;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only on request, so the root is always the layout's
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_pro_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProHistoryBinding bind(@NonNull View rootView) {
    // With a single required view, a failed lookup always leaves id at tableView, so the error can
    // only name that view.
    int id;
    missingId: {
      id = R.id.tableView;
      ExpandableListView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new FragmentProHistoryBinding((FrameLayout) rootView, tableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
