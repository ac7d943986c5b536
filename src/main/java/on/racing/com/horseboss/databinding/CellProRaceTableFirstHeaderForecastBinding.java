/*
 * Binds a LinearLayout-rooted header cell with two horse label text views, first and second.
 * Creation always flows through bind: inflate builds the layout detached, adds it to parent if
 * requested, then bind resolves txtFirstHorse and txtSecondHorse by ID in that order and throws
 * for the first one absent. The resulting object holds only these references and keeps no other
 * state.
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

public final class CellProRaceTableFirstHeaderForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusTranslateTextView txtFirstHorse;

  @NonNull
  public final CusTranslateTextView txtSecondHorse;

  private CellProRaceTableFirstHeaderForecastBinding(@NonNull LinearLayout rootView,
      @NonNull CusTranslateTextView txtFirstHorse, @NonNull CusTranslateTextView txtSecondHorse) {
    this.rootView = rootView;
    this.txtFirstHorse = txtFirstHorse;
    this.txtSecondHorse = txtSecondHorse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProRaceTableFirstHeaderForecastBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProRaceTableFirstHeaderForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_pro_race_table_first_header_forecast, parent, false);
    // With attachToParent true, parent must be non-null; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProRaceTableFirstHeaderForecastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtFirstHorse;
      CusTranslateTextView txtFirstHorse = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstHorse == null) {
        break missingId;
      }

      // Reached only when txtFirstHorse exists, so a failure from here on names txtSecondHorse.
      id = R.id.txtSecondHorse;
      CusTranslateTextView txtSecondHorse = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondHorse == null) {
        break missingId;
      }

      return new CellProRaceTableFirstHeaderForecastBinding((LinearLayout) rootView, txtFirstHorse,
          txtSecondHorse);
    }
    // getResourceName gives the full resource name of the missing ID, so the exception identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
