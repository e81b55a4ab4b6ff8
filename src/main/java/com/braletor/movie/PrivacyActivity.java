/*
 * Screen whose only content is a PolicyPagerView, built anew in each onCreate.
 */
package com.braletor.movie;

import android.os.Bundle;

import base.BaseActivity;

import app.movie.ui.PolicyPagerView;

/** 政策页面界面 */
public final class PrivacyActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new PolicyPagerView(this));
    }
}
