// Small replacement for takusemba's MultiSnapRecyclerView (not served by any registry): a
// RecyclerView that settles on the item nearest its centre after a scroll or fling, and reports the
// adapter position of that item once scrolling stops.
package com.takusemba.multisnaprecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MultiSnapRecyclerView extends RecyclerView {

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private Function1<? super Integer, Unit> onSnapListener;

    public MultiSnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOnSnapListener(Function1<? super Integer, Unit> listener) {
        onSnapListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || onSnapListener == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(getLayoutManager());
        if (snapView != null) {
            int position = getChildAdapterPosition(snapView);
            if (position != NO_POSITION) {
                onSnapListener.invoke(position);
            }
        }
    }
}
