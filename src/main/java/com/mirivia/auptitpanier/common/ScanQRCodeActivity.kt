package com.mirivia.auptitpanier.common

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import c.i.a.k
import com.mirivia.auptitpanier.R
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class ScanQRCodeActivity : Activity() {

    lateinit var capture: k
    lateinit var barcodeScannerView: DecoratedBarcodeView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_capture_activity)

        barcodeScannerView = findViewById<View>(R.id.zxing_barcode_scanner) as DecoratedBarcodeView
        capture = k(this, barcodeScannerView)
        capture.c(intent, savedInstanceState)

        // Start decoding a single barcode with the capture callback
        val decoratedView = capture.b
        val callback = capture.l
        val barcodeView = decoratedView.g
        // SINGLE decodes one barcode, then stops, and passes the result to the capture callback.
        barcodeView.H = BarcodeView.b.SINGLE
        barcodeView.I = decoratedView.b(callback)
        barcodeView.j()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shut down the capture and drop its pending callbacks
        capture.g = true
        capture.h.a()
        // Passing null removes every pending callback and message on this handler, so none runs
        // after destroy.
        capture.j.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key, so the orientation lock is kept across recreation.
        outState.putInt("SAVED_ORIENTATION_LOCK", capture.c)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view handles keys first, and the activity gets only the ones it does not
        // consume.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        capture.d()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        capture.e(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        capture.f()
    }
}
