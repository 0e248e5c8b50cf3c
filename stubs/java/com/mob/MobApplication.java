package com.mob;

import android.app.Application;

/**
 * Stand-in for MobSDK's MobApplication (an SMS and sign-in service that can't be had here): a
 * plain Application.
 */
public class MobApplication extends Application {
}
