/*
 * Binds SettingActivity's views and click handling. The constructor stores the toolbar and the
 * cache-size label in the activity, then attaches a listener to each of three clickable views that
 * forwards the click to the activity's onViewClicked. It keeps those three views so that unbind
 * can detach their listeners and clear every reference.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qb.jidian.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These three fields exist only so unbind can reach the views and remove their listeners.
     */
    private View modifyPwdView;
    private View clearCacheView;
    private View aboutUsView;

    /**
     * target is final because the anonymous listeners capture it.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'onViewClicked'");
        modifyPwdView = view;
        // ButterKnife's DebouncingOnClickListener absorbs rapid repeat clicks, so one tap triggers
        // onViewClicked once. The view passed in lets onViewClicked tell the three views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_clear_cache, "method 'onViewClicked'");
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All three views share one handler, so adding a clickable view means binding it here and
        // adding its id to the switch in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvCacheSize = null;

        // Removing each listener drops the anonymous class's captured reference to the activity
        // before the view field is cleared.
        modifyPwdView.setOnClickListener(null);
        modifyPwdView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
    }
}
