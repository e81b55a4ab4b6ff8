package com.braletor.movie;

import base.BaseActivity;

/** The hidden debug screen: About, tap the logo, then the area below the version. */
public final class DebugActivity extends BaseActivity {
    public static int defaultValue;
}
