/*
 * Binds channel entries into rows of the item_channel layout, which slide in from the right; each
 * row shows a round-cropped photo, the channel name and its summary.
 */
package com.qb.jidian.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qb.jidian.R;
import com.qb.jidian.common.image.CircleCropTransformation;
import com.qb.jidian.data.bean.ChannelInfo;

public class ChannelAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {
    public ChannelAdapter() {
        super(R.layout.item_channel);
        openLoadAnimation(SLIDEIN_RIGHT);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {
        ImageView avatarView = helper.getView(R.id.avator);
        Context context = avatarView.getContext();
        // If the photo fails to load, the not-logged-in avatar is shown in its place.
        Glide.with(context).load(item.getPhoto()).transform(new CircleCropTransformation(context)).error(R.mipmap.not_login_avator).into(avatarView);
        helper.setText(R.id.tv_channel, item.getName()).setText(R.id.tv_channel_desc, item.getSummary());
        // Taps anywhere on item_channel reach the adapter's child-click listener rather than its
        // plain item-click listener.
        helper.addOnClickListener(R.id.item_channel);
    }
}
