/*
 * Sealed root for scan callback outcomes, so when-expressions can cover each subtype.
 */
package com.melnevel.globalapp.devicemodule.scan.model

internal sealed interface ScanCallbackResult
