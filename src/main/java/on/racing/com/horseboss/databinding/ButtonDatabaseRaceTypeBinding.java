/*
 * Binds the button_database_race_type layout by inflating its views straight into a given parent,
 * then finding the background image and race type text beneath that parent. The parent becomes the
 * binding's root and getRoot returns it as a plain View.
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

public final class ButtonDatabaseRaceTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final CusTranslateTextView txtRaceType;

  private ButtonDatabaseRaceTypeBinding(@NonNull View rootView, @NonNull ImageView imgBg,
      @NonNull CusTranslateTextView txtRaceType) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.txtRaceType = txtRaceType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonDatabaseRaceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind runs on parent
    // rather than on a separate layout root.
    inflater.inflate(R.layout.button_database_race_type, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonDatabaseRaceTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the exception reports whichever of imgBg and
    // txtRaceType is missing first.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.txtRaceType;
      CusTranslateTextView txtRaceType = ViewBindings.findChildViewById(rootView, id);
      if (txtRaceType == null) {
        break missingId;
      }

      // No cast is applied; the root is kept as the View that was passed in.
      return new ButtonDatabaseRaceTypeBinding(rootView, imgBg, txtRaceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
