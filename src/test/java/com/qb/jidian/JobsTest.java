/*
 * Runs each user job of the app end to end under Robolectric through a Phone helper that taps,
 * types and reads views and toasts. The ApiServer is restarted before every test. launch clears
 * the static toast in ToastUtils by reflection, restarts the server and launches the app, so every
 * test starts logged out on MainActivity. login and openDrawerEntry hold the shared tap sequences:
 * the avatar icon opens the drawer, and its "avator" entry leads to the login form when logged out
 * or to the profile when logged in. Tests then check toasts, the top activity, view texts, the
 * server's records and the cache.
 */
package com.qb.jidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;

import com.qb.jidian.common.rx.subscriber.ResponseSubscriber;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.common.util.CommonUtils;
import com.qb.jidian.common.util.ToastUtils;
import com.qb.jidian.console.Phone;
import com.qb.jidian.data.bean.User;
import com.qb.jidian.server.ApiServer;
import com.qb.jidian.ui.activity.CareActivity;
import com.qb.jidian.ui.activity.CollectActivity;
import com.qb.jidian.ui.activity.CommentActivity;
import com.qb.jidian.ui.activity.FindbackActivity;
import com.qb.jidian.ui.activity.LoginActivity;
import com.qb.jidian.ui.activity.MainActivity;
import com.qb.jidian.ui.activity.NoticeActivity;
import com.qb.jidian.ui.activity.PraiseActivity;
import com.qb.jidian.ui.activity.RegisterActivity;
import com.qb.jidian.ui.activity.WebViewActivity;
import com.qb.jidian.ui.fragment.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.Permission;

