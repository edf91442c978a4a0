package session

import java.io.Serializable

/**
 * The signed-in Google account that the toolbar and the profile screens show.
 */
data class AuthSession(
    val id: String,
    val email: String,
    val isLoggedIn: Boolean,
    val country: String
) : Serializable
