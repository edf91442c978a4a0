package useragent

import app.model.UserAgent
import com.tv.browser.open.R

/**
 * The user agents a page can be opened with, chosen by title in the settings ("Desktop" unless
 * changed). Every browser launch looks its string up here by Settings.userAgent.
 */
object UserAgentCatalog {

    const val DEFAULT_TITLE = "Desktop"

    @JvmField
    val userAgents: List<UserAgent> = listOf(
        UserAgent(
            DEFAULT_TITLE,
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) " +
                "Chrome/112.0.0.0 Safari/537.36",
            R.drawable.ic_user_agent_desktop
        ),
        UserAgent(
            "Android",
            "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) " +
                "Chrome/112.0.0.0 Mobile Safari/537.36",
            R.drawable.ic_user_agent_android
        ),
        UserAgent(
            "iPhone",
            "Mozilla/5.0 (iPhone; CPU iPhone OS 16_4 like Mac OS X) AppleWebKit/605.1.15 " +
                "(KHTML, like Gecko) Version/16.4 Mobile/15E148 Safari/604.1",
            R.drawable.ic_user_agent_iphone
        )
    )

    /** The same list under the names the sections read it by. */
    val list: List<UserAgent> get() = userAgents
    val all: List<UserAgent> get() = userAgents
    val options: List<UserAgent> get() = userAgents

    /** The string of the agent titled [title], or of the default one when none is. */
    @JvmStatic
    fun valueOf(title: String?): String =
        (userAgents.firstOrNull { it.title == title } ?: userAgents.first()).value
}
