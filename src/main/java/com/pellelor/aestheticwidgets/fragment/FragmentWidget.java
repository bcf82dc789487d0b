/*
 * Fills a three-column grid with the widget items of one category. onCreate picks the item list
 * and builds an AdapterMainWidget from it, the saved widget type and style, and the click
 * listener. onViewCreated sizes the padding and margins from the screen, shows the title, and
 * attaches that adapter, or a photo adapter for the photo category. WidgetSizeResult and
 * WidgetSpanSizeLookup read this fragment's listener and adapter when they are called, so both
 * fields must be set first.
 */
package com.pellelor.aestheticwidgets.fragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.Adapter.AdapterMainWidget;
import com.pellelor.aestheticwidgets.Adapter.Photo.AdapterWidgetPhoto;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.OnItemClickMain;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.CalendarUtils;
import com.pellelor.aestheticwidgets.themestyle.Countdown.CountdownUtils;
import com.pellelor.aestheticwidgets.themestyle.DayCounter.DayCounterUtils;
import com.pellelor.aestheticwidgets.themestyle.Weather.WeatherUtils;
import com.pellelor.aestheticwidgets.themestyle.bettery.BatteryUtils;
import com.pellelor.aestheticwidgets.themestyle.clock.ClockUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;
import com.pellelor.aestheticwidgets.themestyle.note.NoteUtils;
import com.pellelor.aestheticwidgets.themestyle.quotes.QuotesUtils;

import java.util.ArrayList;

/**
 * Shows one category of widgets chosen by the int argument "ARG_POSITION". onItemClickListener
 * must be set before onCreate runs, because it is handed to the adapter there.
 */
public class FragmentWidget extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Category id that is compared against the fixed values below and also passed to setText(int),
     * so it must be a string resource id.
     */
    public int position;
    public AdapterMainWidget adapter;
    public OnItemClickMain onItemClickListener;
    public TextView titleView;

    /**
     * Picks the widget list for the category id. An id that matches no branch gives an empty list,
     * so the adapter always exists when onViewCreated attaches it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        ArrayList<ItemMainWidget> arrayList;
        super.onCreate(bundle);
        // Default category when the arguments are null or lack the key. The same value is also the
        // getInt fallback.
        this.position = 2131952111;
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            this.position = baseBundle.getInt("ARG_POSITION", 2131952111);
        }
        // The default id matches none of these branches and is not the photo id, so missing
        // arguments end in an empty grid.
        int i = this.position;
        if (i == 2131951794) {
            arrayList = BatteryUtils.getMainWidgets();
        } else if (i == 2131951802) {
            arrayList = CalendarUtils.getMainWidgetItems();
        } else if (i == 2131951861) {
            arrayList = ContactUtils.createDefaultWidgets();
        } else if (i == 2131952115) {
            arrayList = NoteUtils.getMainWidgetList();
        } else if (i == 2131952145) {
            arrayList = QuotesUtils.createQuoteWidgets();
        } else if (i == 2131951814) {
            arrayList = ClockUtils.getMainWidgetList();
        } else if (i == 2131951866) {
            arrayList = CountdownUtils.getWidgetItems();
        } else if (i == 2131951869) {
            arrayList = DayCounterUtils.createDefaultWidgets();
        } else {
            // Any unmatched id gets an empty list, including the photo category that onViewCreated
            // handles separately.
            arrayList = i == 2131952197 ? WeatherUtils.getMainWidgetItems() : new ArrayList<>();
        }
        // Reads "type_widget" and then "style_widget" from the private "sharedpreferences" store
        // into a two-int array in that order, each -1 when unset. onItemClickListener is captured
        // at this moment, so a listener assigned after onCreate never reaches the adapter.
        this.adapter = new AdapterMainWidget(requireContext(), arrayList, new int[]{requireContext().getSharedPreferences("sharedpreferences", 0).getInt("type_widget", -1), requireContext().getSharedPreferences("sharedpreferences", 0).getInt("style_widget", -1)}, this.onItemClickListener);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131558606, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.recyclerView = (RecyclerView) view.findViewById(2131362698);
        this.titleView = (TextView) view.findViewById(2131362817);
        // One fiftieth of the smaller screen size, with integer division: for example, 1080 gives
        // 21, so each side margin is 21 and the bottom padding is 42.
        int minScreenSize = OtherUtils.getMinScreenSize(view.getContext()) / 50;
        this.recyclerView.setPadding(0, 0, 0, minScreenSize * 2);
        // Lets the last rows scroll through the bottom padding instead of being clipped at its
        // edge.
        this.recyclerView.setClipToPadding(false);
        // The cast requires the RecyclerView's parent in this layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.recyclerView.getLayoutParams();
        layoutParams.setMargins(minScreenSize, 0, minScreenSize, 0);
        this.recyclerView.setLayoutParams(layoutParams);
        this.titleView.setText(this.position);
        // The photo category skips the prebuilt adapter and the span lookup, so each photo item
        // takes one column, and size picks go through WidgetSizeResult to the listener.
        if (this.position == 2131952142) {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.setAdapter(new AdapterWidgetPhoto(new WidgetSizeResult(this)));
            this.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            return;
        }
        this.recyclerView.setAdapter(this.adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        // The lookup indexes adapter.widgets by position, so it fits only this same adapter.
        gridLayoutManager.setSpanSizeLookup(new WidgetSpanSizeLookup(this));
        this.recyclerView.setLayoutManager(gridLayoutManager);
    }
}
