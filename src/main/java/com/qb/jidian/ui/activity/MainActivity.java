/*
 * Main screen activity with a side drawer (the user's avatar, name and menu entries), a two-tab
 * pager and a toolbar with a search action. initViews registers the activity on RxBus, fills the
 * drawer from the cached user or the signed-out look, and then builds the tabs; onDestroy
 * unregisters it. Later login-state changes arrive through the bus as a User object or as the
 * string "login_out", and both update the same drawer views. Drawer entries that need an account
 * send a signed-out user to LoginActivity instead.
 */
package com.qb.jidian.ui.activity;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.qb.jidian.R;
import com.qb.jidian.common.image.CircleCropTransformation;
import com.qb.jidian.common.util.ActivityUtils;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.common.util.CommonUtils;
import com.qb.jidian.common.util.ToastUtils;
import com.qb.jidian.data.bean.FragmentInfo;
import com.qb.jidian.data.bean.User;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.MainComponent;
import com.qb.jidian.di.module.MainModule;
import com.qb.jidian.mvp.presenter.LogoutPresenter;
import com.qb.jidian.contract.AccountContract.AccountView;
import com.qb.jidian.ui.adapter.TabAdapter;
import com.qb.jidian.ui.fragment.LatestFragment;
import com.qb.jidian.ui.fragment.RecomFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  主页面，包括推荐和最新,还有侧滑
 */

public class MainActivity extends BaseActivity<LogoutPresenter> implements AccountView {

    /**
     * Bound by MainActivity_ViewBinding when the layout is attached and set back to null on
     * unbind, so these fields are usable only between the two.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.username)
    TextView username;
    /**
     * Avatar that opens the profile or login screen; ivMainAvator below toggles the drawer
     * instead.
     */
    @BindView(R.id.avator)
    ImageView ivAvator;
    @BindView(R.id.iv_main_avator)
    ImageView ivMainAvator;

    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0;
    /**
     * User id passed as the "ids" extra to CareActivity and CollectActivity; it stays null until a
     * cached or bus-delivered user supplies one.
     */
    private String userIds;


