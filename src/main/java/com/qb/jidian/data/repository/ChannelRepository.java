/*
 * Channel model that forwards the liked-channel query for a user, page and session to ApiService.
 * It returns the Observable of BaseBean<CollectChannel> as is, leaving paging and session checks
 * to callers.
 */
package com.qb.jidian.data.repository;

import com.qb.jidian.contract.ChannelContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.CollectChannel;

import io.reactivex.Observable;

public class ChannelRepository implements ChannelContract.ChannelModel {

    private final ApiService apiService;

    public ChannelRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseBean<CollectChannel>> fetchChannels(String userIds, int page, String sessionId) {
        return apiService.getLikeChannels(userIds, page, sessionId);
    }
}
