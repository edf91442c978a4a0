package com.google.firebase.firestore.core

/** CallbackDispatcher under its shrunk name, as the search screen registers it. */
typealias e_2 = CallbackDispatcher
