/*
 * Collects the nine views of the dialog_tips_result_monthly_detail layout into final fields for
 * direct use, among them a RecyclerView, a LinearLayout named tableheader and two plain View
 * shadows. Instances come from inflate, which inflates the layout and calls bind, or from bind on
 * an existing root. bind resolves each id in a fixed order. It returns a binding only when every
 * view exists, and otherwise throws naming the first one that does not.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class DialogTipsResultMonthlyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so whatever view class carries this id in the layout is accepted.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ImageView btnCancel;

  /**
   * A RelativeLayout under the root; its id must belong to a RelativeLayout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView imgDialogBg;

  @NonNull
  public final RecyclerView recyclerMonthlyDetail;

  @NonNull
  public final LinearLayout tableheader;

  @NonNull
  public final CusTranslateTextView textView3;

  @NonNull
  public final View topShadow;

  /**
   * Named tvTitle here while its layout id is tv_title, as the lookup in bind shows.
   */
  @NonNull
  public final CusTranslateTextView tvTitle;

  private DialogTipsResultMonthlyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomShadow, @NonNull ImageView btnCancel,
      @NonNull RelativeLayout dialogContainer, @NonNull ImageView imgDialogBg,
      @NonNull RecyclerView recyclerMonthlyDetail, @NonNull LinearLayout tableheader,
      @NonNull CusTranslateTextView textView3, @NonNull View topShadow,
      @NonNull CusTranslateTextView tvTitle) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.btnCancel = btnCancel;
    this.dialogContainer = dialogContainer;
    this.imgDialogBg = imgDialogBg;
    this.recyclerMonthlyDetail = recyclerMonthlyDetail;
    this.tableheader = tableheader;
    this.textView3 = textView3;
    this.topShadow = topShadow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsResultMonthlyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is neither given a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsResultMonthlyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams; the false flag keeps the returned view the
    // layout root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_tips_result_monthly_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsResultMonthlyDetailBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottomShadow;
      // bottomShadow is checked first, so a layout lacking both it and topShadow reports
      // bottomShadow.
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.imgDialogBg;
      ImageView imgDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogBg == null) {
        break missingId;
      }

      id = R.id.recyclerMonthlyDetail;
      RecyclerView recyclerMonthlyDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMonthlyDetail == null) {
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

      id = R.id.topShadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // The constant is tv_title, not tvTitle, so renaming the id in the layout requires changing
      // this constant to match.
      id = R.id.tv_title;
      CusTranslateTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a RelativeLayout for this
      // cast to pass.
      return new DialogTipsResultMonthlyDetailBinding((RelativeLayout) rootView, bottomShadow,
          btnCancel, dialogContainer, imgDialogBg, recyclerMonthlyDetail, tableheader, textView3,
          topShadow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name of the first missing view, for
    // example one ending in id/topShadow if only topShadow is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
