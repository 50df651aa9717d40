package com.melnevel.globalapp.util

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * One shared BLE scan for the screens that look for a known device nearby (reconnect, DFU mode).
 * Results come in batches: each batch hands the listener every device seen since the scan started,
 * one result per address. A failed scan calls the error listener.
 */
class BleScanUtils private constructor() {

    companion object {
        @get:JvmName("instance")
        val instance: BleScanUtils by lazy { BleScanUtils() }

        fun getInstance(): BleScanUtils = instance
    }

    private val scanner = BluetoothLeScannerCompat.getScanner()
    private val results = LinkedHashMap<String, ScanResult>()
    private var onScanCallBack: ((MutableSet<ScanResult>) -> Unit)? = null
    private var onErrorCallBack: (() -> Unit)? = null
    private var isScanning = false

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            onBatchScanResults(mutableListOf(result))
        }

        override fun onBatchScanResults(batch: MutableList<ScanResult>) {
            batch.forEach { results[it.device.address] = it }
            onScanCallBack?.invoke(results.values.toMutableSet())
        }

        override fun onScanFailed(errorCode: Int) {
            isScanning = false
            onErrorCallBack?.invoke()
        }
    }

    fun setOnListener(
        onScanCallBack: (MutableSet<ScanResult>) -> Unit,
        onErrorCallBack: () -> Unit
    ) {
        this.onScanCallBack = onScanCallBack
        this.onErrorCallBack = onErrorCallBack
    }

    /**
     * Starts a fresh scan (a running one is stopped first), so earlier results are forgotten.
     */
    fun startScanBle() {
        stopScanBle()
        results.clear()
        val settings = ScanSettings.Builder()
            .setLegacy(true)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(1000)
            .setUseHardwareBatchingIfSupported(false)
            .build()
        try {
            scanner.startScan(null, settings, scanCallback)
            isScanning = true
        } catch (e: Exception) {
            // Bluetooth off or no permission to scan
            e.printStackTrace()
            onErrorCallBack?.invoke()
        }
    }

    fun stopScanBle() {
        if (!isScanning) return
        isScanning = false
        try {
            scanner.stopScan(scanCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
