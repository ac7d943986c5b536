/*
 * Holds typed references to the view_custom_toast layout: a FrameLayout root with two required
 * children. The inflate methods build the tree and pass it to bind. bind finds both children by ID
 * and throws, naming the ID, at the first one it cannot find. The root must be a FrameLayout.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class ViewCustomToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loIcon;

  @NonNull
  public final CusTranslateTextView tvMsg;

  /**
   * Private; only bind creates instances, and only after both children are found.
   */
  private ViewCustomToastBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loIcon,
      @NonNull CusTranslateTextView tvMsg) {
    this.rootView = rootView;
    this.loIcon = loIcon;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is turned off here and done by hand, so bind gets the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomToastBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. If loIcon and
    // tvMsg are both missing, only loIcon is reported.
    missingId: {
      id = R.id.loIcon;
      FrameLayout loIcon = ViewBindings.findChildViewById(rootView, id);
      if (loIcon == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CusTranslateTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout.
      return new ViewCustomToastBinding((FrameLayout) rootView, loIcon, tvMsg);
    }
    // Reached only by a break. If tvMsg is missing, id is R.id.tvMsg and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
