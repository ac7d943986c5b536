/*
 * Binds the classroom panel layout, a RelativeLayout root, to typed fields for a switch button, an
 * icon container, a background image and a HorizontalScrollView. inflate builds the tree and calls
 * bind. bind looks up the four views and builds the holder only if all are present; otherwise it
 * throws a NullPointerException naming the first view it could not find.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class UipanelClassroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final HorizontalScrollView scrollBar;

  private UipanelClassroomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSwitch,
      @NonNull LinearLayout iconContainer, @NonNull ImageView imgBg,
      @NonNull HorizontalScrollView scrollBar) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.iconContainer = iconContainer;
    this.imgBg = imgBg;
    this.scrollBar = scrollBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the panel root is returned. A
    // non-null parent is required only when attachToParent is true, for the addView call.
    View root = inflater.inflate(R.layout.uipanel_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelClassroomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run btnSwitch, iconContainer, imgBg, scrollBar. With iconContainer and scrollBar
    // both absent, the error names iconContainer only.
    missingId: {
      id = R.id.btnSwitch;
      ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.scrollBar;
      // If the view with this id is not a HorizontalScrollView, the generic assignment throws
      // ClassCastException instead of reaching the missing-view error.
      HorizontalScrollView scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UipanelClassroomBinding((RelativeLayout) rootView, btnSwitch, iconContainer, imgBg,
          scrollBar);
    }
    // Reached only by a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
