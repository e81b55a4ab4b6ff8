/*
 * Checks key-based merging of coroutine contexts using three element types, each tied to one key.
 * A chain of plus calls keeps one element per key, the later Name replaces the earlier one, fold
 * order puts the interceptor last, and minusKey removes an entry.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CoroutineContextTest {

    static final class Name extends AbstractCoroutineContextElement {
        /**
         * Each element type shares one key instance, so two Name elements collide and only the
         * later one is kept.
         */
        static final CoroutineContext.Key<Name> KEY = new CoroutineContext.Key<Name>() { };
        final String value;

        Name(String value) {
            super(KEY);
            this.value = value;
        }
    }

    static final class Job extends AbstractCoroutineContextElement {
        static final CoroutineContext.Key<Job> KEY = new CoroutineContext.Key<Job>() { };

        Job() {
            super(KEY);
        }
    }

    static final class Dispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        Dispatcher() {
            // Registers under the interceptor key, the slot the expected fold order keeps at the
            // end.
            super(ContinuationInterceptor.Key.INSTANCE);
        }

        @Override
        public <T> Continuation<T> interceptContinuation(Continuation<T> continuation) {
            // Returns the continuation unchanged, so this dispatcher only fills the interceptor
            // slot and does no work.
            return continuation;
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
        }
    }

    @Test
    public void plusKeepsOneElementPerKeyAndTheInterceptorLast() {
        Dispatcher dispatcher = new Dispatcher();
        CoroutineContext context = new Name("a").plus(dispatcher).plus(new Job()).plus(new Name("b"));

        assertEquals("b", context.get(Name.KEY).value);
        assertSame(dispatcher, context.get(ContinuationInterceptor.Key.INSTANCE));
        ArrayList<Object> keys = context.fold(new ArrayList<>(), (list, element) -> {
            list.add(element.getKey());
            return list;
        });
        // Kotlin's plus drops an existing element with the same key before adding the new one and
        // keeps the interceptor last. Tracing Name a, dispatcher, Job, Name b therefore gives Job,
        // Name, interceptor.
        assertEquals(Arrays.asList(Job.KEY, Name.KEY, ContinuationInterceptor.Key.INSTANCE), keys);
        assertNull(context.minusKey(Name.KEY).get(Name.KEY));
    }
}
