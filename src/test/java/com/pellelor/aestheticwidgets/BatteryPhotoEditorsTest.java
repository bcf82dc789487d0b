/*
 * Robolectric tests with native graphics that drive the battery and photo editors through their
 * screens and check the drawn bitmaps and the saved widgets. battery() posts the battery state
 * that the renders and ItemStatus are expected to follow. jpeg() writes solid-colour photos, and
 * centre() with near() compare the photo preview against those colours. The battery test returns
 * to charging at 90% after each change, so every style is drawn from the same state.
 */
package com.pellelor.aestheticwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.BatteryManager;

import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.Adapter.Photo.AdapterPhoto;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.activiity.Photo.ActivityCustomPhoto;
import com.pellelor.aestheticwidgets.activiity.battery.ActivityCustomBattery;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.ItemStatus;
import com.pellelor.aestheticwidgets.model.MyShare;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.themestyle.bettery.BatteryUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The battery and photo editors, and the charging rule. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryPhotoEditorsTest {

    /**
     * Sends a sticky ACTION_BATTERY_CHANGED with the level out of a scale of 100, so 45 means 45%.
     * Being sticky, it stays the current battery state until the next call replaces it.
     */
    private static void battery(int level, int status) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    @Test
    public void batteryEditorDrawsEveryStyleWithLevelAndChargingAndSaves() throws Exception {
        // Charging at 90% is the state every style is drawn in; only the style 2 branch changes
        // it, and that branch sets it back.
        battery(90, BatteryManager.BATTERY_STATUS_CHARGING);
        MainActivity main = EditorPath.picker();
        for (Object entry : BatteryUtils.getMainWidgets()) {
            int style = ((ItemMainWidget) entry).style;
            ActivityCustomBattery editor = Host.launch(EditorPath.pick(main, BatteryUtils.getMainWidgets(), style));
            assertTrue("style " + style, EditorPath.drawn(editor.preview.bitmap));
            // Only style 2 is checked for both cues. The same level with and without charging must
            // draw differently (the bolt), and 90% against 20% must also differ (the level).
            if (style == 2) {
                Bitmap charging = BaseProvider.renderWidget(editor, editor.widget);
                battery(90, BatteryManager.BATTERY_STATUS_DISCHARGING);
                Bitmap discharging = BaseProvider.renderWidget(editor, editor.widget);
                battery(20, BatteryManager.BATTERY_STATUS_DISCHARGING);
                Bitmap low = BaseProvider.renderWidget(editor, editor.widget);
                assertFalse("charging bolt", charging.sameAs(discharging));
                assertFalse("level", discharging.sameAs(low));
                Host.click(editor.binding.btnApply);
                ItemRemiWidget saved = EditorPath.saved(editor);
                // Battery widgets are saved as type 6.
                assertEquals(6, saved.getType());
                assertEquals(2, saved.getStyle());
                // Restores the starting state before the next style is opened.
                battery(90, BatteryManager.BATTERY_STATUS_CHARGING);
            }
        }
    }

    @Test
    public void chargingFlagAndPercentComeFromTheBatteryBroadcast() {
        // Each pair is a status code and the expected batteryKnown: only CHARGING and FULL count
        // as true, and the percent must read 45 in every case.
        int[][] cases = {
                {BatteryManager.BATTERY_STATUS_CHARGING, 1}, {BatteryManager.BATTERY_STATUS_FULL, 1},
                {BatteryManager.BATTERY_STATUS_DISCHARGING, 0}, {BatteryManager.BATTERY_STATUS_NOT_CHARGING, 0},
                {BatteryManager.BATTERY_STATUS_UNKNOWN, 0}};
        for (int[] c : cases) {
            battery(45, c[0]);
            // A new ItemStatus is made after each broadcast, so each case reads its own state.
            ItemStatus status = new ItemStatus(RuntimeEnvironment.getApplication());
            assertEquals("status " + c[0], c[1] == 1, status.batteryKnown);
            assertEquals(45, status.batteryPercent);
        }
    }

    /**
     * Writes a 64 by 64 single-colour JPEG at quality 95 and returns the same file, so it can be
     * used inline.
     */
    private static File jpeg(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static int centre(ActivityCustomPhoto editor) {
        Bitmap shown = editor.previewImage.bitmap;
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /**
     * Each channel must be within 40, because JPEG compression and scaling shift exact colours.
     * Pure red against pure blue still fails on both the red and the blue channel.
     */
    private static boolean near(int pixel, int color) {
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40
                && Math.abs(Color.green(pixel) - Color.green(color)) < 40;
    }

    /** A placed 1:1 photo widget with two photos, tapped on the home screen (MainActivity's edit path). */
    @Test
    public void photoEditorOpensThePickerSelectsDeletesStylesAndSaves() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Two photos go in the app's photo folder; the widget refers to them by file name, red
        // first.
        File red = jpeg(new File(OtherUtils.getPhotoDir(app), "1.jpg"), Color.RED);
        File blue = jpeg(new File(OtherUtils.getPhotoDir(app), "2.jpg"), Color.BLUE);
        ItemRemiWidget placed = new ItemRemiWidget();
        // A placed photo widget: type 3, home-screen id 7, which is the value the launch intent
        // passes as data_widget.
        placed.setType(3);
        placed.setStyle(-1);
        placed.setColorPair(1, 1);
        placed.setId(1);
        placed.setIdWidget(7);
        placed.getArrPhoto().addAll(Arrays.asList(red.getName(), blue.getName()));
        MyShare.saveWidgets(app, new ArrayList<>(Collections.singletonList(placed)));
        Host.startServer();
        MainActivity main = Host.launch(new Intent(app, MainActivity.class).putExtra("data_widget", 7));
        // Opening MainActivity with data_widget makes it start the photo editor for a result; the
        // editor is launched from that started intent.
        ActivityCustomPhoto editor = Host.launch(shadowOf(main).getNextStartedActivityForResult().intent);
        assertTrue("current photo shown", near(centre(editor), Color.RED));

        Host.settle(editor);
        RecyclerView list = editor.binding.rvPhoto;
        Host.click(((AdapterPhoto.Holder) list.findViewHolderForAdapterPosition(0)).image);
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        Host.click(((AdapterPhoto.Holder) list.findViewHolderForAdapterPosition(2)).image);
        assertTrue("tapped photo shown", near(centre(editor), Color.BLUE));
        // Deleting the shown photo falls back to red, the only one left.
        Host.click(((AdapterPhoto.Holder) list.findViewHolderForAdapterPosition(2)).deleteButton);
        assertTrue("back to the remaining photo", near(centre(editor), Color.RED));

        // Full rounding leaves the corner pixel transparent; the slider's 100 is saved as a round
        // of 50, as checked below.
        editor.binding.sbRound.setProgress(100);
        assertEquals("round corner clipped", 0, Color.alpha(editor.previewImage.bitmap.getPixel(1, 1)));
        int width = editor.previewImage.bitmap.getWidth();
        // Turning the shadow on widens the bitmap to leave room for it.
        editor.binding.swShadow.setChecked(true);
        assertTrue("shadow margin", editor.previewImage.bitmap.getWidth() > width);
        Host.settle(editor);
        // Picks the frame at border position 3; it must be saved as a border that has a path.
        Host.click(editor.binding.rvBorder.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.color_view));

        Host.click(editor.binding.tvAddWidget);
        ItemRemiWidget saved = EditorPath.saved(editor);
        // Only the red photo is kept. The deleted blue file is removed in the background, so the
        // test waits for it to disappear.
        assertEquals(Collections.singletonList(red.getName()), saved.getArrPhoto());
        assertEquals(50f, saved.getRound(), 0.01f);
        assertTrue(saved.isShadow());
        assertTrue("frame", saved.getItemBorder() != null && saved.getItemBorder().path != null);
        Host.waitFor(() -> !blue.exists());
        assertTrue(red.exists());
    }
}
