/*
 * Connects RegisterActivity's annotated fields and click handler to views in an inflated layout.
 * The constructor looks up each id in source, casts the view to the field's type and assigns it,
 * failing with the quoted field description if a view is absent or of the wrong type. tv_clause
 * and tv_back_login get debounced listeners that forward to onViewClicked, and those two views are
 * kept so unbind can detach them. unbind clears every field and listener and may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as released.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove its listener; tv_back_login has no field in the activity.
   */
  private View tvBackLoginView;

  private View tvClauseView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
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
    // Looked up as a plain View first so the same instance serves both the tvClause field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tvClause' and method 'onViewClicked'");
    target.tvClause = Utils.castView(view, R.id.tv_clause, "field 'tvClause'", TextView.class);
    tvClauseView = view;
    // DebouncingOnClickListener ignores further clicks until it re-arms on the main thread, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSina = Utils.findRequiredViewAsType(source, R.id.iv_sina, "field 'ivSina'", ImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_login, "method 'onViewClicked'");
    tvBackLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvClause = null;
    target.ivSina = null;
    target.ivQq = null;
    target.ivWechat = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvClauseView.setOnClickListener(null);
    tvClauseView = null;
    tvBackLoginView.setOnClickListener(null);
    tvBackLoginView = null;
  }
}
