/*
 * Groups one content item's channel, comment, content, praise and recommendation parts, and is the
 * element type of CollectContent's list. Besides these received parts it carries isSelected, a
 * flag that is not linked to the others and defaults to false.
 */
package com.qb.jidian.data.bean;

import java.util.List;

public class Content extends BaseEntity {

    private ChannelInfo channelInfo;
    private CommentInfo commentInfo;
    private ContentInfo contentInfo;
    private PraiseInfo praiseInfo;
    private List<RecomInfo> recommendInfo;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public ContentInfo getContentInfo() {
        return contentInfo;
    }

    public PraiseInfo getPraiseInfo() {
        return praiseInfo;
    }

    public List<RecomInfo> getRecommendInfo() {
        return recommendInfo;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public void setContentInfo(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public void setPraiseInfo(PraiseInfo praiseInfo) {
        this.praiseInfo = praiseInfo;
    }

    public void setRecommendInfo(List<RecomInfo> recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    /**
     * isSelected is an ordinary non-transient field, so Java serialization keeps it and a
     * serialized Content keeps its selection.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
