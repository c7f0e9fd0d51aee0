/*
 * Bridges OkHttp's asynchronous callbacks to coroutine suspension, and builds call factories whose
 * real factory is created only on first use. awaitResponse enqueues a call and suspends the caller
 * until a callback fires. The caller then resumes with either the IOException or an HttpResponse
 * holding the status code and body text. Cancelling the coroutine cancels the call. toCallFactory
 * wraps an initializer in a Lazy so that executeLazy creates the real factory on the first
 * newCall.
 */
package net.jalvovia.client;

import java.io.IOException;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;

import okhttp3.Response;
import okhttp3.Request;

public final class CallExtensionsKt {

    public static final Object awaitResponse(
            okhttp3.Call call,
            kotlin.coroutines.Continuation<? super HttpResponse> continuation) {
        CancellableContinuationImpl impl = new CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        CancellableContinuation cancellable = impl;
        // Links the continuation to the caller's job so that cancelling the coroutine can reach
        // the handler registered with invokeOnCancellation below.
        impl.initCancellability();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e1) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e1, "e");
                // Resumes the suspended caller with the IOException as a failure, so the await
                // throws it.
                cancellable.resumeWith(kotlin.ResultKt.createFailure(e1));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                HttpResponse httpResponse = new HttpResponse();
                httpResponse.setStatusCode(response.code());
                // The whole body is read into a String on the OkHttp callback thread before the
                // caller resumes.
                httpResponse.setBody(response.body().string());
                // A successful result is the HttpResponse itself, passed directly as the resumed
                // value.
                cancellable.resumeWith(httpResponse);
            }
        });
        // cancels the HTTP call when the coroutine is cancelled
        final class CancelHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            CancelHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                cancel((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void cancel(Throwable e1) {
                call.cancel();
            }
        }
        impl.invokeOnCancellation(new CancelHandler());
        // Gives COROUTINE_SUSPENDED while the call is still running; if a callback has already
        // resumed the continuation, it yields that result or throws the failure at once.
        Object obj = impl.getResult();
        if (obj == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return obj;
    }

    /**
     * The initializer is handed to LazyKt.lazy here; every request then reaches the wrapped factory
     * through getValue in executeLazy.
     */
    public static final okhttp3.Call.Factory toCallFactory(kotlin.jvm.functions.Function0<? extends okhttp3.Call.Factory> initializer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(initializer);
        return request -> executeLazy(lazy, request);
    }

    /**
     * Only the first call runs the initializer; the default mode of LazyKt.lazy is synchronized,
     * so concurrent first requests share one factory.
     */
    private static final okhttp3.Call executeLazy(kotlin.Lazy this_unwrap, Request request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_unwrap, "$lazy");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        return ((okhttp3.Call.Factory) this_unwrap.getValue()).newCall(request);
    }
}
