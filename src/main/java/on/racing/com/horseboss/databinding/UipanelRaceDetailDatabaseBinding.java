/*
 * Binds the uipanel_race_detail_database layout to typed view fields through the same inflate,
 * bind and constructor chain as the other bindings. Ten views are required: imgSpeed, imgTrophy,
 * raceButtonContainer, titleBg, tvTitle and the five race text views. bind throws on the first of
 * these it cannot find. The other fourteen views may be null and need checks before use. The
 * fields are final and set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class UipanelRaceDetailDatabaseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final ConstraintLayout detailContainer;

  @Nullable
  public final CusTranslateImageView imgBg;

  @Nullable
  public final ImageView imgGap;

  /**
   * Filled from the id img_left. The field name differs from the id, so searches for the layout id
   * must use that spelling.
   */
  @Nullable
  public final ImageView imgLeft;

  /**
   * Required, although imgSpeedBg and the speed containers next to it are optional.
   */
  @NonNull
  public final CusTranslateImageView imgSpeed;

  @Nullable
  public final ImageView imgSpeedBg;

  /**
   * Filled from the id img_top. As with imgLeft, the field and id are spelled differently.
   */
  @Nullable
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTrophy;

  /**
   * Required here, while its holder raceButtonContainerHolder is optional. Code may therefore see
   * the container with a null holder.
   */
  @NonNull
  public final LinearLayout raceButtonContainer;

  @Nullable
  public final HorizontalScrollView raceButtonContainerHolder;

  @Nullable
  public final ImageView raceDetailPanelBar;

  @Nullable
  public final LinearLayout resultHeadContainer;

  /**
   * The field keeps the rightConatainer spelling of its id, so references must use that exact
   * name.
   */
  @Nullable
  public final ConstraintLayout rightConatainer;

  @Nullable
  public final ImageView scrollFilterLeft;

  @Nullable
  public final ImageView scrollFilterRight;

  @Nullable
  public final LinearLayout speedContainer;

  @Nullable
  public final LinearLayout speedTextHolder;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final CusTranslateTextView tvTitle;

  /**
   * The five race text views are required in this binding, unlike the nullable text fields of the
   * pro race detail binding. Code here can set their text without null checks.
   */
  @NonNull
  public final CusTranslateTextView txtClass;

  @NonNull
  public final CusTranslateTextView txtDate;

  @NonNull
  public final CusTranslateTextView txtDistance;

  @NonNull
  public final CusTranslateTextView txtTime;

  @NonNull
  public final CusTranslateTextView txtVenue;

  /**
   * Twenty-four views follow rootView by position. Several share ImageView or LinearLayout types,
   * so a swapped argument in bind still compiles. Keep the call and this list in the same order.
   */
  private UipanelRaceDetailDatabaseBinding(@NonNull View rootView,
      @Nullable ConstraintLayout detailContainer, @Nullable CusTranslateImageView imgBg,
      @Nullable ImageView imgGap, @Nullable ImageView imgLeft, @NonNull CusTranslateImageView imgSpeed,
      @Nullable ImageView imgSpeedBg, @Nullable ImageView imgTop, @NonNull ImageView imgTrophy,
      @NonNull LinearLayout raceButtonContainer,
      @Nullable HorizontalScrollView raceButtonContainerHolder,
      @Nullable ImageView raceDetailPanelBar, @Nullable LinearLayout resultHeadContainer,
      @Nullable ConstraintLayout rightConatainer, @Nullable ImageView scrollFilterLeft,
      @Nullable ImageView scrollFilterRight, @Nullable LinearLayout speedContainer,
      @Nullable LinearLayout speedTextHolder, @NonNull ImageView titleBg,
      @NonNull CusTranslateTextView tvTitle, @NonNull CusTranslateTextView txtClass,
      @NonNull CusTranslateTextView txtDate, @NonNull CusTranslateTextView txtDistance,
      @NonNull CusTranslateTextView txtTime, @NonNull CusTranslateTextView txtVenue) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.imgBg = imgBg;
    this.imgGap = imgGap;
    this.imgLeft = imgLeft;
    this.imgSpeed = imgSpeed;
    this.imgSpeedBg = imgSpeedBg;
    this.imgTop = imgTop;
    this.imgTrophy = imgTrophy;
    this.raceButtonContainer = raceButtonContainer;
    this.raceButtonContainerHolder = raceButtonContainerHolder;
    this.raceDetailPanelBar = raceDetailPanelBar;
    this.resultHeadContainer = resultHeadContainer;
    this.rightConatainer = rightConatainer;
    this.scrollFilterLeft = scrollFilterLeft;
    this.scrollFilterRight = scrollFilterRight;
    this.speedContainer = speedContainer;
    this.speedTextHolder = speedTextHolder;
    this.titleBg = titleBg;
    this.tvTitle = tvTitle;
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
  public static UipanelRaceDetailDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelRaceDetailDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.uipanel_race_detail_database, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UipanelRaceDetailDatabaseBinding bind(@NonNull View rootView) {
    // Optional views may be null; only required views are checked.
    int id;
    // The labeled block lets any failed required check jump past the constructor to the shared
    // throw with id set.
    missingId: {
      ConstraintLayout detailContainer = ViewBindings.findChildViewById(rootView, R.id.detailContainer);

      CusTranslateImageView imgBg = ViewBindings.findChildViewById(rootView, R.id.imgBg);

      ImageView imgGap = ViewBindings.findChildViewById(rootView, R.id.imgGap);

      // Looked up by img_left but stored as imgLeft.
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, R.id.img_left);

      // id is updated only for required views. At the throw it therefore names the first required
      // view that was not found in lookup order.
      id = R.id.imgSpeed;
      CusTranslateImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed == null) {
        break missingId;
      }

      ImageView imgSpeedBg = ViewBindings.findChildViewById(rootView, R.id.imgSpeedBg);

      ImageView imgTop = ViewBindings.findChildViewById(rootView, R.id.img_top);

      id = R.id.imgTrophy;
      ImageView imgTrophy = ViewBindings.findChildViewById(rootView, id);
      if (imgTrophy == null) {
        break missingId;
      }

      id = R.id.raceButtonContainer;
      LinearLayout raceButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (raceButtonContainer == null) {
        break missingId;
      }

      // Optional, so no id update and no check. It is passed through even when null.
      HorizontalScrollView raceButtonContainerHolder = ViewBindings.findChildViewById(rootView,
          R.id.raceButtonContainerHolder);

      ImageView raceDetailPanelBar = ViewBindings.findChildViewById(rootView, R.id.raceDetailPanelBar);

      LinearLayout resultHeadContainer = ViewBindings.findChildViewById(rootView, R.id.resultHeadContainer);

      ConstraintLayout rightConatainer = ViewBindings.findChildViewById(rootView, R.id.rightConatainer);

      ImageView scrollFilterLeft = ViewBindings.findChildViewById(rootView, R.id.scrollFilterLeft);

      ImageView scrollFilterRight = ViewBindings.findChildViewById(rootView, R.id.scrollFilterRight);

      LinearLayout speedContainer = ViewBindings.findChildViewById(rootView, R.id.speedContainer);

      LinearLayout speedTextHolder = ViewBindings.findChildViewById(rootView, R.id.speedTextHolder);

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

      id = R.id.txtClass;
      CusTranslateTextView txtClass = ViewBindings.findChildViewById(rootView, id);
      if (txtClass == null) {
        break missingId;
      }

      id = R.id.txtDate;
      CusTranslateTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      CusTranslateTextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtTime;
      CusTranslateTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtVenue;
      CusTranslateTextView txtVenue = ViewBindings.findChildViewById(rootView, id);
      if (txtVenue == null) {
        break missingId;
      }

      // Reached only when all ten required views were found. Optional arguments may still be null.
      return new UipanelRaceDetailDatabaseBinding(rootView, detailContainer, imgBg, imgGap, imgLeft,
          imgSpeed, imgSpeedBg, imgTop, imgTrophy, raceButtonContainer,
          raceButtonContainerHolder, raceDetailPanelBar, resultHeadContainer, rightConatainer,
          scrollFilterLeft, scrollFilterRight, speedContainer, speedTextHolder, titleBg, tvTitle,
          txtClass, txtDate, txtDistance, txtTime, txtVenue);
    }
    // For example, if titleBg is missing, the lookups before it succeed, id holds titleBg's id,
    // and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
