/*
 * Page fragment that uses the fragment_hot layout, gets its RecyclerView bound by the base class
 * and has its SimplePresenter injected through a fragment component built from the app component.
 */
package com.qb.jidian.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.qb.jidian.R;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.FragmentComponentBuilder;
import com.qb.jidian.di.module.CommentModule;
import com.qb.jidian.mvp.presenter.SimplePresenter;
import com.qb.jidian.contract.PlaceholderContract;

public class LatestFragment extends BaseFragment<SimplePresenter> implements PlaceholderContract.PlaceholderView {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // CommentModule receives this fragment, so the fragment itself is handed into the object
        // graph as the view.
        FragmentComponentBuilder.builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }
}
