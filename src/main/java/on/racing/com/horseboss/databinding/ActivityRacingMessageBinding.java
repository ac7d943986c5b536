/*
 * Binds the views of the activity_racing_message layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate path builds the layout and hands its root to bind. bind
 * looks up five required descendants in a fixed order and builds the object only when all of them
 * are present; otherwise it throws, naming the first id it could not find. The root must be a
 * RelativeLayout, since bind casts it.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import on.racing.com.horseboss.R;

public final class ActivityRacingMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSecretary;

  @NonNull
  public final ImageView imgTopBorder;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager msgContainer;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityRacingMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSecretary, @NonNull ImageView imgTopBorder,
      @NonNull CircleIndicator indicator, @NonNull ViewPager msgContainer,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgSecretary = imgSecretary;
    this.imgTopBorder = imgTopBorder;
    this.indicator = indicator;
    this.msgContainer = msgContainer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRacingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRacingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match
    // parent while still returning the layout's own root; attaching is done separately below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_racing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRacingMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so at a break it holds the id that just came back null; for
    // example, if imgSecretary is found but imgTopBorder is not, the message ends with the
    // resource name of R.id.imgTopBorder.
    missingId: {
      id = R.id.imgSecretary;
      ImageView imgSecretary = ViewBindings.findChildViewById(rootView, id);
      if (imgSecretary == null) {
        break missingId;
      }

      id = R.id.imgTopBorder;
      ImageView imgTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBorder == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.msgContainer;
      ViewPager msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityRacingMessageBinding((RelativeLayout) rootView, imgSecretary, imgTopBorder,
          indicator, msgContainer, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
