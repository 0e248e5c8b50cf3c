/*
 * Search result payload holding the matching channel and content lists, both read through getters.
 */
package com.qb.jidian.data.bean;

import java.util.List;

public class Search extends BaseEntity {

    private List<ChannelInfo> channel;
    private List<Content> content;

    public List<ChannelInfo> getChannel() {
        return channel;
    }

    public List<Content> getContent() {
        return content;
    }
}
