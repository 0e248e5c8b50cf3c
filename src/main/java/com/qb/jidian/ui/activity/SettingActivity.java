/*
 * Settings screen that shows the app's total cache size and offers three actions: change password,
 * clear the cache, and open the about page. The size is computed off the main thread and written
 * to the label through runOnUiThread. Clearing the cache is confirmed in a dialog and then runs
 * the same way, finally setting the label to a fixed zero-size string.
 */
package com.qb.jidian.ui.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qb.jidian.R;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.common.util.ActivityUtils;
import com.qb.jidian.common.util.CacheUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    /**
     * The body is empty, so nothing is injected and this screen has no presenter.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        initToolbar(toolbar, getString(R.string.setting_more));
        // The size is computed on a new plain thread because only the UI thread may change views,
        // and the result is handed back with runOnUiThread. The thread is not tied to the
        // activity's lifecycle.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The variable is final so the inner Runnable below can capture it.
                final String cacheSize = CacheUtils.getTotalCacheSize(context);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCacheSize.setText(cacheSize);
                    }
                });
            }
        }).start();
    }

    @OnClick({R.id.tv_modify_pwd, R.id.fl_clear_cache, R.id.tv_about_us})
    public void onViewClicked(View view) {
        // Clicks are routed by view id; an id outside the three handled ones falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_modify_pwd:
                ActivityUtils.startActivity(activity, ModifyPwdActivity.class);
                break;
            case R.id.fl_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.tv_about_us:
                ActivityUtils.startActivity(activity, AboutUsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Only the positive button clears anything; the negative button has a null listener, so it
     * just closes the dialog.
     */
    private void showClearCacheDialog() {
        new AlertDialog.Builder(context)
                .setMessage(getString(R.string.are_you_sure_clear_cache))
                .setPositiveButton(getString(R.string.clear), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // clearCache returns at once because the work happens on its own thread,
                        // so the dialog is dismissed before clearing ends.
                        clearCache();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Deletes the cache on a background thread. Afterwards the label is set to a fixed string
     * rather than measuring the size again.
     */
    private void clearCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CacheUtils.clearAppCache(context);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs only after clearAppCache returns, so the label changes once the
                        // deletion call is done.
                        tvCacheSize.setText(getString(R.string.cache_size_0));
                    }
                });
            }
        }).start();
    }
}
