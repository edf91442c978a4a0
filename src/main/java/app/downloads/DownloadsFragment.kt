/*
 * Shows the downloads screen and carries out the actions chosen on its rows. createBinding checks
 * that the layout holds every required view, and onViewReady observes the view model's downloads
 * list, switching between the empty and data containers and handing non-empty lists to the
 * adapter. As the adapter's action listener, it opens a file through a FileProvider content URI,
 * or, for cancel and delete, removes the entry from the download manager and then runs a suspend
 * block on the view model. The adapter and the result launcher are created in init, outlive the
 * view, and are released in onDestroy.
 */
package app.downloads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.FileProvider
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base2.BindingFragment
import app.base2.launchTask
import app.binding.ProfileDownloadsBinding
import app.coroutine.setOnClickListenerSafe
import app.di.ComponentOwner
import app.logging.AppLogger
import app.profile.ProfileComponent
import app.profile.ProfileComponentImpl
import app.section.ProfileSection
import common.util.BitmapUtils
import com.tv.browser.open.R
import com.tv.browser.open.common.model.Downloads
import com.tv.browser.open.presentation.view.IconButton
import com.tv.browser.open.profile.downloads.DeleteDownloadsActivity
import java.io.File

class DownloadsFragment : BindingFragment<ProfileDownloadsBinding>(),
    DownloadsAdapter.DownloadActionListener {
    /**
     * Scoped to this fragment's own viewModelStore and built by viewModelFactory on first access.
     */
    val viewModelLazy: ViewModelLazy<DownloadsViewModel>

    val profileComponentLazy: Lazy<ProfileComponent>

    /**
     * One adapter per fragment instance, reattached to each new RecyclerView and cleared in
     * onDestroy.
     */
    var adapter: DownloadsAdapter? = null
    var deleteLauncher: ActivityResultLauncher<Intent>? = null
    val viewModel: DownloadsViewModel
        get() = viewModelLazy.value

    /**
     * Presence of the guideline, image and both labels is checked but they are not kept in the
     * binding; the first missing view's resource name goes into the thrown exception.
     */
    override fun createBinding(view: View): ProfileDownloadsBinding {
        val i: Int
        val deleteButton = ViewBindings.findChildViewById<IconButton>(view, R.id.btnClearDownloads)
        if (deleteButton != null) {
            val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.containerData)
            if (container != null) {
                val empty = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.containerEmpty)
                if (empty != null) {
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideLineVertical) != null) {
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.image) != null) {
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.labelBrowsingData) != null) {
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                                    if (recyclerView != null) {
                                        return ProfileDownloadsBinding(
                                            view as androidx.constraintlayout.widget.ConstraintLayout,
                                            deleteButton,
                                            container,
                                            empty,
                                            recyclerView
                                        )
                                    }
                                    i = R.id.recyclerView
                                } else {
                                    i = R.id.labelBrowsingData
                                }
                            } else {
                                i = R.id.label
                            }
                        } else {
                            i = R.id.image
                        }
                    } else {
                        i = R.id.guideLineVertical
                    }
                } else {
                    i = R.id.containerEmpty
                }
            } else {
                i = R.id.containerData
            }
        } else {
            i = R.id.btnClearDownloads
        }
        throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(i)))
    }

    override val component: ComponentOwner
        get() = profileComponentLazy.value

    override val section: ProfileSection?
        get() = ProfileSection.ProfileDownloads

    /**
     * An empty list shows the empty container and stops before touching the adapter; otherwise the
     * data container is shown and the list is diffed in through submitList.
     */
    override fun onViewReady() {
        observe(viewModel.downloadsLiveData) { it ->
            if (it.isEmpty()) {
                binding.containerEmpty.setVisibility(View.VISIBLE)
                binding.containerData.setVisibility(View.GONE)
                return@observe
            }
            binding.containerEmpty.setVisibility(View.GONE)
            binding.containerData.setVisibility(View.VISIBLE)
            adapter?.submitList(it)
        }
    }

    /**
     * The file is looked up by name in the public Downloads directory.
     */
    fun openFile(download: Downloads) {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            download.fileName
        )
        val uri: Uri
        // On API 30 and above, the URI is built with no existence check. Below
        // 30, a missing file shows a message and returns early.
        if (Build.VERSION.SDK_INT >= 30) {
            uri = FileProvider.getUriForFile(requireContext(), "com.tv.browser.open.provider", file)
        } else {
            val file2 = File(file.absolutePath)
            if (!file2.exists()) {
                BitmapUtils.showMessage(
                    requireContext(),
                    getString(R.string.file_not_found)
                )
                return
            }
            uri =
                FileProvider.getUriForFile(requireContext(), "com.tv.browser.open.provider", file2)
        }
        // The MIME type comes from the content resolver for the URI, and the flag lets the
        // receiving app read the content URI.
        val intent = Intent("android.intent.action.VIEW")
        val type = requireContext().getContentResolver().getType(uri)
        intent.setDataAndType(uri, type)
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // With no app able to handle the type, a message is shown instead of failing.
        try {
            startActivity(intent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            BitmapUtils.showMessage(
                requireContext(),
                getString(R.string.no_application_to_open_this_file)
            )
        }
    }

    /**
     * Cancel and delete share the same first step, removing the entry by downloadId, and differ
     * only in the suspend block then launched on the view model.
     */
    override fun onCancelClicked(item: Downloads) {
        viewModel.downloadManager.remove(item.downloadId)
        viewModel.launchTask(CancelDownloadSuspend(viewModel, item, null))
    }

    override fun onDeleteClicked(item: Downloads) {
        viewModel.downloadManager.remove(item.downloadId)
        viewModel.launchTask(DeleteDownloadSuspend(viewModel, item, null))
    }

    /**
     * Exceptions from openFile, such as FileProvider rejecting a path outside its configured
     * roots, are logged so the screen keeps running.
     */
    override fun onOpenClicked(item: Downloads) {
        try {
            openFile(item)
        } catch (e: Exception) {
            AppLogger.instance.error(e, "Failed to open downloaded file")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_downloads, container, false)
    }

    /**
     * Releases what init created; the launcher is unregistered so its callback is dropped.
     */
    override fun onDestroy() {
        adapter = null
        deleteLauncher?.unregister()
        deleteLauncher = null
        super.onDestroy()
    }

    /**
     * The adapter outlives the view, so detaching it lets the old RecyclerView drop its hold on
     * the adapter when the view is destroyed.
     */
    override fun onDestroyView() {
        binding.recyclerView.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Each new view gets a fresh layout manager but the same adapter instance.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(binding.recyclerView.getContext()))
        binding.recyclerView.setAdapter(adapter)
        // The clear button opens DeleteDownloadsActivity through the launcher; its result callback
        // does nothing.
        binding.btnClearDownloads.setOnClickListenerSafe {
            deleteLauncher?.launch(Intent(requireContext(), DeleteDownloadsActivity::class.java))
        }
    }

    /**
     * Runs at construction, so registerForActivityResult is called before the fragment is created,
     * as the Activity Result API requires.
     */
    init {
        viewModelLazy = createViewModelLazy(
            DownloadsViewModel::class,
            { viewModelStore },
            factoryProducer = { viewModelFactory }
        ) as ViewModelLazy<DownloadsViewModel>
        // The profile component is created once and then reused.
        profileComponentLazy = lazy {
            val provider = appProvider
            if (ProfileComponent.instance == null) {
                ProfileComponent.instance = ProfileComponentImpl(provider)
            }
            ProfileComponent.instance as ProfileComponent
        }
        adapter = DownloadsAdapter(this)
        deleteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }
}
