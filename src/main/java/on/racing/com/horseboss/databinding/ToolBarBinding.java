/*
 * Binds the toolbar layout, whose root is itself a Toolbar, to typed fields: a menu-status
 * TextView, four ImageViews and an AwsReportTextView title. inflate builds the tree and passes its
 * root to bind, which looks up each child and throws if any is absent, so every field on a
 * returned binding is non-null. The toolbar field is not looked up. It is the root cast to
 * Toolbar, so it and getRoot return the same object.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.CustomView.AwsReportTextView;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView btnMenuStatus;

  @NonNull
  public final ImageView btnOrientation;

  @NonNull
  public final ImageView btnToolbarBack;

  @NonNull
  public final ImageView btnToolbarInfo;

  @NonNull
  public final ImageView btnToolbarSetting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AwsReportTextView txtToolbarTitle;

  private ToolBarBinding(@NonNull Toolbar rootView, @NonNull TextView btnMenuStatus,
      @NonNull ImageView btnOrientation, @NonNull ImageView btnToolbarBack,
      @NonNull ImageView btnToolbarInfo, @NonNull ImageView btnToolbarSetting,
      @NonNull Toolbar toolbar, @NonNull AwsReportTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.btnMenuStatus = btnMenuStatus;
    this.btnOrientation = btnOrientation;
    this.btnToolbarBack = btnToolbarBack;
    this.btnToolbarInfo = btnToolbarInfo;
    this.btnToolbarSetting = btnToolbarSetting;
    this.toolbar = toolbar;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    // The Toolbar return type, narrower than View, lets callers use Toolbar methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the Toolbar itself is returned rather than the parent.
    // The parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from btnMenuStatus to txtToolbarTitle. If both btnOrientation and
    // txtToolbarTitle are missing, id holds R.id.btnOrientation at the break, and only that view
    // is named.
    missingId: {
      id = R.id.btnMenuStatus;
      TextView btnMenuStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuStatus == null) {
        break missingId;
      }

      id = R.id.btnOrientation;
      ImageView btnOrientation = ViewBindings.findChildViewById(rootView, id);
      if (btnOrientation == null) {
        break missingId;
      }

      id = R.id.btnToolbarBack;
      ImageView btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.btnToolbarInfo;
      ImageView btnToolbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarInfo == null) {
        break missingId;
      }

      id = R.id.btnToolbarSetting;
      ImageView btnToolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarSetting == null) {
        break missingId;
      }

      // The root is reused rather than searched for. The cast throws ClassCastException if the
      // layout root is not a Toolbar, and it needs no null check because rootView is non-null.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.txtToolbarTitle;
      AwsReportTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // rootView and toolbar receive the same object, so code may use either field.
      return new ToolBarBinding((Toolbar) rootView, btnMenuStatus, btnOrientation, btnToolbarBack,
          btnToolbarInfo, btnToolbarSetting, toolbar, txtToolbarTitle);
    }
    // Reached only by a break, when id holds the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