/**
 * One test a job of the app, run as a user runs it: the manifest's app and screens under
 * Robolectric, taps and typing on the real views, against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * A user the server knows: logging in with these values succeeds, and the drawer then shows
     * the nickname "即点小编".
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "123456";

    /**
     * The tests use this server to read the SMS codes it issued and the feedback it received.
     */
    private ApiServer server;
    private Phone phone;

    @Before
    public void launch() throws Exception {
        // each test starts the app as a new process would, with no toast left from another test
        Field toast = ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        // The tests depend on a fresh server each time, because findBackPasswordThenLogin and
        // modifyPasswordRulesThenLogin change the password that the other tests log in with.
        server = ApiServer.restart();
        phone = new Phone();
        phone.launch();
    }

    /**
     * Starts on MainActivity. On success it ends back there with a "登录成功" toast; on failure it
     * stays on LoginActivity and toasts the server's error text.
     */
    private void login(String mobile, String password) throws Exception {
        phone.tap("iv_main_avator");
        phone.tap("avator");
        phone.type("et_phone", mobile);
        phone.type("et_pwd", password);
        phone.tap("tv_btn");
    }

    /**
     * The name is the view id of a drawer entry. Taps go to the top activity, so the entry must be
     * in the open drawer.
     */
    private void openDrawerEntry(String name) {
        phone.tap("iv_main_avator");
        phone.tap(name);
    }

    @Test
    public void launchShowsTabsOpensDrawerAndBackTwiceExits() {
        assertTrue(phone.shows("推荐") && phone.shows("最新"));
        // a page shows its spinner while a request runs, and its content once it is done
        BaseFragment<?> page = (BaseFragment<?>) ((MainActivity) phone.top()).getSupportFragmentManager().getFragments().get(0);
        // The subscriber takes the page as its view. onSubscribe shows the page's progress view,
        // and onComplete shows the content and hides the progress again.
        ResponseSubscriber<Object> request = new ResponseSubscriber<Object>(page.getContext(), page) {
            @Override
            public void onNext(Object o) {
            }
        };
        request.onSubscribe(null);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.view_progress).getVisibility());
        request.onComplete();
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.view_content).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.view_progress).getVisibility());
        phone.tap("iv_main_avator");
        // When logged out, the drawer's username reads "未登录".
        assertEquals("未登录", phone.text("username"));
        // back closes the open drawer first
        phone.back();
        assertFalse(phone.shows("username"));
        phone.back();
        // On the main screen, the first back only warns with a toast, and a second back ends the
        // app.
        assertEquals("再按一次退出", phone.toast());
        // This turns System.exit into a SecurityException the test can catch, instead of stopping
        // the JVM. checkPermission is overridden empty so that every other permission check
        // passes, including the setSecurityManager(null) call in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            phone.back();
            fail("the second back should end the app");
        } catch (SecurityException exit) {
            // The app exits with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Later tests run without the exit trap.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void loginShowsUserInDrawer() throws Exception {
        login(PHONE, PASSWORD);
        assertEquals("登录成功", phone.toast());
        assertTrue(phone.top() instanceof MainActivity);
        phone.tap("iv_main_avator");
        // After login, the drawer shows the server's nickname for this user in place of "未登录".
        assertEquals("即点小编", phone.text("username"));
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        login(PHONE, "654321");
        assertEquals("手机号或密码错误", phone.toast());
        // A failed login leaves the user on the login form.
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void registerWithCode() throws Exception {
        openDrawerEntry("avator");
        phone.tap("tv_new_user");
        assertTrue(phone.top() instanceof RegisterActivity);
        phone.type("et_phone", "13900000002");
        phone.tap("tv_get_code");
        // Tapping for a code starts a countdown whose label ends in "秒后重新获取".
        assertTrue(phone.text("tv_get_code").endsWith("秒后重新获取"));
        // server.sms gives back the code the server issued to this number, so the test types what
        // a user would read from the SMS.
        phone.type("et_verify_code", server.sms("13900000002"));
        phone.type("et_pwd", "abcdef");
        phone.tap("tv_btn");
        assertEquals("注册成功", phone.toast());
        // Registering returns to LoginActivity, where the new number and password log in at once.
        assertTrue(phone.top() instanceof LoginActivity);
        phone.type("et_phone", "13900000002");
        phone.type("et_pwd", "abcdef");
        phone.tap("tv_btn");
        assertEquals("登录成功", phone.toast());
    }

    @Test
    public void findBackPasswordThenLogin() throws Exception {
        openDrawerEntry("avator");
        phone.tap("action_get_back_pwd");
        assertTrue(phone.top() instanceof FindbackActivity);
        phone.type("et_phone", PHONE);
        phone.tap("tv_get_code");
        phone.type("et_verify_code", server.sms(PHONE));
        phone.type("et_pwd", "newpass1");
        phone.tap("tv_btn");
        assertEquals("密码重置成功", phone.toast());
        phone.back();
        login(PHONE, "newpass1");
        assertEquals("登录成功", phone.toast());
    }

    @Test
    public void logoutAfterConfirming() throws Exception {
        login(PHONE, PASSWORD);
        openDrawerEntry("tv_login_out");
        // "确定" is the confirm button of the logout dialog.
        phone.tap("确定");
        assertEquals("已退出登录", phone.toast());
        phone.tap("iv_main_avator");
        assertEquals("未登录", phone.text("username"));
        // Logging out also clears the cached login flag that isLogin reads.
        assertFalse(CommonUtils.isLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void searchHotWordsKeywordsHistoryAndTags() throws Exception {
        phone.tap("action_search");
        // The search screen opens with hot words, for example "篮球".
        assertTrue(phone.shows("篮球"));
        phone.type("et_search", "科技");
        phone.tap("tv_action");
        assertEquals("科技前沿", phone.text("tv_channel"));
        assertTrue(phone.text("video_desc").contains("科技"));
        phone.type("et_search", "火星");
        phone.settle(1000);
        phone.tap("tv_action");
        // A keyword with no matches gives a toast that names the keyword, in place of results.
        assertEquals("没有找到与“火星”相关的内容", phone.toast());
        phone.type("et_search", "科技");
        phone.settle(1000);
        phone.tap("tv_action");
        phone.type("et_search", "");
        // Searching "科技" twice and "火星" once gives 2 history entries, because a keyword is kept
        // only once. An empty search field brings the history back into view.
        assertEquals(2, ((android.view.ViewGroup) phone.top().findViewById(R.id.fl_history)).getChildCount());
        // Tapping a history entry or a shown word searches it again.
        phone.tap("美食");
        assertEquals("美食日记", phone.text("tv_channel"));
        phone.type("et_search", "");
        phone.tap("clear");
        // Clearing the history hides its whole section.
        assertFalse(phone.shows("ll_history"));
    }

    @Test
    public void personalInfoSavedAndAvatarUploaded() throws Exception {
        login(PHONE, PASSWORD);
        openDrawerEntry("avator");
        phone.tap("fl_gender");
        phone.tap("女");
        assertEquals("女", phone.text("tv_gender"));
        phone.tap("fl_birth");
        // In the birth picker, the first wheel is the year.
        phone.type("NumberPicker1", "1995");
        phone.tap("OK");
        assertTrue(phone.text("tv_birth").startsWith("1995-"));
        phone.tap("fl_city");
        // In the city picker, the first wheel is the province. Changing it resets the city and
        // district wheels to their first items, which gives "江苏省南京市玄武区".
        phone.type("NumberPicker1", "江苏省");
        phone.tap("OK");
        assertEquals("江苏省南京市玄武区", phone.text("tv_city"));
        assertEquals("所在地修改成功", phone.toast());
        // the album copy is written to storage, so the write permission comes first
        phone.tap("rl_avator");
        phone.tap("相册");
        // The avatar copy is written to storage, so without the permission no picker opens and
        // only a toast appears.
        assertEquals("没有所需的相机或存储权限", phone.toast());
        phone.grant();
        phone.tap("rl_avator");
        phone.tap("相册");
        // Two results come back in turn: the album pick (20 px) and then the crop (10 px).
        phone.pick(image("picked.png", 20));
        phone.pick(image("cropped.png", 10));
        assertEquals("头像修改成功", phone.toast());
        User cached = (User) CacheUtils.getInstance(RuntimeEnvironment.getApplication()).getObject("user");
        // The upload's URL is saved into the cached user.
        assertTrue(cached.getAvator().contains("/file/avator_u1_"));
        // the cropped picture is the one uploaded
        try (InputStream uploaded = new URL(cached.getAvator()).openStream()) {
            // The uploaded image is 10 px wide, so it is the cropped image, not the 20 px one that
            // was picked.
            assertEquals(10, BitmapFactory.decodeStream(uploaded).getWidth());
        }
    }

    /**
     * Writes a blank square PNG, size by size pixels, into the cache directory. The size is what
     * tells the picked image apart from the cropped one.
     */
    private static File image(String name, int size) throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    @Test
    public void nicknameAndSummaryFollowInDrawer() throws Exception {
        login(PHONE, PASSWORD);
        openDrawerEntry("avator");
        phone.tap("fl_nickname");
        // The nickname and the summary are edited through the same field and saved with the same
        // action.
        phone.type("et_nick_summary", "新昵称");
        phone.tap("action_save_info");
        assertEquals("昵称修改成功", phone.toast());
        phone.tap("fl_summary");
        phone.type("et_nick_summary", "喜欢旅行");
        phone.tap("action_save_info");
        assertEquals("喜欢旅行", phone.text("tv_summary"));
        phone.back();
        phone.tap("iv_main_avator");
        // The new nickname is also shown in the drawer.
        assertEquals("新昵称", phone.text("username"));
    }

    @Test
    public void feedbackSent() throws Exception {
        login(PHONE, PASSWORD);
        openDrawerEntry("tv_feed_back");
        phone.type("et_opinion", "希望多一些体育频道");
        phone.tap("btn_confirm");
        assertEquals("反馈提交成功，谢谢", phone.toast());
        // server.feedback() keeps what was submitted, in order; the typed text arrives under
        // "summary".
        assertEquals("希望多一些体育频道", server.feedback().get(0).get("summary"));
    }

    @Test
    public void settingsShowAndClearCacheAndAboutUs() throws Exception {
        login(PHONE, PASSWORD);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes make the cache non-empty, so its size is shown in K (4096 bytes alone
            // would read "4.00K").
            out.write(new byte[4096]);
        }
        openDrawerEntry("tv_setting");
        assertTrue(phone.text("tv_cache_size").endsWith("K"));
        phone.tap("fl_clear_cache");
        phone.tap("清除");
        // Clearing deletes the files and sets the size label to "0.00K", but it keeps the login.
        assertEquals("0.00K", phone.text("tv_cache_size"));
        assertFalse(cached.exists());
        assertTrue(CommonUtils.isLogin(RuntimeEnvironment.getApplication()));
        phone.tap("tv_about_us");
        assertEquals("即点 1.0", phone.text("tv_version"));
    }

    @Test
    public void modifyPasswordRulesThenLogin() throws Exception {
        login(PHONE, PASSWORD);
        openDrawerEntry("tv_setting");
        phone.tap("tv_modify_pwd");
        phone.type("et_old_pwd", PASSWORD);
        phone.type("et_new_pwd", PASSWORD);
        phone.type("et_confirm_pwd", PASSWORD);
        phone.tap("btn_confirm");
        assertEquals("新密码不能与原密码相同", phone.toast());
        phone.type("et_new_pwd", "abcdefg");
        phone.settle(1000);
        phone.tap("btn_confirm");
        assertEquals("两次输入的密码不一致", phone.toast());
        phone.type("et_confirm_pwd", "abcdefg");
        phone.settle(1000);
        phone.tap("btn_confirm");
        assertEquals("密码修改成功，请重新登录", phone.toast());
        // A successful change sends the user to log in again.
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void messageCenterOpensPraiseCommentAndNotice() throws Exception {
        login(PHONE, PASSWORD);
        // The drawer's tv_notice opens the message center. Inside it, an entry with the same id
        // opens NoticeActivity.
        openDrawerEntry("tv_notice");
        Class<?>[] screens = {PraiseActivity.class, CommentActivity.class, NoticeActivity.class};
        String[] entries = {"tv_praise", "tv_comment", "tv_notice"};
        for (int i = 0; i < entries.length; i++) {
            phone.tap(entries[i]);
            assertEquals(screens[i], phone.top().getClass());
            // Back returns to the message center, so the next entry can be tapped.
            phone.back();
        }
    }

    @Test
    public void followedChannelsOfUser() throws Exception {
        login(PHONE, PASSWORD);
        openDrawerEntry("tv_care");
        assertTrue(phone.top() instanceof CareActivity);
        // Only the channels this user follows are listed.
        assertTrue(phone.shows("科技前沿") && phone.shows("旅行者") && !phone.shows("美食日记"));
    }

    @Test
    public void collectionsOfUser() throws Exception {
        login(PHONE, PASSWORD);
        openDrawerEntry("tv_collection");
        assertTrue(phone.top() instanceof CollectActivity);
        // Only this user's collected contents are listed.
        assertTrue(phone.shows("十分钟学会番茄炒蛋") && !phone.shows("机器人走进厨房"));
    }

    @Test
    public void agreementPageLoadsItsAsset() throws Exception {
        openDrawerEntry("avator");
        phone.tap("tv_new_user");
        phone.tap("tv_clause");
        assertTrue(phone.top() instanceof WebViewActivity);
        // The WebView is the first child of the container and is not declared in the layout.
        WebView page = (WebView) ((android.view.ViewGroup) phone.top().findViewById(R.id.container)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/agreement/agreement.html", url);
        // Opening the asset throws if the agreement file is not packaged, so this also checks that
        // the file exists.
        RuntimeEnvironment.getApplication().getAssets().open(url.substring("file:///android_asset/".length())).close();
    }

    @Test
    public void thirdPartyIconsToastAndLoggedOutEntryLeadsToLogin() {
        openDrawerEntry("tv_care");
        // When logged out, a drawer entry that needs a user opens the login form instead.
        assertTrue(phone.top() instanceof LoginActivity);
        phone.tap("iv_qq");
        // Each third-party icon shows its own toast rather than starting a login.
        assertEquals("third_login_qq", phone.toast());
        phone.tap("iv_wechat");
        assertEquals("third_login_wechat", phone.toast());
    }
}
