/*
 * Binds the activity_racingtv_player layout, whose FrameLayout root holds a progress bar and an
 * ExoplayerWrapperView, to typed fields. The inflate overloads create the layout and pass its root
 * to bind. bind checks the two views in order and throws, naming the first missing id, if either
 * is absent.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.exoplayerWrapper.ExoplayerWrapperView;

public final class ActivityRacingtvPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar circularProgressLayer;

  @NonNull
  public final ExoplayerWrapperView exoplayerWrapperView;

  /**
   * Reached only from bind, after both views were found, so the non-null fields hold.
   */
  private ActivityRacingtvPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar circularProgressLayer,
      @NonNull ExoplayerWrapperView exoplayerWrapperView) {
    this.rootView = rootView;
    this.circularProgressLayer = circularProgressLayer;
    this.exoplayerWrapperView = exoplayerWrapperView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRacingtvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRacingtvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_racingtv_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRacingtvPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.circularProgressLayer;
      ProgressBar circularProgressLayer = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressLayer == null) {
        break missingId;
      }

      // The field name and the layout id differ here: the view is found under
      // exoplayer_wrapper_view.
      id = R.id.exoplayer_wrapper_view;
      ExoplayerWrapperView exoplayerWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerWrapperView == null) {
        break missingId;
      }

      return new ActivityRacingtvPlayerBinding((FrameLayout) rootView, circularProgressLayer,
          exoplayerWrapperView);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message, so the failure names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
