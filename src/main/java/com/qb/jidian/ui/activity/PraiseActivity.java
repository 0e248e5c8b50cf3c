/*
 * Shows a toolbar titled with the praise string above a recycler view from a shared
 * toolbar-and-list layout; it injects nothing and gives the list no adapter or data.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.qb.jidian.R;
import com.qb.jidian.di.component.AppComponent;

public class PraiseActivity extends BaseActivity{
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.recycler)RecyclerView recycler;

    @Override protected int getLayoutId(){
        return R.layout.template_toolbar_recycler;
    }

    @Override protected void injectComponent(AppComponent appComponent){

    }

    @Override protected void initViews(){
        initToolbar(toolbar,getString(R.string.praise));

    }
}
