/*
 * Wraps the activity_island_predict_tipser layout, rooted in a ConstraintLayout, so callers get
 * typed fields instead of id lookups: three CusTranslateImageView children and four nested
 * bindings for the user-info background, coins panel, user-info panel and toolbar. Both inflate
 * overloads end in bind, which can also take an already inflated tree. bind looks up each id in
 * turn and calls the private constructor only after all seven are found.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;

public final class ActivityIslandPredictTipserBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, throwing
   * ClassCastException for any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BgUserInfoPanelBinding bgUserInfo;

  /**
   * Plain child views typed as CusTranslateImageView, like btnPredict and btnTips below.
   */
  @NonNull
  public final CusTranslateImageView btn23tTips;

  @NonNull
  public final CusTranslateImageView btnPredict;

  @NonNull
  public final CusTranslateImageView btnTips;

  @NonNull
  public final PanelCoinsBinding containerCoins;

  @NonNull
  public final PanelUserinfoBinding containerUserInfo;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Private, so only bind creates instances and only with every child resolved.
   */
  private ActivityIslandPredictTipserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgUserInfoPanelBinding bgUserInfo, @NonNull CusTranslateImageView btn23tTips,
      @NonNull CusTranslateImageView btnPredict, @NonNull CusTranslateImageView btnTips,
      @NonNull PanelCoinsBinding containerCoins, @NonNull PanelUserinfoBinding containerUserInfo,
      @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.bgUserInfo = bgUserInfo;
    this.btn23tTips = btn23tTips;
    this.btnPredict = btnPredict;
    this.btnTips = btnTips;
    this.containerCoins = containerCoins;
    this.containerUserInfo = containerUserInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandPredictTipserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandPredictTipserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams; the manual addView below
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_island_predict_tipser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandPredictTipserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bgUserInfo;
      // The first null lookup breaks out with id still holding that view's id; the later lookups
      // are skipped.
      View bgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgUserInfo == null) {
        break missingId;
      }
      BgUserInfoPanelBinding binding_bgUserInfo = BgUserInfoPanelBinding.bind(bgUserInfo);

      id = R.id.btn_23t_tips;
      // The generic lookup result is cast to CusTranslateImageView on assignment, so a view of
      // another class with this id throws ClassCastException.
      CusTranslateImageView btn23tTips = ViewBindings.findChildViewById(rootView, id);
      if (btn23tTips == null) {
        break missingId;
      }

      id = R.id.btn_predict;
      CusTranslateImageView btnPredict = ViewBindings.findChildViewById(rootView, id);
      if (btnPredict == null) {
        break missingId;
      }

      id = R.id.btn_tips;
      CusTranslateImageView btnTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Last lookup; passing it means all seven children exist.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // Nested bindings are passed in place of their views, so the fields expose bindings for the
      // included layouts.
      return new ActivityIslandPredictTipserBinding((ConstraintLayout) rootView, binding_bgUserInfo,
          btn23tTips, btnPredict, btnTips, binding_containerCoins, binding_containerUserInfo,
          binding_toolbar);
    }
    // Only reached by a break; the resource name of the failed id becomes part of the
    // NullPointerException message, for example naming btn_predict when it is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
