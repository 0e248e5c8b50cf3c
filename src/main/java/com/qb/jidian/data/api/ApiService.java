/*
 * Declares the server's POST endpoints as a Retrofit interface. Each call returns an RxJava
 * Observable of BaseBean, whose rspObject holds the typed payload. Most calls send URL-encoded
 * form fields, uploadAvatar sends a multipart body, and getHotSearch sends no body. The paths are
 * relative, so they resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.qb.jidian.data.api;

import com.qb.jidian.data.bean.Avator;
import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.CollectChannel;
import com.qb.jidian.data.bean.CollectContent;
import com.qb.jidian.data.bean.LoginInfo;
import com.qb.jidian.data.bean.Search;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    @POST("common/hotSearch")
    Observable<BaseBean<List<String>>> getHotSearch();

    @FormUrlEncoded
    @POST("common/search")
    Observable<BaseBean<Search>> search(@Field("pageNumber") int page,
                               @Field("type") String classify,
                               @Field("word") String keyword);

    /**
     * A raw BaseBean gives rspObject no type, so only the code and the message can be read without
     * a cast.
     */
    @FormUrlEncoded
    @POST("user/loginout")
    Observable<BaseBean> logout(@Field("sessionid") String sessionid);

    /**
     * Form keys are sent exactly as written, including "sessonid", which differs from the
     * "sessionid" key that logout and modifyPassword send.
     */
    @FormUrlEncoded
    @POST("appchannel/getLikeChannel")
    Observable<BaseBean<CollectChannel>> getLikeChannels(@Field("userids") String userids,
                                                @Field("pageNumber") int currentPage,
                                                @Field("sessonid") String sessionid);

    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseBean<LoginInfo>> login(@Field("mobile") String mobile,
                                 @Field("pwd") String pwd,
                                 @Field("zone") String zone);

    /**
     * Form field names come from the map keys and values are sent in string form. Retrofit rejects
     * a null key or value in the map.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseBean<LoginInfo>> register(@FieldMap Map<String, Object> params);

    /**
     * The sessionid part takes its name from the annotation. The avatar part must carry its own
     * name and file name inside the MultipartBody.Part.
     */
    @Multipart
    @POST("user/updateProfile")
    Observable<BaseBean<Avator>> uploadAvatar(@Part MultipartBody.Part avator,
                                     @Part("sessionid") RequestBody sessionid);

    @FormUrlEncoded
    @POST("appcollection")
    Observable<BaseBean<CollectContent>> getCollectContents(@Field("userids") String userids,
                                                   @Field("pageNumber") int currentPage,
                                                   @Field("sessonid") String sessionid);

    @FormUrlEncoded
    @POST("user/getCaptcha")
    Observable<BaseBean> getCaptcha(@Field("mobile") String mobile,
                           @Field("type") String type,
                           @Field("zone") String zone);

    @FormUrlEncoded
    @POST("user/resetpwd")
    Observable<BaseBean> resetPassword(@FieldMap Map<String, Object> params);

    /**
     * oldPassword is sent under the key pwd and newPassword under npwd.
     */
    @FormUrlEncoded
    @POST("user/modifyPwd")
    Observable<BaseBean> modifyPassword(@Field("pwd") String oldPassword,
                               @Field("npwd") String newPassword,
                               @Field("sessionid") String sessionId);

    @FormUrlEncoded
    @POST("appfeedback/save")
    Observable<BaseBean> submitFeedback(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/modifyUserInfo")
    Observable<BaseBean> updateUserInfo(@FieldMap Map<String, Object> params);
}
