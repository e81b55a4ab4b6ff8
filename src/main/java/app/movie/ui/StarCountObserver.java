/*
 * Handles a database snapshot of a drama's star count: it copies the count onto the drama record
 * and the view model's LiveData, then starts a StarCountJob for the drama on the IO dispatcher in
 * the view model's scope.
 */
package app.movie.ui;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.database.DataSnapshot;

import coins.DramaRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StarCountObserver extends Lambda implements Function1 {
    public final DramaRecord drama;
    public final DramaDetailViewModel viewModel;

    @Override
    public final Object invoke(Object snapshot) {
        Long starCount;
        Object value = ((DataSnapshot) snapshot).getValue();
        // The database reports whole numbers as Long; any other value, or none, leaves everything
        // unchanged.
        if (value instanceof Long) {
            starCount = (Long) value;
        } else {
            starCount = null;
        }
        if (starCount != null) {
            // Narrowing to int keeps only the low 32 bits of larger counts.
            int count = (int) starCount.longValue();
            drama.setStarCount(count);
            viewModel.starCount.setValue(count);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StarCountJob(drama));
        }
        return Unit.INSTANCE;
    }

    public StarCountObserver(DramaDetailViewModel dramaDetailViewModel, DramaRecord dramaRecord) {
        super(1);
        this.drama = dramaRecord;
        this.viewModel = dramaDetailViewModel;
    }
}
