/*
 * Handles a Firebase DataSnapshot for the home screen. It saves the snapshot's dramaHash child to
 * the default MMKV store, reports how long the load took if the view model has no items yet, and
 * then starts FirebaseSyncJob on the IO dispatcher in the view model's scope.
 */
package app.movie.ui;

import androidx.lifecycle.ViewModelKt;

import analytics.Analytics;

import com.google.firebase.database.DataSnapshot;

import com.tencent.mmkv.MMKV;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SaveDramaHashAction extends Lambda implements Function1 {

    public final long startTime;
    public final MainViewModel homeViewModel;

    public SaveDramaHashAction(MainViewModel mainViewModel, long startTime) {
        super(1);
        this.homeViewModel = mainViewModel;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object obj) {
        DataSnapshot snapshot = (DataSnapshot) obj;
        Object dramaHash = snapshot.child("dramaHash").getValue();
        // A missing or non-String value is written as null.
        MMKV.defaultMMKV().putString("dramaHash", dramaHash instanceof String ? (String) dramaHash : null);
        Collection collection = homeViewModel.items;
        boolean noItems = true;
        // A null list and an empty list both count as no items.
        if (!(collection == null || collection.isEmpty())) {
            noItems = false;
        }
        if (noItems) {
            // Milliseconds since startTime, sent as a string.
            Analytics.track("homepage_source_time", String.valueOf(System.currentTimeMillis() - this.startTime));
        }
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FirebaseSyncJob(snapshot, homeViewModel));
        return Unit.INSTANCE;
    }
}
