/*
 * Adapts OkHttp's TLS setup to the platform SSLSockets API, which it only reports as supported on
 * Android 10 and later. It turns on session tickets, sets the ALPN protocol names and reads back
 * the negotiated protocol.
 */
package app.tls

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

internal class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    override fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // A null or empty protocol both mean nothing was negotiated and are reported as null.
        return sslSocket.applicationProtocol.takeIf { it != null && it != "" }
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<@JvmSuppressWildcards Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)

            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

            // Writing the edited parameters back is the step that applies the protocol list to the
            // socket.
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // A platform IllegalArgumentException is rethrown as an IOException that keeps it as
            // the cause.
            throw IOException("Android internal error", e)
        }
    }
}
