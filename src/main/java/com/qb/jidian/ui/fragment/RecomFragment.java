/*
 * Page fragment built only from the fragment_recom layout, with nothing injected and no view
 * setup, so its presenter stays null.
 */
package com.qb.jidian.ui.fragment;

import com.qb.jidian.R;
import com.qb.jidian.di.component.AppComponent;

public class RecomFragment extends BaseFragment {


    @Override
    protected void setupComponent(AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recom;
    }

    @Override
    protected void initViews() {

    }


}
