/*
 * Wraps the activity_compwin layout in typed view fields beneath a RelativeLayout root. Either
 * inflate overload builds the tree, optionally under a parent, and passes it to bind, which
 * resolves fifteen views by ID and calls the private constructor only after every required one is
 * found. Twelve are required and a missing one ends bind with a NullPointerException naming its
 * ID; adBannerContainer, raceDetailPanelBar and tabWidgetPanel are optional and stay null when the
 * layout lacks them. Fields are final, so a binding is fixed once created.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.RaceDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.TabWidgetPanel;

public final class ActivityCompwinBinding implements ViewBinding {
    /**
     * getRoot returns this; bind obtains it by casting the inflated root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * May be null: bind records whatever the lookup returns without checking, so code using the
     * banner container must handle its absence.
     */
    @Nullable
    public final FrameLayout adBannerContainer;

    @NonNull
    public final FrameLayout fragmentGroup1;

    @NonNull
    public final FrameLayout fragmentGroup2;

    @NonNull
    public final FrameLayout fragmentWinOdd;

    @NonNull
    public final RacingLoadingLayer loadingLayer;

    @NonNull
    public final RaceDetailPanel raceDetailPanel;

    /**
     * Nullable, unlike the same field in the calendar binding, so callers here must null-check it.
     */
    @Nullable
    public final ImageView raceDetailPanelBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout subTitleGroup2;

    @Nullable
    public final TabWidgetPanel tabWidgetPanel;

    @NonNull
    public final FrameLayout titleGroup1;

    @NonNull
    public final FrameLayout titleGroup2;

    @NonNull
    public final ToolbarMenuPanel toolbarMenuPanel;

    /**
     * Declared as CusTranslateTextView, so the view under this ID must be that class or a subclass
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CusTranslateTextView txtGroup1Title;

    @NonNull
    public final CusTranslateTextView txtGroup2Title;

    private ActivityCompwinBinding(@NonNull RelativeLayout rootView,
            @Nullable FrameLayout adBannerContainer, @NonNull FrameLayout fragmentGroup1,
            @NonNull FrameLayout fragmentGroup2, @NonNull FrameLayout fragmentWinOdd,
            @NonNull RacingLoadingLayer loadingLayer, @NonNull RaceDetailPanel raceDetailPanel,
            @Nullable ImageView raceDetailPanelBar, @NonNull ScrollView scrollView,
            @NonNull LinearLayout subTitleGroup2, @Nullable TabWidgetPanel tabWidgetPanel,
            @NonNull FrameLayout titleGroup1, @NonNull FrameLayout titleGroup2,
            @NonNull ToolbarMenuPanel toolbarMenuPanel, @NonNull CusTranslateTextView txtGroup1Title,
            @NonNull CusTranslateTextView txtGroup2Title) {
        // Plain assignment; every check already ran in bind.
        this.rootView = rootView;
        this.adBannerContainer = adBannerContainer;
        this.fragmentGroup1 = fragmentGroup1;
        this.fragmentGroup2 = fragmentGroup2;
        this.fragmentWinOdd = fragmentWinOdd;
        this.loadingLayer = loadingLayer;
        this.raceDetailPanel = raceDetailPanel;
        this.raceDetailPanelBar = raceDetailPanelBar;
        this.scrollView = scrollView;
        this.subTitleGroup2 = subTitleGroup2;
        this.tabWidgetPanel = tabWidgetPanel;
        this.titleGroup1 = titleGroup1;
        this.titleGroup2 = titleGroup2;
        this.toolbarMenuPanel = toolbarMenuPanel;
        this.txtGroup1Title = txtGroup1Title;
        this.txtGroup2Title = txtGroup2Title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompwinBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached and its XML layout params have no container to
        // be built from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompwinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return the layout root
        // itself; a non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.activity_compwin, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompwinBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its ID in id.
        int id;
        // Checks run in field order from fragmentGroup1 to txtGroup2Title, skipping the three
        // optional views; with scrollView and titleGroup2 both missing, the error names
        // scrollView.
        missingId: {
            // First of the three unchecked lookups; a null is carried into the binding.
            id = R.id.adBannerContainer;
            FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.fragmentGroup1;
            FrameLayout fragmentGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (fragmentGroup1 == null) {
                break missingId;
            }

            id = R.id.fragmentGroup2;
            FrameLayout fragmentGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (fragmentGroup2 == null) {
                break missingId;
            }

            id = R.id.fragmentWinOdd;
            FrameLayout fragmentWinOdd = ViewBindings.findChildViewById(rootView, id);
            if (fragmentWinOdd == null) {
                break missingId;
            }

            id = R.id.loadingLayer;
            RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayer == null) {
                break missingId;
            }

            id = R.id.raceDetailPanel;
            RaceDetailPanel raceDetailPanel = ViewBindings.findChildViewById(rootView, id);
            if (raceDetailPanel == null) {
                break missingId;
            }

            // Unchecked like adBannerContainer, so a null result is kept.
            id = R.id.raceDetailPanelBar;
            ImageView raceDetailPanelBar = ViewBindings.findChildViewById(rootView, id);

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.subTitleGroup2;
            LinearLayout subTitleGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (subTitleGroup2 == null) {
                break missingId;
            }

            // Also unchecked; tabWidgetPanel may end up null.
            id = R.id.tabWidgetPanel;
            TabWidgetPanel tabWidgetPanel = ViewBindings.findChildViewById(rootView, id);

            id = R.id.titleGroup1;
            FrameLayout titleGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (titleGroup1 == null) {
                break missingId;
            }

            id = R.id.titleGroup2;
            FrameLayout titleGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (titleGroup2 == null) {
                break missingId;
            }

            id = R.id.toolbarMenuPanel;
            ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMenuPanel == null) {
                break missingId;
            }

            id = R.id.txtGroup1Title;
            CusTranslateTextView txtGroup1Title = ViewBindings.findChildViewById(rootView, id);
            if (txtGroup1Title == null) {
                break missingId;
            }

            id = R.id.txtGroup2Title;
            CusTranslateTextView txtGroup2Title = ViewBindings.findChildViewById(rootView, id);
            if (txtGroup2Title == null) {
                break missingId;
            }

            // Reached only once all twelve required lookups succeed; throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityCompwinBinding((RelativeLayout) rootView, adBannerContainer,
                    fragmentGroup1, fragmentGroup2, fragmentWinOdd, loadingLayer, raceDetailPanel,
                    raceDetailPanelBar, scrollView, subTitleGroup2, tabWidgetPanel, titleGroup1,
                    titleGroup2, toolbarMenuPanel, txtGroup1Title, txtGroup2Title);
        }
        // Turns the ID left by the failed check into its package:type/entry resource name, for
        // example one ending in id/txtGroup2Title.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a partial binding, so no required field is ever seen null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
