package com.synelor.emdad.ui.emdad

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.synelor.emdad.ui.theme.Danger

/**
 * Tile-backed osmdroid map composed into Compose. Follows the host
 * lifecycle and observes [target] / [fix] which drive the camera and the
 * fix overlays.
 *
 * The center pin is a Compose icon drawn over the map; the GPS fix is
 * drawn as an accuracy circle plus a dot.
 */
@Suppress("DEPRECATION")
@SuppressLint("ClickableViewAccessibility")
@Composable
fun MapPicker(
    initialCenter: p6.f_2,
    target: p6.f_2?,
    fix: Fix?,
    onCenterChanged: (p6.f_2) -> Unit,
    onUserTouched: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val ctx = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The listeners are built once inside remember, so they read these states to call the latest
    // callbacks.
    val onCenter by rememberUpdatedState(onCenterChanged)
    val onUserTouchedState by rememberUpdatedState(onUserTouched)

    // Hold the accuracy circle + dot outside compose so we can mutate them
    // imperatively when a new fix streams in without rebuilding overlays.
    // Both stay hidden until the first fix arrives; taps on them are ignored.
    val accuracyCircle = remember {
        r6.i_2().apply {
            f.color = Color.argb(40, 0x21, 0x76, 0xFF)
            l = true
            e.color = Color.argb(140, 0x21, 0x76, 0xFF)
            l = true
            e.strokeWidth = 3f
            a = false
            setOnClickListener { _, _, _ -> false }
        }
    }
    val dot = remember {
        r6.i_2().apply {
            f.color = Color.rgb(0x21, 0x76, 0xFF)
            l = true
            e.color = Color.WHITE
            l = true
            e.strokeWidth = 4f
            a = false
            setOnClickListener { _, _, _ -> false }
        }
    }
    val map = remember {
        q6.e_2(ctx).apply {
            setTileSource(n6.d_2.a)
            // Enable multi-touch (pinch) zoom.
            setMultiTouchControls(true)
            zoomController
                .c(q6.a_2.c_2.NEVER)
            setTilesScaledToDpi(true)
            setMinZoomLevel(5.0)
            setMaxZoomLevel(19.0)
            (controller as q6.d_2).a.g(13.0)
            (controller as q6.d_2).c(initialCenter)
            // The circle is added before the dot so the dot is drawn on top of it.
            overlays.add(accuracyCircle)
            overlays.add(dot)

            // Report the new map center whenever the user pans or zooms.
            O.add(
                object : k6.a_2() {
                    override fun onScroll(event: k6.b_2): Boolean {
                        onCenter(
                            p6.f_2(this@apply.mapCenter.a(), this@apply.mapCenter.b()),
                        )
                        return false
                    }

                    override fun onZoom(event: k6.c_2): Boolean {
                        onCenter(
                            p6.f_2(this@apply.mapCenter.a(), this@apply.mapCenter.b()),
                        )
                        return false
                    }
                },
            )
            // Only ACTION_MOVE calls onUserTouched, so a tap without movement does not count.
            // Returning false lets the map still handle the gesture.
            setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                    onUserTouchedState()
                }
                false
            }
        }
    }

    DisposableEffect(lifecycle) {
        val obs = androidx.lifecycle.m_2 { _, e ->
            when (e) {
                androidx.lifecycle.k_2.a_2.ON_RESUME -> map.d()
                androidx.lifecycle.k_2.a_2.ON_PAUSE -> map.c()
                else -> Unit
            }
        }
        lifecycle.a(obs)
        map.d()
        // The observer is removed before the map is paused and torn down, so no later ON_RESUME
        // can reach a disposed map.
        onDispose {
            lifecycle.c(obs)
            map.c()
            map.b()
        }
    }

    LaunchedEffect(target) {
        // A null target leaves the camera unchanged. A zoom of 13 becomes 17.5, while 17 is kept.
        // Because the effect is keyed on target, an equal target does not re-center the map.
        if (target != null) {
            // Only jump upward — never zoom out a user who's
            // already close in.
            if (map.zoomLevelDouble < 16.5) {
                (map.controller as q6.d_2).a.g(17.5)
            }
            (map.controller as q6.d_2).b(target)
        }
    }

    LaunchedEffect(fix) {
        // A null fix leaves the last drawn circle and dot where they are.
        if (fix != null) {
            // Radii under 5 are raised to 5 so the circle stays visible around the dot, e.g.
            // accuracy 2.3 gives 5.0 and accuracy 12 stays 12.
            accuracyCircle.d(r6.i_2.e(fix.point, (if (fix.accuracy < 5f) 5f else fix.accuracy).toDouble()))
            dot.d(r6.i_2.e(fix.point, 3.0))
            accuracyCircle.a = true
            dot.a = true
            // The overlays are changed in place, so the map must be redrawn explicitly.
            map.invalidate()
        }
    }

    Box(modifier = modifier) {
        AndroidView(
            factory = { map },
            modifier = Modifier.matchParentSize(),
        )
        // The 22dp upward offset puts the pin's tip, not its middle, on the map center reported to
        // onCenterChanged.
        Icon(
            imageVector = Icons.Filled.LocationOn,
            contentDescription = "محل خودرو",
            tint = Danger,
            modifier = Modifier
                .align(Alignment.Center)
                .size(48.dp)
                .offset(y = (-22).dp),
        )
    }
}
