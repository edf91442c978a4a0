/*
 * Lets OkHttp set ALPN protocol names and read the negotiated protocol on Bouncy Castle JSSE
 * sockets. A factory builds this adapter only for BCSSLSocket instances, and only when the Bouncy
 * Castle platform is supported.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast is unchecked, so this expects a socket that matchesSocket accepted. A null or
        // empty protocol becomes null.
        return (sslSocket as BCSSLSocket).applicationProtocol.takeIf { it != null && it != "" }
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<@JvmSuppressWildcards Protocol>
    ) {
        // Sockets of any other type are left untouched instead of being cast.
        if (!matchesSocket(sslSocket)) return

        (sslSocket as BCSSLSocket).setParameters(
            sslSocket.parameters.apply {
                applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            }
        )
    }

    companion object {
        /**
         * Defers the choice of this adapter until a socket is seen, pairing the platform check
         * with the socket type check.
         */
        val factory: DeferredSocketAdapter.Factory = object :
            DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return BouncyCastlePlatform.isSupported &&
                        sslSocket is BCSSLSocket
            }

            override fun create(socket: SSLSocket) = BouncyCastleSocketAdapter()
        }
    }
}
