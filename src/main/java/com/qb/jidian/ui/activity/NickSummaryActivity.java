/*
 * Edits either the user's nickname or the profile summary on one screen, chosen by the "type"
 * string extra. initViews reads that extra first, then sets the toolbar title, hint, line limit
 * and tips around it, then wires the listeners. Text changes keep inputText as the latest trimmed
 * input. The toolbar's save item packs that input with the cached session id into params and
 * passes them to the presenter's updateProfile. The presenter reports back through showStatus,
 * which shows a toast on success and closes the screen.
 */
package com.qb.jidian.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.qb.jidian.R;
import com.qb.jidian.common.util.ActivityUtils;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.common.util.CommonUtils;
import com.qb.jidian.common.util.ToastUtils;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.ComponentHolder;
import com.qb.jidian.di.module.ArticleModule;
import com.qb.jidian.mvp.presenter.UserProfilePresenter;
import com.qb.jidian.contract.AvatarContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NickSummaryActivity extends BaseActivity<UserProfilePresenter> implements AvatarContract.AvatarView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_nick_summary)
    EditText etNickSummary;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Expected to be "type_nick" or "type_summary". Any other value, including null when the extra
     * is missing, leaves the views unconfigured, and save then sends no request.
     */
    private String type;
    /**
     * Reused for each save and cleared before it is filled, so keys from an earlier save do not
     * carry over.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Set from the text-change stream after trimming, so " Bob " is stored as "Bob" and
     * whitespace-only input becomes an empty string.
     */
    private String inputText;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentHolder.builder()
                .appComponent(appComponent)
                .articleModule(new ArticleModule(this))
                .build()
                .inject(this);
    }

    /**
     * Required by the avatar view contract. This screen shows no avatar, so the callback does
     * nothing.
     */
    @Override
    public void showAvatar(String avatar) {


    }

    /**
     * Status 1 marks a nickname update and 5 a summary update, and each shows its matching success
     * toast. The screen then finishes on every status, including values that show no toast.
     */
    @Override
    public void showStatus(int status) {
        //修改昵称成功
        if (status == 1){
            ToastUtils.showToast(context, String.format(Locale.getDefault(), getString(R.string.msg_update_success), getString(R.string.nickname)));
        }
        //修改简介成功
        if (status == 5){
            ToastUtils.showToast(context, String.format(Locale.getDefault(), getString(R.string.msg_update_success), getString(R.string.summary)));
        }

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_summary;
    }

    @Override
    protected void initViews() {
        // readIntent must run first, because both setupViews and the save handler branch on type.
        readIntent();
        setupViews();
        setupListeners();
    }

    private void setupListeners() {
        // Mirrors each edit into inputText, so the save handler reads the current text without
        // querying the EditText.
        RxTextView.textChanges(etNickSummary)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) {
                        return charSequence == null ? "" : charSequence.toString().trim();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        inputText = s;
                    }
                });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener (){

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Rejects the save before any request is built when the input fails
                // CommonUtils.isValid, and shows a prompt instead.
                if (!CommonUtils.isValid(inputText)){
                    ToastUtils.showToast(context, getString(R.string.pls_inout_correct_info));
                    return false;
                }

                switch (item.getItemId()){
                    case R.id.action_save_info:
                        //请求修改昵称
                        if ("type_nick".equals(type)){
                            // sessionid comes from the cache. The type entry names the field to
                            // change and a key of the same name carries the new value, e.g.
                            // type=nickName, nickName=Bob.
                            params.clear();
                            params.put("sessionid", CacheUtils.getInstance(context).getObject("sessionid"));
                            params.put("type", "nickName");
                            params.put("nickName", inputText);
                            presenter.updateProfile(params);
                        }

                        //请求修改简介
                        if ("type_summary".equals(type)){
                            params.clear();
                            params.put("sessionid", CacheUtils.getInstance(context).getObject("sessionid"));
                            params.put("type", "summary");
                            params.put("summary", inputText);
                            presenter.updateProfile(params);
                        }
                        // Runs for the save item whatever the type, even when no request was sent.
                        ActivityUtils.resetSoftInput(context, etNickSummary);
                        break;
                }
                // Every path returns false, so this listener never reports the click as handled.
                return false;
            }
        });
    }

    private void setupViews() {
        if ("type_nick".equals(type)){
            initToolbar(toolbar, getString(R.string.nickname));
            etNickSummary.setHint(R.string.pls_input_nickname);
            etNickSummary.setMaxLines(1);
            tvTips.setText(getString(R.string.tips_nickname));
        }
        if ("type_summary".equals(type)){
            initToolbar(toolbar, getString(R.string.summary));
            etNickSummary.setHint(R.string.pls_input_summary);
            etNickSummary.setMaxLines(3);
            tvTips.setText(getString(R.string.tips_summary));
        }
        // The save menu is inflated whatever the type, so it appears even when type matched
        // neither branch.
        toolbar.inflateMenu(R.menu.menu_info_save);
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null){
            type = intent.getStringExtra("type");
        }
    }
}
