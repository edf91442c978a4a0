package com.tv.browser.open.iptv

import feeds.FeedServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/** The stub server with the IPTV files of src/test/resources/feeds/iptv: playlists and streams. */
class IptvServer : AutoCloseable {
    private val root: Path = Files.createTempDirectory("iptv")
    private val server = FeedServer(root, null)
    private val port = server.start(0)

    /** The URL of a served file, e.g. url("list.m3u"). */
    fun url(path: String) = "http://127.0.0.1:$port/iptv/$path"

    init {
        // The playlists name the port of the README's run (8080); here they name this server's.
        val source = Paths.get("src/test/resources/feeds/iptv")
        Files.walk(source).filter { Files.isRegularFile(it) }.forEach { file ->
            val target = root.resolve("iptv").resolve(source.relativize(file).toString())
            Files.createDirectories(target.parent)
            if (file.toString().endsWith(".m3u")) {
                Files.writeString(target, Files.readString(file).replace("127.0.0.1:8080", "127.0.0.1:$port"))
            } else {
                Files.copy(file, target)
            }
        }
    }

    override fun close() = server.stop()
}
