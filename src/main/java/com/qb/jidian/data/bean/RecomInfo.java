/*
 * Entity with no fields of its own beyond those of BaseEntity.
 */
package com.qb.jidian.data.bean;

public class RecomInfo extends BaseEntity {
}
