/*
 * One click listener serves many RecyclerView adapters. The constructor records an adapter, a row
 * position and a kind number. onClick casts the adapter to the class that kind stands for and acts
 * on that row. Kinds 0, 1, 2, 9 and the default only pass the position or the row's item to a
 * callback on the adapter. Kinds 3, 4 and 8 first move a selection index and redraw the old and
 * new rows, and kinds 5 to 7 hand the click to static helpers on their adapters. The kind must
 * match the adapter's real class, or the cast fails when the row is clicked.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.Adapter.Calender.AdapterShowSticker;
import com.pellelor.aestheticwidgets.Adapter.Calender.AdapterSticker;
import com.pellelor.aestheticwidgets.Adapter.Calender.AdapterStickerStore;
import com.pellelor.aestheticwidgets.Adapter.Weather.AdapterIcon;
import com.pellelor.aestheticwidgets.Adapter.battery.AdapterColorBattery;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterLocation;
import com.pellelor.aestheticwidgets.Adapter.contact.AdapterContact;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;
import com.pellelor.aestheticwidgets.model.ItemContact;
import com.pellelor.aestheticwidgets.model.ItemSticker;
import com.pellelor.aestheticwidgets.model.ItemTimeShow;

import java.util.ArrayList;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Held as the raw adapter type and cast again in each branch of onClick.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Chooses the switch branch in onClick; any value outside 0 to 9 means a contact adapter.
     */
    public final int kind;
    /**
     * Row index fixed when the listener is created; it is used to index the adapter's list without
     * a bounds check.
     */
    public final int position;

    /**
     * The parameters come in the order adapter, position, kind, which differs from the field
     * order, so two int arguments are easy to swap.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        // Shared by cases 4 and 8, and starts at 0; case 4 turns it into -1 when nothing matches,
        // case 8 leaves it at 0.
        int matchIndex = 0;
        switch (kind) {
            case 0:
                ((AdapterShowSticker) adapter).onItemClick.onClick(position);
                return;
             case 1: {
                AdapterSticker adapterSticker = ((AdapterSticker) adapter);
                // The sticker is read from the adapter's stickers list at the clicked position and
                // passed to the callback with that position.
                ItemSticker itemSticker = (ItemSticker) adapterSticker.stickers.get(position);
                adapterSticker.onItemClick.onStickerClick(itemSticker, position);
                return;
            }
            case 2:
                ((AdapterStickerStore) adapter).onItemClick.onClick(position);
                return;
            case 3:
                AdapterIcon adapterIcon = (AdapterIcon) adapter;
                // Both the old and the new position are passed to notifyItemChanged so each row redraws.
                int previousPosition = adapterIcon.selectedPosition;
                adapterIcon.selectedPosition = position;
                adapterIcon.notifyItemChanged(previousPosition);
                AdapterIcon iconAdapter = (AdapterIcon) adapter;
                iconAdapter.notifyItemChanged(iconAdapter.selectedPosition);
                ((AdapterIcon) adapter).listener.onItemClick(position);
                return;
            case 4:
                AdapterColorBattery colorBatteryAdapter = (AdapterColorBattery) adapter;
                // Case 4 first moves selectedPosition and redraws the old and new rows, as case 3
                // does, before it compares against defaultColor.
                int previousSelectedPosition = colorBatteryAdapter.selectedPosition;
                colorBatteryAdapter.selectedPosition = position;
                colorBatteryAdapter.notifyItemChanged(previousSelectedPosition);
                AdapterColorBattery batteryAdapter = (AdapterColorBattery) adapter;
                batteryAdapter.notifyItemChanged(batteryAdapter.selectedPosition);
                AdapterColorBattery colorsOwner = (AdapterColorBattery) adapter;
                ArrayList colors = colorsOwner.colors;
                ItemColorDefault itemColorDefault = (ItemColorDefault) colors.get(position);
                // index of the previously chosen color, -1 if none matches
                search: {
                    while (true) {
                        if (matchIndex >= colors.size()) {
                            matchIndex = -1;
                            break search;
                        } else if (((AdapterColorBattery) adapter).defaultColor != null && ((ItemColorDefault) ((AdapterColorBattery) adapter).colors.get(matchIndex)).isSameAs(((AdapterColorBattery) adapter).defaultColor)) {
                            break search;
                        } else {
                            matchIndex++;
                        }
                    }
                }
                // Clicking the color that already matches defaultColor changes nothing and fires
                // no callback. Example: with the default at index 2, clicking 5 redraws rows 2 and 5,
                // then onColorSelected.
                if (matchIndex != position) {
                    AdapterColorBattery selectionOwner = (AdapterColorBattery) adapter;
                    selectionOwner.defaultColor = itemColorDefault;
                    // Skipped for -1 because no row held the old default, so there is no old row
                    // to redraw.
                    if (matchIndex != -1) {
                        selectionOwner.notifyItemChanged(matchIndex);
                    }
                    ((AdapterColorBattery) adapter).notifyItemChanged(position);
                    ((AdapterColorBattery) adapter).colorResultListener.onColorSelected(((AdapterColorBattery) adapter).defaultColor);
                    return;
                }
                return;
            case 5:
                // Cases 5 to 7 leave selection and redraw handling to static methods on their own
                // adapter classes.
                AdapterBackground.handleItemClick((AdapterBackground) adapter, position);
                return;
            case 6:
                AdapterBorder.handleItemClick((AdapterBorder) adapter, position);
                return;
            case 7:
                AdapterColorText.selectItem((AdapterColorText) adapter, position);
                return;
            case 8:
                AdapterFonts adapterFonts = (AdapterFonts) adapter;
                // selectedIndex is moved and both its old and new rows redrawn before the
                // font-name search below.
                int previousSelectedIndex = adapterFonts.selectedIndex;
                adapterFonts.selectedIndex = position;
                adapterFonts.notifyItemChanged(previousSelectedIndex);
                ((AdapterFonts) adapter).notifyItemChanged(((AdapterFonts) adapter).selectedIndex);
                AdapterFonts fontsAdapter = (AdapterFonts) adapter;
                // This search must run before selectedFont is overwritten. If no font matches,
                // matchIndex stays 0, so row 0 is still redrawn. onFontClick fires even when the
                // clicked font was already selected.
                int fontIndex = 0;
                while (true) {
                    if (fontIndex >= fontsAdapter.fonts.size()) {
                        break;
                    } else if (((String) fontsAdapter.fonts.get(fontIndex)).equals(((AdapterFonts) adapter).selectedFont)) {
                        matchIndex = fontIndex;
                        break;
                    } else {
                        fontIndex++;
                    }
                }
                ((AdapterFonts) adapter).selectedFont = (String) ((AdapterFonts) adapter).fonts.get(position);
                ((AdapterFonts) adapter).notifyItemChanged(matchIndex);
                ((AdapterFonts) adapter).notifyItemChanged(position);
                ((AdapterFonts) adapter).listener.onFontClick(((AdapterFonts) adapter).selectedFont);
                return;
            case 9:
                AdapterLocation adapterLocation = (AdapterLocation) adapter;
                // Case 9 passes the city item at the clicked row straight to the listener, with no
                // selection state.
                ItemTimeShow itemTimeShow = (ItemTimeShow) adapterLocation.cities.get(position);
                adapterLocation.listener.onCityChosen(itemTimeShow);
                return;
            default:
                AdapterContact adapterContact = (AdapterContact) adapter;
                AdapterContact.OnItemContactPick onItemContactPick = adapterContact.pickListener;
                if (onItemContactPick != null) {
                    // The position indexes filteredContacts, so it must refer to the filtered
                    // list. When pickListener is null the click does nothing.
                    onItemContactPick.onItemPicked(position, (ItemContact) adapterContact.filteredContacts.get(position));
                    return;
                }
                return;
        }
    }
}
