/*
 * Binds the views of the uipanel_race_detail_type1 layout to typed fields. inflate inflates the
 * layout, then hands the root to bind, which resolves each id and builds the binding. Only one
 * view is checked, so every other field may be null and must be checked by callers. A missing
 * raceButtonContainer ends in a NullPointerException carrying its resource name.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class UipanelRaceDetailType1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout lacks this id; bind does not check it.
   */
  @Nullable
  public final CusTranslateImageView imgBg;

  @Nullable
  public final ImageView imgPlacePanelBg;

  @Nullable
  public final CusTranslateImageView imgSpeed;

  @Nullable
  public final ImageView imgTrophy;

  /**
   * The only field bind guarantees to be non-null.
   */
  @NonNull
  public final LinearLayout raceButtonContainer;

  @Nullable
  public final CusTranslateTextView txtClass;

  @Nullable
  public final CusTranslateTextView txtDate;

  @Nullable
  public final CusTranslateTextView txtDistance;

  @Nullable
  public final CusTranslateTextView txtTime;

  @Nullable
  public final CusTranslateTextView txtVenue;

  /**
   * Stores the references bind resolved. It is reachable only through bind, which has confirmed
   * that raceButtonContainer exists.
   */
  private UipanelRaceDetailType1Binding(@NonNull View rootView,
      @Nullable CusTranslateImageView imgBg, @Nullable ImageView imgPlacePanelBg,
      @Nullable CusTranslateImageView imgSpeed, @Nullable ImageView imgTrophy,
      @NonNull LinearLayout raceButtonContainer, @Nullable CusTranslateTextView txtClass,
      @Nullable CusTranslateTextView txtDate, @Nullable CusTranslateTextView txtDistance,
      @Nullable CusTranslateTextView txtTime, @Nullable CusTranslateTextView txtVenue) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgPlacePanelBg = imgPlacePanelBg;
    this.imgSpeed = imgSpeed;
    this.imgTrophy = imgTrophy;
    this.raceButtonContainer = raceButtonContainer;
    this.txtClass = txtClass;
    this.txtDate = txtDate;
    this.txtDistance = txtDistance;
    this.txtTime = txtTime;
    this.txtVenue = txtVenue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelRaceDetailType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelRaceDetailType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root even when a
    // parent is given; the parent still decides the LayoutParams.
    View root = inflater.inflate(R.layout.uipanel_race_detail_type1, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelRaceDetailType1Binding bind(@NonNull View rootView) {
    // Only raceButtonContainer is required; the other views may be absent.
    int id;
    // Because raceButtonContainer is the only checked lookup, id is set just once, and the throw
    // below can only report that view.
    missingId: {
      CusTranslateImageView imgBg = ViewBindings.findChildViewById(rootView, R.id.imgBg);

      ImageView imgPlacePanelBg = ViewBindings.findChildViewById(rootView, R.id.img_place_panel_bg);

      CusTranslateImageView imgSpeed = ViewBindings.findChildViewById(rootView, R.id.imgSpeed);

      ImageView imgTrophy = ViewBindings.findChildViewById(rootView, R.id.imgTrophy);

      // Assigned before the lookup so that the error path can name this view if it is missing.
      id = R.id.raceButtonContainer;
      LinearLayout raceButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (raceButtonContainer == null) {
        break missingId;
      }

      CusTranslateTextView txtClass = ViewBindings.findChildViewById(rootView, R.id.txtClass);

      CusTranslateTextView txtDate = ViewBindings.findChildViewById(rootView, R.id.txtDate);

      CusTranslateTextView txtDistance = ViewBindings.findChildViewById(rootView, R.id.txtDistance);

      CusTranslateTextView txtTime = ViewBindings.findChildViewById(rootView, R.id.txtTime);

      CusTranslateTextView txtVenue = ViewBindings.findChildViewById(rootView, R.id.txtVenue);

      // The five optional views found after raceButtonContainer are looked up only once it is
      // present, but any of them may still be null here.
      return new UipanelRaceDetailType1Binding(rootView, imgBg, imgPlacePanelBg, imgSpeed, imgTrophy,
          raceButtonContainer, txtClass, txtDate, txtDistance, txtTime, txtVenue);
    }
    // Converts the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
