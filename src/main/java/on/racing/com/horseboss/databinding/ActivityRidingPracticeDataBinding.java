/*
 * Binds the one ComposeView of the riding practice data layout, whose root is a LinearLayout. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up ridingPracticeDetail
 * and returns a holder whose fields never change, or throws when that id is absent. getRoot
 * returns the same root that bind received.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class ActivityRidingPracticeDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView ridingPracticeDetail;

  private ActivityRidingPracticeDataBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView ridingPracticeDetail) {
    this.rootView = rootView;
    this.ridingPracticeDetail = ridingPracticeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRidingPracticeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRidingPracticeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs for its LinearLayout cast.
    // Attaching is then done by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_riding_practice_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRidingPracticeDataBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ridingPracticeDetail;
      ComposeView ridingPracticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (ridingPracticeDetail == null) {
        break missingId;
      }

      return new ActivityRidingPracticeDataBinding((LinearLayout) rootView, ridingPracticeDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
