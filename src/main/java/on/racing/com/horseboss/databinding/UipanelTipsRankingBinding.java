/*
 * Binds the uipanel_tips_ranking layout, rooted in a LinearLayout, to ten required child views,
 * among them two FrameLayouts, a header row, a month button row and a year/month control. Callers
 * inflate through either overload or call bind on an existing view. bind finds each child by ID in
 * a fixed order and throws naming the first that is absent. Otherwise it builds a binding with
 * final fields, whose getRoot returns the cast root.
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
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class UipanelTipsRankingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root; any other root type throws
   * ClassCastException, but only after all ten lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusTranslateTextView favoriteRaceDate;

  /**
   * fragmentTipsMainRanking and fragmentTipsOwnRanking are both required, so a layout lacking
   * either one cannot be bound at all.
   */
  @NonNull
  public final FrameLayout fragmentTipsMainRanking;

  @NonNull
  public final FrameLayout fragmentTipsOwnRanking;

  @NonNull
  public final ImageView imgYearMonth;

  @NonNull
  public final ConstraintLayout layoutYearMonth;

  @NonNull
  public final LinearLayout monthButtonContainer;

  @NonNull
  public final ImageView racenoDetails2;

  @NonNull
  public final LinearLayout tableheader;

  @NonNull
  public final CusTranslateTextView textView3;

  @NonNull
  public final CusTranslateTextView textView4;

  /**
   * Private: bind is the only caller, and it passes the arguments in this declaration order.
   */
  private UipanelTipsRankingBinding(@NonNull LinearLayout rootView,
      @NonNull CusTranslateTextView favoriteRaceDate,
      @NonNull FrameLayout fragmentTipsMainRanking, @NonNull FrameLayout fragmentTipsOwnRanking,
      @NonNull ImageView imgYearMonth, @NonNull ConstraintLayout layoutYearMonth,
      @NonNull LinearLayout monthButtonContainer, @NonNull ImageView racenoDetails2,
      @NonNull LinearLayout tableheader, @NonNull CusTranslateTextView textView3,
      @NonNull CusTranslateTextView textView4) {
    this.rootView = rootView;
    this.favoriteRaceDate = favoriteRaceDate;
    this.fragmentTipsMainRanking = fragmentTipsMainRanking;
    this.fragmentTipsOwnRanking = fragmentTipsOwnRanking;
    this.imgYearMonth = imgYearMonth;
    this.layoutYearMonth = layoutYearMonth;
    this.monthButtonContainer = monthButtonContainer;
    this.racenoDetails2 = racenoDetails2;
    this.tableheader = tableheader;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelTipsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelTipsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the LinearLayout root that bind must
    // cast; attaching, if asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.uipanel_tips_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelTipsRankingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Checks follow field order, so when favoriteRaceDate and textView4 are both missing the
      // message names favoriteRaceDate.
      id = R.id.favoriteRaceDate;
      CusTranslateTextView favoriteRaceDate = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRaceDate == null) {
        break missingId;
      }

      id = R.id.fragmentTipsMainRanking;
      FrameLayout fragmentTipsMainRanking = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipsMainRanking == null) {
        break missingId;
      }

      id = R.id.fragmentTipsOwnRanking;
      FrameLayout fragmentTipsOwnRanking = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipsOwnRanking == null) {
        break missingId;
      }

      id = R.id.imgYearMonth;
      ImageView imgYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgYearMonth == null) {
        break missingId;
      }

      id = R.id.layoutYearMonth;
      ConstraintLayout layoutYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutYearMonth == null) {
        break missingId;
      }

      id = R.id.monthButtonContainer;
      LinearLayout monthButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthButtonContainer == null) {
        break missingId;
      }

      id = R.id.racenoDetails2;
      ImageView racenoDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (racenoDetails2 == null) {
        break missingId;
      }

      id = R.id.tableheader;
      LinearLayout tableheader = ViewBindings.findChildViewById(rootView, id);
      if (tableheader == null) {
        break missingId;
      }

      id = R.id.textView3;
      CusTranslateTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      CusTranslateTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all ten lookups found views; many arguments share a type, so their order
      // must match the constructor's parameters.
      return new UipanelTipsRankingBinding((LinearLayout) rootView, favoriteRaceDate,
          fragmentTipsMainRanking, fragmentTipsOwnRanking, imgYearMonth, layoutYearMonth,
          monthButtonContainer, racenoDetails2, tableheader, textView3, textView4);
    }
    // id holds the ID of the failed lookup, since each check sets it first; getResourceName gives
    // a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
