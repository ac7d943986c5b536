/*
 * Holds typed references to the twelve required views of the secretary layout, whose root is a
 * RelativeLayout. Both inflate overloads funnel into bind, which looks up each id in a fixed
 * order. bind then either builds the holder through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once,
 * so a binding reflects only the tree it was bound to; inflating again yields a new binding rather
 * than updating this one.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.SecretaryViewPager;

public final class ActivitySecretaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ImageView btnClassroom;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final CusTranslateImageView btnSelect;

  @NonNull
  public final ImageView btnVideo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgDetail;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final SecretaryViewPager viewPager;

  private ActivitySecretaryBinding(@NonNull RelativeLayout rootView, @NonNull View bottomBar,
      @NonNull ImageView btnClassroom, @NonNull ImageView btnNext, @NonNull ImageView btnPrev,
      @NonNull CusTranslateImageView btnSelect, @NonNull ImageView btnVideo,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView imgBg,
      @NonNull ImageView imgDetail, @NonNull RacingLoadingLayer loadingLayer,
      @NonNull SecretaryViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnClassroom = btnClassroom;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnSelect = btnSelect;
    this.btnVideo = btnVideo;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imgBg = imgBg;
    this.imgDetail = imgDetail;
    this.loadingLayer = loadingLayer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the RelativeLayout root
    // instead of parent, while still sizing it with parent's layout params. The addView that
    // follows does the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_secretary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretaryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom and stop at the first null, so views after a missing one are never
    // searched. If btnNext were absent, bottomBar and btnClassroom would pass, id would hold
    // R.id.btnNext at the break, and the exception would name btnNext rather than any later view.
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnClassroom;
      ImageView btnClassroom = ViewBindings.findChildViewById(rootView, id);
      if (btnClassroom == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      CusTranslateImageView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      ImageView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgDetail;
      ImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SecretaryViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes rootView is the RelativeLayout root of this layout; a view of another
      // type makes bind throw ClassCastException even when all twelve children are found.
      return new ActivitySecretaryBinding((RelativeLayout) rootView, bottomBar, btnClassroom,
          btnNext, btnPrev, btnSelect, btnVideo, guideline, guideline2, imgBg, imgDetail,
          loadingLayer, viewPager);
    }
    // getResourceName turns the failing integer id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
