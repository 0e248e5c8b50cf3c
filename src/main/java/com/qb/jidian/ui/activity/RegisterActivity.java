/*
 * Drives a phone sign-up screen on the shared login layout. initView switches that layout into
 * register mode and builds a 60-second resend countdown. setupListeners copies the three inputs
 * into the mobile, authCode and password fields, and enables submit only when all three pass their
 * checks. Get-code asks the presenter for a captcha, and its onCodeSent callback starts the
 * countdown. Submit sends the copied values plus device IMEI and zone 86 to presenter.register,
 * and the onRegistered callback stops the timer, shows a toast and closes the screen.
 */
package com.qb.jidian.ui.activity;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.qb.jidian.common.util.CommonUtils;
import com.qb.jidian.common.util.ToastUtils;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.FindbackComponentBuilder;
import com.qb.jidian.di.module.FindbackModule;
import com.qb.jidian.mvp.presenter.AccountPresenter;
import com.qb.jidian.contract.ThirdPartyLoginContract.ThirdPartyLoginView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the view side of the account presenter, which reports back through onCodeSent,
 * onRegistered and onPasswordReset.
 */
public class RegisterActivity extends BaseActivity<AccountPresenter> implements ThirdPartyLoginView {

    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_verify_code) EditText etVerifyCode;
    @BindView(R.id.tv_get_code) TextView tvGetCode;
    @BindView(R.id.ll_verify_code) LinearLayout llVerifyCode;
    @BindView(R.id.et_pwd) EditText etPwd;
    @BindView(R.id.tv_btn) TextView tvBtn;
    @BindView(R.id.ll_register_box) LinearLayout llRegisterBox;
    @BindView(R.id.tv_clause) TextView tvClause;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.ll_login_box) LinearLayout llLoginBox;
    @BindView(R.id.tv_new_user) TextView tvNewUser;
    @BindView(R.id.iv_sina) ImageView ivSina;
    @BindView(R.id.iv_qq) ImageView ivQq;
    @BindView(R.id.iv_wechat) ImageView ivWechat;

    // Tell bindInput which field the typed text goes to
    private final int requestPhone = 1001;
    private final int requestCode = 1002;
    private final int requestPassword = 1003;
    /**
     * Trimmed copies of the three inputs, written by the bindInput subscriptions on the main
     * thread and read when the register request is built.
     */
    private String mobile, authCode, password;
    /**
     * Counts down the resend delay on tvGetCode, keeping it disabled while ticking and restoring
     * its label and enabled state when time runs out.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText(getString(R.string.get_auth_num));
            tvGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            // Shows whole seconds left, truncated: at 59500 ms remaining the label gets 59.
            tvGetCode.setText(String.format(getString(R.string.re_get_auth_num), millisUntilFinished / 1000));
        }
    }

    private CodeCountDownTimer codeTimer;

    private void initView() {
        setStatusBarColor(ContextCompat.getColor(context, R.color.status_bar_login_page));
        toolbar.setNavigationIcon(ContextCompat.getDrawable(context, R.mipmap.close));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvType.setText(getString(R.string.register));
        tvBtn.setText(getString(R.string.register));
        llRegisterBox.setVisibility(View.VISIBLE);
        llLoginBox.setVisibility(View.GONE);
        llVerifyCode.setVisibility(View.VISIBLE);
        String clause = String.format(getString(R.string.format_yidian_server_issue), getString(R.string.register));
        SpannableString spanString = new SpannableString(clause);
        int color = ContextCompat.getColor(context, R.color.clause_color);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Colour the last 10 characters of the clause text
        spanString.setSpan(colorSpan, spanString.length() - 10, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClause.setText(spanString);

        // 60000 ms in all with a tick every 1000 ms, so the label runs down to about 0 before
        // onFinish resets it. The timer is only created here; onCodeSent starts it.
        codeTimer = new CodeCountDownTimer(60000, 1000);
    }

    /**
     * Subscribes to an input's text and stores the trimmed value in the field picked by the field
     * code; a code matching no case is ignored. RxBinding's textChanges emits the current text on
     * subscribe, so the field gets a value at once, possibly empty.
     */
    private void bindInput(EditText input, final int field) {
        RxTextView.textChanges(input)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence edittext) {
                        return edittext == null ? "" : edittext.toString().trim();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) {
                        switch (field) {
                            case requestPhone:
                                mobile = value;
                                break;
                            case requestCode:
                                authCode = value;
                                break;
                            case requestPassword:
                                password = value;
                                break;
                        }
                    }
                });
    }

    private void setupListeners() {
        bindInput(etPhone, requestPhone);
        bindInput(etVerifyCode, requestCode);
        bindInput(etPwd, requestPassword);
        // Recomputes submit readiness on every edit of any of the three inputs. combineLatest
        // waits until each source has emitted once, which textChanges does at subscription, so the
        // button state is set straight away.
        Observable.combineLatest(
                RxTextView.textChanges(etPhone), RxTextView.textChanges(etVerifyCode),
                RxTextView.textChanges(etPwd),
                new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phone, CharSequence code, CharSequence pwd) {
                        // Ready only when the phone is valid for zone 86, the password passes
                        // isValidPassword and the trimmed code is exactly six characters; a code
                        // of "12345 " trims to five and keeps submit disabled.
                        return CommonUtils.isValidPhone("86", phone.toString().trim()) &&
                                CommonUtils.isValidPassword(pwd.toString().trim()) && code.toString().trim().length() == 6;
                    }
                } )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ready) throws Exception {
                        RxView.enabled(tvBtn).accept(ready);
                    }
                });
        // throttleFirst lets the first click through and drops any others within the following
        // second.
        RxView.clicks(tvGetCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Sends the phone as currently typed. This button is not gated by the
                        // isValidPhone check that gates submit.
                        presenter.getCaptcha(mobile, "register", "86");
                    }
                });
        RxView.clicks(tvBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Request keys are authcode, mobile, pwd, imei and zone; each copied field
                        // goes through nullToEmpty in case bindInput has not set it.
                        Map<String, Object> params = new HashMap<>();
                        params.put("authcode", CommonUtils.nullToEmpty(authCode));
                        params.put("mobile", CommonUtils.nullToEmpty(mobile));
                        params.put("pwd", CommonUtils.nullToEmpty(password));
                        params.put("imei", CommonUtils.getImei(context));
                        params.put("zone", "86");
                        presenter.register(params);
                        ActivityUtils.resetSoftInput(context, tvBtn);
                    }
                });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the dependency graph from the app-wide component and a module bound to this view,
        // then injects this activity.
        FindbackComponentBuilder
                .builder()
                .appComponent(appComponent)
                .findbackModule(new FindbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the login layout; initView hides its login box and shows the register and
        // verify-code rows.
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // initView runs first so codeTimer exists before any listener can lead to onCodeSent.
        initView();
        setupListeners();
    }

    @Override
    public void onRegistered() {
        // Cancels a countdown still running before the screen closes.
        codeTimer.cancel();
        ToastUtils.showToast(context, getString(R.string.tips_register_success));
        finish();
    }

    @Override
    public void onCodeSent() {
        // The countdown starts when the presenter reports a code sent, not on the tap itself.
        codeTimer.start();
    }

    @Override
    public void onPasswordReset() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed during the countdown stops it, so its ticks no longer touch the views
        codeTimer.cancel();
    }

    /**
     * Wired by the binding class to the clause text and the back-to-login link: the clause opens
     * WebViewActivity, back-to-login closes this screen.
     */
    @OnClick({R.id.tv_clause, R.id.tv_back_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clause:
                ActivityUtils.startActivity(activity, WebViewActivity.class);
                break;

            case R.id.tv_back_login:
                finish();
                break;
        }
    }
}
