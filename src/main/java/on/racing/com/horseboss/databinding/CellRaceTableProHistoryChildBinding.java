/*
 * Wraps the views of the cell_race_table_pro_history_child layout in one object with a typed final
 * field for each view, so callers can reach them without their own lookups. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up all fifteen required
 * children by id in a fixed order and builds the binding only when every one is present. If any is
 * absent, it throws and names the first id it could not find. Each field is set once in the
 * private constructor, so an instance keeps pointing at the view tree it was bound to.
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

public final class CellRaceTableProHistoryChildBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed through getRoot; bind casts it to LinearLayout,
   * so the layout's top-level element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final CusTranslateImageView imgPlace;

  @NonNull
  public final CusTranslateImageView imgVideo;

  @NonNull
  public final ImageView imgWinodd;

  @NonNull
  public final CusTranslateTextView txtClass;

  @NonNull
  public final CusTranslateTextView txtCondition;

  @NonNull
  public final CusTranslateTextView txtDate;

  @NonNull
  public final CusTranslateTextView txtDrawno;

  @NonNull
  public final CusTranslateTextView txtJockey;

  @NonNull
  public final CusTranslateTextView txtOrder;

  @NonNull
  public final CusTranslateTextView txtOrderAll;

  @NonNull
  public final CusTranslateTextView txtTime;

  @NonNull
  public final CusTranslateTextView txtWeight;

  @NonNull
  public final CusTranslateTextView txtWinodd;

  @NonNull
  public final CusTranslateTextView txtWqp;

  private CellRaceTableProHistoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOrder, @NonNull CusTranslateImageView imgPlace,
      @NonNull CusTranslateImageView imgVideo, @NonNull ImageView imgWinodd,
      @NonNull CusTranslateTextView txtClass, @NonNull CusTranslateTextView txtCondition,
      @NonNull CusTranslateTextView txtDate, @NonNull CusTranslateTextView txtDrawno,
      @NonNull CusTranslateTextView txtJockey, @NonNull CusTranslateTextView txtOrder,
      @NonNull CusTranslateTextView txtOrderAll, @NonNull CusTranslateTextView txtTime,
      @NonNull CusTranslateTextView txtWeight, @NonNull CusTranslateTextView txtWinodd,
      @NonNull CusTranslateTextView txtWqp) {
    this.rootView = rootView;
    this.imgOrder = imgOrder;
    this.imgPlace = imgPlace;
    this.imgVideo = imgVideo;
    this.imgWinodd = imgWinodd;
    this.txtClass = txtClass;
    this.txtCondition = txtCondition;
    this.txtDate = txtDate;
    this.txtDrawno = txtDrawno;
    this.txtJockey = txtJockey;
    this.txtOrder = txtOrder;
    this.txtOrderAll = txtOrderAll;
    this.txtTime = txtTime;
    this.txtWeight = txtWeight;
    this.txtWinodd = txtWinodd;
    this.txtWqp = txtWqp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CellRaceTableProHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root receives layout params suited to it, and
   * addView does the attaching. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CellRaceTableProHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the third argument the inflater returns the layout's own root rather than
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.cell_race_table_pro_history_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, as returned by inflate or taken from a view already built
   * from it. Lookups go through ViewBindings.findChildViewById, which searches the root's children
   * rather than the root itself.
   */
  @NonNull
  public static CellRaceTableProHistoryChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, falling through
    // to the throw with id still set to the missing view. Example: if imgOrder and imgPlace are
    // found but imgVideo is not, id is R.id.imgVideo at the break and the message ends in
    // id/imgVideo. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.imgOrder;
      ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.imgPlace;
      CusTranslateImageView imgPlace = ViewBindings.findChildViewById(rootView, id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      CusTranslateImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.imgWinodd;
      ImageView imgWinodd = ViewBindings.findChildViewById(rootView, id);
      if (imgWinodd == null) {
        break missingId;
      }

      id = R.id.txtClass;
      CusTranslateTextView txtClass = ViewBindings.findChildViewById(rootView, id);
      if (txtClass == null) {
        break missingId;
      }

      id = R.id.txtCondition;
      CusTranslateTextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txtDate;
      CusTranslateTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDrawno;
      CusTranslateTextView txtDrawno = ViewBindings.findChildViewById(rootView, id);
      if (txtDrawno == null) {
        break missingId;
      }

      id = R.id.txtJockey;
      CusTranslateTextView txtJockey = ViewBindings.findChildViewById(rootView, id);
      if (txtJockey == null) {
        break missingId;
      }

      id = R.id.txtOrder;
      CusTranslateTextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txtOrderAll;
      CusTranslateTextView txtOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderAll == null) {
        break missingId;
      }

      id = R.id.txtTime;
      CusTranslateTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      CusTranslateTextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.txtWinodd;
      CusTranslateTextView txtWinodd = ViewBindings.findChildViewById(rootView, id);
      if (txtWinodd == null) {
        break missingId;
      }

      id = R.id.txtWqp;
      CusTranslateTextView txtWqp = ViewBindings.findChildViewById(rootView, id);
      if (txtWqp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new CellRaceTableProHistoryChildBinding((LinearLayout) rootView, imgOrder, imgPlace,
          imgVideo, imgWinodd, txtClass, txtCondition, txtDate, txtDrawno, txtJockey, txtOrder,
          txtOrderAll, txtTime, txtWeight, txtWinodd, txtWqp);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
