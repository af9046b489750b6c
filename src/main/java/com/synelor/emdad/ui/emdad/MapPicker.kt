/*
 * Embeds an osmdroid map in Compose as a center-pin location picker: panning or zooming reports
 * the map's new center through onCenterChanged, and drag touches call onUserTouched. The map view
 * and its two circle overlays are created once and then changed in place. One effect ties the
 * map's resume and pause to the host lifecycle; two others react to target, which moves the
 * camera, and to fix, which redraws the accuracy circle and dot. The pin is a Compose icon drawn
 * over the middle of the map, so it stays still while the tiles move under it.
 */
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
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.synelor.emdad.ui.theme.Danger
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polygon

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
    initialCenter: GeoPoint,
    target: GeoPoint?,
    fix: Fix?,
    onCenterChanged: (GeoPoint) -> Unit,
    onUserTouched: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val ctx = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The map listeners are built only once, inside remember, so they read these updated states to
    // always call the latest callbacks rather than the ones from the first composition.
    val onCenter by rememberUpdatedState(onCenterChanged)
    val onUserTouchedState by rememberUpdatedState(onUserTouched)

    // Hold the accuracy circle + dot outside compose so we can mutate them
    // imperatively when a new fix streams in without rebuilding overlays.
    // Both stay hidden until the first fix arrives; taps on them are ignored.
    val accuracyCircle = remember {
        Polygon().apply {
            fillPaint.color = Color.argb(40, 0x21, 0x76, 0xFF)
            outlinePaint.color = Color.argb(140, 0x21, 0x76, 0xFF)
            outlinePaint.strokeWidth = 3f
            isEnabled = false
            setOnClickListener { _, _, _ -> false }
        }
    }
    val dot = remember {
        Polygon().apply {
            fillPaint.color = Color.rgb(0x21, 0x76, 0xFF)
            outlinePaint.color = Color.WHITE
            outlinePaint.strokeWidth = 4f
            isEnabled = false
            setOnClickListener { _, _, _ -> false }
        }
    }
    // initialCenter is read only when the map is first built, so later changes to it do not move
    // the camera; the target parameter does that.
    val map = remember {
        MapView(ctx).apply {
            setTileSource(TileSourceFactory.MAPNIK)
            // Enable multi-touch (pinch) zoom.
            setMultiTouchControls(true)
            zoomController
                .setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            setTilesScaledToDpi(true)
            setMinZoomLevel(5.0)
            setMaxZoomLevel(19.0)
            controller.setZoom(13.0)
            controller.setCenter(initialCenter)
            overlays.add(accuracyCircle)
            overlays.add(dot)

            // Report the new map center whenever the user pans or zooms.
            addMapListener(
                object : MapListener {
                    // Each event sends a new GeoPoint built from the current center's latitude and
                    // longitude. Returning false leaves the event unconsumed.
                    override fun onScroll(event: ScrollEvent): Boolean {
                        onCenter(
                            GeoPoint(this@apply.mapCenter.latitude, this@apply.mapCenter.longitude),
                        )
                        return false
                    }

                    override fun onZoom(event: ZoomEvent): Boolean {
                        onCenter(
                            GeoPoint(this@apply.mapCenter.latitude, this@apply.mapCenter.longitude),
                        )
                        return false
                    }
                },
            )
            // Only ACTION_MOVE counts as the user touching the map, so a plain tap does not call
            // onUserTouched. Returning false lets MapView still handle the gesture for panning and
            // pinch zoom.
            setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                    onUserTouchedState()
                }
                false
            }
        }
    }

    DisposableEffect(lifecycle) {
        val obs = LifecycleEventObserver { _, e ->
            when (e) {
                Lifecycle.Event.ON_RESUME -> map.onResume()
                Lifecycle.Event.ON_PAUSE -> map.onPause()
                else -> Unit
            }
        }
        lifecycle.addObserver(obs)
        map.onResume()
        // When the effect leaves composition, the observer is removed and the map is paused and
        // then detached.
        onDispose {
            lifecycle.removeObserver(obs)
            map.onPause()
            map.onDetach()
        }
    }

    // Runs again whenever target changes, while null leaves the camera where it is. For example,
    // at zoom 14 the map first zooms to 17.5 and then animates to the target, but at zoom 18 it
    // keeps 18.
    LaunchedEffect(target) {
        if (target != null) {
            // Only jump upward — never zoom out a user who's
            // already close in.
            if (map.zoomLevelDouble < 16.5) {
                map.controller.setZoom(17.5)
            }
            map.controller.animateTo(target)
        }
    }

    LaunchedEffect(fix) {
        if (fix != null) {
            // Radii are in meters, and the accuracy radius is at least 5: an accuracy of 2.3 draws
            // a 5 m circle, while 12 stays 12. The dot is a 3 m circle, so its size on screen
            // changes with zoom.
            accuracyCircle.points = Polygon.pointsAsCircle(fix.point, (if (fix.accuracy < 5f) 5f else fix.accuracy).toDouble())
            dot.points = Polygon.pointsAsCircle(fix.point, 3.0)
            accuracyCircle.isEnabled = true
            dot.isEnabled = true
            // The overlays' points were changed directly, so the map must be redrawn to show the
            // new fix.
            map.invalidate()
        }
    }

    Box(modifier = modifier) {
        AndroidView(
            factory = { map },
            modifier = Modifier.matchParentSize().clipToBounds(),
        )
        // The upward offset of 22dp raises the 48dp pin so that its tip, rather than its middle,
        // marks the map center that onCenterChanged reports.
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
