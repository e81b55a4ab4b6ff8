package com.braletor.movie;

import android.os.Bundle;

import base.BaseActivity;

import app.movie.ui.AboutView;

/** The About screen: logo, app name and version. */
public final class AboutActivity extends BaseActivity {

    /**
     * The whole screen is one AboutView built in code, with no layout resource.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new AboutView(this));
    }
}
