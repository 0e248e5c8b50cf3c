/*
 * Shows only a toolbar titled with the comment string over the shared toolbar-and-recycler layout.
 * It injects nothing and fills no list.
 */
package com.qb.jidian.ui.activity;

import com.qb.jidian.R;
import com.qb.jidian.di.component.AppComponent;

public class CommentActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.template_toolbar_recycler;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void initViews() {
        initToolbar(findViewById(R.id.toolbar), getString(R.string.comment));
    }
}
