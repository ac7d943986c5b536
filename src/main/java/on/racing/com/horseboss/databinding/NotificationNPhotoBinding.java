/*
 * Gives typed access to the views of the notification_n_photo layout, whose root is a FrameLayout.
 * Both inflate overloads end in bind, and a caller holding an already inflated root can call bind
 * directly. bind looks up the required children in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names that id. Only kPushTime may come back
 * null.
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

public final class NotificationNPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView PlayImage;

  /**
   * Holds the same FrameLayout object as rootView, because bind assigns the root itself to this
   * entry rather than searching for it.
   */
  @NonNull
  public final FrameLayout bgi;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageContainer;

  /**
   * Null when the inflated layout has no kPushTime view, so every reader has to check it before
   * use.
   */
  @Nullable
  public final TextView kPushTime;

  @NonNull
  public final FrameLayout relativelayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView vrImage;

  private NotificationNPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView PlayImage,
      @NonNull FrameLayout bgi, @NonNull ImageView contentImage, @NonNull ImageView image,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationNPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationNPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout params from it
    // without adding the view. Attaching is done separately so that bind always receives this
    // layout's own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.notification_n_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationNPhotoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.PlayImage;
      ImageView PlayImage = ViewBindings.findChildViewById(rootView, id);
      if (PlayImage == null) {
        break missingId;
      }

      // findChildViewById searches only among descendants of rootView, so this entry, the root
      // itself, is taken by cast. A root of any other type throws ClassCastException here, before
      // the remaining lookups run.
      FrameLayout bgi = (FrameLayout) rootView;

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

      // Optional view: may be absent from some layout variants.
      id = R.id.kPushTime;
      // No null check here, and id is overwritten by the next lookup, so a missing kPushTime can
      // never appear in the error message.
      TextView kPushTime = ViewBindings.findChildViewById(rootView, id);

      id = R.id.relativelayout;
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

      return new NotificationNPhotoBinding((FrameLayout) rootView, PlayImage, bgi, contentImage,
          image, imageContainer, kPushTime, relativelayout, text, vrImage);
    }
    // This line is reached only through a break, so id still holds the id whose lookup returned
    // null. For example, a layout lacking both text and vrImage reports text, because text is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
