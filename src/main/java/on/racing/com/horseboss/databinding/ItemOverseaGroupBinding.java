/*
 * Wraps the item_oversea_group layout so callers reach its root FrameLayout and the tvGroup text
 * view through typed fields instead of repeated id lookups. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or hand an existing view to
 * bind directly. bind resolves the child view once, and the resulting object only holds those
 * references.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

/**
 * Use {@link ItemOverseaGroupBinding#inflate} or
 * {@link ItemOverseaGroupBinding#bind(View)} to create an instance.
 */
@SuppressWarnings("all")
public final class ItemOverseaGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, because bind casts the root itself instead of
   * searching its children.
   */
  @NonNull
  public final FrameLayout groupContainer;

  @NonNull
  public final CusTranslateTextView tvGroup;

  private ItemOverseaGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout groupContainer, @NonNull CusTranslateTextView tvGroup) {
    this.rootView = rootView;
    this.groupContainer = groupContainer;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemOverseaGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOverseaGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when the caller asked to attach, so the returned view is the
    // layout root rather than parent, which is what bind needs; parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_oversea_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOverseaGroupBinding bind(View rootView) {
    // When the block is left early, id holds the resource id of the missing view.
    int id;
    missingId: {
      FrameLayout groupContainer = (FrameLayout) rootView;

      id = R.id.tvGroup;
      CusTranslateTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      return new ItemOverseaGroupBinding((FrameLayout) rootView, groupContainer, tvGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
