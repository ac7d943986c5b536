/*
 * Wraps a LinearLayout inflated from R.layout.uipanel_odds_compare and exposes its ten
 * SwitchImageView children and two CusTranslateTextView children as final fields. Both inflate
 * overloads end in bind. bind looks up each child by id once and passes the results to the private
 * constructor, so no instance exists with a missing child. Callers either inflate a fresh layout
 * or call bind on a view they already hold, then read children through the fields instead of
 * repeating id lookups.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.tablepanel.SwitchImageView;

public final class UipanelOddsCompareBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as ViewBinding requires; it is the same object that
   * was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchImageView btn3T;

  @NonNull
  public final SwitchImageView btnDouble;

  @NonNull
  public final SwitchImageView btnFour;

  @NonNull
  public final SwitchImageView btnPlace;

  @NonNull
  public final SwitchImageView btnQ;

  @NonNull
  public final SwitchImageView btnT;

  @NonNull
  public final SwitchImageView btnTimeA;

  @NonNull
  public final SwitchImageView btnTimeB;

  @NonNull
  public final SwitchImageView btnWW;

  @NonNull
  public final SwitchImageView btnWin;

  @NonNull
  public final CusTranslateTextView txtTimeA;

  @NonNull
  public final CusTranslateTextView txtTimeB;

  /**
   * Private so that only bind can create an instance, and bind calls it only after every argument
   * has been found non-null.
   */
  private UipanelOddsCompareBinding(@NonNull LinearLayout rootView, @NonNull SwitchImageView btn3T,
      @NonNull SwitchImageView btnDouble, @NonNull SwitchImageView btnFour,
      @NonNull SwitchImageView btnPlace, @NonNull SwitchImageView btnQ,
      @NonNull SwitchImageView btnT, @NonNull SwitchImageView btnTimeA,
      @NonNull SwitchImageView btnTimeB, @NonNull SwitchImageView btnWW,
      @NonNull SwitchImageView btnWin, @NonNull CusTranslateTextView txtTimeA,
      @NonNull CusTranslateTextView txtTimeB) {
    this.rootView = rootView;
    this.btn3T = btn3T;
    this.btnDouble = btnDouble;
    this.btnFour = btnFour;
    this.btnPlace = btnPlace;
    this.btnQ = btnQ;
    this.btnT = btnT;
    this.btnTimeA = btnTimeA;
    this.btnTimeB = btnTimeB;
    this.btnWW = btnWW;
    this.btnWin = btnWin;
    this.txtTimeA = txtTimeA;
    this.txtTimeB = txtTimeB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelOddsCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelOddsCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the new view, and bind would then search the parent. The parent, if
    // given, still supplies layout params for the inflated root.
    View root = inflater.inflate(R.layout.uipanel_odds_compare, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelOddsCompareBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit. Each step stores its id before
    // looking it up, so a break leaves id naming the first child that was not found, and the code
    // after the block reports it.
    missingId: {
      id = R.id.btn3T;
      SwitchImageView btn3T = ViewBindings.findChildViewById(rootView, id);
      if (btn3T == null) {
        break missingId;
      }

      id = R.id.btnDouble;
      SwitchImageView btnDouble = ViewBindings.findChildViewById(rootView, id);
      if (btnDouble == null) {
        break missingId;
      }

      id = R.id.btnFour;
      SwitchImageView btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnPlace;
      SwitchImageView btnPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnPlace == null) {
        break missingId;
      }

      id = R.id.btnQ;
      SwitchImageView btnQ = ViewBindings.findChildViewById(rootView, id);
      if (btnQ == null) {
        break missingId;
      }

      id = R.id.btnT;
      SwitchImageView btnT = ViewBindings.findChildViewById(rootView, id);
      if (btnT == null) {
        break missingId;
      }

      id = R.id.btnTimeA;
      SwitchImageView btnTimeA = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeA == null) {
        break missingId;
      }

      id = R.id.btnTimeB;
      SwitchImageView btnTimeB = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeB == null) {
        break missingId;
      }

      id = R.id.btnWW;
      SwitchImageView btnWW = ViewBindings.findChildViewById(rootView, id);
      if (btnWW == null) {
        break missingId;
      }

      id = R.id.btnWin;
      SwitchImageView btnWin = ViewBindings.findChildViewById(rootView, id);
      if (btnWin == null) {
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

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new UipanelOddsCompareBinding((LinearLayout) rootView, btn3T, btnDouble, btnFour,
          btnPlace, btnQ, btnT, btnTimeA, btnTimeB, btnWW, btnWin, txtTimeA, txtTimeB);
    }
    // getResourceName returns package:type/entry, for example on.racing.com.horseboss:id/btnQ when
    // btnQ is absent, so the exception names the exact view to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
