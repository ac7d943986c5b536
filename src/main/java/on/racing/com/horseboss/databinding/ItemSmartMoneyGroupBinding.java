/*
 * Gives typed access to the item_smart_money_group layout, whose ConstraintLayout root holds
 * guideline1, the imgBg image and the tvTitle text view. The inflate overloads produce the view
 * tree and pass it to bind. bind looks each child up by id in a fixed order and builds the binding
 * only when all three are found; otherwise it throws naming the first absent id.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

/**
 * Use {@link ItemSmartMoneyGroupBinding#inflate} or
 * {@link ItemSmartMoneyGroupBinding#bind(View)} to create an instance.
 */
@SuppressWarnings("all")
public final class ItemSmartMoneyGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final CusTranslateTextView tvTitle;

  private ItemSmartMoneyGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull ImageView imgBg,
      @NonNull CusTranslateTextView tvTitle) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.imgBg = imgBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSmartMoneyGroupBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // LayoutParams here; they are only set once the root is added to a container.
    return inflate(inflater, null, false);
  }

  public static ItemSmartMoneyGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_money_group, parent, false);
    // Attaching after inflation means attachToParent true needs a non-null parent; a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSmartMoneyGroupBinding bind(View rootView) {
    // When the block is left early, id holds the resource id of the missing view.
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CusTranslateTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all children were already found.
      return new ItemSmartMoneyGroupBinding((ConstraintLayout) rootView, guideline1, imgBg,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
