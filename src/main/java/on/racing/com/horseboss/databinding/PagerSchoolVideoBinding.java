/*
 * Gives typed access to the pager_school_video layout: a LinearLayout root holding a thumbnail
 * ImageView and a CusTranslateTextView. inflate builds the view tree and hands it to bind. bind
 * requires both children and throws a NullPointerException naming the first one it cannot find.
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
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class PagerSchoolVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final CusTranslateTextView txtVal;

  private PagerSchoolVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgThumbnail, @NonNull CusTranslateTextView txtVal) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.txtVal = txtVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerSchoolVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerSchoolVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root of this layout is what bind receives. Attaching to a
    // parent happens only afterwards, and only when asked.
    View root = inflater.inflate(R.layout.pager_school_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerSchoolVideoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type yields
      // ClassCastException, not the missing-view error.
      return new PagerSchoolVideoBinding((LinearLayout) rootView, imgThumbnail, txtVal);
    }
    // id names the lookup that broke out. It is imgThumbnail whenever that view is absent,
    // whatever the state of txtVal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
