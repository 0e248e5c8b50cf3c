/*
 * Lays out children left to right and wraps them onto a new line when the next one would pass the
 * width, with a configurable vertical gap between lines. onMeasure and onLayout apply the same
 * wrapping rule, so the measured height matches the space the laid-out lines take. Each child gets
 * click and long-click listeners that forward to one OnItemClickListener, and clicks report the
 * child's text.
 */
package com.qb.jidian.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qb.jidian.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Gap in pixels added between two lines, read from the first FlowLayout styleable attribute,
     * with a default of 0.
     */
    private int verticalSpacing = 0;
    private List<View> childViews = new ArrayList<>();
    /**
     * Number of children on each line in the latest layout pass; it is rebuilt from scratch every
     * time onLayout runs.
     */
    private List<Integer> lineChildCounts = new ArrayList<>();
    private int availableWidth;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // touchListener comes from a field initializer, and initializers run before this
        // constructor body, so it is not null here.
        setOnTouchListener(touchListener);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        verticalSpacing = attributes.getDimensionPixelSize(0, 0);
        // Recycling returns the TypedArray to the shared pool, so it must not be read after this.
        attributes.recycle();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Wrapping every params object in MarginLayoutParams lets child margins count in both
        // measuring and layout.
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        // ownerRight is this view's width; because usedWidth already includes both paddings, the
        // wrap test compares against the full width, just as onMeasure does.
        int ownerRight = r - l;
        availableWidth = ownerRight - left - right;
        lineChildCounts.clear();
        int usedWidth = left + right;
        int nextLeft = left;
        int lineChildCount = 0;
        int lineMaxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int marginWidth;
            int marginHeight;
            int childLeft;
            int childTop;
            int childRight;
            int childBottom;
            LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams mp = (MarginLayoutParams) layoutParams;
                marginWidth = mp.leftMargin + mp.rightMargin;
                marginHeight = mp.topMargin + mp.bottomMargin;
                childLeft = nextLeft + mp.leftMargin;
                childTop = top + mp.topMargin;
                // Equals childLeft plus the measured width, so the child keeps its measured size,
                // and its right margin only moves the next child further right.
                childRight = mp.leftMargin + nextLeft + childWidth;
                childBottom = mp.topMargin + top + childHeight;
            } else {
                childRight = nextLeft + childWidth;
                childBottom = top + childHeight;
                marginHeight = 0;
                marginWidth = 0;
                childTop = top;
                childLeft = nextLeft;
            }

            // Example with padding 10 on each side, width 300 and three children 100 wide with no
            // margins: usedWidth goes from 20 to 120 and then 220, and the third child would reach
            // 320, which is more than 300, so it starts a new line at the left padding.
            int itemTotalWidth = marginWidth + childWidth;
            int itemTotalHeight = marginHeight + childHeight;
            // Child does not fit in the current line: start a new one
            if (usedWidth + itemTotalWidth > ownerRight) {
                lineChildCounts.add(lineChildCount);
                // The new line starts below the tallest item of the previous line, margins
                // included, plus the vertical gap.
                top += verticalSpacing + lineMaxHeight;
                usedWidth = left + right;
                if (layoutParams instanceof MarginLayoutParams) {
                    MarginLayoutParams mp = (MarginLayoutParams) layoutParams;
                    childLeft = left + mp.leftMargin;
                    childTop = top + mp.topMargin;
                    childRight = mp.leftMargin + left + childWidth;
                    childBottom = mp.topMargin + top + childHeight;
                } else {
                    childRight = left + childWidth;
                    childBottom = top + childHeight;
                    childTop = top;
                    childLeft = left;
                }
                lineMaxHeight = 0;
                lineChildCount = 0;
                nextLeft = left;
            }
            child.layout(childLeft, childTop, childRight, childBottom);
            lineChildCount++;
            if (itemTotalHeight > lineMaxHeight) {
                lineMaxHeight = itemTotalHeight;
            }
            usedWidth += itemTotalWidth;
            nextLeft += itemTotalWidth;
        }
        // The last line is only counted here, since no later child closes it; with no visible
        // children the list ends up holding a single 0.
        lineChildCounts.add(lineChildCount);
    }

    /**
     * Every clicked child must be a TextView, because the cast throws for any other view; the
     * listener gets the child's current text.
     */
    private View.OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView item = (TextView) view;
            String text = item.getText().toString();
            if (listener != null) {
                listener.onItemClick(text);
            }
        }
    };

    private View.OnLongClickListener itemLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                listener.onItemLongClick(v);
            }
            // Returning false leaves the long press unconsumed, so releasing the finger afterwards
            // still delivers a normal click as well.
            return false;
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int lineMaxHeight = 0;
        int usedWidth = left + right;
        for (int i = 0; i < getChildCount(); i++) {
            int marginWidth = 0;
            int marginHeight = 0;
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                // heightUsed is the running top, so children on later lines are measured against
                // the height left below the lines above them; no width is marked as used.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, top);
                MarginLayoutParams mp = (MarginLayoutParams) layoutParams;
                marginWidth = mp.leftMargin + mp.rightMargin;
                marginHeight = mp.topMargin + mp.bottomMargin;
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int itemTotalWidth = marginWidth + childWidth;
            int itemTotalHeight = marginHeight + childHeight;

            // Same wrap rule as onLayout, so both passes put each child on the same line.
            if (usedWidth + itemTotalWidth > widthSize) {
                top += verticalSpacing + lineMaxHeight;
                usedWidth = left + right;
                lineMaxHeight = 0;
            }
            lineMaxHeight = itemTotalHeight > lineMaxHeight ? itemTotalHeight : lineMaxHeight;
            usedWidth += itemTotalWidth;
        }
        // Width always takes the spec size, whatever its mode. An exact height is used as given;
        // otherwise the height is the top of the last line plus its tallest item plus the bottom
        // padding. Continuing the example with children 40 high and a gap of 8, the second line
        // starts at 10 + 8 + 40 = 58, giving a height of 58 + 40 + 10 = 108.
        setMeasuredDimension(widthSize, heightMode == MeasureSpec.EXACTLY ? heightSize : top + lineMaxHeight + bottom);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Attached as each child is added, so the first tap on it already clicks
        child.setOnClickListener(itemClickListener);
        child.setOnLongClickListener(itemLongClickListener);
    }

    // On touch down, attaches the click listeners to the child under the pointer
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Child bounds and the event's x and y are both in this layout's
                        // coordinates, so they compare directly; a touch exactly on an edge
                        // matches no child.
                        if (view.getLeft() < x && view.getRight() > x
                                && view.getTop() < y && view.getBottom() > y) {
                            view.setOnClickListener(itemClickListener);
                            view.setOnLongClickListener(itemLongClickListener);
                        }
                        break;
                }
            }
            // Returning false lets the event go on to this view's own touch handling.
            return false;
        }
    };


    /**
     * Passing null turns the callbacks off, since both listeners check for null.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String text);

        void onItemLongClick(View view);
    }

    private OnItemClickListener listener;
}
