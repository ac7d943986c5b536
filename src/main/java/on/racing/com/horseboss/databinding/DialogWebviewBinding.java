/*
 * View binding for the dialog_webview layout. inflate builds the view tree, and bind looks up the
 * cancel button and the web view by ID and keeps them as typed fields next to the root
 * RelativeLayout. Both inflate overloads end in bind, so a binding exists only when every required
 * child is found.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final WebView webViewRemark;

  private DialogWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull WebView webViewRemark) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.webViewRemark = webViewRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so the root that is returned
    // stays the layout's own root, which bind then casts. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // id holds the ID being checked, so after a break it names the first missing view. For
    // example, if btnCancel is found but webViewRemark is not, the exception names webViewRemark.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.webViewRemark;
      WebView webViewRemark = ViewBindings.findChildViewById(rootView, id);
      if (webViewRemark == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding any other root view throws
      // ClassCastException.
      return new DialogWebviewBinding((RelativeLayout) rootView, btnCancel, webViewRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
