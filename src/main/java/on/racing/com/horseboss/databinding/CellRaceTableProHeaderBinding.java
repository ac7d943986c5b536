/*
 * Binds the header-cell layout: a relative root containing a sort image, an inner linear layout
 * and a translated text view. Both inflate overloads end in bind, which looks up imgSorting,
 * layout and txtVal in that order. The holder is built only when all three are found. Unlike the
 * empty header binding, layout here is a child looked up by its own id, not the root, so it is a
 * separate view from getRoot. On the first missing view, bind throws with that view's resource
 * name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellRaceTableProHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSorting;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CusTranslateTextView txtVal;

  private CellRaceTableProHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSorting, @NonNull LinearLayout layout,
      @NonNull CusTranslateTextView txtVal) {
    this.rootView = rootView;
    this.imgSorting = imgSorting;
    this.layout = layout;
    this.txtVal = txtVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableProHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableProHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_race_table_pro_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableProHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first miss. If imgSorting exists but layout does not, id is left at
    // R.id.layout, the exception names layout, and txtVal is never looked up.
    missingId: {
      id = R.id.imgSorting;
      ImageView imgSorting = ViewBindings.findChildViewById(rootView, id);
      if (imgSorting == null) {
        break missingId;
      }

      id = R.id.layout;
      // The result is assigned to LinearLayout, so a view with this id of another type would fail
      // at runtime rather than at the null check.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the root has a different type.
      return new CellRaceTableProHeaderBinding((RelativeLayout) rootView, imgSorting, layout,
          txtVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
