/*
 * Binds the item_smart_money_index layout, whose ConstraintLayout root holds two background images
 * and a RecyclerView named rList. Callers obtain an instance from inflate, which builds the tree
 * from the layout resource, or from bind when the view already exists. getRoot then returns the
 * tree, and the public fields expose the children.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;

/**
 * Use {@link ItemSmartMoneyIndexBinding#inflate} or
 * {@link ItemSmartMoneyIndexBinding#bind(View)} to create an instance.
 */
@SuppressWarnings("all")
public final class ItemSmartMoneyIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CusTranslateImageView, unlike imgBg2, so the generic result of findChildViewById is
   * cast to that class; a plain ImageView under this id would throw ClassCastException in bind.
   */
  @NonNull
  public final CusTranslateImageView imgBg;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final RecyclerView rList;

  private ItemSmartMoneyIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusTranslateImageView imgBg, @NonNull ImageView imgBg2,
      @NonNull RecyclerView rList) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBg2 = imgBg2;
    this.rList = rList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSmartMoneyIndexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSmartMoneyIndexBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_money_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSmartMoneyIndexBinding bind(View rootView) {
    // When the block is left early, id holds the resource id of the missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so when one comes back null the shared throw at the end
      // names exactly that view; the checks run imgBg, imgBg2, rList, and only the first absent
      // one is reported.
      id = R.id.imgBg;
      CusTranslateImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgBg2;
      ImageView imgBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBg2 == null) {
        break missingId;
      }

      id = R.id.rList;
      RecyclerView rList = ViewBindings.findChildViewById(rootView, id);
      if (rList == null) {
        break missingId;
      }

      return new ItemSmartMoneyIndexBinding((ConstraintLayout) rootView, imgBg, imgBg2, rList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
