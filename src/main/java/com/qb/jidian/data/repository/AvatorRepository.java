/*
 * Avatar and profile model. It builds the multipart bodies for the upload and forwards both calls
 * to ApiService, returning its Observables as they are. Profile changes go as a caller-built
 * parameter map with no checks here.
 */
package com.qb.jidian.data.repository;

import com.qb.jidian.contract.AvatarContract;
import com.qb.jidian.data.api.ApiService;
import com.qb.jidian.data.bean.Avator;
import com.qb.jidian.data.bean.BaseBean;

import java.io.File;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AvatorRepository implements AvatarContract.AvatarModel {

    private final ApiService apiService;

    public AvatorRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The file goes as the multipart part avator, the session as the text part sessionid.
     */
    @Override
    public Observable<BaseBean<Avator>> uploadAvatar(File file, String token) {
        // The part is always labeled image/jpeg, whatever the file holds, and the file's own name
        // becomes the part's filename.
        MultipartBody.Part avator = MultipartBody.Part.createFormData("avator", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        // The token goes as a text/plain body part, not as a header or query value.
        return apiService.uploadAvatar(avator, RequestBody.create(MediaType.parse("text/plain"), token));
    }

    @Override
    public Observable<BaseBean> updateProfile(Map<String, Object> params) {
        return apiService.updateUserInfo(params);
    }
}
