/*
 * Gives typed access to the five views of the activity_calendar layout and its RelativeLayout
 * root. inflate creates the tree and bind resolves each view by ID beneath the root; every one is
 * required, so any missing view makes bind throw a NullPointerException naming its resource, and
 * no field of a built binding is null.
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

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.VerticalViewPager;
import on.racing.com.horseboss.ui.tablepanel.RaceDetailPanel;

public final class ActivityCalendarBinding implements ViewBinding {
    /**
     * Set only from bind's cast of the inflated root; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RacingLoadingLayer loadingLayer;

    @NonNull
    public final RaceDetailPanel raceDetailPanel;

    /**
     * Required here, unlike the calculator binding's optional bar of the same name; bind fails if
     * the layout lacks it.
     */
    @NonNull
    public final ImageView raceDetailPanelBar;

    @NonNull
    public final ToolbarMenuPanel toolbarMenuPanel;

    @NonNull
    public final VerticalViewPager viewPager;

    private ActivityCalendarBinding(@NonNull RelativeLayout rootView,
            @NonNull RacingLoadingLayer loadingLayer, @NonNull RaceDetailPanel raceDetailPanel,
            @NonNull ImageView raceDetailPanelBar, @NonNull ToolbarMenuPanel toolbarMenuPanel,
            @NonNull VerticalViewPager viewPager) {
        this.rootView = rootView;
        this.loadingLayer = loadingLayer;
        this.raceDetailPanel = raceDetailPanel;
        this.raceDetailPanelBar = raceDetailPanelBar;
        this.toolbarMenuPanel = toolbarMenuPanel;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; attachment happens only through addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalendarBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its ID in id.
        int id;
        // loadingLayer is checked first and viewPager last, so with both missing the error names
        // loadingLayer.
        missingId: {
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

            id = R.id.raceDetailPanelBar;
            ImageView raceDetailPanelBar = ViewBindings.findChildViewById(rootView, id);
            if (raceDetailPanelBar == null) {
                break missingId;
            }

            id = R.id.toolbarMenuPanel;
            ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMenuPanel == null) {
                break missingId;
            }

            id = R.id.viewPager;
            VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityCalendarBinding((RelativeLayout) rootView, loadingLayer,
                    raceDetailPanel, raceDetailPanelBar, toolbarMenuPanel, viewPager);
        }
        // getResourceName gives the package:type/entry form of the failing ID, for example one
        // ending in id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
