/*
 * Wires MainActivity's layout to its @BindView fields and its @OnClick handler, and undoes the
 * wiring on unbind. The constructor finds each view by id in the source view and casts it where
 * the field has a concrete type. Eight views get a debounced listener that forwards to
 * onViewClicked, and each of them is kept in a field here so unbind can remove its listener. Five
 * of them (the care, collection, notice, setting and feedback entries) have no field on the
 * activity, so this object holds the only reference used to detach them. unbind clears the
 * activity's fields, then the listeners, and throws if called a second time.
 */
package com.qb.jidian.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qb.jidian.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewAvator;

  private View viewTvLoginOut;

  private View viewIvMainAvator;

  private View viewTvCare;

  private View viewTvCollection;

  private View viewTvNotice;

  private View viewTvSetting;

  private View viewTvFeedBack;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // statusBar is a plain View, so no cast is needed.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // A view that is both a field and a click source is looked up once and reused for the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.avator, "field 'ivAvator' and method 'onViewClicked'");
    target.ivAvator = Utils.castView(view, R.id.avator, "field 'ivAvator'", ImageView.class);
    viewAvator = view;
    // Each listener forwards the clicked view itself, so the single onViewClicked method can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_avator, "field 'ivMainAvator' and method 'onViewClicked'");
    target.ivMainAvator = Utils.castView(view, R.id.iv_main_avator, "field 'ivMainAvator'", ImageView.class);
    viewIvMainAvator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_care, "method 'onViewClicked'");
    viewTvCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    viewTvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    viewTvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onViewClicked'");
    viewTvFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A cleared target marks the binding as already undone, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.drawer = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.ivAvator = null;
    target.username = null;
    target.tvLoginOut = null;
    target.ivMainAvator = null;

    // The listeners capture target through the constructor's final parameter, so removing them
    // drops the views' hold on the activity.
    viewAvator.setOnClickListener(null);
    viewAvator = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
    viewIvMainAvator.setOnClickListener(null);
    viewIvMainAvator = null;
    viewTvCare.setOnClickListener(null);
    viewTvCare = null;
    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;
    viewTvNotice.setOnClickListener(null);
    viewTvNotice = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvFeedBack.setOnClickListener(null);
    viewTvFeedBack = null;
  }
}
