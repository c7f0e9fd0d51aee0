package stub;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Android host: starts the app the way Android does, under Robolectric, against
 * the stub server, and prints what each screen it reaches shows. Run it with README's start
 * command; -Dstub.check / -Dstub.community switch the stub's flags. It starts the app twice: the
 * second start finds the token the first one stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiStub stub = ApiStub.start(0);
        try {
            // Robolectric has created the manifest's Application; the client it set is replaced.
            StubRouting.install(stub.port());
            // The stub's images are on img.example, which is not reachable: Glide keeps to its caches.
            Glide.init(RuntimeEnvironment.getApplication(),
                    new GlideBuilder().setDefaultRequestOptions(new RequestOptions().onlyRetrieveFromCache(true)));
            // A device has an Android ID; Robolectric's settings start without one.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            System.out.println("== stub at http://127.0.0.1:" + stub.port());
            launch("first start");
            launch("second start");
            System.out.println("== requests the stub answered:");
            for (ApiStub.Recorded request : stub.requests()) {
                System.out.println("   " + request.method + " " + request.path + " " + request.query);
            }
        } finally {
            stub.stop();
        }
    }

    private void launch(String title) throws InterruptedException {
        System.out.println("== " + title);
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        Intent intent = new Intent(launcher).setClassName(app, info.activityInfo.name);
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            Intent next = null;
            for (int i = 0; i < 60 && next == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("-- " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            Set<String> texts = new LinkedHashSet<>();
            collect(activity.getWindow().getDecorView(), texts);
            for (String text : texts) {
                System.out.println("   " + text);
            }
            intent = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View view, Set<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            for (View child : children) {
                collect(child, texts);
            }
        }
    }
}
