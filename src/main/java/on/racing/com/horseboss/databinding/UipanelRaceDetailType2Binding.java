/*
 * Binds the uipanel_race_detail_type2 layout: four optional background images and one required
 * date text view. inflate inflates the layout and passes the root to bind. bind builds the
 * binding, or throws a NullPointerException naming txtRaceDate when it is absent.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class UipanelRaceDetailType2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no view with this id; bind never checks the four image
   * views.
   */
  @Nullable
  public final ImageView imgBg;

  @Nullable
  public final ImageView imgBgCenter;

  @Nullable
  public final ImageView imgBgLeft;

  @Nullable
  public final ImageView imgBgRight;

  /**
   * Guaranteed non-null, because bind throws before building a binding without it.
   */
  @NonNull
  public final CusTranslateTextView txtRaceDate;

  private UipanelRaceDetailType2Binding(@NonNull View rootView, @Nullable ImageView imgBg,
      @Nullable ImageView imgBgCenter, @Nullable ImageView imgBgLeft, @Nullable ImageView imgBgRight,
      @NonNull CusTranslateTextView txtRaceDate) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBgCenter = imgBgCenter;
    this.imgBgLeft = imgBgLeft;
    this.imgBgRight = imgBgRight;
    this.txtRaceDate = txtRaceDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelRaceDetailType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelRaceDetailType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root rather than the parent comes back, and that is
    // the view bind needs.
    View root = inflater.inflate(R.layout.uipanel_race_detail_type2, parent, false);
    // A null parent combined with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelRaceDetailType2Binding bind(@NonNull View rootView) {
    // Only txtRaceDate is required; the image views may be absent.
    int id;
    // On a missing txtRaceDate, the break skips the constructor and falls through to the throw
    // below.
    missingId: {
      ImageView imgBg = ViewBindings.findChildViewById(rootView, R.id.imgBg);

      ImageView imgBgCenter = ViewBindings.findChildViewById(rootView, R.id.img_bg_center);

      ImageView imgBgLeft = ViewBindings.findChildViewById(rootView, R.id.img_bg_left);

      ImageView imgBgRight = ViewBindings.findChildViewById(rootView, R.id.img_bg_right);

      // id is set only here, so the error message can only ever name txtRaceDate.
      id = R.id.txtRaceDate;
      CusTranslateTextView txtRaceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRaceDate == null) {
        break missingId;
      }

      return new UipanelRaceDetailType2Binding(rootView, imgBg, imgBgCenter, imgBgLeft, imgBgRight,
          txtRaceDate);
    }
    // getResourceName gives the full name of the id, e.g. one ending in id/txtRaceDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
