package contract

import androidx.activity.result.contract.ActivityResultContracts

/**
 * The contract the search screen starts the browser with, under the name it imports: an activity
 * started for its result (the section and tab the browser hands back).
 */
typealias VoiceRecognitionContract = ActivityResultContracts.StartActivityForResult
