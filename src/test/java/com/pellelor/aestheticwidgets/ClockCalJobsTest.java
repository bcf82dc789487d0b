/*
 * Robolectric tests with native graphics for the clock, calendar and sticker flows, driven through
 * the app's screens. DeviceCalendar answers calendar queries with one event today. tapRow and
 * tapListItem poll until a row has been laid out before clicking it. The clock tests render each
 * style in two zones and under both time formats, and the calendar tests render with and without
 * READ_CALENDAR. The sticker tests follow a file from picking or downloading through to a saved
 * widget that points at it, and the last two tests call FileDownloadService and CalendarUtils
 * directly.
 */
package com.pellelor.aestheticwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.Service.FileDownloadService;
import com.pellelor.aestheticwidgets.activiity.Calender.ActivityCustomCalender;
import com.pellelor.aestheticwidgets.activiity.Calender.ActivityStickerStore;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.activiity.clock.ActivityCustomClock;
import com.pellelor.aestheticwidgets.activiity.clock.ActivityPickLocation;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.ItemTimeShow;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.CalendarUtils;
import com.pellelor.aestheticwidgets.themestyle.clock.ClockUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** The clock editor and time-zone picker, the calendar editor and the sticker store, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockCalJobsTest {

    /** The device's calendar: one event today, served for CalendarContract.Instances queries. */
    public static class DeviceCalendar extends Host.QueryProvider {

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query gets the same single row, whatever the URI, selection or sort. Values
            // are positional, so they must follow the column order of the projection the caller
            // passes; MatrixCursor.addRow throws if the count differs. The event runs from 12:30
            // to 13:30 today in the device zone.
            MatrixCursor cursor = new MatrixCursor(projection);
            Calendar start = Calendar.getInstance();
            start.set(Calendar.HOUR_OF_DAY, 12);
            start.set(Calendar.MINUTE, 30);
            cursor.addRow(new Object[]{"Dentist appointment", "", start.getTimeInMillis(), start.getTimeInMillis() + 3600000L, 0, Color.RED});
            return cursor;
        }

    }

    private static void deviceCalendar() {
        // Registers DeviceCalendar under the CalendarContract authority, so the app's calendar
        // queries reach it.
        ProviderInfo info = new ProviderInfo();
        info.authority = CalendarContract.AUTHORITY;
        Robolectric.buildContentProvider(DeviceCalendar.class).create(info);
    }

    /** Lays a dialog out at screen size and taps item `position` of its list. */
    private static void tapListItem(Dialog dialog, int position) throws InterruptedException {
        // Each poll lays the window out at screen width, with height at most the screen's, because
        // a row's holder exists only after the list has been laid out.
        View root = dialog.getWindow().getDecorView();
        // A one-slot array lets the lambda hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        Host.waitFor(() -> {
            layout(root);
            list[0] = findList(root);
            return list[0] != null && list[0].getAdapter().getItemCount() > position
                    && list[0].findViewHolderForAdapterPosition(position) != null;
        });
        Host.click(list[0].findViewHolderForAdapterPosition(position).itemView);
    }

    private static void layout(View root) {
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, screen.widthPixels, root.getMeasuredHeight());
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView it meets, or null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps row `position` of a list on an activity's screen. */
    private static void tapRow(Activity activity, RecyclerView list, int position) throws InterruptedException {
        // Settling the activity on each poll lets pending layout run until the row's holder
        // exists.
        Host.waitFor(() -> {
            Host.settle(activity);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        Host.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * An entry for zone id: id is passed in the third and fifth places and the other strings are
     * empty.
     */
    private static ItemTimeShow zone(String id) {
        return new ItemTimeShow("", "", id, "", id);
    }

    @Test
    public void clockEditorDrawsEveryStyleInItsZoneAndSavesThePickedZone() throws Exception {
        MainActivity main = EditorPath.picker();
        List<?> catalogue = ClockUtils.getMainWidgetList();
        // 56 entries, for styles 0 to 55.
        assertEquals(56, catalogue.size());
        for (Object entry : catalogue) {
            int style = ((ItemMainWidget) entry).style;
            ActivityCustomClock editor = Host.launch(EditorPath.pick(main, catalogue, style));
            assertTrue("style " + style, EditorPath.drawn(editor.previewImage.bitmap));
            if (style == 2) {
                // an online background is fetched once and kept as online<type*1000+style>.jpg
                EditorPath.onlineBackgroundShown(editor, "online2002.jpg", () -> editor.previewImage.bitmap);
            }
            // the widget's zone decides the time drawn: UTC+5:30 moves digits and hands
            editor.widget.setClockShow(zone("UTC"));
            // UTC and Kolkata are 5 hours 30 minutes apart, so both the hour and the minute differ
            // at every instant, and a dial or digital style that ignored the zone would fail here.
            Bitmap utc = BaseProvider.renderWidget(editor, editor.widget);
            editor.widget.setClockShow(zone("Asia/Kolkata"));
            assertFalse("zone, style " + style, utc.sameAs(BaseProvider.renderWidget(editor, editor.widget)));
            editor.finish();
        }

        // style 0: the time-zone row opens the picker; search, preview dialog, OK hands the zone back
        Intent editorIntent = EditorPath.pick(main, catalogue, 0);
        ActivityCustomClock editor = Host.launch(editorIntent);
        Host.click(editor.binding.layoutPickTimeZone);
        Intent pickIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        ActivityPickLocation picker = Host.launch(pickIntent);
        // The search must narrow the list to the single Tokyo zone.
        picker.binding.etSearch.setText("tokyo");
        assertEquals(1, picker.adapter.getItemCount());
        tapRow(picker, picker.binding.rvLocation, 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        Host.click(preview.findViewById(R.id.ok));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is handed back to the editor as if the picker had finished.
        shadowOf(editor).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Host.click(editor.binding.tvAddWidget);
        ItemRemiWidget saved = EditorPath.saved(editor);
        assertEquals(2, saved.getType());
        assertEquals(0, saved.getStyle());
        assertEquals(1, saved.getArrClock().size());
        // The saved zone is the full ID, not the search text.
        assertEquals("Asia/Tokyo", saved.getArrClock().get(0).name);
    }

    @Test
    public void everyPickerZoneIsARealZoneAndTheClockFollowsTheTimeFormatSetting() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityPickLocation picker = Robolectric.buildActivity(ActivityPickLocation.class).setup().get();
        // TimeZone.getTimeZone returns GMT for an unknown name, so a matching ID shows that each
        // entry is a known zone.
        assertTrue(picker.timeZones.size() > 300);
        for (ItemTimeShow item : picker.timeZones) {
            assertEquals(item.name, TimeZone.getTimeZone(item.name).getID());
        }
        // 12 h shows am/pm: the same clock at the same minute draws differently
        ItemRemiWidget clock = new ItemRemiWidget();
        clock.setType(2);
        clock.setStyle(0);
        clock.setColorPair(Color.BLACK, Color.BLACK);
        // Rendered once with the setting as it stands, then with time_format_24h set to false. In
        // 12 h mode style 0 puts AM or PM before the date, so the two bitmaps differ at any time
        // of day, provided the first render was 24 h.
        Bitmap h24 = BaseProvider.renderWidget(app, clock);
        app.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("time_format_24h", false).commit();
        assertFalse(h24.sameAs(BaseProvider.renderWidget(app, clock)));
    }

    @Test
    public void calendarEditorDrawsEveryStyleWithTheDeviceEventsAndSavesAMaskedSticker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        deviceCalendar();
        MainActivity main = EditorPath.picker();
        List<?> catalogue = CalendarUtils.getMainWidgetItems();
        // 49 calendar styles.
        assertEquals(49, catalogue.size());
        for (Object entry : catalogue) {
            int style = ((ItemMainWidget) entry).style;
            // Granted at the start of each pass because the end of the previous pass denied it.
            shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
            ActivityCustomCalender editor = Host.launch(EditorPath.pick(main, catalogue, style));
            assertTrue("style " + style, EditorPath.drawn(editor.previewImage.bitmap));
            if (style == 9) {
                // Type 4, style 9 gives the file name online4009.jpg.
                EditorPath.onlineBackgroundShown(editor, "online4009.jpg", () -> editor.previewImage.bitmap);
            }
            Bitmap withEvents = BaseProvider.renderWidget(editor, editor.widget);
            // revoked permission: drawn without the event, no SecurityException
            shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR);
            // Without the permission the event is left out, so the bitmap must change and no
            // exception may escape the render.
            assertFalse("events, style " + style, withEvents.sameAs(BaseProvider.renderWidget(editor, editor.widget)));
            editor.finish();
        }

        // style 5 shows a sticker: slot 1 picks an image, uCrop crops it, a mask is chosen, save keeps the file
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        ActivityCustomCalender editor = Host.launch(EditorPath.pick(main, catalogue, 5));
        // Sticker row 1 starts an image pick; the result handed back is a blue JPEG in the cache
        // folder.
        tapRow(editor, editor.binding.rvSticker, 1);
        Intent pickImage = shadowOf(editor).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(editor).receiveResult(pickImage, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The editor then starts uCrop. The test writes the cropped file itself at uCrop's output
        // URI and reports success with an empty intent.
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        Uri cropOut = crop.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try (FileOutputStream out = new FileOutputStream(cropOut.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // A mask dialog follows, and its item 1 is chosen.
        tapListItem(ShadowDialog.getLatestDialog(), 1);
        Host.click(editor.binding.tvAddWidget);
        ItemRemiWidget saved = EditorPath.saved(editor);
        assertEquals(4, saved.getType());
        // The saved widget points at the crop output file.
        assertEquals(cropOut.getPath(), saved.getStr());
        assertFalse(saved.getArrMask().isEmpty());
        Thread.sleep(300);
        // After a short pause the file must still exist, because it is the sticker in use.
        assertTrue("the sticker in use is kept", new File(saved.getStr()).exists());
    }

    @Test
    public void stickerStoreDownloadsAPackTheEditorUsesItAndTheStoreDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        MainActivity main = EditorPath.picker();
        ActivityCustomCalender editor = Host.launch(EditorPath.pick(main, CalendarUtils.getMainWidgetItems(), 5));
        // Row 2 of the sticker list opens the store.
        tapRow(editor, editor.binding.rvSticker, 2);
        Intent storeIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        ActivityStickerStore store = Host.launch(storeIntent);
        // The store loads four packs, and the first one, Cats, is free.
        Host.waitFor(() -> store.stickers.size() == 4);
        assertEquals("Cats", store.stickers.get(0).name);
        assertEquals("free", store.stickers.get(0).price);

        // download: DialogNotification's confirm, thumbnail, zip, unpack into packsticker/Cats
        tapRow(store, store.recyclerView, 0);
        // 123 is the id of the confirm view in the store's dialog.
        Host.click(ShadowDialog.getLatestDialog().findViewById(123));
        // A null price marks the pack as downloaded. The pack then counts 12 stickers, its folder
        // holds 13 entries, and the zip is deleted after unpacking.
        Host.waitFor(() -> store.stickers.get(0).price == null);
        File pack = new File(OtherUtils.getPackStickerDir(app), "Cats");
        assertEquals("12", store.stickers.get(0).number);
        assertEquals(13, pack.list().length);
        assertFalse(new File(OtherUtils.getPackStickerDir(app), "Cats.zip").exists());

        // back in the editor the pack is listed; a sticker from it becomes the widget's sticker
        shadowOf(editor).receiveResult(storeIntent, Activity.RESULT_CANCELED, null);
        assertEquals(4, editor.stickerAdapter.getItemCount());
        tapRow(editor, editor.binding.rvSticker, 3);
        tapListItem(ShadowDialog.getLatestDialog(), 0);
        Host.click(editor.binding.tvAddWidget);
        ItemRemiWidget saved = EditorPath.saved(editor);
        // The chosen sticker is a file inside the pack folder, and a widget saved with it still
        // renders.
        assertTrue(saved.getStr().startsWith(pack.getPath() + "/"));
        assertTrue(EditorPath.drawn(BaseProvider.renderWidget(app, saved)));

        // remove: the folder goes and the entry is the store's again
        tapRow(store, store.recyclerView, 0);
        // Tapping the downloaded pack again and confirming removes it.
        Host.click(ShadowDialog.getLatestDialog().findViewById(123));
        Host.waitFor(() -> !pack.exists());
        assertEquals("free", store.stickers.get(0).price);
    }

    @Test
    public void aPackThatCannotBeFetchedFailsAndLeavesNoFiles() throws Exception {
        Host.startServer();
        File dir = new File(OtherUtils.getPackStickerDir(RuntimeEnvironment.getApplication()));
        // A request that downloads a zip, unpacks it into the sticker folder and deletes the zip
        // afterwards.
        FileDownloadService.DownloadRequest request = new FileDownloadService.DownloadRequest(
                "https://dl.dropboxusercontent.com/s/stickers/Nope.zip?dl=0", dir + "/Nope.zip");
        request.extract = true;
        request.deleteAfterExtract = true;
        request.extractDir = dir.getPath();
        FileDownloadService.FileDownloader downloader = new FileDownloadService.FileDownloader(
                new android.os.Handler(android.os.Looper.getMainLooper()));
        // Events are appended in order, and progress is not recorded, so a failed fetch must read
        // exactly "start failed".
        StringBuilder events = new StringBuilder();
        downloader.request = request;
        downloader.listener = new FileDownloadService.OnDownloadStatusListener() {
            public void onDownloadStart() {
                events.append("start ");
            }

            public void onProgress(int percent) {
            }

            public void onFailed() {
                events.append("failed");
            }

            public void onDownloadSuccess() {
                events.append("success");
            }
        };
        downloader.start(RuntimeEnvironment.getApplication());
        // Waits for either end state, so a success would also end the wait and then fail the
        // assertion.
        Host.waitFor(() -> events.indexOf("failed") >= 0 || events.indexOf("success") >= 0);
        assertEquals("start failed", events.toString());
        // No extract folder may be left behind.
        assertFalse(new File(dir, "Nope").exists());
    }

    @Test
    public void weekdayHeaderSizeFitsTheWidestNameIntoTheCell() {
        Application app = RuntimeEnvironment.getApplication();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Computes the text size for a 100 by 40 cell.
        float size = CalendarUtils.fitTextSize(100f, 40f, paint, app);
        paint.setTextSize(size);
        float widest = 0;
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            String name = TimeUtils.getShortDayName(app, day);
            android.graphics.Rect bounds = new android.graphics.Rect();
            paint.getTextBounds(name, 0, name.length(), bounds);
            assertTrue(name, bounds.width() <= 100 && bounds.height() <= 40);
            // The fill ratio is the larger of width over 100 and height over 40: a name 90 wide
            // and 30 high gives 0.9. The widest name must exceed 0.85, so the size must come close
            // to the largest that fits, not merely be small enough.
            widest = Math.max(widest, Math.max(bounds.width() / 100f, bounds.height() / 40f));
        }
        assertTrue("fills the cell", widest > 0.85f);
    }
}
