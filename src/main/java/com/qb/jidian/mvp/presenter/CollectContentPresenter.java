/*
 * Loads one page of a user's collected contents and passes the content list to the view. The
 * model's observable is composed with the ResponseSchedulers transformer and consumed by a
 * ResponseSubscriber bound to this presenter's context and view. Only the list from CollectContent
 * is used.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.common.rx.ResponseSchedulers;
import com.qb.jidian.common.rx.subscriber.ResponseSubscriber;
import com.qb.jidian.data.bean.CollectContent;
import com.qb.jidian.contract.ContentContract;

public class CollectContentPresenter extends BasePresenter<ContentContract.ContentModel, ContentContract.ContentView> {

    public CollectContentPresenter(ContentContract.ContentModel model, ContentContract.ContentView view) {
        super(model, view);
    }

    /**
     * The page number and ids go to the model as given; this method does no range or empty check.
     */
    public void loadContents(String userIds, int page, String sessionId) {
        model.fetchContents(userIds, page, sessionId)
                .compose(ResponseSchedulers.<CollectContent>transform())
                .subscribe(new ResponseSubscriber<CollectContent>(context, view) {
                    @Override
                    public void onNext(CollectContent t) {
                        renderContents(t);
                    }

                    public void renderContents(CollectContent t) {
                        view.showContents(t.getContents());
                    }
                });
    }

}
