/*
 * Lists the contents that a user has collected. initViews sets the toolbar title, creates the
 * ContentAdapter and attaches it to the RecyclerView. Only after that does it ask the presenter
 * for page 1 of the contents for the "ids" extra, sending the "sessionid" from CacheUtils. The
 * presenter answers through showContents, which replaces the adapter's whole list, so the adapter
 * has to exist before the load call.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.qb.jidian.R;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.contract.ContentContract;
import com.qb.jidian.data.bean.Content;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.CollectComponent;
import com.qb.jidian.di.module.CollectModule;
import com.qb.jidian.mvp.presenter.CollectContentPresenter;
import com.qb.jidian.ui.adapter.ContentAdapter;

import java.util.List;

/**
 * 我的收藏，用户 ids 由 MainActivity 放在 "ids" 里传来
 */
public class CollectActivity extends BaseActivity<CollectContentPresenter> implements ContentContract.ContentView {
    private ContentAdapter adapter;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // CollectModule receives this activity, which is the view the presenter calls back with
        // showContents.
        CollectComponent.builder().appComponent(appComponent).collectModule(new CollectModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_toolbar_recycler;
    }

    @Override
    protected void initViews() {
        initToolbar(findViewById(R.id.toolbar), getString(R.string.my_collection));
        adapter = new ContentAdapter();
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        presenter.loadContents(getIntent().getStringExtra("ids"), 1,
                CacheUtils.getInstance(context).getString("sessionid"));
    }

    @Override
    public void showContents(List<Content> contents) {
        adapter.setNewData(contents);
    }
}
