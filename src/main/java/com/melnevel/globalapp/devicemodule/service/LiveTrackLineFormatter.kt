/*
 * Shows a live-track line exactly as received, returning the same string as a CharSequence.
 */
package com.melnevel.globalapp.devicemodule.service

internal val LiveTrackLineFormatter: (String) -> CharSequence = { it }
