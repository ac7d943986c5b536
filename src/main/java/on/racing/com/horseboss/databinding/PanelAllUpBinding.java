/*
 * Gives typed access to the panel_all_up layout: a RelativeLayout root with a background image, a
 * LinearLayout of details and a content text view. The inflate overloads pass the inflated root to
 * bind. bind looks up imgBg, layoutDetails and txtContent in that order and throws a
 * NullPointerException naming the first one absent.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class PanelAllUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  /**
   * A LinearLayout found by id among the root's descendants. It is a child view, not the root.
   */
  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final CusTranslateTextView txtContent;

  private PanelAllUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull LinearLayout layoutDetails, @NonNull CusTranslateTextView txtContent) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.layoutDetails = layoutDetails;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelAllUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelAllUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToRoot stays false, so bind receives the
    // RelativeLayout root itself. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.panel_all_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelAllUpBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      // A missing imgBg has already broken out above, so reaching this line means only the later
      // views can still be reported.
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.txtContent;
      CusTranslateTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found. A non-RelativeLayout root
      // therefore throws ClassCastException instead of the missing-view error.
      return new PanelAllUpBinding((RelativeLayout) rootView, imgBg, layoutDetails, txtContent);
    }
    // Only a break reaches this line, so id names the failing lookup. If layoutDetails and
    // txtContent are both absent, layoutDetails is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
