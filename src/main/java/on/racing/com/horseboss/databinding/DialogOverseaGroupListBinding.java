/*
 * Wraps the dialog_oversea_group_list layout, whose LinearLayout root must contain a RecyclerView
 * with id rList. inflate creates the layout and passes it to bind, which returns the binding or
 * throws naming rList when it is absent.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class DialogOverseaGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rList;

  private DialogOverseaGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rList) {
    this.rootView = rootView;
    this.rList = rList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverseaGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverseaGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets LayoutParams from parent and is
    // attached only through the addView below.
    View root = inflater.inflate(R.layout.dialog_oversea_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverseaGroupListBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rList;
      // With a single required view, the break here is the only route to the throw, so the message
      // can only name rList.
      RecyclerView rList = ViewBindings.findChildViewById(rootView, id);
      if (rList == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other root type fails on this cast.
      return new DialogOverseaGroupListBinding((LinearLayout) rootView, rList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
