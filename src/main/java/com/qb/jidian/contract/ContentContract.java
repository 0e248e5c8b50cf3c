package com.qb.jidian.contract;

import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.CollectContent;
import com.qb.jidian.data.bean.Content;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

import java.util.List;

public interface ContentContract {
    interface ContentModel extends RepositoryMarker {
        /**
         * Paging follows the channel contract: caller's token, an int page and a String pageSize.
         */
        Observable<BaseBean<CollectContent>> fetchContents(String token, int page, String pageSize);
    }

    interface ContentView extends PageView {
        void showContents(List<Content> contents);
    }
}
