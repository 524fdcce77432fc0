/*
 * Runs MainActivity under Robolectric from the home screen to check the QR scanner and the
 * password generator. home() walks a returning user through the splash and the permission screen
 * to home. answerLastRequest plays the part of the system permission dialog by delivering a grant
 * or a denial to the activity, and openScanner uses it to grant the camera. scan builds a real QR
 * image with zxing, decodes it and hands the result straight to the BarcodeView's callback, so the
 * app's scan handling runs without a camera. Each test then asserts the navigation destination and
 * the text of the views on screen.
 */
package com.obbetor.wifianalyzer.ui.scan_wifi

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Home's QR scanner (camera permission, scanned codes, the network screen) and the password generator. */
@RunWith(RobolectricTestRunner::class)
class QrScanAndPasswordTest {

    /**
     * The application used for preferences, permission grants and the clipboard service.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Clears Firebase's statically held app instances so the next test's activity initializes
        // Firebase afresh.
        FirebaseApp.clearInstancesForTest()
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** A returning user: splash → permission screen → allow location → home. */
    private fun home(): FragmentActivity {
        // No location permission is granted before launch here, so after the 20 seconds of idle
        // the splash has led to the permission screen with btn_allowpermission.
        app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle(20)
        activity.findViewById<View>(R.id.btn_allowpermission).performClick()
        idle(1)
        // The grant is placed in the shadow application before the result is delivered, so any
        // permission check the app makes while handling the result sees it as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        answerLastRequest(activity, PackageManager.PERMISSION_GRANTED)
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
        return activity
    }

    private fun answerLastRequest(activity: FragmentActivity, result: Int) {
        // The most recent requestPermissions call recorded by the shadow activity, with its
        // request code and permission names.
        val request = shadowOf(activity).lastRequestedPermission
        // As the system does on answering, so that the next request isn't refused as a second one at a time.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // The same result goes to every requested permission; for example, a request for fine and
        // coarse location gets an array of two GRANTED values.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle(2)
    }

    /** Home's QR button, with the camera granted in the system dialog it asks for. */
    private fun openScanner(activity: FragmentActivity) {
        // imageView64 is home's QR button, and the next line requires that it asks for CAMERA.
        activity.findViewById<View>(R.id.imageView64).performClick()
        idle(1)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        answerLastRequest(activity, PackageManager.PERMISSION_GRANTED)
        assertEquals(R.id.QRScanningFragment, nav(activity).currentDestination?.id)
    }

    /** What the camera would see: a QR image of [text], generated and decoded by zxing, handed to the scanner's callback. */
    private fun scan(activity: FragmentActivity, text: String) {
        // Encodes the text into a 300 by 300 bit matrix, then paints it into a bitmap pixel by
        // pixel, black for set bits and white otherwise.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height)
            image.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // The bitmap's ARGB pixels are read back and decoded by zxing, which yields a real Result
        // holding the text and the QR format.
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))))
        val surface = activity.findViewById<BarcodeView>(R.id.zxing_barcode_surface)
        // The scanner's callback is a private field of BarcodeView read by reflection; calling its
        // barcodeResult with the decoded Result runs the app's handling as a camera scan would.
        val field = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (field.get(surface) as BarcodeCallback).barcodeResult(BarcodeResult(decoded, null))
        idle(2)
    }

    @Test
    fun scannedWifiCodeFromHomeOpensTheNetworkScreen() {
        val activity = home()
        openScanner(activity)
        // A Wi-Fi QR payload in which T is the security type, S the network name and P the
        // password; the network screen must show each of them.
        scan(activity, "WIFI:T:WPA;S:HomeNet;P:s3cret!pw;;")
        assertEquals(R.id.wifiDetail, nav(activity).currentDestination?.id)
        assertEquals("HomeNet", activity.findViewById<TextView>(R.id.network_name).text.toString())
        assertEquals("WPA", activity.findViewById<TextView>(R.id.scan_network_type).text.toString())
        assertEquals("s3cret!pw", activity.findViewById<TextView>(R.id.tv_scan_password).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scan_again).visibility)
    }

    @Test
    fun codesThatAreNotUsableWifiCodesStayOnTheScanner() {
        val activity = home()
        openScanner(activity)
        // A plain URL and a Wi-Fi code with an empty password must both stay on the scanner and
        // show the same format message.
        for (code in listOf("https://example.org/menu", "WIFI:T:WPA;S:OpenCafe;P:;;")) {
            // The message is cleared before each scan, so the assertion sees text set by this scan
            // and not by the previous one.
            activity.findViewById<TextView>(R.id.message_view).text = ""
            scan(activity, code)
            assertEquals(R.id.QRScanningFragment, nav(activity).currentDestination?.id)
            assertEquals("QR code isn't a valid format", activity.findViewById<TextView>(R.id.message_view).text.toString())
        }
    }

    @Test
    fun cameraDeniedTwiceThenTheQrButtonShowsTheRationaleSheet() {
        val activity = home()
        // Each press asks for the camera and gets a denial, and home must stay the current
        // destination both times.
        repeat(2) {
            activity.findViewById<View>(R.id.imageView64).performClick()
            idle(1)
            answerLastRequest(activity, PackageManager.PERMISSION_DENIED)
            assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
        }
        // After two denials camera_value must read 3; the default of 1 passed here is returned
        // only if the key was never written.
        assertEquals(3, app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).getInt("camera_value", 1))
        // On the third press, with the stored count at 3, a dialog with a grantPermission button
        // must be showing.
        activity.findViewById<View>(R.id.imageView64).performClick()
        idle(1)
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertTrue(sheet.findViewById<View>(R.id.grantPermission).isShown)
    }

    @Test
    fun generatorMakesNewPasswordsAndCopiesTheShownOne() {
        val activity = home()
        activity.findViewById<View>(R.id.imageView62).performClick()
        idle(1)
        assertEquals(R.id.generatePasswordFragment, nav(activity).currentDestination?.id)
        val shown = activity.findViewById<TextView>(R.id.generatedPassword)
        // Each generated password must be a lowercase hyphenated UUID string: 36 characters in
        // groups of 8-4-4-4-12 hex digits.
        val uuid = Regex("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")
        // Two taps each produce a password, read after 3 seconds of idle; the two must differ.
        val passwords = (1..2).map {
            activity.findViewById<View>(R.id.generatePassword).performClick()
            idle(3)
            shown.text.toString()
        }
        passwords.forEach { assertTrue(it, uuid.matches(it)) }
        assertNotEquals(passwords[0], passwords[1])
        // After generating, the button's text must change to the regenerate string.
        assertEquals(activity.getString(R.string.regenerate), activity.findViewById<TextView>(R.id.generatePassword).text.toString())

        // Copy must put the password currently shown, the second one, on the clipboard as the
        // first item of the primary clip.
        activity.findViewById<View>(R.id.copyPassword).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(passwords[1], clip.getItemAt(0).text.toString())
    }
}
