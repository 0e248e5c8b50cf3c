/*
 * Password-change screen with three fields (old, new and repeated password) and a confirm button.
 * As the user types, each field's trimmed text is copied into oldPwd, newPwd or confirmPwd. A
 * combined stream enables the button only while all three pass CommonUtils.isValidPassword. A
 * throttled click handler compares the copied values before asking the presenter to change the
 * password with the cached session id. The presenter reports success through onPasswordModified,
 * which sends the user to LoginActivity.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.qb.jidian.R;
import com.qb.jidian.common.util.ActivityUtils;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.common.util.CommonUtils;
import com.qb.jidian.common.util.ToastUtils;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.ModifyPwdComponent;
import com.qb.jidian.di.module.ModifyPwdModule;
import com.qb.jidian.mvp.presenter.ClearSessionPresenter;
import com.qb.jidian.contract.RegisterContract.RegisterView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.concurrent.TimeUnit;

public class ModifyPwdActivity extends BaseActivity<ClearSessionPresenter> implements RegisterView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Tags that tell bindPwdWatcher which field to update; they are compile-time constants, so
     * they can serve as switch labels.
     */
    private final int oldPwdRequestCode = 1001;
    private final int newPwdRequestCode = 1002;
    private final int confirmPwdRequestCode = 1003;
    /**
     * Hold the latest trimmed text of each field and are written on the main thread by the text
     * watchers.
     */
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;

    @Override
    protected void injectComponent(AppComponent appComponent) {

        ModifyPwdComponent.builder().appComponent(appComponent).modifyPwdModule(new ModifyPwdModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViews() {
        initToolbar(toolbar, getString(R.string.modify_password));
        bindListeners();

    }


    /**
     * textChanges emits the current text on subscription and again on each edit. Each emission is
     * trimmed and stored in the field chosen by requestCode, null text is stored as an empty
     * string, and an unknown code stores nothing.
     */
    private void bindPwdWatcher(final EditText et, final int requestCode) {
        RxTextView.textChanges(et)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence s) {
                        return s == null ? "" : s.toString().trim();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        switch (requestCode) {
                            case oldPwdRequestCode:
                                oldPwd = s;
                                break;
                            case newPwdRequestCode:
                                newPwd = s;
                                break;
                            case confirmPwdRequestCode:
                                confirmPwd = s;
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private boolean isPwdValid(String pwd) {
        return CommonUtils.isValidPassword(pwd);
    }

    private void bindListeners() {
        bindPwdWatcher(etOldPwd, oldPwdRequestCode);
        bindPwdWatcher(etNewPwd, newPwdRequestCode);
        bindPwdWatcher(etConfirmPwd, confirmPwdRequestCode);
        // combineLatest waits until each field has emitted once, which happens on subscription,
        // and then re-checks all three on every edit. For example, a valid old and new password
        // with an empty repeat field yields false and keeps the button disabled.
        Observable.combineLatest(RxTextView.textChanges(etOldPwd), RxTextView.textChanges(etNewPwd),
                RxTextView.textChanges(etConfirmPwd),
                new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence oldPwd, CharSequence newPwd, CharSequence confirmPwd) {
                        return isPwdValid(oldPwd.toString().trim()) && isPwdValid(newPwd.toString().trim()) && isPwdValid(confirmPwd.toString().trim());
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                RxView.enabled(btnConfirm).accept(aBoolean);

            }
        });
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so quick repeat taps send one request.
        RxView.clicks(btnConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // If old and new are the same, a warning is shown and nothing is sent. Otherwise
                // the new and repeated values must match before the request goes out; for example,
                // new "abc123" with repeat "abc124" only shows the mismatch toast.
                if (TextUtils.equals(oldPwd, newPwd)) {
                    ToastUtils.showToast(context, getString(R.string.old_new_same));
                } else {
                    if (TextUtils.equals(newPwd, confirmPwd)) {
                        presenter.modifyPassword(oldPwd, newPwd, CacheUtils.getInstance(context).getString("sessionid"));

                    } else {
                        ToastUtils.showToast(context, getString(R.string.password_not_same));
                    }
                    // Runs after both the request and the mismatch case, but not when old and new
                    // are equal.
                    ActivityUtils.resetSoftInput(context, etConfirmPwd);
                }
            }
        });
    }

    /**
     * Called on success: after the toast the user must sign in again, and this screen is closed so
     * back does not return to it.
     */
    @Override
    public void onPasswordModified() {
        ToastUtils.showToast(context, getString(R.string.modify_pwd_success));
        ActivityUtils.startActivity(activity, LoginActivity.class);
        finish();
    }
}
