package com.synelor.emdad.ui.emdad

/**
 * Minimal location snapshot used by the map to render the GPS accuracy
 * circle and the position dot.
 */
data class Fix(val point: p6.f_2, val accuracy: Float)
