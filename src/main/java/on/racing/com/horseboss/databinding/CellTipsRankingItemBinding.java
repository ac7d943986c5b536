/*
 * Holds typed references to the views of the cell_tips_ranking_item layout, so callers can set
 * each one without repeated lookups. Callers enter through one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or they call bind directly on a view already
 * inflated from that layout. bind looks up every child by resource ID, throws a
 * NullPointerException naming the first ID it cannot find, and otherwise passes all views to the
 * private constructor, which stores them in final fields. Each inflate call yields a new view tree
 * with its own binding, and bindings share no state.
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
 * Implements ViewBinding, so code that handles bindings through that interface can reach this
 * layout's root through getRoot alone.
 */
public final class CellTipsRankingItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root is typed as LinearLayout there
   * while the children below are public fields.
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
  public final ImageView imgNickname;

  @NonNull
  public final ImageView imgRankingNo;

  @NonNull
  public final ImageView imgTrioHrno1;

  @NonNull
  public final ImageView imgTrioHrno2;

  @NonNull
  public final ImageView imgTrioHrno3;

  @NonNull
  public final ImageView imgTypeForecast;

  /**
   * Despite the img prefix, this field is a CusTranslateTextView, matching the type bind looks up
   * for this ID, so callers must treat it as text rather than an image.
   */
  @NonNull
  public final CusTranslateTextView imgTypeReward;

  @NonNull
  public final ImageView imgTypeTrio;

  /**
   * Typed as a plain View because bind needs nothing beyond View from this child.
   */
  @NonNull
  public final View lineSecretary;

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
   * Private, so bind is the only way to build an instance, and every argument it receives has
   * already passed bind's null check.
   */
  private CellTipsRankingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundrow, @NonNull ImageView imgForecastHrno1,
      @NonNull ImageView imgForecastHrno2, @NonNull ImageView imgNickname,
      @NonNull ImageView imgRankingNo, @NonNull ImageView imgTrioHrno1,
      @NonNull ImageView imgTrioHrno2, @NonNull ImageView imgTrioHrno3,
      @NonNull ImageView imgTypeForecast, @NonNull CusTranslateTextView imgTypeReward,
      @NonNull ImageView imgTypeTrio, @NonNull View lineSecretary,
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
    // Only stores references and checks nothing, relying on bind having already found every view.
    this.rootView = rootView;
    this.backgroundrow = backgroundrow;
    this.imgForecastHrno1 = imgForecastHrno1;
    this.imgForecastHrno2 = imgForecastHrno2;
    this.imgNickname = imgNickname;
    this.imgRankingNo = imgRankingNo;
    this.imgTrioHrno1 = imgTrioHrno1;
    this.imgTrioHrno2 = imgTrioHrno2;
    this.imgTrioHrno3 = imgTrioHrno3;
    this.imgTypeForecast = imgTypeForecast;
    this.imgTypeReward = imgTypeReward;
    this.imgTypeTrio = imgTypeTrio;
    this.lineSecretary = lineSecretary;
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
   * Returns the same LinearLayout that bind cast from its argument, which is the view callers add
   * to the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until
   * something adds it to one.
   */
  @NonNull
  public static CellTipsRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CellTipsRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching, because LayoutInflater returns the parent
    // instead of the new root when told to attach, and bind needs the layout's own root; passing
    // parent still lets the root take layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.cell_tips_ranking_item, parent, false);
    // Attaching by hand after inflating gives the same tree as letting the inflater attach, while
    // keeping root pointing at the layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any child missing from the inflated layout surfaces here as the NullPointerException thrown
    // by bind.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every listed child, or this method throws: a
   * NullPointerException for a missing child, or a ClassCastException at the cast when all
   * children are present but the root is another type.
   */
  @NonNull
  public static CellTipsRankingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block lets each failed lookup jump straight to the error code after it, while id
    // still holds the ID being looked up when it failed.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: only the
      // first one found missing is named.
      id = R.id.backgroundrow;
      LinearLayout backgroundrow = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.imgNickname;
      ImageView imgNickname = ViewBindings.findChildViewById(rootView, id);
      if (imgNickname == null) {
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
      ImageView imgTypeForecast = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeForecast == null) {
        break missingId;
      }

      // Looked up as CusTranslateTextView, the same type as the field, so the lookup result needs
      // no cast in the constructor call.
      id = R.id.imgTypeReward;
      CusTranslateTextView imgTypeReward = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeReward == null) {
        break missingId;
      }

      id = R.id.imgTypeTrio;
      ImageView imgTypeTrio = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeTrio == null) {
        break missingId;
      }

      id = R.id.lineSecretary;
      View lineSecretary = ViewBindings.findChildViewById(rootView, id);
      if (lineSecretary == null) {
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

      // Last lookup; reaching past this check means all listed children were found.
      id = R.id.txtTrioRaceno;
      CusTranslateTextView txtTrioRaceno = ViewBindings.findChildViewById(rootView, id);
      if (txtTrioRaceno == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked until it runs, and it is reached only after every
      // child lookup has succeeded.
      return new CellTipsRankingItemBinding((LinearLayout) rootView, backgroundrow,
          imgForecastHrno1, imgForecastHrno2, imgNickname, imgRankingNo, imgTrioHrno1, imgTrioHrno2,
          imgTrioHrno3, imgTypeForecast, imgTypeReward, imgTypeTrio, lineSecretary,
          txtForecastGainCount, txtForecastHrname1, txtForecastHrname2, txtForecastHrno1,
          txtForecastHrno2, txtForecastRaceno, txtGainAmount, txtNickname, txtRankingNo,
          txtTrioGainCount, txtTrioHrname1, txtTrioHrname2, txtTrioHrname3, txtTrioHrno1,
          txtTrioHrno2, txtTrioHrno3, txtTrioRaceno);
    }
    // Reached only through a break, so id is the ID whose lookup failed; for example, if
    // backgroundrow and imgForecastHrno1 are found but imgForecastHrno2 is not, id is
    // R.id.imgForecastHrno2 and getResourceName yields a name in package:id/entry form ending in
    // imgForecastHrno2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
