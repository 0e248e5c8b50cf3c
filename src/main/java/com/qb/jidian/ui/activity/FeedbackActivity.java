/*
 * Collects a feedback text and submits it with details of the cached user and the device. A
 * debounced text watcher keeps the last non-empty trimmed text in opinion and enables the confirm
 * button only while the text is non-empty. A throttled tap on confirm builds the parameter map in
 * submitFeedback and passes it to the presenter. The presenter reports success through
 * onSubmitSuccess, which shows a toast and closes the screen. initViews sets up the toolbar first
 * and then wires the listeners.
 */
package com.qb.jidian.ui.activity;

import android.os.Build;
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
import com.qb.jidian.data.bean.User;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.FeedbackComponentBuilder;
import com.qb.jidian.di.module.ChannelModule;
import com.qb.jidian.mvp.presenter.SubmitPresenter;
import com.qb.jidian.contract.SubmitContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FeedbackActivity extends BaseActivity<SubmitPresenter> implements SubmitContract.SubmitView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_opinion)
    EditText etOpinion;

    /**
     * Set only when the trimmed text is non-empty. Clearing the field leaves the old value here,
     * but the button is disabled then.
     */
    private String opinion;

    /**
     * rxBinding 设置事件监听
     */
    private void setupListeners() {
        // Emits only after typing has paused for 300 ms. The timed debounce runs on RxJava's
        // computation scheduler, so observeOn brings the result back to the main thread before the
        // button is touched.
        RxTextView.textChanges(etOpinion).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return charSequence == null ? "" : charSequence.toString().trim();
                    }
                }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Whitespace-only input such as "   " trims to "", so the button is disabled.
                if (CommonUtils.isNotEmpty(s)) {
                    opinion = s;
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }
            }
        });

        // The first tap in any one-second window goes through and later taps in that window are
        // dropped. This keeps a double tap from sending the feedback twice.
        RxView.clicks(btnConfirm).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitFeedback();
                ActivityUtils.resetSoftInput(context, btnConfirm);
            }
        });
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {
        // With no cached "user" object, nothing is sent and the screen stays open.
        User user = (User) CacheUtils.getInstance(context).getObject("user");
        if (user != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("appver", CommonUtils.getVersionName(context));
            // A null or empty city falls back to "hangzhou", since TextUtils.isEmpty covers both
            // cases.
            params.put("city", TextUtils.isEmpty(user.getCity()) ? "hangzhou" : user.getCity());
            params.put("device", Build.MODEL);
            params.put("devicever", Build.VERSION.RELEASE);
            params.put("otherusername", "");
            params.put("usernames", user.getNickname());
            params.put("phone", user.getMobile());
            // Uses the text kept by the watcher, which can be up to 300 ms behind the latest
            // keystroke because of the debounce.
            params.put("summary", opinion);

            presenter.submit(params);
        }

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds this screen's component on top of the app-wide component and injects this
        // activity's dependencies.
        FeedbackComponentBuilder.builder().appComponent(appComponent).channelModule(new ChannelModule(this)).build().inject(this);
    }

    @Override
    public void onSubmitSuccess() {
        // Called by the presenter once the submission succeeds. The screen closes right after the
        // toast is shown.
        ToastUtils.showToast(context, getString(R.string.feedback_opinion_success));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViews() {
        initToolbar(toolbar, getString(R.string.feed_back));
        setupListeners();
    }
}
