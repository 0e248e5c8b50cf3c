/*
 * Holds the YidianApplication given to its constructor and returns it unchanged; null is accepted
 * without any check.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.common.YidianApplication;

public class AppModule {
    private YidianApplication application;

    public AppModule(YidianApplication application) {
        this.application = application;
    }

    public YidianApplication getApplication() {
        return application;
    }
}
