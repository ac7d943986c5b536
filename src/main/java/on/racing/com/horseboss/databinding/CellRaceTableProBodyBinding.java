/*
 * Holds typed references to the views of the cell_race_table_pro_body layout: two image views, two
 * CusTranslateTextViews and a FrameLayout below a LinearLayout root. The inflate overloads create
 * the layout and pass its root to bind. bind looks up five children by id, and it takes layout
 * from the root itself instead of searching for it. The holder is built only when every lookup
 * succeeds, so all fields are non-null and fixed after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellRaceTableProBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final CusTranslateImageView imgWin;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CusTranslateTextView txtVal;

  @NonNull
  public final CusTranslateTextView txtVal2;

  @NonNull
  public final FrameLayout valContainer;

  /**
   * Private, so bind is the only source of instances.
   */
  private CellRaceTableProBodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
      @NonNull CusTranslateImageView imgWin, @NonNull LinearLayout layout,
      @NonNull CusTranslateTextView txtVal, @NonNull CusTranslateTextView txtVal2,
      @NonNull FrameLayout valContainer) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.imgWin = imgWin;
    this.layout = layout;
    this.txtVal = txtVal;
    this.txtVal2 = txtVal2;
    this.valContainer = valContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableProBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is returned detached and without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableProBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined here so the inflater returns the layout root, which bind needs since
    // layout is that root.
    View root = inflater.inflate(R.layout.cell_race_table_pro_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableProBodyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // imgWin has the type CusTranslateImageView, so a view with this id of any other class would
      // not match that type.
      id = R.id.imgWin;
      CusTranslateImageView imgWin = ViewBindings.findChildViewById(rootView, id);
      if (imgWin == null) {
        break missingId;
      }

      // The "layout" view is the root itself.
      LinearLayout layout_ = (LinearLayout) rootView;

      // findChildViewById searches only below rootView, which is why layout was taken from the
      // root above rather than looked up. That step needs no id, so a failure from here reports
      // txtVal, txtVal2 or valContainer.
      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      id = R.id.txtVal2;
      CusTranslateTextView txtVal2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVal2 == null) {
        break missingId;
      }

      id = R.id.valContainer;
      FrameLayout valContainer = ViewBindings.findChildViewById(rootView, id);
      if (valContainer == null) {
        break missingId;
      }

      // layout_ and rootView are the same object, so the layout field and getRoot() return one
      // view.
      return new CellRaceTableProBodyBinding((LinearLayout) rootView, imgItem, imgWin, layout_,
          txtVal, txtVal2, valContainer);
    }
    // Turns the id of the first missing child into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
