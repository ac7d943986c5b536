/*
 * Wraps a view tree built from the activity_island_database_menu layout in an object whose final
 * fields give typed access to its children: three ImageViews plus four bindings for included
 * panels and the toolbar. Callers either inflate a fresh tree through an inflate overload, which
 * always ends in bind, or pass an existing tree straight to bind. bind resolves every required id
 * before it calls the private constructor, so a returned instance never holds a missing child.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class ActivityIslandDatabaseMenuBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so a tree whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding object built from the included view, not the view itself.
   */
  @NonNull
  public final BgUserInfoPanelBinding bgUserInfo;

  @NonNull
  public final ImageView btnLocal;

  @NonNull
  public final ImageView btnS1;

  @NonNull
  public final ImageView btnS2;

  @NonNull
  public final PanelCoinsBinding containerCoins;

  @NonNull
  public final PanelUserinfoBinding containerUserInfo;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Private, so instances come only from bind after each lookup has succeeded.
   */
  private ActivityIslandDatabaseMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgUserInfoPanelBinding bgUserInfo, @NonNull ImageView btnLocal,
      @NonNull ImageView btnS1, @NonNull ImageView btnS2, @NonNull PanelCoinsBinding containerCoins,
      @NonNull PanelUserinfoBinding containerUserInfo, @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.bgUserInfo = bgUserInfo;
    this.btnLocal = btnLocal;
    this.btnS1 = btnS1;
    this.btnS2 = btnS2;
    this.containerCoins = containerCoins;
    this.containerUserInfo = containerUserInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityIslandDatabaseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandDatabaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build LayoutParams
    // for the root from its layout_ attributes, and attaching is done by hand below. parent must
    // be non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_island_database_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandDatabaseMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bgUserInfo;
      // Each id is looked up under rootView, and the first null ends the checks: a layout lacking
      // btn_s1 reports btn_s1 even if btn_s2 and toolbar are also absent.
      View bgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgUserInfo == null) {
        break missingId;
      }
      // The found view goes to the nested binding's bind, so the field holds a binding rather than
      // a raw View.
      BgUserInfoPanelBinding binding_bgUserInfo = BgUserInfoPanelBinding.bind(bgUserInfo);

      id = R.id.btn_local;
      ImageView btnLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnLocal == null) {
        break missingId;
      }

      id = R.id.btn_s1;
      ImageView btnS1 = ViewBindings.findChildViewById(rootView, id);
      if (btnS1 == null) {
        break missingId;
      }

      id = R.id.btn_s2;
      ImageView btnS2 = ViewBindings.findChildViewById(rootView, id);
      if (btnS2 == null) {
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

      // Reached only after all seven lookups returned non-null views.
      return new ActivityIslandDatabaseMenuBinding((ConstraintLayout) rootView, binding_bgUserInfo,
          btnLocal, btnS1, btnS2, binding_containerCoins, binding_containerUserInfo, binding_toolbar);
    }
    // Runs only after a break; id still holds the failed lookup's id, which getResourceName turns
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
