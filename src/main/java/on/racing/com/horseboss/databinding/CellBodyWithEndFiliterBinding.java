/*
 * Provides typed access to a LinearLayout-rooted row holding a view called endFilter and a text
 * value. Callers either inflate the layout, optionally adding it to a parent, or bind an already
 * inflated view; both routes end in bind, which finds each required child by ID and throws if any
 * is absent. The root is kept so getRoot can hand it back for placing in a view tree.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellBodyWithEndFiliterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View endFilter;

  @NonNull
  public final CusTranslateTextView txtVal;

  private CellBodyWithEndFiliterBinding(@NonNull LinearLayout rootView, @NonNull View endFilter,
      @NonNull CusTranslateTextView txtVal) {
    this.rootView = rootView;
    this.endFilter = endFilter;
    this.txtVal = txtVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBodyWithEndFiliterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBodyWithEndFiliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; the optional add happens below.
    View root = inflater.inflate(R.layout.cell_body_with_end_filiter, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBodyWithEndFiliterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endFilter;
      View endFilter = ViewBindings.findChildViewById(rootView, id);
      if (endFilter == null) {
        break missingId;
      }

      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CellBodyWithEndFiliterBinding((LinearLayout) rootView, endFilter, txtVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
