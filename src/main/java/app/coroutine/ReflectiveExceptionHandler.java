/*
 * Coroutine exception handler that, on API 26 and 27 only, passes coroutine exceptions to the
 * platform's uncaught-exception pre-handler, which it finds by reflection on Thread. getPreHandler
 * looks the method up once and caches it in a volatile field. handleException then invokes that
 * method and forwards the exception to whatever handler it returns. Any failure along the way is
 * rethrown unchanged through sneakyThrow.
 */
package app.coroutine;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ReflectiveExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * 缓存通过反射取得的 Thread.getUncaughtExceptionPreHandler 方法；值为自身表示尚未查找。
     */
    private volatile Object _preHandler = this;

    public ReflectiveExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    private final Method getPreHandler() {
        Object cached = _preHandler;
        if (cached != this) return (Method) cached; // cached value
        Method result = null;
        try {
            // 只接受公开的静态方法
            Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                result = method;
            }
        } catch (Throwable ignored) {
        }

        _preHandler = result; // cache result
        return result;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            // 仅在 API 26、27 上把异常交给系统的预处理器
            if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
                Method preHandler = getPreHandler();
                Object result = null;
                if (preHandler != null) {
                    // A null receiver works because the method was required to be static.
                    result = preHandler.invoke(null);
                }

                Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler
                        ? (Thread.UncaughtExceptionHandler) result : null;

                if (handler != null) {
                    handler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable e) {
            // Reflection errors and anything the handler throws propagate unwrapped; sneakyThrow
            // never returns, and its return type only lets this line be a throw statement.
            throw sneakyThrow(e);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
