/*
 * Shows the auto-unlock drama list by making a new AutoUnlockLayout the content view;
 * BaseActivity's setContentView pads it clear of the system bars.
 */
package com.braletor.movie;

import android.os.Bundle;

import base.BaseActivity;

import app.movie.ui.AutoUnlockLayout;

/** The dramas whose episodes unlock automatically. */
public final class AutoUnlockActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new AutoUnlockLayout(this));
    }
}
