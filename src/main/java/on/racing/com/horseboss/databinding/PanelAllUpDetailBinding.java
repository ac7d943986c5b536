/*
 * Gives typed access to the panel_all_up_detail layout, a LinearLayout root with three
 * CusTranslateTextView children. inflate builds the tree and passes its root to bind. bind finds
 * txtName, txtRace and txtType in that order and throws a NullPointerException naming the first
 * one not present.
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

public final class PanelAllUpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusTranslateTextView txtName;

  @NonNull
  public final CusTranslateTextView txtRace;

  @NonNull
  public final CusTranslateTextView txtType;

  private PanelAllUpDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CusTranslateTextView txtName, @NonNull CusTranslateTextView txtRace,
      @NonNull CusTranslateTextView txtType) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtRace = txtRace;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelAllUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelAllUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. The optional
    // attach afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_all_up_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelAllUpDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.txtName;
      // Each lookup searches only below rootView. A root that itself had id txtName would not
      // count, and bind would throw.
      CusTranslateTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRace;
      CusTranslateTextView txtRace = ViewBindings.findChildViewById(rootView, id);
      if (txtRace == null) {
        break missingId;
      }

      id = R.id.txtType;
      CusTranslateTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so it runs only when all three text views exist.
      return new PanelAllUpDetailBinding((LinearLayout) rootView, txtName, txtRace, txtType);
    }
    // id keeps the value of the lookup that failed. For example, a layout with only txtName
    // reports txtRace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
