package com.qb.jidian.common.cache;

import com.qb.jidian.common.YidianApplication;

/**
 * 应用级缓存的入口，由 NetworkModule 创建；按 key 的存取见 CacheUtils
 */
public class CacheManager {

    public CacheManager(YidianApplication application) {
    }
}
