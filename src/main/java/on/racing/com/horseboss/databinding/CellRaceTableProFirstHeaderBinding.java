/*
 * Binds the first-column header-cell layout: a relative root with a separator view and a
 * translated text view. The inflate overloads build the tree and call bind. bind looks up
 * speratorLine and then txtVal by id. The separator is typed as a plain View, so any widget with
 * that id satisfies the lookup. When either view is absent, bind throws a NullPointerException
 * naming the first missing id instead of returning a holder.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellRaceTableProFirstHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View speratorLine;

  @NonNull
  public final CusTranslateTextView txtVal;

  private CellRaceTableProFirstHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View speratorLine, @NonNull CusTranslateTextView txtVal) {
    this.rootView = rootView;
    this.speratorLine = speratorLine;
    this.txtVal = txtVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableProFirstHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableProFirstHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The flag below performs the attach and needs a
    // non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.cell_race_table_pro_first_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableProFirstHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. If speratorLine is present but txtVal is not, id holds
    // R.id.txtVal at the break and the message names txtVal.
    missingId: {
      id = R.id.speratorLine;
      View speratorLine = ViewBindings.findChildViewById(rootView, id);
      if (speratorLine == null) {
        break missingId;
      }

      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when the root has another type.
      return new CellRaceTableProFirstHeaderBinding((RelativeLayout) rootView, speratorLine,
          txtVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
