/*
 * Binds the listcell_racingnewslist layout, a RelativeLayout holding a bottom line view, a
 * date-time text, a text container, a thumbnail and a title. inflate turns the layout resource
 * into a view tree and passes it to bind. bind checks five child ids in sequence and stops at the
 * first absent one, building the binding only when all are present, after which its fields stay
 * fixed for the life of the object.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

/**
 * Use {@link ListcellRacingnewslistBinding#inflate} or
 * {@link ListcellRacingnewslistBinding#bind(View)} to create an instance.
 */
@SuppressWarnings("all")
public final class ListcellRacingnewslistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView; bind takes it from the root cast rather than from a
   * child lookup, so it can never be missing.
   */
  @NonNull
  public final RelativeLayout raceNewsContainer;

  /**
   * Declared as a plain View, so any view type under racingNews_botmLine satisfies the lookup.
   */
  @NonNull
  public final View racingNewsBotmLine;

  @NonNull
  public final CusTranslateTextView racingNewsDateTime;

  @NonNull
  public final LinearLayout racingNewsTextContainer;

  @NonNull
  public final ImageView racingNewsThumbnail;

  @NonNull
  public final CusTranslateTextView racingNewsTitle;

  private ListcellRacingnewslistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout raceNewsContainer, @NonNull View racingNewsBotmLine,
      @NonNull CusTranslateTextView racingNewsDateTime,
      @NonNull LinearLayout racingNewsTextContainer, @NonNull ImageView racingNewsThumbnail,
      @NonNull CusTranslateTextView racingNewsTitle) {
    this.rootView = rootView;
    this.raceNewsContainer = raceNewsContainer;
    this.racingNewsBotmLine = racingNewsBotmLine;
    this.racingNewsDateTime = racingNewsDateTime;
    this.racingNewsTextContainer = racingNewsTextContainer;
    this.racingNewsThumbnail = racingNewsThumbnail;
    this.racingNewsTitle = racingNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListcellRacingnewslistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListcellRacingnewslistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listcell_racingnewslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListcellRacingnewslistBinding bind(View rootView) {
    // When the block is left early, id holds the resource id of the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before a missing child could be reported.
      RelativeLayout raceNewsContainer = (RelativeLayout) rootView;

      // Each id assignment precedes its lookup so that a null result leaves id naming that view
      // for the exception; the order is botmLine, dateTime, textContainer, thumbnail, title.
      id = R.id.racingNews_botmLine;
      View racingNewsBotmLine = ViewBindings.findChildViewById(rootView, id);
      if (racingNewsBotmLine == null) {
        break missingId;
      }

      id = R.id.racingNews_dateTime;
      CusTranslateTextView racingNewsDateTime = ViewBindings.findChildViewById(rootView, id);
      if (racingNewsDateTime == null) {
        break missingId;
      }

      id = R.id.racingNews_textContainer;
      LinearLayout racingNewsTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (racingNewsTextContainer == null) {
        break missingId;
      }

      id = R.id.racingNews_thumbnail;
      ImageView racingNewsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (racingNewsThumbnail == null) {
        break missingId;
      }

      id = R.id.racingNews_title;
      CusTranslateTextView racingNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (racingNewsTitle == null) {
        break missingId;
      }

      return new ListcellRacingnewslistBinding((RelativeLayout) rootView, raceNewsContainer,
          racingNewsBotmLine, racingNewsDateTime, racingNewsTextContainer, racingNewsThumbnail,
          racingNewsTitle);
    }
    // Only the break reaches here, so id holds the first absent view's resource id, and
    // getResourceName turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
