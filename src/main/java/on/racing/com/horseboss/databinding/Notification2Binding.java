/*
 * Binds the notification2 layout, a LinearLayout root holding four image views, two text views, an
 * image container and a FrameLayout. bind checks the required children in declaration order and
 * throws on the first absent one, but treats kPushTime as optional, so that field alone may be
 * null. The root itself also serves as the bgi field. The inflate methods build the tree from the
 * resource and always end in bind.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;

/**
 * Use {@link Notification2Binding#inflate} or {@link Notification2Binding#bind(View)} to create
 * an instance.
 */
@SuppressWarnings("all")
public final class Notification2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView PlayImage;

  @NonNull
  public final LinearLayout bgi;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageContainer;

  /**
   * Nullable because the layout may lack this view; code reading it has to check for null first,
   * unlike every other field here.
   */
  @Nullable
  public final TextView kPushTime;

  @NonNull
  public final FrameLayout relativelayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView vrImage;

  private Notification2Binding(@NonNull LinearLayout rootView, @NonNull ImageView PlayImage,
      @NonNull LinearLayout bgi, @NonNull ImageView contentImage, @NonNull ImageView image,
      @NonNull LinearLayout imageContainer, @Nullable TextView kPushTime,
      @NonNull FrameLayout relativelayout, @NonNull TextView text, @NonNull ImageView vrImage) {
    this.rootView = rootView;
    this.PlayImage = PlayImage;
    this.bgi = bgi;
    this.contentImage = contentImage;
    this.image = image;
    this.imageContainer = imageContainer;
    this.kPushTime = kPushTime;
    this.relativelayout = relativelayout;
    this.text = text;
    this.vrImage = vrImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static Notification2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Notification2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static Notification2Binding bind(View rootView) {
    // When the block is left early, id holds the resource id of the missing view.
    int id;
    missingId: {
      id = R.id.PlayImage;
      ImageView PlayImage = ViewBindings.findChildViewById(rootView, id);
      if (PlayImage == null) {
        break missingId;
      }

      // Taken from the root cast instead of a lookup, so bgi is the same object as rootView and
      // cannot be missing; the cast sits between lookups, so a non-LinearLayout root fails only
      // after PlayImage was found.
      LinearLayout bgi = (LinearLayout) rootView;

      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // Optional view, may be absent from the layout.
      TextView kPushTime = ViewBindings.findChildViewById(rootView, R.id.kPushTime);

      // id was not updated for kPushTime, so a null there never reaches the throw; the required
      // checks resume here with relativelayout.
      id = R.id.relativelayout;
      // Typed as FrameLayout, so the view with id relativelayout must be a FrameLayout or a
      // subclass, or the assignment throws ClassCastException.
      FrameLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.vrImage;
      ImageView vrImage = ViewBindings.findChildViewById(rootView, id);
      if (vrImage == null) {
        break missingId;
      }

      // kPushTime is passed even when null; every other argument was checked above.
      return new Notification2Binding((LinearLayout) rootView, PlayImage, bgi, contentImage, image,
          imageContainer, kPushTime, relativelayout, text, vrImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
