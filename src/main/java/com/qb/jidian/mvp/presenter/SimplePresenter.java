/*
 * Connects a placeholder model and view to BasePresenter and adds no requests of its own, so only
 * the inherited model, view and context are available.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.contract.PlaceholderContract;

public class SimplePresenter extends BasePresenter<PlaceholderContract.PlaceholderModel, PlaceholderContract.PlaceholderView> {

    public SimplePresenter(PlaceholderContract.PlaceholderModel model, PlaceholderContract.PlaceholderView view) {
        super(model, view);
    }

}
