/*
 * Holds the current Firebase user and a merged drama list for the UI as LiveData. The constructor
 * reads the user from FirebaseAuth, launches LocalCacheLoader on the IO dispatcher, runs onRetry,
 * and signs in anonymously when no user exists, copying the new user and display name back.
 * onRetry stops early for a blocked region or the CN locale. Otherwise it reads a Firebase
 * Realtime Database node and hands the result to SaveDramaHashAction, first reading
 * app/androidVersion unless the API path is app/v2. mergeResults looks up banner and feed ids in
 * items and posts the combined list.
 */
package app.movie.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import config.VersionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import coins.DramaRecord;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainViewModel extends ViewModel implements RetryCallback {
    /**
     * Starts with the current FirebaseAuth user, which is null before any sign-in. The anonymous
     * sign-in listener replaces it.
     */
    public final MutableLiveData<FirebaseUser> userLiveData;
    /**
     * Display name copied from userLiveData. It is updated by hand each time the user value is
     * set, and it is null when there is no user.
     */
    public String userName;
    /**
     * Posted by mergeResults. Element 0 is the whole banner list, and each later element is a
     * single feed DramaRecord.
     */
    public final MutableLiveData<List<Object>> combinedResults;
    /**
     * Pool that matchItemsById searches. While it is null, every lookup returns an empty list.
     */
    public List<DramaRecord> items;
    /**
     * When true, mergeResults returns without posting anything.
     */
    public boolean updatesDisabled;

    public MainViewModel() {
        this.userLiveData = new MutableLiveData<>(FirebaseAuth.getInstance().getCurrentUser());
        FirebaseUser user = this.userLiveData.getValue();
        this.userName = user != null ? user.getDisplayName() : null;
        this.combinedResults = new MutableLiveData<>();

        // Runs LocalCacheLoader on the IO dispatcher in the ViewModel scope, so it is cancelled
        // when the ViewModel is cleared. It is launched before onRetry starts its own fetch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LocalCacheLoader(this));

        this.onRetry();

        // Anonymous sign-in starts only when FirebaseAuth has no current user at this point. An
        // existing session is left as it is.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            Task<AuthResult> signIn = FirebaseAuth.getInstance().signInAnonymously();
            final class AuthUserListener extends Lambda<Unit> implements Function1<AuthResult, Unit> {
                @Override
                public Unit invoke(AuthResult authResult) {
                    MainViewModel viewModel = MainViewModel.this;
                    // LiveData allows setValue only on the main thread. A Task success listener
                    // added without an executor is called on the main thread.
                    viewModel.userLiveData.setValue(authResult.getUser());
                    FirebaseUser updatedUser = viewModel.userLiveData.getValue();
                    // userName does not follow the LiveData by itself, so it is refreshed from the
                    // new user right after the value is set.
                    viewModel.userName = updatedUser != null ? updatedUser.getDisplayName() : null;
                    return Unit.INSTANCE;
                }

                public AuthUserListener() {
                    super(1);
                }
            }
            signIn.addOnSuccessListener(new ForwardingConsumer(1, new AuthUserListener()));
        }
    }

    /**
     * Does nothing while updatesDisabled is set. The published list holds the banner dramas, as one
     * list, first and the feed dramas after them, each in the order of its id list.
     */
    public static void mergeResults(MainViewModel mainViewModel, List bannerIds, List feedIds) {
        if (!mainViewModel.updatesDisabled) {
            ArrayList bannerDramas = matchItemsById(mainViewModel.items, bannerIds);

            ArrayList combinedList = new ArrayList();
            // The banner list is added as one element rather than spread out, so consumers can
            // tell it apart from feed items. Example: with items holding a and c, bannerIds [a, b]
            // and feedIds [c], the posted list is [[a], c].
            combinedList.add(bannerDramas);
            combinedList.addAll(matchItemsById(mainViewModel.items, feedIds));
            // postValue may be called from any thread, and the value is delivered on the main
            // thread.
            mainViewModel.combinedResults.postValue(combinedList);
        }
    }

    /**
     * Returns the record matching each entry of ids, in the order of ids, taking the first match
     * in items. Ids with no match are skipped, and a repeated id adds the same record again. A
     * null ids or null items gives an empty list. Each id scans all of items, so the cost is the
     * product of both sizes.
     */
    public static ArrayList matchItemsById(List items, List ids) {
        ArrayList resultItems = new ArrayList();
        if (ids != null) {
            Iterator<String> idIterator = ids.iterator();

            while (idIterator.hasNext()) {
                String currentId = idIterator.next();
                DramaRecord foundDrama = null;

                if (items != null) {
                    Iterator<DramaRecord> dramaIterator = items.iterator();

                    while (dramaIterator.hasNext()) {
                        DramaRecord drama = dramaIterator.next();
                        // Intrinsics.areEqual uses equals and accepts null on either side, so a
                        // record with a null id never matches a non-null id.
                        if (Intrinsics.areEqual(drama.getId(), currentId)) {
                            foundDrama = drama;
                            break;
                        }
                    }
                }

                if (foundDrama != null) {
                    resultItems.add(foundDrama);
                }
            }
        }
        return resultItems;
    }

    @Override
    public void onRetry() {
        // Nothing is fetched when the region is blocked.
        if (region.RegionUtils.isBlocked()) {
            return;
        }

        // Nothing more is done for the CN locale, whether stored earlier or current.
        com.tencent.mmkv.MMKV mmkv = com.tencent.mmkv.MMKV.defaultMMKV();
        // Only the first call writes the locale. After that, the stored value stays as it was then
        // and is never refreshed here.
        if (mmkv.containsKey("system_locale")) {

            String storedLocale = mmkv.getString("system_locale", "");
            if (Intrinsics.areEqual(storedLocale, "CN")) {
                return;
            }
        } else {
            mmkv.putString("system_locale", util.LocaleUtils.getSystemLocale());
        }
        if (Intrinsics.areEqual(util.LocaleUtils.getSystemLocale(), "CN")) {
            return;
        }

        final class CatalogueFetchTask extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {

                // Taken before get() is called and handed to SaveDramaHashAction together with
                // MainViewModel.this.
                long startTime = System.currentTimeMillis();

                Task<DataSnapshot> fetchTask = FirebaseDatabase.getInstance().getReference(config.ConfigKeys.API_VERSION).get();

                // Only success gets a listener. Nothing in this method reacts to a failed fetch.
                fetchTask.addOnSuccessListener(new ForwardingConsumer(2, new SaveDramaHashAction(MainViewModel.this, startTime)));
                return Unit.INSTANCE;
            }

            public CatalogueFetchTask() {
                super(0);
            }
        }

        CatalogueFetchTask catalogueFetchTask = new CatalogueFetchTask();

        // With the API path app/v2 the catalogue is read at once. Any other path first reads
        // app/androidVersion, and on success it passes the task, not yet run, to VersionCallback.
        if (Intrinsics.areEqual(config.ConfigKeys.API_VERSION, "app/v2")) {
            catalogueFetchTask.invoke();
        } else {
            Task<DataSnapshot> versionFetch = FirebaseDatabase.getInstance().getReference("app/androidVersion").get();

            versionFetch.addOnSuccessListener(new ForwardingConsumer(4, new VersionCallback(catalogueFetchTask)));
        }
    }
}
