/*
 * Wraps a layout whose views are inflated straight into a caller-supplied parent, giving typed
 * access to an image child and a text child. inflate adds the layout's views to parent and then
 * hands parent itself to bind, so getRoot returns the caller's own container rather than a new
 * view. bind resolves each child by ID and fails fast if one is absent.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class ButtonTipsSelectBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate it is the caller's parent, not a freshly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final CusTranslateTextView txtText;

  private ButtonTipsSelectBinding(@NonNull View rootView, @NonNull ImageView imgBg,
      @NonNull CusTranslateTextView txtText) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTipsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this test makes a null parent fail
    // with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the returned view is not
    // needed here.
    inflater.inflate(R.layout.button_tips_select, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonTipsSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.txtText;
      CusTranslateTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new ButtonTipsSelectBinding(rootView, imgBg, txtText);
    }
    // For example, if imgBg is found but txtText is not, id is R.id.txtText here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
