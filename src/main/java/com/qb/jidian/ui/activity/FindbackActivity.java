/*
 * Password-reset screen that reuses the login layout. setupViews reshapes that layout into a reset
 * form, builds the clause text and creates the 60-second code timer. setupListeners then mirrors
 * the phone, code and password fields into strings and enables confirm only for a valid phone, a
 * valid password and a six-character code. Taps send either a code request or a reset request to
 * the presenter. The presenter calls back onCodeSent to start the countdown and onPasswordReset to
 * stop it, show a toast and close. initViews must run setupViews before any of these callbacks,
 * because the timer is created there.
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
import com.qb.jidian.contract.ThirdPartyLoginContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FindbackActivity extends BaseActivity<AccountPresenter> implements ThirdPartyLoginContract.ThirdPartyLoginView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_verify_code)
    LinearLayout llVerifyCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_register_box)
    LinearLayout llRegisterBox;
    @BindView(R.id.tv_new_user)
    TextView tvNewUser;
    @BindView(R.id.ll_login_box)
    LinearLayout llLoginBox;
    @BindView(R.id.tv_back_login)
    TextView tvBackLogin;
    @BindView(R.id.tv_clause)
    TextView tvClause;
    @BindView(R.id.iv_sina)
    ImageView ivSina;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    private String phone;
    private String verifyCode;
    private String password;
    /**
     * These three values only select which string bindTextWatcher writes to. They are final with
     * constant initializers, so they can serve as switch case labels, and they must stay distinct.
     */
    private final int requestCodePhone = 1001;
    private final int requestCodeVerify = 1002;
    private final int requestCodePassword = 1003;
    /**
     * Created in setupViews. onCodeSent and onPasswordReset rely on it, so setupViews must run
     * before them.
     */
    private CodeTimer countDownTimer;

    /**
     * 输入框内容监听
     */
    private void bindTextWatcher(EditText editText, final int requestCode) {
        // textChanges emits the current text as soon as it is subscribed, so each mirrored string
        // is set straight away. Example: " 13800000000 " is stored as "13800000000".
        RxTextView.textChanges(editText).map(new Function<CharSequence, String>() {
            @Override
            public String apply(CharSequence charSequence) throws Exception {
                return charSequence == null ? "" : charSequence.toString().trim();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A requestCode that matches no case is ignored and nothing is stored.
                switch (requestCode) {
                    case requestCodePhone:
                        phone = s;
                        break;
                    case requestCodeVerify:
                        verifyCode = s;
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
        bindTextWatcher(etVerifyCode, requestCodeVerify);
        bindTextWatcher(etPwd, requestCodePassword);

        // combineLatest emits only once all three fields have emitted, which they do at once with
        // their initial text. After that it emits on every change to any field. Example: a valid
        // phone and password with the code "12345" (five characters) gives false, so confirm stays
        // disabled.
        Observable.combineLatest(RxTextView.textChanges(etPhone), RxTextView.textChanges(etVerifyCode), RxTextView.textChanges(etPwd), new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {

            @Override
            public Boolean apply(CharSequence phone, CharSequence verifyCode, CharSequence password) throws Exception {
                // Zone "86" here matches the zone sent with the code request and the reset
                // request.
                return CommonUtils.isValidPhone("86", phone.toString().trim()) &&
                        CommonUtils.isValidPassword(password.toString().trim())
                        && verifyCode.toString().trim().length() == 6;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                RxView.enabled(tvBtn).accept(aBoolean);
            }
        });

        // Sends the phone held at that moment, for purpose "resetpwd" and zone "86", at most once
        // per second. The countdown starts only when onCodeSent is called, not on the tap.
        RxView.clicks(tvGetCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                presenter.getCaptcha(phone, "resetpwd", "86");
            }
        });

        // Throttled to one reset request per second. Each value passes through
        // CommonUtils.nullToEmpty before it goes into the map, because a field's string is null
        // until its watcher has emitted.
        RxView.clicks(tvBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Map<String, Object> params = new HashMap<>();
                        params.put("authcode", CommonUtils.nullToEmpty(verifyCode));
                        params.put("mobile", CommonUtils.nullToEmpty(phone));
                        params.put("pwd", CommonUtils.nullToEmpty(password));
                        params.put("zone", "86");
                        presenter.resetPassword(params);
                        ActivityUtils.resetSoftInput(context, tvBtn);
                    }
                });
    }

    /**
     * Turns the shared login layout into a reset form and prepares the clause text and the timer.
     */
    private void setupViews() {
        setStatusBarColor(ContextCompat.getColor(context, R.color.status_bar_login_page));
        toolbar.setNavigationIcon(ContextCompat.getDrawable(context, R.mipmap.back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvType.setText(getString(R.string.get_back_pwd));

        tvBtn.setText(getString(R.string.confirm));
        etPwd.setHint(R.string.hint_pwd_length);

        // Shows the verify-code row and the register box and hides the login box and the
        // back-to-login link.
        llVerifyCode.setVisibility(View.VISIBLE);
        llRegisterBox.setVisibility(View.VISIBLE);
        llLoginBox.setVisibility(View.GONE);
        tvBackLogin.setVisibility(View.GONE);


        // 创建一个SpannableString对象
        String clauseText = String.format(getString(R.string.format_yidian_server_issue),
                getString(R.string.confirm));
        SpannableString sp = new SpannableString(clauseText);
        int clauseColor = ContextCompat.getColor(context, R.color.clause_color);
        // Colours the last 10 characters of the formatted clause text. Example: a text of 25
        // characters gets the span from 15 to 25. A text shorter than 10 characters would give a
        // negative start and make setSpan throw.
        sp.setSpan(new ForegroundColorSpan(clauseColor), sp.length() - 10, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClause.setText(sp);

        // 发送验证码倒计时
        countDownTimer = new CodeTimer(1000 * 60, 1000);

    }

    @Override
    public void onCodeSent() {
        // The countdown is set up for 60 000 ms in 1 000 ms steps, and runs only after the
        // presenter confirms that the code was sent.
        countDownTimer.start();
    }

    @Override
    public void onRegistered() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds this screen's component on top of the app-wide component and injects this
        // activity's dependencies.
        FindbackComponentBuilder.builder().appComponent(appComponent).findbackModule(new FindbackModule(this)).build().inject(this);
    }

    @Override
    public void onPasswordReset() {
        // Cancelling stops onFinish from running later on views that are being closed.
        countDownTimer.cancel();
        ToastUtils.showToast(context, getString(R.string.reset_pwd_success));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed during the countdown stops it, so its ticks no longer touch the views
        countDownTimer.cancel();
    }

    @Override
    protected void initViews() {
        // 初始化基本控件
        setupViews();

        // 绑定控件的点击监听
        setupListeners();
    }

    @OnClick(R.id.tv_clause)
    public void onViewClicked() {
        // Wired up by the Butter Knife binding. A tap on the clause opens WebViewActivity.
        ActivityUtils.startActivity(activity, WebViewActivity.class);
    }

    /**
     * Drives the get-code label. Each tick makes it unclickable and shows the seconds left, and
     * when the countdown ends the original label returns and clicks are allowed again. As an inner
     * class it touches this activity's views directly.
     */
    private class CodeTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and lets the user ask for a new code.
            tvGetCode.setText(getString(R.string.get_auth_num));
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division rounds down. Example: 42 500 ms left shows 42.
            tvGetCode.setText(String.format(getString(R.string.re_get_auth_num), millisUntilFinished / 1000));
        }
    }
}
