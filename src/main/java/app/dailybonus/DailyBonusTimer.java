/*
 * Counts down from a given duration in one-second steps and writes the remaining time into a bonus
 * card's timer label as hours:minutes:seconds.
 */
package app.dailybonus;

import android.os.CountDownTimer;

public final class DailyBonusTimer extends CountDownTimer {

    public final DailyBonusAdapter.DailyBonusViewHolder viewHolder;

    public DailyBonusTimer(DailyBonusAdapter.DailyBonusViewHolder viewHolder, long millis) {
        super(millis, 1000L);
        this.viewHolder = viewHolder;
    }

    @Override
    public void onTick(long leftTimeInMilliseconds) {
        // Example: 3,725,000 ms gives 3725 s, 62 min and 1 h, shown as "1:2:5". Values are not
        // zero-padded, and hours wrap at 24.
        long seconds = leftTimeInMilliseconds / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        String leftHours = String.valueOf(hours % 24);
        String leftMinutes = String.valueOf(minutes % 60);
        String leftSeconds = String.valueOf(seconds % 60);
        this.viewHolder.binding.labelTimer.setText(leftHours + ":" + leftMinutes + ":" + leftSeconds);
    }

    @Override
    public void onFinish() {
    }
}
