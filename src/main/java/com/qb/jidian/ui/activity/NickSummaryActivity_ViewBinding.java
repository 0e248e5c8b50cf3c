/*
 * Fills the nickname/summary screen's toolbar, text field and tips label from the root view, and
 * fails at once if any of them is missing or has the wrong type. Unbind nulls them again and may
 * be called only once.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qb.jidian.R;

public class NickSummaryActivity_ViewBinding implements Unbinder {
  private NickSummaryActivity target;

  public NickSummaryActivity_ViewBinding(NickSummaryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etNickSummary = Utils.findRequiredViewAsType(source, R.id.et_nick_summary, "field 'etNickSummary'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    NickSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any further unbind call hit the exception above.
    this.target = null;

    target.toolbar = null;
    target.etNickSummary = null;
    target.tvTips = null;
  }
}
