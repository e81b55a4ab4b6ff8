package coins;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Passes the DAO and ids to mergeFirebase, using the argument as the continuation.
 */
public final class DramaMergeLambda implements Function1 {
   public final DramaRecordDaoImpl dao;
   public final List ids;

   public DramaMergeLambda(DramaRecordDaoImpl dao, ArrayList ids) {
      this.dao = dao;
      this.ids = ids;
   }

   @Override
   public final Object invoke(Object arg) {
      // The cast assumes DramaRecordDaoImpl implements DramaDao; if it does not, it throws
      // ClassCastException.
      DramaDao store = (DramaDao)this.dao;
      List ids = this.ids;
      return DramaDao.DramaDaoHelper.mergeFirebase(store, ids, (Continuation)arg);
   }
}
