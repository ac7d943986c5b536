/*
 * Holds the views of the cell_race_table_pro_history_group layout as typed final fields under a
 * RelativeLayout root, including five numbered FrameLayout history slots. Callers get an instance
 * from inflate, which builds the layout and passes its root to bind, or call bind directly on an
 * existing root of this layout. bind finds all eighteen required children by id in a fixed order
 * and builds the binding only if each is present; otherwise it throws with the name of the first
 * missing id. The binding adds no state of its own beyond these references into the view tree.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellRaceTableProHistoryGroupBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the passed view to RelativeLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final ImageView imgNum;

  @NonNull
  public final ImageView imgRemarkIcon;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * The five history slots are separate fields, not an array, so code that walks them has to name
   * each one; bind requires all five to exist.
   */
  @NonNull
  public final FrameLayout layoutHistory1;

  @NonNull
  public final FrameLayout layoutHistory2;

  @NonNull
  public final FrameLayout layoutHistory3;

  @NonNull
  public final FrameLayout layoutHistory4;

  @NonNull
  public final FrameLayout layoutHistory5;

  @NonNull
  public final FrameLayout layoutNum;

  @NonNull
  public final CusTranslateTextView txtDrawno;

  @NonNull
  public final CusTranslateTextView txtJockeyStable;

  @NonNull
  public final CusTranslateTextView txtName;

  @NonNull
  public final CusTranslateTextView txtNum;

  @NonNull
  public final CusTranslateTextView txtRemark;

  @NonNull
  public final CusTranslateTextView txtWeight;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is ever null.
   */
  private CellRaceTableProHistoryGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBg, @NonNull ImageView imgColor, @NonNull ImageView imgNum,
      @NonNull ImageView imgRemarkIcon, @NonNull LinearLayout layoutGroup,
      @NonNull LinearLayout layoutHeader, @NonNull FrameLayout layoutHistory1,
      @NonNull FrameLayout layoutHistory2, @NonNull FrameLayout layoutHistory3,
      @NonNull FrameLayout layoutHistory4, @NonNull FrameLayout layoutHistory5,
      @NonNull FrameLayout layoutNum, @NonNull CusTranslateTextView txtDrawno,
      @NonNull CusTranslateTextView txtJockeyStable, @NonNull CusTranslateTextView txtName,
      @NonNull CusTranslateTextView txtNum, @NonNull CusTranslateTextView txtRemark,
      @NonNull CusTranslateTextView txtWeight) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgColor = imgColor;
    this.imgNum = imgNum;
    this.imgRemarkIcon = imgRemarkIcon;
    this.layoutGroup = layoutGroup;
    this.layoutHeader = layoutHeader;
    this.layoutHistory1 = layoutHistory1;
    this.layoutHistory2 = layoutHistory2;
    this.layoutHistory3 = layoutHistory3;
    this.layoutHistory4 = layoutHistory4;
    this.layoutHistory5 = layoutHistory5;
    this.layoutNum = layoutNum;
    this.txtDrawno = txtDrawno;
    this.txtJockeyStable = txtJockeyStable;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtRemark = txtRemark;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent-supplied layout params.
   */
  @NonNull
  public static CellRaceTableProHistoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static CellRaceTableProHistoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit that parent. Because
    // attachToRoot is false, the inflater returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.cell_race_table_pro_history_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout. ViewBindings.findChildViewById searches the root's children,
   * so a view with a matching id that is the root itself is not found.
   */
  @NonNull
  public static CellRaceTableProHistoryGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // A null result at any step breaks out of this block, so the return is skipped and id still
    // holds the id that failed. Example: if every view through layoutHistory2 is found but
    // layoutHistory3 is not, id is R.id.layoutHistory3 at the break, layoutHistory4 onward are
    // never looked up, and the message names layoutHistory3.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgColor;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.imgNum;
      ImageView imgNum = ViewBindings.findChildViewById(rootView, id);
      if (imgNum == null) {
        break missingId;
      }

      id = R.id.imgRemarkIcon;
      ImageView imgRemarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkIcon == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutHistory1;
      FrameLayout layoutHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory1 == null) {
        break missingId;
      }

      id = R.id.layoutHistory2;
      FrameLayout layoutHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory2 == null) {
        break missingId;
      }

      id = R.id.layoutHistory3;
      FrameLayout layoutHistory3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory3 == null) {
        break missingId;
      }

      id = R.id.layoutHistory4;
      FrameLayout layoutHistory4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory4 == null) {
        break missingId;
      }

      id = R.id.layoutHistory5;
      FrameLayout layoutHistory5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory5 == null) {
        break missingId;
      }

      id = R.id.layoutNum;
      FrameLayout layoutNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutNum == null) {
        break missingId;
      }

      id = R.id.txtDrawno;
      CusTranslateTextView txtDrawno = ViewBindings.findChildViewById(rootView, id);
      if (txtDrawno == null) {
        break missingId;
      }

      id = R.id.txtJockeyStable;
      CusTranslateTextView txtJockeyStable = ViewBindings.findChildViewById(rootView, id);
      if (txtJockeyStable == null) {
        break missingId;
      }

      id = R.id.txtName;
      CusTranslateTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNum;
      CusTranslateTextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txtRemark;
      CusTranslateTextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      CusTranslateTextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if every
      // child was found.
      return new CellRaceTableProHistoryGroupBinding((RelativeLayout) rootView, imgBg, imgColor,
          imgNum, imgRemarkIcon, layoutGroup, layoutHeader, layoutHistory1, layoutHistory2,
          layoutHistory3, layoutHistory4, layoutHistory5, layoutNum, txtDrawno, txtJockeyStable,
          txtName, txtNum, txtRemark, txtWeight);
    }
    // Converts the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
