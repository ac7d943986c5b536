/*
 * Holds direct references to the 27 child views of the cell_tips_ranking_item_own layout, so row
 * code can set text and images without repeated id lookups. Callers get an instance from inflate,
 * which builds the layout and then delegates to bind, or from bind alone for a view tree that
 * already exists. bind resolves every required id beneath the root and calls the private
 * constructor only when all of them are found; otherwise it throws, naming the first absent id.
 * Every reference is final, so one instance stays tied to one inflated view tree for its whole
 * life.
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

/**
 * Implements ViewBinding so generic code can reach the row's root through getRoot; each public
 * field matches the layout id that bind uses to find it.
 */
public final class CellTipsRankingItemOwnBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the row, private and reachable only through getRoot; bind receives
   * it directly and never searches for it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root, so this is a separate view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout backgroundrow;

  @NonNull
  public final ImageView imgForecastHrno1;

  @NonNull
  public final ImageView imgForecastHrno2;

  @NonNull
  public final ImageView imgRankingNo;

  @NonNull
  public final ImageView imgTrioHrno1;

  @NonNull
  public final ImageView imgTrioHrno2;

  @NonNull
  public final ImageView imgTrioHrno3;

  @NonNull
  public final CusTranslateImageView imgTypeForecast;

  @NonNull
  public final CusTranslateImageView imgTypeReward;

  @NonNull
  public final CusTranslateImageView imgTypeTrio;

  @NonNull
  public final CusTranslateTextView txtForecastGainCount;

  @NonNull
  public final CusTranslateTextView txtForecastHrname1;

  @NonNull
  public final CusTranslateTextView txtForecastHrname2;

  @NonNull
  public final CusTranslateTextView txtForecastHrno1;

  @NonNull
  public final CusTranslateTextView txtForecastHrno2;

  @NonNull
  public final CusTranslateTextView txtForecastRaceno;

  @NonNull
  public final CusTranslateTextView txtGainAmount;

  @NonNull
  public final CusTranslateTextView txtNickname;

  @NonNull
  public final CusTranslateTextView txtRankingNo;

  @NonNull
  public final CusTranslateTextView txtTrioGainCount;

  @NonNull
  public final CusTranslateTextView txtTrioHrname1;

  @NonNull
  public final CusTranslateTextView txtTrioHrname2;

  @NonNull
  public final CusTranslateTextView txtTrioHrname3;

  @NonNull
  public final CusTranslateTextView txtTrioHrno1;

  @NonNull
  public final CusTranslateTextView txtTrioHrno2;

  @NonNull
  public final CusTranslateTextView txtTrioHrno3;

  @NonNull
  public final CusTranslateTextView txtTrioRaceno;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references and does no checks.
   */
  private CellTipsRankingItemOwnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundrow, @NonNull ImageView imgForecastHrno1,
      @NonNull ImageView imgForecastHrno2, @NonNull ImageView imgRankingNo,
      @NonNull ImageView imgTrioHrno1, @NonNull ImageView imgTrioHrno2,
      @NonNull ImageView imgTrioHrno3, @NonNull CusTranslateImageView imgTypeForecast,
      @NonNull CusTranslateImageView imgTypeReward, @NonNull CusTranslateImageView imgTypeTrio,
      @NonNull CusTranslateTextView txtForecastGainCount,
      @NonNull CusTranslateTextView txtForecastHrname1,
      @NonNull CusTranslateTextView txtForecastHrname2,
      @NonNull CusTranslateTextView txtForecastHrno1,
      @NonNull CusTranslateTextView txtForecastHrno2,
      @NonNull CusTranslateTextView txtForecastRaceno, @NonNull CusTranslateTextView txtGainAmount,
      @NonNull CusTranslateTextView txtNickname, @NonNull CusTranslateTextView txtRankingNo,
      @NonNull CusTranslateTextView txtTrioGainCount,
      @NonNull CusTranslateTextView txtTrioHrname1, @NonNull CusTranslateTextView txtTrioHrname2,
      @NonNull CusTranslateTextView txtTrioHrname3, @NonNull CusTranslateTextView txtTrioHrno1,
      @NonNull CusTranslateTextView txtTrioHrno2, @NonNull CusTranslateTextView txtTrioHrno3,
      @NonNull CusTranslateTextView txtTrioRaceno) {
    this.rootView = rootView;
    this.backgroundrow = backgroundrow;
    this.imgForecastHrno1 = imgForecastHrno1;
    this.imgForecastHrno2 = imgForecastHrno2;
    this.imgRankingNo = imgRankingNo;
    this.imgTrioHrno1 = imgTrioHrno1;
    this.imgTrioHrno2 = imgTrioHrno2;
    this.imgTrioHrno3 = imgTrioHrno3;
    this.imgTypeForecast = imgTypeForecast;
    this.imgTypeReward = imgTypeReward;
    this.imgTypeTrio = imgTypeTrio;
    this.txtForecastGainCount = txtForecastGainCount;
    this.txtForecastHrname1 = txtForecastHrname1;
    this.txtForecastHrname2 = txtForecastHrname2;
    this.txtForecastHrno1 = txtForecastHrno1;
    this.txtForecastHrno2 = txtForecastHrno2;
    this.txtForecastRaceno = txtForecastRaceno;
    this.txtGainAmount = txtGainAmount;
    this.txtNickname = txtNickname;
    this.txtRankingNo = txtRankingNo;
    this.txtTrioGainCount = txtTrioGainCount;
    this.txtTrioHrname1 = txtTrioHrname1;
    this.txtTrioHrname2 = txtTrioHrname2;
    this.txtTrioHrname3 = txtTrioHrname3;
    this.txtTrioHrno1 = txtTrioHrno1;
    this.txtTrioHrno2 = txtTrioHrno2;
    this.txtTrioHrno3 = txtTrioHrno3;
    this.txtTrioRaceno = txtTrioRaceno;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to place in a list or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root's layout parameters are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static CellTipsRankingItemOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTipsRankingItemOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested: the parent only
    // supplies matching layout params. Attaching is left to addView below, so bind receives the
    // inflated layout root rather than the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.cell_tips_ranking_item_own, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-id exception here leaves the new view already
    // added to the parent.
    return bind(root);
  }

  /**
   * The view must hold every required id in its subtree and must itself be a LinearLayout;
   * otherwise the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static CellTipsRankingItemOwnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    // The labelled block gives every failed lookup a single exit. Each break skips the return and
    // falls through to the exception code after the block, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.backgroundrow;
      LinearLayout backgroundrow = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first null. For example, if both backgroundrow
      // and txtNickname are absent, only backgroundrow is reported.
      if (backgroundrow == null) {
        break missingId;
      }

      id = R.id.imgForecastHrno1;
      ImageView imgForecastHrno1 = ViewBindings.findChildViewById(rootView, id);
      if (imgForecastHrno1 == null) {
        break missingId;
      }

      id = R.id.imgForecastHrno2;
      ImageView imgForecastHrno2 = ViewBindings.findChildViewById(rootView, id);
      if (imgForecastHrno2 == null) {
        break missingId;
      }

      id = R.id.imgRankingNo;
      ImageView imgRankingNo = ViewBindings.findChildViewById(rootView, id);
      if (imgRankingNo == null) {
        break missingId;
      }

      id = R.id.imgTrioHrno1;
      ImageView imgTrioHrno1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTrioHrno1 == null) {
        break missingId;
      }

      id = R.id.imgTrioHrno2;
      ImageView imgTrioHrno2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTrioHrno2 == null) {
        break missingId;
      }

      id = R.id.imgTrioHrno3;
      ImageView imgTrioHrno3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTrioHrno3 == null) {
        break missingId;
      }

      id = R.id.imgTypeForecast;
      // The generic lookup result is cast to CusTranslateImageView on assignment, so the layout
      // must declare this view as that class or a subclass, or the cast throws ClassCastException.
      CusTranslateImageView imgTypeForecast = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeForecast == null) {
        break missingId;
      }

      id = R.id.imgTypeReward;
      CusTranslateImageView imgTypeReward = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeReward == null) {
        break missingId;
      }

      id = R.id.imgTypeTrio;
      CusTranslateImageView imgTypeTrio = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeTrio == null) {
        break missingId;
      }

      id = R.id.txtForecastGainCount;
      CusTranslateTextView txtForecastGainCount = ViewBindings.findChildViewById(rootView, id);
      if (txtForecastGainCount == null) {
        break missingId;
      }

      id = R.id.txtForecastHrname1;
      CusTranslateTextView txtForecastHrname1 = ViewBindings.findChildViewById(rootView, id);
      if (txtForecastHrname1 == null) {
        break missingId;
      }

      id = R.id.txtForecastHrname2;
      CusTranslateTextView txtForecastHrname2 = ViewBindings.findChildViewById(rootView, id);
      if (txtForecastHrname2 == null) {
        break missingId;
      }

      id = R.id.txtForecastHrno1;
      CusTranslateTextView txtForecastHrno1 = ViewBindings.findChildViewById(rootView, id);
      if (txtForecastHrno1 == null) {
        break missingId;
      }

      id = R.id.txtForecastHrno2;
      CusTranslateTextView txtForecastHrno2 = ViewBindings.findChildViewById(rootView, id);
      if (txtForecastHrno2 == null) {
        break missingId;
      }

      id = R.id.txtForecastRaceno;
      CusTranslateTextView txtForecastRaceno = ViewBindings.findChildViewById(rootView, id);
      if (txtForecastRaceno == null) {
        break missingId;
      }

      id = R.id.txtGainAmount;
      CusTranslateTextView txtGainAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtGainAmount == null) {
        break missingId;
      }

      id = R.id.txtNickname;
      CusTranslateTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txtRankingNo;
      CusTranslateTextView txtRankingNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRankingNo == null) {
        break missingId;
      }

      id = R.id.txtTrioGainCount;
      CusTranslateTextView txtTrioGainCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTrioGainCount == null) {
        break missingId;
      }

      id = R.id.txtTrioHrname1;
      CusTranslateTextView txtTrioHrname1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrioHrname1 == null) {
        break missingId;
      }

      id = R.id.txtTrioHrname2;
      CusTranslateTextView txtTrioHrname2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrioHrname2 == null) {
        break missingId;
      }

      id = R.id.txtTrioHrname3;
      CusTranslateTextView txtTrioHrname3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrioHrname3 == null) {
        break missingId;
      }

      id = R.id.txtTrioHrno1;
      CusTranslateTextView txtTrioHrno1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrioHrno1 == null) {
        break missingId;
      }

      id = R.id.txtTrioHrno2;
      CusTranslateTextView txtTrioHrno2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrioHrno2 == null) {
        break missingId;
      }

      id = R.id.txtTrioHrno3;
      CusTranslateTextView txtTrioHrno3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrioHrno3 == null) {
        break missingId;
      }

      id = R.id.txtTrioRaceno;
      CusTranslateTextView txtTrioRaceno = ViewBindings.findChildViewById(rootView, id);
      if (txtTrioRaceno == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded, so every field of the new binding is non-null,
      // as its annotation promises.
      return new CellTipsRankingItemOwnBinding((LinearLayout) rootView, backgroundrow,
          imgForecastHrno1, imgForecastHrno2, imgRankingNo, imgTrioHrno1, imgTrioHrno2,
          imgTrioHrno3, imgTypeForecast, imgTypeReward, imgTypeTrio, txtForecastGainCount,
          txtForecastHrname1, txtForecastHrname2, txtForecastHrno1, txtForecastHrno2,
          txtForecastRaceno, txtGainAmount, txtNickname, txtRankingNo, txtTrioGainCount,
          txtTrioHrname1, txtTrioHrname2, txtTrioHrname3, txtTrioHrno1, txtTrioHrno2, txtTrioHrno3,
          txtTrioRaceno);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message
    // identifies the view. The local name shadows the block label, which Java allows because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never hold a partly filled binding; they either get every view
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
