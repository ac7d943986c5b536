/*
 * Bundles the views of R.layout.activity_island_all_up_history into one object: a ViewPager with
 * its CircleIndicator, a text view, a loading layer and four nested bindings. The inflate
 * overloads pass the new root to bind, which checks each child by id in field order. bind turns
 * four of the children into their own binding objects and throws a NullPointerException naming the
 * first absent id. Only when all eight lookups succeed does it cast the root to FrameLayout and
 * call the private constructor.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

public final class ActivityIslandAllUpHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding made from the bgUserInfo child, not the child view.
   */
  @NonNull
  public final BgUserInfoPanelBinding bgUserInfo;

  @NonNull
  public final PanelCoinsBinding containerCoins;

  @NonNull
  public final PanelUserinfoBinding containerUserInfo;

  /**
   * The CircleIndicator is found by id in the same way as the platform views.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final CusTranslateTextView txtNoHistory;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind once every lookup has succeeded, so no field is null.
   */
  private ActivityIslandAllUpHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull BgUserInfoPanelBinding bgUserInfo, @NonNull PanelCoinsBinding containerCoins,
      @NonNull PanelUserinfoBinding containerUserInfo, @NonNull CircleIndicator indicator,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull ToolBarBinding toolbar,
      @NonNull CusTranslateTextView txtNoHistory, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bgUserInfo = bgUserInfo;
    this.containerCoins = containerCoins;
    this.containerUserInfo = containerUserInfo;
    this.indicator = indicator;
    this.loadingLayer = loadingLayer;
    this.toolbar = toolbar;
    this.txtNoHistory = txtNoHistory;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandAllUpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandAllUpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back for bind; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_island_all_up_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandAllUpHistoryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out with id still set to that view. For example, if the indicator is
    // absent, id is R.id.indicator, the three nested bindings before it are already built, and
    // loadingLayer onward is never searched.
    missingId: {
      id = R.id.bgUserInfo;
      View bgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgUserInfo == null) {
        break missingId;
      }
      // Built immediately after its child passes the null check, ahead of the remaining lookups.
      BgUserInfoPanelBinding binding_bgUserInfo = BgUserInfoPanelBinding.bind(bgUserInfo);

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

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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
      // The toolbar follows the same order: the child is checked for null, then wrapped in its
      // binding.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.txtNoHistory;
      CusTranslateTextView txtNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHistory == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Nested bindings replace their views in the arguments, and the cast needs a FrameLayout
      // root.
      return new ActivityIslandAllUpHistoryBinding((FrameLayout) rootView, binding_bgUserInfo,
          binding_containerCoins, binding_containerUserInfo, indicator, loadingLayer,
          binding_toolbar, txtNoHistory, viewPager);
    }
    // Only a break reaches here, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
