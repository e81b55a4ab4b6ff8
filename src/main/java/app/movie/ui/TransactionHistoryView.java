/*
 * A screen listing the signed-in user's coin transactions under a back button, a centred title and
 * a divider. The header views and the adapter come from field initializers, which run before the
 * constructor body, so RecyclerViewSetup can already read the adapter when it seeds a single
 * LOADING row. loadHistory then either empties the list or reads the user's transactions node once
 * from Firebase Realtime Database. HistoryLoaded turns each child into a CoinOrder and hands the
 * records and their episode ids to EpisodeLoadTask on the IO dispatcher.
 */
package app.movie.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import account.AccountState;
import app.ui.base.BaseLayout;
import app.ui.view.HeaderViewsKt;
import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import app.ui.view.ViewsKt;

import com.drama.movie.love.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;

import sequences.FilteringSequence;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransactionHistoryView extends BaseLayout {
    public final RecyclerView recyclerView;
    public final AppCompatImageView backButton = HeaderViewsKt.addBackButton(this);
    public final AppCompatTextView titleView = HeaderViewsKt.addTitleView(this, R.string.transaction_history_title);
    public final View divider = HeaderViewsKt.addDivider(this);
    public final StateListAdapter adapter = new StateListAdapter();

    public TransactionHistoryView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.recyclerView = ViewFactoryKt.createRecyclerView(this, 0, 0, new RecyclerViewSetup(this), 7);
        // Loading starts as soon as the view is constructed; it is not tied to attachment.
        loadHistory();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        ViewGroup.LayoutParams layoutParams = backButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = null;
        }
        // The back button keeps its left margin; the title is centered.
        ViewExtensionsKt.layoutInGravity(backButton, marginLayoutParams != null ? marginLayoutParams.leftMargin : 0, 0, Gravity.START);
        ViewExtensionsKt.layoutInGravity(titleView, 0, 0, Gravity.CENTER_HORIZONTAL);
        // Each layer starts at the bottom of the one above: the divider sits under the title and
        // the recycler under the divider, while the back button shares the title's row at y 0.
        ViewExtensionsKt.layoutInGravityStart(divider, 0, titleView.getBottom());
        ViewExtensionsKt.layoutInGravityStart(this.recyclerView, 0, divider.getBottom());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every header child is measured first, because the recycler's size below depends on their
        // measured heights.
        Sequence<View> views = ViewGroupKt.getChildren(this);
        IsNotRecyclerView filter = new IsNotRecyclerView(this);
        FilteringSequence sequence = new FilteringSequence<>(views, filter);
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            measureChildWithMargins((View) iterator.next(), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int titleHeight = ViewExtensionsKt.getOuterHeight(this.titleView);
        // heightUsed is the title's plus the divider's outer height, so the recycler gets the
        // rest: an 800 px spec with a 56 px title and a 1 px divider leaves 743 px, less the
        // recycler's own margins. The back button sits beside the title and is not counted.
        measureChildWithMargins(this.recyclerView, widthMeasureSpec, 0, heightMeasureSpec, ViewExtensionsKt.getOuterHeight(this.divider) + titleHeight);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public final void loadHistory() {
        // Signed-out users get no fetch and have no transactions: the list shows the EMPTY row.
        if (!AccountState.isSignedIn()) {
            adapter.submitList(new ArrayList<>());
            return;
        }
        String uid = FirebaseAuth.getInstance().getUid();
        // get() reads the node once, so later changes in the database do not update the list.
        Task<DataSnapshot> task = FirebaseDatabase.getInstance().getReference("users/" + uid + "/coins/transactions").get();
        // Only success is handled; until HistoryLoaded runs, the LOADING row from
        // RecyclerViewSetup stays. Task success listeners without an executor run on the main
        // thread.
        task.addOnSuccessListener(new ForwardingConsumer(2, new HistoryLoaded(this)));
    }

    /**
     * Runs against the freshly created recycler view: it attaches the shared adapter and seeds it
     * with one LOADING placeholder.
     */
    public static final class RecyclerViewSetup extends Lambda<Unit> implements Function1<RecyclerView, Unit> {
        public final TransactionHistoryView owner;

        public RecyclerViewSetup(TransactionHistoryView owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public final Unit invoke(RecyclerView recyclerView) {
            Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
            StateListAdapter adapter = this.owner.adapter;
            recyclerView.setAdapter(adapter);
            adapter.submitList(CollectionsKt.listOf(CoinOrder.LOADING));
            return Unit.INSTANCE;
        }
    }

    /**
     * A measurement filter that keeps every child except the recycler view, which onMeasure sizes
     * separately.
     */
    public static final class IsNotRecyclerView extends Lambda<Boolean> implements Function1<View, Boolean> {
        public final TransactionHistoryView owner;

        public IsNotRecyclerView(TransactionHistoryView owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public final Boolean invoke(View child) {
            Intrinsics.checkNotNullParameter(child, "it");
            return Boolean.valueOf(!Intrinsics.areEqual(child, this.owner.recyclerView));
        }
    }

    public static final class HistoryLoaded extends Lambda<Unit> implements Function1<DataSnapshot, Unit> {
        public final TransactionHistoryView owner;

        public HistoryLoaded(TransactionHistoryView owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public final Unit invoke(DataSnapshot snapshot) {
            ArrayList<CoinOrder> records = new ArrayList<>();
            ArrayList<String> episodeIds = new ArrayList<>();
            // Each direct child is rebuilt as its own DataSnapshot so that getValue can map it to
            // a CoinOrder through CoinOrderTypeIndicator.
            for (NamedNode entry : snapshot.node) {
                String key = entry.getName().asString();
                DatabaseReference child = snapshot.getRef().child(key);
                IndexedNode value = IndexedNode.from(entry.getNode());
                CoinOrder record = new DataSnapshot(child, value).getValue(new CoinOrderTypeIndicator());
                // Children that map to null are skipped and appear in neither list.
                if (record == null) {
                    continue;
                }
                records.add(record);
                String episodeId = record.getEpisodeId();
                // Only records with an episode id add one, so episodeIds can be shorter than
                // records and their positions need not line up.
                if (episodeId != null) {
                    episodeIds.add(episodeId);
                }
            }
            TransactionHistoryView view = this.owner;
            // The follow-up work runs off the main thread in the view's coroutine scope, with the
            // ids and the records passed as collected.
            BuildersKt.launch(ViewsKt.getViewScope(view), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EpisodeLoadTask(episodeIds, records, view));
            return Unit.INSTANCE;
        }
    }
}
