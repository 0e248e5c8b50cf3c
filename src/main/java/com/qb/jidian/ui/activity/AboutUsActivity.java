/*
 * Shows the about screen without a presenter. Injection is left empty, and initViews sets up the
 * back-button toolbar and shows the app name, a space, then the version name.
 */
package com.qb.jidian.ui.activity;

import android.widget.TextView;

import com.qb.jidian.R;
import com.qb.jidian.common.util.CommonUtils;
import com.qb.jidian.di.component.AppComponent;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void initViews() {
        initToolbar(findViewById(R.id.toolbar), getString(R.string.about_us));
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " " + CommonUtils.getVersionName(context));
    }
}
