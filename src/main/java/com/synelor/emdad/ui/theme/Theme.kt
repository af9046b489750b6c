package com.synelor.emdad.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synelor.emdad.R

val Navy = Color(0xFF0F2A4A)
val NavyLight = Color(0xFF16365E)
val Amber = Color(0xFFF2A900)
val AmberDeep = Color(0xFFD69200)
val Mist = Color(0xFFF0F3F6)
val Steel = Color(0xFF5B6670)
val Line = Color(0xFFD9DFE5)
val Ok = Color(0xFF1E8E4E)
val Danger = Color(0xFFB42318)

/**
 * createTextStyle defaults to FontWeight.Normal, the weight given to vazir_regular, so styles without a
 * weight use the regular file.
 */
val Vazir: FontFamily = FontFamily(
    listOf(
        Font(R.font.vazir_regular, FontWeight.Normal),
        Font(R.font.vazir_bold, FontWeight.Bold),
        Font(R.font.vazir_black, FontWeight.Black),
    )
)

// Scheme colors not named here are left at the library defaults.
private val colors = lightColorScheme(
    primary = Navy, onPrimary = Color.White, primaryContainer = Color(0xFFDCE6F2), onPrimaryContainer = Navy,
    secondary = Amber, onSecondary = Navy, secondaryContainer = Color(0xFFFFF1CC),
    onSecondaryContainer = Color(0xFF3D2B00), background = Mist, onBackground = Color(0xFF15191E),
    surface = Color.White, onSurface = Color(0xFF15191E), surfaceVariant = Mist, onSurfaceVariant = Steel,
    error = Danger, outline = Line, outlineVariant = Line,
)

// Text styles not named here are left at the library defaults.
private val typography = Typography(
    displaySmall = createTextStyle(30, FontWeight.Black),
    headlineMedium = createTextStyle(24, FontWeight.Black),
    headlineSmall = createTextStyle(20, FontWeight.Black),
    titleLarge = createTextStyle(19, FontWeight.Bold),
    titleMedium = createTextStyle(16, FontWeight.Bold),
    titleSmall = createTextStyle(14, FontWeight.Bold),
    bodyLarge = createTextStyle(16),
    bodyMedium = createTextStyle(14),
    bodySmall = createTextStyle(12),
    labelLarge = createTextStyle(15, FontWeight.Bold),
    labelMedium = createTextStyle(13, FontWeight.Bold),
    labelSmall = createTextStyle(11),
)

// Shapes not named here are left at the library defaults.
private val shapes = Shapes(
    small = RoundedCornerShape(10.dp), medium = RoundedCornerShape(14.dp), large = RoundedCornerShape(20.dp),
)

/**
 * The line height defaults to 1.6 times the size, truncated toward zero: 30 gives 48, 16 gives 25
 * and 13 gives 20.
 */
private fun createTextStyle(
    size: Int,
    fontWeight: FontWeight = FontWeight.Normal,
    lineHeight: Int = (size * 1.6).toInt()
) = TextStyle(fontSize = size.sp, fontWeight = fontWeight, fontFamily = Vazir, lineHeight = lineHeight.sp)

// Wraps the content in the app's material theme with a right-to-left layout direction.
@Composable
fun EmdadTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        MaterialTheme(colors, shapes, typography, content)
    }
}
