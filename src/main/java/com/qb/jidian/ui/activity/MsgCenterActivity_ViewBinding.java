/*
 * Binds the message center's toolbar and attaches click listeners to the praise, comment and
 * notice entries. Each listener forwards to the activity's single onViewClicked handler. The three
 * entry views are kept in fields so that unbind can detach their listeners later. Unbind clears
 * the toolbar and the listeners, and it throws if called twice.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qb.jidian.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  /**
   * Held so that unbind can remove the listener. The listener captures target, so leaving it
   * attached would keep the activity reachable from the view.
   */
  private View praiseView;

  private View commentView;

  private View noticeView;

  public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_praise, "method 'onViewClicked'");
    praiseView = view;
    // The debouncing listener filters out rapid repeat clicks. The clicked view is passed on so
    // that the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MsgCenterActivity target = this.target;
    // Nulling target before the cleanup turns any repeat unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    praiseView.setOnClickListener(null);
    praiseView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
