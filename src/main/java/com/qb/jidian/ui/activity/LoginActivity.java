/*
 * Phone-and-password login screen on the shared activity_login layout. setupViews fills in the
 * cached phone number and sets the close icon, the menu item that opens FindbackActivity, and the
 * visibility that shows only the login parts. setupListeners then mirrors both fields into
 * strings, enables the login button only while both values are valid, and on a tap checks them
 * again before calling presenter.login with zone "86". The presenter reports success through
 * onLoginSuccess, which shows a toast and closes. Clicks on the new-user link and the three social
 * icons go to onViewClicked.
 */
package com.qb.jidian.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.qb.jidian.R;
import com.qb.jidian.common.util.ActivityUtils;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.common.util.CommonUtils;
import com.qb.jidian.common.util.ToastUtils;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.LoginComponentBuilder;
import com.qb.jidian.di.module.FavoriteModule;
import com.qb.jidian.mvp.presenter.LoginPresenter;
import com.qb.jidian.contract.LoginContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_verify_code)
    LinearLayout llVerifyCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ll_register_box)
    LinearLayout llRegisterBox;
    @BindView(R.id.tv_new_user)
    TextView tvNewUser;
    @BindView(R.id.ll_login_box)
    LinearLayout llLoginBox;
    @BindView(R.id.iv_sina)
    ImageView ivSina;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    /**
     * Both hold the trimmed field text kept up to date by bindTextWatcher.
     */
    private String phone;
    private String password;
    /**
     * Used only to choose the target string in bindTextWatcher. They are constant finals, so they
     * can serve as case labels.
     */
    private final int requestCodePhone = 100;
    private final int requestCodePassword = 101;

    /**
     * 输入框内容监听
     */
    private void bindTextWatcher(EditText editText, final int requestCode) {
        // The first emission is the text already in the field, including a phone number filled in
        // by setupViews.
        RxTextView.textChanges(editText).map(new Function<CharSequence, String>() {
            @Override
            public String apply(CharSequence charSequence) throws Exception {
                return charSequence == null ? "" : charSequence.toString().trim();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Any other requestCode is ignored.
                switch (requestCode) {
                    case requestCodePhone:
                        phone = s;
                        break;
                    case requestCodePassword:
                        password = s;
                        break;
                }
            }
        });
    }

    /**
     * rxBinding 设置事件监听
     */
    private void setupListeners() {
        bindTextWatcher(etPhone, requestCodePhone);

        bindTextWatcher(etPwd, requestCodePassword);


        // Emits after both fields have produced their initial text and then on each change,
        // setting the button's enabled state.
        Observable.combineLatest(RxTextView.textChanges(etPhone), RxTextView.textChanges(etPwd), new BiFunction<CharSequence, CharSequence, Boolean>() {

            @Override
            public Boolean apply(CharSequence phone, CharSequence password) throws Exception {
                return CommonUtils.isValidPhone("86", phone.toString().trim()) &&
                        CommonUtils.isValidPassword(password.toString().trim());
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                RxView.enabled(tvBtn).accept(aBoolean);
            }
        });

        RxView.clicks(tvBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Validates the mirrored values again at tap time. An invalid pair sends
                        // no request, but resetSoftInput still runs.
                        if (CommonUtils.isValidPhone("86", phone) && CommonUtils.isValidPassword(password)) {
                            presenter.login(phone, password, "86");
                        }
                        ActivityUtils.resetSoftInput(context, tvBtn);
                    }
                });
    }

    private void setupViews() {
        // setupViews runs before setupListeners, so this setText happens before the watchers
        // subscribe. Their initial emission then carries the cached number into phone and into the
        // button state.
        String loginPhone = CacheUtils.getInstance(context).getString("phone_number");
        if (CommonUtils.isNotEmpty(loginPhone)) {
            etPhone.setText(loginPhone);
        }

        setStatusBarColor(ContextCompat.getColor(context, R.color.status_bar_login_page));
        toolbar.setNavigationIcon(ContextCompat.getDrawable(context, R.mipmap.close));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The menu's get-back-password item opens FindbackActivity, and other items do nothing.
        toolbar.inflateMenu(R.menu.menu_get_back_pwd);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_get_back_pwd:
                        ActivityUtils.startActivity(activity, FindbackActivity.class);
                        break;
                    default:
                }
                // Returns false after handling either branch.
                return false;
            }
        });

        tvType.setText(getString(R.string.login));

        tvBtn.setText(getString(R.string.login));


        // Hides the register and verify-code parts of the shared layout and shows the login box.
        llRegisterBox.setVisibility(View.GONE);
        llLoginBox.setVisibility(View.VISIBLE);
        llVerifyCode.setVisibility(View.GONE);
    }

    @Override
    public void onLoginSuccess() {
        // Called by the presenter after a successful login, and closes the screen.
        ToastUtils.showToast(context, getString(R.string.login_success));
        finish();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds this screen's component on top of the app-wide component and injects this
        // activity's dependencies.
        LoginComponentBuilder.builder().appComponent(appComponent).favoriteModule(new FavoriteModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // 初始化基本控件
        setupViews();

        // 绑定控件的点击监听
        setupListeners();
    }

    /**
     * Routes taps by view id. The new-user link opens RegisterActivity, and each social icon shows
     * a toast with a fixed text.
     */
    @OnClick({R.id.tv_new_user, R.id.iv_sina, R.id.iv_qq, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new_user:
                ActivityUtils.startActivity(activity, RegisterActivity.class);
                break;
            case R.id.iv_sina:
                ToastUtils.showToast(context, "third_login_sina");
                break;
            case R.id.iv_qq:
                ToastUtils.showToast(context, "third_login_qq");
                break;
            case R.id.iv_wechat:
                ToastUtils.showToast(context, "third_login_wechat");
                break;
        }
    }
}
