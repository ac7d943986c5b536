/*
 * Turns an inflated R.layout.activity_island_all_up tree into one object whose final fields hold
 * its buttons, text views, scroll views, custom panels and four nested bindings. Both inflate
 * overloads end in bind, which looks up each child by id in field order. bind stops at the first
 * absent child and throws a NullPointerException with that id's resource name. For four ids, the
 * found View is passed to the matching nested binding's bind, and the field keeps that binding, so
 * callers reach the included layout through it. The root must be a FrameLayout, which bind casts
 * and getRoot returns.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.AllUpPanel;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

/**
 * Nested bindings sit beside plain views among the fields, so included layouts are reached one
 * level deeper, through their own binding objects.
 */
public final class ActivityIslandAllUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bgGirl;

  /**
   * Built by BgUserInfoPanelBinding.bind from the child with id bgUserInfo; the child view itself
   * is not kept.
   */
  @NonNull
  public final BgUserInfoPanelBinding bgUserInfo;

  @NonNull
  public final CusTranslateImageView btnConfirm;

  @NonNull
  public final CusTranslateImageView btnHistory;

  @NonNull
  public final CusTranslateImageView btnP;

  @NonNull
  public final CusTranslateImageView btnQ;

  @NonNull
  public final CusTranslateImageView btnQP;

  @NonNull
  public final CusTranslateImageView btnReCalc;

  @NonNull
  public final CusTranslateImageView btnW;

  /**
   * A PanelCoinsBinding made from the containerCoins child.
   */
  @NonNull
  public final PanelCoinsBinding containerCoins;

  /**
   * A PanelUserinfoBinding made from the containerUserInfo child.
   */
  @NonNull
  public final PanelUserinfoBinding containerUserInfo;

  @NonNull
  public final CusTranslateImageView imgGirl;

  @NonNull
  public final ScrollView layoutAllUpContent;

  @NonNull
  public final ScrollView layoutAllUpSelect;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final AllUpPanel panelAllUpContent;

  /**
   * A ToolBarBinding made from the toolbar child, whose view is not stored separately.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final CusTranslateTextView txtMsg;

  @NonNull
  public final CusTranslateTextView txtRaceNum;

  @NonNull
  public final CusTranslateTextView txtTicketNum;

  /**
   * Typed only as View, so subclass methods need a cast by the caller.
   */
  @NonNull
  public final View viewCenterHorizontal;

  @NonNull
  public final View viewLayer;

  /**
   * Receives 23 arguments in field order, only from bind and only after all null checks pass.
   */
  private ActivityIslandAllUpBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bgGirl,
      @NonNull BgUserInfoPanelBinding bgUserInfo, @NonNull CusTranslateImageView btnConfirm,
      @NonNull CusTranslateImageView btnHistory, @NonNull CusTranslateImageView btnP,
      @NonNull CusTranslateImageView btnQ, @NonNull CusTranslateImageView btnQP,
      @NonNull CusTranslateImageView btnReCalc, @NonNull CusTranslateImageView btnW,
      @NonNull PanelCoinsBinding containerCoins,
      @NonNull PanelUserinfoBinding containerUserInfo, @NonNull CusTranslateImageView imgGirl,
      @NonNull ScrollView layoutAllUpContent, @NonNull ScrollView layoutAllUpSelect,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull AllUpPanel panelAllUpContent,
      @NonNull ToolBarBinding toolbar, @NonNull CusTranslateTextView txtMsg,
      @NonNull CusTranslateTextView txtRaceNum, @NonNull CusTranslateTextView txtTicketNum,
      @NonNull View viewCenterHorizontal, @NonNull View viewLayer) {
    this.rootView = rootView;
    this.bgGirl = bgGirl;
    this.bgUserInfo = bgUserInfo;
    this.btnConfirm = btnConfirm;
    this.btnHistory = btnHistory;
    this.btnP = btnP;
    this.btnQ = btnQ;
    this.btnQP = btnQP;
    this.btnReCalc = btnReCalc;
    this.btnW = btnW;
    this.containerCoins = containerCoins;
    this.containerUserInfo = containerUserInfo;
    this.imgGirl = imgGirl;
    this.layoutAllUpContent = layoutAllUpContent;
    this.layoutAllUpSelect = layoutAllUpSelect;
    this.loadingLayer = loadingLayer;
    this.panelAllUpContent = panelAllUpContent;
    this.toolbar = toolbar;
    this.txtMsg = txtMsg;
    this.txtRaceNum = txtRaceNum;
    this.txtTicketNum = txtTicketNum;
    this.viewCenterHorizontal = viewCenterHorizontal;
    this.viewLayer = viewLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandAllUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandAllUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects; a given
    // parent still shapes layout params, and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_island_all_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandAllUpBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view. For
    // example, if btnQ is absent, id equals R.id.btnQ at the break; btnQP onward are never
    // searched, and no nested binding after it is built.
    missingId: {
      id = R.id.bgGirl;
      LinearLayout bgGirl = ViewBindings.findChildViewById(rootView, id);
      if (bgGirl == null) {
        break missingId;
      }

      id = R.id.bgUserInfo;
      // Kept as a plain View because only the binding made from it is stored.
      View bgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgUserInfo == null) {
        break missingId;
      }
      // This runs before any later lookup, so an exception from this nested bind ends the method
      // before any id after bgUserInfo is checked.
      BgUserInfoPanelBinding binding_bgUserInfo = BgUserInfoPanelBinding.bind(bgUserInfo);

      id = R.id.btnConfirm;
      CusTranslateImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      CusTranslateImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnP;
      CusTranslateImageView btnP = ViewBindings.findChildViewById(rootView, id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.btnQ;
      CusTranslateImageView btnQ = ViewBindings.findChildViewById(rootView, id);
      if (btnQ == null) {
        break missingId;
      }

      id = R.id.btnQP;
      CusTranslateImageView btnQP = ViewBindings.findChildViewById(rootView, id);
      if (btnQP == null) {
        break missingId;
      }

      id = R.id.btnReCalc;
      CusTranslateImageView btnReCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnReCalc == null) {
        break missingId;
      }

      id = R.id.btnW;
      CusTranslateImageView btnW = ViewBindings.findChildViewById(rootView, id);
      if (btnW == null) {
        break missingId;
      }

      id = R.id.containerCoins;
      View containerCoins = ViewBindings.findChildViewById(rootView, id);
      if (containerCoins == null) {
        break missingId;
      }
      // Made only after containerCoins has passed its null check, so the nested bind never
      // receives null.
      PanelCoinsBinding binding_containerCoins = PanelCoinsBinding.bind(containerCoins);

      id = R.id.containerUserInfo;
      View containerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerUserInfo == null) {
        break missingId;
      }
      // Same order as above: the child is null-checked first, then the nested binding is built.
      PanelUserinfoBinding binding_containerUserInfo = PanelUserinfoBinding.bind(containerUserInfo);

      id = R.id.imgGirl;
      CusTranslateImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      id = R.id.layoutAllUpContent;
      ScrollView layoutAllUpContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllUpContent == null) {
        break missingId;
      }

      id = R.id.layoutAllUpSelect;
      ScrollView layoutAllUpSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllUpSelect == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.panelAllUpContent;
      AllUpPanel panelAllUpContent = ViewBindings.findChildViewById(rootView, id);
      if (panelAllUpContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built mid-sequence, so txtMsg and later views are searched only
      // after it returns.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.txtMsg;
      CusTranslateTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtRaceNum;
      CusTranslateTextView txtRaceNum = ViewBindings.findChildViewById(rootView, id);
      if (txtRaceNum == null) {
        break missingId;
      }

      id = R.id.txtTicketNum;
      CusTranslateTextView txtTicketNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketNum == null) {
        break missingId;
      }

      id = R.id.viewCenterHorizontal;
      View viewCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.viewLayer;
      View viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      // Passes the four nested bindings where their views would be; the cast requires a
      // FrameLayout root and throws ClassCastException otherwise.
      return new ActivityIslandAllUpBinding((FrameLayout) rootView, bgGirl, binding_bgUserInfo,
          btnConfirm, btnHistory, btnP, btnQ, btnQP, btnReCalc, btnW, binding_containerCoins,
          binding_containerUserInfo, imgGirl, layoutAllUpContent, layoutAllUpSelect, loadingLayer,
          panelAllUpContent, binding_toolbar, txtMsg, txtRaceNum, txtTicketNum, viewCenterHorizontal,
          viewLayer);
    }
    // Only a break reaches this line, so id holds the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
