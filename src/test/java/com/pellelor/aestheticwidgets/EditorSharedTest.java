/*
 * Checks the shared editor pieces inside a bare activity themed with AppTheme. Each adapter is put
 * into a horizontal RecyclerView, a cell is clicked, and the test checks that the callback gets
 * the adapter's own item and that the check mark moves off a preset when a reset, a picked colour
 * or a photo replaces it. The dialogs are shown and clicked, and the test checks that the right
 * callback runs and the dialog closes. Last, the custom cell views are measured, laid out and
 * drawn onto a canvas. Host.settle lays out pending views and Host.waitFor polls for content that
 * loads asynchronously.
 */
package com.pellelor.aestheticwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;
import com.pellelor.aestheticwidgets.model.DialogChooseMask;
import com.pellelor.aestheticwidgets.model.DialogColorGradient;
import com.pellelor.aestheticwidgets.model.DialogLoad;
import com.pellelor.aestheticwidgets.model.DialogNotification;
import com.pellelor.aestheticwidgets.model.DialogResult;
import com.pellelor.aestheticwidgets.model.ExitDialog;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;
import com.pellelor.aestheticwidgets.model.PermissionDialog;
import com.pellelor.aestheticwidgets.model.ViewItemColor;
import com.pellelor.aestheticwidgets.model.ViewItemMask;
import com.pellelor.aestheticwidgets.model.ViewItemModeGradient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** The shared editor lists and dialogs the ten editors use. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSharedTest {

    /**
     * The theme is set before setup because AppCompatActivity throws during creation without an
     * AppCompat theme.
     */
    private static AppCompatActivity activity() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /**
     * Each call replaces the content view, so only the newest list is attached. Settling lays it
     * out so view holders exist for cell().
     */
    private static RecyclerView show(AppCompatActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        Host.settle(activity);
        return list;
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions not laid out, so the positions
     * used must be on screen in the horizontal list.
     */
    private static View cell(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void sharedListsReportThePick() throws Exception {
        AppCompatActivity activity = activity();
        String[] font = {null};
        // "LED.ttf" is the current font; the callback receives the picked font name.
        AdapterFonts fonts = new AdapterFonts(activity, "LED.ttf", name -> font[0] = name);
        assertTrue(fonts.getItemCount() > 70);
        RecyclerView list = show(activity, fonts);
        cell(list, 2, R.id.text_tv).performClick();
        assertEquals(fonts.fonts.get(2), font[0]);

        ItemBorder[] frame = {null};
        // "border_default" is the current frame; the callback receives the ItemBorder itself, so
        // assertSame checks identity.
        AdapterBorder borders = new AdapterBorder(activity, "border_default", item -> frame[0] = item);
        assertEquals(6, borders.getItemCount());
        list = show(activity, borders);
        cell(list, 4, R.id.color_view).performClick();
        assertSame(borders.borders.get(4), frame[0]);
        // Position 1 is the reset cell, and after a settle the check must sit on it alone.
        cell(list, 1, R.id.color_view).performClick();
        Host.settle(activity);
        assertEquals("the reset moves the check off the frame", View.GONE, cell(list, 4, R.id.iv_check).getVisibility());
        assertEquals(View.VISIBLE, cell(list, 1, R.id.iv_check).getVisibility());

        ItemBorder[] background = {null};
        // An anonymous class is needed because the interface has two methods and cannot be a
        // lambda.
        AdapterBackground backgrounds = new AdapterBackground(activity, new AdapterBackground.OnBackgroundResult() {
            public void onBorderSelected(ItemBorder item) {
                background[0] = item;
            }

            public void onClear() {
            }
        });
        // Background presets load asynchronously, so the test waits until more than three are
        // present before touching position 5.
        Host.waitFor(() -> backgrounds.getItemCount() > 3);
        list = show(activity, backgrounds);
        cell(list, 5, R.id.color_view).performClick();
        assertSame(backgrounds.borders.get(5), background[0]);
        // Position 0 opens a colour dialog; pressing its positive button applies a picked colour.
        cell(list, 0, R.id.color_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(activity);
        assertEquals("a picked color moves the check off the preset", View.GONE, cell(list, 5, R.id.iv_check).getVisibility());
        cell(list, 5, R.id.color_view).performClick();
        // A cropped photo path moves the check to position 1.
        backgrounds.setCustomBorderPath("photo.jpg");
        Host.settle(activity);
        assertEquals("a cropped photo moves the check off the preset", View.GONE, cell(list, 5, R.id.iv_check).getVisibility());
        assertEquals(View.VISIBLE, cell(list, 1, R.id.iv_check).getVisibility());

        ItemColorDefault[] color = {null};
        com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText colors = new com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText(
                activity, new ItemColorDefault(Color.BLACK), item -> color[0] = item);
        // Text colours also arrive asynchronously beyond the initial entry.
        Host.waitFor(() -> colors.getItemCount() > 1);
        list = show(activity, colors);
        cell(list, 3, R.id.text_tv).performClick();
        assertSame(colors.colors.get(3), color[0]);
        // As with backgrounds, position 0 opens the colour dialog instead of reporting a preset.
        cell(list, 0, R.id.text_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(activity);
        assertEquals("a picked color moves the check off the preset", View.GONE, cell(list, 3, R.id.image_check).getVisibility());
    }

    @Test
    public void sharedDialogsReportAndClose() throws Exception {
        AppCompatActivity activity = activity();
        // calls[0] counts confirms and calls[1] counts cancels. Exit's confirm is never clicked,
        // so calls[0] reaching 1 below comes only from the notification dialog.
        int[] calls = {0, 0};
        ExitDialog exit = new ExitDialog(activity, new ExitDialog.DialogResult() {
            public void onConfirm() {
                calls[0]++;
            }

            public void onCancel() {
                calls[1]++;
            }
        });
        exit.show();
        // The keep-using button routes to onCancel and dismisses the dialog.
        exit.findViewById(R.id.keep_using_button).performClick();
        assertEquals(1, calls[1]);
        assertFalse(exit.isShowing());

        String[] answer = {""};
        PermissionDialog permission = new PermissionDialog(activity, new PermissionDialog.DialogResult() {
            public void onConfirm() {
                answer[0] = "confirm";
            }

            public void onCancel() {
                answer[0] = "cancel";
            }
        });
        permission.show();
        permission.confirmButton.performClick();
        assertEquals("confirm", answer[0]);

        ItemBorder[] gradient = {null};
        DialogColorGradient gradientDialog = new DialogColorGradient(activity, item -> gradient[0] = item);
        gradientDialog.show();
        Host.settle(activity);
        assertTrue(gradientDialog.isShowing());

        ArrayList<?>[] mask = {null};
        // The callback receives the picked mask's path list; only loading is checked here, through
        // countMasks.
        DialogChooseMask masks = new DialogChooseMask(activity, picked -> mask[0] = picked);
        masks.show();
        Host.waitFor(() -> countMasks(masks) > 1);

        // There is no show() call: the dialog must already be showing once setMessage returns.
        DialogLoad load = new DialogLoad(activity);
        load.setMessage(R.string.download);
        assertTrue(load.isShowing());
        // Progress 42 is written as "42%" into the message view.
        load.setProgress(42);
        assertEquals("42%", load.messageView.getText().toString());
        load.cancel();

        DialogNotification notification = new DialogNotification(activity, R.string.remove_sticker, R.string.download, R.string.remove_sticker, new DialogResult() {
            public void onConfirm() {
                calls[0]++;
            }

            public void onCancel() {
            }
        });
        notification.show();
        assertEquals(Color.parseColor("#FF5454"), notification.buttonColor);
        // The confirm button carries id 123 here; the click must reach onConfirm and close the
        // dialog.
        notification.findViewById(123).performClick();
        assertEquals(1, calls[0]);
        assertFalse(notification.isShowing());
    }

    /**
     * Returns 0 until both the list and its adapter exist, so waitFor can poll before the dialog's
     * content is ready.
     */
    private static int countMasks(DialogChooseMask dialog) {
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Depth-first search in child order; returns the first RecyclerView found, or null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void gradientAndMaskCellsDraw() {
        AppCompatActivity activity = activity();
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        ViewItemMask mask = new ViewItemMask(activity);
        // One closed diamond path inside a 100 × 100 box.
        mask.setMask(new ArrayList<>(Arrays.asList("M50,0 L100,50 L50,100 L0,50 Z")));
        // Width is exactly 200 and height is left unspecified; the cell is expected to come out
        // square, at 200 high.
        mask.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(200, mask.getMeasuredHeight());
        mask.layout(0, 0, 200, 200);
        mask.draw(canvas);
        ViewItemColor color = new ViewItemColor(activity);
        assertTrue(color.viewColor.getLayoutParams() instanceof LinearLayout.LayoutParams);
        color.viewColor.selected = true;
        // measure(0, 0) passes UNSPECIFIED for both sizes, so the cell takes its own preferred
        // size.
        color.measure(0, 0);
        color.layout(0, 0, color.getMeasuredWidth(), color.getMeasuredHeight());
        color.draw(canvas);
        ViewItemModeGradient mode = new ViewItemModeGradient(activity);
        // Drawing with mode 7.
        mode.viewMode.mode = 7;
        mode.measure(0, 0);
        mode.layout(0, 0, mode.getMeasuredWidth(), mode.getMeasuredHeight());
        mode.draw(canvas);
    }
}
