/*
 * Empty base that makes the data beans Java-serializable, as CacheUtils.put requires.
 */
package com.qb.jidian.data.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
