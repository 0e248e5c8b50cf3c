package com.qb.jidian.di.component;

import com.qb.jidian.data.api.ApiService;

/**
 * The app-wide component: one ApiService for every screen component.
 */
public interface AppComponent {

    ApiService apiService();
}
