/*
 * Drives the service-booklet tab the way a user would, using Compose test calls under Robolectric,
 * then checks what was stored by reading it back through a fresh GarageViewModel. The small
 * helpers find nodes by their visible Persian text, and inDialog narrows a search to nodes inside
 * a dialog, so a label that also appears on the screen behind still matches one node. Each test
 * opens the tab from the main screen and builds its cars and records step by step, so every
 * assertion depends on the clicks before it. remindersAndHistory instead seeds its data through
 * the activity's own view model before opening the tab.
 */
package com.synelor.emdad

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.synelor.emdad.data.Car
import com.synelor.emdad.data.ServiceRecord
import com.synelor.emdad.data.ServiceType
import com.synelor.emdad.ui.garage.GarageViewModel
import com.synelor.emdad.util.Jalali
import com.synelor.emdad.util.JalaliKt.fa
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The booklet tab as a user works it, on the real GarageViewModel and files/garage.json. */
@RunWith(RobolectricTestRunner::class)
// Tall enough to hold the whole tab; the width stays at 320dp: wider screens make Robolectric
// loop forever on a dialog holding a text field.
@Config(qualifiers = "h1400dp")
class GarageTest {
    /**
     * This is a getter, so every use fetches the application context that Robolectric set up for
     * the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * Runs while the test object is constructed, so it happens before the rule below starts
     * MainActivity.
     */
    init {
        TestServer.up()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * An action through onNodeWithText needs exactly one match, so this fails when a label appears
     * twice.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performClick()
    /** Opens one of the date dialog's menus and picks an item, scrolling the menu to it. */
    private fun pick(button: String, item: String) {
        click(button)
        // The item can sit outside the visible part of the menu, so the test scrolls to it before
        // clicking.
        rule.onNodeWithText(item).performScrollTo().performClick()
    }
    private fun inDialog(text: String) = rule.onNode(hasText(text) and hasAnyAncestor(isDialog()))
    private fun field(label: String) = rule.onNodeWithText(label)
    /**
     * assertExists also needs a single match, so this helper checks that the text appears exactly
     * once.
     */
    private fun shown(text: String) = rule.onNodeWithText(text).assertExists()
    /** The pencil next to the car's title: the one clickable node without any text. */
    private fun pencil(): SemanticsNodeInteraction = rule.onNode(hasClickAction() and hasText("", substring = true).not())

    /**
     * Fills both fields of the open car dialog and saves. Passing empty strings leaves the name
     * and the km reading blank.
     */
    private fun addCar(name: String, km: String) {
        field("نام خودرو").performTextReplacement(name)
        field("کارکرد فعلی (اختیاری)").performTextReplacement(km)
        inDialog("ذخیره").performClick()
    }

    @Test
    fun cars() {
        click("دفترچه سرویس")
        click("افزودن خودرو")
        addCar("پراید", "120000")
        // The typed "120000" comes back with Persian digits and a thousands separator.
        shown("۱۲۰٬۰۰۰ کیلومتر")
        click("خودرو جدید")
        // A car with no name and no km. Its km card shows the "not recorded" text instead of a
        // number.
        addCar("", "")
        shown("ثبت نشده")
        rule.onAllNodesWithText("خودروی من").assertCountEquals(2) // chip and title
        click("پراید")
        shown("۱۲۰٬۰۰۰ کیلومتر")
        pencil().performClick()
        field("نام خودرو").performTextReplacement("پژو ۲۰۶")
        inDialog("ذخیره").performClick()
        // Clicking the km card opens its own dialog. That dialog's field is found by its label,
        // limited to nodes inside the dialog.
        click("کارکرد فعلی")
        rule.onNode(hasText("کیلومتر") and hasAnyAncestor(isDialog())).performTextReplacement("130500")
        inDialog("ذخیره").performClick()
        shown("۱۳۰٬۵۰۰ کیلومتر")
        rule.onAllNodesWithText("پژو ۲۰۶").assertCountEquals(2)
        pencil().performClick()
        click("حذف خودرو")
        inDialog("حذف «پژو ۲۰۶»؟").assertExists()
        // After the delete, the unnamed car is the only one left and becomes the shown car, so its
        // empty km text appears again.
        inDialog("حذف").performClick()
        rule.onNodeWithText("پژو ۲۰۶").assertDoesNotExist()
        shown("ثبت نشده")

        assertTrue(File(app.filesDir, "garage.json").exists())
        // A new view model loads from disk, so these checks see only what was saved. The stored
        // name stays empty, while title gives the fallback label.
        val data = GarageViewModel(app).data
        assertEquals(listOf(""), data.cars.map { it.name })
        assertEquals("خودروی من", data.cars[0].title)
        assertEquals(data.cars[0].id, data.selectedId)

        // An unreadable file is kept aside, not overwritten by the next save.
        File(app.filesDir, "garage.json").writeText("{broken")
        // The stored text must come back byte for byte under the .bad name.
        GarageViewModel(app).saveCar(Car(name = "پراید"))
        assertEquals("{broken", File(app.filesDir, "garage.json.bad").readText())
    }

    @Test
    fun serviceRecords() {
        val today = LocalDate.now()
        click("دفترچه سرویس")
        click("افزودن خودرو")
        addCar("پراید", "120000")
        click("ثبت سرویس جدید")
        // Opens filled: oil at the car's km, next at +5000 km and +6 months.
        field("کیلومتر خودرو در آن زمان").assert(hasText("120000"))
        field("در کیلومتر").assert(hasText("125000"))
        shown("یا در تاریخ " + Jalali.format(today.plusMonths(6).toEpochDay()))
        // Type, km and day refill the targets.
        click("فیلتر هوا")
        // Switching to the air filter moves the targets to +10000 km (120000 → 130000) and to 12
        // months ahead.
        field("در کیلومتر").assert(hasText("130000"))
        shown("یا در تاریخ " + Jalali.format(today.plusMonths(12).toEpochDay()))
        field("کیلومتر خودرو در آن زمان").performTextReplacement("121000")
        // The km target follows the typed reading plus the type's interval: 121000 + 10000 =
        // 131000.
        field("در کیلومتر").assert(hasText("131000"))
        val j = Jalali.of(today)
        // Picks a month and a day that differ from today's, so a successful pick always changes
        // the date that is shown.
        val month = if (j.m == 7) 8 else 7
        val dayOfMonth = if (j.d == 10) 11 else 10
        // The date field shows today's date, and clicking it opens the date dialog.
        click(Jalali.format(today.toEpochDay()))
        // Each menu button is labelled with its current value. Picking the year before makes the
        // service date a past day.
        pick(fa("${j.y}"), fa("${j.y - 1}"))
        pick(Jalali.MONTHS[j.m - 1], Jalali.MONTHS[month - 1])
        pick(fa("${j.d}"), fa("$dayOfMonth"))
        inDialog("تأیید").performClick()
        val done = Jalali.toGregorian(j.y - 1, month, dayOfMonth)
        shown(Jalali.format(done.toEpochDay()))
        // The type is still the air filter, so the next date is the service day plus 12 months.
        val next = done.plusMonths(12).toEpochDay()
        shown("یا در تاریخ " + Jalali.format(next))
        // A target typed by hand stays when the type changes afterwards.
        field("در کیلومتر").performTextReplacement("140000")
        click("روغن موتور")
        field("در کیلومتر").assert(hasText("140000"))
        shown("یا در تاریخ " + Jalali.format(next))
        click("ذخیره")
        // The reading appears twice, on the km card and on the new history row.
        rule.onAllNodesWithText("۱۲۱٬۰۰۰ کیلومتر").assertCountEquals(2) // km card and history row

        // Edit: an existing record keeps its targets when the km changes.
        click(Jalali.format(done.toEpochDay()))
        shown("ویرایش سرویس")
        field("کیلومتر خودرو در آن زمان").performTextReplacement("122000")
        field("در کیلومتر").assert(hasText("140000"))
        click("ذخیره")
        val rec = GarageViewModel(app).data.cars.single().records.single()
        // The type is now oil, but nextKm keeps the hand-typed 140000 and nextDay keeps the date
        // computed for the air filter.
        assertEquals(listOf(ServiceType.OIL, done.toEpochDay(), 122_000, 140_000, next),
            listOf(rec.type, rec.day, rec.km, rec.nextKm, rec.nextDay))

        click(Jalali.format(done.toEpochDay()))
        click("حذف")
        inDialog("حذف").performClick()
        // With no records left, the empty-history message appears. It is matched by part of its
        // text.
        rule.onNodeWithText("هنوز سرویسی", substring = true).assertExists()
        assertEquals(emptyList<Any>(), GarageViewModel(app).data.cars.single().records)
    }

    @Test
    fun remindersAndHistory() {
        val t = LocalDate.now().toEpochDay()
        val recs = listOf(
            ServiceRecord("oil0", ServiceType.OIL, t - 300, 40_000, 45_000, t - 120),
            ServiceRecord("oil", ServiceType.OIL, t - 100, 45_000, 50_300, t + 80),
            ServiceRecord("air", ServiceType.AIR_FILTER, t - 200, 39_000, 49_000, t + 165),
            ServiceRecord("insp", ServiceType.INSPECTION, t - 30, 0, 0, t + 335),
        )
        // The view model is scoped to the activity, so the screen shows this same data. The save
        // runs on the UI thread.
        rule.runOnUiThread {
            ViewModelProvider(rule.activity)[GarageViewModel::class.java].saveCar(Car(name = "پراید", km = 50_000, records = recs))
        }
        click("دفترچه سرویس")
        // Returns the vertical position of a node, used to check the order of the due rows and
        // history rows on screen.
        fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top
        // Due list: overdue, soon, ok, each with what is left and its next target.
        val due = listOf("موعدش رسیده", "۳۰۰ کیلومتر یا ۸۰ روز مانده", "۳۳۵ روز مانده").map(::top)
        assertEquals(due.sorted(), due)
        shown("نوبت بعد: ۴۹٬۰۰۰ کیلومتر یا " + Jalali.format(t + 165))
        val progress = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }
            .map { it.config[SemanticsProperties.ProgressBarRangeInfo].current }
        // Top to bottom the values are: air, past due, clamped to 1. oil, whose km axis 5000/5300
        // goes further than its day axis 100/180. Inspection, with days only: 30 of 365.
        assertEquals(listOf(1f, 5_000f / 5_300, 30f / 365), progress)
        // History: every record, newest first, below the due list.
        val history = listOf(t - 30, t - 100, t - 200, t - 300).map { top(Jalali.format(it)) }
        assertEquals(history.sorted(), history)
        // The newest history row sits below the last due row.
        assertTrue(history[0] > due[2])
    }
}
