/*
 * Binds the item_lo_main_bottom_menu layout, a ConstraintLayout holding two LinearLayout menu
 * containers, eleven CusTranslateImageView buttons, a banner container with two Guidelines and a
 * banner image, and two separator images. inflate builds the tree and passes the root to bind.
 * bind finds all eighteen children by id in a fixed order. Only when every lookup succeeds does it
 * pass them to the private constructor. ItemMainBottomMenuBinding also calls this bind on an
 * included view, so this class backs both a standalone inflate and a nested use.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;

/**
 * The constructor is private, so the only ways in are inflate and bind, which means every public
 * field below has passed a null check.
 */
public final class ItemLoMainBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The buttons are found from the root, not from this container. The lookup searches all
   * descendants, so a button's place in the hierarchy does not affect binding.
   */
  @NonNull
  public final LinearLayout bottomMenuContainer;

  @NonNull
  public final CusTranslateImageView btnAllup;

  @NonNull
  public final CusTranslateImageView btnBroadcast;

  @NonNull
  public final CusTranslateImageView btnExpertTips;

  @NonNull
  public final CusTranslateImageView btnIsland;

  @NonNull
  public final CusTranslateImageView btnJtData;

  @NonNull
  public final CusTranslateImageView btnNewsVideo;

  @NonNull
  public final CusTranslateImageView btnPredict;

  @NonNull
  public final CusTranslateImageView btnPro;

  @NonNull
  public final CusTranslateImageView btnRacingCalculator;

  @NonNull
  public final CusTranslateImageView btnSmartmoney;

  /**
   * The two Guideline fields are listed with the riding-practice banner views, but bind finds them
   * from the root like every other child.
   */
  @NonNull
  public final Guideline guidelineRidingPracticeLeft;

  @NonNull
  public final Guideline guidelineRidingPracticeRight;

  @NonNull
  public final CusTranslateImageView imgRidingPracticeBanner;

  /**
   * This separator is a plain ImageView while imgSeparator2 is a CusTranslateImageView. Changing
   * either one's view type in the XML needs the matching field type here changed too.
   */
  @NonNull
  public final ImageView imgSeparator;

  @NonNull
  public final CusTranslateImageView imgSeparator2;

  @NonNull
  public final LinearLayout middleMenuContainer;

  @NonNull
  public final ConstraintLayout ridingPracticeBannerContainer;

  /**
   * Nineteen positional parameters, many of them CusTranslateImageView. The compiler cannot catch
   * two swapped buttons, so the order here must match both the assignments and the call at the end
   * of bind.
   */
  private ItemLoMainBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenuContainer, @NonNull CusTranslateImageView btnAllup,
      @NonNull CusTranslateImageView btnBroadcast, @NonNull CusTranslateImageView btnExpertTips,
      @NonNull CusTranslateImageView btnIsland, @NonNull CusTranslateImageView btnJtData,
      @NonNull CusTranslateImageView btnNewsVideo, @NonNull CusTranslateImageView btnPredict,
      @NonNull CusTranslateImageView btnPro, @NonNull CusTranslateImageView btnRacingCalculator,
      @NonNull CusTranslateImageView btnSmartmoney,
      @NonNull Guideline guidelineRidingPracticeLeft,
      @NonNull Guideline guidelineRidingPracticeRight,
      @NonNull CusTranslateImageView imgRidingPracticeBanner, @NonNull ImageView imgSeparator,
      @NonNull CusTranslateImageView imgSeparator2, @NonNull LinearLayout middleMenuContainer,
      @NonNull ConstraintLayout ridingPracticeBannerContainer) {
    this.rootView = rootView;
    this.bottomMenuContainer = bottomMenuContainer;
    this.btnAllup = btnAllup;
    this.btnBroadcast = btnBroadcast;
    this.btnExpertTips = btnExpertTips;
    this.btnIsland = btnIsland;
    this.btnJtData = btnJtData;
    this.btnNewsVideo = btnNewsVideo;
    this.btnPredict = btnPredict;
    this.btnPro = btnPro;
    this.btnRacingCalculator = btnRacingCalculator;
    this.btnSmartmoney = btnSmartmoney;
    this.guidelineRidingPracticeLeft = guidelineRidingPracticeLeft;
    this.guidelineRidingPracticeRight = guidelineRidingPracticeRight;
    this.imgRidingPracticeBanner = imgRidingPracticeBanner;
    this.imgSeparator = imgSeparator;
    this.imgSeparator2 = imgSeparator2;
    this.middleMenuContainer = middleMenuContainer;
    this.ridingPracticeBannerContainer = ridingPracticeBannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoMainBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no parent-derived LayoutParams, for callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoMainBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root and not the parent. That matters
    // because bind casts the returned view to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_lo_main_bottom_menu, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoMainBottomMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Eighteen lookups run top to bottom, and the first null ends the block. Example: if
    // btn_expert_tips is missing, bottomMenuContainer, btn_allup and btn_broadcast are found
    // first. id then equals R.id.btn_expert_tips when the break happens, so the exception names
    // that id and the later fifteen lookups never run.
    missingId: {
      id = R.id.bottomMenuContainer;
      LinearLayout bottomMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuContainer == null) {
        break missingId;
      }

      // Several ids here use underscores while their fields are camelCase. Renaming an id in the
      // XML needs this line changed, not the field name.
      id = R.id.btn_allup;
      CusTranslateImageView btnAllup = ViewBindings.findChildViewById(rootView, id);
      if (btnAllup == null) {
        break missingId;
      }

      id = R.id.btn_broadcast;
      CusTranslateImageView btnBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (btnBroadcast == null) {
        break missingId;
      }

      id = R.id.btn_expert_tips;
      CusTranslateImageView btnExpertTips = ViewBindings.findChildViewById(rootView, id);
      if (btnExpertTips == null) {
        break missingId;
      }

      id = R.id.btn_island;
      CusTranslateImageView btnIsland = ViewBindings.findChildViewById(rootView, id);
      if (btnIsland == null) {
        break missingId;
      }

      id = R.id.btn_jt_data;
      CusTranslateImageView btnJtData = ViewBindings.findChildViewById(rootView, id);
      if (btnJtData == null) {
        break missingId;
      }

      id = R.id.btn_news_video;
      CusTranslateImageView btnNewsVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnNewsVideo == null) {
        break missingId;
      }

      id = R.id.btn_predict;
      CusTranslateImageView btnPredict = ViewBindings.findChildViewById(rootView, id);
      if (btnPredict == null) {
        break missingId;
      }

      id = R.id.btn_pro;
      CusTranslateImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btn_racing_calculator;
      CusTranslateImageView btnRacingCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnRacingCalculator == null) {
        break missingId;
      }

      id = R.id.btn_smartmoney;
      CusTranslateImageView btnSmartmoney = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartmoney == null) {
        break missingId;
      }

      // The Guideline views are looked up like any other child, so the binding still fails if the
      // layout drops them.
      id = R.id.guidelineRidingPracticeLeft;
      Guideline guidelineRidingPracticeLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRidingPracticeLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRidingPracticeRight;
      Guideline guidelineRidingPracticeRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRidingPracticeRight == null) {
        break missingId;
      }

      id = R.id.imgRidingPracticeBanner;
      CusTranslateImageView imgRidingPracticeBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgRidingPracticeBanner == null) {
        break missingId;
      }

      // With duplicate ids in the tree, the lookup returns the first match found, so a repeated id
      // binds only one of the views.
      id = R.id.imgSeparator;
      ImageView imgSeparator = ViewBindings.findChildViewById(rootView, id);
      if (imgSeparator == null) {
        break missingId;
      }

      id = R.id.imgSeparator2;
      CusTranslateImageView imgSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSeparator2 == null) {
        break missingId;
      }

      id = R.id.middleMenuContainer;
      LinearLayout middleMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleMenuContainer == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing only this container still performs the
      // seventeen earlier searches before throwing.
      id = R.id.ridingPracticeBannerContainer;
      ConstraintLayout ridingPracticeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ridingPracticeBannerContainer == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout here, so a layout whose root element has another
      // type throws ClassCastException instead of the missing-view error.
      return new ItemLoMainBottomMenuBinding((ConstraintLayout) rootView, bottomMenuContainer,
          btnAllup, btnBroadcast, btnExpertTips, btnIsland, btnJtData, btnNewsVideo, btnPredict,
          btnPro, btnRacingCalculator, btnSmartmoney, guidelineRidingPracticeLeft,
          guidelineRidingPracticeRight, imgRidingPracticeBanner, imgSeparator, imgSeparator2,
          middleMenuContainer, ridingPracticeBannerContainer);
    }
    // Converts the int id held when the block was left into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
