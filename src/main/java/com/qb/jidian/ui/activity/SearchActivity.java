/*
 * Runs a keyword search screen fed by typed text, hot keywords from the presenter and past
 * keywords from SearchHistoryStore, the last two shown as tag views in FlowLayouts. Every search
 * path ends in search(), which records the keyword, appends a history tag and asks the presenter
 * for results. The presenter answers through showResults, which fills the channel and content
 * lists and hides or restores the hot and history sections. Emptying the box reverses this, hiding
 * the result lists and showing the sections that hold tags. search(), refreshHistory and
 * showResults share the showingHistory, keywordAdded and keyword fields.
 */
package com.qb.jidian.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.qb.jidian.R;
import com.qb.jidian.common.util.ActivityUtils;
import com.qb.jidian.common.util.CommonUtils;
import com.qb.jidian.common.util.ToastUtils;
import com.qb.jidian.data.bean.ChannelInfo;
import com.qb.jidian.data.bean.Content;
import com.qb.jidian.data.bean.Search;
import com.qb.jidian.data.history.SearchHistory;
import com.qb.jidian.data.history.SearchHistoryStore;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.DaggerSearchComponent;
import com.qb.jidian.di.module.SearchModule;
import com.qb.jidian.mvp.presenter.SearchPresenter;
import com.qb.jidian.contract.SearchContract.SearchView;
import com.qb.jidian.ui.adapter.ChannelAdapter;
import com.qb.jidian.ui.adapter.ContentAdapter;
import com.qb.jidian.ui.widget.FlowLayout;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {

    @BindView(R.id.clear) TextView clear;
    @BindView(R.id.fl_hot_searck) FlowLayout flHotSearck;
    @BindView(R.id.fl_history) FlowLayout flHistory;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.tv_action) TextView tvAction;
    @BindView(R.id.ll_hot_search) LinearLayout llHotSearch;
    @BindView(R.id.ll_history) LinearLayout llHistory;
    @BindView(R.id.recycler_channel) RecyclerView recyclerChannel;
    @BindView(R.id.recycler_content) RecyclerView recyclerContent;
    /**
     * Loaded in initViews before the listeners are set up, since the text watcher and touch
     * handler both read it.
     */
    private Drawable clearIcon;
    /**
     * True only until the first search. While true, refreshHistory renders the whole stored list;
     * afterward it appends only the newest entry, so tags already shown are not added again.
     */
    private boolean showingHistory = true;
    private SearchHistoryStore historyStore;
    private List<SearchHistory> historyList;
    /**
     * Result of the last addKeyword call; refreshHistory reads it to decide whether to append a
     * tag.
     */
    private boolean keywordAdded;
    /**
     * Keyword of the latest search, read by showResults for the not-found toast.
     */
    private String keyword;
    /**
     * pageNum and searchType are sent unchanged with every request; the code here keeps them at
     * page 1 and type all.
     */
    private int pageNum = 1;
    private String searchType = "all";
    private ChannelAdapter channelAdapter;
    private ContentAdapter contentAdapter;

    /**
     * Tapping a tag puts its word in the box, which through the text watcher shows the clear icon
     * and the search label, then searches for it.
     */
    private void bindFlowClick(FlowLayout flow) {
        flow.setItemClickListener(new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String word) {
                etSearch.setText(word);
                search(word);
            }

            @Override
            public void onItemLongClick(View v) {
            }
        });
    }

    /**
     * Order matters: showingHistory is cleared before refreshHistory so only the new keyword is
     * appended, and keyword is set before the request so showResults can name it. Tag taps come
     * through here too, so searching a hot word also adds it to history.
     */
    private void search(String word) {
        keyword = word;
        showingHistory = false;
        keywordAdded = historyStore.addKeyword(word);
        refreshHistory();
        presenter.search(pageNum, searchType, word);
        ActivityUtils.resetSoftInput(context, etSearch);
    }

    private void renderHotKeywords(List<String> hotKeys) {
        // One params object is shared by every tag added in this call, with margins in raw pixels.
        // Tags are appended without clearing flHotSearck, so each call adds to what is already
        // there.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.rightMargin = 10;
        params.topMargin = 15;
        params.bottomMargin = 15;
        for (int i = 0; i < hotKeys.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(hotKeys.get(i));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6,
                    getResources().getDisplayMetrics()));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_search_text));
            flHotSearck.addView(textView, params);
        }
    }

    private void setClearIcon(boolean visible) {
        // setCompoundDrawables uses the bounds already on the drawable, so they are set to the
        // icon's minimum size first. The left drawable is kept, top and bottom are cleared and
        // only the right slot toggles.
        clearIcon.setBounds(0, 0, clearIcon.getMinimumWidth(), clearIcon.getMinimumHeight());
        Drawable[] oldDrawables = etSearch.getCompoundDrawables();
        if (visible) {
            etSearch.setCompoundDrawables(oldDrawables[0], null, clearIcon, null);
        } else {
            etSearch.setCompoundDrawables(oldDrawables[0], null, null, null);
        }
    }

    private void setupListeners() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text switches the action to search. Emptying the box switches it to
                // cancel, hides both result lists and shows the hot and history sections only if
                // they hold tags.
                if (CommonUtils.isNotEmpty(s.toString())) {
                    setClearIcon(true);
                    tvAction.setText(getString(R.string.search));
                } else {
                    setClearIcon(false);
                    tvAction.setText(getString(R.string.cancel));
                    if (flHotSearck.getChildCount() > 0) llHotSearch.setVisibility(View.VISIBLE);
                    if (flHistory.getChildCount() > 0) llHistory.setVisibility(View.VISIBLE);
                    recyclerChannel.setVisibility(View.GONE);
                    recyclerContent.setVisibility(View.GONE);
                }
            }
        });
        // A touch on the clear icon at the right edge empties the search box
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // The hit area is an icon-sized rectangle in the bottom-right corner inside the
                // padding: with width 500, right padding 20 and icon width 40, x must fall between
                // 440 and 480. Returning false lets the EditText still handle the touch.
                if (e.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - clearIcon.getMinimumWidth() &&
                        e.getX() < etSearch.getWidth() - etSearch.getPaddingRight() && e.getY() >
                        etSearch.getHeight() - etSearch.getPaddingBottom() - clearIcon.getMinimumHeight() &&
                        e.getY() < etSearch.getHeight() - etSearch.getPaddingBottom()) {
                    etSearch.setText("");
                    tvAction.setText(getString(R.string.cancel));
                    recyclerChannel.setVisibility(View.GONE);
                    recyclerContent.setVisibility(View.GONE);
                }
                return false;
            }
        });

        RxTextView.editorActions(etSearch)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer v) {
                        // Only the IME search action is handled; text that trims to empty starts
                        // no search.
                        if (v == EditorInfo.IME_ACTION_SEARCH) {
                            keyword = CommonUtils.nullToEmpty(etSearch.getText().toString().trim());
                            if (!"".equals(keyword)) search(keyword);
                        }
                    }
                });
        // Throttled to one click per second; non-empty trimmed text is searched, otherwise the
        // activity finishes.
        RxView.clicks(tvAction)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (CommonUtils.isNotEmpty(etSearch.getText().toString().trim())) {
                            search(CommonUtils.nullToEmpty(etSearch.getText().toString().trim()));
                        } else {
                            finish();
                        }
                    }
                });

        bindFlowClick(flHotSearck);
        bindFlowClick(flHistory);

        // Empties the stored history, removes every history tag and hides the section.
        RxView.clicks(clear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        historyStore.clearHistory();
                        flHistory.removeAllViews();
                        llHistory.setVisibility(View.GONE);
                    }
                });
    }

    private void initRecyclerViews() {
        // Each list gets a vertical linear layout manager and its own adapter; showResults later
        // replaces the data in these adapters.
        recyclerChannel.setLayoutManager(new LinearLayoutManager(context));
        recyclerChannel.setHasFixedSize(true);
        recyclerChannel.setItemAnimator(new DefaultItemAnimator());
        channelAdapter = new ChannelAdapter();
        recyclerChannel.setAdapter(channelAdapter);
        recyclerChannel.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        recyclerContent.setLayoutManager(new LinearLayoutManager(context));
        recyclerContent.setHasFixedSize(true);
        recyclerContent.setItemAnimator(new DefaultItemAnimator());
        contentAdapter = new ContentAdapter();
        recyclerContent.setAdapter(contentAdapter);
        recyclerContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    private void refreshHistory() {
        // Reads the full stored list on each call.
        historyList = historyStore.getAllHistory();
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.rightMargin = 10;
        params.topMargin = 15;
        params.bottomMargin = 15;
        // This branch runs from initViews, before any search has set showingHistory to false.
        if (showingHistory) {
            for (int i = 0; i < historyList.size(); i++) {
                TextView textView = new TextView(context);
                textView.setText(historyList.get(i).getKeyword());
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6,
                        getResources().getDisplayMetrics()));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_search_text));
                flHistory.addView(textView, params);
            }
        } else {
            // Only the keyword just searched is appended, and only if it was new
            if (!keywordAdded) return;
            TextView textView = new TextView(context);
            // Takes the last entry from getAllHistory as the keyword just added.
            textView.setText(historyList.get(historyList.size() - 1).getKeyword());
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6,
                    getResources().getDisplayMetrics()));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_search_text));
            flHistory.addView(textView, params);
        }
        // The section shows exactly when at least one tag exists.
        updateHistoryVisibility();
    }

    private void updateHistoryVisibility() {
        if (flHistory.getChildCount() > 0) llHistory.setVisibility(View.VISIBLE);
        else llHistory.setVisibility(View.GONE);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the search graph from the app-wide component with a module bound to this view,
        // then injects this activity.
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showResults(Search search) {
        // A null or empty list hides its view; otherwise setNewData replaces the adapter's items
        // and the view is shown. An adapter whose view is hidden keeps its earlier items.
        List<ChannelInfo> ch = search.getChannel();
        if (ch != null && ch.size() > 0) {
            channelAdapter.setNewData(ch);
            recyclerChannel.setVisibility(View.VISIBLE);
        } else recyclerChannel.setVisibility(View.GONE);

        List<Content> content = search.getContent();
        if (content != null && content.size() > 0) {
            contentAdapter.setNewData(content);
            recyclerContent.setVisibility(View.VISIBLE);
        } else recyclerContent.setVisibility(View.GONE);

        // Reads the visibility set just above. With both lists empty, it shows a not-found toast
        // with the keyword and brings back the hot and history sections that hold tags.
        if (recyclerChannel.getVisibility() == View.GONE &&
                recyclerContent.getVisibility() == View.GONE) {
            ToastUtils.showToast(context, String.format(getString(R.string.not_find_key), keyword));
            if (flHotSearck.getChildCount() > 0) llHotSearch.setVisibility(View.VISIBLE);
            if (flHistory.getChildCount() > 0) llHistory.setVisibility(View.VISIBLE);
        } else {
            llHotSearch.setVisibility(View.GONE);
            llHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHotWords(List<String> strings) {
        // A null or empty hot list hides the section; otherwise each word becomes a tag.
        if (strings != null && strings.size() > 0) {
            llHotSearch.setVisibility(View.VISIBLE);
            renderHotKeywords(strings);
        } else llHotSearch.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        // Hot words come back through showHotWords. historyStore must exist before refreshHistory,
        // and clearIcon before setupListeners, because the listeners read it.
        presenter.loadHotWords();
        historyStore = new SearchHistoryStore();
        clearIcon = ContextCompat.getDrawable(context, R.mipmap.ic_delete);
        refreshHistory();
        setupListeners();
        initRecyclerViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the icon reference once the activity is torn down.
        clearIcon = null;
    }
}
