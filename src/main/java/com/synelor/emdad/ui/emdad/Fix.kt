package com.synelor.emdad.ui.emdad

import org.osmdroid.util.GeoPoint

/**
 * Minimal location snapshot used by the map to render the GPS accuracy
 * circle and the position dot.
 */
data class Fix(val point: GeoPoint, val accuracy: Float)
