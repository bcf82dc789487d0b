/*
 * Tests each editor from the intent the widget picker builds, stand in for the user by calling the
 * date and time picker listeners directly, check that the preview bitmap changes, and decode the
 * widget the editor hands back on save. Other tests post the countdown reminder from widgets
 * stored through MyShare, gate locked styles on PremiumModel rows, and check the time-left and
 * days-since helpers. The premium table is emptied around every test. One test moves the default
 * time zone and resets it at its end.
 */
package com.pellelor.aestheticwidgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.PremiumModel;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.Service.MyTimerBroadcast;
import com.pellelor.aestheticwidgets.activiity.Countdown.ActivityCustomCountDown;
import com.pellelor.aestheticwidgets.activiity.DayCounter.ActivityCustomDayCounter;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.MyShare;
import com.pellelor.aestheticwidgets.model.PremuimDialog;
import com.pellelor.aestheticwidgets.themestyle.Countdown.CountdownUtils;
import com.pellelor.aestheticwidgets.themestyle.DayCounter.DayCounterUtils;
import com.pellelor.aestheticwidgets.themestyle.bettery.BatteryUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** The countdown editor and reminder, the day counter, the premium gate and the day arithmetic. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountdownDayCounterEditorsTest {
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000.
     */
    private static final long DAY = 86_400_000L;

    /** The premium table lives in a process-wide singleton: leave it empty for every test. */
    @Before
    @After
    public void emptyPremiumTable() {
        // Clearing both before and after means the rows the premium test inserts cannot unlock a
        // style in another test, whatever order the tests run in.
        DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase
                .getOpenHelper().getWritableDatabase().execSQL("DELETE FROM PremiumModel");
    }

    /**
     * Returns local midnight the given number of days from now, so day(40) is 00:00:00.000 forty
     * days ahead; adding to DAY_OF_YEAR also rolls over into the next or previous year.
     */
    private static Calendar day(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, daysFromToday);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // The six-field set leaves milliseconds alone, so they are zeroed here; otherwise the
        // value would keep the current millisecond.
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Fails with a NullPointerException unless a click has already shown the date dialog under its
     * tag. The 300 ms idle lets the redraw and the time dialog that follow the pick run before the
     * caller inspects the editor.
     */
    private static void pickDate(FragmentActivity editor, Calendar c) {
        DatePickerDialog date = (DatePickerDialog) editor.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        date.getOnDateSetListener().onDateSet(date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void countdownEditorPicksDateAndTimeDrawsTimeLeftAndSaves() throws Exception {
        // the device clock shows noon
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        // The offset is 12 minus the current UTC hour: at 09 UTC it is GMT+03:00, at 20 UTC
        // GMT-08:00 (%+03d gives the sign and two digits). Either way, local time reads noon.
        ActivityCustomCountDown editor = Host.launch(EditorPath.pick(EditorPath.picker(), CountdownUtils.getWidgetItems(), 0));
        Calendar base = Calendar.getInstance();
        base.setTimeInMillis(editor.itemRomi.getTime());
        assertEquals(2, base.get(Calendar.HOUR_OF_DAY));
        // The background name follows online<type*1000+style>, so countdown type 8 with style 0
        // gives 8000. The returned centre colour is checked again on the placed widget after
        // saving.
        int background = EditorPath.onlineBackgroundShown(editor, "online8000.jpg", () -> editor.image.bitmap);
        // Kept so sameAs can later tell whether picking a date and time changed the drawn time
        // left.
        Bitmap before = editor.image.bitmap;
        Host.click(editor.binding.btnTime);
        DatePickerDialog date = (DatePickerDialog) editor.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar today = Calendar.getInstance();
        // The picker's lower bound must still allow the current day.
        assertFalse("today can be picked", date.isOutOfRange(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)));
        Calendar target = day(40);
        pickDate(editor, target);
        TimePickerDialog time = (TimePickerDialog) editor.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        // Picks 10:30:00 on the chosen day; the expected time is built from the same hour and
        // minute below.
        time.getOnTimeSetListener().onTimeSet(time, 10, 30, 0);
        assertTrue(EditorPath.drawn(editor.image.bitmap));
        assertFalse("time left redrawn", before.sameAs(editor.image.bitmap));

        Host.click(editor.binding.btnSave);
        ItemRemiWidget saved = EditorPath.saved(editor);
        // Integer division compares whole seconds, so any millisecond left in the saved time does
        // not fail the check.
        target.set(Calendar.HOUR_OF_DAY, 10);
        target.set(Calendar.MINUTE, 30);
        assertEquals(8, saved.getType());
        assertEquals(target.getTimeInMillis() / 1000, saved.getTime() / 1000);
        assertTrue("reminder armed", saved.isEnbSound());
        // The placed widget must contain the fetched background colour, within the tolerance
        // EditorPath.shows allows.
        assertTrue("placed widget shows the online background", EditorPath.shows(BaseProvider.renderWidget(editor, saved), background));
        // null restores the JVM's original default zone for later tests.
        TimeZone.setDefault(null);
    }

    @Test
    public void minuteRefreshPostsTheReminderOnceWhenDue() {
        Application app = RuntimeEnvironment.getApplication();
        ItemRemiWidget due = new ItemRemiWidget();
        due.setType(8);
        due.setStyle(4);
        due.setTime(1L);
        due.setEnbSound(true);
        due.setNote("Party");
        ItemRemiWidget later = new ItemRemiWidget();
        later.setType(8);
        later.setStyle(5);
        later.setTime(Long.MAX_VALUE / 4);
        later.setEnbSound(true);
        MyShare.saveWidgets(app, new ArrayList<>(Arrays.asList(due, later)));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // An empty intent is enough; the receiver reads the stored widgets rather than the extras.
        new MyTimerBroadcast().onReceive(app, new Intent());
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertTrue(shadowOf(nm).getNotification(804) != null);
        List<ItemRemiWidget> stored = MyShare.loadWidgets(app);
        // The fired reminder is disarmed in storage, and that stored flag is what stops a second
        // post.
        assertFalse(stored.get(0).isEnbSound());
        assertTrue(stored.get(1).isEnbSound());

        // Cleared so that the second count reflects only notifications posted by the next
        // broadcast.
        nm.cancelAll();
        new MyTimerBroadcast().onReceive(app, new Intent());
        assertEquals("fires once", 0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void dayCounterEditorDrawsDateAndDaysAndSaves() throws Exception {
        ActivityCustomDayCounter editor = Host.launch(EditorPath.pick(EditorPath.picker(), DayCounterUtils.createDefaultWidgets(), 4));
        // In this editor, this button is what opens the date picker used next.
        Host.click(editor.binding.btnEditTitle);
        pickDate(editor, day(-10));
        Bitmap tenDays = editor.previewImage.bitmap;
        assertTrue(EditorPath.drawn(tenDays));
        Host.click(editor.binding.btnEditTitle);
        // 400 days back is more than a year, so both the day count and the drawn date differ from
        // the ten-day preview.
        Calendar start = day(-400);
        pickDate(editor, start);
        assertFalse("days and date redrawn", tenDays.sameAs(editor.previewImage.bitmap));

        Host.click(editor.binding.btnAddWidget);
        ItemRemiWidget saved = EditorPath.saved(editor);
        assertEquals(10, saved.getType());
        assertEquals(4, saved.getStyle());
        // The saved start is the picked local midnight, compared to the second.
        assertEquals(start.getTimeInMillis() / 1000, saved.getTime() / 1000);
    }

    @Test
    public void premiumStyleSavesOnlyWithItsStyleAndTypeRow() throws Exception {
        MainActivity main = EditorPath.picker();
        // The catalogues line up index by index with the widget types 6, 8 and 10.
        List<?>[] catalogues = {BatteryUtils.getMainWidgets(), CountdownUtils.getWidgetItems(), DayCounterUtils.createDefaultWidgets()};
        int[] types = {6, 8, 10};
        for (int i = 0; i < 3; i++) {
            Activity editor = Host.launch(EditorPath.pick(main, catalogues[i], 3));
            Host.click(editor.findViewById(R.id.tvAddWidget));
            assertTrue("locked " + types[i], ShadowDialog.getLatestDialog() instanceof PremuimDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(editor).getResultIntent());
            ShadowDialog.getLatestDialog().dismiss();

            PremiumModel swapped = new PremiumModel();
            swapped.type = 3;
            swapped.style = types[i];
            DatabaseClient.getInstance(editor).appDatabase.premiumDao().insert(swapped);
            Host.click(editor.findViewById(R.id.tvAddWidget));
            // The editor stays open, meaning the save was refused again.
            assertFalse("swapped row unlocks " + types[i], editor.isFinishing());

            PremiumModel unlocked = new PremiumModel();
            unlocked.type = types[i];
            unlocked.style = 3;
            DatabaseClient.getInstance(editor).appDatabase.premiumDao().insert(unlocked);
            Host.click(editor.findViewById(R.id.tvAddWidget));
            // saved also asserts RESULT_OK, so this proves the third click went through.
            assertEquals(3, EditorPath.saved(editor).getStyle());
        }
    }

    @Test
    public void timeLeftAndDaysCountedArithmetic() {
        // The helpers read the clock themselves, so each offset carries up to 30 s of slack
        // against time passing between these calls.
        long now = System.currentTimeMillis();
        // 1 day + 2 h + 3 min + 30 s gives {1, 2, 3}; the extra seconds keep the minute count at
        // 3.
        assertArrayEquals(new int[]{1, 2, 3}, CountdownUtils.getRemainingDaysHoursMinutes(now + DAY + 2 * 3_600_000L + 3 * 60_000L + 30_000L));
        // A past target clamps to zeros instead of going negative.
        assertArrayEquals(new int[]{0, 0, 0}, CountdownUtils.getRemainingDaysHoursMinutes(now - 60_000L));
        // 90,000,000 ms is 25 h, which appears as 1 and 1 in the third and fourth slots.
        assertArrayEquals(new int[]{0, 0, 1, 1, 0}, CountdownUtils.getRemainingDateParts(now + 90_000_000L + 30_000L));
        assertArrayEquals(new int[]{0, 0, 0, 0, 0}, CountdownUtils.getRemainingDateParts(now - 1));
        // Whole days are floored: 36 h counts as 1 and 23 h as 0, ten days plus a minute counts as
        // 10, and a future date counts as 0.
        assertEquals(1, DayCounterUtils.daysSince(now - 36 * 3_600_000L));
        assertEquals(0, DayCounterUtils.daysSince(now - 23 * 3_600_000L));
        assertEquals(10, DayCounterUtils.daysSince(now - 10 * DAY - 60_000L));
        assertEquals(0, DayCounterUtils.daysSince(now + DAY));
    }
}
