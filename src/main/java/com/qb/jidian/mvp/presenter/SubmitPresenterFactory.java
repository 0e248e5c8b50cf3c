/*
 * Gives Dagger new SubmitPresenter instances. get constructs one per call from the model and view
 * that the providers return, then lets the members injector set injected fields before returning
 * it. The static create method is a shortcut to the constructor.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.contract.SubmitContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SubmitPresenterFactory implements Factory<SubmitPresenter> {
    private final MembersInjector<SubmitPresenter> membersInjector;

    private final Provider<SubmitContract.SubmitModel> modelProvider;

    private final Provider<SubmitContract.SubmitView> viewProvider;

    public SubmitPresenterFactory(MembersInjector<SubmitPresenter> membersInjector, Provider<SubmitContract.SubmitModel> modelProvider, Provider<SubmitContract.SubmitView> viewProvider) {
        // Checked only with assertions enabled; otherwise a null argument is kept and fails on the
        // first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SubmitPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new SubmitPresenter(modelProvider.get(), viewProvider.get()));
    }

    public static Factory<SubmitPresenter> create(MembersInjector<SubmitPresenter> membersInjector,Provider<SubmitContract.SubmitModel> modelProvider,Provider<SubmitContract.SubmitView> viewProvider) {
        return new SubmitPresenterFactory(membersInjector, modelProvider, viewProvider);
    }
}
