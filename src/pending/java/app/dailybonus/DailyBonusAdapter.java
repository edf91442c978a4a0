package app.dailybonus;

import bonus.DailyBonusItem;

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of app.dailybonus.DailyBonusAdapter is in the
 * build, so that the shared click listener app.anime2.ClickHandler, which the search lists hand their
 * rows' clicks to, compiles. It holds only the names ClickHandler reads; its own list is not in the
 * build yet.
 */
public final class DailyBonusAdapter {
    public interface OnRewardClickListener {
        void onRewardClick(DailyBonusItem item);
    }

    public static final class DailyBonusViewHolder {
        public static final int viewType = 0;
    }
}
