/*
 * Binds R.layout.uipanel_odds_compare_race_detail, whose root is a LinearLayout. Of its 35 named
 * children, eleven are required and 24 are optional. Both inflate overloads end in bind, which
 * looks up every child once and passes all of them to the private constructor. Unlike the plain
 * odds-compare binding, bind fails only when a required child is missing. The optional children
 * are stored as found, which may be null, and their fields carry @Nullable. Code using this
 * binding must null-check the @Nullable fields; the @NonNull fields are present in every instance.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.tablepanel.SwitchImageView;

public final class UipanelOddsCompareRaceDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final SwitchImageView btn3T;

  @Nullable
  public final SwitchImageView btnDouble;

  @Nullable
  public final SwitchImageView btnFour;

  @Nullable
  public final SwitchImageView btnFourType2;

  @Nullable
  public final SwitchImageView btnPlace;

  @Nullable
  public final SwitchImageView btnQ;

  @Nullable
  public final FrameLayout btnSection;

  @Nullable
  public final SwitchImageView btnT;

  /**
   * One of the eleven required children. bind throws rather than build an instance without it, so
   * callers need no null check.
   */
  @NonNull
  public final SwitchImageView btnTimeA;

  @NonNull
  public final SwitchImageView btnTimeB;

  @Nullable
  public final SwitchImageView btnType;

  @Nullable
  public final SwitchImageView btnWW;

  @Nullable
  public final SwitchImageView btnWin;

  @Nullable
  public final ConstraintLayout compareTimeContainer;

  @Nullable
  public final CusTranslateImageView imgBg;

  @Nullable
  public final ImageView imgBg2;

  @Nullable
  public final ImageView imgBg3;

  @Nullable
  public final ImageView imgBg4;

  @Nullable
  public final CusTranslateImageView imgCompareTime;

  @Nullable
  public final ImageView imgDot;

  /**
   * Filled from R.id.img_place_panel_bg, an id spelled differently from this field, so search for
   * that id when tracing or renaming the view.
   */
  @Nullable
  public final ImageView imgPlacePanelBg;

  @Nullable
  public final CusTranslateImageView imgSpeed;

  @NonNull
  public final ImageView imgTrophy;

  @NonNull
  public final LinearLayout raceButtonContainer;

  @Nullable
  public final ConstraintLayout raceDetailContainer;

  @NonNull
  public final CusTranslateTextView txtClass;

  @NonNull
  public final CusTranslateTextView txtDate;

  @NonNull
  public final CusTranslateTextView txtDistance;

  @Nullable
  public final CusTranslateTextView txtSpeed;

  @Nullable
  public final CusTranslateTextView txtSpeedLabel;

  @NonNull
  public final CusTranslateTextView txtTime;

  @NonNull
  public final CusTranslateTextView txtTimeA;

  @NonNull
  public final CusTranslateTextView txtTimeB;

  @Nullable
  public final CusTranslateTextView txtType;

  @NonNull
  public final CusTranslateTextView txtVenue;

  /**
   * Arguments are positional and mirror the field order. Several neighbours share a type, so
   * swapping two of them still compiles but binds the wrong views.
   */
  private UipanelOddsCompareRaceDetailBinding(@NonNull LinearLayout rootView,
      @Nullable SwitchImageView btn3T, @Nullable SwitchImageView btnDouble,
      @Nullable SwitchImageView btnFour, @Nullable SwitchImageView btnFourType2,
      @Nullable SwitchImageView btnPlace, @Nullable SwitchImageView btnQ,
      @Nullable FrameLayout btnSection, @Nullable SwitchImageView btnT,
      @NonNull SwitchImageView btnTimeA, @NonNull SwitchImageView btnTimeB,
      @Nullable SwitchImageView btnType, @Nullable SwitchImageView btnWW,
      @Nullable SwitchImageView btnWin, @Nullable ConstraintLayout compareTimeContainer,
      @Nullable CusTranslateImageView imgBg, @Nullable ImageView imgBg2, @Nullable ImageView imgBg3,
      @Nullable ImageView imgBg4, @Nullable CusTranslateImageView imgCompareTime,
      @Nullable ImageView imgDot, @Nullable ImageView imgPlacePanelBg,
      @Nullable CusTranslateImageView imgSpeed, @NonNull ImageView imgTrophy,
      @NonNull LinearLayout raceButtonContainer, @Nullable ConstraintLayout raceDetailContainer,
      @NonNull CusTranslateTextView txtClass, @NonNull CusTranslateTextView txtDate,
      @NonNull CusTranslateTextView txtDistance, @Nullable CusTranslateTextView txtSpeed,
      @Nullable CusTranslateTextView txtSpeedLabel, @NonNull CusTranslateTextView txtTime,
      @NonNull CusTranslateTextView txtTimeA, @NonNull CusTranslateTextView txtTimeB,
      @Nullable CusTranslateTextView txtType, @NonNull CusTranslateTextView txtVenue) {
    this.rootView = rootView;
    this.btn3T = btn3T;
    this.btnDouble = btnDouble;
    this.btnFour = btnFour;
    this.btnFourType2 = btnFourType2;
    this.btnPlace = btnPlace;
    this.btnQ = btnQ;
    this.btnSection = btnSection;
    this.btnT = btnT;
    this.btnTimeA = btnTimeA;
    this.btnTimeB = btnTimeB;
    this.btnType = btnType;
    this.btnWW = btnWW;
    this.btnWin = btnWin;
    this.compareTimeContainer = compareTimeContainer;
    this.imgBg = imgBg;
    this.imgBg2 = imgBg2;
    this.imgBg3 = imgBg3;
    this.imgBg4 = imgBg4;
    this.imgCompareTime = imgCompareTime;
    this.imgDot = imgDot;
    this.imgPlacePanelBg = imgPlacePanelBg;
    this.imgSpeed = imgSpeed;
    this.imgTrophy = imgTrophy;
    this.raceButtonContainer = raceButtonContainer;
    this.raceDetailContainer = raceDetailContainer;
    this.txtClass = txtClass;
    this.txtDate = txtDate;
    this.txtDistance = txtDistance;
    this.txtSpeed = txtSpeed;
    this.txtSpeedLabel = txtSpeedLabel;
    this.txtTime = txtTime;
    this.txtTimeA = txtTimeA;
    this.txtTimeB = txtTimeB;
    this.txtType = txtType;
    this.txtVenue = txtVenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelOddsCompareRaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument-plus-flag overload with no parent and no attachment; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelOddsCompareRaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root and not the parent; attaching,
    // when asked, happens explicitly below.
    View root = inflater.inflate(R.layout.uipanel_odds_compare_race_detail, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelOddsCompareRaceDetailBinding bind(@NonNull View rootView) {
    // Views absent from some layout variants stay null; only the required ones are checked.
    int id;
    // Optional lookups never break out of the block. When control leaves early, id therefore
    // always holds a required id. For example, a layout lacking imgTrophy exits at its check with
    // id equal to R.id.imgTrophy, even though many optional ids were assigned before it.
    missingId: {
      id = R.id.btn3T;
      // An absent optional child leaves this local null, and that null is stored unchanged in the
      // field.
      SwitchImageView btn3T = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnDouble;
      SwitchImageView btnDouble = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnFour;
      SwitchImageView btnFour = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnFourType2;
      SwitchImageView btnFourType2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnPlace;
      SwitchImageView btnPlace = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnQ;
      SwitchImageView btnQ = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnSection;
      FrameLayout btnSection = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnT;
      SwitchImageView btnT = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnTimeA;
      SwitchImageView btnTimeA = ViewBindings.findChildViewById(rootView, id);
      // The first required check; any of the children looked up above may be null without stopping
      // the bind.
      if (btnTimeA == null) {
        break missingId;
      }

      id = R.id.btnTimeB;
      SwitchImageView btnTimeB = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeB == null) {
        break missingId;
      }

      id = R.id.btnType;
      SwitchImageView btnType = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnWW;
      SwitchImageView btnWW = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnWin;
      SwitchImageView btnWin = ViewBindings.findChildViewById(rootView, id);

      id = R.id.compareTimeContainer;
      ConstraintLayout compareTimeContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgBg;
      CusTranslateImageView imgBg = ViewBindings.findChildViewById(rootView, id);

      // The local's type must match the view class in the layout. A different class at this id
      // throws ClassCastException on assignment instead of yielding null.
      id = R.id.imgBg2;
      ImageView imgBg2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgBg3;
      ImageView imgBg3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgBg4;
      ImageView imgBg4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgCompareTime;
      CusTranslateImageView imgCompareTime = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgDot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);

      // The resource id uses underscores while the local and field use camel case.
      id = R.id.img_place_panel_bg;
      ImageView imgPlacePanelBg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgSpeed;
      CusTranslateImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgTrophy;
      // Checked right after lookup so that id still names it if the break is taken.
      ImageView imgTrophy = ViewBindings.findChildViewById(rootView, id);
      if (imgTrophy == null) {
        break missingId;
      }

      id = R.id.raceButtonContainer;
      LinearLayout raceButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (raceButtonContainer == null) {
        break missingId;
      }

      id = R.id.raceDetailContainer;
      ConstraintLayout raceDetailContainer = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.txtSpeed;
      CusTranslateTextView txtSpeed = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txtSpeedLabel;
      CusTranslateTextView txtSpeedLabel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txtTime;
      CusTranslateTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTimeA;
      CusTranslateTextView txtTimeA = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeA == null) {
        break missingId;
      }

      id = R.id.txtTimeB;
      CusTranslateTextView txtTimeB = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeB == null) {
        break missingId;
      }

      id = R.id.txtType;
      CusTranslateTextView txtType = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txtVenue;
      CusTranslateTextView txtVenue = ViewBindings.findChildViewById(rootView, id);
      if (txtVenue == null) {
        break missingId;
      }

      // Reached only when all eleven required lookups found a view. Optional arguments pass
      // through as found, nulls included. The cast requires the bound view to be a LinearLayout.
      return new UipanelOddsCompareRaceDetailBinding((LinearLayout) rootView, btn3T, btnDouble,
          btnFour, btnFourType2, btnPlace, btnQ, btnSection, btnT, btnTimeA, btnTimeB, btnType,
          btnWW, btnWin, compareTimeContainer, imgBg, imgBg2, imgBg3, imgBg4, imgCompareTime, imgDot,
          imgPlacePanelBg, imgSpeed, imgTrophy, raceButtonContainer, raceDetailContainer, txtClass,
          txtDate, txtDistance, txtSpeed, txtSpeedLabel, txtTime, txtTimeA, txtTimeB, txtType,
          txtVenue);
    }
    // getResourceName gives the package:id/entry form, so the message names the required view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
