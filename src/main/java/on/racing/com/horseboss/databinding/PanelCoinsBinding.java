/*
 * Gives typed access to the panel_coins layout, a LinearLayout root holding an add-coins image and
 * a coin count text. Both inflate overloads hand the inflated root to bind. bind requires
 * btn_addcoins and txtCoins and throws a NullPointerException naming the first one absent.
 * containerCoins is the root itself, so it and getRoot return the same object.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class PanelCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddcoins;

  /**
   * Always the same LinearLayout object as rootView, because bind fills it by casting the root
   * rather than by lookup.
   */
  @NonNull
  public final LinearLayout containerCoins;

  @NonNull
  public final CusTranslateTextView txtCoins;

  private PanelCoinsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAddcoins,
      @NonNull LinearLayout containerCoins, @NonNull CusTranslateTextView txtCoins) {
    this.rootView = rootView;
    this.btnAddcoins = btnAddcoins;
    this.containerCoins = containerCoins;
    this.txtCoins = txtCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachToRoot is false so bind receives the root. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.panel_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelCoinsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_addcoins;
      ImageView btnAddcoins = ViewBindings.findChildViewById(rootView, id);
      if (btnAddcoins == null) {
        break missingId;
      }

      // No id is assigned for this entry, because findChildViewById would not match the root
      // itself. A root of another type throws ClassCastException here, before txtCoins is checked.
      LinearLayout containerCoins = (LinearLayout) rootView;

      id = R.id.txtCoins;
      CusTranslateTextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      return new PanelCoinsBinding((LinearLayout) rootView, btnAddcoins, containerCoins, txtCoins);
    }
    // id names the first failing lookup: btn_addcoins when the button is absent, otherwise
    // txtCoins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
