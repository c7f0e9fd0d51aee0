package support;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import stub.ApiStub;
import stub.StubRouting;

import static org.junit.Assert.fail;

/**
 * Base of the tests that run the app's own classes against the stub server: the app has started
 * (Robolectric), the stub runs on 127.0.0.1 and the app's HTTP client is routed to it.
 */
public abstract class AppTestCase {
    protected ApiStub stub;

    @Before
    public void startStub() throws Exception {
        // The store is process-wide in utilcodex, so a value of an earlier test would leak in.
        SPUtils.getInstance().clear(true);
        // The stub's images are on img.example: Glide keeps to its caches, so nothing leaves 127.0.0.1.
        Glide.init(RuntimeEnvironment.getApplication(),
                new GlideBuilder().setDefaultRequestOptions(new RequestOptions().onlyRetrieveFromCache(true)));
        stub = ApiStub.start(0);
        StubRouting.install(stub.port());
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    /** Runs the main looper until the condition holds; the app's requests finish on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets every request the app has sent come back and be handled. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }
}
