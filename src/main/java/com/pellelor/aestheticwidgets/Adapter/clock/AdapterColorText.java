/*
 * Shows a horizontal set of color circles: position 0 is a palette entry that opens a color-wheel
 * dialog, and every later position is a preset color loaded from the asset file color.json. The
 * constructor reads and parses that file on a background thread and hands the finished list to a
 * Handler, which fills the adapter on the creating thread and refreshes it. Two pieces of shared
 * state drive the display: selectedIndex is the row that is drawn as highlighted, and
 * selectedColor is the color currently in use, which may match no preset. selectItem updates both,
 * redraws the affected rows and reports the chosen color through OnColorResult.
 */
package com.pellelor.aestheticwidgets.Adapter.clock;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import adapters.AdapterClickListener;

public class AdapterColorText extends RecyclerView.Adapter<AdapterColorText.ViewHolder> {

    public final Activity activity;
    /**
     * Empty until the background load delivers its list, so getItemCount is 0 until then;
     * afterwards index 0 holds null and every other index holds an ItemColorDefault.
     */
    public final ArrayList colors = new ArrayList();
    public ItemColorDefault selectedColor;
    public final OnColorResult listener;

    public interface OnColorResult {
        void onColorChosen(final ItemColorDefault colorItem);
    }

    /**
     * -1 means no row is highlighted, which is also the state after a custom color matching no
     * preset.
     */
    public int selectedIndex = -1;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView circleImage;
        public final LinearLayout rowView;
        public final ImageView checkImage;

