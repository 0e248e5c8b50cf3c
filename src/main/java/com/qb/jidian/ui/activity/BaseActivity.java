/*
 * Gives every screen one startup order: context fields, layout, view binding, injection, then
 * initViews(). It also supplies the PageView behaviour. Subclasses provide the layout id, the
 * injection that fills presenter, and their view setup. T ties presenter to a BasePresenter
 * subclass.
 */
package com.qb.jidian.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.qb.jidian.R;
import com.qb.jidian.common.YidianApplication;
import com.qb.jidian.common.util.ToastUtils;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.mvp.presenter.BasePresenter;
import com.qb.jidian.ui.PageView;

/**
 * 所有页面的基类：设置布局、绑定控件、注入 presenter，然后 initViews
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements PageView {
    protected Context context;
    protected Activity activity;
    /**
     * This stays null unless injectComponent fills it, as in AboutUsActivity, whose injection is
     * empty.
     */
    T presenter;
    /**
     * Created on the first showProgress() call and reused afterwards.
     */
    private ProgressDialog progressDialog;

    protected abstract void injectComponent(AppComponent appComponent);

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // The layout must be set before ButterKnife.bind, which looks up its views in that layout.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // 注入在 initViews 之前，initViews 里可以用 presenter
        injectComponent(((YidianApplication) getApplication()).getComponent());
        initViews();
    }

    protected void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    protected int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no status_bar_height dimen, and the method
        // then returns 0 instead of failing.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 标题加返回按钮，点返回关闭页面
     */
    protected void initToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(context, message);
    }

    @Override
    public void showProgress() {
        // One dialog per activity is created lazily and reused, so repeated calls show the same
        // dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing if showProgress was never called or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
