/*
 * Content model that forwards the collected-content query for a user, page and session to
 * ApiService. It returns the Observable of BaseBean<CollectContent> as is, leaving paging and
 * session checks to callers.
 */
package com.qb.jidian.data.repository;

import com.qb.jidian.contract.ContentContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.CollectContent;

import io.reactivex.Observable;

public class ContentRepository implements ContentContract.ContentModel {

    private final ApiService apiService;

    public ContentRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseBean<CollectContent>> fetchContents(String userIds, int page, String sessionId) {
        return apiService.getCollectContents(userIds, page, sessionId);
    }
}
