/*
 * Wraps a layout with no bound children, so the binding holds only its root view. inflate adds the
 * layout's views directly to the required parent and returns a binding whose root is that parent;
 * bind accepts any non-null view.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import on.racing.com.horseboss.R;

public final class CellRaceTableBasicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CellRaceTableBasicBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableBasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with a named
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cell_race_table_basic, parent);
    return bind(parent);
  }

  @NonNull
  public static CellRaceTableBasicBinding bind(@NonNull View rootView) {
    // With no children to look up, this null test is the only check bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellRaceTableBasicBinding(rootView);
  }
}
