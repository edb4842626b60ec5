/*
 * Measures and positions child views in wrapped rows. onMeasure runs a wrapping pass to size the
 * view, and onLayout asks the current LineArrangement to rerun the same wrapping against the
 * view's width and then place each child. Every row is as tall as child 0 plus one pixel, and
 * spanSize separates items on a line and separates lines. The arrangement is picked from the
 * gravity constants; each one first places items left-aligned and then shifts or widens them per
 * line. Gone children get an unpositioned placeholder, so item indexes match child indexes.
 */
package com.eldevex.common_ui.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.eldevex.common.utils.Streams;

import app.ids.DimenRes;
import app.ids.StyleableAttrs;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Lays out children from left to right, wrapping them into lines as high as the first child.
 */
public class LinesLayout extends FrameLayout {
    /**
     * Gravity values accepted by setGravity and the itemsGravity attribute. createArrangement maps
     * each value to one arrangement and any other value to left alignment.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int CENTER = 2;
    public static final int FILL_TO_PARENT_WIDTH = 3;
    /**
     * Only one line; elements that do not fit on it are skipped
     */
    private boolean onlyOneLine = false;
    /**
     * Strategy used by onLayout. It is replaced whenever gravity changes and keeps the spanSize it
     * was built with.
     */
    private LineArrangement arrangement;
    /**
     * Gap in pixels between items on a line and between lines. It comes from the spanSize
     * attribute, else from the space_10dp dimension.
     */
    private int spanSize;
    /**
     * Vertically centers children lower than the line height (used by left gravity only).
     */
    private boolean horizontalCenterChild = false;

