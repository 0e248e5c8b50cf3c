/*
 * Shows the message center, which has a titled toolbar and three entries (praise, comment and
 * notice), each of which opens its own screen.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qb.jidian.R;
import com.qb.jidian.common.util.ActivityUtils;
import com.qb.jidian.di.component.AppComponent;

public class MsgCenterActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Left empty, so nothing is injected into this screen.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initViews() {
        initToolbar(toolbar, getString(R.string.msg_center));
    }

    /**
     * One handler serves all three entries, and the clicked view's id picks the activity to start.
     * Any other id falls through without starting anything.
     */
    @OnClick({R.id.tv_praise, R.id.tv_comment, R.id.tv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_praise:
                ActivityUtils.startActivity(activity, PraiseActivity.class);
                break;
            case R.id.tv_comment:
                ActivityUtils.startActivity(activity, CommentActivity.class);
                break;
            case R.id.tv_notice:
                ActivityUtils.startActivity(activity, NoticeActivity.class);
                break;
        }
    }
}
