/*
 * Holds typed references to the views of the cell_race_table_first_header layout, whose root is a
 * RelativeLayout. The inflate overloads build the layout and pass its root to bind. bind looks up
 * speratorLine and then txtVal by id and throws, naming the first one it cannot find.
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

public final class CellRaceTableFirstHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View speratorLine;

  @NonNull
  public final CusTranslateTextView txtVal;

  /**
   * Private; bind constructs the holder only after both children were found.
   */
  private CellRaceTableFirstHeaderBinding(@NonNull RelativeLayout rootView,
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
  public static CellRaceTableFirstHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableFirstHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so the inflater returns the layout root, not the parent,
    // for bind to wrap.
    View root = inflater.inflate(R.layout.cell_race_table_first_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableFirstHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Looked up as a plain View, so any view type with this id is accepted.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new CellRaceTableFirstHeaderBinding((RelativeLayout) rootView, speratorLine, txtVal);
    }
    // id still holds the id that failed; for example, if only txtVal is absent, the message names
    // txtVal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
