/*
 * Runs the start path once through real activities and shows that it ends with one drawn widget.
 * The splash hands off to explore, explore's back control opens the picker, the clock tab's first
 * style opens the editor, and saving there returns RESULT_OK to the picker. With pin support
 * switched on, the picker then finishes and the shadow manager holds exactly one BaseProvider
 * widget, bound to the stored entry. Each screen is captured with Host.screenshot and the widget
 * bitmap with Host.save along the way.
 */
package com.pellelor.aestheticwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.activiity.ExploreActivity;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.activiity.SplashActivity;
import com.pellelor.aestheticwidgets.activiity.clock.ActivityCustomClock;
import com.pellelor.aestheticwidgets.model.MyShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The start harness (README "Start"): launcher -> splash -> explore -> the widget picker -> the clock
 * editor -> save -> pinned and drawn, with a PNG of each screen and of the widget under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Before
    public void server() throws Exception {
        // The server is started before the launch, and the splash in this test does not move on
        // until it has started its next screen.
        Host.startServer();
    }

    @Test
    public void startsFromTheLauncherAndAddsAWidget() throws Exception {
        // the launcher can pin widgets
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setRequestPinAppWidgetSupported(true);
        // The same action and category a launcher sends, aimed at the splash by package and class
        // name.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.pellelor.aestheticwidgets", SplashActivity.class.getName());
        SplashActivity splash = Host.launch(launcher);
        Host.screenshot(splash, "01-splash");
        // The splash moves on asynchronously, so this polls for the started activity; peek leaves
        // it queued for getNextStartedActivity.
        Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ExploreActivity explore = Host.launch(shadowOf(splash).getNextStartedActivity());
        // The splash finishes after handing off, so back from explore does not return to it.
        assertTrue(splash.isFinishing());
        Host.screenshot(explore, "02-explore");

        explore.binding.tvBack.performClick();
        MainActivity main = Host.launch(shadowOf(explore).getNextStartedActivity());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab index 2 is the clock tab, matching the ActivityCustomClock the editor intent opens.
        tabs.getTabAt(2).select();
        Host.settle(main);
        Host.screenshot(main, "03-picker-clock");
        RecyclerView styles = Host.visible(main, R.id.rvWidgets);
        View firstStyle = styles.findViewHolderForAdapterPosition(0).itemView;
        Host.click(firstStyle);

        Intent editorIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityCustomClock editor = Host.launch(editorIntent);
        Host.screenshot(editor, "04-clock-editor");
        editor.binding.tvAddWidget.performClick();
        // The editor must set RESULT_OK itself before its result is passed on to the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(main).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        // the launcher (the host's pin support) places the widget and calls back with its id
        Host.waitFor(main::isFinishing);
        AppWidgetManager manager = AppWidgetManager.getInstance(main);
        // Exactly one id for BaseProvider means the pin request placed the widget once.
        int[] ids = manager.getAppWidgetIds(new ComponentName(main, BaseProvider.class));
        assertEquals(1, ids.length);
        int id = ids[0];
        // The stored widget at index 0 carries the host id the pin produced.
        assertEquals(id, MyShare.loadWidgets(main).get(0).getIdWidget());
        ShadowAppWidgetManager widgets = shadowOf(manager);
        View placed = widgets.getViewFor(id);
        Bitmap drawn = Host.imageOf(placed, R.id.imgBackground);
        assertNotNull(drawn);
        Host.save(drawn, "05-widget");
    }
}
