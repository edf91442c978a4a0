package action

/** A start-menu entry under the name that the start screen imports. */
typealias ActionItem = app.iptv.model.ActionItem
