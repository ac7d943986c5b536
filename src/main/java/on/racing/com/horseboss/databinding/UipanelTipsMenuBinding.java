/*
 * Binds the uipanel_tips_menu layout, whose root is a RelativeLayout, to three text views and
 * three image views, all required. inflate creates the layout and passes its root to bind, which
 * finds each child by ID, throws naming the first one absent, and otherwise constructs the binding
 * with its final fields.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class UipanelTipsMenuBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root; a root of any other type makes bind throw
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusTranslateTextView btnRanking;

  @NonNull
  public final CusTranslateTextView btnResult;

  @NonNull
  public final CusTranslateTextView btnSelection;

  @NonNull
  public final ImageView imgRanking;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final ImageView imgSelection;

  private UipanelTipsMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull CusTranslateTextView btnRanking, @NonNull CusTranslateTextView btnResult,
      @NonNull CusTranslateTextView btnSelection, @NonNull ImageView imgRanking,
      @NonNull ImageView imgResult, @NonNull ImageView imgSelection) {
    this.rootView = rootView;
    this.btnRanking = btnRanking;
    this.btnResult = btnResult;
    this.btnSelection = btnSelection;
    this.imgRanking = imgRanking;
    this.imgResult = imgResult;
    this.imgSelection = imgSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelTipsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelTipsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout root; parent, if given,
    // still supplies LayoutParams, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.uipanel_tips_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelTipsMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when both btn_ranking and btn_result are absent the error
      // names btn_ranking only.
      id = R.id.btn_ranking;
      CusTranslateTextView btnRanking = ViewBindings.findChildViewById(rootView, id);
      if (btnRanking == null) {
        break missingId;
      }

      id = R.id.btn_result;
      CusTranslateTextView btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.btn_selection;
      CusTranslateTextView btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

      id = R.id.imgRanking;
      ImageView imgRanking = ViewBindings.findChildViewById(rootView, id);
      if (imgRanking == null) {
        break missingId;
      }

      id = R.id.imgResult;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.imgSelection;
      ImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast is what lets getRoot return a
      // RelativeLayout.
      return new UipanelTipsMenuBinding((RelativeLayout) rootView, btnRanking, btnResult,
          btnSelection, imgRanking, imgResult, imgSelection);
    }
    // id still holds the failing ID here, since every lookup in this class sets id first;
    // getResourceName converts it to a name like package:id/imgResult for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
