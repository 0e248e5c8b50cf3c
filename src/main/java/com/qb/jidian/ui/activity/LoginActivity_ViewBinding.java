/*
 * Attaches LoginActivity's layout views to its fields and sends clicks on four of them to its
 * onViewClicked method, then undoes all of it on unbind. The constructor looks up every view by id
 * in the given source view, casts it to the field's type and stores it on the target. The new-user
 * text and the three icon views also get a debounced click listener. Those four views are kept in
 * this object so unbind can detach their listeners after the target's fields have been cleared,
 * and unbind can succeed only once per binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call sees null and throws.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the target's own field is nulled
   * before the listeners are detached.
   */
  private View viewTvNewUser;

  private View viewIvSina;

  private View viewIvQq;

  private View viewIvWechat;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the view is looked up
    // once and then cast and wired.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'llVerifyCode'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.llRegisterBox = Utils.findRequiredViewAsType(source, R.id.ll_register_box, "field 'llRegisterBox'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports which binding
    // could not be made.
    view = Utils.findRequiredView(source, R.id.tv_new_user, "field 'tvNewUser' and method 'onViewClicked'");
    target.tvNewUser = Utils.castView(view, R.id.tv_new_user, "field 'tvNewUser'", TextView.class);
    viewTvNewUser = view;
    // The debouncing listener suppresses rapid repeat clicks, then hands the clicked view to
    // onViewClicked; all four views share this one handler, and each call receives the view that
    // was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "field 'ivSina' and method 'onViewClicked'");
    target.ivSina = Utils.castView(view, R.id.iv_sina, "field 'ivSina'", ImageView.class);
    viewIvSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    viewIvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLoginBox = Utils.findRequiredViewAsType(source, R.id.ll_login_box, "field 'llLoginBox'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading and clearing target first means a repeated unbind fails here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvType = null;
    target.etPhone = null;
    target.llVerifyCode = null;
    target.etPwd = null;
    target.tvBtn = null;
    target.llRegisterBox = null;
    target.tvNewUser = null;
    target.ivSina = null;
    target.ivQq = null;
    target.ivWechat = null;
    target.llLoginBox = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity through the constructor's final parameter.
    viewTvNewUser.setOnClickListener(null);
    viewTvNewUser = null;
    viewIvSina.setOnClickListener(null);
    viewIvSina = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
  }
}
