package com.qb.jidian.contract;

import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.ChannelInfo;
import com.qb.jidian.data.bean.CollectChannel;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

import java.util.List;

/**
 * fetchChannels takes the user ids, an int page and the session id; showChannels gets the
 * channel list.
 */
public interface ChannelContract {
    interface ChannelModel extends RepositoryMarker {
        Observable<BaseBean<CollectChannel>> fetchChannels(String userIds, int page, String sessionId);
    }

    interface ChannelView extends PageView {
        void showChannels(List<ChannelInfo> channels);
    }
}