        public ViewHolder(View view) {
            super(view);
            this.circleImage = (CircleImageView) view.findViewById(R.id.text_tv);
            this.rowView = (LinearLayout) view.findViewById(R.id.view_select);
            this.checkImage = (ImageView) view.findViewById(R.id.image_check);
        }
    }

    /**
     * Static entry point that takes the adapter explicitly; index 0 opens the picker, and any
     * other index selects that preset directly.
     */
    public static void selectItem(final AdapterColorText adapter, final int index) {
        // Position 0 is the entry that opens the custom color picker
        if (index == 0) {
            // The live-selection listener is empty, so moving the wheel changes nothing; only the
            // OK button commits a color.
            ColorPickerDialogBuilder.with(adapter.activity).setTitle(adapter.activity.getString(R.string.selectColor)).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                @Override
                public final void onColorSelected(int selectedColor) {
                }
            }).setPositiveButton(adapter.activity.getString(R.string.txt_ok), new ColorPickerClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i, Integer[] allColors) {
                    // The listener hears about the picked color before the adapter's own state is
                    // updated.
                    adapter.listener.onColorChosen(new ItemColorDefault(i));
                    ItemColorDefault colorItem = new ItemColorDefault(i);

                    int selectIndex = -1;
                    // The scan starts at 1 to skip the null placeholder; if the picked int equals
                    // colors[3].color, selectIndex becomes 3, otherwise it stays -1 and no preset
                    // is highlighted.
                    for (int j = 1; j < adapter.colors.size(); j++) {
                        ItemColorDefault itemColor = (ItemColorDefault) adapter.colors.get(j);
                        if (itemColor.color == colorItem.color) {
                            selectIndex = j;
                            break;
                        }
                    }
                    adapter.selectedColor = colorItem;

                    // The old row is redrawn, and a matching preset row becomes the highlighted one.
                    int oldPos = adapter.selectedIndex;
                    adapter.selectedIndex = selectIndex;
                    adapter.notifyItemChanged(oldPos);
                    if (selectIndex != -1) {
                        adapter.notifyItemChanged(selectIndex);
                    }
                }
            }).setNegativeButton(adapter.activity.getString(R.string.txt_cancel), new DialogInterface.OnClickListener() {
                // Cancel leaves selectedIndex and selectedColor unchanged.
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                }
            }).build().show();
            return;
        }

        // The highlight moves to the tapped row before the color is compared, so the row is
        // redrawn even when the color stays the same.
        int oldPos = adapter.selectedIndex;
        adapter.selectedIndex = index;
        adapter.notifyItemChanged(oldPos);
        adapter.notifyItemChanged(adapter.selectedIndex);

        ItemColorDefault colorItem = (ItemColorDefault) adapter.colors.get(index);
        int selectIndex = 0;
        if (colorItem != null) {
            // Finds the row that matches the previous selectedColor; selectIndex stays 0 when none
            // does, for example after a custom color.
            for (int j = 1; j < adapter.colors.size(); j++) {
                ItemColorDefault itemColor = (ItemColorDefault) adapter.colors.get(j);
                if (itemColor.isSameAs(adapter.selectedColor)) {
                    selectIndex = j;
                    break;
                }
            }
            // If the old color was custom (selectIndex 0) and row 4 is tapped, 0 differs from 4,
            // so row 4's color is stored and the listener fires; tapping the row that already
            // holds the current color fires nothing.
            if (selectIndex != index) {
                adapter.selectedColor = colorItem;
                adapter.notifyItemChanged(selectIndex);
                adapter.notifyItemChanged(index);
                adapter.listener.onColorChosen(adapter.selectedColor);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int pos) {
        ViewHolder viewHolder = holder;
        // Row 0 has no color item, so it shows the palette icon over a circle background of 0,
        // which is fully transparent.
        if (pos == 0) {
            viewHolder.circleImage.setImageResource(R.drawable.ic_palette);
            viewHolder.circleImage.setCircleBackgroundColor(0);
        } else {
            viewHolder.circleImage.setImageResource(R.drawable.viewcircle);
            viewHolder.circleImage.setCircleBackgroundColor(((ItemColorDefault) this.colors.get(pos)).color);
        }
        // Each circle gets an AdapterClickListener built from this adapter, its position and the
        // code 7.
        viewHolder.circleImage.setOnClickListener(new AdapterClickListener(this, pos, 7));

        if (this.selectedIndex == pos) {
            viewHolder.rowView.setBackground(this.activity.getDrawable(R.drawable.bg_item_simple));
            viewHolder.checkImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rowView.setBackground(this.activity.getDrawable(R.drawable.bg_item_simple_outline));
            viewHolder.checkImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup view, int pos) {
        return new ViewHolder(LayoutInflater.from(view.getContext()).inflate(R.layout.item_circle_image, view, false));
    }

    public AdapterColorText(Activity activity, ItemColorDefault colorItem, OnColorResult listener) {
        this.listener = listener;
        this.selectedColor = colorItem;
        this.activity = activity;
        // This Handler is bound to the Looper of the thread running the constructor, so the list
        // is added there rather than on the loader thread.
        final Handler handler = new Handler(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                // The colors are appended even when the activity is going away; only the refresh
                // is skipped in that case.
                colors.addAll((ArrayList) message.obj);
                if (!(activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations())) {
                    AdapterColorText.this.notifyDataSetChanged();
                }
                return true;
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList loaded = new ArrayList();
                String fileContent = "";
                try {
                    // The whole asset is read in one call into a buffer sized by available().
                    InputStream inputStream = activity.getAssets().open("color.json");
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    inputStream.close();
                    fileContent = new String(buffer);
                } catch (IOException e) {
                }

                // If reading failed, fileContent stays empty and the delivered list holds only the
                // placeholder.
                if (!fileContent.isEmpty()) {

                    // The JSON must be an array of strings, each of which Color.parseColor turns
                    // into an int color.
                    ArrayList list = (ArrayList) new Gson().fromJson(fileContent, new TypeToken<ArrayList<String>>() {}.getType());
                    if (list != null && list.size() > 0) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            loaded.add(new ItemColorDefault(Color.parseColor((String) it.next())));
                        }
                    }

                }
                // Placeholder for the color picker entry at position 0
                loaded.add(0, null);
                // The list travels as the obj of a message with what set to 1.
                handler.sendMessage(handler.obtainMessage(1, loaded));
            }
        }).start();
    }
}
