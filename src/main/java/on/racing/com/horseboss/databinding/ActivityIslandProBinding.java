/*
 * Binds the views of the pro island layout to typed final fields and exposes the root through
 * getRoot. inflate inflates the layout resource and passes its root to bind, and bind can also be
 * called on a view inflated elsewhere from the same layout. bind resolves twelve required children
 * in declaration order and wraps the four included sub-layouts in their own binding classes. It
 * either returns a fully populated instance or throws, naming the first child it could not find.
 * No looked-up field is null on a returned instance.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;

public final class ActivityIslandProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ConstraintLayout nested under the root, distinct from the root ConstraintLayout held
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout aiSetContainer;

  @NonNull
  public final BgUserInfoPanelBinding bgUserInfo;

  /**
   * The five CusTranslateImageView buttons below are each required; bind fails if any one of them
   * is absent from the layout.
   */
  @NonNull
  public final CusTranslateImageView btnProHistory;

  @NonNull
  public final CusTranslateImageView btnProMorning;

  @NonNull
  public final CusTranslateImageView btnProRank;

  @NonNull
  public final CusTranslateImageView btnProRealTimeOdds;

  @NonNull
  public final CusTranslateImageView btnProStudy;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final LinearLayout containerButtonSecond;

  @NonNull
  public final PanelCoinsBinding containerCoins;

  @NonNull
  public final PanelUserinfoBinding containerUserInfo;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * nested bindings arrive already built.
   */
  private ActivityIslandProBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aiSetContainer, @NonNull BgUserInfoPanelBinding bgUserInfo,
      @NonNull CusTranslateImageView btnProHistory, @NonNull CusTranslateImageView btnProMorning,
      @NonNull CusTranslateImageView btnProRank, @NonNull CusTranslateImageView btnProRealTimeOdds,
      @NonNull CusTranslateImageView btnProStudy, @NonNull LinearLayout containerButton,
      @NonNull LinearLayout containerButtonSecond, @NonNull PanelCoinsBinding containerCoins,
      @NonNull PanelUserinfoBinding containerUserInfo, @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.aiSetContainer = aiSetContainer;
    this.bgUserInfo = bgUserInfo;
    this.btnProHistory = btnProHistory;
    this.btnProMorning = btnProMorning;
    this.btnProRank = btnProRank;
    this.btnProRealTimeOdds = btnProRealTimeOdds;
    this.btnProStudy = btnProStudy;
    this.containerButton = containerButton;
    this.containerButtonSecond = containerButtonSecond;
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
  public static ActivityIslandProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would make inflate return parent
    // instead of the layout's root; the root is added by hand below instead.
    View root = inflater.inflate(R.layout.activity_island_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandProBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Worked case: if btn_pro_rank is missing, id already holds R.id.btn_pro_rank when the break
    // runs. The lookups from btn_pro_real_time_odds onward are then skipped, and the exception
    // names btn_pro_rank even if later views are missing too.
    missingId: {
      id = R.id.aiSetContainer;
      ConstraintLayout aiSetContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiSetContainer == null) {
        break missingId;
      }

      id = R.id.bgUserInfo;
      View bgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgUserInfo == null) {
        break missingId;
      }
      // Each included panel is bound right after its root is found, so a failure in a later lookup
      // discards the nested bindings already built.
      BgUserInfoPanelBinding binding_bgUserInfo = BgUserInfoPanelBinding.bind(bgUserInfo);

      id = R.id.btn_pro_history;
      CusTranslateImageView btnProHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnProHistory == null) {
        break missingId;
      }

      id = R.id.btn_pro_morning;
      CusTranslateImageView btnProMorning = ViewBindings.findChildViewById(rootView, id);
      if (btnProMorning == null) {
        break missingId;
      }

      id = R.id.btn_pro_rank;
      CusTranslateImageView btnProRank = ViewBindings.findChildViewById(rootView, id);
      if (btnProRank == null) {
        break missingId;
      }

      id = R.id.btn_pro_real_time_odds;
      CusTranslateImageView btnProRealTimeOdds = ViewBindings.findChildViewById(rootView, id);
      if (btnProRealTimeOdds == null) {
        break missingId;
      }

      id = R.id.btn_pro_study;
      CusTranslateImageView btnProStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnProStudy == null) {
        break missingId;
      }

      id = R.id.containerButton;
      LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.containerButtonSecond;
      LinearLayout containerButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerButtonSecond == null) {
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
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityIslandProBinding((ConstraintLayout) rootView, aiSetContainer,
          binding_bgUserInfo, btnProHistory, btnProMorning, btnProRank, btnProRealTimeOdds,
          btnProStudy, containerButton, containerButtonSecond, binding_containerCoins,
          binding_containerUserInfo, binding_toolbar);
    }
    // Converts the id left by the break into its resource name for the message; callers see a
    // NullPointerException when the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
