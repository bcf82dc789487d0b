/*
 * Drives the note, quotes and contact editors end to end under Robolectric with native graphics.
 * Each test opens an editor from a catalogue entry, works its dialogs and picker screens by
 * clicking real views, then checks the saved widget and what BaseProvider.renderWidget draws for
 * it. A fake contacts provider is registered before every test under the contacts authority and
 * READ_CONTACTS is granted; the provider feeds the picker five rows and serves JPEG photos for two
 * of them. Results of started activities are delivered through ShadowActivity.receiveResult, so
 * each test pops the started intent before answering it. The row and dialogRow helpers keep laying
 * out and idling until a RecyclerView has bound the wanted position.
 */
package com.pellelor.aestheticwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.Adapter.contact.AdapterContact;
import com.pellelor.aestheticwidgets.Adapter.contact.AdapterContactChose;
import com.pellelor.aestheticwidgets.Adapter.quotes.AdapterQuotes;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.PremiumModel;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.activiity.Note.ActivityCustomNote;
import com.pellelor.aestheticwidgets.activiity.Quotes.ActivityCustomQuotes;
import com.pellelor.aestheticwidgets.activiity.contact.ActivityAllContact;
import com.pellelor.aestheticwidgets.activiity.contact.ActivityCustomContact;
import com.pellelor.aestheticwidgets.activiity.contact.ShapeActivity;
import com.pellelor.aestheticwidgets.model.DialogEditNote;
import com.pellelor.aestheticwidgets.model.ItemContact;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;
import com.pellelor.aestheticwidgets.themestyle.note.NoteUtils;
import com.pellelor.aestheticwidgets.themestyle.quotes.QuotesUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The note, quotes and contact editors, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteQuotesContactJobsTest {
    /**
     * The Robolectric application, shared by provider registration, string lookups and widget
     * rendering.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's contacts: four people (two with a photo) and a row without a name, in no order. */
    public static class DeviceContacts extends Host.QueryProvider {

        /**
         * Ignores projection, selection, arguments and sort. It always returns the same five
         * unsorted rows, so any ordering or filtering the picker shows comes from the app. The row
         * with id 5 has an empty name, and the picker tests wait for four items, so that row must
         * be left out.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name", "photo_uri"});
            cursor.addRow(new Object[]{"4", "Zoe Quinn", null});
            // Only ids 2 and 3 carry a photo URI, and that URI points back at this provider's
            // authority.
            cursor.addRow(new Object[]{"2", "Mark Young", photo(2)});
            cursor.addRow(new Object[]{"5", "", null});
            cursor.addRow(new Object[]{"1", "Liam Anders", null});
            cursor.addRow(new Object[]{"3", "Anna Berg", photo(3)});
            return cursor;
        }

        /**
         * Serves the photo URIs built by photo().
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            String id = uri.getPathSegments().get(1);
            if (!id.equals("2") && !id.equals("3")) {
                throw new java.io.FileNotFoundException("no photo for " + id);
            }
            // The file is rewritten on every open, red for id 2 and blue for id 3, so each open
            // reads a complete fresh JPEG.
            File file = new File(getContext().getCacheDir(), "contact" + id + ".jpg");
            try {
                jpeg(file, id.equals("2") ? Color.RED : Color.BLUE);
            } catch (Exception e) {
                // Encoding failures are rethrown as FileNotFoundException because that is the only
                // checked exception openFile may declare.
                throw new java.io.FileNotFoundException(e.toString());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

    }

    private static String photo(int id) {
        return "content://" + ContactsContract.AUTHORITY + "/contacts/" + id + "/photo";
    }

    /**
     * Runs before each test. Creating the provider with this authority routes queries on
     * ContactsContract URIs to DeviceContacts. Granting READ_CONTACTS means the app holds that
     * permission when it reads them.
     */
    @Before
    public void deviceContacts() {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(DeviceContacts.class).create(info);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /**
     * Writes a 64x64 JPEG of one solid colour at quality 95 and returns its file URI. The result
     * is both the picker's answer and, in photoViaPickerAndCrop, the crop output, because there
     * the crop activity is never run.
     */
    private static Uri jpeg(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    /** The row's holder once the list shows it on the laid-out screen. */
    private static RecyclerView.ViewHolder row(Activity activity, RecyclerView list, int position) throws Exception {
        // Each poll lays out and idles first, because a RecyclerView binds holders only for
        // positions laid out within its bounds. waitFor fails with "timed out" after 20 seconds.
        Host.waitFor(() -> {
            Host.settle(activity);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The holder at `position` of the list a dialog shows. */
    private static RecyclerView.ViewHolder dialogRow(Dialog dialog, int position) throws Exception {
        // A dialog's window is separate from the activity's decor view, so it is laid out here.
        View root = dialog.getWindow().getDecorView();
        // A one-element array lets the lambda hand the found list out, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        Host.waitFor(() -> {
            android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
            // Width is exactly the screen, and height is at most the screen so a wrap-content
            // dialog keeps its own height; layout then uses that measured height.
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, screen.widthPixels, root.getMeasuredHeight());
            list[0] = listIn(root);
            return list[0] != null && list[0].findViewHolderForAdapterPosition(position) != null;
        });
        return list[0].findViewHolderForAdapterPosition(position);
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null when there is
     * none.
     */
    private static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // Testing instanceof in the loop condition lets a leaf view fall straight through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Sticker cell 1: the system picker returns an image, uCrop writes its crop, the first mask is chosen. */
    private static File photoViaPickerAndCrop(ActivityCustomNote editor, int color) throws Exception {
        // Clicking sticker cell 1 is expected to start the image picker for result; the popped
        // intent is answered with a JPEG of the given colour.
        Host.click(row(editor, editor.binding.rvSticker, 1).itemView);
        ShadowActivity host = shadowOf(editor);
        Intent picker = host.getNextStartedActivityForResult().intent;
        host.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(jpeg(new File(editor.getCacheDir(), "pick.jpg"), color)));
        // The next request is uCrop's, and its output URI must lie in the sticker directory. The
        // test writes that output file itself, then returns RESULT_OK with an empty intent.
        Intent crop = host.getNextStartedActivityForResult().intent;
        File out = new File(((Uri) crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath());
        assertEquals(OtherUtils.getStickerDir(editor), out.getParent());
        jpeg(out, color);
        host.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The newest dialog lists masks; clicking its position 1 ends the flow. The crop file is
        // returned so the caller can check whether it is kept or deleted.
        Host.click(dialogRow(ShadowDialog.getLatestDialog(), 1).itemView);
        return out;
    }

    @Test
    public void noteEditorTakesTextAndACroppedPhotoDrawsEveryStyleAndSaves() throws Exception {
        // Every catalogue style is launched and must draw a preview before the detailed run on
        // style 0; each editor is finished after its check.
        MainActivity main = EditorPath.picker();
        List<?> catalogue = NoteUtils.getMainWidgetList();
        assertEquals(16, catalogue.size());
        for (Object entry : catalogue) {
            int style = ((ItemMainWidget) entry).style;
            ActivityCustomNote editor = Host.launch(EditorPath.pick(main, catalogue, style));
            assertTrue("style " + style, EditorPath.drawn(editor.previewImage.bitmap));
            editor.finish();
        }

        ActivityCustomNote editor = Host.launch(EditorPath.pick(main, catalogue, 0));
        Bitmap blank = editor.previewImage.bitmap;
        // Confirming the text dialog must close it and redraw. Comparing with the bitmap held
        // before shows the two-line note changed the pixels.
        Host.click(editor.binding.btnEditText);
        DialogEditNote text = (DialogEditNote) ShadowDialog.getLatestDialog();
        text.input.setText("Buy milk\nCall Ann");
        Host.click(text.confirmButton);
        assertFalse(text.isShowing());
        Bitmap withText = editor.previewImage.bitmap;
        assertFalse("text drawn", blank.sameAs(withText));

        // the user changes their mind once: the first crop is dropped, the second is the widget's photo
        File first = photoViaPickerAndCrop(editor, Color.BLUE);
        // Settling between the two flows lets the first one's dialogs and posted work finish
        // before the second starts.
        Host.settle(editor);
        File second = photoViaPickerAndCrop(editor, Color.RED);
        // Each crop must get its own file name, and the first file must then be deleted, so a
        // replaced photo does not remain on disk.
        assertFalse(first.getName().equals(second.getName()));
        Host.waitFor(() -> !first.exists());
        assertFalse("photo drawn", withText.sameAs(editor.previewImage.bitmap));

        // The saved record's str holds the full path of the second crop, and arrMask must be
        // non-empty because a mask was picked.
        Host.click(editor.binding.btnAddWidget);
        ItemRemiWidget saved = EditorPath.saved(editor);
        assertEquals(5, saved.getType());
        assertEquals(0, saved.getStyle());
        assertEquals("Buy milk\nCall Ann", saved.getNote());
        assertEquals(second.getPath(), saved.getStr());
        assertFalse(saved.getArrMask().isEmpty());
        // The sleep and settle give background cleanup time to run, so the check that the photo in
        // use survives cannot pass merely by running too early.
        Thread.sleep(300);
        Host.settle(editor);
        assertTrue("the photo in use is kept", second.exists());
        // Rendering once with the path and once with str cleared; differing pixels show the placed
        // widget reads its photo through str.
        Bitmap placed = BaseProvider.renderWidget(app, saved);
        saved.setStr(null);
        assertFalse("the placed widget shows the photo", placed.sameAs(BaseProvider.renderWidget(app, saved)));
    }

    @Test
    public void noteTextDialogRefusesEmptyTextAndCancelKeepsTheNote() throws Exception {
        ActivityCustomNote editor = Host.launch(EditorPath.pick(EditorPath.picker(), NoteUtils.getMainWidgetList(), 0));
        Host.click(editor.binding.btnEditText);
        DialogEditNote dialog = (DialogEditNote) ShadowDialog.getLatestDialog();
        // Confirming empty input must leave the dialog open and show the text_note_empty toast.
        Host.click(dialog.confirmButton);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.text_note_empty), ShadowToast.getTextOfLatestToast());
        dialog.input.setText("draft");
        // Child 0 of the confirm button's parent is the button clicked to cancel. Cancelling after
        // typing "draft" must leave the widget's note null.
        Host.click(((ViewGroup) dialog.confirmButton.getParent()).getChildAt(0));
        assertFalse(dialog.isShowing());
        assertNull(editor.widget.getNote());
    }

    @Test
    public void quotesEditorTakesAListedQuoteAndFreeTextDrawsEveryStyleAndSaves() throws Exception {
        MainActivity main = EditorPath.picker();
        List<?> catalogue = QuotesUtils.createQuoteWidgets();
        assertEquals(32, catalogue.size());
        for (Object entry : catalogue) {
            int style = ((ItemMainWidget) entry).style;
            ActivityCustomQuotes editor = Host.launch(EditorPath.pick(main, catalogue, style));
            // Each of the 32 quote styles must draw a preview before style 4 is tested in detail.
            assertTrue("style " + style, EditorPath.drawn(editor.preview.bitmap));
            editor.finish();
        }

        ActivityCustomQuotes editor = Host.launch(EditorPath.pick(main, catalogue, 4));
        // the preset's online background is fetched once and kept as online<type*1000+style>.jpg
        int background = EditorPath.onlineBackgroundShown(editor, "online9004.jpg", () -> editor.preview.bitmap);
        Bitmap starter = editor.preview.bitmap;
        Host.click(editor.binding.noteButton);
        Dialog list = ShadowDialog.getLatestDialog();
        String quote = app.getResources().getStringArray(R.array.quotes)[2];
        // Clicking the action view of dialog row 2 picks entry 2 of the quotes array (the third
        // quote). That must close the list, fill noteText and change the preview.
        Host.click(((AdapterQuotes.Holder) dialogRow(list, 2)).quoteLayout.actionView);
        assertFalse(list.isShowing());
        assertEquals(quote, editor.binding.noteText.getText().toString());
        assertFalse("picked quote drawn", starter.sameAs(editor.preview.bitmap));

        // The free-text dialog opens prefilled with the picked quote, and its confirmed text
        // replaces that quote.
        Host.click(editor.binding.quotesButton);
        DialogEditNote text = (DialogEditNote) ShadowDialog.getLatestDialog();
        assertEquals(quote, text.input.getText().toString());
        text.input.setText("Stay curious");
        Host.click(text.confirmButton);

        Host.click(editor.binding.addWidgetButton);
        ItemRemiWidget saved = EditorPath.saved(editor);
        // Type 9 with style 4 matches the cached name online9004.jpg, since 9*1000+4 is 9004.
        assertEquals(9, saved.getType());
        assertEquals(4, saved.getStyle());
        assertEquals("Stay curious", saved.getNote());
        // The saved widget's rendering must show the value returned for the editor's background,
        // so the placed widget reuses the fetched image.
        assertTrue("placed widget shows the online background", EditorPath.shows(BaseProvider.renderWidget(editor, saved), background));
    }

    /**
     * Display names are read from subtitle; label is asserted later to hold the contact id.
     */
    private static List<String> names(List<ItemContact> contacts) {
        List<String> names = new ArrayList<>();
        for (ItemContact contact : contacts) {
            names.add(contact.subtitle);
        }
        return names;
    }

    /** The editor's first screen: the picker it opens at once, loaded from the device's contacts. */
    private ActivityAllContact contactPicker(ActivityCustomContact editor, Intent[] launched) throws Exception {
        // The contact editor starts the picker for result as soon as it launches. That intent goes
        // into launched so the caller can answer it, and the picker itself runs as a real
        // activity.
        launched[0] = shadowOf(editor).getNextStartedActivityForResult().intent;
        ActivityAllContact picker = Host.launch(launched[0]);
        // Waiting for four items covers the background load and the dropped nameless row.
        Host.waitFor(() -> picker.contactAdapter.getItemCount() == 4);
        return picker;
    }

    /**
     * The position counts within the full list's current contents, which are filtered while a
     * search is set.
     */
    private static void pickRow(ActivityAllContact picker, int position) throws Exception {
        Host.click(((AdapterContact.ViewHolder) row(picker, picker.findViewById(R.id.all_recyclerview), position)).rowLayout);
    }

    @Test
    public void contactEditorPicksSearchesMasksAndTheWidgetShowsNamesAndPhotos() throws Exception {
        MainActivity main = EditorPath.picker();
        List<?> catalogue = ContactUtils.createDefaultWidgets();
        ActivityCustomContact editor = Host.launch(EditorPath.pick(main, catalogue, 10));
        Intent[] pickerIntent = new Intent[1];
        ActivityAllContact picker = contactPicker(editor, pickerIntent);
        // The picker lists people sorted by name, with the nameless row gone.
        assertEquals(List.of("Anna Berg", "Liam Anders", "Mark Young", "Zoe Quinn"), names(picker.contactAdapter.filteredContacts));

        EditText search = picker.findViewById(R.id.search_bar);
        search.setText("An");
        assertEquals(List.of("Anna Berg", "Liam Anders"), names(picker.contactAdapter.filteredContacts));
        // Positions 0 and 1 under the search are its two matches. After the search is cleared,
        // positions 2 and 3 are the remaining two, so all four are chosen in name order.
        pickRow(picker, 0);
        pickRow(picker, 1);
        search.setText("");
        pickRow(picker, 2);
        pickRow(picker, 3);
        assertEquals(List.of("Anna Berg", "Liam Anders", "Mark Young", "Zoe Quinn"), names(picker.chosenContacts));

        // a mask for Anna: her picked row opens the shape screen
        RecyclerView picked = picker.findViewById(R.id.selected_recyclerview);
        // Clicking the first picked row starts the shape screen for result. That screen runs, its
        // row 2 is clicked, and its result intent goes back to the picker, which then labels the
        // row "Mask 2".
        Host.click(((AdapterContactChose.ViewHolder) row(picker, picked, 0)).rowLayout);
        Intent shapeIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        ShapeActivity shapes = Host.launch(shapeIntent);
        Host.click(row(shapes, shapes.binding.recyclerView, 2).itemView);
        shadowOf(picker).receiveResult(shapeIntent, Activity.RESULT_OK, shadowOf(shapes).getResultIntent());
        Host.settle(picker);
        assertEquals("Mask 2", ((AdapterContactChose.ViewHolder) row(picker, picked, 0)).maskLabel.getText().toString());

        // With four chosen for style 10, count_image finishes the picker with RESULT_OK. Its
        // result goes to the editor under the original request intent.
        Host.click(picker.findViewById(R.id.count_image));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(editor).receiveResult(pickerIntent[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Host.click(editor.binding.addWidgetButton);
        ItemRemiWidget saved = EditorPath.saved(editor);
        assertEquals(7, saved.getType());
        List<ItemContact> contacts = saved.getArrContact();
        assertEquals(List.of("Anna Berg", "Liam Anders", "Mark Young", "Zoe Quinn"), names(contacts));
        // label holds the contact id, detail the photo URI and position the chosen mask index, and
        // pathData must be non-empty.
        assertEquals("3", contacts.get(0).label);
        assertEquals(photo(3), contacts.get(0).detail);
        assertEquals(2, contacts.get(0).position);
        assertFalse(contacts.get(0).pathData.isEmpty());

        // every style draws the people: their photos (an unreadable photo falls back like none) and their names
        String json = new Gson().toJson(saved);
        for (Object entry : catalogue) {
            // A Gson round trip gives each style a fresh copy, so setStyle and setArrContact never
            // touch saved.
            ItemRemiWidget widget = new Gson().fromJson(json, ItemRemiWidget.class);
            widget.setStyle(((ItemMainWidget) entry).style);
            Bitmap shown = BaseProvider.renderWidget(app, widget);
            assertTrue("style " + widget.getStyle(), EditorPath.drawn(shown));
            ArrayList<ItemContact> other = new ArrayList<>();
            ArrayList<ItemContact> unreadable = new ArrayList<>();
            ArrayList<ItemContact> renamed = new ArrayList<>();
            // Three variants are built: no photos, photos pointing at id 9 (which the provider
            // refuses), and one changed name for everyone. The unreadable set must draw exactly
            // like no photos, and the other two must differ from the full rendering.
            for (ItemContact c : contacts) {
                other.add(new ItemContact(c.label, c.subtitle, null));
                unreadable.add(new ItemContact(c.label, c.subtitle, c.detail == null ? null : photo(9)));
                renamed.add(new ItemContact(c.label, "Xavier Ortiz", c.detail));
            }
            widget.setArrContact(other);
            Bitmap noPhotos = BaseProvider.renderWidget(app, widget);
            assertFalse("photos, style " + widget.getStyle(), shown.sameAs(noPhotos));
            widget.setArrContact(unreadable);
            assertTrue("unreadable photo, style " + widget.getStyle(), noPhotos.sameAs(BaseProvider.renderWidget(app, widget)));
            widget.setArrContact(renamed);
            assertFalse("names, style " + widget.getStyle(), shown.sameAs(BaseProvider.renderWidget(app, widget)));
        }
    }

    @Test
    public void contactPickerTakesEachPersonOnceUpToTheStyleCountAndUnpicksUnderSearch() throws Exception {
        // style 2 draws three people
        ActivityCustomContact editor = Host.launch(EditorPath.pick(EditorPath.picker(), ContactUtils.createDefaultWidgets(), 2));
        ActivityAllContact picker = contactPicker(editor, new Intent[1]);
        // A second click on an already chosen row neither adds a duplicate nor removes it, so one
        // stays chosen.
        pickRow(picker, 0);
        pickRow(picker, 0);
        assertEquals(1, picker.chosenContacts.size());
        // One of three is too few, so count_image leaves the picker open.
        Host.click(picker.findViewById(R.id.count_image));
        assertFalse("too few to confirm", picker.isFinishing());
        // Rows 1 and 2 reach the limit of three. The pick of row 3 is refused with the msg_contact
        // toast.
        pickRow(picker, 1);
        pickRow(picker, 2);
        pickRow(picker, 3);
        assertEquals(List.of("Anna Berg", "Liam Anders", "Mark Young"), names(picker.chosenContacts));
        assertEquals(app.getString(R.string.msg_contact), ShadowToast.getTextOfLatestToast());

        // with a search on, removing Liam from the picked list unticks his row
        ((EditText) picker.findViewById(R.id.search_bar)).setText("liam");
        RecyclerView picked = picker.findViewById(R.id.selected_recyclerview);
        // Position 1 of the picked list is the second person chosen. Removing him must untick his
        // row, which is position 0 of the filtered list, by showing the stroke box drawable.
        Host.click(((AdapterContactChose.ViewHolder) row(picker, picked, 1)).selectImage);
        assertEquals(List.of("Anna Berg", "Mark Young"), names(picker.chosenContacts));
        AdapterContact.ViewHolder liam = (AdapterContact.ViewHolder) row(picker, picker.findViewById(R.id.all_recyclerview), 0);
        assertEquals("Liam Anders", liam.nameView.getText().toString());
        assertEquals(R.drawable.ic_check_box_stroke, shadowOf(liam.checkView.getDrawable()).getCreatedFromResId());
    }

    /**
     * Sets only style and type; every other field keeps PremiumModel's default.
     */
    private static PremiumModel unlock(int style, int type) {
        PremiumModel row = new PremiumModel();
        row.style = style;
        row.type = type;
        return row;
    }

    @Test
    public void premiumQuotesAndContactStylesSaveOnlyWhenTheirOwnStyleAndTypeAreUnlocked() throws Exception {
        MainActivity main = EditorPath.picker();
        com.pellelor.aestheticwidgets.Database.Premiuminterface unlocked = DatabaseClient.getInstance(app).appDatabase.premiumDao();
        // rows that share only the storage id (0 for a new widget), only the style or only the type
        unlocked.insert(unlock(0, 9));
        unlocked.insert(unlock(5, 7));
        unlocked.insert(unlock(2, 9));
        ActivityCustomQuotes quotes = Host.launch(EditorPath.pick(main, QuotesUtils.createQuoteWidgets(), 5));
        ActivityCustomContact contact = Host.launch(EditorPath.pick(main, ContactUtils.createDefaultWidgets(), 2));
        assertTrue(OtherUtils.isPremiumWidget(quotes.widget) && OtherUtils.isPremiumWidget(contact.widget));

        // A locked save opens PremuimDialog and keeps the editor open.
        Host.click(quotes.binding.addWidgetButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremuimDialog);
        Host.click(contact.binding.addWidgetButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremuimDialog);
        assertFalse(quotes.isFinishing() || contact.isFinishing());

        // Rows matching both style and type unlock the two widgets, so both saves now go through.
        unlocked.insert(unlock(5, 9));
        unlocked.insert(unlock(2, 7));
        Host.click(quotes.binding.addWidgetButton);
        Host.click(contact.binding.addWidgetButton);
        assertEquals(5, EditorPath.saved(quotes).getStyle());
        assertEquals(2, EditorPath.saved(contact).getStyle());
    }
}
