package net.jalvovia.client;

import java.io.IOException;

import t7.m_2;
import t7.n_2;

import w6.v_2;

import y7.b0_2;
import y7.z_2;

public final class CallExtensionsKt {

    /**
     * Hands the call a callback and waits on the continuation: the failure callback passes e1 on,
     * the success callback passes a new HttpResponse.
     */
    public static final Object awaitResponse(
            y7.e_2 $this$awaitResponse,
            a7.d_2<? super HttpResponse> continuation) {
        n_2 impl = new n_2<>(b7.b_2.b(continuation), 1);
        m_2 cancellable = impl;
        impl.w();
        $this$awaitResponse.a(new y7.f_2() {
            @Override
            public void a(y7.e_2 call, IOException e1) {
                j7.m_2.e(call, "call");
                j7.m_2.e(e1, "e");
                a7.d_2 cont = cancellable;
                w6.m_2.a_2 companion = w6.m_2.n;
                cont.v(w6.m_2.b(w6.n_2.a(e1)));
            }

            @Override
            public void b(y7.e_2 call, b0_2 response) {
                j7.m_2.e(call, "call");
                j7.m_2.e(response, "response");
                // Only the status code and body text are kept in the HttpResponse.
                HttpResponse httpResponse = new HttpResponse();
                httpResponse.setStatusCode(response.l());
                httpResponse.setBody(response.b().k());
                cancellable.v(w6.m_2.b(httpResponse));
            }
        });
        // cancels the HTTP call when the coroutine is cancelled
        final class CancelHandler extends j7.n_2 implements i7.l_2 {
            CancelHandler() {
                super(1);
            }

            @Override
            public Object I(Object o) {
                cancel((Throwable) o);
                return v_2.a;
            }

            public final void cancel(Throwable e1) {
                $this$awaitResponse.cancel();
            }
        }
        impl.A(new CancelHandler());
        Object obj = impl.s();
        if (obj == b7.b_2.c()) {
            c7.h_2.c(continuation);
        }
        return obj;
    }

    /**
     * The initializer is handed to w6.f_2.a here; every request then reaches the wrapped factory
     * through getValue in executeLazy.
     */
    public static final y7.e_2.a_2 toCallFactory(i7.a_2<? extends y7.e_2.a_2> initializer) {
        j7.m_2.e(initializer, "initializer");
        w6.e_2 lazy = w6.f_2.a(initializer);
        return request -> executeLazy(lazy, request);
    }

    private static final y7.e_2 executeLazy(w6.e_2 this_unwrap, z_2 request) {
        j7.m_2.e(this_unwrap, "$lazy");
        j7.m_2.e(request, "request");
        return ((y7.e_2.a_2) this_unwrap.getValue()).a(request);
    }
}
