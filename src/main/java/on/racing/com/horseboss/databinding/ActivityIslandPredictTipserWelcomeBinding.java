/*
 * Binds the views of the predict-tipser welcome layout to typed final fields. Callers get an
 * instance from inflate, which inflates the layout resource and hands its root to bind, or they
 * call bind on a view already inflated from that layout. bind looks up eight required children in
 * a fixed order and wraps four included sub-layouts in their own binding classes. It builds the
 * instance only when every lookup succeeds; otherwise it throws, naming the first missing ID.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

public final class ActivityIslandPredictTipserWelcomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root it is given to this type, so the layout's
   * top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of an included sub-layout, not a view; its inner views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final BgUserInfoPanelBinding bgUserInfo;

  @NonNull
  public final CusTranslateImageView btnPredictTipsCard;

  @NonNull
  public final PanelCoinsBinding containerCoins;

  @NonNull
  public final PanelUserinfoBinding containerUserInfo;

  @NonNull
  public final Guideline guidelineCardSeparator;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final CusTranslateTextView txtPredictInfo;

  private ActivityIslandPredictTipserWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgUserInfoPanelBinding bgUserInfo, @NonNull CusTranslateImageView btnPredictTipsCard,
      @NonNull PanelCoinsBinding containerCoins, @NonNull PanelUserinfoBinding containerUserInfo,
      @NonNull Guideline guidelineCardSeparator, @NonNull RacingLoadingLayer loadingLayer,
      @NonNull ToolBarBinding toolbar, @NonNull CusTranslateTextView txtPredictInfo) {
    this.rootView = rootView;
    this.bgUserInfo = bgUserInfo;
    this.btnPredictTipsCard = btnPredictTipsCard;
    this.containerCoins = containerCoins;
    this.containerUserInfo = containerUserInfo;
    this.guidelineCardSeparator = guidelineCardSeparator;
    this.loadingLayer = loadingLayer;
    this.toolbar = toolbar;
    this.txtPredictInfo = txtPredictInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandPredictTipserWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandPredictTipserWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; passing parent still lets the inflater build matching layout params before the
    // root is added.
    View root = inflater.inflate(R.layout.activity_island_predict_tipser_welcome, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandPredictTipserWelcomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup assigns id before searching, so breaking out leaves id at the first view in this
    // order that was not found; the code after the block runs only on that path.
    missingId: {
      id = R.id.bgUserInfo;
      View bgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgUserInfo == null) {
        break missingId;
      }
      // The lookup above only proves the included root exists; its children are resolved by the
      // nested bind.
      BgUserInfoPanelBinding binding_bgUserInfo = BgUserInfoPanelBinding.bind(bgUserInfo);

      id = R.id.btn_predict_tips_card;
      CusTranslateImageView btnPredictTipsCard = ViewBindings.findChildViewById(rootView, id);
      if (btnPredictTipsCard == null) {
        break missingId;
      }

      id = R.id.containerCoins;
      View containerCoins = ViewBindings.findChildViewById(rootView, id);
      if (containerCoins == null) {
        break missingId;
      }
      PanelCoinsBinding binding_containerCoins = PanelCoinsBinding.bind(containerCoins);

      id = R.id.containerUserInfo;
      View containerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerUserInfo == null) {
        break missingId;
      }
      PanelUserinfoBinding binding_containerUserInfo = PanelUserinfoBinding.bind(containerUserInfo);

      id = R.id.guidelineCardSeparator;
      Guideline guidelineCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardSeparator == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.txt_predict_info;
      CusTranslateTextView txtPredictInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPredictInfo == null) {
        break missingId;
      }

      return new ActivityIslandPredictTipserWelcomeBinding((ConstraintLayout) rootView,
          binding_bgUserInfo, btnPredictTipsCard, binding_containerCoins, binding_containerUserInfo,
          guidelineCardSeparator, loadingLayer, binding_toolbar, txtPredictInfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // toolbar is reported as its package followed by :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
