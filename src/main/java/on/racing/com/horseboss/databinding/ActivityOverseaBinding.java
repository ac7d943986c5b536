/*
 * Keeps references to the views of the overseas race layout, R.layout.activity_oversea, produced
 * either by inflating that layout through inflate or by wrapping an existing root with bind. bind
 * finds each view by ID under the root and treats the ad banner container as optional. It throws a
 * NullPointerException naming the first required view that is absent, so a binding that exists has
 * every other field set.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.RaceOverseaDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.TabWidgetPanel;

public final class ActivityOverseaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only field allowed to be null; it stays null when the inflated layout has no view with
     * this ID.
     */
    @Nullable
    public final FrameLayout adBannerContainer;

    @NonNull
    public final ScrollView fragmentDividend;

    @NonNull
    public final FrameLayout fragmentDividendBottom;

    @NonNull
    public final FrameLayout fragmentRank;

    @NonNull
    public final RacingLoadingLayer loadingLayer;

    @NonNull
    public final RaceOverseaDetailPanel raceDetailPanel;

    @NonNull
    public final TabWidgetPanel tabWidgetPanel;

    @NonNull
    public final ToolbarMenuPanel toolbarMenuPanel;

    /**
     * Reached only from bind, after each required reference has been checked for null.
     */
    private ActivityOverseaBinding(@NonNull RelativeLayout rootView,
            @Nullable FrameLayout adBannerContainer, @NonNull ScrollView fragmentDividend,
            @NonNull FrameLayout fragmentDividendBottom, @NonNull FrameLayout fragmentRank,
            @NonNull RacingLoadingLayer loadingLayer,
            @NonNull RaceOverseaDetailPanel raceDetailPanel,
            @NonNull TabWidgetPanel tabWidgetPanel,
            @NonNull ToolbarMenuPanel toolbarMenuPanel) {
        this.rootView = rootView;
        this.adBannerContainer = adBannerContainer;
        this.fragmentDividend = fragmentDividend;
        this.fragmentDividendBottom = fragmentDividendBottom;
        this.fragmentRank = fragmentRank;
        this.loadingLayer = loadingLayer;
        this.raceDetailPanel = raceDetailPanel;
        this.tabWidgetPanel = tabWidgetPanel;
        this.toolbarMenuPanel = toolbarMenuPanel;
    }

    /**
     * Returns the RelativeLayout at the top of the layout, the view a caller places on screen.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOverseaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root's layout attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOverseaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is forced off here so the returned view is always the layout root; if
        // attachToParent is true the root is added to parent afterward, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_oversea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOverseaBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id set to the missing view's ID and jumps past the return to the
        // throw; because lookups are ordered, with both fragmentRank and tabWidgetPanel absent
        // only fragmentRank is reported.
        missingId: {
            // Optional view; may be absent from the layout.
            FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, R.id.adBannerContainer);

            // The ad banner lookup above does not set id and has no null check, so its absence
            // never reaches the exception.
            id = R.id.fragmentDividend;
            ScrollView fragmentDividend = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDividend == null) {
                break missingId;
            }

            id = R.id.fragmentDividendBottom;
            FrameLayout fragmentDividendBottom = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDividendBottom == null) {
                break missingId;
            }

            id = R.id.fragmentRank;
            FrameLayout fragmentRank = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRank == null) {
                break missingId;
            }

            id = R.id.loadingLayer;
            RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayer == null) {
                break missingId;
            }

            id = R.id.raceDetailPanel;
            RaceOverseaDetailPanel raceDetailPanel = ViewBindings.findChildViewById(rootView, id);
            if (raceDetailPanel == null) {
                break missingId;
            }

            id = R.id.tabWidgetPanel;
            TabWidgetPanel tabWidgetPanel = ViewBindings.findChildViewById(rootView, id);
            if (tabWidgetPanel == null) {
                break missingId;
            }

            id = R.id.toolbarMenuPanel;
            ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMenuPanel == null) {
                break missingId;
            }

            // Requires the root to be a RelativeLayout; another root type fails this cast after
            // all lookups have passed.
            return new ActivityOverseaBinding((RelativeLayout) rootView, adBannerContainer,
                    fragmentDividend, fragmentDividendBottom, fragmentRank, loadingLayer,
                    raceDetailPanel, tabWidgetPanel, toolbarMenuPanel);
        }
        // The ID is turned into its resource name only on this failure path, so the message is
        // readable rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
