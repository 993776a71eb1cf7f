/*
 * Hosts a barcode scanning screen: onCreate inflates a custom layout, wraps its
 * DecoratedBarcodeView in a CaptureManager configured from the launching intent and any saved
 * state, and starts a single decode. The later lifecycle callbacks, the permission result and the
 * saved-state write are forwarded to that CaptureManager. These forwarding methods depend on
 * onCreate having set both lateinit fields.
 */
package com.mirivia.auptitpanier.common

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.mirivia.auptitpanier.R
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class ScanQRCodeActivity : Activity() {

    lateinit var capture: CaptureManager
    lateinit var barcodeScannerView: DecoratedBarcodeView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_capture_activity)

        barcodeScannerView = findViewById<View>(R.id.zxing_barcode_scanner) as DecoratedBarcodeView
        capture = CaptureManager(this, barcodeScannerView)
        // The launching intent supplies the scan options; savedInstanceState is non-null only when
        // the activity is being recreated.
        capture.initializeFromIntent(intent, savedInstanceState)

        // Start decoding a single barcode with the capture callback
        capture.decode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shut down the capture and drop its pending callbacks
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view handles a key press first; only keys it does not consume reach the
        // default Activity handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }
}
