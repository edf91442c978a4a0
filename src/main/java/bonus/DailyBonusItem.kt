package bonus

import androidx.annotation.DrawableRes

/**
 * One day of the daily bonus: its number (1..14), its state (received, available to claim now, or
 * in the future) and its timestamp: when a received day was claimed, when the available day was
 * unlocked (the claim of the day before, or the first opening), and the start of the day on which a
 * future day can come at the earliest.
 */
data class DailyBonusItem(
    @JvmField val day: Int,
    @JvmField val isFuture: Boolean,
    @JvmField val isReceived: Boolean,
    @JvmField val isAvailable: Boolean,
    @JvmField val isXpBonus: Boolean,
    @JvmField val reward: Reward?,
    @JvmField val timestamp: Long
) {
    /** What a day gives; the adapter shows its icon on a received day. */
    data class Reward(@DrawableRes val rewardIconRes: Int?)
}
