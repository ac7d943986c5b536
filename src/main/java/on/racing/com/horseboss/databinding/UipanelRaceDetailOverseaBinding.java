/*
 * Binds the views of the uipanel_race_detail_oversea layout to typed final fields, so callers
 * reach them without their own findViewById calls. Both inflate methods inflate the layout and
 * pass the resulting root to bind. bind looks up each view by id and throws a NullPointerException
 * naming the first required view it cannot find; otherwise it builds a binding that never changes
 * afterwards. Fields marked @Nullable hold null when the inflated layout has no view with that id,
 * so callers must check them before use.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class UipanelRaceDetailOverseaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Optional: bind looks this view up but never checks the result, so it is null whenever the
   * inflated layout has no view with this id.
   */
  @Nullable
  public final ImageView imgBg;

  @Nullable
  public final ImageView imgGap;

  @Nullable
  public final ImageView imgGroupPanelBg;

  /**
   * Required: bind throws instead of building a binding without it, so this field is never null.
   */
  @NonNull
  public final LinearLayout raceButtonContainer;

  @Nullable
  public final HorizontalScrollView raceButtonContainerHolder;

  @Nullable
  public final ImageView scrollFilterLeft;

  @Nullable
  public final ImageView scrollFilterRight;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final CusTranslateTextView tvTitle;

  @Nullable
  public final CusTranslateTextView txtDate;

  @Nullable
  public final CusTranslateTextView txtDistance;

  @Nullable
  public final CusTranslateTextView txtTime;

  @Nullable
  public final CusTranslateTextView txtTitle;

  @Nullable
  public final CusTranslateTextView txtVenue;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked the
   * three required views; the constructor just stores each reference.
   */
  private UipanelRaceDetailOverseaBinding(@NonNull View rootView, @Nullable ImageView imgBg,
      @Nullable ImageView imgGap, @Nullable ImageView imgGroupPanelBg,
      @NonNull LinearLayout raceButtonContainer,
      @Nullable HorizontalScrollView raceButtonContainerHolder,
      @Nullable ImageView scrollFilterLeft, @Nullable ImageView scrollFilterRight,
      @NonNull ImageView titleBg, @NonNull CusTranslateTextView tvTitle,
      @Nullable CusTranslateTextView txtDate, @Nullable CusTranslateTextView txtDistance,
      @Nullable CusTranslateTextView txtTime, @Nullable CusTranslateTextView txtTitle,
      @Nullable CusTranslateTextView txtVenue) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgGap = imgGap;
    this.imgGroupPanelBg = imgGroupPanelBg;
    this.raceButtonContainer = raceButtonContainer;
    this.raceButtonContainerHolder = raceButtonContainerHolder;
    this.scrollFilterLeft = scrollFilterLeft;
    this.scrollFilterRight = scrollFilterRight;
    this.titleBg = titleBg;
    this.tvTitle = tvTitle;
    this.txtDate = txtDate;
    this.txtDistance = txtDistance;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtVenue = txtVenue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelRaceDetailOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelRaceDetailOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams. If the call
    // attached, LayoutInflater would return the parent instead of the inflated root, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.uipanel_race_detail_oversea, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelRaceDetailOverseaBinding bind(@NonNull View rootView) {
    // Only raceButtonContainer, titleBg and tvTitle are required; the other views may be absent.
    int id;
    // A missing required view breaks out of this labeled block to the throw below. id always holds
    // the id of the last required view looked up, so that id is the one reported.
    missingId: {
      // Optional lookups pass their id inline and leave id unchanged, so a missing optional view
      // never reaches the error path.
      ImageView imgBg = ViewBindings.findChildViewById(rootView, R.id.imgBg);

      ImageView imgGap = ViewBindings.findChildViewById(rootView, R.id.imgGap);

      ImageView imgGroupPanelBg = ViewBindings.findChildViewById(rootView, R.id.img_group_panel_bg);

      id = R.id.raceButtonContainer;
      LinearLayout raceButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (raceButtonContainer == null) {
        break missingId;
      }

      HorizontalScrollView raceButtonContainerHolder = ViewBindings.findChildViewById(rootView,
          R.id.raceButtonContainerHolder);

      ImageView scrollFilterLeft = ViewBindings.findChildViewById(rootView, R.id.scrollFilterLeft);

      ImageView scrollFilterRight = ViewBindings.findChildViewById(rootView, R.id.scrollFilterRight);

      id = R.id.titleBg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CusTranslateTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      CusTranslateTextView txtDate = ViewBindings.findChildViewById(rootView, R.id.txtDate);

      CusTranslateTextView txtDistance = ViewBindings.findChildViewById(rootView, R.id.txtDistance);

      CusTranslateTextView txtTime = ViewBindings.findChildViewById(rootView, R.id.txtTime);

      CusTranslateTextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);

      CusTranslateTextView txtVenue = ViewBindings.findChildViewById(rootView, R.id.txtVenue);

      // Reached only when raceButtonContainer, titleBg and tvTitle were all found; the optional
      // arguments may still be null.
      return new UipanelRaceDetailOverseaBinding(rootView, imgBg, imgGap, imgGroupPanelBg,
          raceButtonContainer, raceButtonContainerHolder, scrollFilterLeft, scrollFilterRight,
          titleBg, tvTitle, txtDate, txtDistance, txtTime, txtTitle, txtVenue);
    }
    // getResourceName turns the numeric id into its full name, so a missing title view is reported
    // with a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
