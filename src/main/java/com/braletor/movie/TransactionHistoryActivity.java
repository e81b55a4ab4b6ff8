/*
 * Shows the transaction history view and asks it to load again whenever RetryCallback.onRetry is
 * called.
 */
package com.braletor.movie;

import android.os.Bundle;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import app.movie.ui.RetryCallback;
import app.movie.ui.TransactionHistoryView;

/** 交易历史界面 */
public final class TransactionHistoryActivity extends BaseActivity implements RetryCallback {

    /**
     * Assigned only in onCreate; calling onRetry before that throws
     * UninitializedPropertyAccessException.
     */
    public TransactionHistoryView layout;

    @Override
    public final void onRetry() {
        TransactionHistoryView view = layout;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout");
            throw null;
        } else {
            // A retry reuses the same view and calls its loadHistory again.
            view.loadHistory();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout = new TransactionHistoryView(this));
    }
}
