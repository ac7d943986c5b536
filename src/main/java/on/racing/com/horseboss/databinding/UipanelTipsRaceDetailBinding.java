/*
 * Binds the uipanel_tips_race_detail layout to six required views under a RelativeLayout root: two
 * ConstraintLayouts, two images, a LinearLayout and a text view. The inflate overloads create the
 * layout and delegate to bind, which checks every child by ID and throws naming the first absent
 * one; only a complete set reaches the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class UipanelTipsRaceDetailBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout since bind casts the root to that type; inflating or binding a
   * layout whose root differs fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView imgRaceHead;

  @NonNull
  public final ImageView imgRaceno;

  @NonNull
  public final LinearLayout raceButtonContainer;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CusTranslateTextView txtRaceHead;

  /**
   * Private so instances exist only through bind, which has already checked that none of the
   * arguments is null.
   */
  private UipanelTipsRaceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView imgRaceHead,
      @NonNull ImageView imgRaceno, @NonNull LinearLayout raceButtonContainer,
      @NonNull ConstraintLayout topLayout, @NonNull CusTranslateTextView txtRaceHead) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imgRaceHead = imgRaceHead;
    this.imgRaceno = imgRaceno;
    this.raceButtonContainer = raceButtonContainer;
    this.topLayout = topLayout;
    this.txtRaceHead = txtRaceHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelTipsRaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelTipsRaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout root itself; parent only supplies
    // LayoutParams here, and attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.uipanel_tips_race_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static UipanelTipsRaceDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Each required check assigns id before its lookup, so a break leaves id naming the view
      // just found missing, for example txtRaceHead when the first five exist.
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.imgRaceHead;
      ImageView imgRaceHead = ViewBindings.findChildViewById(rootView, id);
      if (imgRaceHead == null) {
        break missingId;
      }

      id = R.id.imgRaceno;
      ImageView imgRaceno = ViewBindings.findChildViewById(rootView, id);
      if (imgRaceno == null) {
        break missingId;
      }

      id = R.id.raceButtonContainer;
      LinearLayout raceButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (raceButtonContainer == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtRaceHead;
      CusTranslateTextView txtRaceHead = ViewBindings.findChildViewById(rootView, id);
      if (txtRaceHead == null) {
        break missingId;
      }

      return new UipanelTipsRaceDetailBinding((RelativeLayout) rootView, bottomLayout, imgRaceHead,
          imgRaceno, raceButtonContainer, topLayout, txtRaceHead);
    }
    // Turns the int ID into its resource name for the exception message; the thrown
    // NullPointerException carries no other context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
