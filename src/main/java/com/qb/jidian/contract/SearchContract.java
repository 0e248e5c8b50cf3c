/*
 * Contract for search. The model fetches a list of hot words and runs a paged search, each wrapped
 * in BaseBean inside an Observable. The view shows the hot words and one Search result.
 */
package com.qb.jidian.contract;

import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.Search;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

import java.util.List;

public interface SearchContract {
    interface SearchModel extends RepositoryMarker {
        Observable<BaseBean<List<String>>> fetchHotWords();
        /**
         * Argument order is page, then type, then keyword; fetchHotWords needs no
         * arguments.
         */
        Observable<BaseBean<Search>> search(int page, String type, String keyword);
    }

    interface SearchView extends PageView {
        void showHotWords(List<String> hotWords);
        void showResults(Search search);
    }
}
