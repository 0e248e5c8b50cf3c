/*
 * Pairs a tab title with the Fragment class to show. Both are set once in the constructor and only
 * read afterwards.
 */
package com.qb.jidian.data.bean;

/**
 * 首页的一个标签页：标题和 Fragment 的类
 */
public class FragmentInfo {

    private String title;
    private Class fragment;

    public FragmentInfo(String title, Class fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Class getFragment() {
        return fragment;
    }
}