    /**
     * Sets up the status bar strip, the drawer header and the toolbar search menu, and attaches
     * the drawer slide animation.
     */
    private void initView() {
        // Gives the placeholder view the system status bar's height.
        statusBar.setMinimumHeight(getStatusBarHeight(context));
        statusBar.setBackground(ContextCompat.getDrawable(context, R.color.status_bar_bg));
        // When signed in, shows the logout entry and fills avatar, name and userIds from the user
        // cached under "user"; if no user is cached, those views keep their layout defaults. When
        // signed out, hides logout and shows the default avatar.
        if (CommonUtils.isLogin(context)) {
            tvLoginOut.setVisibility(View.VISIBLE);
            User user = (User) CacheUtils.getInstance(context).getObject("user");
            if (user != null) {
                // Both avatars load the same URL cropped to a circle and fall back to the
                // not-logged-in image if loading fails.
                Glide.with(context).load(user.getAvator()).transform(new CircleCropTransformation(context)).error(R.mipmap.not_login_avator).into(ivAvator);
                Glide.with(context).load(user.getAvator()).transform(new CircleCropTransformation(context)).error(R.mipmap.not_login_avator).into(ivMainAvator);
                username.setText(user.getNickname());
                userIds = user.getIds();
            }
        } else {
            tvLoginOut.setVisibility(View.GONE);
            ivMainAvator.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.not_login_avator));
        }
        toolbar.inflateMenu(R.menu.menu_home_search);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_search:
                        ActivityUtils.startActivity(activity, SearchActivity.class);
                        break;
                }
                // Returns false for every item; the search item still opens SearchActivity first.
                return false;
            }
        });

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // The first child of the DrawerLayout is the main content, which is scaled and
                // shifted while the drawer moves.
                View content = drawer.getChildAt(0);
                // slideOffset runs from 0 (closed) to 1 (open), so offset is its reverse. At half
                // open (0.5) the content scales to 0.975, the drawer to 0.925 with alpha 0.8, and
                // the content moves right by half the drawer width. Fully open gives 0.95, 1.0,
                // alpha 1 and the full width.
                float offset = 1 - slideOffset;
                float contentScale = 0.95f + 0.05f * offset;

                // Only a drawer whose tag is the string "left" is animated, and the tag must be
                // set because equals is called on it.
                if (drawerView.getTag().equals("left")) {
                    float leftScale = 1 - 0.15f * offset;

                    ViewHelper.setScaleX(drawerView, leftScale);
                    ViewHelper.setScaleY(drawerView, leftScale);
                    ViewHelper.setAlpha(drawerView, 0.6f + 0.4f * (1 - offset));

                    ViewHelper.setTranslationX(content, drawerView.getMeasuredWidth() * (1 - offset));
                    // The pivot sits at the left edge and the vertical middle, so the content
                    // shrinks toward the side next to the drawer.
                    ViewHelper.setPivotX(content, 0);
                    ViewHelper.setPivotY(content, content.getMeasuredHeight() / 2);
                    content.invalidate();
                    ViewHelper.setScaleX(content, contentScale);
                    ViewHelper.setScaleY(content, contentScale);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {


            }
        });


    }

    /**
     * Builds the pager from the two fragment descriptions and links the tab strip to it, which
     * creates one tab per page.
     */
    private void initTabs() {
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        adapter.setFragmentInfos(buildFragmentList());
        viewpager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when swiping between
        // them.
        viewpager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * The order here is the tab order: recommended first, latest second.
     */
    private List<FragmentInfo> buildFragmentList() {
        List<FragmentInfo> fragments = new ArrayList<>(2);
        fragments.add(new FragmentInfo(getResources().getString(R.string.tab_home_recommand), RecomFragment.class));
        fragments.add(new FragmentInfo(getResources().getString(R.string.tab_home_latest), LatestFragment.class));
        return fragments;
    }


    /**
     * Only shows a toast; the drawer is reset in recieveLoginOut when the bus delivers
     * "login_out".
     */
    @Override
    public void onLogoutSuccess() {
        ToastUtils.showToast(context, getString(R.string.login_out_success));
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the main component around a MainModule that holds this activity as its view, then
        // injects this activity's dependencies.
        MainComponent.builder().appComponent(appComponent).mainModule(new MainModule(this)).build().inject(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Registration happens before the drawer is filled and must be matched by the unregister
        // in onDestroy, or the bus keeps a reference to the finished activity.
        RxBus.get().register(this);

        initView();
        initTabs();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Back first closes an open drawer, then applies a two-press exit: a press counts as the
     * second only if it comes within 2 seconds of the last hinted one. For example, presses at
     * 10000 ms and 11500 ms exit (1500 < 2000), while a second press at 12500 ms only shows the
     * hint again and restarts the window.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawer.isDrawerOpen(Gravity.LEFT)) {
                drawer.closeDrawer(Gravity.LEFT);
            }

            // 判斷按 back 的時間差，如果小於2秒，就finish()
            if ((System.currentTimeMillis() - lastBackPressTime) >= 2000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showToast(context, getResources().getString(R.string.press_again_exit));
            } else {
                // finish closes the activity, and System.exit(0) then ends the whole process.
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * One handler serves all drawer entries and both avatars; MainActivity_ViewBinding routes each
     * listed id here.
     */
    @OnClick({R.id.avator, R.id.tv_care, R.id.tv_collection, R.id.tv_feed_back, R.id.tv_notice, R.id.tv_setting, R.id.tv_login_out, R.id.iv_main_avator})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each account entry opens its screen when signed in, or LoginActivity otherwise, and
            // then closes the drawer.
            case R.id.avator:
                if (CommonUtils.isLogin(context)) {
                    ActivityUtils.startActivity(activity, PersonalInfoActivity.class);
                } else {
                    ActivityUtils.startActivity(activity, LoginActivity.class);
                }
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case R.id.tv_care:
                if (CommonUtils.isLogin(context)) {
                    ActivityUtils.startActivityWithExtra(activity, CareActivity.class, "ids", userIds);
                } else {
                    ActivityUtils.startActivity(activity, LoginActivity.class);
                }
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case R.id.tv_collection:
                if (CommonUtils.isLogin(context)) {
                    ActivityUtils.startActivityWithExtra(activity, CollectActivity.class, "ids", userIds);
                } else {
                    ActivityUtils.startActivity(activity, LoginActivity.class);
                }
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case R.id.tv_notice:
                if (CommonUtils.isLogin(context)) {
                    ActivityUtils.startActivity(activity, MsgCenterActivity.class);

                } else {
                    ActivityUtils.startActivity(activity, LoginActivity.class);
                }
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case R.id.tv_setting:
                if (CommonUtils.isLogin(context)) {
                    ActivityUtils.startActivity(activity, SettingActivity.class);
                } else {
                    ActivityUtils.startActivity(activity, LoginActivity.class);
                }
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case R.id.tv_feed_back:
                if (CommonUtils.isLogin(context)) {
                    ActivityUtils.startActivity(activity, FeedbackActivity.class);
                } else {
                    ActivityUtils.startActivity(activity, LoginActivity.class);

                }
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case R.id.tv_login_out:
                // Logout is offered only when the cached session id is valid; otherwise the click
                // does nothing.
                String sessionId = CacheUtils.getInstance(context).getString("sessionid");
                if (CommonUtils.isSessionValid(sessionId)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context)
                            .setMessage(getString(R.string.are_you_sure_login_out))
                            .setPositiveButton(getString(R.string.confirm),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // The listener captures sessionId at click time, so
                                            // the id checked above is the one sent, even if the
                                            // cache changes while the dialog is open.
                                            presenter.logout(sessionId);
                                            dialog.dismiss();
                                            drawer.closeDrawer(Gravity.LEFT);

                                        }
                                    }
                            ).setNegativeButton(getString(R.string.cancel), null);
                    builder.show();

                }

                break;
            case R.id.iv_main_avator:
                // The main-screen avatar toggles the drawer.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;
        }
    }

    /**
     * Receives String bus events; any text other than "login_out" is ignored. It resets the drawer
     * to the signed-out look, and userIds is not changed here.
     */
    @Subscribe
    public void recieveLoginOut(String msg) {
        if (msg.equals("login_out")) {
            ivAvator.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.not_login_avator));
            ivMainAvator.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.not_login_avator));
            username.setText(getString(R.string.not_login));
            tvLoginOut.setVisibility(View.GONE);
        }
    }

    /**
     * Receives User bus events, refreshes the avatars, name and userIds, and shows the logout
     * entry; a null user is ignored.
     */
    @Subscribe
    public void recieveUser(User userInfo) {
        if (userInfo != null) {
            Glide.with(context).load(userInfo.getAvator()).transform(new CircleCropTransformation(context)).error(R.mipmap.not_login_avator).into(ivAvator);
            Glide.with(context).load(userInfo.getAvator()).transform(new CircleCropTransformation(context)).error(R.mipmap.not_login_avator).into(ivMainAvator);
            username.setText(userInfo.getNickname());
            tvLoginOut.setVisibility(View.VISIBLE);
            userIds = userInfo.getIds();
        }

    }


}
