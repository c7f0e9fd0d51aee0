/*
 * Abstract main-thread coroutine dispatcher that also implements Delay; subclasses supply the
 * dispatching and getImmediate, while timeout scheduling uses Delay's default implementation.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class DispatcherBase extends MainCoroutineDispatcher implements Delay {
    private DispatcherBase() {
    }

    /**
     * The only public constructor; the marker argument is ignored.
     */
    public DispatcherBase(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }

    @Override
    public abstract DispatcherBase getImmediate();
}
