/*
 * Uploads a new avatar and updates profile fields, then writes each change into the cached 'user'
 * object and posts that object on RxBus. Both paths read the user cached at login, change it in
 * place, put it back under the same key and broadcast it, so listeners receive the updated user.
 * Server failures go to ResponseSubscriber and leave the cache untouched.
 */
package com.qb.jidian.mvp.presenter;

import com.hwangjr.rxbus.RxBus;
import com.qb.jidian.common.rx.ResponseSchedulers;
import com.qb.jidian.common.rx.subscriber.ResponseSubscriber;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.data.bean.Avator;
import com.qb.jidian.data.bean.User;
import com.qb.jidian.contract.AvatarContract;

import java.io.File;
import java.util.Map;

public class UserProfilePresenter extends BasePresenter<AvatarContract.AvatarModel, AvatarContract.AvatarView> {

    public UserProfilePresenter(AvatarContract.AvatarModel model, AvatarContract.AvatarView view) {
        super(model, view);
    }

    public void uploadAvatar(File file, String sessionid) {
        model.uploadAvatar(file, sessionid)
                .compose(ResponseSchedulers.<Avator>transform())
                .subscribe(new ResponseSubscriber<Avator>(context, view) {
                    @Override
                    public void onNext(Avator t) {
                        onAvatarUploaded(t);
                    }

                    public void onAvatarUploaded(Avator t) {
                        view.showAvatar(t.getAvator());
                        saveAvatar(t);
                    }
                });
    }

    private void saveAvatar(Avator t) {
        // Reads the user cached at login; the cast requires the 'user' entry to hold a User.
        User user = (User)CacheUtils.getInstance(context).getObject("user");
        user.setAvator(t.getAvator());
        CacheUtils.getInstance(context).put("user", user);
        RxBus.get().post(user);
    }

    public void updateProfile(Map<String, Object> params) {
        Object nickname = params.get("nickName");
        Object sex = params.get("sex");
        Object birthday = params.get("birthday");
        Object city = params.get("city");
        Object summary = params.get("summary");

        // The user is read from the cache now, before the request is sent, and the fields are
        // copied onto this same object when the response arrives.
        User user = (User) CacheUtils.getInstance(context).getObject("user");

        model.updateProfile(params)
                .compose(ResponseSchedulers.transformObject())
                .subscribe(new ResponseSubscriber<Object>(context, view) {
                    @Override
                    public void onNext(Object t) {
                        // showStatus reports the first non-null field in this fixed order:
                        // nickName 1, sex 2, birthday 3, city 4, summary 5, none 0. Example: a map
                        // with sex and city gives 2, although both fields are updated below.
                        if (nickname != null) {
                            view.showStatus(1);
                        } else if (sex != null) {
                            view.showStatus(2);
                        } else if (birthday != null) {
                            view.showStatus(3);
                        } else if (city != null) {
                            view.showStatus(4);
                        } else if (summary != null) {
                            view.showStatus(5);
                        } else {
                            view.showStatus(0);
                        }
                        // Each field keeps its cached value unless the map supplied one; a
                        // supplied value must be a String, or the cast throws ClassCastException.
                        user.setNickname(nickname != null ? (String)nickname : user.getNickname());
                        user.setSex(sex != null ? (String)sex : user.getSex());
                        user.setBirthday(birthday != null ? (String)birthday : user.getBirthday());
                        user.setCity(city != null ? (String)city : user.getCity());
                        user.setSummary(summary != null ? (String)summary : user.getSummary());
                        saveUser(user);
                    }
                });
    }

    private void saveUser(User t) {
        CacheUtils.getInstance(context).put("user", t);
        RxBus.get().post(t);
    }

}
