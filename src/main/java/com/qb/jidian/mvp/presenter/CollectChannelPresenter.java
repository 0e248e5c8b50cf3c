/*
 * Loads one page of a user's collected channels and passes the channel list to the view. The
 * request goes through the model, the ResponseSchedulers transformer and a ResponseSubscriber tied
 * to this presenter's context and view. Only the list from CollectChannel reaches the view.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.common.rx.ResponseSchedulers;
import com.qb.jidian.common.rx.subscriber.ResponseSubscriber;
import com.qb.jidian.data.bean.CollectChannel;
import com.qb.jidian.contract.ChannelContract;

public class CollectChannelPresenter extends BasePresenter<ChannelContract.ChannelModel, ChannelContract.ChannelView> {

    public CollectChannelPresenter(ChannelContract.ChannelModel model, ChannelContract.ChannelView view) {
        super(model, view);
    }

    /**
     * userIds, page and sessionId go to the model unchanged; no page range is checked here.
     */
    public void loadChannels(String userIds, int page, String sessionId) {
        model.fetchChannels(userIds, page, sessionId)
                .compose(ResponseSchedulers.<CollectChannel>transform())
                .subscribe(new ResponseSubscriber<CollectChannel>(context, view) {
                    @Override
                    public void onNext(CollectChannel t) {
                        renderChannels(t);
                    }

                    public void renderChannels(CollectChannel t) {
                        view.showChannels(t.getChannels());
                    }
                });
    }

}
