/*
 * Gives typed access to twelve views of the activity_classroom layout, all required, plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up each view
 * by ID in field order and throws a NullPointerException naming the first one it cannot find; only
 * when all are present does it call the private constructor. As a result no field of a built
 * binding is null, and all of them are final.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.exoplayerWrapper.ExoplayerWrapperView;
import on.racing.com.horseboss.ui.ClassroomPanel;

public final class ActivityClassroomBinding implements ViewBinding {
    /**
     * bind casts the inflated root to ConstraintLayout, so the layout's top element must be one;
     * getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final FrameLayout btnPlayContainer;

    @NonNull
    public final ClassroomPanel classroomPanel;

    @NonNull
    public final ConstraintLayout containerVideo;

    /**
     * Resolved from the ID exoplayer_wrapper_view, which is not spelled like the field, so
     * searching the layout for the field name will not find it.
     */
    @NonNull
    public final ExoplayerWrapperView exoplayerWrapperView;

    /**
     * Guidelines are ordinary views in the tree and are looked up like the rest, so removing
     * either from the layout makes bind fail.
     */
    @NonNull
    public final Guideline guidelineLeftPadding;

    @NonNull
    public final Guideline guidelineListRight;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgGirl;

    @NonNull
    public final FrameLayout landsBackgroundFilter;

    @NonNull
    public final ConstraintLayout listContainer;

    @NonNull
    public final RecyclerView listViewVideo;

    private ActivityClassroomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
            @NonNull FrameLayout btnPlayContainer, @NonNull ClassroomPanel classroomPanel,
            @NonNull ConstraintLayout containerVideo,
            @NonNull ExoplayerWrapperView exoplayerWrapperView,
            @NonNull Guideline guidelineLeftPadding, @NonNull Guideline guidelineListRight,
            @NonNull ImageView imgBg, @NonNull ImageView imgGirl,
            @NonNull FrameLayout landsBackgroundFilter, @NonNull ConstraintLayout listContainer,
            @NonNull RecyclerView listViewVideo) {
        // Stores references only; validation is done entirely in bind.
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.btnPlayContainer = btnPlayContainer;
        this.classroomPanel = classroomPanel;
        this.containerVideo = containerVideo;
        this.exoplayerWrapperView = exoplayerWrapperView;
        this.guidelineLeftPadding = guidelineLeftPadding;
        this.guidelineListRight = guidelineListRight;
        this.imgBg = imgBg;
        this.imgGirl = imgGirl;
        this.landsBackgroundFilter = landsBackgroundFilter;
        this.listContainer = listContainer;
        this.listViewVideo = listViewVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the caller must place the returned root itself, and the
        // root's XML layout params have no container to be generated from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's root, not parent, is returned; parent only
        // lends layout params.
        View root = inflater.inflate(R.layout.activity_classroom, parent, false);
        // Requires parent to be non-null when attachToParent is true, since addView is then called
        // on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClassroomBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its ID in id.
        int id;
        // Twelve checks in a row, btnPlay first and listViewVideo last; if only imgGirl and
        // listContainer were missing, bind stops at imgGirl and the message names it.
        missingId: {
            id = R.id.btnPlay;
            // findChildViewById returns the found view cast to the declared type, so a view with
            // this ID but another class throws ClassCastException at this assignment.
            ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btnPlayContainer;
            FrameLayout btnPlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayContainer == null) {
                break missingId;
            }

            id = R.id.classroomPanel;
            ClassroomPanel classroomPanel = ViewBindings.findChildViewById(rootView, id);
            if (classroomPanel == null) {
                break missingId;
            }

            id = R.id.containerVideo;
            ConstraintLayout containerVideo = ViewBindings.findChildViewById(rootView, id);
            if (containerVideo == null) {
                break missingId;
            }

            // Field and ID names differ here; this R.id reference must match the ID used in the
            // layout.
            id = R.id.exoplayer_wrapper_view;
            ExoplayerWrapperView exoplayerWrapperView = ViewBindings.findChildViewById(rootView, id);
            if (exoplayerWrapperView == null) {
                break missingId;
            }

            id = R.id.guidelineLeftPadding;
            Guideline guidelineLeftPadding = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeftPadding == null) {
                break missingId;
            }

            id = R.id.guidelineListRight;
            Guideline guidelineListRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineListRight == null) {
                break missingId;
            }

            id = R.id.imgBg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgGirl;
            ImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
            if (imgGirl == null) {
                break missingId;
            }

            id = R.id.landsBackgroundFilter;
            FrameLayout landsBackgroundFilter = ViewBindings.findChildViewById(rootView, id);
            if (landsBackgroundFilter == null) {
                break missingId;
            }

            id = R.id.listContainer;
            ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.listViewVideo;
            RecyclerView listViewVideo = ViewBindings.findChildViewById(rootView, id);
            if (listViewVideo == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityClassroomBinding((ConstraintLayout) rootView, btnPlay,
                    btnPlayContainer, classroomPanel, containerVideo, exoplayerWrapperView,
                    guidelineLeftPadding, guidelineListRight, imgBg, imgGirl,
                    landsBackgroundFilter, listContainer, listViewVideo);
        }
        // Resolves the last ID tried into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
