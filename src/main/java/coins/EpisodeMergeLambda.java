/*
 * Packs a call to EpisodeDao.DefaultImpls.mergeFirebase, with a fixed dao and record list, into a
 * one-argument function whose argument is the continuation, so it can be passed where a suspending
 * block is expected.
 */
package coins;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class EpisodeMergeLambda implements Function1 {
    public final EpisodeRecordDaoImpl dao;
    public final List records;

    public EpisodeMergeLambda(EpisodeRecordDaoImpl dao, List records) {
        this.dao = dao;
        this.records = records;
    }

    @Override
    public final Object invoke(Object obj) {
        return EpisodeDao.DefaultImpls.mergeFirebase(this.dao, this.records, (Continuation) obj);
    }
}
