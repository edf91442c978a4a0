package toolbar;

/** The buttons of the toolbar on the main and profile screens; a result Intent carries one back. */
public enum ToolbarAction {
    Search,
    Incognito,
    TV,
    Bonus,
    Account,
    Shield
}
