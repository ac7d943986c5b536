/*
 * Binds the views of the activity_pro_morning_detail layout to typed fields. This layout has the
 * same body panels as the plain morning screen, plus a header with image views and two
 * CusTranslateTextView fields. Both inflate overloads create the tree and pass it to bind. bind
 * looks up each of the sixteen required children under the root in a fixed order and throws on the
 * first that is absent. Only when all sixteen are found does it call the private constructor,
 * which stores the references once. getRoot hands back the RelativeLayout root, whose type bind
 * enforces with a cast.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.ProRaceDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.ProTabWidgetPanel;
import on.racing.com.horseboss.ui.tablepanel.RemarkPanel;

public final class ActivityProMorningDetailBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to RelativeLayout, so a root of any other type
   * throws ClassCastException even after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentMorning;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final ImageView imgRemarkIcon;

  @NonNull
  public final LinearLayout layoutBody;

  /**
   * A nested RelativeLayout found by id under the root. It is a separate view from rootView, even
   * though both have the same type.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutNum;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final ProRaceDetailPanel raceDetailPanel;

  @NonNull
  public final FrameLayout remarkLayout;

  @NonNull
  public final RemarkPanel remarkPanel;

  @NonNull
  public final ProTabWidgetPanel tabWidgetPanel;

  @NonNull
  public final ToolbarMenuPanel toolbarMenuPanel;

  @NonNull
  public final CusTranslateTextView txtName;

  @NonNull
  public final CusTranslateTextView txtNum;

  /**
   * Only bind calls this, and only with sixteen references it has already checked. Each field is
   * therefore non-null for the life of the instance.
   */
  private ActivityProMorningDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentMorning, @NonNull ImageView imgColor,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrev, @NonNull ImageView imgRemarkIcon,
      @NonNull LinearLayout layoutBody, @NonNull RelativeLayout layoutHeader,
      @NonNull FrameLayout layoutNum, @NonNull RacingLoadingLayer loadingLayer,
      @NonNull ProRaceDetailPanel raceDetailPanel, @NonNull FrameLayout remarkLayout,
      @NonNull RemarkPanel remarkPanel, @NonNull ProTabWidgetPanel tabWidgetPanel,
      @NonNull ToolbarMenuPanel toolbarMenuPanel, @NonNull CusTranslateTextView txtName,
      @NonNull CusTranslateTextView txtNum) {
    this.rootView = rootView;
    this.fragmentMorning = fragmentMorning;
    this.imgColor = imgColor;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.imgRemarkIcon = imgRemarkIcon;
    this.layoutBody = layoutBody;
    this.layoutHeader = layoutHeader;
    this.layoutNum = layoutNum;
    this.loadingLayer = loadingLayer;
    this.raceDetailPanel = raceDetailPanel;
    this.remarkLayout = remarkLayout;
    this.remarkPanel = remarkPanel;
    this.tabWidgetPanel = tabWidgetPanel;
    this.toolbarMenuPanel = toolbarMenuPanel;
    this.txtName = txtName;
    this.txtNum = txtNum;
  }

  /**
   * Returns the same RelativeLayout that bind was given, so it can be passed to setContentView or
   * added to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProMorningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not taken from a container and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProMorningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns this layout's
    // root, which bind needs as its starting point. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_pro_morning_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProMorningDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks stop at the first absent view. If both imgNext and txtNum were missing, the
      // block would exit at imgNext and never look up txtNum. Fixing one reported id can therefore
      // reveal another on the next run.
      id = R.id.fragmentMorning;
      FrameLayout fragmentMorning = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMorning == null) {
        break missingId;
      }

      id = R.id.imgColor;
      // The assignment to an ImageView variable casts whatever view has this id. A view of another
      // class under this id throws ClassCastException rather than being reported as missing.
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrev;
      ImageView imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.imgRemarkIcon;
      ImageView imgRemarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkIcon == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutNum;
      FrameLayout layoutNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutNum == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.raceDetailPanel;
      ProRaceDetailPanel raceDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (raceDetailPanel == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      FrameLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkPanel;
      RemarkPanel remarkPanel = ViewBindings.findChildViewById(rootView, id);
      if (remarkPanel == null) {
        break missingId;
      }

      id = R.id.tabWidgetPanel;
      ProTabWidgetPanel tabWidgetPanel = ViewBindings.findChildViewById(rootView, id);
      if (tabWidgetPanel == null) {
        break missingId;
      }

      id = R.id.toolbarMenuPanel;
      ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuPanel == null) {
        break missingId;
      }

      id = R.id.txtName;
      CusTranslateTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNum;
      CusTranslateTextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views; the constructor arguments follow
      // the same order as the fields.
      return new ActivityProMorningDetailBinding((RelativeLayout) rootView, fragmentMorning,
          imgColor, imgNext, imgPrev, imgRemarkIcon, layoutBody, layoutHeader, layoutNum,
          loadingLayer, raceDetailPanel, remarkLayout, remarkPanel, tabWidgetPanel,
          toolbarMenuPanel, txtName, txtNum);
    }
    // id still holds the value from the failed lookup. For a missing txtNum, this resolves to a
    // resource name ending in id/txtNum.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message carries that name, so the mismatched view
    // shows in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
