/*
 * Category identifiers without resources; Category maps each constant one-to-one onto these.
 */
package app.model;

public enum CategoryType {
    Search,
    Home,
    Popular,
    News,
    Games,
    MoviesTv,
    Anime,
    Bookmark,
    Recent,
    General,
    Security,
    Confidentiality,
    History,
    Downloads,
    Info;
}
