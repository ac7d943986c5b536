/*
 * Holds direct references to the 21 child views of the cell_tips_result_monthly_detail_item
 * layout, so row code can fill them without repeated id lookups. inflate builds the layout and
 * delegates to bind, and bind can also be called on an existing view tree. bind resolves every
 * required id beneath the root and passes the views to the private constructor only when none is
 * missing; otherwise it throws, naming the first absent id. Alongside forecast and trio views it
 * binds a race date text, and both of its type markers are plain ImageView.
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
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

/**
 * Implements ViewBinding so generic code can reach the row's root; each public field corresponds
 * to the layout id bind looks it up by.
 */
public final class CellTipsResultMonthlyDetailItemBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the row, handed to bind by the caller rather than found by id, and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundrow;

  @NonNull
  public final ImageView imgForecastHrno1;

  @NonNull
  public final ImageView imgForecastHrno2;

  @NonNull
  public final ImageView imgTrioHrno1;

  @NonNull
  public final ImageView imgTrioHrno2;

  @NonNull
  public final ImageView imgTrioHrno3;

  /**
   * Typed as plain ImageView, so any ImageView subclass declared in the layout under this id
   * passes the cast in bind.
   */
  @NonNull
  public final ImageView imgTypeForecast;

  @NonNull
  public final ImageView imgTypeTrio;

  /**
   * Looked up by R.id.raceDate. As with every other field, a missing id makes bind throw rather
   * than leave this null.
   */
  @NonNull
  public final CusTranslateTextView raceDate;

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
   * Only bind calls this constructor, after confirming that every view exists; the constructor
   * just stores references.
   */
  private CellTipsResultMonthlyDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundrow, @NonNull ImageView imgForecastHrno1,
      @NonNull ImageView imgForecastHrno2, @NonNull ImageView imgTrioHrno1,
      @NonNull ImageView imgTrioHrno2, @NonNull ImageView imgTrioHrno3,
      @NonNull ImageView imgTypeForecast, @NonNull ImageView imgTypeTrio,
      @NonNull CusTranslateTextView raceDate, @NonNull CusTranslateTextView txtForecastHrname1,
      @NonNull CusTranslateTextView txtForecastHrname2,
      @NonNull CusTranslateTextView txtForecastHrno1,
      @NonNull CusTranslateTextView txtForecastHrno2,
      @NonNull CusTranslateTextView txtForecastRaceno,
      @NonNull CusTranslateTextView txtTrioHrname1, @NonNull CusTranslateTextView txtTrioHrname2,
      @NonNull CusTranslateTextView txtTrioHrname3, @NonNull CusTranslateTextView txtTrioHrno1,
      @NonNull CusTranslateTextView txtTrioHrno2, @NonNull CusTranslateTextView txtTrioHrno3,
      @NonNull CusTranslateTextView txtTrioRaceno) {
    this.rootView = rootView;
    this.backgroundrow = backgroundrow;
    this.imgForecastHrno1 = imgForecastHrno1;
    this.imgForecastHrno2 = imgForecastHrno2;
    this.imgTrioHrno1 = imgTrioHrno1;
    this.imgTrioHrno2 = imgTrioHrno2;
    this.imgTrioHrno3 = imgTrioHrno3;
    this.imgTypeForecast = imgTypeForecast;
    this.imgTypeTrio = imgTypeTrio;
    this.raceDate = raceDate;
    this.txtForecastHrname1 = txtForecastHrname1;
    this.txtForecastHrname2 = txtForecastHrname2;
    this.txtForecastHrno1 = txtForecastHrno1;
    this.txtForecastHrno2 = txtForecastHrno2;
    this.txtForecastRaceno = txtForecastRaceno;
    this.txtTrioHrname1 = txtTrioHrname1;
    this.txtTrioHrname2 = txtTrioHrname2;
    this.txtTrioHrname3 = txtTrioHrname3;
    this.txtTrioHrno1 = txtTrioHrno1;
    this.txtTrioHrno2 = txtTrioHrno2;
    this.txtTrioHrno3 = txtTrioHrno3;
    this.txtTrioRaceno = txtTrioRaceno;
  }

  /**
   * Gives back the exact view passed to bind, which is the one a caller should add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, no container is used for layout params and the view is returned unattached.
   */
  @NonNull
  public static CellTipsResultMonthlyDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTipsResultMonthlyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns the layout's own root and the parent
    // only shapes its layout params. Attaching, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.cell_tips_result_monthly_detail_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts only a root that is a LinearLayout and contains all 21 ids; a different root type
   * fails at the cast before construction.
   */
  @NonNull
  public static CellTipsResultMonthlyDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    // Every failed lookup breaks out of this block to the same exception code. Because id is
    // assigned before each lookup, it always names the lookup that stopped the search.
    missingId: {
      id = R.id.backgroundrow;
      LinearLayout backgroundrow = ViewBindings.findChildViewById(rootView, id);
      // Checks follow field order, so when several views are missing the message names only the
      // earliest one, for example backgroundrow before raceDate.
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
      ImageView imgTypeForecast = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeForecast == null) {
        break missingId;
      }

      id = R.id.imgTypeTrio;
      ImageView imgTypeTrio = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeTrio == null) {
        break missingId;
      }

      id = R.id.raceDate;
      CusTranslateTextView raceDate = ViewBindings.findChildViewById(rootView, id);
      if (raceDate == null) {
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

      // Runs only once all 21 lookups have returned non-null views, which is what lets every field
      // carry @NonNull.
      return new CellTipsResultMonthlyDetailItemBinding((LinearLayout) rootView, backgroundrow,
          imgForecastHrno1, imgForecastHrno2, imgTrioHrno1, imgTrioHrno2, imgTrioHrno3,
          imgTypeForecast, imgTypeTrio, raceDate, txtForecastHrname1, txtForecastHrname2,
          txtForecastHrno1, txtForecastHrno2, txtForecastRaceno, txtTrioHrname1, txtTrioHrname2,
          txtTrioHrname3, txtTrioHrno1, txtTrioHrno2, txtTrioHrno3, txtTrioRaceno);
    }
    // Converts the failing numeric id into its resource name so the message is readable; this
    // local variable may share the label's name because labels and variables do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here stops a binding with null fields from ever reaching row code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
