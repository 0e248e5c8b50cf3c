/*
 * Sets up process-wide services when the app starts: logging, the dependency-injection component
 * built from an app module and a network module, and the default Realm configuration. getComponent
 * returns null until onCreate has run.
 */
package com.qb.jidian.common;

import com.mob.MobApplication;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.AppComponentBuilder;
import com.qb.jidian.di.module.AppModule;
import com.qb.jidian.di.module.NetworkModule;
import com.qb.jidian.common.util.LogUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class YidianApplication extends MobApplication {
    
    AppComponent component;
    
    public AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.init(this);
        component = AppComponentBuilder.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .build();
        // Any failure in Realm setup is printed and swallowed, so startup goes on without a
        // default Realm configuration.
        try {
            Realm.init(this);
            // When the schema changes and a migration would be needed, the database file is
            // deleted and rebuilt, so stored data is lost.
            RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                    .name("myRealm.realm")
                    .deleteRealmIfMigrationNeeded()
                    .build();
            Realm.setDefaultConfiguration(realmConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
