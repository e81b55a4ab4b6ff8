/*
 * Shop screen: on create it shows a ShopListView, then calls ensureConnected from its billing base
 * class. Its ShopViewModel comes from ViewModelLazy. On the first getViewModel call, ViewModelLazy
 * calls the three provider classes for the activity's store, default factory and creation extras.
 * After that it returns the same instance.
 */
package com.braletor.movie;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.movie.ui.BillingBaseActivity;
import app.movie.ui.ShopListView;
import app.movie.ui.ShopViewModel;

/** 商店界面 */
public final class ShopActivity extends BillingBaseActivity {

    /**
     * Nothing is resolved when the field is built; the providers keep the activity and are called
     * only on the first getValue.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(ShopViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new ExtrasProvider(this)
    );

    @Override
    public final ShopViewModel getViewModel() {
        // The lazy is built for ShopViewModel.class, so the cast matches the instance it creates.
        return (ShopViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ShopListView(this));
        // Runs after super.onCreate and after the list view is set as content.
        ensureConnected();
    }

    private static final class ViewModelStoreProvider extends Lambda implements Function0 {
        private final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return store;
        }
    }

    private static final class DefaultFactoryProvider extends Lambda implements Function0 {
        private final ComponentActivity activity;

        public DefaultFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
        }
    }

    private static final class ExtrasProvider extends Lambda implements Function0 {
        private final ComponentActivity activity;

        public ExtrasProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        /**
         * The extras are returned without the null check that the store and factory providers
         * apply.
         */
        @Override
        public final Object invoke() {
            return activity.getDefaultViewModelCreationExtras();
        }
    }
}
