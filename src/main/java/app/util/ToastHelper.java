/*
 * Shows short toasts from any thread, using the top activity as context when there is one, and
 * drops a repeat of the last shown message within one second.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;

public class ToastHelper {

    private static long lastToastTime;
    private static String lastMessage;

    /**
     * Returns true within 1000 ms of the last call that got through; otherwise it stamps the
     * current time, so the window restarts only when a call passes.
     */
    public static boolean isThrottled() {
        long now = System.currentTimeMillis();
        if (now - lastToastTime < 1_000L) {
            return true;
        }
        lastToastTime = now;
        return false;
    }

    public static void showToast(Context act, String content) {
        final Context context = act;
        final String message = content;
        // 一秒内重复的同一条消息不再弹出
        if ((!isThrottled() || !TextUtils.equals(message, lastMessage))){

            Context aliveActivity = ActivityUtils.getTopActivity();
            if (aliveActivity == null) {
                aliveActivity = context.getApplicationContext();
            }

            if (ThreadUtils.isMainThread()) {
                Toast.makeText(aliveActivity, message, Toast.LENGTH_SHORT).show();
                lastMessage = message;

            } else {
                ThreadUtils.runOnUiThread(() -> {
                    Context activity = ActivityUtils.getTopActivity();
                    if (activity == null) {
                        activity = context.getApplicationContext();
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    lastMessage = message;
                });
            }
        }
    }

}
