/*
 * Pairs one page of Content items with its Page data, as the payload that getCollectContents in
 * ApiService returns.
 */
package com.qb.jidian.data.bean;

import java.util.List;

public class CollectContent extends BaseEntity {

    private List<Content> contents;
    private Page page;

    public List<Content> getContents() {
        return contents;
    }

    public Page getPage() {
        return page;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
