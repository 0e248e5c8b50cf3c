/*
 * Lists channels for the ids passed in the intent. initViews sets up the toolbar and a vertical
 * RecyclerView with a ChannelAdapter, then asks the injected presenter to load. showChannels
 * replaces the adapter's data.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.qb.jidian.R;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.contract.ChannelContract;
import com.qb.jidian.data.bean.ChannelInfo;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.CareComponent;
import com.qb.jidian.di.module.CareModule;
import com.qb.jidian.mvp.presenter.CollectChannelPresenter;
import com.qb.jidian.ui.adapter.ChannelAdapter;

import java.util.List;

/**
 * 我关注的频道，用户 ids 由 MainActivity 放在 "ids" 里传来
 */
public class CareActivity extends BaseActivity<CollectChannelPresenter> implements ChannelContract.ChannelView {
    private ChannelAdapter adapter;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Passes this activity to CareModule as its ChannelView, and sets presenter before
        // initViews uses it.
        CareComponent.builder().appComponent(appComponent).careModule(new CareModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_toolbar_recycler;
    }

    @Override
    protected void initViews() {
        initToolbar(findViewById(R.id.toolbar), getString(R.string.my_care));
        adapter = new ChannelAdapter();
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // This runs last so the adapter exists before any showChannels call. The ids extra is null
        // if the intent lacks it, and the session id is read from the cache key "sessionid".
        presenter.loadChannels(getIntent().getStringExtra("ids"), 1,
                CacheUtils.getInstance(context).getString("sessionid"));
    }

    @Override
    public void showChannels(List<ChannelInfo> channels) {
        adapter.setNewData(channels);
    }
}
