/*
 * Holds the suspended state of a call to EpisodeDao.DefaultImpls.mergeFirebase: the dao, the
 * records, the last result and a label for the resume point. On resume, invokeSuspend stores the
 * result and reenters mergeFirebase with this object, which reads its state from these fields
 * rather than from the null arguments.
 */
package coins;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

@DebugMetadata(c = "com.braletor.movie.room.EpisodeDao$DefaultImpls", f = "EpisodeDao.kt", l = {60, 62}, m = "mergeFirebase")
public final class EpisodeMergeFirebaseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EpisodeDao dao;
    public List records;

    public EpisodeMergeFirebaseContinuation(Continuation<? super EpisodeMergeFirebaseContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return EpisodeDao.DefaultImpls.mergeFirebase((EpisodeDao) null, (List) null, this);
    }
}
