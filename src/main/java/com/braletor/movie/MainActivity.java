package com.braletor.movie;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.movie.ui.MainPagerView;
import app.movie.ui.MainViewModel;
import app.movie.ui.RetryCallback;

/** The launcher: the Home, My list and Me tabs; "Try again" on a Home loading row reloads the catalogue. */
public class MainActivity extends AppCompatActivity implements RetryCallback {
    public static int defaultValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new MainPagerView(this));
    }

    @Override
    public void onRetry() {
        new ViewModelProvider(this).get(MainViewModel.class).onRetry();
    }
}
