/*
 * Search model with two forwards to ApiService. Hot words come back as a list of strings. A search
 * takes page, type and keyword and yields a Search holding channels and contents. No paging or
 * keyword checks happen here.
 */
package com.qb.jidian.data.repository;

import com.qb.jidian.contract.SearchContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.Search;

import java.util.List;

import io.reactivex.Observable;

public class SearchRepository implements SearchContract.SearchModel {

    private final ApiService apiService;

    public SearchRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseBean<List<String>>> fetchHotWords() {
        return apiService.getHotSearch();
    }

    @Override
    public Observable<BaseBean<Search>> search(int page, String type, String keyword) {
        return apiService.search(page, type, keyword);
    }
}
