/*
 * Episode player screen. VideoLauncher.start opens it with a drama id. onCreate reads that id and
 * an optional serial index from the intent, then starts a coroutine that passes them to
 * DramaDetailViewModel. Each time the view model's episode list changes, the observer submits it
 * to the pager adapter and jumps to the view model's index. Page selections flow back into the
 * view model's pageState. Dragging hides the video mask until the drag ends.
 */
package com.braletor.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import coins.DramaRecord;
import coins.EpisodeRecord;

import kotlin.Function;
import kotlin.Unit;

import androidx.core.view.WindowCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

import androidx.viewpager2.widget.ViewPager2;

import app.movie.ui.BillingBaseActivity;
import app.movie.ui.DramaDetailViewModel;
import app.movie.ui.VideoPageAdapter;
import app.movie.ui.SetDramaIdCoroutine;
import app.movie.ui.VideoContainerView;

import app.ui.view.ViewExtensionsKt;

public final class VideoActivity extends BillingBaseActivity {
    public static final int INITIAL_INDEX = 0;
    /**
     * Resolved on the first getViewModel call, which onCreate makes after super.onCreate.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(DramaDetailViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new ExtrasProvider(this)
    );

    @Override
    public final DramaDetailViewModel getViewModel() {
        return (DramaDetailViewModel) viewModel.getValue();
    }

    /**
     * Set in onCreate; setMaskVisibility and the list observer use it without a null check.
     */
    public VideoContainerView videoLayout;
    public ViewPager2 videoPager;
    public String dramaId;
    /**
     * Null when the intent carries no serialIndex extra, which is always the case for launches
     * from VideoLauncher.start.
     */
    public Integer serialIndex;
    /**
     * One adapter lasts for the activity's lifetime; each new episode list replaces its contents
     * through submitList.
     */
    public final VideoPageAdapter adapter = new VideoPageAdapter();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(videoLayout = new VideoContainerView(this));
        // 禁止截屏和录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // With the window no longer fitting system windows, content extends under the system bars;
        // applyInsetPadding is then applied to the layout.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewExtensionsKt.applyInsetPadding(videoLayout, false, true, 7);
        ensureConnected();
        // getStringExtra yields null when the extra is absent, and the coroutine receives that
        // null as well.
        dramaId = getIntent().getStringExtra("dramaId");
        // The hasExtra check keeps serialIndex null when the extra is missing, instead of turning
        // it into 0.
        if (getIntent().hasExtra("serialIndex")) {
            serialIndex = getIntent().getIntExtra("serialIndex", 0);
        }
        DramaDetailViewModel model = getViewModel();
        // Runs in the view model's scope on the main thread (it sets LiveData values; the DAOs move
        // off it), so loading is not cancelled when this activity is recreated.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(model),
                kotlinx.coroutines.Dispatchers.getMain(),
                CoroutineStart.DEFAULT,
                new SetDramaIdCoroutine(dramaId, model, serialIndex)
        );
        videoPager = videoLayout.getVideoPager();
        // The adapter is attached before the observer is registered, so the first list delivered
        // has an adapter to fill.
        videoLayout.getVideoPager().setAdapter(this.adapter);
        // The observation is bound to this activity's lifecycle; a value the LiveData already
        // holds is delivered once the activity starts.
        getViewModel().episodeList.observe(
                this,
                new ObserverWrapper(new ListObserverCallback(this))
        );
        ViewPager2 pager = videoLayout.getVideoPager();
        pager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {

                    @Override
                    public final void onPageSelected(int position) {
                        // Only a changed position is written, so selecting the same page again
                        // does not notify pageState observers a second time. Off the main thread
                        // postValue is used, since setValue must run on it.
                        MutableLiveData<Integer> pageState = VideoActivity.this.getViewModel().pageState;
                        Integer value = position;
                        if (!Intrinsics.areEqual(pageState.getValue(), value)) {
                            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                                pageState.setValue(value);
                            } else {
                                pageState.postValue(value);
                            }
                        }
                    }

                    @Override
                    public final void onPageScrollStateChanged(int state) {
                        // The mask is hidden only while the user drags; the idle and settling
                        // states show it.
                        VideoActivity.this.setMaskVisibility(
                                state == ViewPager2.SCROLL_STATE_DRAGGING ? View.GONE : View.VISIBLE
                        );
                    }
                }
        );
    }

    /**
     * Ignores indexes outside the loaded list. With five episodes, 0 to 4 move the pager while 5
     * or -1 do nothing, and with no list yet every call is ignored.
     */
    public final void setCurrentItem(int targetIndex, boolean isSmooth) {
        if (targetIndex < 0) return;
        List<EpisodeRecord> episodeList = getViewModel().episodeList.getValue();
        int maxIndex = episodeList != null ? episodeList.size() : 0;
        if (targetIndex >= maxIndex) return;
        // videoPager stays null until onCreate assigns it.
        if (videoPager != null) {
            videoPager.setCurrentItem(targetIndex, isSmooth);
        }
    }

    public final void setMaskVisibility(int visibility) {
        // Needs videoLayout, which is assigned in onCreate.
        videoLayout.getVideoMask().setVisibility(visibility);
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

    private static final class ExtrasProvider extends Lambda implements Function0 {
        private final ComponentActivity activity;

        public ExtrasProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Runs for each new episode list: it submits the list, then jumps to the view model's index
     * without animation.
     */
    private static final class ListObserverCallback extends Lambda implements Function1 {
        private final VideoActivity videoActivity;

        public ListObserverCallback(VideoActivity videoActivity) {
            super(1);
            this.videoActivity = videoActivity;
        }

        @Override
        public final Object invoke(Object list) {
            List episodeList = (List) list;
            VideoActivity activity = videoActivity;
            activity.adapter.submitList(episodeList);
            activity.videoLayout.getVideoPager().setCurrentItem(
                    activity.getViewModel().index,
                    false
            );
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a Function1 to a LiveData Observer; exposing the function as its delegate lets two
     * wrappers around the same function compare equal.
     */
    public static final class ObserverWrapper implements Observer, FunctionAdapter {
        private final Function1 function;

        public ObserverWrapper(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object value) {
            function.invoke(value);
        }

        @Override
        public final boolean equals(Object other) {
            boolean result;
            // The other side must be both an Observer and a FunctionAdapter; hashCode uses the
            // same function, keeping it consistent with equals.
            if (other instanceof Observer && other instanceof FunctionAdapter) {
                Function<?> otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
                result = Intrinsics.areEqual(function, otherFunction);
            } else {
                result = false;
            }
            return result;
        }

        @Override
        public final int hashCode() {
            return function.hashCode();
        }
    }

    public static final class VideoLauncher {
        /**
         * Only the drama id goes into the intent, so the activity opened from here always starts
         * with serialIndex null.
         */
        public static void start(Context context, DramaRecord drama) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A null drama is ignored without an error, while a null context fails the check
            // above.
            if (drama == null) {
                return;
            }
            Intent intent = new Intent(context, VideoActivity.class);
            intent.putExtra("dramaId", drama.getId());
            context.startActivity(intent);
        }
    }
}
