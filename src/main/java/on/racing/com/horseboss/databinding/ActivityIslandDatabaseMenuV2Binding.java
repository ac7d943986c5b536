/*
 * Gives typed access to the children of the activity_island_database_menu_v2 layout, where every
 * child field is itself a binding for an included view: user-info background, coins panel,
 * user-info panel, smart-money list container and toolbar. inflate builds the tree and hands it to
 * bind; bind can also be called on a tree inflated elsewhere. The object is constructed only after
 * all five lookups succeed, and its fields are final.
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

public final class ActivityIslandDatabaseMenuV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BgUserInfoPanelBinding bgUserInfo;

  @NonNull
  public final PanelCoinsBinding containerCoins;

  @NonNull
  public final PanelUserinfoBinding containerUserInfo;

  @NonNull
  public final ItemSmartMoneyIndexBinding smartMoneyListContainer;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Private so that only bind, after every null check has passed, can create an instance.
   */
  private ActivityIslandDatabaseMenuV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BgUserInfoPanelBinding bgUserInfo, @NonNull PanelCoinsBinding containerCoins,
      @NonNull PanelUserinfoBinding containerUserInfo,
      @NonNull ItemSmartMoneyIndexBinding smartMoneyListContainer,
      @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.bgUserInfo = bgUserInfo;
    this.containerCoins = containerCoins;
    this.containerUserInfo = containerUserInfo;
    this.smartMoneyListContainer = smartMoneyListContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandDatabaseMenuV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandDatabaseMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater create LayoutParams for the root
    // without adding it; the manual addView below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_island_database_menu_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandDatabaseMenuV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bgUserInfo;
      // A null from any lookup leaves id set to that view's id and skips the rest; if
      // containerCoins is missing, for example, the later three ids are never checked.
      View bgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgUserInfo == null) {
        break missingId;
      }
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

      id = R.id.smartMoneyListContainer;
      View smartMoneyListContainer = ViewBindings.findChildViewById(rootView, id);
      if (smartMoneyListContainer == null) {
        break missingId;
      }
      // The view with id smartMoneyListContainer is wrapped by ItemSmartMoneyIndexBinding, so the
      // field's type follows the included layout, not the id's name.
      ItemSmartMoneyIndexBinding binding_smartMoneyListContainer = ItemSmartMoneyIndexBinding.bind(smartMoneyListContainer);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // All five nested bindings exist here, matching the @NonNull fields.
      return new ActivityIslandDatabaseMenuV2Binding((ConstraintLayout) rootView,
          binding_bgUserInfo, binding_containerCoins, binding_containerUserInfo,
          binding_smartMoneyListContainer, binding_toolbar);
    }
    // Only reached by a break; the resource name of the last id tried is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
