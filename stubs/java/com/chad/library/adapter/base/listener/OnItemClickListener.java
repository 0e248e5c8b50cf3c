package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's OnItemClickListener (not served): a touch
 * listener of the RecyclerView that turns a tap on a row into onSimpleItemClick with the row's
 * position, or into onItemChildClick when it lands on a view that the row's holder registered with
 * addOnClickListener.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent event) {
        if (gestureDetector == null) {
            // Only single taps are reported in this stub: it gives no long clicks and no pressed
            // state on the row, both of which the library's click listener also handles.
            gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (row == null) return false;
                    BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(row);
                    BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                    for (int id : holder.getChildClickViewIds()) {
                        View child = row.findViewById(id);
                        Rect rect = new Rect();
                        if (child != null && child.getGlobalVisibleRect(rect) && rect.contains((int) e.getRawX(), (int) e.getRawY())) {
                            onItemChildClick(adapter, child, holder.getAdapterPosition());
                            return true;
                        }
                    }
                    onSimpleItemClick(adapter, row, holder.getAdapterPosition());
                    return true;
                }
            });
        }
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
