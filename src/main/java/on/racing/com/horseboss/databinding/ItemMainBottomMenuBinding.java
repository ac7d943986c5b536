/*
 * Binds the item_main_bottom_menu layout, a ConstraintLayout with an ad banner container, a scroll
 * view, a placeholder banner and an included bottom-menu view. bind finds the four children in
 * order. It binds the included view through ItemLoMainBottomMenuBinding.bind, so the outer binding
 * exposes the inner one as a field rather than a raw View. A missing outer child is reported by
 * this class. A missing child inside the include is reported by the nested bind, with the inner
 * id's name.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class ItemMainBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final ScrollView bottomScrollView;

  @NonNull
  public final FrameLayout dummyAdBanner;

  /**
   * This field holds a whole nested binding, so callers reach the menu buttons through it, for
   * example itemLoMainBottomMenu.btnPro.
   */
  @NonNull
  public final ItemLoMainBottomMenuBinding itemLoMainBottomMenu;

  private ItemMainBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerContainer, @NonNull ScrollView bottomScrollView,
      @NonNull FrameLayout dummyAdBanner,
      @NonNull ItemLoMainBottomMenuBinding itemLoMainBottomMenu) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.bottomScrollView = bottomScrollView;
    this.dummyAdBanner = dummyAdBanner;
    this.itemLoMainBottomMenu = itemLoMainBottomMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets this layout's root rather than the parent, while a given
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_main_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBottomMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The outer lookups run adBannerContainer, bottomScrollView, dummyAdBanner, then the include.
    // Any null among these four sends control past the return to the throw below.
    missingId: {
      id = R.id.adBannerContainer;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.bottomScrollView;
      ScrollView bottomScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollView == null) {
        break missingId;
      }

      id = R.id.dummyAdBanner;
      FrameLayout dummyAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (dummyAdBanner == null) {
        break missingId;
      }

      id = R.id.item_lo_main_bottom_menu;
      // Found only as a View, because its concrete type comes from the included layout. The nested
      // bind below checks it further.
      View itemLoMainBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemLoMainBottomMenu == null) {
        break missingId;
      }
      // The nested bind is called outside any break, so an inner failure throws its own
      // NullPointerException directly. For example, a missing btn_pro throws from
      // ItemLoMainBottomMenuBinding and names btn_pro, and this method's own throw is skipped.
      ItemLoMainBottomMenuBinding binding_itemLoMainBottomMenu = ItemLoMainBottomMenuBinding.bind(itemLoMainBottomMenu);

      // The outer root must be a ConstraintLayout for this cast to succeed.
      return new ItemMainBottomMenuBinding((ConstraintLayout) rootView, adBannerContainer,
          bottomScrollView, dummyAdBanner, binding_itemLoMainBottomMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only for the four outer ids. Failures inside the include are thrown by the nested
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
