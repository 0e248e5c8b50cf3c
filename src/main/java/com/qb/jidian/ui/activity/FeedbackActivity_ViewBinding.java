/*
 * Butter Knife view binding for FeedbackActivity. The constructor looks up the toolbar, the
 * confirm button and the opinion field in source and assigns them to the activity's fields; a view
 * that is absent or of the wrong type makes the lookup fail. unbind nulls those fields again.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qb.jidian.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields means a second unbind finds null and throws
        // IllegalStateException.
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.btnConfirm = null;
        target.etOpinion = null;
    }
}
