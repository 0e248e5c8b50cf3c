/*
 * Holds the model, view and context that every presenter subclass shares, plus one Disposable slot
 * a subclass can use for its current request. The context is fixed once, in the constructor, from
 * the view.
 */
package com.qb.jidian.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends RepositoryMarker, V extends PageView> {

    protected M model;
    protected V view;
    protected Context context;
    /**
     * Starts null and is read and written only through the accessors below; SearchPresenter uses
     * it to cancel its previous search.
     */
    private Disposable disposable;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
        initContext();
    }


    // A fragment view hands over its host context; an activity view is the context itself.
    private void initContext() {
        if (view instanceof Fragment) {
            this.context = ((Fragment)view).getContext();
        } else {
            // Any view that is not a support Fragment must be an Activity, or this cast throws
            // ClassCastException.
            this.context = (Activity)view;
        }
    }

    public Disposable getDisposable() {
        return disposable;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

}
