/*
 * BaseActivity implements this, showing messages as toasts and progress in a ProgressDialog.
 */
package com.qb.jidian.ui;

/**
 * 页面的公共行为：提示信息和加载进度
 */
public interface PageView {

    void showMessage(String message);

    void showProgress();

    void hideProgress();
}
