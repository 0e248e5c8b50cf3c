/*
 * Sends a parameter map through the model and tells the view once a response item arrives. The
 * payload itself is ignored, and failures are left to ResponseSubscriber.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.common.rx.ResponseSchedulers;
import com.qb.jidian.common.rx.subscriber.ResponseSubscriber;
import com.qb.jidian.contract.SubmitContract;

import java.util.Map;

public class SubmitPresenter extends BasePresenter<SubmitContract.SubmitModel, SubmitContract.SubmitView> {

    public SubmitPresenter(SubmitContract.SubmitModel model, SubmitContract.SubmitView view) {
        super(model, view);
    }

    /**
     * params goes to the model unchanged; its keys are whatever the model's submit call expects.
     */
    public void submit(Map<String, Object> params) {
        model.submit(params)
                .compose(ResponseSchedulers.transformObject())
                .subscribe(new ResponseSubscriber<Object>(context, view) {
                    @Override
                    public void onNext(Object t) {
                        view.onSubmitSuccess();
                    }
                });
    }

}
