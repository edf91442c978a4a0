package androidx.activity.result

/** ActivityResult under its shrunk name (its result code and data: r and s, beside CallbackDispatcher). */
typealias a_2 = ActivityResult
