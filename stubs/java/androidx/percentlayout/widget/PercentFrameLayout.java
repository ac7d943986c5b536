// Small replacement for androidx.percentlayout's PercentFrameLayout (not served by any registry): a
// FrameLayout whose children may size themselves by a percentage of its width (widthPercent) and
// take their height from that width divided by an aspect ratio (aspectRatio).
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class PercentLayoutInfo {
        /** Fraction of the parent's width, or negative for none. */
        public float widthPercent = -1f;
        /** Width divided by height, or 0 for none. */
        public float aspectRatio;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {

        private final PercentLayoutInfo percentLayoutInfo = new PercentLayoutInfo();

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public PercentLayoutInfo getPercentLayoutInfo() {
            return percentLayoutInfo;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int[] savedWidths = new int[count];
        int[] savedHeights = new int[count];
        for (int i = 0; i < count; i++) {
            ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
            savedWidths[i] = params.width;
            savedHeights[i] = params.height;
            if (params instanceof LayoutParams) {
                PercentLayoutInfo info = ((LayoutParams) params).getPercentLayoutInfo();
                if (info.widthPercent >= 0) {
                    params.width = Math.round(availableWidth * info.widthPercent);
                }
                if (info.aspectRatio > 0 && params.width >= 0) {
                    params.height = Math.round(params.width / info.aspectRatio);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The computed sizes only apply to this measure pass; the children keep their own params.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.getLayoutParams().width = savedWidths[i];
            child.getLayoutParams().height = savedHeights[i];
        }
    }
}
