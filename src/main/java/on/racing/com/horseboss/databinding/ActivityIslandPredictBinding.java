/*
 * Gives typed access to the activity_island_predict layout, rooted in a FrameLayout, through nine
 * fields. Four are nested bindings for included views (user-info background, coins, user-info
 * panel, toolbar) and five are plain views: an ImageView, a RacingLoadingLayer, a
 * MultiSnapRecyclerView and two page-indicator layouts. inflate builds the tree and always hands
 * it to bind, which resolves the ids in a fixed order and constructs the object only when every
 * one is found.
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

import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

public final class ActivityIslandPredictBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to FrameLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding made from the included view rather than the view itself, like
   * containerCoins, containerUserInfo and toolbar.
   */
  @NonNull
  public final BgUserInfoPanelBinding bgUserInfo;

  @NonNull
  public final ImageView btnPredictCard;

  @NonNull
  public final PanelCoinsBinding containerCoins;

  @NonNull
  public final PanelUserinfoBinding containerUserInfo;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  /**
   * Recycler view class from the imported takusemba multisnaprecyclerview library, bound from id
   * rv_snap.
   */
  @NonNull
  public final MultiSnapRecyclerView rvSnap;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  /**
   * Private, reached only from bind once all nine lookups have succeeded.
   */
  private ActivityIslandPredictBinding(@NonNull FrameLayout rootView,
      @NonNull BgUserInfoPanelBinding bgUserInfo, @NonNull ImageView btnPredictCard,
      @NonNull PanelCoinsBinding containerCoins, @NonNull PanelUserinfoBinding containerUserInfo,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull MultiSnapRecyclerView rvSnap,
      @NonNull ToolBarBinding toolbar, @NonNull LinearLayout viewPagerCountDots,
      @NonNull RelativeLayout viewPagerIndicator) {
    this.rootView = rootView;
    this.bgUserInfo = bgUserInfo;
    this.btnPredictCard = btnPredictCard;
    this.containerCoins = containerCoins;
    this.containerUserInfo = containerUserInfo;
    this.loadingLayer = loadingLayer;
    this.rvSnap = rvSnap;
    this.toolbar = toolbar;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandPredictBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container LayoutParams for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandPredictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams during inflation because attachToRoot is
    // false; the addView below attaches and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_island_predict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandPredictBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bgUserInfo;
      // A null here or in any later lookup breaks out with id still naming that view, so only the
      // first missing view is reported.
      View bgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgUserInfo == null) {
        break missingId;
      }
      BgUserInfoPanelBinding binding_bgUserInfo = BgUserInfoPanelBinding.bind(bgUserInfo);

      id = R.id.btn_predict_card;
      ImageView btnPredictCard = ViewBindings.findChildViewById(rootView, id);
      if (btnPredictCard == null) {
        break missingId;
      }

      id = R.id.containerCoins;
      View containerCoins = ViewBindings.findChildViewById(rootView, id);
      if (containerCoins == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their view is found, before later lookups run.
      PanelCoinsBinding binding_containerCoins = PanelCoinsBinding.bind(containerCoins);

      id = R.id.containerUserInfo;
      View containerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerUserInfo == null) {
        break missingId;
      }
      PanelUserinfoBinding binding_containerUserInfo = PanelUserinfoBinding.bind(containerUserInfo);

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.rv_snap;
      // The assignment casts the generic result to MultiSnapRecyclerView; a view of another class
      // with this id throws ClassCastException.
      MultiSnapRecyclerView rvSnap = ViewBindings.findChildViewById(rootView, id);
      if (rvSnap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Toolbar is wrapped in ToolBarBinding like the other included views.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      RelativeLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Every lookup has returned non-null by here, matching the @NonNull fields.
      return new ActivityIslandPredictBinding((FrameLayout) rootView, binding_bgUserInfo,
          btnPredictCard, binding_containerCoins, binding_containerUserInfo, loadingLayer, rvSnap,
          binding_toolbar, viewPagerCountDots, viewPagerIndicator);
    }
    // Reached only through a break; getResourceName turns the failing id into a package:type/name
    // string, for example one naming viewPagerIndicator if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
