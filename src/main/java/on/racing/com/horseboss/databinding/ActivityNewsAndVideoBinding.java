/*
 * Binds the activity_news_and_video layout to typed fields: an ad banner container, a fragment
 * container and a news-and-video tab panel under a RelativeLayout root. The inflate overloads pass
 * the new tree to bind. bind requires all three views and throws on the first one missing.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.tablepanel.NewsAndVideoTabWidgetPanel;

public final class ActivityNewsAndVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is non-null here, unlike in the morning and jock result bindings, because bind
   * checks this container like any other required view.
   */
  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final NewsAndVideoTabWidgetPanel tabWidgetPanel;

  private ActivityNewsAndVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBannerContainer, @NonNull FrameLayout fragment,
      @NonNull NewsAndVideoTabWidgetPanel tabWidgetPanel) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.fragment = fragment;
    this.tabWidgetPanel = tabWidgetPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_and_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsAndVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The banner container is checked first. If it and the tab panel are both missing, the
      // exception names the banner container.
      id = R.id.adBannerContainer;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.tabWidgetPanel;
      // The view with this id must be a NewsAndVideoTabWidgetPanel, not the plain TabWidgetPanel
      // used by the other activities, or the assignment throws ClassCastException.
      NewsAndVideoTabWidgetPanel tabWidgetPanel = ViewBindings.findChildViewById(rootView, id);
      if (tabWidgetPanel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityNewsAndVideoBinding((RelativeLayout) rootView, adBannerContainer, fragment,
          tabWidgetPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
