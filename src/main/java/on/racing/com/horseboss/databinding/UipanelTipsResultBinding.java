/*
 * Holds typed references to the views of the uipanel_tips_result layout, so callers reach them
 * without their own lookups. Both inflate methods end in bind, and a caller that already has an
 * inflated root can call bind directly. bind looks up the eleven required children by ID in a
 * fixed order and creates the object only when all of them are found. The first absent view stops
 * the search with an exception that names its ID. The root view must be a RelativeLayout.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class UipanelTipsResultBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, as ViewBinding requires; it is the same view object that
   * was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentYearMonthResult;

  @NonNull
  public final LinearLayout layoutFragment;

  @NonNull
  public final LinearLayout llRaceTypeContainer;

  @NonNull
  public final RelativeLayout tipsHeader;

  @NonNull
  public final ConstraintLayout tipsHeadingPanel;

  @NonNull
  public final CusTranslateTextView tipsRankDesc;

  @NonNull
  public final CusTranslateImageView tipsResultPanel;

  @NonNull
  public final CusTranslateTextView txtGenDate;

  @NonNull
  public final CusTranslateTextView txtNickname;

  @NonNull
  public final CusTranslateTextView txtSeasonGainAmount;

  @NonNull
  public final CusTranslateTextView txtSeasonRanking;

  private UipanelTipsResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentYearMonthResult, @NonNull LinearLayout layoutFragment,
      @NonNull LinearLayout llRaceTypeContainer, @NonNull RelativeLayout tipsHeader,
      @NonNull ConstraintLayout tipsHeadingPanel, @NonNull CusTranslateTextView tipsRankDesc,
      @NonNull CusTranslateImageView tipsResultPanel, @NonNull CusTranslateTextView txtGenDate,
      @NonNull CusTranslateTextView txtNickname, @NonNull CusTranslateTextView txtSeasonGainAmount,
      @NonNull CusTranslateTextView txtSeasonRanking) {
    this.rootView = rootView;
    this.fragmentYearMonthResult = fragmentYearMonthResult;
    this.layoutFragment = layoutFragment;
    this.llRaceTypeContainer = llRaceTypeContainer;
    this.tipsHeader = tipsHeader;
    this.tipsHeadingPanel = tipsHeadingPanel;
    this.tipsRankDesc = tipsRankDesc;
    this.tipsResultPanel = tipsResultPanel;
    this.txtGenDate = txtGenDate;
    this.txtNickname = txtNickname;
    this.txtSeasonGainAmount = txtSeasonGainAmount;
    this.txtSeasonRanking = txtSeasonRanking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelTipsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the XML root gets no layout parameters from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelTipsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the attach is done by hand below. When
    // LayoutInflater attaches, it returns the parent instead of the inflated root, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.uipanel_tips_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelTipsResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so after a break id still holds the ID of
    // the view that was absent. Only the first absent view in this order gets reported.
    missingId: {
      id = R.id.fragmentYearMonthResult;
      // findChildViewById searches below rootView and returns null when nothing has the ID. The
      // typed assignment expects a FrameLayout under that ID; any other view type throws a
      // ClassCastException.
      FrameLayout fragmentYearMonthResult = ViewBindings.findChildViewById(rootView, id);
      if (fragmentYearMonthResult == null) {
        break missingId;
      }

      id = R.id.layoutFragment;
      LinearLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.ll_raceTypeContainer;
      LinearLayout llRaceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRaceTypeContainer == null) {
        break missingId;
      }

      id = R.id.tipsHeader;
      RelativeLayout tipsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tipsHeader == null) {
        break missingId;
      }

      id = R.id.tipsHeadingPanel;
      ConstraintLayout tipsHeadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (tipsHeadingPanel == null) {
        break missingId;
      }

      id = R.id.tipsRankDesc;
      CusTranslateTextView tipsRankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipsRankDesc == null) {
        break missingId;
      }

      id = R.id.tipsResultPanel;
      CusTranslateImageView tipsResultPanel = ViewBindings.findChildViewById(rootView, id);
      if (tipsResultPanel == null) {
        break missingId;
      }

      id = R.id.txtGenDate;
      CusTranslateTextView txtGenDate = ViewBindings.findChildViewById(rootView, id);
      if (txtGenDate == null) {
        break missingId;
      }

      id = R.id.txtNickname;
      CusTranslateTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txtSeasonGainAmount;
      CusTranslateTextView txtSeasonGainAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtSeasonGainAmount == null) {
        break missingId;
      }

      id = R.id.txtSeasonRanking;
      CusTranslateTextView txtSeasonRanking = ViewBindings.findChildViewById(rootView, id);
      if (txtSeasonRanking == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the root is not a RelativeLayout, this throws a
      // ClassCastException even though all eleven children were found.
      return new UipanelTipsResultBinding((RelativeLayout) rootView, fragmentYearMonthResult,
          layoutFragment, llRaceTypeContainer, tipsHeader, tipsHeadingPanel, tipsRankDesc,
          tipsResultPanel, txtGenDate, txtNickname, txtSeasonGainAmount, txtSeasonRanking);
    }
    // Reached only through a break. For example, if txtGenDate is absent, the seven lookups before
    // it succeed and id is R.id.txtGenDate. The message then ends with that resource's full name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
