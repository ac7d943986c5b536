/*
 * Binds the uipanel_pro_race_detail layout to typed view fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each child by id and passes the results to the private
 * constructor, which stores them in final public fields. Only raceButtonContainer is required. The
 * other nine views may be absent and stay null, so callers must null-check them before use. A
 * built binding never changes, and getRoot returns the same root view that bind received.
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

public final class UipanelProRaceDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final CusTranslateImageView imgBg;

  @Nullable
  public final ImageView imgPlacePanelBg;

  @Nullable
  public final CusTranslateImageView imgSpeed;

  @Nullable
  public final ImageView imgTrophy;

  /**
   * The one view guaranteed non-null, because bind throws rather than build a binding without it.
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
   * Private, so bind is the only path that creates a binding and enforces the required-view check
   * first.
   */
  private UipanelProRaceDetailBinding(@NonNull View rootView, @Nullable CusTranslateImageView imgBg,
      @Nullable ImageView imgPlacePanelBg, @Nullable CusTranslateImageView imgSpeed,
      @Nullable ImageView imgTrophy, @NonNull LinearLayout raceButtonContainer,
      @Nullable CusTranslateTextView txtClass, @Nullable CusTranslateTextView txtDate,
      @Nullable CusTranslateTextView txtDistance, @Nullable CusTranslateTextView txtTime,
      @Nullable CusTranslateTextView txtVenue) {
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
  public static UipanelProRaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the layout's root have no
    // container to produce them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelProRaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. With true, the inflater would return the
    // parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.uipanel_pro_race_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelProRaceDetailBinding bind(@NonNull View rootView) {
    // Optional views may be null; only required views are checked.
    int id;
    // A required view that is missing breaks out of this labeled block with id still holding its
    // id, which skips the constructor and reaches the throw.
    missingId: {
      CusTranslateImageView imgBg = ViewBindings.findChildViewById(rootView, R.id.imgBg);

      ImageView imgPlacePanelBg = ViewBindings.findChildViewById(rootView, R.id.img_place_panel_bg);

      CusTranslateImageView imgSpeed = ViewBindings.findChildViewById(rootView, R.id.imgSpeed);

      ImageView imgTrophy = ViewBindings.findChildViewById(rootView, R.id.imgTrophy);

      // id is set before the lookup so the message below can name this view if it is absent.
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

      return new UipanelProRaceDetailBinding(rootView, imgBg, imgPlacePanelBg, imgSpeed, imgTrophy,
          raceButtonContainer, txtClass, txtDate, txtDistance, txtTime, txtVenue);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // missing raceButtonContainer gives "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
