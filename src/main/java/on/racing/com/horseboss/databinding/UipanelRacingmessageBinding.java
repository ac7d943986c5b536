/*
 * Binds the uipanel_racingmessage layout, holding its root FrameLayout and six child views: three
 * ImageViews, a CircleIndicator, a LinearLayout action bar and a ViewPager. The constructor is
 * private, so instances come only from the static inflate and bind methods. bind looks up each
 * child by id and returns a binding only when all six are found; otherwise it throws.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import on.racing.com.horseboss.R;

public final class UipanelRacingmessageBinding implements ViewBinding {
  /**
   * Returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDetail;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout msgActionBar;

  @NonNull
  public final ViewPager msgContainer;

  private UipanelRacingmessageBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDetail,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrev, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout msgActionBar, @NonNull ViewPager msgContainer) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.indicator = indicator;
    this.msgActionBar = msgActionBar;
    this.msgContainer = msgContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UipanelRacingmessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UipanelRacingmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, using the parent only to resolve the root's layout
    // params, then adds the root by hand. For example, inflate(inflater, container, true) returns
    // a binding whose root is already a child of container. attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.uipanel_racingmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search, the view's id is stored in id. If a view is missing, the labelled block is
   * exited with id still naming that view, in the fixed order btnDetail, btnNext, btnPrev,
   * indicator, msgActionBar, msgContainer. findChildViewById searches the descendants of rootView.
   */
  @NonNull
  public static UipanelRacingmessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnDetail;
      ImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.msgActionBar;
      LinearLayout msgActionBar = ViewBindings.findChildViewById(rootView, id);
      if (msgActionBar == null) {
        break missingId;
      }

      id = R.id.msgContainer;
      ViewPager msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new UipanelRacingmessageBinding((FrameLayout) rootView, btnDetail, btnNext, btnPrev,
          indicator, msgActionBar, msgContainer);
    }
    // For example, if btnNext is absent, id still holds R.id.btnNext and the exception message
    // gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
