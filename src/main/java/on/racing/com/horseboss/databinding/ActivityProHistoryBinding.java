/*
 * Binds the views of the pro history layout, R.layout.activity_pro_history, into fields so callers
 * can reach them without repeated lookups. inflate creates the layout and passes its root to bind,
 * and bind can also wrap a root inflated elsewhere. Unlike the odds-comparison and overseas
 * bindings, this one has no optional view. bind looks up each view by ID in a fixed order and
 * throws a NullPointerException naming the first one absent, so a returned binding has every field
 * non-null.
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
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.ProRaceDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.ProTabWidgetPanel;
import on.racing.com.horseboss.ui.tablepanel.RemarkPanel;

public final class ActivityProHistoryBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, private so that callers reach it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragmentHistory;

    @NonNull
    public final ImageView imgSortingNum;

    @NonNull
    public final ImageView imgSortingRemark;

    @NonNull
    public final LinearLayout layoutBody;

    @NonNull
    public final LinearLayout layoutSortingNum;

    @NonNull
    public final LinearLayout layoutSortingRemark;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast, whatever
     * element the layout uses for this ID.
     */
    @NonNull
    public final View layoutTabWidget;

    @NonNull
    public final RacingLoadingLayer loadingLayer;

    @NonNull
    public final ProRaceDetailPanel raceDetailPanel;

    @NonNull
    public final FrameLayout remarkLayout;

    @NonNull
    public final RemarkPanel remarkPanel;

    @NonNull
    public final ProTabWidgetPanel tabWidgetPanel;

    @NonNull
    public final ToolbarMenuPanel toolbarMenuPanel;

    @NonNull
    public final CusTranslateTextView txtSortingNum;

    @NonNull
    public final CusTranslateTextView txtSortingRemark;

    /**
     * Private so that instances are made only by bind, after every reference passed here has been
     * found non-null.
     */
    private ActivityProHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout fragmentHistory, @NonNull ImageView imgSortingNum,
            @NonNull ImageView imgSortingRemark, @NonNull LinearLayout layoutBody,
            @NonNull LinearLayout layoutSortingNum, @NonNull LinearLayout layoutSortingRemark,
            @NonNull View layoutTabWidget, @NonNull RacingLoadingLayer loadingLayer,
            @NonNull ProRaceDetailPanel raceDetailPanel, @NonNull FrameLayout remarkLayout,
            @NonNull RemarkPanel remarkPanel, @NonNull ProTabWidgetPanel tabWidgetPanel,
            @NonNull ToolbarMenuPanel toolbarMenuPanel, @NonNull CusTranslateTextView txtSortingNum,
            @NonNull CusTranslateTextView txtSortingRemark) {
        this.rootView = rootView;
        this.fragmentHistory = fragmentHistory;
        this.imgSortingNum = imgSortingNum;
        this.imgSortingRemark = imgSortingRemark;
        this.layoutBody = layoutBody;
        this.layoutSortingNum = layoutSortingNum;
        this.layoutSortingRemark = layoutSortingRemark;
        this.layoutTabWidget = layoutTabWidget;
        this.loadingLayer = loadingLayer;
        this.raceDetailPanel = raceDetailPanel;
        this.remarkLayout = remarkLayout;
        this.remarkPanel = remarkPanel;
        this.tabWidgetPanel = tabWidgetPanel;
        this.toolbarMenuPanel = toolbarMenuPanel;
        this.txtSortingNum = txtSortingNum;
        this.txtSortingRemark = txtSortingRemark;
    }

    /**
     * Fulfils ViewBinding by returning the RelativeLayout at the top of the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is attached nowhere and its layout attributes are not
        // resolved against a container; the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view the layout root even when a
        // parent is given, while the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_pro_history, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProHistoryBinding bind(@NonNull View rootView) {
        // Records the ID of the view being looked up, so the throw after the labeled block can
        // name the one that failed.
        int id;
        // Any null lookup breaks out of this block, skipping the constructor call and falling
        // through to the throw below.
        missingId: {
            // This lookup runs first, so if fragmentHistory is missing the exception names it even
            // when later views such as remarkPanel are also absent.
            id = R.id.fragmentHistory;
            FrameLayout fragmentHistory = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHistory == null) {
                break missingId;
            }

            id = R.id.imgSortingNum;
            ImageView imgSortingNum = ViewBindings.findChildViewById(rootView, id);
            if (imgSortingNum == null) {
                break missingId;
            }

            id = R.id.imgSortingRemark;
            ImageView imgSortingRemark = ViewBindings.findChildViewById(rootView, id);
            if (imgSortingRemark == null) {
                break missingId;
            }

            id = R.id.layoutBody;
            LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutBody == null) {
                break missingId;
            }

            id = R.id.layoutSortingNum;
            LinearLayout layoutSortingNum = ViewBindings.findChildViewById(rootView, id);
            if (layoutSortingNum == null) {
                break missingId;
            }

            id = R.id.layoutSortingRemark;
            LinearLayout layoutSortingRemark = ViewBindings.findChildViewById(rootView, id);
            if (layoutSortingRemark == null) {
                break missingId;
            }

            // The layoutTabWidget lookup asks for a View, so any element in the layout with this
            // ID satisfies the check.
            id = R.id.layoutTabWidget;
            View layoutTabWidget = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabWidget == null) {
                break missingId;
            }

            id = R.id.loadingLayer;
            RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayer == null) {
                break missingId;
            }

            id = R.id.raceDetailPanel;
            ProRaceDetailPanel raceDetailPanel = ViewBindings.findChildViewById(rootView, id);
            if (raceDetailPanel == null) {
                break missingId;
            }

            id = R.id.remarkLayout;
            FrameLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (remarkLayout == null) {
                break missingId;
            }

            id = R.id.remarkPanel;
            RemarkPanel remarkPanel = ViewBindings.findChildViewById(rootView, id);
            if (remarkPanel == null) {
                break missingId;
            }

            id = R.id.tabWidgetPanel;
            ProTabWidgetPanel tabWidgetPanel = ViewBindings.findChildViewById(rootView, id);
            if (tabWidgetPanel == null) {
                break missingId;
            }

            id = R.id.toolbarMenuPanel;
            ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMenuPanel == null) {
                break missingId;
            }

            id = R.id.txtSortingNum;
            CusTranslateTextView txtSortingNum = ViewBindings.findChildViewById(rootView, id);
            if (txtSortingNum == null) {
                break missingId;
            }

            id = R.id.txtSortingRemark;
            CusTranslateTextView txtSortingRemark = ViewBindings.findChildViewById(rootView, id);
            if (txtSortingRemark == null) {
                break missingId;
            }

            // Assumes the root is a RelativeLayout; any other root type fails this cast after
            // every lookup has succeeded.
            return new ActivityProHistoryBinding((RelativeLayout) rootView, fragmentHistory,
                    imgSortingNum, imgSortingRemark, layoutBody, layoutSortingNum,
                    layoutSortingRemark, layoutTabWidget, loadingLayer, raceDetailPanel, remarkLayout,
                    remarkPanel, tabWidgetPanel, toolbarMenuPanel, txtSortingNum, txtSortingRemark);
        }
        // The resource name is looked up only on failure, turning the stored integer ID into a
        // readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if remarkPanel is absent but every view looked up before it exists, the
        // message names remarkPanel's ID, and the later lookups for tabWidgetPanel through
        // txtSortingRemark never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
