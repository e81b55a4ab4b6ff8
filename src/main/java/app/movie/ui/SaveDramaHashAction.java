package app.movie.ui;

import app.analytics.EventLogger;

import com.tencent.mmkv.MMKV;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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
        oa.a_2 snapshot = (oa.a_2) obj;
        Object dramaHash = snapshot.a("dramaHash").a.v.getValue();
        // Any non-string hash value is stored as null.
        MMKV.b().putString("dramaHash", dramaHash instanceof String ? (String) dramaHash : null);
        MainViewModel homeViewModel = this.homeViewModel;
        Collection collection = homeViewModel.items;
        // Load time is logged only while the view model has no items yet, in milliseconds since
        // startTime.
        boolean noItems = true;
        if (!(collection == null || collection.isEmpty())) {
            noItems = false;
        }
        if (noItems) {
            EventLogger.log("homepage_source_time", String.valueOf(System.currentTimeMillis() - this.startTime), 28);
        }
        // The sync job starts only after the hash is saved.
        ge.f_2.c(yd.i_2.p(homeViewModel), ge.j0_2.b, new FirebaseSyncJob(snapshot, homeViewModel, null), 2);
        return Unit.INSTANCE;
    }
}
