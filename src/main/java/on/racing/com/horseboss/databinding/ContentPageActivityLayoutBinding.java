/*
 * Binds the content_page_activity_layout screen: a RelativeLayout root holding an ad banner
 * container, the addSize and reduceSize images, a share button image, a top bar ImageView, a
 * navigation bar layer, a bottom bar LinearLayout and a ViewPager. inflate builds the tree and
 * hands it to bind, which looks up eight children one after another and stops at the first that is
 * missing. The container field holds the root itself, so getRoot and container return the same
 * RelativeLayout.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import on.racing.com.horseboss.R;

public final class ContentPageActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final ImageView addSize;

  /**
   * Same object as rootView; bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout contentBottomBar;

  @NonNull
  public final RelativeLayout navBarLayer;

  @NonNull
  public final ImageView reduceSize;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView topBar;

  @NonNull
  public final ViewPager vPager;

  private ContentPageActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBannerContainer, @NonNull ImageView addSize,
      @NonNull RelativeLayout container, @NonNull LinearLayout contentBottomBar,
      @NonNull RelativeLayout navBarLayer, @NonNull ImageView reduceSize,
      @NonNull ImageView shareBtn, @NonNull ImageView topBar, @NonNull ViewPager vPager) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.addSize = addSize;
    this.container = container;
    this.contentBottomBar = contentBottomBar;
    this.navBarLayer = navBarLayer;
    this.reduceSize = reduceSize;
    this.shareBtn = shareBtn;
    this.topBar = topBar;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPageActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPageActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_page_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPageActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one so a break leaves it naming the
    // view just searched. For example, a missing shareBtn reports shareBtn even though the earlier
    // views were found.
    missingId: {
      id = R.id.adBannerContainer;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.addSize;
      ImageView addSize = ViewBindings.findChildViewById(rootView, id);
      if (addSize == null) {
        break missingId;
      }

      // The root is taken as container directly, with no lookup and no failure path. If rootView
      // is not a RelativeLayout, this cast throws ClassCastException before the remaining lookups
      // run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.contentBottomBar;
      LinearLayout contentBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomBar == null) {
        break missingId;
      }

      id = R.id.navBarLayer;
      RelativeLayout navBarLayer = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayer == null) {
        break missingId;
      }

      id = R.id.reduceSize;
      ImageView reduceSize = ViewBindings.findChildViewById(rootView, id);
      if (reduceSize == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The resource id is top_bar while the field is topBar, so a missing view is reported under
      // the name top_bar.
      id = R.id.top_bar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      return new ContentPageActivityLayoutBinding((RelativeLayout) rootView, adBannerContainer,
          addSize, container, contentBottomBar, navBarLayer, reduceSize, shareBtn, topBar, vPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
