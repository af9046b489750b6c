/*
 * Shared Compose building blocks: a filled main button, a quieter outlined button and a labelled
 * text field, all styled with the theme's Amber and Navy colors. Each one is stateless. The caller
 * owns the value and gets clicks or edits back through callbacks, so nothing is remembered here.
 */
package com.synelor.emdad.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.synelor.emdad.ui.theme.Amber
import com.synelor.emdad.ui.theme.Navy

/** The main amber action button; [fill] stretches it to the full width, [loading] shows a spinner. */
@Composable
fun BigButton(
    text: String,
    onClick: () -> Unit,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    fill: Boolean = false,
    loading: Boolean = false,
) {
    // The button is disabled while loading, so taps are ignored while the spinner shows. The 54dp
    // minimum height stops the button from shrinking when the small spinner replaces the text.
    Button(
        onClick = onClick,
        enabled = enabled && !loading,
        modifier = (if (fill) Modifier.fillMaxWidth() else Modifier).heightIn(min = 54.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Amber, contentColor = Navy),
    ) {
        // The spinner takes the place of the icon and text, not a spot beside them, so the button
        // shows either the spinner or the label.
        if (loading) {
            CircularProgressIndicator(Modifier.size(22.dp), color = Navy, strokeWidth = 2.dp)
        } else {
            // The 8dp spacer is added only together with an icon, so without one the text starts
            // flush.
            icon?.let {
                Icon(it, null)
                Spacer(Modifier.size(8.dp))
            }
            Text(text, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** A quiet full-width outlined button for the second choice on a screen. */
@Composable
fun GhostButton(text: String, onClick: () -> Unit, icon: ImageVector? = null) {
    // This button is always full width, with a 50dp minimum height, slightly lower than
    // BigButton's 54dp.
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp)) {
        icon?.let {
            Icon(it, null, tint = Navy)
            Spacer(Modifier.size(8.dp))
        }
        // The text and icon are tinted Navy explicitly rather than taking the outlined button's
        // default content color.
        Text(text, color = Navy)
    }
}

/** A labelled full-width text field. */
@Composable
fun Field(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    suffix: String? = null,
    singleLine: Boolean = true,
    minLines: Int = 1,
) {
    // The 10dp bottom padding spaces stacked fields apart without a Spacer. A null placeholder or
    // suffix passes null instead of an empty slot, so nothing is drawn for it. The keyboard type
    // only chooses which keyboard opens and does not filter what is typed.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        suffix = suffix?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = singleLine,
        minLines = minLines,
    )
}
