/*
 * Binds the activity_main layout, whose root is a FrameLayout, to typed fields for its buttons,
 * scroll menu pager, Compose panel, secretary widgets and loading layer. inflate builds the tree
 * and hands it to bind. bind looks up each view by id in a fixed order, stops at the first one
 * missing, and otherwise fills all fields through the private constructor. Two fields,
 * containerSubBottomMenu and toolbar, are not views. They are bindings of included layouts, made
 * by passing the found container view to that layout's own bind. Every field here is required, so
 * a successful bind leaves none of them null.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClassroom;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnInstagram;

  @NonNull
  public final CusTranslateImageView btnLive;

  @NonNull
  public final ImageView btnSecretary;

  @NonNull
  public final ImageView btnThread;

  /**
   * This field holds a nested binding rather than a view, and the views inside the included bottom
   * menu are reached through it.
   */
  @NonNull
  public final ItemMainBottomMenuBinding containerSubBottomMenu;

  @NonNull
  public final ComposeView dynamicPanel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgGirl;

  @NonNull
  public final ImageView imgSecretaryName;

  @NonNull
  public final LinearLayout layoutSecretary;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final ImageView nextScrollMenu;

  @NonNull
  public final ImageView previousScrollMenu;

  @NonNull
  public final ViewPager scrollMenuBar;

  @NonNull
  public final RelativeLayout scrollMenuBarContainer;

  /**
   * Like containerSubBottomMenu, this is a binding object for an included layout, not the toolbar
   * view itself.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * The constructor is private, so instances come only from bind after all nineteen lookups have
   * succeeded.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClassroom,
      @NonNull ImageView btnFacebook, @NonNull ImageView btnInstagram,
      @NonNull CusTranslateImageView btnLive, @NonNull ImageView btnSecretary,
      @NonNull ImageView btnThread, @NonNull ItemMainBottomMenuBinding containerSubBottomMenu,
      @NonNull ComposeView dynamicPanel, @NonNull Guideline guideline, @NonNull ImageView imgGirl,
      @NonNull ImageView imgSecretaryName, @NonNull LinearLayout layoutSecretary,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull ImageView nextScrollMenu,
      @NonNull ImageView previousScrollMenu, @NonNull ViewPager scrollMenuBar,
      @NonNull RelativeLayout scrollMenuBarContainer, @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.btnClassroom = btnClassroom;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnLive = btnLive;
    this.btnSecretary = btnSecretary;
    this.btnThread = btnThread;
    this.containerSubBottomMenu = containerSubBottomMenu;
    this.dynamicPanel = dynamicPanel;
    this.guideline = guideline;
    this.imgGirl = imgGirl;
    this.imgSecretaryName = imgSecretaryName;
    this.layoutSecretary = layoutSecretary;
    this.loadingLayer = loadingLayer;
    this.nextScrollMenu = nextScrollMenu;
    this.previousScrollMenu = previousScrollMenu;
    this.scrollMenuBar = scrollMenuBar;
    this.scrollMenuBarContainer = scrollMenuBarContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach to the parent, so the returned root is the layout's FrameLayout;
    // attachment happens only by the explicit addView. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Ids keep the spelling used in the layout. R.id.btn_classroom feeds the btnClassroom field
      // and R.id.img_secretary_name feeds imgSecretaryName, so renaming an id in the layout means
      // changing the constant here as well.
      id = R.id.btn_classroom;
      ImageView btnClassroom = ViewBindings.findChildViewById(rootView, id);
      if (btnClassroom == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      ImageView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      ImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnLive;
      // The declared type is the custom CusTranslateImageView, so the layout view with this id
      // must be of that class. Otherwise the assignment fails at runtime with ClassCastException.
      CusTranslateImageView btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.btn_secretary;
      ImageView btnSecretary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecretary == null) {
        break missingId;
      }

      id = R.id.btnThread;
      ImageView btnThread = ViewBindings.findChildViewById(rootView, id);
      if (btnThread == null) {
        break missingId;
      }

      id = R.id.containerSubBottomMenu;
      // The container is fetched as a plain View because only it is needed at this point. Its
      // typed inner views come from the nested bind call below.
      View containerSubBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (containerSubBottomMenu == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind never receives null. Whatever that
      // bind requires of the included layout applies on top of the checks in this method.
      ItemMainBottomMenuBinding binding_containerSubBottomMenu = ItemMainBottomMenuBinding.bind(containerSubBottomMenu);

      id = R.id.dynamicPanel;
      // ComposeView hosts Jetpack Compose content inside this View tree. bind only locates it, and
      // this class never sets its content.
      ComposeView dynamicPanel = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPanel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgGirl;
      ImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      id = R.id.img_secretary_name;
      ImageView imgSecretaryName = ViewBindings.findChildViewById(rootView, id);
      if (imgSecretaryName == null) {
        break missingId;
      }

      id = R.id.layoutSecretary;
      LinearLayout layoutSecretary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecretary == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.nextScrollMenu;
      ImageView nextScrollMenu = ViewBindings.findChildViewById(rootView, id);
      if (nextScrollMenu == null) {
        break missingId;
      }

      id = R.id.previousScrollMenu;
      ImageView previousScrollMenu = ViewBindings.findChildViewById(rootView, id);
      if (previousScrollMenu == null) {
        break missingId;
      }

      id = R.id.scrollMenuBar;
      // The ViewPager is only located here; bind attaches no adapter, so no pages show until one
      // is set elsewhere.
      ViewPager scrollMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollMenuBar == null) {
        break missingId;
      }

      id = R.id.scrollMenuBarContainer;
      RelativeLayout scrollMenuBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollMenuBarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is handled the same way as the bottom menu: it is found as a plain View,
      // null-checked, then wrapped by ToolBarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // The cast requires the layout's top element to be a FrameLayout, matching the declared type
      // of getRoot.
      return new ActivityMainBinding((FrameLayout) rootView, btnClassroom, btnFacebook,
          btnInstagram, btnLive, btnSecretary, btnThread, binding_containerSubBottomMenu,
          dynamicPanel, guideline, imgGirl, imgSecretaryName, layoutSecretary, loadingLayer,
          nextScrollMenu, previousScrollMenu, scrollMenuBar, scrollMenuBarContainer, binding_toolbar);
    }
    // id names the first lookup that failed in check order. For example, if btnFacebook and
    // toolbar are both missing, the message names btnFacebook, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
