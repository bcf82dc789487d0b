/*
 * Drives the app's shell end to end under Robolectric with native graphics. Each test launches
 * real activities, plays the launcher's part through the shadow widget manager, and then checks
 * stored widgets, drawn widget images, started intents, dialogs and alarms. setUp starts the test
 * server and lets the widget host pin before every test, and noFill turns the reward ad fill off
 * afterwards so one test's fill never reaches the next. The helpers picker, pick and widgetOf give
 * the common path: open MainActivity, select a tab, tap an entry, then decode the editor intent's
 * "data_widget" JSON. Widgets are seeded through MyShare so the provider and the timer find them
 * as they would after a real save.
 */
package com.pellelor.aestheticwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.Service.MyTimerBroadcast;
import com.pellelor.aestheticwidgets.activiity.ExploreActivity;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.activiity.SettingActivity;
import com.pellelor.aestheticwidgets.activiity.SplashActivity;
import com.pellelor.aestheticwidgets.activiity.clock.ActivityCustomClock;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.MyConst;
import com.pellelor.aestheticwidgets.model.MyShare;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** The shell's jobs: start, picker, add/configure/edit/remove, minute refresh, premium, settings, exit, help. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellJobsTest {
    /**
     * The application Robolectric provides for the current test; each test works against its
     * preferences, files and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the widget manager, used to create host widget ids and to read back the views
     * drawn for them.
     */
    private ShadowAppWidgetManager host;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        host = shadowOf(AppWidgetManager.getInstance(app));
        // Set before each test so that pin requests made by the save path are reported as
        // supported.
        host.setRequestPinAppWidgetSupported(true);
    }

    @After
    public void noFill() {
        // Reset after every test because premiumStyleStaysLockedWithoutARewardAndUnlocksWithOne
        // turns the fill on part way through.
        ATRewardVideoAd.setStandInFill(false);
    }

    /**
     * setClass keeps the caller's extras, so the same helper opens the picker plain, in configure
     * mode with an appwidget id, or in edit mode with a "data_widget" id.
     */
    private MainActivity picker(Intent intent) throws Exception {
        MainActivity main = Host.launch(intent.setClass(app, MainActivity.class));
        Host.settle(main);
        return main;
    }

    /** Taps the first entry of a picker tab and returns the editor intent the picker starts. */
    private Intent pick(MainActivity main, int tab, int position) throws Exception {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Settling after the tab change lets the list rebind to that tab's catalogue before a
        // holder is looked up.
        Host.settle(main);
        RecyclerView list = Host.visible(main, R.id.rvWidgets);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only positions already on screen can be tapped here.
        Host.click(list.findViewHolderForAdapterPosition(position).itemView);
        // The tap starts the editor for result; keeping that intent lets a test hand the editor's
        // result back through receiveResult.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    private static ItemRemiWidget widgetOf(Intent intent) {
        // Only for intents started from a picker tap, where "data_widget" holds JSON; in edit mode
        // the picker receives the same key as an int host id.
        return new Gson().fromJson(intent.getStringExtra("data_widget"), ItemRemiWidget.class);
    }

    @Test
    public void offlineStartShowsTheMessageAndStaysAndAFailedFetchGoesOn() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the splash.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Host.launch(new Intent(app, SplashActivity.class));
        Thread.sleep(300);
        Host.settle(splash);
        assertEquals("Internet Connection Is Required", ShadowToast.getTextOfLatestToast());
        // While offline the splash must not move on to any next screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A connectivity broadcast while still offline must not stack a second notice on the
        // first, hence the count of exactly one dialog.
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.settle(splash);
        assertEquals("one notice at a time", 1, ShadowDialog.getShownDialogs().size());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.settle(splash);
        // get(0) is the single notice shown earlier; it has to close on its own once a connected
        // WiFi network is reported.
        assertFalse("the notice closes once the network is back", ShadowDialog.getShownDialogs().get(0).isShowing());

        String server = System.getProperty("stubs.server");
        // Without this property the splash's fetch cannot reach the server; the finally block puts
        // it back so later tests still can.
        System.clearProperty("stubs.server");
        try {
            SplashActivity failedFetch = Host.launch(new Intent(app, SplashActivity.class));
            // Polls until the splash starts something; peek leaves the intent queued for the
            // getNextStartedActivity check below.
            Host.waitFor(() -> shadowOf(failedFetch).peekNextStartedActivity() != null);
            assertEquals("a failed fetch still goes on", ExploreActivity.class.getName(),
                    shadowOf(failedFetch).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setProperty("stubs.server", server);
        }
    }

    @Test
    public void everyTabOpensTheEditorOfItsType() throws Exception {
        // Index i of editors, types and the tab order belong together: tab 0 must open
        // ActivityCustomPhoto with type 3, and tab 9 ActivityCustomWeather with type 1.
        String[] editors = {"Photo.ActivityCustomPhoto", "Calender.ActivityCustomCalender", "clock.ActivityCustomClock",
                "battery.ActivityCustomBattery", "DayCounter.ActivityCustomDayCounter", "contact.ActivityCustomContact",
                "Note.ActivityCustomNote", "Quotes.ActivityCustomQuotes", "Countdown.ActivityCustomCountDown",
                "Weather.ActivityCustomWeather"};
        int[] types = {3, 4, 2, 6, 10, 7, 5, 9, 8, 1};
        // One picker serves every tab; each pick consumes the next intent it started.
        MainActivity main = picker(new Intent());
        for (int tab = 0; tab < editors.length; tab++) {
            Intent editor = pick(main, tab, 0);
            assertEquals("com.pellelor.aestheticwidgets.activiity." + editors[tab], editor.getComponent().getClassName());
            assertEquals(types[tab], widgetOf(editor).getType());
        }
    }

    @Test
    public void launcherConfigureGetsRESULT_OKWithItsWidgetIdAndTheWidgetIsDrawn() throws Exception {
        // The widget id exists before configure, as when a launcher places a widget and then opens
        // its configure screen.
        int id = host.createWidget(BaseProvider.class, R.layout.widget_empty_clock);
        MainActivity main = picker(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // Until the editor returns, the configure result stays RESULT_CANCELED, so a launcher
        // would drop the widget if the user backed out.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(main).getResultCode());
        Intent editorIntent = pick(main, 2, 0);
        // The host id has to travel inside the widget JSON so the save can bind the stored widget
        // to it.
        assertEquals(id, widgetOf(editorIntent).getIdWidget());
        ActivityCustomClock editor = Host.launch(editorIntent);
        editor.binding.tvAddWidget.performClick();
        // Delivers the editor's result to the picker as the framework would when the editor
        // finishes.
        shadowOf(main).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        assertEquals(id, shadowOf(main).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // A non-null bitmap in imgBackground of the host's view shows the provider drew the widget
        // for that id.
        assertNotNull(Host.imageOf(host.getViewFor(id), R.id.imgBackground));
    }

    /**
     * Stores a one-entry widget list: a clock (type 2), style 0, internal id 1, bound to host id.
     * Callers that change the returned widget must save the list again, as this save has already
     * happened.
     */
    private ItemRemiWidget placedClock(int id) {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(2);
        widget.setStyle(0);
        widget.setId(1);
        widget.setIdWidget(id);
        widget.addIdWidget(id);
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        list.add(widget);
        MyShare.saveWidgets(app, list);
        return widget;
    }

    @Test
    public void tappingAPlacedWidgetEditsItAndRedrawsIt() throws Exception {
        int id = host.createWidget(BaseProvider.class, R.layout.widget_empty_clock);
        placedClock(id);
        // the widget's tap opens the picker in edit mode with the host id
        MainActivity main = picker(new Intent().putExtra("data_widget", id));
        Intent editorIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        // "Change" set to true marks the editor as editing an existing widget rather than adding a
        // new one.
        assertTrue(editorIntent.getBooleanExtra("Change", false));
        ActivityCustomClock editor = Host.launch(editorIntent);
        editor.binding.sbRound.setProgress(40);
        editor.binding.tvAddWidget.performClick();
        shadowOf(main).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        ArrayList<ItemRemiWidget> stored = MyShare.loadWidgets(app);
        // An edit must replace the stored entry for that host id, not append a second one.
        assertEquals(1, stored.size());
        assertEquals(id, stored.get(0).getIdWidget());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        // After the edit the picker finishes with RESULT_OK instead of staying open.
        assertTrue(main.isFinishing());
        assertNotNull(Host.imageOf(host.getViewFor(id), R.id.imgBackground));
    }

    @Test
    public void removingAWidgetDropsItsEntryAndFiles() throws Exception {
        int id = host.createWidget(BaseProvider.class, R.layout.widget_empty_clock);
        ItemRemiWidget widget = placedClock(id);
        // Turned into a photo widget (type 3) so there are files for removal to delete; it is
        // saved again below because placedClock saved it before this change.
        widget.setType(3);
        // The file name matches the entry added to arrPhoto, which is how the widget refers to its
        // photos.
        File photo = new File(OtherUtils.getPhotoDir(app), "1.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        widget.getArrPhoto().add("1.jpg");
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        list.add(widget);
        MyShare.saveWidgets(app, list);
        // Called directly, as the system does when the launcher removes the widget with that id.
        new BaseProvider().onDeleted(app, new int[]{id});
        Thread.sleep(300);
        assertTrue(MyShare.loadWidgets(app).isEmpty());
        assertFalse(photo.exists());
    }

    @Test
    public void minuteTickStepsTheSlideshowRefetchesStaleWeatherRedrawsAndReArms() throws Exception {
        // the alarm starts the process: the splash never ran, so the weather base URL is not known yet
        MyConst.sharedValue = null;
        int id = host.createWidget(BaseProvider.class, R.layout.widget_empty_clock);
        ItemRemiWidget photo = placedClock(id);
        // A photo widget with two photos, so a single tick has a next photo to step to.
        photo.setType(3);
        photo.getArrPhoto().add("1.jpg");
        photo.getArrPhoto().add("2.jpg");
        // A weather widget in the list is what makes the tick check the cached weather.
        ItemRemiWidget weather = new ItemRemiWidget();
        weather.setType(1);
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        list.add(photo);
        list.add(weather);
        MyShare.saveWidgets(app, list);
        // Seconds, not milliseconds: one day (86400 s) before now, so the cached weather is a day
        // old.
        long yesterday = System.currentTimeMillis() / 1000 - 86400;
        MyShare.saveWeather(app, new Gson().fromJson("{\"lat\":35.68,\"lon\":139.69,\"name\":\"Tokyo\",\"current\":{\"dt\":"
                + yesterday + ",\"temp\":1,\"weather\":[{\"id\":800,\"icon\":\"01d\"}]}}", com.pellelor.aestheticwidgets.model.ItemWeather.class));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // Calling onReceive directly stands for the minute alarm firing.
        new MyTimerBroadcast().onReceive(app, new Intent());
        // stepPhoto moves from its initial value to 1 after one tick with two photos.
        assertEquals(1, MyShare.loadWidgets(app).get(0).getStepPhoto());
        assertNotNull(Host.imageOf(host.getViewFor(id), R.id.imgBackground));
        // Exactly one alarm scheduled, in the future, means the tick re-armed itself once without
        // piling up alarms.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertTrue(shadowOf(alarms).getScheduledAlarms().get(0).triggerAtTime > System.currentTimeMillis());
        // The refetch runs in the background; waiting for a timestamp more than an hour past the
        // seeded one proves fresh weather replaced the stale entry.
        Host.waitFor(() -> MyShare.loadWeather(app).getCurrent().getTimestamp() > yesterday + 3600);
    }

    @Test
    public void premiumStyleStaysLockedWithoutARewardAndUnlocksWithOne() throws Exception {
        MainActivity main = picker(new Intent());
        RecyclerView list;
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        Host.settle(main);
        list = Host.visible(main, R.id.rvWidgets);
        int premium = -1;
        // Finds the first premium entry in the clock catalogue; its index is used as the adapter
        // position, so the clock tab must list entries in ClockUtils.getMainWidgetList order.
        for (int i = 0; premium < 0; i++) {
            if (((com.pellelor.aestheticwidgets.model.ItemMainWidget) com.pellelor.aestheticwidgets.themestyle.clock.ClockUtils.getMainWidgetList().get(i)).isPremium) {
                premium = i;
            }
        }
        // Scrolled first because an off-screen position has no bound view holder.
        list.scrollToPosition(premium);
        Host.settle(main);
        Host.click(list.findViewHolderForAdapterPosition(premium).itemView);
        Intent editorIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        ItemRemiWidget widget = widgetOf(editorIntent);

        ActivityCustomClock editor = Host.launch(editorIntent);
        editor.binding.tvAddWidget.performClick();
        // Saving a locked premium style shows a dialog and leaves the editor open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(editor.isFinishing());
        // With no ad fill the upgrade button must neither finish the editor nor store an unlock.
        dialog.findViewById(R.id.upgradeStatic).performClick();
        Host.settle(editor);
        assertFalse(editor.isFinishing());
        // Unlocks are looked up by the widget's style and type together.
        assertNull(DatabaseClient.getInstance(app).appDatabase.premiumDao().findByStyleAndType(widget.getStyle(), widget.getType()));

        // With a fill the same upgrade tap leads to a reward, an unlock row and the editor
        // finishing with RESULT_OK.
        ATRewardVideoAd.setStandInFill(true);
        editor.binding.tvAddWidget.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.upgradeStatic).performClick();
        Host.waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertNotNull(DatabaseClient.getInstance(app).appDatabase.premiumDao().findByStyleAndType(widget.getStyle(), widget.getType()));
    }

    @Test
    public void settingsSaveWhatTheWidgetsDrawAndOpenTheLinks() throws Exception {
        MainActivity main = picker(new Intent());
        main.findViewById(R.id.btnSetting).performClick();
        // The settings screen is launched from the intent the picker started, so it is reached the
        // way the user reaches it.
        SettingActivity settings = Host.launch(shadowOf(main).getNextStartedActivity());
        ItemRemiWidget clock = new ItemRemiWidget();
        clock.setType(2);
        // Black on black; the render taken before the change is compared with one taken after
        // switching the time format.
        clock.setColorPair(0xff000000, 0xff000000);
        Bitmap before = BaseProvider.renderWidget(app, clock);

        settings.binding.rlTimeFormat.performClick();
        // one_option in the time format dialog selects the 12-hour clock, and the clock widget
        // must draw differently.
        ShadowDialog.getLatestDialog().findViewById(R.id.one_option).performClick();
        assertFalse(MyShare.is24HourFormat(app));
        assertFalse(before.sameAs(BaseProvider.renderWidget(app, clock)));

        settings.binding.rlTemperature.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.one_option).performClick();
        // one_option in the temperature dialog selects Fahrenheit: 20 °C becomes 68 °F.
        assertTrue(OtherUtils.formatTemperature(app, 20f).startsWith("68"));

        settings.binding.rlSpeed.performClick();
        // three_option in the speed dialog stores wind speed 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.three_option).performClick();
        assertEquals(2, MyShare.getWindSpeed(app));

        settings.binding.rlMinute.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.threeLayout).performClick();
        // The minute dialog's third option stores a non-zero "change_photo" interval.
        assertNotEquals(0, app.getSharedPreferences("sharedpreferences", 0).getInt("change_photo", 0));

        settings.binding.rlShareApp.performClick();
        // Share goes through a chooser; rate and privacy open ACTION_VIEW; help opens HelpActivity
        // by class.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
        settings.binding.rlRateApp.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        settings.binding.rlPrivacyPolicy.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        settings.binding.rlHelp.performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitSheetDismissesOrExitsAndHelpGoesBack() throws Exception {
        MainActivity main = picker(new Intent());
        // Back does not finish at once: it opens the exit sheet, whose simple button only
        // dismisses it.
        main.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.simple).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The sheet's middle_btn is the one that actually finishes the picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.middle_btn).performClick();
        assertTrue(main.isFinishing());

        HelpActivity help = Host.launch(new Intent(app, HelpActivity.class));
        // Saved under the name "help" before the back button finishes the screen.
        Host.screenshot(help, "help");
        help.findViewById(R.id.back).performClick();
        assertTrue(help.isFinishing());
    }
}
