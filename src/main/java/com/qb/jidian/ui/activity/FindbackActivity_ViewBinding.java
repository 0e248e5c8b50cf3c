/*
 * Butter Knife view binding for FindbackActivity. The constructor assigns every annotated view
 * field from source, failing if a view is absent or of the wrong type. It also attaches a click
 * listener to the clause view that calls onViewClicked on the activity. unbind nulls every field,
 * detaches that listener and throws if it is called a second time.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qb.jidian.R;

public class FindbackActivity_ViewBinding implements Unbinder {
    private FindbackActivity target;

    /**
     * Kept so unbind can remove the click listener. Without it the view would keep a reference to
     * the activity.
     */
    private View clauseView;

    public FindbackActivity_ViewBinding(final FindbackActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'llVerifyCode'", LinearLayout.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        target.llRegisterBox = Utils.findRequiredViewAsType(source, R.id.ll_register_box, "field 'llRegisterBox'", LinearLayout.class);
        target.tvNewUser = Utils.findRequiredViewAsType(source, R.id.tv_new_user, "field 'tvNewUser'", TextView.class);
        target.llLoginBox = Utils.findRequiredViewAsType(source, R.id.ll_login_box, "field 'llLoginBox'", LinearLayout.class);
        target.tvBackLogin = Utils.findRequiredViewAsType(source, R.id.tv_back_login, "field 'tvBackLogin'", TextView.class);
        // The clause view is fetched untyped so that it can both be cast into the field and
        // receive the listener. The message names the field and the method for the error raised
        // when the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tvClause' and method 'onViewClicked'");
        target.tvClause = Utils.castView(view, R.id.tv_clause, "field 'tvClause'", TextView.class);
        clauseView = view;
        // Butter Knife's debouncing listener forwards a tap to onViewClicked and ignores a tap
        // that follows the previous one too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ivSina = Utils.findRequiredViewAsType(source, R.id.iv_sina, "field 'ivSina'", ImageView.class);
        target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind find null and throw IllegalStateException.
        FindbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tvType = null;
        target.etPhone = null;
        target.etVerifyCode = null;
        target.tvGetCode = null;
        target.llVerifyCode = null;
        target.etPwd = null;
        target.tvBtn = null;
        target.llRegisterBox = null;
        target.tvNewUser = null;
        target.llLoginBox = null;
        target.tvBackLogin = null;
        target.tvClause = null;
        target.ivSina = null;
        target.ivQq = null;
        target.ivWechat = null;

        // Runs after the fields are cleared, and must come before clauseView is nulled, or the
        // listener could no longer be reached.
        clauseView.setOnClickListener(null);
        clauseView = null;
    }
}
