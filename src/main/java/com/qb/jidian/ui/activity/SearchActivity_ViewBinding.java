/*
 * Binds the views of a SearchActivity. The constructor looks up nine views by id inside the given
 * source view and stores each in the matching activity field, and unbind later sets those fields
 * back to null. The binding must be built after the layout is in place, and unbind may be called
 * once.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qb.jidian.R;
import com.qb.jidian.ui.widget.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message. The lookups run in order, so a
        // failure stops the fields after it from being set.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
        target.flHotSearck = Utils.findRequiredViewAsType(source, R.id.fl_hot_searck, "field 'flHotSearck'", FlowLayout.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", TextView.class);
        target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.recyclerChannel = Utils.findRequiredViewAsType(source, R.id.recycler_channel, "field 'recyclerChannel'", RecyclerView.class);
        target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind finds target already null and throws, so the fields are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before the fields so that even a partial teardown leaves
        // this binding marked as used.
        this.target = null;

        target.etSearch = null;
        target.tvAction = null;
        target.llHotSearch = null;
        target.flHotSearck = null;
        target.clear = null;
        target.flHistory = null;
        target.llHistory = null;
        target.recyclerChannel = null;
        target.recyclerContent = null;
    }
}
