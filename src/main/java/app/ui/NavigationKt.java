/*
 * Navigation helpers. openLink reads a cached boolean flag to choose between an in-app container
 * screen and openUrl's external ACTION_VIEW intent. getAndroidId returns the device's Android ID
 * and does not use its context argument.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.DeviceUtils;
import com.mirilia.client.b.a.ContainerActivity;

import app.account.UserAccount;

public final class NavigationKt {
    public static final String getAndroidId(Context context) {
        String androidId = DeviceUtils.getAndroidID();
        return androidId;
    }

    public static final void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                // If the view intent cannot start, for example because no app handles the URL, the
                // exception message is shown as a short toast; an empty or null URL does nothing.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 开关打开时在应用内容器页打开，否则交给外部浏览器
    public static final void openLink(Context context, String url) {
        UserAccount account = UserAccount.INSTANCE;
        if (CacheStoreKt.readBoolean(account.getInAppOpenKey())) {
            Intent intent = new Intent(context, ContainerActivity.class);
            Bundle bundle = new Bundle();
            // The container receives its first page mode, taken from ContainerActivity's
            // companion, under the account's page key.
            bundle.putInt(account.getPageKey(), ContainerActivity.companion.getFirstMode());
            intent.putExtras(bundle);
            context.startActivity(intent);
            return;
        }
        openUrl(context, url);
    }
}
