/*
 * Binds the uipanel_pro_table_tab_widget layout to typed view fields. inflate creates the tree and
 * passes its root to bind. bind looks up all thirty child views and feeds them to the private
 * constructor. Eighteen views are required: the three buttons, imgBg, imgRemark, the five tab
 * image and text pairs, both scrollFilter images and tabScrollView. bind throws as soon as any one
 * of these is absent. The remaining twelve views (the containers, imgDot, imgTrophy and the race
 * text fields) may be null. A built binding never changes.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class UipanelProTableTabWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Required, like btnVer and btnVideo. bind checks these three first, so one of them is named
   * when it and a later required view are both missing.
   */
  @NonNull
  public final CusTranslateImageView btnPredict;

  @NonNull
  public final CusTranslateImageView btnVer;

  @NonNull
  public final CusTranslateImageView btnVideo;

  /**
   * The containers, imgDot, imgTrophy and the six race text views below are optional. They hold
   * null when the layout lacks their ids.
   */
  @Nullable
  public final ConstraintLayout buttonContainer;

  @Nullable
  public final ConstraintLayout container;

  @Nullable
  public final ConstraintLayout detailContainer;

  @NonNull
  public final ImageView imgBg;

  @Nullable
  public final ImageView imgDot;

  @NonNull
  public final CusTranslateImageView imgRemark;

  /**
   * Each of the five tab slots (Left, Center, Right, 4 and 5) pairs a required ImageView with a
   * required CusTranslateTextView of the same suffix. bind checks all five images before any of
   * the texts.
   */
  @NonNull
  public final ImageView imgTab4;

  @NonNull
  public final ImageView imgTab5;

  @NonNull
  public final ImageView imgTabCenter;

  @NonNull
  public final ImageView imgTabLeft;

  @NonNull
  public final ImageView imgTabRight;

  @Nullable
  public final ImageView imgTrophy;

  /**
   * Both scrollFilter images and tabScrollView are required, so code using them can skip null
   * checks.
   */
  @NonNull
  public final ImageView scrollFilterLeft;

  @NonNull
  public final ImageView scrollFilterRight;

  @Nullable
  public final ConstraintLayout tabContainer;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @Nullable
  public final CusTranslateTextView txtClass;

  @Nullable
  public final CusTranslateTextView txtDate;

  @Nullable
  public final CusTranslateTextView txtDistance;

  @Nullable
  public final CusTranslateTextView txtSpeed;

  @NonNull
  public final CusTranslateTextView txtTab4;

  @NonNull
  public final CusTranslateTextView txtTab5;

  @NonNull
  public final CusTranslateTextView txtTabCenter;

  @NonNull
  public final CusTranslateTextView txtTabLeft;

  @NonNull
  public final CusTranslateTextView txtTabRight;

  @Nullable
  public final CusTranslateTextView txtTime;

  @Nullable
  public final CusTranslateTextView txtVenue;

  /**
   * Takes thirty views by position after rootView, and many share a type. If two ImageView
   * arguments are swapped in the call in bind, it still compiles but wires the wrong views, so the
   * call's order must match this list exactly.
   */
  private UipanelProTableTabWidgetBinding(@NonNull View rootView,
      @NonNull CusTranslateImageView btnPredict, @NonNull CusTranslateImageView btnVer,
      @NonNull CusTranslateImageView btnVideo, @Nullable ConstraintLayout buttonContainer,
      @Nullable ConstraintLayout container, @Nullable ConstraintLayout detailContainer,
      @NonNull ImageView imgBg, @Nullable ImageView imgDot, @NonNull CusTranslateImageView imgRemark,
      @NonNull ImageView imgTab4, @NonNull ImageView imgTab5, @NonNull ImageView imgTabCenter,
      @NonNull ImageView imgTabLeft, @NonNull ImageView imgTabRight, @Nullable ImageView imgTrophy,
      @NonNull ImageView scrollFilterLeft, @NonNull ImageView scrollFilterRight,
      @Nullable ConstraintLayout tabContainer, @NonNull HorizontalScrollView tabScrollView,
      @Nullable CusTranslateTextView txtClass, @Nullable CusTranslateTextView txtDate,
      @Nullable CusTranslateTextView txtDistance, @Nullable CusTranslateTextView txtSpeed,
      @NonNull CusTranslateTextView txtTab4, @NonNull CusTranslateTextView txtTab5,
      @NonNull CusTranslateTextView txtTabCenter, @NonNull CusTranslateTextView txtTabLeft,
      @NonNull CusTranslateTextView txtTabRight, @Nullable CusTranslateTextView txtTime,
      @Nullable CusTranslateTextView txtVenue) {
    this.rootView = rootView;
    this.btnPredict = btnPredict;
    this.btnVer = btnVer;
    this.btnVideo = btnVideo;
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.detailContainer = detailContainer;
    this.imgBg = imgBg;
    this.imgDot = imgDot;
    this.imgRemark = imgRemark;
    this.imgTab4 = imgTab4;
    this.imgTab5 = imgTab5;
    this.imgTabCenter = imgTabCenter;
    this.imgTabLeft = imgTabLeft;
    this.imgTabRight = imgTabRight;
    this.imgTrophy = imgTrophy;
    this.scrollFilterLeft = scrollFilterLeft;
    this.scrollFilterRight = scrollFilterRight;
    this.tabContainer = tabContainer;
    this.tabScrollView = tabScrollView;
    this.txtClass = txtClass;
    this.txtDate = txtDate;
    this.txtDistance = txtDistance;
    this.txtSpeed = txtSpeed;
    this.txtTab4 = txtTab4;
    this.txtTab5 = txtTab5;
    this.txtTabCenter = txtTabCenter;
    this.txtTabLeft = txtTabLeft;
    this.txtTabRight = txtTabRight;
    this.txtTime = txtTime;
    this.txtVenue = txtVenue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelProTableTabWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelProTableTabWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root and not the parent. Passing
    // parent still lets its layout parameters apply to that root.
    View root = inflater.inflate(R.layout.uipanel_pro_table_tab_widget, parent, false);
    // A true attachToParent with a null parent fails at addView, so parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelProTableTabWidgetBinding bind(@NonNull View rootView) {
    // Optional views may be null; only required views are checked.
    int id;
    // Lookups run in field-name order. The first required view found missing ends the block, and
    // only that one is reported even if others are missing too.
    missingId: {
      // Each required lookup sets id first. Optional lookups in between leave id alone, so at the
      // throw it always names the view whose check failed.
      id = R.id.btnPredict;
      CusTranslateImageView btnPredict = ViewBindings.findChildViewById(rootView, id);
      if (btnPredict == null) {
        break missingId;
      }

      id = R.id.btnVer;
      CusTranslateImageView btnVer = ViewBindings.findChildViewById(rootView, id);
      if (btnVer == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      CusTranslateImageView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      // Optional views go straight to the constructor, null or not, with no check and no change to
      // id.
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, R.id.buttonContainer);

      ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);

      ConstraintLayout detailContainer = ViewBindings.findChildViewById(rootView, R.id.detailContainer);

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      ImageView imgDot = ViewBindings.findChildViewById(rootView, R.id.imgDot);

      id = R.id.imgRemark;
      CusTranslateImageView imgRemark = ViewBindings.findChildViewById(rootView, id);
      if (imgRemark == null) {
        break missingId;
      }

      id = R.id.imgTab4;
      ImageView imgTab4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab4 == null) {
        break missingId;
      }

      id = R.id.imgTab5;
      ImageView imgTab5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab5 == null) {
        break missingId;
      }

      id = R.id.imgTabCenter;
      ImageView imgTabCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgTabCenter == null) {
        break missingId;
      }

      id = R.id.imgTabLeft;
      ImageView imgTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTabLeft == null) {
        break missingId;
      }

      id = R.id.imgTabRight;
      ImageView imgTabRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTabRight == null) {
        break missingId;
      }

      ImageView imgTrophy = ViewBindings.findChildViewById(rootView, R.id.imgTrophy);

      id = R.id.scrollFilterLeft;
      ImageView scrollFilterLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilterLeft == null) {
        break missingId;
      }

      id = R.id.scrollFilterRight;
      ImageView scrollFilterRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilterRight == null) {
        break missingId;
      }

      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, R.id.tabContainer);

      // tabScrollView must exist even though the tabContainer lookup just above it is optional.
      id = R.id.tabScrollView;
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      CusTranslateTextView txtClass = ViewBindings.findChildViewById(rootView, R.id.txtClass);

      CusTranslateTextView txtDate = ViewBindings.findChildViewById(rootView, R.id.txtDate);

      CusTranslateTextView txtDistance = ViewBindings.findChildViewById(rootView, R.id.txtDistance);

      CusTranslateTextView txtSpeed = ViewBindings.findChildViewById(rootView, R.id.txtSpeed);

      id = R.id.txtTab4;
      CusTranslateTextView txtTab4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTab4 == null) {
        break missingId;
      }

      id = R.id.txtTab5;
      CusTranslateTextView txtTab5 = ViewBindings.findChildViewById(rootView, id);
      if (txtTab5 == null) {
        break missingId;
      }

      id = R.id.txtTabCenter;
      CusTranslateTextView txtTabCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtTabCenter == null) {
        break missingId;
      }

      id = R.id.txtTabLeft;
      CusTranslateTextView txtTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTabLeft == null) {
        break missingId;
      }

      id = R.id.txtTabRight;
      CusTranslateTextView txtTabRight = ViewBindings.findChildViewById(rootView, id);
      if (txtTabRight == null) {
        break missingId;
      }

      CusTranslateTextView txtTime = ViewBindings.findChildViewById(rootView, R.id.txtTime);

      CusTranslateTextView txtVenue = ViewBindings.findChildViewById(rootView, R.id.txtVenue);

      // Reached only after all eighteen required lookups found views. The arguments follow the
      // constructor's parameter order.
      return new UipanelProTableTabWidgetBinding(rootView, btnPredict, btnVer, btnVideo,
          buttonContainer, container, detailContainer, imgBg, imgDot, imgRemark, imgTab4, imgTab5,
          imgTabCenter, imgTabLeft, imgTabRight, imgTrophy, scrollFilterLeft, scrollFilterRight,
          tabContainer, tabScrollView, txtClass, txtDate, txtDistance, txtSpeed, txtTab4, txtTab5,
          txtTabCenter, txtTabLeft, txtTabRight, txtTime, txtVenue);
    }
    // Builds the message from the resource name of the failed id. For example, if imgTab5 is
    // absent, the message ends with the package:type/entry name for imgTab5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
