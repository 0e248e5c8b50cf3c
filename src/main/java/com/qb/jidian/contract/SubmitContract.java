/*
 * Contract for a generic submit. The model posts a parameter map and emits an untyped BaseBean,
 * and the view hears only of success.
 */
package com.qb.jidian.contract;

import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

import java.util.Map;

public interface SubmitContract {
    interface SubmitModel extends RepositoryMarker {
        Observable<BaseBean> submit(Map<String, Object> params);
    }

    interface SubmitView extends PageView {
        void onSubmitSuccess();
    }
}
