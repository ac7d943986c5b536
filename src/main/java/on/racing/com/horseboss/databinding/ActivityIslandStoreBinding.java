/*
 * Binds the views of the island store layout, whose root is a FrameLayout, to typed final fields.
 * inflate produces the root from the layout resource and feeds it to bind. bind searches for eight
 * required children in order and binds the three included panels through their own binding
 * classes. It returns the instance or throws with the name of the first absent view. Callers reach
 * the store list, banner, loading layer and included panels through the public fields.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

public final class ActivityIslandStoreBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind; the layout's top element must be a FrameLayout
   * or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BgUserInfoPanelBinding bgUserInfo;

  /**
   * A plain ImageView, unlike the CusTranslateImageView banner below.
   */
  @NonNull
  public final ImageView btnVerify;

  @NonNull
  public final PanelCoinsBinding containerCoins;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final CusTranslateImageView imgBanner;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  /**
   * A RecyclerView subclass from the multisnaprecyclerview library; bind only finds it and does
   * not set its adapter or layout manager.
   */
  @NonNull
  public final MultiSnapRecyclerView rvStoreSnap;

  @NonNull
  public final ToolBarBinding toolbar;

  private ActivityIslandStoreBinding(@NonNull FrameLayout rootView,
      @NonNull BgUserInfoPanelBinding bgUserInfo, @NonNull ImageView btnVerify,
      @NonNull PanelCoinsBinding containerCoins, @NonNull LinearLayout containerContent,
      @NonNull CusTranslateImageView imgBanner, @NonNull RacingLoadingLayer loadingLayer,
      @NonNull MultiSnapRecyclerView rvStoreSnap, @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.bgUserInfo = bgUserInfo;
    this.btnVerify = btnVerify;
    this.containerCoins = containerCoins;
    this.containerContent = containerContent;
    this.imgBanner = imgBanner;
    this.loadingLayer = loadingLayer;
    this.rvStoreSnap = rvStoreSnap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_island_store, parent, false);
    // parent must be non-null when attachToParent is true; the root is added with the layout
    // params the inflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandStoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks out with id still set to that view, so later lookups never
    // run; for example, a missing rv_store_snap skips the toolbar lookup and is the view that gets
    // reported.
    missingId: {
      id = R.id.bgUserInfo;
      View bgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgUserInfo == null) {
        break missingId;
      }
      BgUserInfoPanelBinding binding_bgUserInfo = BgUserInfoPanelBinding.bind(bgUserInfo);

      id = R.id.btn_verify;
      ImageView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.containerCoins;
      View containerCoins = ViewBindings.findChildViewById(rootView, id);
      if (containerCoins == null) {
        break missingId;
      }
      // The included panel's root is passed to the nested bind, which resolves that panel's own
      // children.
      PanelCoinsBinding binding_containerCoins = PanelCoinsBinding.bind(containerCoins);

      id = R.id.containerContent;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.img_banner;
      CusTranslateImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.rv_store_snap;
      MultiSnapRecyclerView rvStoreSnap = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreSnap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      return new ActivityIslandStoreBinding((FrameLayout) rootView, binding_bgUserInfo, btnVerify,
          binding_containerCoins, containerContent, imgBanner, loadingLayer, rvStoreSnap,
          binding_toolbar);
    }
    // Only reached through a break; id is always one of the required ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
