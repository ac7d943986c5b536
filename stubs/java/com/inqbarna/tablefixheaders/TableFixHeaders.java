// Small replacement for InQBarna's TableFixHeaders (the library is not served by any registry): a
// table whose header row and first column stay in place while the body scrolls both ways. Only
// the cells in view are attached; cells that leave the view are kept per view type and handed
// back to the adapter as convertView.
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class TableFixHeaders extends ViewGroup {

    private static final class Cell {
        final int row;
        final int column;
        final int type;
        final View view;

        Cell(int row, int column, int type, View view) {
            this.row = row;
            this.column = column;
            this.type = type;
            this.view = view;
        }
    }

    private BaseTableAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            needRelayout = true;
            requestLayout();
        }
    };
    private boolean needRelayout = true;

    // widths[0] is the first column, widths[c + 1] column c; heights likewise for the header row and rows.
    private int[] widths = new int[0];
    private int[] heights = new int[0];
    private int offsetX;
    private int offsetY;

    private final Map<Long, Cell> cells = new HashMap<>();
    private final Map<View, Cell> cellsByView = new IdentityHashMap<>();
    private final List<ArrayDeque<View>> recycled = new ArrayList<>();

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private int currentX;
    private int currentY;

    private final Runnable flinger = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
                if (!scroller.isFinished()) {
                    postOnAnimation(this);
                }
            }
        }
    };

    /**
     * Only the constructor used when inflating from XML is provided in this stub, unlike the
     * library, which also has one that takes just a Context.
     */
    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public BaseTableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseTableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        removeAllViewsInLayout();
        cells.clear();
        cellsByView.clear();
        recycled.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            for (int i = 0; i < adapter.getViewTypeCount(); i++) {
                recycled.add(new ArrayDeque<View>());
            }
        }
        offsetX = 0;
        offsetY = 0;
        needRelayout = true;
        requestLayout();
        invalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        offsetX = x;
        offsetY = y;
        if (!needRelayout) {
            clampOffsets();
            fill();
            invalidate();
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(offsetX + x, offsetY + y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentX = (int) event.getRawX();
                currentY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.abs(currentX - (int) event.getRawX());
                int dy = Math.abs(currentY - (int) event.getRawY());
                intercept = dx > touchSlop || dy > touchSlop;
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                currentX = (int) event.getRawX();
                currentY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                scrollBy(currentX - x, currentY - y);
                currentX = x;
                currentY = y;
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int velocityX = (int) velocityTracker.getXVelocity();
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityX) > minimumVelocity || Math.abs(velocityY) > minimumVelocity) {
                    scroller.fling(offsetX, offsetY, -velocityX, -velocityY, 0, getMaxOffsetX(), 0, getMaxOffsetY());
                    postOnAnimation(flinger);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter != null) {
            widths = new int[adapter.getColumnCount() + 1];
            for (int i = 0; i < widths.length; i++) {
                widths[i] = adapter.getWidth(i - 1);
            }
            heights = new int[adapter.getRowCount() + 1];
            for (int i = 0; i < heights.length; i++) {
                heights[i] = adapter.getHeight(i - 1);
            }
        } else {
            widths = new int[0];
            heights = new int[0];
        }
        setMeasuredDimension(resolve(sum(widths), widthMeasureSpec), resolve(sum(heights), heightMeasureSpec));
    }

    private static int resolve(int content, int measureSpec) {
        int size = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, content);
            default:
                return content;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (needRelayout) {
            for (Cell cell : new ArrayList<>(cells.values())) {
                recycle(cell);
            }
            needRelayout = false;
        }
        clampOffsets();
        fill();
    }

    /**
     * Cells are only clipped here; no edge shadows are drawn beside the fixed header row and first
     * column, unlike the library, which adds shadow images along those edges while the body is
     * scrolled.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        Cell cell = cellsByView.get(child);
        if (cell == null || (cell.row == -1 && cell.column == -1)) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // Scrolled cells are clipped to the area beside and below the fixed header row and first column.
        canvas.save();
        canvas.clipRect(cell.column == -1 ? 0 : widths[0], cell.row == -1 ? 0 : heights[0], getWidth(), getHeight());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    private void clampOffsets() {
        offsetX = Math.max(0, Math.min(offsetX, getMaxOffsetX()));
        offsetY = Math.max(0, Math.min(offsetY, getMaxOffsetY()));
    }

    private int getMaxOffsetX() {
        return Math.max(0, sum(widths) - getWidth());
    }

    private int getMaxOffsetY() {
        return Math.max(0, sum(heights) - getHeight());
    }

    private static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    private void fill() {
        if (adapter == null || widths.length == 0 || heights.length == 0) {
            return;
        }
        int columnCount = widths.length - 1;
        int rowCount = heights.length - 1;

        // Content positions of the body columns and rows, before scrolling.
        int[] left = new int[columnCount];
        int[] top = new int[rowCount];
        int firstColumn = -1;
        int lastColumn = -2;
        int position = widths[0];
        for (int c = 0; c < columnCount; c++) {
            left[c] = position;
            position += widths[c + 1];
            if (position - offsetX > widths[0] && left[c] - offsetX < getWidth()) {
                if (firstColumn == -1) {
                    firstColumn = c;
                }
                lastColumn = c;
            }
        }
        int firstRow = -1;
        int lastRow = -2;
        position = heights[0];
        for (int r = 0; r < rowCount; r++) {
            top[r] = position;
            position += heights[r + 1];
            if (position - offsetY > heights[0] && top[r] - offsetY < getHeight()) {
                if (firstRow == -1) {
                    firstRow = r;
                }
                lastRow = r;
            }
        }

        for (Cell cell : new ArrayList<>(cells.values())) {
            boolean rowVisible = cell.row == -1 || (cell.row >= firstRow && cell.row <= lastRow);
            boolean columnVisible = cell.column == -1 || (cell.column >= firstColumn && cell.column <= lastColumn);
            if (!rowVisible || !columnVisible) {
                recycle(cell);
            }
        }

        for (int r = firstRow; r <= lastRow; r++) {
            for (int c = firstColumn; c <= lastColumn; c++) {
                attach(r, c, 0);
            }
        }
        boolean hasCorner = cells.containsKey(key(-1, -1));
        for (int c = firstColumn; c <= lastColumn; c++) {
            attach(-1, c, getChildCount() - (hasCorner ? 1 : 0));
        }
        for (int r = firstRow; r <= lastRow; r++) {
            attach(r, -1, getChildCount() - (hasCorner ? 1 : 0));
        }
        attach(-1, -1, getChildCount());

        for (Cell cell : cells.values()) {
            int x = cell.column == -1 ? 0 : left[cell.column] - offsetX;
            int y = cell.row == -1 ? 0 : top[cell.row] - offsetY;
            int width = widths[cell.column + 1];
            int height = heights[cell.row + 1];
            cell.view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            cell.view.layout(x, y, x + width, y + height);
        }
    }

    private static long key(int row, int column) {
        return ((long) row << 32) | (column & 0xffffffffL);
    }

    private void attach(int row, int column, int index) {
        long key = key(row, column);
        if (cells.containsKey(key)) {
            return;
        }
        int type = adapter.getItemViewType(row, column);
        View convertView = type >= 0 && type < recycled.size() ? recycled.get(type).poll() : null;
        View view = adapter.getView(row, column, convertView, this);
        LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = generateDefaultLayoutParams();
        }
        addViewInLayout(view, index, params, true);
        Cell cell = new Cell(row, column, type, view);
        cells.put(key, cell);
        cellsByView.put(view, cell);
    }

    private void recycle(Cell cell) {
        cells.remove(key(cell.row, cell.column));
        cellsByView.remove(cell.view);
        removeViewInLayout(cell.view);
        if (cell.type >= 0 && cell.type < recycled.size()) {
            recycled.get(cell.type).push(cell.view);
        }
    }
}
