/*
 * Drives Initialization under Robolectric. The tests cover launching the game from MainActivity
 * with the overlay menu, the case of an unknown launch activity, attach2 without the menu, joining
 * obb parts, keeping a complete obb, and unzipping assetpacks. AsyncTasks are run inline, so
 * extraction has finished before each assertion. Static settings that a test changes are restored
 * after the call under test.
 */
package ru.rendano

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Environment
import android.view.Gravity
import android.view.WindowManager
import com.sellerex.clashroyale.GameApp
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import ru.rendano.modmenu.EEDebug
import ru.rendano.modmenu.EEMenu
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InitializationTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The obb is expected under the test app's package directory, ru.rendano, at
     * Initialization.obbName.
     */
    private val obb = File(Environment.getExternalStorageDirectory(), "Android/obb/ru.rendano/" + Initialization.obbName)

    @Before
    fun runTasksAtOnce() {
        // Runs each AsyncTask on the calling thread, so extraction and progress complete before
        // the test's next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run)
    }

    @Test
    fun mainActivityStartsTheGameWithItsMenu() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(2, ShadowToast.shownToastCount())
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(GameApp::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(GameApp::class.java, intent).setup()
        assertTrue(EEMenu.rootFrame.isAttachedToWindow)
        val params = EEMenu.rootFrame.layoutParams as WindowManager.LayoutParams
        assertEquals(Gravity.TOP or Gravity.LEFT, params.gravity)
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION, params.type)
        assertEquals(PixelFormat.TRANSPARENT, params.format)
        // The log tag must come from native resource index 0.
        assertEquals(EENative.getResource(0), EEDebug.logcatTag)
    }

    @Test
    fun missingGameActivityStartsNothing() {
        val launchActivity = Initialization.launchActivity
        Initialization.launchActivity = "NoSuchActivity"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Restored before asserting, so a failure does not leave the bad name in place for other
        // tests.
        Initialization.launchActivity = launchActivity
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun attach2StartsTheGameWithoutTheMenu() {
        // Cleared first, so the null check below proves attach2 did not build the menu.
        EEMenu.rootFrame = null
        Initialization.launchGameViaActivity = true
        Initialization.attach2(activity)
        Initialization.launchGameViaActivity = false
        assertEquals(GameApp::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(EEMenu.rootFrame)
        // The obb file shows that attach2 also runs the cache extraction.
        assertTrue(obb.exists())
    }

    @Test
    fun obbIsJoinedFromItsParts() {
        Initialization.extractCache(activity)
        // The test assets hold two obb parts, which are joined in order with nothing between them.
        assertEquals("first\nsecond\n", obb.readText())
    }

    @Test
    fun completeObbIsLeftAlone() {
        obb.parentFile!!.mkdirs()
        obb.writeText("kept")
        val obbZipSize = Initialization.obbZipSize
        // "kept" is 4 bytes long, so with obbZipSize 4 isExtracted is true and the file is not
        // rewritten.
        Initialization.obbZipSize = 4
        Initialization.extractCache(activity)
        Initialization.obbZipSize = obbZipSize
        assertEquals("kept", obb.readText())
    }

    @Test
    fun assetpacksAreUnzipped() {
        Initialization.extractAssetpacks(activity)
        // The nested path shows that directory entries and parent directories are created.
        assertEquals("alpha", File(activity.filesDir, "assetpacks/a.txt").readText())
        assertEquals("beta", File(activity.filesDir, "assetpacks/packs/b.txt").readText())
    }
}
