/*
 * Holds direct references to the views of the odds-comparison layout,
 * R.layout.activity_oddscompare, so callers can use them without repeated lookups. A binding comes
 * either from inflate, which inflates the layout and hands the new root to bind, or from calling
 * bind on a root that is already inflated. bind looks up each view by ID under the root and
 * accepts a missing ad banner container as null. Any other missing view makes it throw, so every
 * binding it returns has all non-ad fields set. The instance only stores references and keeps no
 * other state.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import on.racing.com.horseboss.ui.tablepanel.OddsCompareRacePanel;

public final class ActivityOddscompareBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned through getRoot; it is private so callers reach it
     * only through that method.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Null when the inflated layout has no view with this ID, so callers must check it before use,
     * unlike every other field in this class.
     */
    @Nullable
    public final FrameLayout adBannerContainer;

    @NonNull
    public final FrameLayout fragmentOdds;

    @NonNull
    public final FrameLayout fragmentStarter;

    @NonNull
    public final FrameLayout fragmentTopTen;

    @NonNull
    public final ScrollView fragmentView;

    @NonNull
    public final RelativeLayout headerOdds;

    @NonNull
    public final RelativeLayout headerTime;

    @NonNull
    public final RelativeLayout headerTop10;

    @NonNull
    public final RacingLoadingLayer loadingLayer;

    @NonNull
    public final OddsCompareRacePanel raceDetailPanel;

    @NonNull
    public final LinearLayout tableRemark;

    @NonNull
    public final ToolbarMenuPanel toolbarMenuPanel;

    @NonNull
    public final CusTranslateTextView txtHeaderTimeA;

    @NonNull
    public final CusTranslateTextView txtHeaderTimeB;

    @NonNull
    public final CusTranslateTextView txtOddsTitle;

    @NonNull
    public final CusTranslateTextView txtSelectTimeHint;

    @NonNull
    public final View viewCenterHorizontal;

    @NonNull
    public final View viewLayer;

    /**
     * Private so that instances come only from bind, which has already checked every required
     * reference for null before calling it.
     */
    private ActivityOddscompareBinding(@NonNull RelativeLayout rootView,
            @Nullable FrameLayout adBannerContainer, @NonNull FrameLayout fragmentOdds,
            @NonNull FrameLayout fragmentStarter, @NonNull FrameLayout fragmentTopTen,
            @NonNull ScrollView fragmentView, @NonNull RelativeLayout headerOdds,
            @NonNull RelativeLayout headerTime, @NonNull RelativeLayout headerTop10,
            @NonNull RacingLoadingLayer loadingLayer,
            @NonNull OddsCompareRacePanel raceDetailPanel, @NonNull LinearLayout tableRemark,
            @NonNull ToolbarMenuPanel toolbarMenuPanel, @NonNull CusTranslateTextView txtHeaderTimeA,
            @NonNull CusTranslateTextView txtHeaderTimeB, @NonNull CusTranslateTextView txtOddsTitle,
            @NonNull CusTranslateTextView txtSelectTimeHint, @NonNull View viewCenterHorizontal,
            @NonNull View viewLayer) {
        this.rootView = rootView;
        this.adBannerContainer = adBannerContainer;
        this.fragmentOdds = fragmentOdds;
        this.fragmentStarter = fragmentStarter;
        this.fragmentTopTen = fragmentTopTen;
        this.fragmentView = fragmentView;
        this.headerOdds = headerOdds;
        this.headerTime = headerTime;
        this.headerTop10 = headerTop10;
        this.loadingLayer = loadingLayer;
        this.raceDetailPanel = raceDetailPanel;
        this.tableRemark = tableRemark;
        this.toolbarMenuPanel = toolbarMenuPanel;
        this.txtHeaderTimeA = txtHeaderTimeA;
        this.txtHeaderTimeB = txtHeaderTimeB;
        this.txtOddsTitle = txtOddsTitle;
        this.txtSelectTimeHint = txtSelectTimeHint;
        this.viewCenterHorizontal = viewCenterHorizontal;
        this.viewLayer = viewLayer;
    }

    /**
     * Fulfils ViewBinding by returning the top view of the layout, the one a caller places on
     * screen or adds to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOddscompareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout parameters from a container and is
        // attached nowhere; the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOddscompareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater even when not attaching, so the root's layout
        // attributes are resolved against it, while passing false keeps the returned view the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_oddscompare, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOddscompareBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a failed lookup leaves the labeled
        // block it still names the view that was not found.
        int id;
        // Each required lookup that returns null breaks out of this block, skipping the
        // constructor and reaching the throw below; the lookups run in a fixed order, so only the
        // first missing view is reported.
        missingId: {
            // Optional view; may be absent from the layout.
            FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, R.id.adBannerContainer);

            // id is set before each required lookup but not for the ad banner container above, so
            // a missing banner can never be reported by the throw.
            id = R.id.fragmentOdds;
            FrameLayout fragmentOdds = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOdds == null) {
                break missingId;
            }

            id = R.id.fragmentStarter;
            FrameLayout fragmentStarter = ViewBindings.findChildViewById(rootView, id);
            if (fragmentStarter == null) {
                break missingId;
            }

            id = R.id.fragmentTopTen;
            FrameLayout fragmentTopTen = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTopTen == null) {
                break missingId;
            }

            id = R.id.fragmentView;
            ScrollView fragmentView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentView == null) {
                break missingId;
            }

            id = R.id.headerOdds;
            RelativeLayout headerOdds = ViewBindings.findChildViewById(rootView, id);
            if (headerOdds == null) {
                break missingId;
            }

            id = R.id.headerTime;
            RelativeLayout headerTime = ViewBindings.findChildViewById(rootView, id);
            if (headerTime == null) {
                break missingId;
            }

            id = R.id.headerTop10;
            RelativeLayout headerTop10 = ViewBindings.findChildViewById(rootView, id);
            if (headerTop10 == null) {
                break missingId;
            }

            id = R.id.loadingLayer;
            RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayer == null) {
                break missingId;
            }

            id = R.id.raceDetailPanel;
            OddsCompareRacePanel raceDetailPanel = ViewBindings.findChildViewById(rootView, id);
            if (raceDetailPanel == null) {
                break missingId;
            }

            id = R.id.tableRemark;
            LinearLayout tableRemark = ViewBindings.findChildViewById(rootView, id);
            if (tableRemark == null) {
                break missingId;
            }

            id = R.id.toolbarMenuPanel;
            ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMenuPanel == null) {
                break missingId;
            }

            id = R.id.txtHeaderTimeA;
            CusTranslateTextView txtHeaderTimeA = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderTimeA == null) {
                break missingId;
            }

            id = R.id.txtHeaderTimeB;
            CusTranslateTextView txtHeaderTimeB = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderTimeB == null) {
                break missingId;
            }

            id = R.id.txtOddsTitle;
            CusTranslateTextView txtOddsTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtOddsTitle == null) {
                break missingId;
            }

            id = R.id.txtSelectTimeHint;
            CusTranslateTextView txtSelectTimeHint = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectTimeHint == null) {
                break missingId;
            }

            id = R.id.viewCenterHorizontal;
            View viewCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (viewCenterHorizontal == null) {
                break missingId;
            }

            id = R.id.viewLayer;
            View viewLayer = ViewBindings.findChildViewById(rootView, id);
            if (viewLayer == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root type fails here with a
            // ClassCastException even though every lookup succeeded.
            return new ActivityOddscompareBinding((RelativeLayout) rootView, adBannerContainer,
                    fragmentOdds, fragmentStarter, fragmentTopTen, fragmentView, headerOdds,
                    headerTime, headerTop10, loadingLayer, raceDetailPanel, tableRemark,
                    toolbarMenuPanel, txtHeaderTimeA, txtHeaderTimeB, txtOddsTitle,
                    txtSelectTimeHint, viewCenterHorizontal, viewLayer);
        }
        // The integer ID is turned into its resource name only on this failure path, giving a
        // readable package:type/entry name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if txtOddsTitle is absent but every view looked up before it exists, the
        // message names txtOddsTitle's ID, even when txtSelectTimeHint or viewLayer are also
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
