/*
 * Lets the user pick one time zone from a searchable list and returns it to the caller as JSON.
 * onCreate reads zones already chosen from the "data_contact" extra, turns the bundled
 * country.json asset into one row per country time zone, and wires the back, help and search
 * controls. Typing in the search box narrows the list shown by the adapter. Tapping a row opens a
 * preview dialog, and confirming it sets the result and closes the screen. The full list in
 * timeZones is kept apart from the adapter's filtered list.
 */
package com.pellelor.aestheticwidgets.activiity.clock;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterLocation;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.databinding.ActivityPickLocationBinding;
import com.pellelor.aestheticwidgets.model.DialogPreviewLocation;
import com.pellelor.aestheticwidgets.model.ItemTimeShow;
import com.pellelor.aestheticwidgets.model.clock.ItemCountry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ActivityPickLocation extends InternetConnectionActivity {
    public static final int DEFAULT_INDEX = 0;
    public ActivityPickLocationBinding binding;
    /**
     * Full, unfiltered zone list. Filtering never changes it, so each search starts from every
     * zone.
     */
    public ArrayList<ItemTimeShow> timeZones = new ArrayList<>();
    public ItemTimeShow[] selected = new ItemTimeShow[4];
    public AdapterLocation adapter;

    /**
     * Matches shortname as a case-insensitive substring: typing "es" keeps a row whose shortname
     * is "EST". An empty query matches every row, so clearing the box restores the full list. When
     * nothing matches, a toast is shown and the adapter keeps its previous rows.
     */
    public static void filterItems(ActivityPickLocation activityPickLocation, String str) {
        ArrayList<ItemTimeShow> arrayList = new ArrayList<>();
        for (int i2 = 0; i2 < activityPickLocation.timeZones.size(); i2++) {
            if (activityPickLocation.timeZones.get(i2).shortname.toLowerCase().contains(str.toLowerCase())) {
                arrayList.add(activityPickLocation.timeZones.get(i2));
            }
        }
        if (arrayList.isEmpty()) {
            Toast.makeText(activityPickLocation, "No Data Found..", Toast.LENGTH_SHORT).show();
            return;
        }
        // Swaps the filtered list into the existing adapter rather than building a new one, so the
        // row click callback stays attached.
        AdapterLocation adapterLocation = activityPickLocation.adapter;
        adapterLocation.cities = arrayList;
        adapterLocation.notifyDataSetChanged();
    }

    @Override
    
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityPickLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TopOnAdsHelper.loadNativeAd(this, binding.adContainer, getString(R.string.topon_native_widget));
        // Time zones that were already chosen, passed in as JSON
        String dataContact = getIntent().getStringExtra("data_contact");
        ArrayList<ItemTimeShow> arrayList;
        // The null check covers Gson returning null, as it does for the JSON text "null". Each
        // parsed entry fills the slot at its own index.
        if (dataContact != null && !dataContact.isEmpty() && (arrayList = (ArrayList<ItemTimeShow>) new Gson().fromJson(dataContact, new SelectedZonesToken().getType())) != null) {
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                this.selected[i2] = arrayList.get(i2);
            }
        }
        String str;
        try {
            InputStream open = getAssets().open("country.json");
            // available() is taken as the whole asset size, and one read() is expected to fill the
            // buffer. The bytes are decoded with the platform default charset.
            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            str = new String(bArr);
        } catch (IOException unused) {
            // A failed read leaves the list empty instead of stopping the screen.
            str = "";
        }
        if (!str.isEmpty()) {
            ArrayList arrayList2 = (ArrayList<ItemCountry>) new Gson().fromJson(str, new CountryListToken().getType());
            if (arrayList2 != null && arrayList2.size() > 0) {
                for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                    for (int i4 = 0; i4 < ((ItemCountry) arrayList2.get(i3)).timezones.size(); i4++) {
                        // Adds one row per time zone, each also carrying its country's code and
                        // name, so a country with three zones adds three rows.
                        this.timeZones.add(new ItemTimeShow(((ItemCountry) arrayList2.get(i3)).alpha3, ((ItemCountry) arrayList2.get(i3)).name, ((ItemCountry) arrayList2.get(i3)).timezones.get(i4).name, ((ItemCountry) arrayList2.get(i3)).timezones.get(i4).offset, ((ItemCountry) arrayList2.get(i3)).timezones.get(i4).shortname));
                    }
                }
            }
        }
        binding.ivBack.setOnClickListener(new PickLocationClickListener(this, 0));
        binding.ivHelp.setOnClickListener(new PickLocationClickListener(this, 1));
        binding.etSearch.addTextChangedListener(new SearchTextWatcher(this));
        binding.rvLocation.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the same list object as timeZones. filterItems later gives it new
        // lists of its own.
        this.adapter = new AdapterLocation(this.timeZones, new CityPreviewOpener(this));
        binding.rvLocation.setAdapter(this.adapter);
    }

    static class SelectedZonesToken extends TypeToken<ArrayList<ItemTimeShow>> {    }

    static class SearchTextWatcher implements TextWatcher {

        public final ActivityPickLocation activity;

        public SearchTextWatcher(ActivityPickLocation activityPickLocation) {
            this.activity = activityPickLocation;
        }

        @Override
        
        public final void afterTextChanged(Editable editable) {
            ActivityPickLocation.filterItems(this.activity, editable.toString());
        }

        @Override
        
        public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        }

        @Override
        
        public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            // Runs on every edit, as does afterTextChanged, so each change runs the filter twice.
            ActivityPickLocation.filterItems(this.activity, charSequence.toString());
        }
    }

    static class CityPreviewOpener implements AdapterLocation.CityResult {
        
        public final ActivityPickLocation activity;

        @Override
        
        public void onCityChosen(ItemTimeShow itemTimeShow) {
            ZoneSelectedListener onItemClick = new ZoneSelectedListener(this, itemTimeShow);
            // The dialog is given the listener that returns this zone to the caller.
            new DialogPreviewLocation(this.activity, itemTimeShow, onItemClick).show();
        }

        public CityPreviewOpener(ActivityPickLocation activityPickLocation) {
            this.activity = activityPickLocation;
        }
    }

    static class ZoneSelectedListener implements DialogPreviewLocation.OnItemClick {
        public final ItemTimeShow item;

        public final CityPreviewOpener cityResult;

        public ZoneSelectedListener(CityPreviewOpener cityResult, ItemTimeShow userTimeClockModel) {
            this.cityResult = cityResult;
            this.item = userTimeClockModel;
        }

        @Override
        
        public final void onItemSelected() {
            Intent intent = new Intent();
            // The caller reads the chosen zone from the "data_num" extra. The result code -1 is
            // RESULT_OK, and it is set before the screen closes so that the caller receives it.
            intent.putExtra("data_num", new Gson().toJson(this.item));
            this.cityResult.activity.setResult(-1, intent);
            this.cityResult.activity.onBackPressed();
        }
    }

    static class CountryListToken extends TypeToken<ArrayList<ItemCountry>> {

        CountryListToken() {
        }
    }
}
