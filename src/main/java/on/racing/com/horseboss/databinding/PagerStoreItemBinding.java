/*
 * Gives typed access to the pager_store_item layout, a ConstraintLayout root with guidelines, a
 * tag image and three text views. Both inflate overloads reach bind. bind looks up each required
 * child in declaration order and throws a NullPointerException naming the first id that is absent.
 * storeitemBg is not looked up at all: it is the root view under a second name, so it and getRoot
 * return the same object.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateImageView;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class PagerStoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are required like visible views, so a layout that loses any of the three
   * guidelines makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCoinsBottom;

  @NonNull
  public final Guideline guidelinePriceBottom;

  @NonNull
  public final Guideline guidelinePriceTop;

  @NonNull
  public final CusTranslateImageView imgStoreItemTag;

  @NonNull
  public final CusTranslateTextView labelCoins;

  /**
   * Always the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout storeitemBg;

  @NonNull
  public final CusTranslateTextView txtCoins;

  @NonNull
  public final CusTranslateTextView txtPrice;

  private PagerStoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCoinsBottom, @NonNull Guideline guidelinePriceBottom,
      @NonNull Guideline guidelinePriceTop, @NonNull CusTranslateImageView imgStoreItemTag,
      @NonNull CusTranslateTextView labelCoins, @NonNull ConstraintLayout storeitemBg,
      @NonNull CusTranslateTextView txtCoins, @NonNull CusTranslateTextView txtPrice) {
    this.rootView = rootView;
    this.guidelineCoinsBottom = guidelineCoinsBottom;
    this.guidelinePriceBottom = guidelinePriceBottom;
    this.guidelinePriceTop = guidelinePriceTop;
    this.imgStoreItemTag = imgStoreItemTag;
    this.labelCoins = labelCoins;
    this.storeitemBg = storeitemBg;
    this.txtCoins = txtCoins;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent, which
    // is what bind needs. The parent, when given, only supplies layout params. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pager_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerStoreItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The guidelines are checked before the visible views, so a layout missing both
      // guidelineCoinsBottom and txt_price reports only guidelineCoinsBottom.
      id = R.id.guidelineCoinsBottom;
      Guideline guidelineCoinsBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCoinsBottom == null) {
        break missingId;
      }

      id = R.id.guidelinePriceBottom;
      Guideline guidelinePriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceBottom == null) {
        break missingId;
      }

      id = R.id.guidelinePriceTop;
      Guideline guidelinePriceTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceTop == null) {
        break missingId;
      }

      id = R.id.img_store_item_tag;
      CusTranslateImageView imgStoreItemTag = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreItemTag == null) {
        break missingId;
      }

      id = R.id.label_coins;
      CusTranslateTextView labelCoins = ViewBindings.findChildViewById(rootView, id);
      if (labelCoins == null) {
        break missingId;
      }

      // Assigns no id. A failure further on therefore reports txt_coins or txt_price, never this
      // entry. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout storeitemBg = (ConstraintLayout) rootView;

      id = R.id.txt_coins;
      CusTranslateTextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txt_price;
      CusTranslateTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // rootView and storeitemBg are passed as the same object, and both have already been cast
      // successfully.
      return new PagerStoreItemBinding((ConstraintLayout) rootView, guidelineCoinsBottom,
          guidelinePriceBottom, guidelinePriceTop, imgStoreItemTag, labelCoins, storeitemBg,
          txtCoins, txtPrice);
    }
    // id holds the last id assigned before the break, which is the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