    public LinesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spanSize = getResources().getDimensionPixelSize(DimenRes.space_10dp);
        // Default for when no attributes are given. It is rebuilt below once spanSize may have
        // changed.
        arrangement = new LeftArrangement(spanSize);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.LinesLayout);
            spanSize = typedArray.getDimensionPixelSize(StyleableAttrs.LinesLayout_spanSize, getResources().getDimensionPixelSize(DimenRes.space_10dp));
            horizontalCenterChild = typedArray.getBoolean(StyleableAttrs.LinesLayout_horizontalCenterChild, false);
            // Must run after spanSize is read, since each arrangement copies the spacing when it
            // is constructed.
            createArrangement(typedArray.getInt(StyleableAttrs.LinesLayout_itemsGravity, LEFT));
            typedArray.recycle();
        }
    }

    /**
     * Replaces the arrangement with the one for gravity, built with the current spanSize, and
     * requests a new layout. Unknown values fall back to left.
     */
    public void setGravity(int gravity) {
        createArrangement(gravity);
        requestLayout();
    }

    /**
     * Requests a new layout because onMeasure and every arrangement stop at the first item that
     * does not fit when this is set.
     */
    public void setOnlyOneLine(boolean onlyOneLine) {
        this.onlyOneLine = onlyOneLine;
        requestLayout();
    }

    private void createArrangement(int gravity) {
        switch (gravity) {
            case LEFT:
                this.arrangement = new LeftArrangement(spanSize);
                break;
            case RIGHT:
                this.arrangement = new RightArrangement(spanSize);
                break;
            case CENTER:
                this.arrangement = new CenterArrangement(spanSize);
                break;
            case FILL_TO_PARENT_WIDTH:
                this.arrangement = new FillWidthArrangement(spanSize);
                break;
            default:
                this.arrangement = new LeftArrangement(spanSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();
        int largestLineWidth = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Row height comes from child 0, which is measured even when it is gone.
        final int childHeight = getChildHeight();
        int height = getPaddingTop() + childHeight;
        int x = getPaddingLeft();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childWidth = getChildWidthAt(i);
            // The right padding must fit as well. An item that does not fit starts a new line;
            // with onlyOneLine it ends the loop instead, so the height stays one row.
            if (x + childWidth + getPaddingRight() > width) {
                if (onlyOneLine)
                    break;

                largestLineWidth = Math.max(x, largestLineWidth);
                x = getPaddingLeft();

                height += spanSize + childHeight;
            }

            x += spanSize + childWidth;
        }

        int lineWidth = Math.max(x, largestLineWidth);
        // AT_MOST shrinks to the widest line, never past the spec size. EXACTLY and UNSPECIFIED
        // both keep the spec size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            width = Math.min(lineWidth, width);
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(width, height + getPaddingBottom());
    }

    /**
     * Height shared by every row: child 0 measured without constraints, plus one pixel. It is 0
     * when there are no children.
     */
    private int getChildHeight() {
        if (getChildCount() == 0) return 0;
        View child = getChildAt(0);
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return child.getMeasuredHeight() + 1;
    }

    /**
     * Natural width of the child at index plus one pixel, measured without constraints. It is 0
     * past the last child.
     */
    private int getChildWidthAt(int index) {
        if (index >= getChildCount()) return 0;
        View child = getChildAt(index);
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return child.getMeasuredWidth() + 1;
    }

    /**
     * Natural height of the child at index plus one pixel. LeftArrangement uses it to center
     * children shorter than the row.
     */
    private int getChildHeightAt(int index) {
        if (index >= getChildCount()) return 0;
        View child = getChildAt(index);
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return child.getMeasuredHeight() + 1;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The given bounds are ignored. arrange must run first, because layoutChildren reads the
        // items list that arrange rebuilds.
        arrangement.arrange();
        arrangement.layoutChildren();
    }

    /**
     * Base of the four gravity strategies: arrange fills items with boxes in this view's
     * coordinates, and layoutChildren applies them.
     */
    abstract class LineArrangement {
        /**
         * One entry per child in child order, gone children included, up to where onlyOneLine
         * stops the loop. So items.get(i) always belongs to child i.
         */
        LinkedList<LineItem> items;

        abstract void arrange();

        void layoutChildren() {
            for (int i = 0; i < getChildCount(); i++) {
                // When onlyOneLine ended arrange early, children past the end of the list are not
                // laid out in this pass.
                if (i < items.size()) {
                    LineItem item = items.get(i);
                    if (item.positioned) { //If layout of no gone element we want to set layout params only when it is not gone.
                        View childView = getChildAt(i);
                        childView.layout(item.left, item.top, item.right, item.bottom);
                    }
                }
            }
        }

        /**
         * Box of one child in this view's coordinates, plus the line it sits on. left and right
         * are not final, so arrangements can shift or widen them.
         */
        protected class LineItem {
            int left = 0;
            final int top;
            int right = 0;
            final int bottom;
            final boolean visible;

            final boolean positioned; //If element should be positioned. I.e. View is not gone.
            final int line;

            /**
             * Used through ItemWidthExtractor. It is 0 for unpositioned items, so they add nothing
             * to line sums.
             */
            int getWidth() {
                return right - left;
            }

            private LineItem(int left, int top, int right, int bottom, int line, int index, boolean visible) {
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
                this.line = line;
                positioned = true;
                this.visible = visible;
            }

            /**
             * Placeholder for a gone child: a zero box with positioned false, kept only so indexes
             * stay aligned with children.
             */
            private LineItem(int line, int index, boolean visible) {
                top = 0;
                bottom = 0;
                this.line = line;
                positioned = false;
                this.visible = visible;
            }
        }
    }

    /**
     * Places items left-aligned, then shifts each line right by half of its free space.
     */
    class CenterArrangement extends LineArrangement {
        private int spacing;

        CenterArrangement(int spacing) {
            this.spacing = spacing;
        }

        @Override
        void arrange() {
            final int count = getChildCount();
            final int width = getMeasuredWidth();
            int row = 0;
            final int childHeight = LinesLayout.this.getChildHeight();
            int y = getPaddingTop();
            int x = getPaddingLeft();

            items = new LinkedList<>();
            for (int i = 0; i < count; i++) {
                // Gone children record the current row but take no space and move x not at all.
                if (!isNotGone(getChildAt(i))) {
                    items.add(new LinesLayout.LineArrangement.LineItem(row, i, isVisible(getChildAt(i))));
                    continue;
                }
                int childWidth = getChildWidthAt(i);
                // Same wrap rule as onMeasure, checked against the measured width, so rows match
                // the measured height.
                if (x + childWidth + getPaddingRight() > width) {
                    if (onlyOneLine)
                        break;

                    row++;
                    y += spacing + childHeight;
                    x = getPaddingLeft();
                }
                items.add(new LinesLayout.LineArrangement.LineItem(x, y, x + childWidth, y + childHeight, row, i, isVisible(getChildAt(i))));
                x += spacing + childWidth;
            }


            //Now align to center on the line
            for (int i = 0; i <= row; i++) {
                // Line width is the sum of item widths plus one spacing between each pair of
                // positioned items. Example: inner width 300, spacing 10, two items 100 wide. The
                // line is 210, so xOffset = (300 - 210) / 2 = 45, and the items land at 45..145
                // and 155..255.
                int finalI = i;
                ArrayList<LineItem> line = Streams.on(items).filter(lineItem -> lineItem.line == finalI).toList();
                double lineWidth = Streams.on(line).sum(lineItem -> (lineItem.right - lineItem.left))
                        + (Streams.on(line).count(lineItem -> lineItem.positioned) - 1) * spacing;

                int xOffset = (int) ((width - getPaddingLeft() - getPaddingRight() - lineWidth) / 2d);
                for (LineItem lineItem : line) {
                    lineItem.right += xOffset;
                    lineItem.left += xOffset;
                }
            }
        }
    }

    /**
     * Places items left-aligned, then widens the positioned items on each line that has two or
     * more of them, so the line reaches the right padding edge.
     */
    class FillWidthArrangement extends LineArrangement {
        private final int spacing;

        public FillWidthArrangement(int spacing) {
            this.spacing = spacing;
        }

        @Override
        void arrange() {
            final int count = getChildCount();
            final int width = getMeasuredWidth();
            int row = 0;
            final int childHeight = LinesLayout.this.getChildHeight();
            int y = getPaddingTop();
            int x = getPaddingLeft();

            items = new LinkedList<>();
            for (int i = 0; i < count; i++) {
                if (!isNotGone(getChildAt(i))) {
                    items.add(new LinesLayout.LineArrangement.LineItem(row, i, isVisible(getChildAt(i))));
                    continue;
                }
                int childWidth = getChildWidthAt(i);
                if (x + childWidth + getPaddingRight() > width) {
                    if (onlyOneLine)
                        break;

                    row++;
                    y += spacing + childHeight;
                    x = getPaddingLeft();
                }
                items.add(new LinesLayout.LineArrangement.LineItem(x, y, x + childWidth, y + childHeight, row, i, isVisible(getChildAt(i))));
                x += spacing + childWidth;
            }


            //Elements should fill whole width
            for (int i = 0; i <= row; i++) {
                int finalI = i;
                // Only positioned items take part. Lines with a single item keep their natural
                // width.
                ArrayList<LineItem> line = Streams.on(items).filter(lineItem -> lineItem.line == finalI && lineItem.positioned).toList();
                if (line.size() > 1) {
                    // The free space is the inner width minus the item widths and gaps, split
                    // evenly: item k moves right by k*xOffset and grows by xOffset. Example: inner
                    // 300, spacing 10, two items 100 wide. Free space is 90 and xOffset 45, so the
                    // items become 0..145 and 155..300 with the gap still 10. The remainder left
                    // by the floor stays at the right end.
                    double spaceBetweenItems = width - getPaddingLeft() - getPaddingRight() - (Streams.on(line).sum(value -> value.right - value.left) + ((line.size() - 1) * spacing));
                    int xOffset = (int) Math.floor(spaceBetweenItems / line.size());

                    // A line that is already full or overfull is left unchanged.
                    if (xOffset > 0) {
                        int xAccumulatedOffset = 0;
                        for (LineItem lineItem : line) {
                            lineItem.left += xAccumulatedOffset;
                            xAccumulatedOffset += xOffset;
                            lineItem.right += xAccumulatedOffset;
                        }
                    }
                }
            }
        }
    }

    /**
     * Left-aligned placement, optionally centering shorter children vertically within their row.
     */
    class LeftArrangement extends LineArrangement {
        private int spacing;

        LeftArrangement(int spacing) {
            this.spacing = spacing;
        }

        @Override
        void arrange() {
            final int count = getChildCount();
            final int width = getMeasuredWidth();
            int row = 0;
            final int childHeight = LinesLayout.this.getChildHeight();
            int y = getPaddingTop();
            int x = getPaddingLeft();

            items = new LinkedList<>();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                // Measured for every child, gone ones included, because it runs before the gone
                // check.
                int childHeightWithoutLimiting = getChildHeightAt(i);

                if (!isNotGone(child)) {
                    items.add(new LeftArrangement.LineItem(row, i, isVisible(child)));
                    continue;
                }

                int childWidth = getChildWidthAt(i);
                if (x + childWidth + getPaddingRight() > width) {
                    if (onlyOneLine)
                        break;

                    row++;
                    y += spacing + childHeight;
                    x = getPaddingLeft();
                }

                // Example: row height 41, natural height 21. offset is 10, so the child spans
                // y+10..y+31 at its own height instead of being stretched to the row.
                if (horizontalCenterChild && (childHeight - childHeightWithoutLimiting) > 0) {
                    int offset = (childHeight - childHeightWithoutLimiting) / 2;
                    items.add(new LeftArrangement.LineItem(x, y + offset, x + childWidth, y + offset + childHeightWithoutLimiting, row, i, isVisible(child)));
                } else {
                    items.add(new LeftArrangement.LineItem(x, y, x + childWidth, y + childHeight, row, i, isVisible(child)));
                }
                x += spacing + childWidth;
            }
        }
    }

    /**
     * Places items left-aligned, then shifts each line right by all of its free space.
     */
    class RightArrangement extends LineArrangement {
        private int spacing;

        RightArrangement(int spacing) {
            this.spacing = spacing;
        }

        @Override
        void arrange() {
            final int count = getChildCount();
            // Reads getWidth() where the other arrangements read getMeasuredWidth().
            final int width = getWidth();
            int row = 0;
            final int childHeight = LinesLayout.this.getChildHeight();
            int y = getPaddingTop();
            int x = getPaddingLeft();

            items = new LinkedList<>();
            for (int i = 0; i < count; i++) {
                if (!isNotGone(getChildAt(i))) {
                    items.add(new LinesLayout.LineArrangement.LineItem(row, i, isVisible(getChildAt(i))));
                    continue;
                }
                int childWidth = getChildWidthAt(i);
                if (x + childWidth + getPaddingRight() > width) {
                    if (onlyOneLine)
                        break;

                    row++;
                    y += spacing + childHeight;
                    x = getPaddingLeft();
                }
                items.add(new LinesLayout.LineArrangement.LineItem(x, y, x + childWidth, y + childHeight, row, i, isVisible(getChildAt(i))));
                x += spacing + childWidth;
            }

            for (int i = 0; i <= row; i++) {
                int finalI = i;
                ArrayList<LineItem> line = Streams.on(items).filter(lineItem -> lineItem.line == finalI).toList();

                // Gone items add 0 here and are left out of the gap count.
                double lineWidth = Streams.on(line).sum(ItemWidthExtractor.INSTANCE);
                double spacesSum = Streams.on(line).count(value -> value.positioned) - 1;

                double space = lineWidth + (spacesSum * spacing);
                // Example: width 300, no padding, spacing 10, two items 100 wide. space is 210 and
                // xOffset 90, less 2 gives 88, so the items sit at 88..188 and 198..298.
                int xOffset = (int) (width - space - getPaddingRight() - getPaddingLeft());
                if (xOffset > 2) {
                    xOffset -= 2; //Keeps a 2px margin from the right edge
                }
                for (LineItem lineItem : line) {
                    lineItem.right += xOffset;
                    lineItem.left += xOffset;
                }
            }
        }
    }

    /**
     * True only for VISIBLE children; the result is stored in LineItem.visible.
     */
    private boolean isVisible(View childAt) {
        return childAt.getVisibility() == VISIBLE && isNotGone(childAt);
    }

    /**
     * INVISIBLE children count as not gone, so they still take space and get positioned.
     */
    private boolean isNotGone(View childAt) {
        return childAt.getVisibility() != GONE;
    }
}
