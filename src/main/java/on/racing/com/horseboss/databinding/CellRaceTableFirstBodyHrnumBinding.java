/*
 * Binds a FrameLayout-rooted cell with a text value and an image named withdraw. inflate creates
 * the view detached, adds it to parent only when asked, and calls bind, which looks up txtVal and
 * then withdraw and throws NullPointerException for the first one absent. The binding holds these
 * references so callers can set the text and the image without repeated lookups.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class CellRaceTableFirstBodyHrnumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CusTranslateTextView txtVal;

  @NonNull
  public final ImageView withdraw;

  private CellRaceTableFirstBodyHrnumBinding(@NonNull FrameLayout rootView,
      @NonNull CusTranslateTextView txtVal, @NonNull ImageView withdraw) {
    this.rootView = rootView;
    this.txtVal = txtVal;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRaceTableFirstBodyHrnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRaceTableFirstBodyHrnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under the flag below, while parent, if
    // any, provides layout params.
    View root = inflater.inflate(R.layout.cell_race_table_first_body_hrnum, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRaceTableFirstBodyHrnumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtVal;
      CusTranslateTextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      // Reached only after txtVal was found, so a failure here names withdraw.
      id = R.id.withdraw;
      ImageView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new CellRaceTableFirstBodyHrnumBinding((FrameLayout) rootView, txtVal, withdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
