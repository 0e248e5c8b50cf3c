/*
 * Binds content entries into video rows, each with a thumbnail, a line of channel name and
 * duration, a summary and a selection dot. The dot's visibility comes from one adapter-wide mode,
 * while its drawable follows each item's own selected flag, so selection is kept up to date even
 * while the dots are hidden.
 */
package com.qb.jidian.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qb.jidian.R;
import com.qb.jidian.common.image.ImageLoader;
import com.qb.jidian.data.bean.Content;

import java.io.File;

public class ContentAdapter extends BaseQuickAdapter<Content, BaseViewHolder> {
    /**
     * 0 hides the dot in every row; any other value shows it.
     */
    private int dotMode = 0;

    public ContentAdapter() {
        super(R.layout.item_content_video);
        openLoadAnimation(SLIDEIN_RIGHT);
    }

    @Override
    protected void convert(BaseViewHolder helper, Content item) {
        ImageView dotView = helper.getView(R.id.iv_dot);
        ImageView imageView = helper.getView(R.id.video_image);
        ImageLoader.load(item.getContentInfo().getPhoto(), imageView);
        // Joins the channel name and a fixed duration text with File.separator, which is a slash
        // on Android, giving for example Music/03'34".
        helper.setText(R.id.channel_and_time, item.getChannelInfo().getName() + File.separator + "03'34\"")
                .setText(R.id.video_desc, item.getContentInfo().getSummary());
        helper.addOnClickListener(R.id.ll_item_video);
        if (dotMode == 0) {
            dotView.setVisibility(View.GONE);
        } else {
            dotView.setVisibility(View.VISIBLE);
        }
        if (item.isSelected()) {
            dotView.setImageDrawable(ContextCompat.getDrawable(dotView.getContext(), R.mipmap.dot_selected));
        } else {
            dotView.setImageDrawable(ContextCompat.getDrawable(dotView.getContext(), R.mipmap.dot_unselected));
        }
    }

    /**
     * Stores the dot mode for all rows, then calls notifyDataSetChanged().
     */
    public void setDotMode(int mode) {
        this.dotMode = mode;
        notifyDataSetChanged();
    }
}
