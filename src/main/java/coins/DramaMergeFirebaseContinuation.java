package coins;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saved state for the suspended mergeFirebase call.
 */
@DebugMetadata(
   c = "com.braletor.movie.room.DramaDao$DefaultImpls",
   f = "DramaDao.kt",
   l = {57, 59},
   m = "mergeFirebase"
)
public final class DramaMergeFirebaseContinuation extends ContinuationImpl {
   public Object result;
   public DramaDao dao;
   public List dramas;
   // The suspension point to resume at; the sign bit is the resume flag.
   public int label;

   public DramaMergeFirebaseContinuation(Continuation<? super DramaMergeFirebaseContinuation> completion) {
      super((Continuation)completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this as a resumed call, so mergeFirebase takes its state from
      // this object instead of from its arguments.
      this.label |= Integer.MIN_VALUE;
      // The null arguments go unused on resume.
      return DramaDao.DramaDaoHelper.mergeFirebase((DramaDao)null, (List)null, (Continuation)this);
   }
}
