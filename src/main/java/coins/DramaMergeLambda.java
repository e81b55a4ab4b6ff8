package coins;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Passes the DAO and dramas to mergeFirebase, using the argument as the continuation.
 */
public final class DramaMergeLambda implements Function1 {
   public final DramaRecordDaoImpl dao;
   public final List dramas;

   public DramaMergeLambda(DramaRecordDaoImpl dao, ArrayList dramas) {
      this.dao = dao;
      this.dramas = dramas;
   }

   @Override
   public final Object invoke(Object arg) {
      return DramaDao.DramaDaoHelper.mergeFirebase(this.dao, this.dramas, (Continuation)arg);
   }
}
