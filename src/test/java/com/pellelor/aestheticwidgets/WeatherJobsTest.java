/*
 * Exercises the weather editor through the picker with a simulated location and the test server.
 * It checks fetched and cached weather, the preview, the round and shadow controls, the saved
 * widget fields, every style's rendering, custom backgrounds through the picker and crop flow,
 * premium gating, and failures to locate or fetch. Before each test the server is started, and if
 * MyConst.sharedValue is unset the splash runs until it sets it, because the weather fetch depends
 * on that value. deviceInTokyo grants location and feeds one GPS fix; openEditor waits until
 * editor.weather has current data. weatherDrawn and red read pixels to tell real drawing from the
 * placeholder and to find the cropped background.
 */
package com.pellelor.aestheticwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;

import com.karumi.dexter.DexterActivity;
import com.pellelor.aestheticwidgets.Adapter.Weather.ViewItemBgWeather;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.PremiumModel;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.activiity.SplashActivity;
import com.pellelor.aestheticwidgets.activiity.Weather.ActivityCustomWeather;
import com.pellelor.aestheticwidgets.model.DialogNotification;
import com.pellelor.aestheticwidgets.model.ItemBgWeather;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.ItemWeather;
import com.pellelor.aestheticwidgets.model.MyConst;
import com.pellelor.aestheticwidgets.model.MyShare;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PermissionDialog;
import com.pellelor.aestheticwidgets.model.Weather;
import com.pellelor.aestheticwidgets.themestyle.Weather.WeatherUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The weather editor (permission, location, fetch, options, preview, save; every style draws) and its rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherJobsTest {
    /**
     * The application for the current test, whose preferences, permissions and location service
     * the tests change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The app's own start sets the weather server (remote config "Base_url") before the picker opens. */
    @Before
    public void startedApp() throws Exception {
        Host.startServer();
        // A test that set the value to null, such as the fresh-process configure test, leaves it
        // null; this check makes the next test rerun the splash.
        if (MyConst.sharedValue == null) {
            Host.launch(new Intent(app, SplashActivity.class));
            // The splash sets the value asynchronously, so this polls until it is set.
            Host.waitFor(() -> MyConst.sharedValue != null);
        }
    }

    /** The host's part: location permission granted and the device in Tokyo (the Geocoder knows no street there). */
    private void deviceInTokyo() {
        // Both fine and coarse are granted so the editor does not show its permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.6762);
        fix.setLongitude(139.6503);
        fix.setTime(System.currentTimeMillis());
        // Time and elapsed realtime are both set to now so the fix is complete and counts as
        // current.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Opens the weather editor for that style as the picker does, and waits for the fetched weather. */
    private ActivityCustomWeather openEditor(int style) throws Exception {
        // Goes through the picker path, so the editor receives the same intent as after a user's
        // tap on that style.
        MainActivity main = EditorPath.picker();
        ActivityCustomWeather editor = Host.launch(EditorPath.pick(main, WeatherUtils.getMainWidgetItems(), style));
        // The fetch runs in the background; settling afterwards lets the preview redraw with the
        // fetched data.
        Host.waitFor(() -> editor.weather.getCurrent() != null);
        Host.settle(editor);
        return editor;
    }

    /** True when the weather itself was drawn, not the grey placeholder shown without data. */
    private static boolean weatherDrawn(Bitmap bitmap) {
        // Samples every fifth pixel in both directions: a 100 by 100 bitmap gives 20 by 20 = 400
        // samples.
        for (int y = 0; y < bitmap.getHeight(); y += 5) {
            for (int x = 0; x < bitmap.getWidth(); x += 5) {
                int pixel = bitmap.getPixel(x, y);
                // Only fully opaque pixels count, and those whose RGB is exactly 0xefefef are
                // treated as placeholder, so any other opaque colour means weather was drawn.
                if (Color.alpha(pixel) == 255 && (pixel & 0xffffff) != 0xefefef) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void editorLocatesFetchesPreviewsStepsRoundAndShadowAndSaves() throws Exception {
        deviceInTokyo();
        ActivityCustomWeather editor = openEditor(0);
        // located, fetched from the server (its place name kept, as the Geocoder gave none) and cached for the widgets
        assertEquals(35.6762, editor.weather.getLat(), 1e-9);
        assertEquals("Tokyo", editor.weather.getName());
        ItemWeather cached = MyShare.loadWeather(app);
        assertEquals("Tokyo", cached.getName());
        // The cache must hold at least 2 daily and 8 hourly entries along with current conditions.
        assertTrue(cached.getDaily().size() >= 2 && cached.getHourly().size() >= 8);
        assertFalse(cached.getCurrent().getWeather().isEmpty());
        // The preview bitmap must show weather, not only the placeholder colour.
        assertTrue(weatherDrawn(editor.previewImage.bitmap));

        // the round −/+ buttons step the round bar, the shadow ones the shadow bar
        int round = editor.binding.sbRound.getProgress();
        int shadow = editor.binding.sbShadow.getProgress();
        Host.click(editor.binding.imRoundUp);
        Host.click(editor.binding.imRoundUp);
        Host.click(editor.binding.imShadowUp);
        assertEquals(round + 2, editor.binding.sbRound.getProgress());
        assertEquals(shadow + 1, editor.binding.sbShadow.getProgress());
        // Two steps up and one down leave the round bar at round + 1.
        Host.click(editor.binding.imRoundDown);
        // Read before the switch is tapped, so the saved flag must be its opposite.
        boolean shadowOn = editor.widget.isShadow();
        Host.click(editor.binding.swShadow);

        Host.click(editor.binding.tvSave);
        ItemRemiWidget saved = EditorPath.saved(editor);
        assertEquals(1, saved.getType());
        assertEquals(0, saved.getStyle());
        // Saved round is progress times 50 / 100; for example a progress of 10 goes to 11 and is
        // saved as 5.5.
        assertEquals((round + 1) * 50f / 100f, saved.getRound(), 1e-6);
        assertEquals(shadow + 1, saved.getShadowValue());
        assertEquals(!shadowOn, saved.isShadow());
    }

    @Test
    public void configuredFromTheLauncherInAFreshProcessTheEditorFetchesAndTheWidgetIsDrawn() throws Exception {
        // the launcher starts the configure screen in a process of its own: the splash never ran
        MyConst.sharedValue = null;
        deviceInTokyo();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(BaseProvider.class, R.layout.widget_empty_clock);
        // The configure action with the host id, as the launcher starts it.
        MainActivity main = Host.launch(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, MainActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        Intent editorIntent = EditorPath.pick(main, WeatherUtils.getMainWidgetItems(), 0);
        ActivityCustomWeather editor = Host.launch(editorIntent);
        // Even with the splash skipped, the editor still reaches the server and gets Tokyo's
        // weather.
        Host.waitFor(() -> editor.weather.getCurrent() != null);
        assertEquals("Tokyo", editor.weather.getName());
        Host.click(editor.binding.tvSave);
        shadowOf(main).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        // The configure result must be RESULT_OK and the host's view must show drawn weather, not
        // the placeholder.
        assertTrue(weatherDrawn(Host.imageOf(widgets.getViewFor(id), R.id.imgBackground)));
    }

    @Test
    public void withoutPermissionTheConfirmedPromptStartsDextersDeclaredActivity() throws Exception {
        // No location permission is granted here, so opening the editor shows a PermissionDialog.
        ActivityCustomWeather editor = Host.launch(EditorPath.pick(EditorPath.picker(), WeatherUtils.getMainWidgetItems(), 0));
        Host.click(((PermissionDialog) ShadowDialog.getLatestDialog()).confirmButton);
        Intent prompt = shadowOf(editor).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), prompt.getComponent().getClassName());
        // A non-null resolve shows DexterActivity is declared where the package manager can find
        // it.
        assertNotNull(app.getPackageManager().resolveActivity(prompt, 0));
    }

    @Test
    public void everyStyleDrawsTheCachedWeatherInTheChosenUnits() throws Exception {
        deviceInTokyo();
        ActivityCustomWeather editor = openEditor(0);
        List<?> catalogue = WeatherUtils.getMainWidgetItems();
        // The catalogue must have exactly 23 entries.
        assertEquals(23, catalogue.size());
        int[] stored = {21, 24, 25};
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(1);
        // 23 catalogue styles plus 3 stored ones make 26 rounds; i = 23, 24 and 25 give styles 21,
        // 24 and 25.
        for (int i = 0; i < catalogue.size() + stored.length; i++) {
            int style = i < catalogue.size() ? ((ItemMainWidget) catalogue.get(i)).style : stored[i - catalogue.size()];
            widget.setStyle(style);
            assertTrue("style " + style, weatherDrawn(BaseProvider.renderWidget(editor, widget)));
        }
        // °F (temp_value false) and m/s (wind_speed 1) change what style 2 draws; °C / km/h are the default
        widget.setStyle(2);
        // The baseline render for style 2 with the default units.
        Bitmap metric = BaseProvider.renderWidget(editor, widget);
        // commit writes at once, so the next render already sees Fahrenheit.
        app.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("temp_value", false).commit();
        Bitmap fahrenheit = BaseProvider.renderWidget(editor, widget);
        assertFalse(metric.sameAs(fahrenheit));
        app.getSharedPreferences("sharedpreferences", 0).edit().putInt("wind_speed", 1).commit();
        assertFalse(fahrenheit.sameAs(BaseProvider.renderWidget(editor, widget)));
        // without cached weather every style shows only the placeholder
        app.getSharedPreferences("sharedpreferences", 0).edit().remove("item_weather").commit();
        // With "item_weather" removed, style 2 draws only placeholder pixels.
        assertFalse(weatherDrawn(BaseProvider.renderWidget(editor, widget)));
    }

    @Test
    public void backgroundPickedAndCroppedForTheCurrentWeatherIsSavedAndDrawn() throws Exception {
        deviceInTokyo();
        ActivityCustomWeather editor = openEditor(0);
        // the row of the current weather's group and day/night
        Weather now = (Weather) editor.weather.getCurrent().getWeather().get(0);
        String group = OtherUtils.getWeatherDescriptionRes(editor, now.getConditionId());
        boolean night = now.getIconCode().contains("n");
        // Keeps the last background row whose group and day or night match the current weather.
        int row = -1;
        for (int i = 0; i < editor.backgrounds.size(); i++) {
            ItemBgWeather bg = editor.backgrounds.get(i);
            if (bg.isNight() == night && group.equals(OtherUtils.getWeatherDescriptionRes(editor, bg.getCode()))) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        editor.binding.rvBgWeather.scrollToPosition(row);
        int target = row;
        // The scroll may not bind the row at once, so each poll settles the editor and checks
        // again.
        Host.waitFor(() -> {
            Host.settle(editor);
            return editor.binding.rvBgWeather.findViewHolderForAdapterPosition(target) != null;
        });
        Host.click(editor.binding.rvBgWeather.findViewHolderForAdapterPosition(row).itemView);

        // the host plays the system picker and uCrop
        ShadowActivity host = shadowOf(editor);
        // The row tap started the system picker for result; its intent is needed to answer it.
        ShadowActivity.IntentForResult picker = host.getNextStartedActivityForResult();
        File picked = new File(editor.getCacheDir(), "picked.jpg");
        // A 64 by 64 red JPEG at quality 95; JPEG is lossy, which is why red() uses thresholds
        // instead of an exact colour.
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Answers the picker with the picked file's URI, after which the editor starts the crop.
        host.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = host.getNextStartedActivityForResult();
        // The crop must be started with request code 69, and its output file must be placed in the
        // weather background directory.
        assertEquals(69, crop.requestCode);
        File out = new File(((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath());
        assertEquals(OtherUtils.getWeatherBackgroundDir(editor), out.getParent());
        // Writes the crop output itself, as uCrop would, before the result is returned.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            red.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        }
        // The result carries no data; the editor has to use the output URI it chose itself.
        host.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // drawn in the preview instead of the gradient, and handed back with its group
        assertTrue("preview", red(editor.previewImage.bitmap, 60, 60));
        Host.click(editor.binding.tvSave);
        ItemRemiWidget widget = EditorPath.saved(editor);
        ItemBgWeather saved = widget.getArrBgWeather().get(0);
        assertEquals(out.getName(), saved.getName());
        // The saved background keeps the file name, the matching row's weather code and the day or
        // night flag.
        assertEquals(editor.backgrounds.get(row).getCode(), saved.getCode());
        assertEquals(night, saved.isNight());
        // the styles with their own band or card draw it too (14 in its band, 18 and 24 on the card)
        for (int style : new int[]{14, 18, 24}) {
            widget.setStyle(style);
            Bitmap drawn = BaseProvider.renderWidget(editor, widget);
            // For style 14 the check reads x = 40 from the left, at half the height; the other two
            // styles use the point 60 from the right and bottom.
            assertTrue("style " + style, style == 14 ? red(drawn, drawn.getWidth() - 40, drawn.getHeight() / 2) : red(drawn, 60, 60));
        }

        // deleting the only picked background saves the widget without it
        Host.click(((ViewItemBgWeather) editor.binding.rvBgWeather.findViewHolderForAdapterPosition(row).itemView).deleteButton);
        Host.click(editor.binding.tvSave);
        // After the delete and a new save, the widget holds no backgrounds.
        assertTrue(EditorPath.saved(editor).getArrBgWeather().isEmpty());
    }

    private static boolean red(Bitmap bitmap, int fromRight, int fromBottom) {
        // Offsets are counted from the right and bottom edges: fromRight 60 on a 200 wide bitmap
        // reads x = 140.
        int pixel = bitmap.getPixel(bitmap.getWidth() - fromRight, bitmap.getHeight() - fromBottom);
        // Red above 200 with green and blue under 60 tolerates the colour shift from JPEG.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    @Test
    public void premiumStyleSavesOnlyOnceItsStyleAndTypeAreUnlocked() throws Exception {
        deviceInTokyo();
        // Style 2 is a premium weather style that starts out locked.
        ActivityCustomWeather editor = openEditor(2);
        Host.click(editor.binding.tvSave);
        // Without an unlock, saving shows a dialog and the editor stays open.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(editor.isFinishing());
        // Dismissed so that the next save's dialog is a new one.
        ShadowDialog.getLatestDialog().dismiss();

        // an unlock of another style of the same type does not count
        PremiumModel other = new PremiumModel();
        other.type = 1;
        other.style = 4;
        DatabaseClient.getInstance(app).appDatabase.premiumDao().insert(other);
        Host.click(editor.binding.tvSave);
        assertFalse(editor.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        // Only an unlock matching both type 1 and style 2 lets the save go through.
        PremiumModel unlock = new PremiumModel();
        unlock.type = 1;
        unlock.style = 2;
        DatabaseClient.getInstance(app).appDatabase.premiumDao().insert(unlock);
        Host.click(editor.binding.tvSave);
        assertEquals(2, EditorPath.saved(editor).getStyle());
    }

    @Test
    public void withoutLocationTheEditorOffersRetryAndAFailedFetchClosesIt() throws Exception {
        // location services off and nothing cached: the "failed to get location" dialog, editor stays
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off and no fix simulated, the editor has no way to get a location.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = EditorPath.picker();
        ActivityCustomWeather editor = Host.launch(EditorPath.pick(main, WeatherUtils.getMainWidgetItems(), 0));
        Host.settle(editor);
        Dialog failed = ShadowDialog.getLatestDialog();
        // The failure dialog must hold the view with id 123, which is clicked later to try again.
        assertNotNull(failed.findViewById(123));
        assertFalse(editor.isFinishing());
        // Nothing was fetched, so current stays null while the editor stays open.
        assertNull(editor.weather.getCurrent());

        // a fix, but the server answers with an error: the fetch fails and its dialog's button closes the editor
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is enabled again and a fix is fed, so the retry can locate this time.
        deviceInTokyo();
        String base = MyConst.sharedValue;
        // Changing "onecall" in the base URL makes the server answer with an error; the finally
        // block restores it for later tests.
        MyConst.sharedValue = base.replace("onecall", "no-such-api");
        try {
            Host.click(failed.findViewById(123));
            // Waits for a DialogNotification that is not the earlier failure dialog, meaning the
            // retried fetch has failed.
            Host.waitFor(() -> ShadowDialog.getLatestDialog() != failed && ShadowDialog.getLatestDialog() instanceof DialogNotification);
            Host.settle(editor);
            assertNull(editor.weather.getCurrent());
            // The view with id 124 in that notice is what closes the editor.
            Host.click(ShadowDialog.getLatestDialog().findViewById(124));
            assertTrue(editor.isFinishing());
        } finally {
            MyConst.sharedValue = base;
        }
    }
}
