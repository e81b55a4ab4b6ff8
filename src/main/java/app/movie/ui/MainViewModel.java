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

/**
 * Holds the current user and its name, and publishes dramas picked from items by id. onRetry
 * reruns the region, locale and version check.
 */
public final class MainViewModel extends ViewModel implements RetryCallback {
    public final MutableLiveData<FirebaseUser> userLiveData;
    public String userName;
    public final MutableLiveData<List<Object>> combinedResults;
    public List<DramaRecord> items;
    public boolean updatesDisabled;

    public MainViewModel() {
        MutableLiveData<FirebaseUser> userData = new MutableLiveData<>(FirebaseAuth.getInstance().getCurrentUser());
        this.userLiveData = userData;
        FirebaseUser user = this.userLiveData.getValue();
        // userName is read from the user held in userLiveData and stays null while there is none.
        // The auth listener below updates both together.
        this.userName = user != null ? user.getDisplayName() : null;
        MutableLiveData<List<Object>> resultsData = new MutableLiveData<>();
        this.combinedResults = resultsData;

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LocalCacheLoader(this));

        // This runs during construction, so the region, locale and version checks start as soon as
        // the view model exists.
        this.onRetry();

        // The listener is attached only when no user was present at construction. Otherwise
        // userLiveData keeps its initial value.
        boolean authState = (FirebaseAuth.getInstance().getCurrentUser() == null);
        if (authState) {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            Task<AuthResult> taskResult = auth.signInAnonymously();
            final class AuthUserListener extends Lambda<Unit> implements Function1<AuthResult, Unit> {
                @Override
                public Unit invoke(AuthResult authResult) {
                    MainViewModel viewModel = MainViewModel.this;
                    viewModel.userLiveData.setValue(authResult.getUser());
                    FirebaseUser updatedUser = viewModel.userLiveData.getValue();
                    String displayName = updatedUser != null ? updatedUser.getDisplayName() : null;

                    viewModel.userName = displayName;
                    return Unit.INSTANCE;
                }

                public AuthUserListener() {
                    super(1);
                }
            }
            AuthUserListener listener = new AuthUserListener();
            taskResult.addOnSuccessListener(new ForwardingConsumer(1, listener));
        }
    }

    /**
     * Does nothing while updatesDisabled is set. In the published list the local matches come
     * first and the remote matches after them, each in the order of its id list.
     */
    public static void mergeResults(MainViewModel mainViewModel, List localDramas, List remoteDramas) {
        if (!mainViewModel.updatesDisabled) {
            List<DramaRecord> currentItems = mainViewModel.items;
            ArrayList matchedLocalDramas = matchItemsById(currentItems, localDramas);

            ArrayList combinedList = new ArrayList();
            combinedList.add(matchedLocalDramas);
            ArrayList matchedRemoteDrams = matchItemsById(mainViewModel.items, remoteDramas);
            combinedList.addAll(matchedRemoteDrams);
            mainViewModel.combinedResults.postValue(combinedList);
        }
    }

    /**
     * Returns, in id order, the first item whose getId equals each id. Ids with no match are
     * dropped, and a repeated id adds its item again. A null ids or items list gives an empty
     * result. Example: items [A with id "1", B with id "2"] and ids ["2", "9", "1"] give [B, A].
     */
    public static ArrayList matchItemsById(List items, List ids) {
        ArrayList resultItems = new ArrayList();
        if (ids != null) {
            Iterator<String> idIterator = ids.iterator();

            while (idIterator.hasNext()) {
                String currentId = idIterator.next();
                DramaRecord foundDrama = null;

                if (items != null) {
                    DramaRecord currentDrama = null;
                    Iterator<DramaRecord> dramaIterator = items.iterator();
                    Object itemResult;

                    while (dramaIterator.hasNext()) {
                        itemResult = dramaIterator.next();
                        DramaRecord drama = (DramaRecord) itemResult;
                        Object dramaId = drama.getId();
                        // areEqual accepts nulls, so a null id matches only an item whose id is
                        // also null.
                        if (Intrinsics.areEqual(dramaId, currentId)) {
                            currentDrama = (DramaRecord) itemResult;
                            break;
                        }
                    }

                    foundDrama = currentDrama;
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
        if (region.RegionUtils.isBlocked()) {
            return;
        }

        // Nothing more is done for the CN locale, whether stored earlier or current.
        com.tencent.mmkv.MMKV mmkv = com.tencent.mmkv.MMKV.defaultMMKV();
        // Only the first run stores the system locale. Later runs compare against that stored
        // value and never overwrite it.
        boolean status = mmkv.containsKey("system_locale");
        if (status) {

            String LocaleName = com.tencent.mmkv.MMKV.defaultMMKV().getString("system_locale", "");
            boolean localeSpecial = Intrinsics.areEqual(LocaleName, "CN");
            if (localeSpecial) {
                return;
            }
        } else {
            mmkv = com.tencent.mmkv.MMKV.defaultMMKV();
            String systemLocale = util.LocaleUtils.getSystemLocale();
            mmkv.putString("system_locale", systemLocale);
        }
        // The current locale is checked too, so a device switched to CN after the first run also
        // stops here.
        String systemLocale = util.LocaleUtils.getSystemLocale();
        boolean isCnLocale = Intrinsics.areEqual(systemLocale, "CN");
        if (isCnLocale) {
            return;
        }

        final class LocaleVersionTask extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {

                MainViewModel mainViewModel = MainViewModel.this;
                // The timestamp is taken when the task runs, not when onRetry was called.
                long currentTimeMillis = System.currentTimeMillis();
                String keyVersion = config.ConfigKeys.API_VERSION;

                Task<DataSnapshot> fetchTask = FirebaseDatabase.getInstance().getReference(keyVersion).get();

                SaveDramaHashAction saveDramaHashAction = new SaveDramaHashAction(mainViewModel, currentTimeMillis);
                ForwardingConsumer listener = new ForwardingConsumer(2, saveDramaHashAction);
                fetchTask.addOnSuccessListener(listener);
                return Unit.INSTANCE;
            }

            public LocaleVersionTask() {
                super(0);
            }
        }

        LocaleVersionTask localeVersionTask = new LocaleVersionTask();

        String currentApiVersion = config.ConfigKeys.API_VERSION;
        String targetApiVersion = "app/v2";
        boolean isApiVersion2 = Intrinsics.areEqual(currentApiVersion, targetApiVersion);
        // When API_VERSION equals "app/v2" the task runs at once. Any other value waits for the
        // "app/androidVersion" fetch and hands the task to VersionCallback.
        if (isApiVersion2) {
            localeVersionTask.invoke();
        } else {
            String updateUrl = "app/androidVersion";
            Task<DataSnapshot> fetchVersionName = FirebaseDatabase.getInstance().getReference(updateUrl).get();

            VersionCallback versionCallback = new VersionCallback(localeVersionTask);

            ForwardingConsumer fetchCallbackWrapper = new ForwardingConsumer(4, versionCallback);
            fetchVersionName.addOnSuccessListener(fetchCallbackWrapper);
        }
    }
}
