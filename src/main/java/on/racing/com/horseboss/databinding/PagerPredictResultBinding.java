/*
 * Gives typed access to the pager_predict_result layout, a ConstraintLayout root with two
 * CusTranslateTextView children. Both inflate paths finish in bind. bind finds txt_detailsContent
 * and then txt_venue, and throws a NullPointerException naming the first of them that is absent.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public final class PagerPredictResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusTranslateTextView txtDetailsContent;

  @NonNull
  public final CusTranslateTextView txtVenue;

  private PagerPredictResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusTranslateTextView txtDetailsContent, @NonNull CusTranslateTextView txtVenue) {
    this.rootView = rootView;
    this.txtDetailsContent = txtDetailsContent;
    this.txtVenue = txtVenue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerPredictResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerPredictResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachToRoot is false so bind gets the inflated
    // root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pager_predict_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerPredictResultBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.txt_detailsContent;
      CusTranslateTextView txtDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsContent == null) {
        break missingId;
      }

      id = R.id.txt_venue;
      CusTranslateTextView txtVenue = ViewBindings.findChildViewById(rootView, id);
      if (txtVenue == null) {
        break missingId;
      }

      // Even after both children are found, this cast throws ClassCastException if the view given
      // to bind is not a ConstraintLayout.
      return new PagerPredictResultBinding((ConstraintLayout) rootView, txtDetailsContent,
          txtVenue);
    }
    // Reached only through a break. If txt_detailsContent is present but txt_venue is not, id
    // holds the txt_venue id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
