/*
 * Binds the views of the uipanel_table_tab_widget layout to typed fields, so callers reach them
 * without calling findViewById. Either inflate overload inflates the layout, adds it to a parent
 * if asked, and hands the root to bind. bind looks up each child by ID and throws if a required
 * one is absent; only then does it call the private constructor. Required views become @NonNull
 * fields, and the @Nullable ones stay null when the layout holds no view with that ID. Fields are
 * final once built, and getRoot returns the same view that bind received.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class UipanelTableTabWidgetBinding implements ViewBinding {
  /**
   * Held as a plain View with no cast, so bind accepts a root of any View type and getRoot returns
   * it as given.
   */
  @NonNull
  private final View rootView;

  /**
   * Required views such as this one are never null once an instance exists, because bind throws
   * before construction when any of them is missing.
   */
  @NonNull
  public final CusTranslateImageView btnPredict;

  @NonNull
  public final CusTranslateImageView btnVer;

  @Nullable
  public final RelativeLayout container;

  @Nullable
  public final LinearLayout contentTypeRaceDetails;

  @Nullable
  public final LinearLayout contentTypeRaceJock;

  @NonNull
  public final ImageView imgBg;

  @Nullable
  public final ImageView imgDot;

  @NonNull
  public final CusTranslateImageView imgRemark;

  @NonNull
  public final ImageView imgTab4;

  @NonNull
  public final ImageView imgTab5;

  @NonNull
  public final ImageView imgTabCenter;

  @NonNull
  public final ImageView imgTabLeft;

  @NonNull
  public final ImageView imgTabRight;

  @Nullable
  public final ImageView imgTrophy;

  @Nullable
  public final ConstraintLayout raceDetailContainer;

  @Nullable
  public final RelativeLayout rightImageContainer;

  @NonNull
  public final ImageView scrollFilterLeft;

  @NonNull
  public final ImageView scrollFilterRight;

  @Nullable
  public final ConstraintLayout tabContainer;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @Nullable
  public final CusTranslateTextView txtClass;

  @Nullable
  public final CusTranslateTextView txtDate;

  @Nullable
  public final CusTranslateTextView txtDistance;

  @Nullable
  public final CusTranslateTextView txtRaceDate;

  @Nullable
  public final CusTranslateTextView txtSpeed;

  @Nullable
  public final CusTranslateTextView txtSpeedLabel;

  /**
   * The five tab labels txtTabLeft, txtTabCenter, txtTabRight, txtTab4 and txtTab5 are all
   * required, as are the five matching imgTab image views.
   */
  @NonNull
  public final CusTranslateTextView txtTab4;

  @NonNull
  public final CusTranslateTextView txtTab5;

  @NonNull
  public final CusTranslateTextView txtTabCenter;

  @NonNull
  public final CusTranslateTextView txtTabLeft;

  @NonNull
  public final CusTranslateTextView txtTabRight;

  @Nullable
  public final CusTranslateTextView txtTime;

  @Nullable
  public final CusTranslateTextView txtVenue;

  private UipanelTableTabWidgetBinding(@NonNull View rootView,
      @NonNull CusTranslateImageView btnPredict, @NonNull CusTranslateImageView btnVer,
      @Nullable RelativeLayout container, @Nullable LinearLayout contentTypeRaceDetails,
      @Nullable LinearLayout contentTypeRaceJock, @NonNull ImageView imgBg, @Nullable ImageView imgDot,
      @NonNull CusTranslateImageView imgRemark, @NonNull ImageView imgTab4,
      @NonNull ImageView imgTab5, @NonNull ImageView imgTabCenter, @NonNull ImageView imgTabLeft,
      @NonNull ImageView imgTabRight, @Nullable ImageView imgTrophy,
      @Nullable ConstraintLayout raceDetailContainer, @Nullable RelativeLayout rightImageContainer,
      @NonNull ImageView scrollFilterLeft, @NonNull ImageView scrollFilterRight,
      @Nullable ConstraintLayout tabContainer, @NonNull HorizontalScrollView tabScrollView,
      @Nullable CusTranslateTextView txtClass, @Nullable CusTranslateTextView txtDate,
      @Nullable CusTranslateTextView txtDistance, @Nullable CusTranslateTextView txtRaceDate,
      @Nullable CusTranslateTextView txtSpeed, @Nullable CusTranslateTextView txtSpeedLabel,
      @NonNull CusTranslateTextView txtTab4, @NonNull CusTranslateTextView txtTab5,
      @NonNull CusTranslateTextView txtTabCenter, @NonNull CusTranslateTextView txtTabLeft,
      @NonNull CusTranslateTextView txtTabRight, @Nullable CusTranslateTextView txtTime,
      @Nullable CusTranslateTextView txtVenue) {
    this.rootView = rootView;
    this.btnPredict = btnPredict;
    this.btnVer = btnVer;
    this.container = container;
    this.contentTypeRaceDetails = contentTypeRaceDetails;
    this.contentTypeRaceJock = contentTypeRaceJock;
    this.imgBg = imgBg;
    this.imgDot = imgDot;
    this.imgRemark = imgRemark;
    this.imgTab4 = imgTab4;
    this.imgTab5 = imgTab5;
    this.imgTabCenter = imgTabCenter;
    this.imgTabLeft = imgTabLeft;
    this.imgTabRight = imgTabRight;
    this.imgTrophy = imgTrophy;
    this.raceDetailContainer = raceDetailContainer;
    this.rightImageContainer = rightImageContainer;
    this.scrollFilterLeft = scrollFilterLeft;
    this.scrollFilterRight = scrollFilterRight;
    this.tabContainer = tabContainer;
    this.tabScrollView = tabScrollView;
    this.txtClass = txtClass;
    this.txtDate = txtDate;
    this.txtDistance = txtDistance;
    this.txtRaceDate = txtRaceDate;
    this.txtSpeed = txtSpeed;
    this.txtSpeedLabel = txtSpeedLabel;
    this.txtTab4 = txtTab4;
    this.txtTab5 = txtTab5;
    this.txtTabCenter = txtTabCenter;
    this.txtTabLeft = txtTabLeft;
    this.txtTabRight = txtTabRight;
    this.txtTime = txtTime;
    this.txtVenue = txtVenue;
  }

  /**
   * Returns the root passed to bind, not a copy or a fresh lookup, so it is the same view that
   * inflate produced.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout root's layout_ attributes produce no
   * LayoutParams until some container assigns them.
   */
  @NonNull
  public static UipanelTableTabWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false, since
   * a true flag leads to parent.addView.
   */
  @NonNull
  public static UipanelTableTabWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root itself rather
    // than the parent; parent is still used to build LayoutParams from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.uipanel_table_tab_widget, parent, false);
    // Attaching by hand after inflation has the same effect as letting the inflater attach, while
    // root stays the view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up every child by ID and builds the binding; rootView must hold this layout's views, or
   * the first absent required view ends the call with a NullPointerException.
   */
  @NonNull
  public static UipanelTableTabWidgetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message;
    // optional views may be null.
    int id;
    // The labeled block lets every required check jump to the single throw after it; reaching the
    // return at the end of the block means all required views were found.
    missingId: {
      id = R.id.btnPredict;
      // Checks run in field order, so when several required views are missing only the first is
      // reported, for example btnPredict when it is absent.
      CusTranslateImageView btnPredict = ViewBindings.findChildViewById(rootView, id);
      if (btnPredict == null) {
        break missingId;
      }

      id = R.id.btnVer;
      CusTranslateImageView btnVer = ViewBindings.findChildViewById(rootView, id);
      if (btnVer == null) {
        break missingId;
      }

      // Optional lookups pass the ID directly and leave id untouched, so when the block is exited
      // id names the required view that was just found missing.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.container);

      LinearLayout contentTypeRaceDetails = ViewBindings.findChildViewById(rootView,
          R.id.contentTypeRaceDetails);

      LinearLayout contentTypeRaceJock = ViewBindings.findChildViewById(rootView,
          R.id.contentTypeRaceJock);

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      ImageView imgDot = ViewBindings.findChildViewById(rootView, R.id.imgDot);

      id = R.id.imgRemark;
      CusTranslateImageView imgRemark = ViewBindings.findChildViewById(rootView, id);
      if (imgRemark == null) {
        break missingId;
      }

      id = R.id.imgTab4;
      ImageView imgTab4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab4 == null) {
        break missingId;
      }

      id = R.id.imgTab5;
      ImageView imgTab5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab5 == null) {
        break missingId;
      }

      id = R.id.imgTabCenter;
      ImageView imgTabCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgTabCenter == null) {
        break missingId;
      }

      id = R.id.imgTabLeft;
      ImageView imgTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTabLeft == null) {
        break missingId;
      }

      id = R.id.imgTabRight;
      ImageView imgTabRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTabRight == null) {
        break missingId;
      }

      ImageView imgTrophy = ViewBindings.findChildViewById(rootView, R.id.imgTrophy);

      ConstraintLayout raceDetailContainer = ViewBindings.findChildViewById(rootView,
          R.id.raceDetailContainer);

      RelativeLayout rightImageContainer = ViewBindings.findChildViewById(rootView,
          R.id.rightImageContainer);

      id = R.id.scrollFilterLeft;
      ImageView scrollFilterLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilterLeft == null) {
        break missingId;
      }

      id = R.id.scrollFilterRight;
      ImageView scrollFilterRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilterRight == null) {
        break missingId;
      }

      // tabContainer is looked up as optional while tabScrollView below is required, so the scroll
      // view can be bound while this container is null.
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, R.id.tabContainer);

      id = R.id.tabScrollView;
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      CusTranslateTextView txtClass = ViewBindings.findChildViewById(rootView, R.id.txtClass);

      CusTranslateTextView txtDate = ViewBindings.findChildViewById(rootView, R.id.txtDate);

      CusTranslateTextView txtDistance = ViewBindings.findChildViewById(rootView, R.id.txtDistance);

      CusTranslateTextView txtRaceDate = ViewBindings.findChildViewById(rootView, R.id.txtRaceDate);

      CusTranslateTextView txtSpeed = ViewBindings.findChildViewById(rootView, R.id.txtSpeed);

      CusTranslateTextView txtSpeedLabel = ViewBindings.findChildViewById(rootView,
          R.id.txtSpeedLabel);

      id = R.id.txtTab4;
      CusTranslateTextView txtTab4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTab4 == null) {
        break missingId;
      }

      id = R.id.txtTab5;
      CusTranslateTextView txtTab5 = ViewBindings.findChildViewById(rootView, id);
      if (txtTab5 == null) {
        break missingId;
      }

      id = R.id.txtTabCenter;
      CusTranslateTextView txtTabCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtTabCenter == null) {
        break missingId;
      }

      id = R.id.txtTabLeft;
      CusTranslateTextView txtTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTabLeft == null) {
        break missingId;
      }

      id = R.id.txtTabRight;
      CusTranslateTextView txtTabRight = ViewBindings.findChildViewById(rootView, id);
      if (txtTabRight == null) {
        break missingId;
      }

      CusTranslateTextView txtTime = ViewBindings.findChildViewById(rootView, R.id.txtTime);

      CusTranslateTextView txtVenue = ViewBindings.findChildViewById(rootView, R.id.txtVenue);

      // Arguments follow the constructor's parameter order exactly; many share a type, so two
      // swapped arguments would still compile and bind the wrong views.
      return new UipanelTableTabWidgetBinding(rootView, btnPredict, btnVer, container,
          contentTypeRaceDetails, contentTypeRaceJock, imgBg, imgDot, imgRemark, imgTab4, imgTab5,
          imgTabCenter, imgTabLeft, imgTabRight, imgTrophy, raceDetailContainer, rightImageContainer,
          scrollFilterLeft, scrollFilterRight, tabContainer, tabScrollView, txtClass, txtDate,
          txtDistance, txtRaceDate, txtSpeed, txtSpeedLabel, txtTab4, txtTab5, txtTabCenter,
          txtTabLeft, txtTabRight, txtTime, txtVenue);
    }
    // getResourceName turns the int ID into a readable name; for example, if btnPredict is found
    // but btnVer is not, id holds R.id.btnVer and the message ends with the package, the id type
    // and btnVer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
