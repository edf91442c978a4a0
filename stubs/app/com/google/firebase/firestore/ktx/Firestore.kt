package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

/** Stand-in for firebase-firestore-ktx (see FirebaseFirestore): the default app's store. */
val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
