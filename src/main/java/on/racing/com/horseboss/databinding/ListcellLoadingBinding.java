/*
 * Exposes the ProgressBar of the listcell_loading layout, whose root is a LinearLayout, through a
 * typed binding. inflate builds the tree and hands it to bind. bind requires the progress view and
 * throws a NullPointerException naming its id if it is not found.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

/**
 * Use {@link ListcellLoadingBinding#inflate} or {@link ListcellLoadingBinding#bind(View)} to
 * create an instance.
 */
@SuppressWarnings("all")
public final class ListcellLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  private ListcellLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListcellLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListcellLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent supply LayoutParams for the root,
    // yet keeps the return value as the inflated root, which bind then searches; the add happens
    // separately below.
    View root = inflater.inflate(R.layout.listcell_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListcellLoadingBinding bind(View rootView) {
    // When the block is left early, id holds the resource id of the missing view.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ListcellLoadingBinding((LinearLayout) rootView, progress);
    }
    // Reached only through the break, with id still R.id.progress; getResourceName turns it into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
