/*
 * Holds typed references into the activity_tips_arena view tree: a RelativeLayout root carrying a
 * loading layer, five tips panels and a description text view. An instance comes from inflate,
 * which builds the tree from the layout, or from bind, which wraps a tree inflated elsewhere. Both
 * paths end in bind, which finds all seven child views by id and throws if any is absent. Every
 * field is final, so the references stay tied to the tree that getRoot returns.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.tablepanel.TipsMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.TipsRaceDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.TipsRankingPanel;
import on.racing.com.horseboss.ui.tablepanel.TipsResultPanel;
import on.racing.com.horseboss.ui.tablepanel.TipsSelectionPanel;

public final class ActivityTipsArenaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final TipsMenuPanel tipsMenuPanel;

  @NonNull
  public final TipsRaceDetailPanel tipsRaceDetailPanel;

  @NonNull
  public final TipsRankingPanel tipsRankingPanel;

  @NonNull
  public final TipsResultPanel tipsResultPanel;

  @NonNull
  public final TipsSelectionPanel tipsSelectionPanel;

  @NonNull
  public final CusTranslateTextView txtDescription;

  private ActivityTipsArenaBinding(@NonNull RelativeLayout rootView,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull TipsMenuPanel tipsMenuPanel,
      @NonNull TipsRaceDetailPanel tipsRaceDetailPanel,
      @NonNull TipsRankingPanel tipsRankingPanel, @NonNull TipsResultPanel tipsResultPanel,
      @NonNull TipsSelectionPanel tipsSelectionPanel,
      @NonNull CusTranslateTextView txtDescription) {
    this.rootView = rootView;
    this.loadingLayer = loadingLayer;
    this.tipsMenuPanel = tipsMenuPanel;
    this.tipsRaceDetailPanel = tipsRaceDetailPanel;
    this.tipsRankingPanel = tipsRankingPanel;
    this.tipsResultPanel = tipsResultPanel;
    this.tipsSelectionPanel = tipsSelectionPanel;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsArenaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached and the root gets no layout params from a
    // container, so the caller must place getRoot into a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsArenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the value returned is the layout's own root,
    // which bind needs, and parent only supplies layout params. Attaching, when asked, is done by
    // addView below, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_tips_arena, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsArenaBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out of this labeled block leaves id
    // holding the first view not found, in field order; later views are not checked.
    missingId: {
      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.tipsMenuPanel;
      TipsMenuPanel tipsMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (tipsMenuPanel == null) {
        break missingId;
      }

      id = R.id.tipsRaceDetailPanel;
      TipsRaceDetailPanel tipsRaceDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (tipsRaceDetailPanel == null) {
        break missingId;
      }

      id = R.id.tipsRankingPanel;
      TipsRankingPanel tipsRankingPanel = ViewBindings.findChildViewById(rootView, id);
      if (tipsRankingPanel == null) {
        break missingId;
      }

      id = R.id.tipsResultPanel;
      TipsResultPanel tipsResultPanel = ViewBindings.findChildViewById(rootView, id);
      if (tipsResultPanel == null) {
        break missingId;
      }

      id = R.id.tipsSelectionPanel;
      TipsSelectionPanel tipsSelectionPanel = ViewBindings.findChildViewById(rootView, id);
      if (tipsSelectionPanel == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      CusTranslateTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type fails
      // here with a ClassCastException.
      return new ActivityTipsArenaBinding((RelativeLayout) rootView, loadingLayer, tipsMenuPanel,
          tipsRaceDetailPanel, tipsRankingPanel, tipsResultPanel, tipsSelectionPanel, txtDescription);
    }
    // Example: if loadingLayer is found but tipsMenuPanel is not, id was last set to
    // R.id.tipsMenuPanel, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
