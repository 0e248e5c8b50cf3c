/*
 * View pager that stops its parent from intercepting a drag on the first page when the finger
 * moves left and on the last page when it moves right, keeping those swipes for itself. The drag
 * start is recorded on down events, both while intercepting and while handling touches.
 */
package com.qb.jidian.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class YDViewPager extends ViewPager {
    private float downX=0f;

    public YDViewPager(Context context) {
        super(context);
    }

    public YDViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        // Claims every hover event for this pager instead of passing it to the children.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A child may take the down event, so the drag start is kept here too
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:
                // A negative deltaX means the finger is left of where it went down; for example,
                // down at 300 and now at 250 gives -50, which on the first page keeps the parent
                // from intercepting.
                float deltaX=ev.getX()-downX;
                if(getParent()!=null){
                    if((getCurrentItem()==0)&&(deltaX<0))
                        getParent().requestDisallowInterceptTouchEvent(true);
                    // With a single page both checks refer to page 0, so a move in either
                    // direction keeps the parent out.
                    if((getCurrentItem()==getAdapter().getCount()-1)&&(deltaX>0))
                        getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX=ev.getX();
        }
        return super.onTouchEvent(ev);
    }
}
