/*
 * Checks that an anonymous DispatcherBase subclass runs a block passed to invokeOnTimeout.
 */
package app.coroutine;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

import static org.junit.Assert.assertTrue;

public class DispatcherBaseTest {
    @Test
    public void subclassRunsTimedOutBlock() throws Exception {
        // dispatch runs each block inline on the calling thread, and the other hooks do nothing or
        // return at once.
        DispatcherBase dispatcher = new DispatcherBase(null) {
            public DispatcherBase getImmediate() { return this; }
            public void dispatch(CoroutineContext context, Runnable block) { block.run(); }
            public void scheduleResumeAfterDelay(long time, CancellableContinuation<? super Unit> c) {}
            public Object delay(long time, Continuation<? super Unit> c) { return Unit.INSTANCE; }
        };
        CountDownLatch ran = new CountDownLatch(1);
        dispatcher.invokeOnTimeout(10, ran::countDown, EmptyCoroutineContext.INSTANCE);
        // Only the block counts the latch down, so await returns false after five seconds if the
        // block never ran.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
