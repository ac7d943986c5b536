/*
 * Binds the race detail panel layout, whose root is a LinearLayout, to typed fields. The fields
 * are two CusTranslateImageViews, a trophy ImageView, a LinearLayout button container, a panel bar
 * ImageView, and five CusTranslateTextViews from txtClass to txtVenue. inflate builds the tree and
 * hands its root to bind. bind looks up all ten views in field order and stops at the first
 * missing one, naming it in a NullPointerException. Otherwise it builds the holder, so every field
 * on a returned instance is non-null.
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
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class UipanelDetailTipserBinding implements ViewBinding {
  /**
   * Callers reach the root only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusTranslateImageView imgBg;

  @NonNull
  public final CusTranslateImageView imgSpeed;

  @NonNull
  public final ImageView imgTrophy;

  @NonNull
  public final LinearLayout raceButtonContainer;

  @NonNull
  public final ImageView raceDetailPanelBar;

  @NonNull
  public final CusTranslateTextView txtClass;

  @NonNull
  public final CusTranslateTextView txtDate;

  @NonNull
  public final CusTranslateTextView txtDistance;

  @NonNull
  public final CusTranslateTextView txtTime;

  @NonNull
  public final CusTranslateTextView txtVenue;

  /**
   * The constructor is private, so only bind, after all ten lookups succeed, can create an
   * instance.
   */
  private UipanelDetailTipserBinding(@NonNull LinearLayout rootView,
      @NonNull CusTranslateImageView imgBg, @NonNull CusTranslateImageView imgSpeed,
      @NonNull ImageView imgTrophy, @NonNull LinearLayout raceButtonContainer,
      @NonNull ImageView raceDetailPanelBar, @NonNull CusTranslateTextView txtClass,
      @NonNull CusTranslateTextView txtDate, @NonNull CusTranslateTextView txtDistance,
      @NonNull CusTranslateTextView txtTime, @NonNull CusTranslateTextView txtVenue) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgSpeed = imgSpeed;
    this.imgTrophy = imgTrophy;
    this.raceButtonContainer = raceButtonContainer;
    this.raceDetailPanelBar = raceDetailPanelBar;
    this.txtClass = txtClass;
    this.txtDate = txtDate;
    this.txtDistance = txtDistance;
    this.txtTime = txtTime;
    this.txtVenue = txtVenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelDetailTipserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout params, so the caller must
    // add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelDetailTipserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the panel root, not parent. The parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.uipanel_detail_tipser, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelDetailTipserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from imgBg to txtVenue. If txtDate and txtVenue are both missing, id holds
    // R.id.txtDate when the break occurs, so only txtDate is reported.
    missingId: {
      id = R.id.imgBg;
      // findChildViewById is generic, so a view with this id that is not a CusTranslateImageView
      // throws ClassCastException on assignment, not the missing-view error. Each typed lookup
      // below behaves the same way.
      CusTranslateImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgSpeed;
      CusTranslateImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed == null) {
        break missingId;
      }

      id = R.id.imgTrophy;
      ImageView imgTrophy = ViewBindings.findChildViewById(rootView, id);
      if (imgTrophy == null) {
        break missingId;
      }

      id = R.id.raceButtonContainer;
      // raceButtonContainer is only checked for presence. Its children, if any, are not bound, so
      // code must reach them through the container itself.
      LinearLayout raceButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (raceButtonContainer == null) {
        break missingId;
      }

      id = R.id.raceDetailPanelBar;
      ImageView raceDetailPanelBar = ViewBindings.findChildViewById(rootView, id);
      if (raceDetailPanelBar == null) {
        break missingId;
      }

      id = R.id.txtClass;
      CusTranslateTextView txtClass = ViewBindings.findChildViewById(rootView, id);
      if (txtClass == null) {
        break missingId;
      }

      id = R.id.txtDate;
      CusTranslateTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      CusTranslateTextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtTime;
      CusTranslateTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtVenue;
      CusTranslateTextView txtVenue = ViewBindings.findChildViewById(rootView, id);
      if (txtVenue == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new UipanelDetailTipserBinding((LinearLayout) rootView, imgBg, imgSpeed, imgTrophy,
          raceButtonContainer, raceDetailPanelBar, txtClass, txtDate, txtDistance, txtTime,
          txtVenue);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name, so the
    // exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
