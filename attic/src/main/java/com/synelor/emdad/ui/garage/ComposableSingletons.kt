/*
 * Holds ready-made composable lambdas for the garage screen, namely icons, list headers, button
 * labels and dialog texts, as fields of one singleton so that callers pass the same instances into
 * slot parameters rather than building new lambdas. The fields come in three receiver shapes:
 * plain lambdas, lambdas on LazyItemScope for lazy-list items, and lambdas on RowScope for button
 * content. Each body reads theme colors and MaterialTheme typography only when it is invoked, so
 * it must run inside a composition under the app theme. No field holds mutable state, and the
 * fields can be used in any order.
 */
package com.synelor.emdad.ui.garage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.synelor.emdad.ui.theme.danger
import com.synelor.emdad.ui.theme.navy
import com.synelor.emdad.ui.theme.steel

/**
 * Composable lambdas of the garage screen that capture no state and can be shared.
 */
object ComposableSingletons {
    /**
     * The Box centers the 56dp icon within whatever size the caller gives the slot. A null
     * contentDescription leaves the icon without a spoken label.
     */
    internal val carPlaceholderIcon: @Composable
    () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                Icons.Default.DirectionsCar,
                contentDescription = null,
                tint = navy,
                modifier = Modifier.size(56.dp)
            )
        }
    }

    /**
     * No tint is given, so the icon takes the content color of the component around it; 18dp
     * matches addIcon below.
     */
    internal val carSmallIcon: @Composable
    () -> Unit = {
        Icon(
            Icons.Default.DirectionsCar,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    internal val otherCarText: @Composable
    () -> Unit = {
        Text(
            text = "خودروی دیگر"
        )
    }

    internal val addIcon: @Composable
    () -> Unit = {
        Icon(
            Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * This is the only icon here with a contentDescription, so screen readers announce it. The
     * 80%-alpha white tint is only legible on a dark surface.
     */
    internal val editCarIcon: @Composable
    () -> Unit = {
        Icon(
            Icons.Default.Edit,
            contentDescription = "ویرایش خودرو",
            tint = Color.White.copy(alpha = 0.8f)
        )
    }

    internal val emptyServicesText: @Composable
    /**
     * The LazyItemScope receiver lets this be passed directly as the content of a lazy list item;
     * the 12dp vertical padding spaces it from its neighbours.
     */
    LazyItemScope.() -> Unit = {
        Text(
            text = "هنوز سرویسی ثبت نکرده\u200cاید. اولین سرویس (مثلاً آخرین تعویض روغن) را ثبت کنید.",
            style = MaterialTheme.typography.bodyMedium,
            color = steel,
            modifier = Modifier.padding(vertical = 12.dp)
        )
    }

    internal val remindersHeader: @Composable
    /**
     * Its top padding is 8dp, while the service records header uses 12dp.
     */
    LazyItemScope.() -> Unit = {
        Text(
            text = "یادآوری\u200cها",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(top = 8.dp)
        )
    }

    internal val serviceRecordsHeader: @Composable
    LazyItemScope.() -> Unit = {
        Text(
            text = "سوابق سرویس",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(top = 12.dp)
        )
    }

    internal val listBottomSpacer: @Composable
    /**
     * Leaves 24dp of empty space after the last list entry.
     */
    LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    internal val clearDateText: @Composable
    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so this can be given
     * directly as button content.
     */
    RowScope.() -> Unit = {
        Text(
            text = "حذف تاریخ"
        )
    }

    internal val datePickerCancelText: @Composable
    RowScope.() -> Unit = {
        Text(
            text = "انصراف"
        )
    }

    internal val deleteServiceButtonContent: @Composable
    /**
     * The icon and text sit next to each other in the row with no spacer between them, and both
     * use the danger color.
     */
    RowScope.() -> Unit = {
        Icon(
            Icons.Default.DeleteOutline,
            contentDescription = null,
            tint = danger
        )
        Text(
            text = "حذف",
            color = danger
        )
    }

    /**
     * It has the same body as deleteCarConfirmText but is a separate instance with its own name.
     */
    internal val deleteServiceConfirmText: @Composable
    RowScope.() -> Unit = {
        Text(
            text = "حذف",
            color = danger
        )
    }

    internal val deleteServiceCancelText: @Composable
    RowScope.() -> Unit = {
        Text(
            text = "انصراف"
        )
    }

    /**
     * As a plain lambda with no receiver, this fits the title and text slots of a Material 3 alert
     * dialog.
     */
    internal val deleteServiceTitle: @Composable
    () -> Unit = {
        Text(
            text = "حذف این سرویس؟"
        )
    }

    internal val serviceSaveText: @Composable
    RowScope.() -> Unit = {
        Text(
            text = "ذخیره"
        )
    }

    internal val serviceCancelText: @Composable
    RowScope.() -> Unit = {
        Text(
            text = "انصراف"
        )
    }

    internal val deleteCarButtonText: @Composable
    RowScope.() -> Unit = {
        Text(
            text = "حذف این خودرو و سوابقش",
            color = danger
        )
    }

    internal val deleteCarConfirmText: @Composable
    RowScope.() -> Unit = {
        Text(
            text = "حذف",
            color = danger
        )
    }

    internal val deleteCarCancelText: @Composable
    RowScope.() -> Unit = {
        Text(
            text = "انصراف"
        )
    }

    internal val deleteCarMessage: @Composable
    () -> Unit = {
        Text(
            text = "همه سوابق سرویس این خودرو هم پاک می\u200cشود."
        )
    }

    internal val mileageSaveText: @Composable
    /**
     * Like mileageCancelText below, this mirrors the service dialog's save and cancel labels as
     * separate fields.
     */
    RowScope.() -> Unit = {
        Text(
            text = "ذخیره"
        )
    }

    internal val mileageCancelText: @Composable
    RowScope.() -> Unit = {
        Text(
            text = "انصراف"
        )
    }

    /**
     * As a plain lambda with no receiver, this fits the label slot of a Material 3 text field.
     */
    internal val currentMileageLabel: @Composable
    () -> Unit = {
        Text(
            text = "کیلومتر فعلی"
        )
    }
}
