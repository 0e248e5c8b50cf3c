/*
 * Holds a page number and a page total, with no accessors here.
 */
package com.qb.jidian.data.bean;

public class Page extends BaseEntity {

    private int pageNumber;
    private int totalPage;
}
