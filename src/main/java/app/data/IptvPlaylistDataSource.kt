/*
 * Keeps IPTV playlist records in the app database and downloads M3U playlists into channel lists.
 * Storage calls go through the playlist DAO of AppDatabase and convert between IptvPlaylistDto
 * rows and IptvPlaylist models. findByUrl does blocking network I/O, so on Android it must run off
 * the main thread.
 */
package app.data

import android.app.Application
import app.dto.IptvPlaylistDto
import app.dto.convertDto
import app.repository.PlaylistRepository
import app.source.M3uParser
import com.tv.browser.open.common.model.IptvChannel
import com.tv.browser.open.common.model.IptvPlaylist
import com.tv.browser.open.database.AppDatabase
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

class IptvPlaylistDataSource(private val application: Application) : PlaylistRepository {

    override fun getAll(): List<IptvPlaylist> {
        // Reads every stored row at call time and converts each one; unlike getActive, the result
        // does not follow later changes.
        return AppDatabase.getInstance(application).playlistDao.all.map {
            it.convertDto()
        }
    }

    override fun getActive(): Flow<List<IptvPlaylist>> {
        return IptvPlaylistFlowMapper(AppDatabase.getInstance(application).playlistDao.observeAll())
    }

    override fun savePlaylist(title: String, url: String, channels: Int) {
        val dto = IptvPlaylistDto()
        dto.title = title
        dto.url = url
        dto.channels = channels
        // The timestamp is in epoch milliseconds, taken at the moment the record is saved.
        dto.time = Date().time
        AppDatabase.getInstance(application).playlistDao.insert(dto)
    }

    override fun findByUrl(urlString: String): List<IptvChannel> {
        val url = URL(urlString)
        val httpConnection = url.openConnection() as? HttpURLConnection
        httpConnection?.setRequestProperty(
            "User-Agent",
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
        )
        // Reuses the connection that already carries the header.
        val connection = (httpConnection ?: url.openConnection()) as HttpURLConnection

        val parser = M3uParser()
        // The stream is opened before the try block, so a failed request reaches the caller
        // instead of being logged.
        val inputStream = connection.inputStream ?: throw Exception("Cannot read stream")
        val channels = mutableListOf<IptvChannel>()
        try {
            BufferedReader(InputStreamReader(inputStream)).run {

                // First line should be #EXTM3U
                val firstLine = readLine()

                // An empty response skips parsing and returns an empty channel list.
                if (firstLine != null) {
                    if (!firstLine.startsWith("#EXTM3U"))
                        throw Exception("First line of the file should be #EXTM3U")

                    // Parse header attributes
                    parser.matchGroup(firstLine, M3uParser.TVG_SHIFT_REGEX)

                    // It is kept across lines and never cleared after use, so several URL lines
                    // after one #EXTINF each become a channel with the same title, logo and group.
                    var channelInfo: IptvChannel? = null // Holds #EXTINF information
                    lineSequence().forEach { line ->
                        when {
                            // Parse #EXTINF information
                            line.startsWith("#EXTINF:") -> channelInfo = parser.parseChannel(line)

                            // Skip blank lines and other tag lines
                            line.isBlank() || line.startsWith("#") -> Unit

                            // This must be URL. Create Channel object with all the parsed information from #EXTINF
                            // And add it to the result list
                            channelInfo != null -> {
                                // Example: an #EXTINF line followed by a plain stream line adds
                                // one channel whose URL is that plain line and whose title, logo
                                // and group come from parseChannel.
                                channels.add(
                                    IptvChannel(channelInfo!!.title, channelInfo!!.logoUrl, line, channelInfo!!.group))
                            }
                            // Log that the file might be malformed
                            else -> Timber.e(Exception("Missing #EXTINF:"))
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any parse error, including a missing #EXTM3U header, stops reading, and the channels
            // collected up to that point are still returned.
            Timber.e(e, "Can not read M3U file")
        } finally {
            try {
                inputStream.close()
            } catch (e: Exception) {
                Timber.e(e, "Can not close M3U stream")
            }
            // It runs even after a parse failure, so the HTTP connection is released in every case
            // that reaches the try.
            connection.disconnect()
        }
        return channels
    }

    /**
     * Deletes by id only, so the other fields of the given playlist are not used.
     */
    override fun deletePlaylist(playlist: IptvPlaylist) {
        AppDatabase.getInstance(application).playlistDao.deleteById(playlist.id)
    }

}
