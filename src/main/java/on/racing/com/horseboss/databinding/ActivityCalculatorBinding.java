/*
 * Gives typed access to the views of the activity_calculator layout. Either inflate overload
 * builds the view tree and passes its root to bind, which looks up each child by ID, checks the
 * required ones and hands them to the private constructor, so every instance comes out of bind.
 * Six views must exist or bind throws; the other four are stored as null when absent, and all
 * fields are final.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.CalculatorSetRatePanel;
import on.racing.com.horseboss.ui.tablepanel.RaceDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.TabWidgetPanel;

public final class ActivityCalculatorBinding implements ViewBinding {
    /**
     * The view handed to bind, returned by getRoot; every other field refers to a view found
     * beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Optional: bind does not check it, so it is null whenever the inflated layout has no view
     * with this ID, and callers must test it before use, as with contentContainer,
     * raceDetailPanelBar and tabWidgetPanel.
     */
    @Nullable
    public final FrameLayout adBannerContainer;

    /**
     * Required: bind throws before constructing if this view is missing, so it is never null on a
     * built binding.
     */
    @NonNull
    public final CalculatorSetRatePanel calSetRatePanel;

    @Nullable
    public final LinearLayout contentContainer;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final RelativeLayout layoutRaceDetailPanel;

    @NonNull
    public final RacingLoadingLayer loadingLayer;

    @NonNull
    public final RaceDetailPanel raceDetailPanel;

    @Nullable
    public final ImageView raceDetailPanelBar;

    @Nullable
    public final TabWidgetPanel tabWidgetPanel;

    @NonNull
    public final ToolbarMenuPanel toolbarMenuPanel;

    private ActivityCalculatorBinding(@NonNull RelativeLayout rootView,
            @Nullable FrameLayout adBannerContainer, @NonNull CalculatorSetRatePanel calSetRatePanel,
            @Nullable LinearLayout contentContainer, @NonNull FrameLayout fragment,
            @NonNull RelativeLayout layoutRaceDetailPanel, @NonNull RacingLoadingLayer loadingLayer,
            @NonNull RaceDetailPanel raceDetailPanel, @Nullable ImageView raceDetailPanelBar,
            @Nullable TabWidgetPanel tabWidgetPanel, @NonNull ToolbarMenuPanel toolbarMenuPanel) {
        // Assignments only; all lookups and null checks have already been done in bind.
        this.rootView = rootView;
        this.adBannerContainer = adBannerContainer;
        this.calSetRatePanel = calSetRatePanel;
        this.contentContainer = contentContainer;
        this.fragment = fragment;
        this.layoutRaceDetailPanel = layoutRaceDetailPanel;
        this.loadingLayer = loadingLayer;
        this.raceDetailPanel = raceDetailPanel;
        this.raceDetailPanelBar = raceDetailPanelBar;
        this.tabWidgetPanel = tabWidgetPanel;
        this.toolbarMenuPanel = toolbarMenuPanel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and stays detached
        // until the caller adds it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than
        // parent; a non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.activity_calculator, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalculatorBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its ID in id.
        int id;
        // Lookups run in field order, so when several required views are missing the first checked
        // is reported: with both fragment and loadingLayer absent, the message names fragment.
        missingId: {
            // adBannerContainer gets no null check and may pass through to the binding as null.
            id = R.id.adBannerContainer;
            FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.calSetRatePanel;
            CalculatorSetRatePanel calSetRatePanel = ViewBindings.findChildViewById(rootView, id);
            if (calSetRatePanel == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.layoutRaceDetailPanel;
            RelativeLayout layoutRaceDetailPanel = ViewBindings.findChildViewById(rootView, id);
            if (layoutRaceDetailPanel == null) {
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

            // Neither raceDetailPanelBar nor tabWidgetPanel is checked, so a null from either
            // lookup is stored rather than reported.
            id = R.id.raceDetailPanelBar;
            ImageView raceDetailPanelBar = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tabWidgetPanel;
            TabWidgetPanel tabWidgetPanel = ViewBindings.findChildViewById(rootView, id);

            id = R.id.toolbarMenuPanel;
            ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMenuPanel == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityCalculatorBinding((RelativeLayout) rootView, adBannerContainer,
                    calSetRatePanel, contentContainer, fragment, layoutRaceDetailPanel,
                    loadingLayer, raceDetailPanel, raceDetailPanelBar, tabWidgetPanel,
                    toolbarMenuPanel);
        }
        // Converts the numeric ID into its package:type/entry resource name, so a missing fragment
        // view yields a name ending in id/fragment.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no caller ever receives a binding with a null required field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
