/*
 * Fetches hot search words and runs paged searches, passing each result straight to the view.
 * search keeps its subscription in BasePresenter's Disposable slot, so every new search disposes
 * the one before it. loadHotWords does not use that slot and is not cancelled this way.
 */
package com.qb.jidian.mvp.presenter;

import com.qb.jidian.common.rx.ResponseSchedulers;
import com.qb.jidian.common.rx.subscriber.ResponseSubscriber;
import com.qb.jidian.data.bean.Search;
import com.qb.jidian.contract.SearchContract;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class SearchPresenter extends BasePresenter<SearchContract.SearchModel, SearchContract.SearchView> {

    public SearchPresenter(SearchContract.SearchModel model, SearchContract.SearchView view) {
        super(model, view);
    }

    public void loadHotWords() {
        model.fetchHotWords()
                .compose(ResponseSchedulers.<List<String>>transform())
                .subscribe(new ResponseSubscriber<List<String>>(context, view) {
                    @Override
                    public void onNext(List<String> t) {
                        renderHotWords(t);
                    }

                    public void renderHotWords(List<String> t) {
                        view.showHotWords(t);
                    }
                });
    }

    /**
     * Example: searching "a" and then quickly "ab" disposes the "a" subscription, so only the "ab"
     * result reaches showResults; disposing a search that has already finished has no effect.
     */
    public void search(int page, String type, String keyword) {
        // Cancel the previous search so only the latest result is shown.
        if (getDisposable() != null) {
            getDisposable().dispose();
        }
        model.search(page, type, keyword)
                .compose(ResponseSchedulers.<Search>transform())
                .subscribe(new ResponseSubscriber<Search>(context, view) {
                    @Override
                    public void onNext(Search t) {
                        renderSearchResult(t);
                    }

                    public void renderSearchResult(Search t) {
                        view.showResults(t);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Calling super keeps whatever ResponseSubscriber does on subscribe;
                        // storing d afterward makes this search the one the next search call
                        // disposes.
                        super.onSubscribe(d);
                        setDisposable(d);
                    }
                });
    }

}
