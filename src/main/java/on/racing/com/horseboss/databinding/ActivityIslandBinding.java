/*
 * Gives typed, final references to the views of the activity_island layout, so callers need no
 * findViewById calls of their own. An instance comes from inflate, which inflates the layout and
 * hands its root to bind, or from bind called directly on a tree that is already inflated. bind
 * looks the ids up in one fixed order and wraps the four included panels (bgUserInfo,
 * containerCoins, containerUserInfo, toolbar) in their own binding classes. It then either returns
 * a full instance or throws a NullPointerException naming the first id it could not find. Every
 * field is assigned once in the private constructor, so a built instance always points at the same
 * views.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

public final class ActivityIslandBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts the given root to FrameLayout, so a root of any
   * other class ends in ClassCastException rather than a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a raw view: bind finds the included panel's view and passes it to
   * BgUserInfoPanelBinding.bind, so the panel's inner views are reached through this object.
   */
  @NonNull
  public final BgUserInfoPanelBinding bgUserInfo;

  /**
   * The five CusTranslateImageView buttons, like every field here, are required; if any is
   * missing, bind throws and no instance is created.
   */
  @NonNull
  public final CusTranslateImageView btnAllup;

  @NonNull
  public final CusTranslateImageView btnDatabase;

  @NonNull
  public final CusTranslateImageView btnExchange;

  @NonNull
  public final CusTranslateImageView btnPredict;

  @NonNull
  public final CusTranslateImageView btnPro;

  /**
   * containerCoins and containerUserInfo are nested bindings built the same way as bgUserInfo.
   */
  @NonNull
  public final PanelCoinsBinding containerCoins;

  @NonNull
  public final PanelUserinfoBinding containerUserInfo;

  /**
   * Sixteen guidelines in four named groups (AllUp, Database, Predict, Pro), each group with
   * Bottom, Left, Right and Top.
   */
  @NonNull
  public final Guideline guidelineAllUpBottom;

  @NonNull
  public final Guideline guidelineAllUpLeft;

  @NonNull
  public final Guideline guidelineAllUpRight;

  @NonNull
  public final Guideline guidelineAllUpTop;

  @NonNull
  public final Guideline guidelineDatabaseBottom;

  @NonNull
  public final Guideline guidelineDatabaseLeft;

  @NonNull
  public final Guideline guidelineDatabaseRight;

  @NonNull
  public final Guideline guidelineDatabaseTop;

  @NonNull
  public final Guideline guidelinePredictBottom;

  @NonNull
  public final Guideline guidelinePredictLeft;

  @NonNull
  public final Guideline guidelinePredictRight;

  @NonNull
  public final Guideline guidelinePredictTop;

  @NonNull
  public final Guideline guidelineProBottom;

  @NonNull
  public final Guideline guidelineProLeft;

  @NonNull
  public final Guideline guidelineProRight;

  @NonNull
  public final Guideline guidelineProTop;

  @NonNull
  public final ImageView imgIsland;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  /**
   * Also a nested binding, built from the included toolbar view through ToolBarBinding.bind.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Private, so the only way to obtain an instance is through bind (directly or via inflate),
   * which has already found every argument before calling this.
   */
  private ActivityIslandBinding(@NonNull FrameLayout rootView, @NonNull BgUserInfoPanelBinding bgUserInfo,
      @NonNull CusTranslateImageView btnAllup, @NonNull CusTranslateImageView btnDatabase,
      @NonNull CusTranslateImageView btnExchange, @NonNull CusTranslateImageView btnPredict,
      @NonNull CusTranslateImageView btnPro, @NonNull PanelCoinsBinding containerCoins,
      @NonNull PanelUserinfoBinding containerUserInfo, @NonNull Guideline guidelineAllUpBottom,
      @NonNull Guideline guidelineAllUpLeft, @NonNull Guideline guidelineAllUpRight,
      @NonNull Guideline guidelineAllUpTop, @NonNull Guideline guidelineDatabaseBottom,
      @NonNull Guideline guidelineDatabaseLeft, @NonNull Guideline guidelineDatabaseRight,
      @NonNull Guideline guidelineDatabaseTop, @NonNull Guideline guidelinePredictBottom,
      @NonNull Guideline guidelinePredictLeft, @NonNull Guideline guidelinePredictRight,
      @NonNull Guideline guidelinePredictTop, @NonNull Guideline guidelineProBottom,
      @NonNull Guideline guidelineProLeft, @NonNull Guideline guidelineProRight,
      @NonNull Guideline guidelineProTop, @NonNull ImageView imgIsland,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.bgUserInfo = bgUserInfo;
    this.btnAllup = btnAllup;
    this.btnDatabase = btnDatabase;
    this.btnExchange = btnExchange;
    this.btnPredict = btnPredict;
    this.btnPro = btnPro;
    this.containerCoins = containerCoins;
    this.containerUserInfo = containerUserInfo;
    this.guidelineAllUpBottom = guidelineAllUpBottom;
    this.guidelineAllUpLeft = guidelineAllUpLeft;
    this.guidelineAllUpRight = guidelineAllUpRight;
    this.guidelineAllUpTop = guidelineAllUpTop;
    this.guidelineDatabaseBottom = guidelineDatabaseBottom;
    this.guidelineDatabaseLeft = guidelineDatabaseLeft;
    this.guidelineDatabaseRight = guidelineDatabaseRight;
    this.guidelineDatabaseTop = guidelineDatabaseTop;
    this.guidelinePredictBottom = guidelinePredictBottom;
    this.guidelinePredictLeft = guidelinePredictLeft;
    this.guidelinePredictRight = guidelinePredictRight;
    this.guidelinePredictTop = guidelinePredictTop;
    this.guidelineProBottom = guidelineProBottom;
    this.guidelineProLeft = guidelineProLeft;
    this.guidelineProRight = guidelineProRight;
    this.guidelineProTop = guidelineProTop;
    this.imgIsland = imgIsland;
    this.loadingLayer = loadingLayer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root given to bind; for an instance from inflate that is the newly inflated
    // layout, attached to the parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityIslandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // instead of the layout root, and bind needs the root; a non-null parent still supplies
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_island, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; calling with attachToParent true and a null
      // parent fails here with a NullPointerException.
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIslandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup assigns id before searching, so at a break id still holds the id that failed;
    // lookups run in field order, e.g. with btn_allup and btn_pro both absent the break at
    // btn_allup comes first and the message names btn_allup.
    missingId: {
      id = R.id.bgUserInfo;
      // findChildViewById searches beneath rootView and returns null when the id is absent; the
      // result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException instead of breaking out.
      View bgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgUserInfo == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so any exception from
      // BgUserInfoPanelBinding.bind is thrown before later ids are checked.
      BgUserInfoPanelBinding binding_bgUserInfo = BgUserInfoPanelBinding.bind(bgUserInfo);

      id = R.id.btn_allup;
      CusTranslateImageView btnAllup = ViewBindings.findChildViewById(rootView, id);
      if (btnAllup == null) {
        break missingId;
      }

      id = R.id.btn_database;
      CusTranslateImageView btnDatabase = ViewBindings.findChildViewById(rootView, id);
      if (btnDatabase == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      CusTranslateImageView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btn_predict;
      CusTranslateImageView btnPredict = ViewBindings.findChildViewById(rootView, id);
      if (btnPredict == null) {
        break missingId;
      }

      id = R.id.btn_pro;
      CusTranslateImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.containerCoins;
      // Looked up as a plain View because only its presence is checked here; the coins panel's
      // typed views come from PanelCoinsBinding.bind below.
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

      // The sixteen guideline lookups follow, four per group, each with the same null check and
      // break.
      id = R.id.guidelineAllUpBottom;
      Guideline guidelineAllUpBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAllUpBottom == null) {
        break missingId;
      }

      id = R.id.guidelineAllUpLeft;
      Guideline guidelineAllUpLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAllUpLeft == null) {
        break missingId;
      }

      id = R.id.guidelineAllUpRight;
      Guideline guidelineAllUpRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAllUpRight == null) {
        break missingId;
      }

      id = R.id.guidelineAllUpTop;
      Guideline guidelineAllUpTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAllUpTop == null) {
        break missingId;
      }

      id = R.id.guidelineDatabaseBottom;
      Guideline guidelineDatabaseBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDatabaseBottom == null) {
        break missingId;
      }

      id = R.id.guidelineDatabaseLeft;
      Guideline guidelineDatabaseLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDatabaseLeft == null) {
        break missingId;
      }

      id = R.id.guidelineDatabaseRight;
      Guideline guidelineDatabaseRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDatabaseRight == null) {
        break missingId;
      }

      id = R.id.guidelineDatabaseTop;
      Guideline guidelineDatabaseTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDatabaseTop == null) {
        break missingId;
      }

      id = R.id.guidelinePredictBottom;
      Guideline guidelinePredictBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePredictBottom == null) {
        break missingId;
      }

      id = R.id.guidelinePredictLeft;
      Guideline guidelinePredictLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePredictLeft == null) {
        break missingId;
      }

      id = R.id.guidelinePredictRight;
      Guideline guidelinePredictRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePredictRight == null) {
        break missingId;
      }

      id = R.id.guidelinePredictTop;
      Guideline guidelinePredictTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePredictTop == null) {
        break missingId;
      }

      id = R.id.guidelineProBottom;
      Guideline guidelineProBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProBottom == null) {
        break missingId;
      }

      id = R.id.guidelineProLeft;
      Guideline guidelineProLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProLeft == null) {
        break missingId;
      }

      id = R.id.guidelineProRight;
      Guideline guidelineProRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProRight == null) {
        break missingId;
      }

      id = R.id.guidelineProTop;
      Guideline guidelineProTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProTop == null) {
        break missingId;
      }

      id = R.id.imgIsland;
      ImageView imgIsland = ViewBindings.findChildViewById(rootView, id);
      if (imgIsland == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is the last required view; its nested binding is built only after every other
      // lookup has passed.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // Reached only when all lookups succeeded; the cast here is the check that the root really
      // is a FrameLayout.
      return new ActivityIslandBinding((FrameLayout) rootView, binding_bgUserInfo, btnAllup,
          btnDatabase, btnExchange, btnPredict, btnPro, binding_containerCoins,
          binding_containerUserInfo, guidelineAllUpBottom, guidelineAllUpLeft, guidelineAllUpRight,
          guidelineAllUpTop, guidelineDatabaseBottom, guidelineDatabaseLeft,
          guidelineDatabaseRight, guidelineDatabaseTop, guidelinePredictBottom,
          guidelinePredictLeft, guidelinePredictRight, guidelinePredictTop, guidelineProBottom,
          guidelineProLeft, guidelineProRight, guidelineProTop, imgIsland, loadingLayer,
          binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, e.g. a missing btn_pro yields a message ending in id/btn_pro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
