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
         * Arguments follow the channel contract: user ids, an int page and the session id.
         */
        Observable<BaseBean<CollectContent>> fetchContents(String userIds, int page, String sessionId);
    }

    interface ContentView extends PageView {
        void showContents(List<Content> contents);
    }
}
