/*
 * Holds the activity_video_transpage view tree: a FrameLayout root with a LinearLayout
 * contentframe and a FrameLayout toplayer. inflate builds the tree and calls bind, which finds
 * both views by id and throws with the id's resource name when either is missing.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class ActivityVideoTranspageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentframe;

  @NonNull
  public final FrameLayout toplayer;

  private ActivityVideoTranspageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentframe, @NonNull FrameLayout toplayer) {
    this.rootView = rootView;
    this.contentframe = contentframe;
    this.toplayer = toplayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTranspageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTranspageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; a requested attach goes through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_transpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTranspageBinding bind(@NonNull View rootView) {
    int id;
    // contentframe is checked before toplayer. If both are absent, only contentframe is reported,
    // because id still holds its value at the break.
    missingId: {
      id = R.id.contentframe;
      LinearLayout contentframe = ViewBindings.findChildViewById(rootView, id);
      if (contentframe == null) {
        break missingId;
      }

      id = R.id.toplayer;
      FrameLayout toplayer = ViewBindings.findChildViewById(rootView, id);
      if (toplayer == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type throws ClassCastException.
      return new ActivityVideoTranspageBinding((FrameLayout) rootView, contentframe, toplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
