/*
 * Checks under Robolectric the helpers that the jobs rest on. These are CommonUtils input checks
 * and its login flag, how CacheUtils keeps data and formats cache sizes, the rx transformer that
 * turns non-success answers into ServerException, the error texts of ResponseSubscriber and
 * ErrorMessages, search history and the profile presenter. Before each test the IO scheduler is
 * replaced by a trampoline, so requests run on the test's own thread. After a request, the tests
 * idle the main looper so that anything queued there runs before they assert. ProfileScreen is a
 * real activity that records what it is told.
 */
package com.qb.jidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.qb.jidian.common.exception.ErrorMessages;
import com.qb.jidian.common.exception.ServerException;
import com.qb.jidian.common.rx.ResponseSchedulers;
import com.qb.jidian.common.rx.subscriber.ResponseSubscriber;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.common.util.CommonUtils;
import com.qb.jidian.contract.AvatarContract;
import com.qb.jidian.data.bean.Avator;
import com.qb.jidian.data.bean.BaseBean;
import com.qb.jidian.data.bean.Content;
import com.qb.jidian.data.bean.User;
import com.qb.jidian.data.history.SearchHistoryStore;
import com.qb.jidian.mvp.presenter.UserProfilePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The rules and error paths that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * This is the application context, so CacheUtils reads and writes the same store that the app
     * uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void requestsRunInPlace() {
        // Trampoline runs each task at once on the calling thread, so no test needs to wait for a
        // background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Resetting keeps the trampoline from reaching other test classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void commonUtilsChecks() {
        // A valid phone starts with 1 and has 11 digits. "23800000001" fails on the first digit
        // and "1380000000" fails with only 10 digits.
        assertTrue(CommonUtils.isValidPhone("86", "13800000001"));
        assertFalse(CommonUtils.isValidPhone("86", "23800000001"));
        assertFalse(CommonUtils.isValidPhone("86", "1380000000"));
        assertFalse(CommonUtils.isValidPhone("86", null));
        // A password must have 6 to 16 characters: lengths 6 and 16 pass, and 5 and 17 fail.
        assertTrue(CommonUtils.isValidPassword("123456") && CommonUtils.isValidPassword("1234567890123456"));
        assertFalse(CommonUtils.isValidPassword("12345") || CommonUtils.isValidPassword("12345678901234567"));
        assertFalse(CommonUtils.isSessionValid("") || CommonUtils.isSessionValid(null));
        assertFalse(CommonUtils.isLogin(context));
        // isLogin reads "status_is_login" as a string. Unset or "false" means logged out, and
        // "true" means logged in.
        CacheUtils.getInstance(context).put("status_is_login", "false");
        assertFalse(CommonUtils.isLogin(context));
        CacheUtils.getInstance(context).put("status_is_login", "true");
        assertTrue(CommonUtils.isLogin(context));
    }

    @Test
    public void cacheKeepsObjectsAcrossRestartAndCacheClearing() {
        CacheUtils.getInstance(context).put("user", new Gson().fromJson("{\"nickname\":\"即点\"}", User.class));
        // clearAppCache leaves cached objects in place. This is why the settings screen can clear
        // the cache without logging the user out.
        CacheUtils.clearAppCache(context);
        User user = (User) CacheUtils.getInstance(context).getObject("user");
        assertEquals("即点", user.getNickname());
        CacheUtils.getInstance(context).remove("user");
        assertNull(CacheUtils.getInstance(context).getObject("user"));
        // a content keeps its comments through serialization
        Content content = new Gson().fromJson("{\"commentInfo\":{\"comment\":[{\"message\":\"好看\"}]}}", Content.class);
        CacheUtils.getInstance(context).put("content", content);
        content = (Content) CacheUtils.getInstance(context).getObject("content");
        // The nested comment list has to come back whole after a put and a getObject.
        assertEquals("好看", content.getCommentInfo().getComment().get(0).getMessage());
    }

    @Test
    public void totalCacheSizeUnits() throws IOException {
        assertEquals("0.00K", CacheUtils.getTotalCacheSize(context));
        write("a", 100);
        // Each write replaces file "a", so the total is that last write. An empty cache gives
        // "0.00K"; 100 bytes give "100.00B"; 1536 bytes give 1536 / 1024 = "1.50K"; 2 × 1024 ×
        // 1024 bytes give "2.00M".
        assertEquals("100.00B", CacheUtils.getTotalCacheSize(context));
        write("a", 1536);
        assertEquals("1.50K", CacheUtils.getTotalCacheSize(context));
        write("a", 2 * 1024 * 1024);
        assertEquals("2.00M", CacheUtils.getTotalCacheSize(context));
    }

    /**
     * FileOutputStream truncates the file, so the file holds exactly the given number of zero
     * bytes.
     */
    private void write(String name, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), name))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void nonSuccessAnswerBecomesServerException() {
        BaseBean<String> bean = new BaseBean<>();
        bean.setRspCode(10001);
        bean.setRspMsg("wrong phone or password");
        TestObserver<String> observer = Observable.just(bean).compose(ResponseSchedulers.<String>transform()).test();
        shadowOf(Looper.getMainLooper()).idle();
        // Code 10001 is not success, so the transformer emits a ServerException that carries that
        // code and no value.
        observer.assertError(error -> error instanceof ServerException && ((ServerException) error).getCode() == 10001);
        BaseBean empty = new BaseBean();
        empty.setRspCode(200);
        TestObserver<Object> done = Observable.just(empty).compose(ResponseSchedulers.transformObject()).test();
        shadowOf(Looper.getMainLooper()).idle();
        // Code 200 is success. transformObject passes the bean itself through even when it holds
        // no data.
        done.assertValue(value -> value == empty);
    }

    @Test
    public void subscriberShowsErrorTextForItsCode() {
        ProfileScreen screen = Robolectric.buildActivity(ProfileScreen.class).setup().get();
        // The subscriber reports through screen.showMessage, so messages collects one text for
        // each error.
        ResponseSubscriber<Object> subscriber = new ResponseSubscriber<Object>(context, screen) {
            @Override
            public void onNext(Object o) {
            }
        };
        subscriber.onError(new SocketTimeoutException());
        subscriber.onError(new ConnectException());
        subscriber.onError(new HttpException(Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), ""))));
        subscriber.onError(new ServerException(409, "wrong old password"));
        // The text depends on the kind of error: a timeout, a refused connection, an HTTP 404, and
        // a server code 409. For 409 the text comes from the code, not from the server's own
        // message.
        assertEquals("[连接超时, 无法连接服务器, 请求的内容不存在, 原密码错误]", screen.messages.toString());
    }

    @Test
    public void searchHistoryKeepsEachKeywordOnce() {
        SearchHistoryStore store = new SearchHistoryStore();
        assertTrue(store.addKeyword("科技"));
        // addKeyword returns false for a keyword that is already stored.
        assertFalse(store.addKeyword("科技"));
        store.addKeyword("美食");
        // A new store sees the saved keywords, so the history outlives the object that wrote it.
        assertEquals(2, new SearchHistoryStore().getAllHistory().size());
        store.clearHistory();
        assertTrue(new SearchHistoryStore().getAllHistory().isEmpty());
    }

    @Test
    public void profileUpdateReportsFirstFieldPresent() {
        // The presenter writes the changed fields into this cached user, so one has to exist
        // first.
        CacheUtils.getInstance(context).put("user", new User());
        ProfileScreen screen = Robolectric.buildActivity(ProfileScreen.class).setup().get();
        // The fake model always answers 200 to updateProfile. Its uploadAvatar throws, so the test
        // fails if the presenter starts an upload.
        UserProfilePresenter presenter = new UserProfilePresenter(new AvatarContract.AvatarModel() {
            @Override
            public Observable<BaseBean<Avator>> uploadAvatar(File file, String token) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Observable<BaseBean> updateProfile(Map<String, Object> params) {
                BaseBean bean = new BaseBean();
                bean.setRspCode(200);
                return Observable.just(bean);
            }
        }, screen);
        Map<String, Object> params = new HashMap<>();
        params.put("city", "北京市");
        params.put("sex", "2");
        presenter.updateProfile(params);
        shadowOf(Looper.getMainLooper()).idle();
        User user = (User) CacheUtils.getInstance(context).getObject("user");
        assertEquals("北京市", user.getCity());
        // A successful update copies city and sex into the cached user.
        assertEquals("2", user.getSex());
        presenter.updateProfile(new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        // With city and sex present the reported status is 2; with no fields at all it is 0.
        assertEquals("[2, 0]", screen.statuses.toString());
    }

    @Test
    public void errorMessagesByCode() {
        assertEquals("登录已失效，请重新登录", ErrorMessages.getErrorText(context, 10010));
        // 431 and 10010 give back the same String instance, so both codes share one text.
        assertSame(ErrorMessages.getErrorText(context, 431), ErrorMessages.getErrorText(context, 10010));
        assertEquals("该手机号已注册", ErrorMessages.getErrorText(context, 407));
        // Any code without its own entry falls back to "未知错误".
        assertEquals("未知错误", ErrorMessages.getErrorText(context, 12345));
    }

    /**
     * A screen that records what the presenter and the subscriber tell it.
     */
    public static class ProfileScreen extends Activity implements AvatarContract.AvatarView {
        /**
         * The lists keep every call in order, so a test can compare the whole sequence as one
         * string.
         */
        final List<Integer> statuses = new ArrayList<>();
        final List<String> messages = new ArrayList<>();

        @Override
        public void showStatus(int status) {
            statuses.add(status);
        }

        @Override
        public void showAvatar(String avatarUrl) {
        }

        @Override
        public void showMessage(String message) {
            messages.add(message);
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }
    }
}
