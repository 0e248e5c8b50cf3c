/*
 * Binds the recycler field of a LatestFragment to the view with the recycler id, and clears it
 * again on unbind; the target is held until then.
 */
package com.qb.jidian.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qb.jidian.R;

public class LatestFragment_ViewBinding implements Unbinder {
    private LatestFragment target;

    public LatestFragment_ViewBinding(LatestFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LatestFragment target = this.target;
        // A second unbind call throws, since the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
    }
}
