/*
 * Makes Glide fetch GlideUrl images through an OkHttpClient whose TLS socket factory is built from
 * the platform's default trust store. registerComponents first obtains the default trust managers,
 * then builds an SSLContext from them, then builds the client, and finally swaps Glide's
 * GlideUrl-to-InputStream loader for an OkHttp-backed one. A failure while setting up TLS is
 * rethrown, so the loader is never replaced with a half-built client.
 */
package com.tv.browser.open.presentation.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@GlideModule
class UnsafeOkHttpGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client: OkHttpClient
        try {

            // 1. Менеджер ключей не задаётся (null)
            val keyManagers: Array<KeyManager>? = null

            // 2. Менеджер доверия (системный)
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trust anchors.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            // OkHttp needs the X509TrustManager alongside the socket factory; first throws
            // NoSuchElementException if none of the trust managers is an X509TrustManager.
            val trustManager = trustManagers.first { it is X509TrustManager } as X509TrustManager

            // 3. Настройка SSLContext
            val sslContext = SSLContext.getInstance("SSL")
            // With null key managers, this context presents no client certificate.
            sslContext.init(keyManagers, trustManagers, SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

            // 4. Создаем OkHttp клиент
            client = OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, trustManager)
                .build()

        } catch (e: Exception) {
            // Setup exceptions are wrapped unchecked, so Glide's component registration fails
            // instead of running with the default loader.
            throw RuntimeException(e)
        }

        // 5. Регистрируем клиент в Glide
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
