/*
 * Splash screen that fetches a remote configuration, stores its flags and language, makes sure a
 * device token exists, and then opens MainActivity. Control runs in order: the configuration
 * request, then openLogin, which registers the device only when no token is stored, and finally
 * openMain. Each network step runs in lifecycleScope. A failure shows a toast, unless it is a
 * cancellation, and then continues to the next step, so the splash always moves forward.
 */
package com.mirilia.client

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.account.UserAccount
import app.base.BaseActivity
import app.data.model.ApiResponse
import app.data.model.LanguageConfig
import app.data.model.RegisterResult
import app.json.decode
import app.style.ThemeConfig
import app.theme.configActivityTheme
import app.ui.LocaleMapper
import app.ui.getAndroidId
import app.ui.getString
import app.ui.putBoolean
import app.ui.putString
import com.blankj.utilcode.util.LanguageUtils
import com.google.gson.reflect.TypeToken
import com.mirilia.client.b.a.MainActivity
import kotlinx.coroutines.launch
import net.jalvovia.client.get
import net.jalvovia.client.post
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

class SplashActivity : BaseActivity() {

    /**
     * Registered when the activity is constructed because result launchers must be registered
     * before the activity starts; the callback only reads the result code.
     */
    private val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { it.resultCode }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /// 初始化
        configActivityTheme(theme = ThemeConfig.current())
        setupViews()
        // Cancelled when the lifecycle is destroyed; the resulting CancellationException is kept
        // from reaching the toast below.
        lifecycleScope.launch {
            val checkResult = runCatching {
                val response = get(
                    "https://api.example/api/globetrotter/wanderer",
                    null
                )
                // A status other than 200 leaves stored settings unchanged but still counts as
                // success, so openLogin runs.
                when (response.statusCode) {
                    HttpURLConnection.HTTP_OK -> {
                        val type =
                            object : TypeToken<ApiResponse<LanguageConfig>>() {}.type
                        val apiResponse =
                            response.body.decode<ApiResponse<LanguageConfig>>(type)
                        // Null data skips every write.
                        apiResponse.data?.let {
                            putBoolean(it.isShowCommunity, UserAccount.showCommunityKey())
                            putBoolean(it.isCheckEnabled, UserAccount.checkEnabledKey())
                            putString(it.commentUrl, UserAccount.commentUrlKey())
                            // The language is stored and applied only when it differs from the
                            // saved value; a missing saved value counts as different.
                            if (getString(UserAccount.languageKey()) != it.defaultLanguage) {
                                saveLanguage(it.defaultLanguage)
                            }
                        }
                    }

                    else -> {

                    }
                }
                response
            }
            // Success and failure both reach openLogin, so a network error never keeps the user on
            // the splash screen.
            checkResult.onSuccess {
                openLogin()
            }.onFailure {
                if (it !is CancellationException) {
                    showToast(it.message)
                }
                openLogin()
            }
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    private fun openLogin() {
        // A missing or empty stored token triggers registration with the Android ID; otherwise the
        // app goes straight to the main screen.
        if (TextUtils.isEmpty(getString(UserAccount.tokenKey()))) {
            lifecycleScope.launch {
                val result = runCatching {
                    val params = listOf("device_id" to getAndroidId())
                    val response = post(
                        "https://api.example/api/globetrotter/trekking",
                        params,
                        ""
                    )
                    // Only a 200 response stores the token; other statuses still open the main
                    // screen without one.
                    when (response.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            val type =
                                object : TypeToken<ApiResponse<RegisterResult>>() {}.type
                            val apiResponse =
                                response.body.decode<ApiResponse<RegisterResult>>(type)
                            apiResponse.data?.let {
                                putString(it.token, UserAccount.tokenKey())
                                // The invite code is optional, so an absent code leaves any stored
                                // value untouched.
                                it.inviteCode?.let { inviteCode ->
                                    putString(inviteCode, UserAccount.inviteCodeKey())
                                }
                            }
                        }
                    }
                    response
                }
                // As with the configuration step, both outcomes lead to openMain.
                result.onSuccess {
                    openMain()
                }.onFailure {
                    if (it !is CancellationException) {
                        showToast(it.message)
                    }
                    openMain()
                }
            }
        } else {
            openMain()
        }

    }

    private fun saveLanguage(language: String) {
        putString(language, UserAccount.languageKey())
        // Applies the mapped locale right after persisting it, so the stored key and the active
        // language stay the same.
        LanguageUtils.applyLanguage(LocaleMapper.INSTANCE.getLocale(language))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        releaseResources()
    }

}
