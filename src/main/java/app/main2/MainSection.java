/*
 * Lists the main sections in order. Each carries a position equal to its ordinal, from Search at 0
 * to Recent at 8.
 */
package app.main2;

public enum MainSection {
    Search(0),
    Home(1),
    Popular(2),
    News(3),
    Games(4),
    MoviesTv(5),
    Anime(6),
    Bookmark(7),
    Recent(8);

    private final int position;

    private MainSection(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
