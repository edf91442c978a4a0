/*
 * Builds the screen for adding a bookmark from a typed name and URL and passes valid input to
 * AddBookmarkViewModel. createBinding inflates the layout and checks every required view before
 * onCreate wires the buttons and editor listeners. On save, the scheme and host are lowercased and
 * the result is checked against Patterns.WEB_URL. The view model answers through savedEvent, which
 * closes the screen, or failedEvent, which shows a bookmark-already-exists message.
 */
package com.tv.browser.open.bookmark

import android.os.Bundle
import android.util.Patterns
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.base2.BindingActivity
import app.binding.AddBookmarkBinding
import coroutine.setOnClickListenerSafe
import bookmark.AddBookmarkEditorListener
import bookmark.AddBookmarkViewModel
import bookmark.AppComponent
import bookmark.ApplicationComponentHolder
import com.tv.browser.open.R
import com.tv.browser.open.presentation.view.IconButton
import profile.ProfileSection
import util.showMessage
import views.ViewFinder
import java.util.Locale

class AddBookmarkActivity : BindingActivity<AddBookmarkBinding>() {

    /**
     * The factory comes from BindingActivity's viewModelFactory, so the view model is created
     * through the component returned by `component`.
     */
    val viewModel: AddBookmarkViewModel by viewModels { viewModelFactory }

    /**
     * Reuses the component stored in ApplicationComponentHolder.Instance and creates it from this
     * activity's appComponent only when none is stored yet, so later screens share the same
     * instance.
     */
    private val bookmarkComponent by lazy {
        val appComponent = this.appComponent
        (ApplicationComponentHolder.Instance.component ?: run {
            ApplicationComponentHolder.Instance.component = AppComponent(appComponent)
            ApplicationComponentHolder.Instance.component
        }) as ApplicationComponentHolder
    }

    override val component get() = bookmarkComponent

    override val screenComponent: ProfileSection?
        get() = ProfileSection.AddBookmark

    /**
     * Checks the required views one by one in a fixed order. missingId is advanced before each
     * lookup, so the exception names the first view that is absent.
     */
    override fun createBinding(): AddBookmarkBinding {
        val inflate = layoutInflater.inflate(R.layout.activity_add_bookmark,  null,  false)
        // Id reported in the error when a required view is missing
        var missingId = R.id.btnCancel
        val btnCancel = ViewFinder.findChildViewById<IconButton>(inflate, R.id.btnCancel)
        if (btnCancel != null) {
            missingId = R.id.btnSave
            val btnSave = ViewFinder.findChildViewById<IconButton>(inflate, R.id.btnSave)
            if (btnSave != null) {
                missingId = R.id.guideLine
                // The guidelines, labels and title are only checked for presence. Only the root,
                // both buttons and both EditTexts are kept in the binding.
                if (ViewFinder.findChildViewById<Guideline>(inflate, R.id.guideLine) != null) {
                    missingId = R.id.guideLineVertical
                    if (ViewFinder.findChildViewById<Guideline>(inflate, R.id.guideLineVertical) != null) {
                        missingId = R.id.guideLineVertical1
                        if (ViewFinder.findChildViewById<Guideline>(inflate, R.id.guideLineVertical1) != null) {
                            missingId = R.id.guideLineVertical2
                            if (ViewFinder.findChildViewById<Guideline>(inflate, R.id.guideLineVertical2) != null) {
                                missingId = R.id.labelName
                                if (ViewFinder.findChildViewById<TextView>(inflate, R.id.labelName) != null) {
                                    missingId = R.id.labelUrl
                                    if (ViewFinder.findChildViewById<TextView>(inflate, R.id.labelUrl) != null) {
                                        missingId = R.id.name
                                        val name = ViewFinder.findChildViewById<EditText>(inflate, R.id.name)
                                        if (name != null) {
                                            missingId = R.id.title
                                            if (ViewFinder.findChildViewById<TextView>(inflate, R.id.title) != null) {
                                                missingId = R.id.url
                                                val url = ViewFinder.findChildViewById<EditText>(inflate, R.id.url)
                                                if (url != null) {
                                                    // The root of activity_add_bookmark must be a
                                                    // ConstraintLayout, or this cast throws
                                                    // ClassCastException.
                                                    return AddBookmarkBinding(
                                                            rootView = inflate as ConstraintLayout,
                                                            btnCancel = btnCancel,
                                                            btnSave = btnSave,
                                                            name = name,
                                                            url = url
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, which makes the message
        // easier to trace than a raw id.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Save closes the activity only after the view model reports success. A duplicate bookmark
     * keeps the screen open so the user can edit the input.
     */
    override fun onViewReady() {
        observe(viewModel.savedEvent) {
            finish()
        }
        observe(viewModel.failedEvent) {
            showMessage(getString(R.string.bookmark_already_exists))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnCancel.setOnClickListenerSafe {
            finish()
        }
        binding.btnSave.setOnClickListenerSafe {
            // Locale.ROOT keeps lowercasing independent of the device language. Only the scheme
            // and host are lowercased; path, query and fragment keep their case.
            val typedUrl = binding.url.text.toString()
            val hostEnd = typedUrl.indexOfAny(charArrayOf('/', '?', '#'), typedUrl.indexOf("://") + 3)
                .let { if (it < 0) typedUrl.length else it }
            val formatedUrl = typedUrl.substring(0, hostEnd).lowercase(Locale.ROOT) + typedUrl.substring(hostEnd)
            // Invalid text never reaches the view model. Only a message is shown, and both fields
            // keep their contents.
            if(Patterns.WEB_URL.matcher(formatedUrl).matches()) {
                val name = binding.name.text.toString()
                // The outcome arrives asynchronously through savedEvent or failedEvent, which are
                // observed in onViewReady.
                viewModel.saveBookmark(formatedUrl, name)
            } else {
               showMessage(getString(
                       R.string.url_in_wrong_format
               ))
            }
        }
        // The url field's editor listener gets 0 and the name field's gets 1, each together with
        // this activity.
        binding.url.setOnEditorActionListener(AddBookmarkEditorListener(this, 0))
        binding.name.setOnEditorActionListener(AddBookmarkEditorListener(this, 1))
    }
}
