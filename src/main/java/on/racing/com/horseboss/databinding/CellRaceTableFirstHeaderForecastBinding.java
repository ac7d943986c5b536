/*
 * Holds typed references to the two CusTranslateTextView children, txtFirstHorse and
 * txtSecondHorse, of the cell_race_table_first_header_forecast layout. The inflate overloads
 * produce the layout root and pass it to bind. bind checks both ids in turn and either builds the
 * holder or throws with the first id it could not find.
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

public final class CellRaceTableFirstHeaderForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusTranslateTextView txtFirstHorse;

  @NonNull
  public final CusTranslateTextView txtSecondHorse;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private CellRaceTableFirstHeaderForecastBinding(@NonNull LinearLayout rootView,
      @NonNull CusTranslateTextView txtFirstHorse,
      @NonNull CusTranslateTextView txtSecondHorse) {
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
  public static CellRaceTableFirstHeaderForecastBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableFirstHeaderForecastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root rather than the parent; a true
    // attachToParent then relies on parent being non-null.
    View root = inflater.inflate(R.layout.cell_race_table_first_header_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableFirstHeaderForecastBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.txtFirstHorse;
      CusTranslateTextView txtFirstHorse = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstHorse == null) {
        break missingId;
      }

      // Reached only when txtFirstHorse was found, so a failure from here on names txtSecondHorse.
      id = R.id.txtSecondHorse;
      CusTranslateTextView txtSecondHorse = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondHorse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a LinearLayout.
      return new CellRaceTableFirstHeaderForecastBinding((LinearLayout) rootView, txtFirstHorse,
          txtSecondHorse);
    }
    // Turns the failing int id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
