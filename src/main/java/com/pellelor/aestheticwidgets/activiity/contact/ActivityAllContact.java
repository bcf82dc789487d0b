/*
 * Lets the user pick a fixed number of contacts for a widget layout and attach a mask shape to
 * each pick. onCreate works out maxCount from the "data_num" extra and restores earlier picks from
 * the "data_contact" JSON. It then wires two lists: the full contact list built from
 * selectedContacts and the picked list built from chosenContacts. Picks are added through
 * ActivityContactCallback.onItemPicked and removed through PickedRowListener, and each change
 * redraws the badge with updateCountBadge. Tapping the badge returns chosenContacts as JSON once
 * maxCount is reached. Tapping a picked row opens ShapeActivity, whose result is stored on the
 * contact at selectedIndex.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.Adapter.contact.AdapterContact;
import com.pellelor.aestheticwidgets.Adapter.contact.AdapterContactChose;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.activiity.ClickRouter;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.model.ContactResult;
import com.pellelor.aestheticwidgets.model.ItemContact;
import com.pellelor.aestheticwidgets.model.LoadAllContact;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class ActivityAllContact extends InternetConnectionActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Contacts the user has picked, in pick order. Both adapters receive this list, and the code
     * here changes it and then calls their notify methods.
     */
    public ArrayList chosenContacts;

    /**
     * Full contact list, filled by ContactsLoadedListener when LoadAllContact reports its results
     * and empty before that.
     */
    public ArrayList selectedContacts;

    public AdapterContact contactAdapter;

    public AdapterContactChose contactChoseAdapter;

    /**
     * Number of contacts the layout needs, set in onCreate. The badge turns into a check mark, and
     * confirming is allowed, only when the pick count reaches it.
     */
    public int maxCount;

    public ImageView countImage;

    /**
     * Position in chosenContacts of the picked row whose shape is being chosen;
     * ActivityContactCallback.onActivityResult reads it back.
     */
    public int selectedIndex;
    /**
     * Launcher for ShapeActivity, registered in onCreate because registerForActivityResult must be
     * called before the activity starts.
     */
    public ActivityResultLauncher shapeLauncher;

    // Shows a check mark once enough contacts are chosen, otherwise a "chosen/max" counter
    public final void updateCountBadge() {
        // Check-mark case, when the count equals maxCount exactly, for example 3 of 3.
        if (this.chosenContacts.size() == this.maxCount) {
            OtherUtils.getMinScreenSize(this);
            this.countImage.setPadding(15, 15, 15, 15);
            this.countImage.setImageResource(R.drawable.checkcolor);
        } else {
            this.countImage.setPadding(0, 0, 0, 0);
            ImageView imageView = this.countImage;
            int size = this.chosenContacts.size();
            int max = this.maxCount;
            // Text case: draws "size/max" centred horizontally on a 128x128 bitmap, for example
            // "1/3" with one of three picked. With 50px text, the baseline at y=85 puts the glyphs
            // about mid-height.
            Bitmap createBitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // MEASURED_STATE_MASK is 0xFF000000, so the text is opaque black.
            paint.setColor(ViewCompat.MEASURED_STATE_MASK);
            Typeface typeface = Typeface.SANS_SERIF;
            Typeface create;
            // The Typeface.create overload that takes a weight exists only from API 28, where 400
            // is normal weight. Older versions use style 0, which is NORMAL.
            if (Build.VERSION.SDK_INT >= 28) {
                create = Typeface.create(typeface, 400, false);
            } else {
                create = Typeface.create(typeface, 0);
            }
            paint.setTypeface(create);
            paint.setTextSize(50.0f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(size + "/" + max, 64.0f, 85.0f, paint);
            imageView.setImageBitmap(createBitmap);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // "data_num" defaults to 1 when absent, and 1 selects two contacts.
        int intExtra = getIntent().getIntExtra("data_num", 1);
        // how many contacts have to be picked depends on the requested layout
        if (intExtra == 1) {
            this.maxCount = 2;
        } else if (intExtra == 2) {
            this.maxCount = 3;
        } else if (intExtra == 4) {
            this.maxCount = 6;
        } else if (intExtra == 5 || intExtra == 10) {
            this.maxCount = 4;
        } else {
            // Every other value, including 3, needs one contact.
            this.maxCount = 1;
        }
        // Earlier picks come back as JSON. Malformed JSON is swallowed by the empty catch and,
        // like a missing extra, ends in an empty list through the null check below.
        String stringExtra = getIntent().getStringExtra("data_contact");
        if (stringExtra != null && !stringExtra.isEmpty()) {
            try {
                this.chosenContacts = (ArrayList) new Gson().fromJson(stringExtra, new ChosenContactsTypeToken().getType());
            } catch (Exception unused) {
            }
        }
        // Makes chosenContacts non-null before the adapters and updateCountBadge use it. This also
        // covers the JSON text "null", which Gson turns into null.
        if (this.chosenContacts == null) {
            this.chosenContacts = new ArrayList();
        }
        setContentView(R.layout.activity_all_contact);
        findViewById(R.id.back_button).setOnClickListener(new BackButtonListener(this));
        ImageView imageView = (ImageView) findViewById(R.id.count_image);
        this.countImage = imageView;
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(new ClickRouter(4, this));
        // The badge also works as the confirm button; see ConfirmPicksListener.
        imageView.setOnClickListener(new ConfirmPicksListener(this));
        // The same callback class also serves as AdapterContact's pick listener below, so shape
        // results and contact taps both go through ActivityContactCallback.
        this.shapeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityContactCallback(this));
        ((EditText) findViewById(R.id.search_bar)).addTextChangedListener(new SearchTextWatcher(this));
        // Created empty before AdapterContact receives it; contacts are added later by
        // ContactsLoadedListener.
        this.selectedContacts = new ArrayList();
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.selected_recyclerview);
        AdapterContactChose adapterContactChose = new AdapterContactChose(this, this.chosenContacts, new PickedRowListener(this));
        this.contactChoseAdapter = adapterContactChose;
        recyclerView.setAdapter(adapterContactChose);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        final RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.all_recyclerview);
        final AdapterContact adapterContact = new AdapterContact(getApplicationContext(), this.selectedContacts, this.chosenContacts, new ActivityContactCallback(this));
        this.contactAdapter = adapterContact;
        recyclerView2.setAdapter(adapterContact);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Draws the first badge, for example "0/2" for a new two-contact layout, or a check mark
        // if the restored picks already fill it.
        updateCountBadge();
        // Loading starts last, so the adapters and selectedContacts already exist when
        // ContactsLoadedListener adds to them.
        LoadAllContact.loadContacts(this, new ContactsLoadedListener(this));
    }

    /**
     * Subclassing TypeToken keeps the generic argument ArrayList<ItemContact> at runtime, so Gson
     * builds ItemContact elements rather than maps.
     */
    static class ChosenContactsTypeToken extends TypeToken<ArrayList<ItemContact>> {
    }

    static class BackButtonListener implements View.OnClickListener {
        public final ActivityAllContact activity;

        @Override
        public final void onClick(View view) {
            this.activity.onBackPressed();
        }

        public BackButtonListener(ActivityAllContact activityAllContact) {
            this.activity = activityAllContact;
        }
    }

    static class ConfirmPicksListener implements View.OnClickListener {
        public final ActivityAllContact activity;

        @Override
        public final void onClick(View view) {
            ActivityAllContact activityAllContact = this.activity;
            // Confirming does nothing until the pick count reaches maxCount. Result code -1 is
            // RESULT_OK, and the picks go back as JSON under the same "data_contact" key that
            // onCreate reads.
            if (activityAllContact.chosenContacts.size() >= activityAllContact.maxCount) {
                Intent intent = new Intent();
                intent.putExtra("data_contact", new Gson().toJson(activityAllContact.chosenContacts));
                activityAllContact.setResult(-1, intent);
                activityAllContact.finish();
            }
        }

        public ConfirmPicksListener(ActivityAllContact activityAllContact) {
            this.activity = activityAllContact;
        }
    }

    static class SearchTextWatcher implements TextWatcher {
        public final ActivityAllContact activity;

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            AdapterContact adapterContact = this.activity.contactAdapter;
            // Runs the adapter's filter with the full search text after every edit.
            adapterContact.filter(editable.toString());
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public SearchTextWatcher(ActivityAllContact activityAllContact) {
            this.activity = activityAllContact;
        }
    }

    static class PickedRowListener implements AdapterContactChose.ContactChooseResult {
        public final ActivityAllContact activity;

        @Override
        public final void onImageClick(int i) {
            ItemContact itemContact;
            ActivityAllContact activityAllContact = this.activity;
            // Looks up, by label, where the removed contact appears among the adapter's filtered
            // rows so that row can be redrawn. This must run before remove(i), because it reads
            // chosenContacts.get(i).
            Iterator it = activityAllContact.contactAdapter.filteredContacts.iterator();
            int index = -1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                itemContact = (ItemContact) it.next();
                if (itemContact.label.equals(((ItemContact) activityAllContact.chosenContacts.get(i)).label)) {
                    index = activityAllContact.contactAdapter.filteredContacts.indexOf(itemContact);
                    break;
                }
            }
            activityAllContact.chosenContacts.remove(i);
            // The position passed to notifyItemRemoved is the same i that was removed from the
            // picked list.
            activityAllContact.contactChoseAdapter.notifyItemRemoved(i);
            // index stays -1 when no shown row has that label, for example before loading finishes
            // or while a search hides it. The full list is then left alone.
            if (index != -1) {
                activityAllContact.contactAdapter.notifyItemChanged(index);
            }
            activityAllContact.updateCountBadge();
        }

        @Override
        public final void onRowClick(int i) {
            ActivityAllContact activityAllContact = this.activity;
            // Stored so the ShapeActivity result is applied to this row; the callback checks that
            // it is still inside chosenContacts before using it.
            activityAllContact.selectedIndex = i;
            activityAllContact.shapeLauncher.launch(new Intent(this.activity, ShapeActivity.class));
        }

        public PickedRowListener(ActivityAllContact activityAllContact) {
            this.activity = activityAllContact;
        }
    }

    static class ContactsLoadedListener implements ContactResult {
        public final ActivityAllContact activity;

        @Override
        public final void onContactsLoaded(final ArrayList arrayList) {
            final ActivityAllContact activityAllContact = this.activity;
            // Results that arrive after the screen is destroyed, finishing or being recreated are
            // dropped, so no adapter of a dead screen is touched.
            if (activityAllContact.isDestroyed() || activityAllContact.isFinishing() || activityAllContact.isChangingConfigurations()) {
                return;
            }
            activityAllContact.selectedContacts.addAll(arrayList);
            // Refreshes the list through filter with an empty query, the same call the search box
            // makes with its text.
            activityAllContact.contactAdapter.filter("");
        }

        public ContactsLoadedListener(ActivityAllContact activityAllContact) {
            this.activity = activityAllContact;
        }
    }
}
