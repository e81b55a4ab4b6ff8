/*
 * Adapter for a list with exactly one item. That item is a UserProfileLayout built from the
 * parent's context and wrapped in a MovieViewHolder. onBindViewHolder binds nothing, so the layout
 * shows only what it sets up itself.
 */
package app.movie.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braletor.movie.UserProfileLayout;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileAdapter extends RecyclerView.Adapter {
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // viewType is ignored, since the list has only one kind of row.
        return new MovieViewHolder(new UserProfileLayout(context));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return 1;
    }
}
