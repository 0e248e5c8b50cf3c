package com.qb.jidian.contract;

import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.ChannelInfo;
import com.qb.jidian.data.bean.CollectChannel;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both page and pageSize go to fetchChannels, but page is an int and pageSize a String;
 * showChannels gets the channel list.
 */
public interface ChannelContract {
    interface ChannelModel extends RepositoryMarker {
        Observable<BaseBean<CollectChannel>> fetchChannels(String token, int page, String pageSize);
    }

    interface ChannelView extends PageView {
        void showChannels(List<ChannelInfo> channels);
    }
}
