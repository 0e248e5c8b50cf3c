/*
 * Pairs one page of channel records with its Page data, as the payload that getLikeChannels in
 * ApiService returns.
 */
package com.qb.jidian.data.bean;

import java.util.List;

public class CollectChannel extends BaseEntity {

    private List<ChannelInfo> channels;
    private Page page;

    public List<ChannelInfo> getChannels() {
        return channels;
    }

    public Page getPage() {
        return page;
    }

    public void setChannels(List<ChannelInfo> channels) {
        this.channels = channels;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
