/*
 * MVP contract for the avatar screen. The model uploads an image file with a token and sends
 * profile changes as a key-value map, both as Observables. The view shows a status code and the
 * avatar URL.
 */
package com.qb.jidian.contract;

import com.qb.jidian.data.bean.Avator;
import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.repository.RepositoryMarker;
import com.qb.jidian.ui.PageView;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

public interface AvatarContract {
    interface AvatarModel extends RepositoryMarker {
        Observable<BaseBean<Avator>> uploadAvatar(File file, String token);
        Observable<BaseBean> updateProfile(Map<String, Object> params);
    }

    interface AvatarView extends PageView {
        void showStatus(int status);
        void showAvatar(String avatarUrl);
    }
}
