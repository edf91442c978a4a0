package com.tv.browser.open.dev

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowSslErrorHandler
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap

/**
 * The start: launches the app under Robolectric, its host here, the way Android does (the manifest's MAIN/LAUNCHER
 * activity through its launcher intent, the manifest's Application, a TV screen, native graphics) and plays the
 * activity manager. Not a test: Surefire's default includes don't match its name, so `mvn verify` leaves it out.
 *   mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dlaunch.input=<commands file>
 * The file holds remote-control input, one command a line (blank lines and # comments are skipped):
 *   key DPAD_UP|DPAD_DOWN|DPAD_LEFT|DPAD_RIGHT|DPAD_CENTER|ENTER|BACK   down and up, to the top window
 *   text <characters>   typed into the focused field
 *   wait <seconds>      runs the main looper, in step with real time, while background work finishes
 *   shot <name>         saves the top window, dialogs included, as target/screenshots/<name>.png
 *   network off|on      the device loses its network (the default network's callbacks hear onLost) or gets it back
 * After each command it prints the top activity, the focused view and the texts on screen.
 * -Dlaunch.data=<folder> keeps the app's data (database, preferences, files) there between starts: copied in before
 * the launch, and back out at the end, as a device keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = [AppLauncher.TaskShadow::class, DeviceDownloads.Service::class, DeviceDownloads.Page::class])
class AppLauncher {
    /** An activity of the stack; [resultTo] is the activity that started it for a result with [request]. */
    private class Record(val controller: ActivityController<out Activity>, val request: Intent, val resultTo: Activity?) {
        val activity: Activity get() = controller.get()
        var state = CREATED
        var pendingResult: (() -> Unit)? = null
    }

    /** Robolectric's Activity shadow, noting finishAffinity() (which clears the stack below) apart from finish(). */
    @Implements(Activity::class)
    class TaskShadow : ShadowActivity() {
        @Implementation
        override fun finishAffinity() {
            affinityFinished += realActivity
            super.finishAffinity()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Record>()
    private val webViews = Collections.newSetFromMap(WeakHashMap<WebView, Boolean>())

    /** Hosts whose certificate the device doesn't trust (-Dlaunch.ssl.untrusted=host,...): each load of such a page,
     * reloads included, gets an SSL error as WebView gives it, with one certificate per host. */
    private val untrustedHosts = System.getProperty("launch.ssl.untrusted").orEmpty().split(',').filter { it.isNotBlank() }.toSet()
    private val certificates = mutableMapOf<String, SslCertificate>()
    private val sslLoads = WeakHashMap<WebView, Int>()
    private var focusedWindow: View? = null

    private val dataDir = System.getProperty("launch.data").orEmpty().takeIf { it.isNotBlank() }?.let(::File)

    @Test
    fun launch() = try {
        dataDir?.takeIf { it.isDirectory }?.copyRecursively(app.dataDir, overwrite = true)
        run()
    } catch (crash: Throwable) {
        println("  the app crashed:")
        crash.printStackTrace(System.out)   // whole, where Surefire's report keeps only this class's lines
        throw crash
    } finally {
        dataDir?.let { it.deleteRecursively(); app.dataDir.copyRecursively(it, overwrite = true) }
    }

    private fun run() {
        // The framework's wall clock (DateUtils, date headers) reads the real date, as a device's does.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false)   // a TV: no touch mode, focus shows at once
        // As on a device, the public folders are in the external storage (Robolectric puts them apart), where the
        // app's FileProvider finds a download.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        // The manifest's content providers, which Android creates at process start (FirebaseInitProvider sets up Firebase).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        println("> (launch)")
        start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED), null)
        settle(SETTLE_MS)
        report()
        val file = System.getProperty("launch.input").orEmpty()
        val commands = if (file.isBlank()) listOf("wait 2") else File(file).readLines()
        for (line in commands.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            if (stack.isEmpty()) break
            println("> $line")
            val command = line.substringBefore(' ')
            val argument = line.substringAfter(' ', "").trim()
            when (command) {
                "key" -> key(argument)
                "text" -> type(argument)
                "wait" -> wait(argument.toDouble())
                "shot" -> shot(argument)
                "network" -> network(argument)
                else -> println("  unknown command: $line")
            }
            if (command != "wait") settle(SETTLE_MS)
            report()
        }
    }

    /** Starts the app's activity that takes [intent], over the top one; an intent no activity of the app takes is printed. */
    private fun start(intent: Intent, caller: Activity?, requestCode: Int = -1) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            println("  intent not handled: ${intent.toShortString(false, true, true, false)}")
            return
        }
        stack.lastOrNull()?.takeIf { it.state == RESUMED }?.let { it.controller.pause(); it.state = PAUSED }
        val activityClass = Class.forName(info.name).asSubclass(Activity::class.java)
        val record = Record(Robolectric.buildActivity(activityClass, Intent(intent).setClassName(app, info.name)),
            intent, caller.takeIf { requestCode >= 0 })
        record.resultTo?.let { shadowOf(record.activity).setCallingActivity(it.componentName) }
        stack += record
        record.controller.create()
    }

    /** Brings [record] to the front: started (or restarted), its pending result delivered, resumed, its window shown. */
    private fun show(record: Record) {
        when (record.state) {
            CREATED -> record.controller.start().postCreate(null)
            STOPPED -> record.controller.restart()
        }
        record.pendingResult?.invoke()
        record.pendingResult = null
        record.controller.resume().visible()
        record.state = RESUMED
    }

    /** Destroys a finishing activity (after finishAffinity, all below it too) and returns to the one below, with the result. */
    private fun finish(record: Record) {
        val gone = if (record.activity in affinityFinished) stack.take(stack.indexOf(record) + 1).asReversed() else listOf(record)
        for (r in gone) if (r.state == RESUMED) { r.controller.pause(); r.state = PAUSED }
        stack.removeAll(gone)
        val caller = record.resultTo
        stack.find { it.activity === caller }?.pendingResult = {
            val result = shadowOf(record.activity)
            shadowOf(caller).receiveResult(record.request, result.resultCode, result.resultIntent)
        }
        stack.lastOrNull()?.takeIf { it.state != RESUMED && !it.activity.isFinishing }?.let(::show)
        for (r in gone) {
            if (r.state == PAUSED) r.controller.stop()
            r.controller.destroy()
        }
    }

    /** Runs the main looper for [millis] of its clock, then plays the activity and window manager until nothing changes. */
    private fun settle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(millis))
        do {
            looper.idle()
            var changed = false
            val caller = stack.lastOrNull()?.activity
            while (caller != null) {
                val started = shadowOf(caller).nextStartedActivityForResult ?: break
                start(started.intent, caller, started.requestCode)
                changed = true
            }
            stack.lastOrNull()?.takeIf { it.state != RESUMED && !it.activity.isFinishing }?.let { show(it); changed = true }
            stack.lastOrNull { it.activity.isFinishing }?.let { finish(it); changed = true }
            stack.dropLast(1).filter { it.state == PAUSED }.forEach { it.controller.stop(); it.state = STOPPED; changed = true }
            WindowManagerGlobal.getInstance().windowViews.forEach { changed = completePageLoads(it) or changed }
            focusTopWindow()
        } while (changed)
    }

    /** Completes the page loads of newly seen WebViews as Robolectric's WebView shadow allows: the app's clients get
     * the page-load callbacks of the last URL loaded, and the shadow completes each load from then on. */
    private fun completePageLoads(view: View): Boolean {
        var found = false
        if (view is WebView && untrustedHosts.isNotEmpty() && sslLoads[view] != loadCount(view)) {
            val shadow = Shadow.extract<ShadowWebView>(view)
            val url = shadow.lastLoadedUrl
            val host = url?.let { Uri.parse(it).host }
            if (url != null && host in untrustedHosts) {
                sslLoads[view] = loadCount(view)
                webViews.add(view)
                shadow.webViewClient?.onPageStarted(view, url, null)
                val handler = Shadow.newInstanceOf(SslErrorHandler::class.java)
                val certificate = certificates.getOrPut(host!!) { SslCertificate(host, "Untrusted test issuer", "", "") }
                shadow.webViewClient?.onReceivedSslError(view, handler, SslError(SslError.SSL_UNTRUSTED, certificate, url))
                val proceeded = Shadow.extract<ShadowSslErrorHandler>(handler).wasProceedCalled()
                println("  ssl error on $url: ${if (proceeded) "proceeded" else "cancelled"}")
                if (proceeded) {
                    shadow.webChromeClient?.onProgressChanged(view, 100)
                    shadow.webViewClient?.onPageFinished(view, url)
                }
                return true
            }
        }
        if (view is WebView && webViews.add(view)) {
            val shadow = Shadow.extract<ShadowWebView>(view)
            shadow.performSuccessfulPageLoadClientCallbacks()
            shadow.lastLoadedUrl?.let { url ->
                shadow.webViewClient?.onPageStarted(view, url, null)
                shadow.webChromeClient?.onProgressChanged(view, 100)
                shadow.webChromeClient?.onReceivedTitle(view, view.title ?: url)
                shadow.webViewClient?.onPageFinished(view, url)
            }
            found = true
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) found = completePageLoads(view.getChildAt(i)) or found
        return found
    }

    private fun loadCount(view: WebView): Int = Shadow.extract<SizedWebViewShadow>(view).let { it.loads + it.reloadInvocations }

    /** The shown windows of the top activity, bottom to top: its own, then the dialogs and popups over it (the windows
     * whose token is the activity's or that of one of its windows). */
    private fun windows(): List<View> {
        val tokens = mutableSetOf(stack.lastOrNull()?.activity?.activityToken ?: return emptyList())
        return WindowManagerGlobal.getInstance().windowViews.filter {
            val own = (it.layoutParams as WindowManager.LayoutParams).token in tokens
            if (own) tokens += it.windowToken
            own && it.isShown
        }
    }

    private fun topWindow(): View? = windows().lastOrNull {
        (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0
    }

    /** Gives the window focus to the top window, as the window manager does. */
    private fun focusTopWindow() {
        val window = topWindow()
        if (window === focusedWindow) return
        focusedWindow?.viewRootImpl?.let { Shadow.extract<ShadowViewRootImpl>(it).callWindowFocusChanged(false) }
        window?.viewRootImpl?.let { Shadow.extract<ShadowViewRootImpl>(it).callWindowFocusChanged(true) }
        focusedWindow = window
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A remote-control key press: down and up, through the top window's input queue (focus moves on D-pad keys). */
    private fun key(name: String) {
        val code = KEYS[name] ?: return println("  unknown key: $name")
        val root = topWindow()?.viewRootImpl ?: return println("  no window to take the key")
        val down = SystemClock.uptimeMillis()
        for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            root.dispatchInputEvent(KeyEvent(down, SystemClock.uptimeMillis(), action, code, 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Types [chars] into the focused field, as an input method commits text. */
    private fun type(chars: String) {
        val connection = topWindow()?.findFocus()?.onCreateInputConnection(EditorInfo())
        if (connection == null) println("  no text field has the focus") else connection.commitText(chars, 1)
    }

    /** The device's network, as the connectivity service reports it; [savedNetwork] is the one switched off. */
    private var savedNetwork: NetworkInfo? = null

    /** Switches the device's network off or back on: the active network goes (or comes back) and each registered
     * network callback hears onLost (or onAvailable), as the connectivity service tells the default network's. */
    private fun network(state: String) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        when (state) {
            "off" -> {
                val network = manager.activeNetwork ?: return println("  the network is already off")
                savedNetwork = manager.activeNetworkInfo
                connectivity.setActiveNetworkInfo(null)
                connectivity.networkCallbacks.toList().forEach { it.onLost(network) }
            }
            "on" -> {
                connectivity.setActiveNetworkInfo(savedNetwork ?: return println("  the network is already on"))
                savedNetwork = null
                connectivity.networkCallbacks.toList().forEach { it.onAvailable(manager.activeNetwork!!) }
            }
            else -> println("  unknown network state: $state")
        }
    }

    private fun wait(seconds: Double) {
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        while (System.nanoTime() < end && stack.isNotEmpty()) {
            Thread.sleep(WAIT_STEP_MS)
            settle(WAIT_STEP_MS)
        }
    }

    /** Draws the top activity's windows, each where the window manager places it, into target/screenshots/<name>.png. */
    private fun shot(name: String) {
        val metrics = app.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows()) {
            val params = window.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val frame = Rect()
            Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, frame)
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("screenshots.dir", "target/screenshots"), "$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file (${bitmap.width}x${bitmap.height})")
    }

    private var toastsShown = 0

    /** Prints the top activity, the focused view (with its first text), the texts on screen and a new toast. */
    private fun report() {
        val windows = windows()
        val top = stack.lastOrNull()?.activity?.javaClass?.simpleName ?: "none, the app has finished"
        val over = if (windows.size > 1) " +${windows.size - 1} window(s)" else ""
        println("  top: $top$over | focus: ${topWindow()?.findFocus()?.let(::describe) ?: "none"}")
        println("  texts: " + windows.flatMap(::texts).joinToString(" | "))
        // A message the app showed as a toast since the last report (the latest, when there were several).
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount()
            println("  toast: " + ShadowToast.getTextOfLatestToast())
        }
    }

    private fun describe(view: View): String {
        val id = if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        return view.javaClass.simpleName + (id?.let { "#$it" } ?: "") + (texts(view).firstOrNull()?.let { " \"$it\"" } ?: "")
    }

    /** The texts of the views of [view] that show on screen: TextViews, and an EditText's text or else its hint. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view !is TextView || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is EditText -> listOf("[" + (view.text.ifEmpty { null } ?: "hint: ${view.hint ?: ""}") + "]")
        else -> listOfNotNull(view.text?.toString()?.replace('\n', ' ')?.takeIf { it.isNotBlank() }?.take(80))
    }

    companion object {
        private const val CREATED = 0
        private const val RESUMED = 1
        private const val PAUSED = 2
        private const val STOPPED = 3
        private const val SETTLE_MS = 100L
        private const val WAIT_STEP_MS = 50L
        private val affinityFinished = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
        private val KEYS = mapOf(
            "DPAD_UP" to KeyEvent.KEYCODE_DPAD_UP, "DPAD_DOWN" to KeyEvent.KEYCODE_DPAD_DOWN,
            "DPAD_LEFT" to KeyEvent.KEYCODE_DPAD_LEFT, "DPAD_RIGHT" to KeyEvent.KEYCODE_DPAD_RIGHT,
            "DPAD_CENTER" to KeyEvent.KEYCODE_DPAD_CENTER, "ENTER" to KeyEvent.KEYCODE_ENTER, "BACK" to KeyEvent.KEYCODE_BACK,
        )
    }
}
