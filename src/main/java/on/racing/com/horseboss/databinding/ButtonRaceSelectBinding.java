/*
 * Binds the button_race_select layout by inflating its views into a parent the caller supplies and
 * building the binding on that parent, which getRoot later returns. imgBg and txtRaceNum are found
 * under it by id.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class ButtonRaceSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final CusTranslateTextView txtRaceNum;

  private ButtonRaceSelectBinding(@NonNull View rootView, @NonNull ImageView imgBg,
      @NonNull CusTranslateTextView txtRaceNum) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.txtRaceNum = txtRaceNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRaceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, since the inflated views need a container to join and
    // bind needs a root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.button_race_select, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonRaceSelectBinding bind(@NonNull View rootView) {
    int id;
    // If imgBg is absent, the break happens with id still equal to R.id.imgBg, and txtRaceNum is
    // never looked up.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.txtRaceNum;
      CusTranslateTextView txtRaceNum = ViewBindings.findChildViewById(rootView, id);
      if (txtRaceNum == null) {
        break missingId;
      }

      return new ButtonRaceSelectBinding(rootView, imgBg, txtRaceNum);
    }
    // The stored id is converted into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
