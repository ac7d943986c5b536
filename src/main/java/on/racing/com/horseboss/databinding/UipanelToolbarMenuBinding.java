/*
 * Binds the uipanel_toolbar_menu layout to typed fields: a LinearLayout, three ImageViews and a
 * HorizontalScrollView, plus the root. The two inflate paths both end in bind. bind finds five
 * children by ID in a fixed order and stops at the first absent one with an exception naming it.
 * The root RelativeLayout is stored as both rootView and mainContainer, so those two fields always
 * point to the same view.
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

public final class UipanelToolbarMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final HorizontalScrollView scrollBar;

  /**
   * rootView and mainContainer receive one and the same object from bind.
   */
  private UipanelToolbarMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout iconContainer, @NonNull ImageView imgBg, @NonNull ImageView imgNext,
      @NonNull ImageView imgPrev, @NonNull RelativeLayout mainContainer,
      @NonNull HorizontalScrollView scrollBar) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.imgBg = imgBg;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.mainContainer = mainContainer;
    this.scrollBar = scrollBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelToolbarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelToolbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so the value passed to bind is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.uipanel_toolbar_menu, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelToolbarMenuBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the code after the block report exactly which lookup
    // failed.
    missingId: {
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

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrev;
      ImageView imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup; a root that is not a RelativeLayout
      // throws a ClassCastException here.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.scrollBar;
      HorizontalScrollView scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      return new UipanelToolbarMenuBinding((RelativeLayout) rootView, iconContainer, imgBg, imgNext,
          imgPrev, mainContainer, scrollBar);
    }
    // Example: if both imgNext and scrollBar are absent, the search stops at imgNext, so only
    // imgNext is named. scrollBar is reported only once imgNext is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
