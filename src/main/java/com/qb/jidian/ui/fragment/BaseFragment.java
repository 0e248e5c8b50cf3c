/*
 * Gives each page fragment a shared frame of progress, content and empty views, and inflates the
 * subclass layout into the content part. Once the activity is created, it binds views with
 * ButterKnife, lets the subclass inject dependencies through setupComponent and only then calls
 * initViews, so a subclass can use bound views and injected fields there. The page view calls
 * switch which state is shown, and a message replaces the content with the empty view and its tip
 * text.
 */
package com.qb.jidian.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qb.jidian.R;
import com.qb.jidian.common.YidianApplication;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.mvp.presenter.BasePresenter;
import com.qb.jidian.ui.PageView;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements PageView {
    protected Activity activity;
    protected Context context;
    private Unbinder unbinder;
    protected YidianApplication app;
    private FrameLayout rootView;
    private LinearLayout progressView;
    private FrameLayout contentView;
    private LinearLayout emptyView;
    private TextView tipText;

    /**
     * Left package-private; the generated members injector in this package assigns it directly.
     */
    T presenter;


    public void showProgressView() {
        toggleChildVisibility(R.id.view_progress);
    }

    public void showContentView() {
        toggleChildVisibility(R.id.view_content);
    }

    /**
     * Walks only the direct children of the root frame, showing the one whose id matches and
     * hiding all the others; it needs rootView, which onCreateView sets, so it only works once the
     * view exists.
     */
    private void toggleChildVisibility(int resId) {
        for (int i = 0; i < rootView.getChildCount(); i++) {
            if (rootView.getChildAt(i).getId() == resId) {
                rootView.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                rootView.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    protected abstract void setupComponent(AppComponent appComponent);

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local rootView is the whole inflated layout, while the field keeps only its inner
        // frame with the rootView id, whose children are the switchable states.
        View rootView = inflater.inflate(R.layout.fragment_base, container, false);
        this.rootView = rootView.findViewById(R.id.rootView);
        progressView = rootView.findViewById(R.id.view_progress);
        contentView = rootView.findViewById(R.id.view_content);
        emptyView = rootView.findViewById(R.id.view_empty);
        tipText = rootView.findViewById(R.id.text_tip);
        // Tapping the empty view calls onRetry, so a subclass can reload from there.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetry();
            }
        });
        return rootView;
    }

    // Called when the empty view is clicked; subclasses may override to retry.
    public void onRetry() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
    }

    public void showEmpty() {
        toggleChildVisibility(R.id.view_empty);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        activity = null;
    }

    @Override
    public void showMessage(String message) {
        showTip(message);
    }

    public void showTip(String message) {
        showEmpty();
        // showEmpty runs first, so the tip text appears together with the empty view it sits in.
        tipText.setText(message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inflating with attach set to true returns the content frame itself, so ButterKnife
        // searches for the subclass fields inside it.
        unbinder = ButterKnife.bind(this, LayoutInflater.from(getActivity()).inflate(getLayoutId(), contentView, true));
        app = (YidianApplication) getActivity().getApplication();
        // Injection comes before initViews so that subclasses can use injected fields there.
        setupComponent(app.getComponent());
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is what ButterKnife returns when a class has no bindings, and it has
        // nothing to undo.
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    @Override
    public void hideProgress() {
        showContentView();
    }

    @Override
    public void showProgress() {
        showProgressView();
    }
}
