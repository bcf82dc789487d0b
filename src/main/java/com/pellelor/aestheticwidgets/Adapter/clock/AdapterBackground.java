/*
 * Backs a RecyclerView of background choices for the clock widget: three fixed action entries
 * followed by preset colors read from assets/color.json on a worker thread. The static
 * handleItemClick dispatches on position, reports each result through OnBackgroundResult, and
 * either opens a color picker, clears, opens a gradient dialog or chooses a preset. Selection is
 * kept in two ways. selectedPosition drives the highlight in onBindViewHolder. selectedBorder is
 * the chosen ItemBorder, found again by identity so its old row can be redrawn.
 * setCustomBorderPath lets the caller make entry 1 the selection from outside.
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
import com.pellelor.aestheticwidgets.model.DialogColorGradient;
import com.pellelor.aestheticwidgets.model.ItemBorder;

import adapters.AdapterClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class AdapterBackground extends RecyclerView.Adapter<AdapterBackground.ViewHolder> {

    public final Activity activity;
    /**
     * Index 0 holds null and stands for the picker. Indices 1 and 2 are ItemBorder objects with
     * angle 1 and 2. Preset colors start at index 3 once loaded.
     */
    public final ArrayList borders;
    public final OnBackgroundResult resultListener;
    public int selectedPosition = -1;
    /**
     * Compared by reference, not equality. While it is null, the identity searches match the null
     * stored at index 0.
     */
    public ItemBorder selectedBorder;

    public AdapterBackground(Activity activity, OnBackgroundResult resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
        this.borders = new ArrayList();
        this.borders.add(null);
        ItemBorder item1 = new ItemBorder();
        item1.angle = 1;
        this.borders.add(item1);
        ItemBorder item2 = new ItemBorder();
        item2.angle = 2;
        this.borders.add(item2);
        // Runs on the looper of the constructor's thread. The loaded colors are appended there, and
        // the adapter is notified only while the activity is alive and not changing configuration.
        final Handler refreshHandler = new Handler(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                if (message.obj != null) {
                    borders.addAll((ArrayList) message.obj);
                }
                if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                    notifyDataSetChanged();
                }
                return true;
            }
        });
        // Appends the colors listed in assets/color.json off the main thread, then refreshes the list
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each parsed color becomes an ItemBorder. When the asset is missing or unreadable
                // the list stays empty and the message is still sent, leaving only the three fixed
                // entries.
                final ArrayList loaded = new ArrayList();
                String str = "";
                try {
                    InputStream open = activity.getAssets().open("color.json");
                    byte[] bArr = new byte[open.available()];
                    open.read(bArr);
                    open.close();
                    str = new String(bArr);
                } catch (IOException unused) {
                }
                if (!str.isEmpty()) {
                    ArrayList arrayList = (ArrayList) new Gson().fromJson(str, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (arrayList != null && arrayList.size() > 0) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            loaded.add(new ItemBorder(Color.parseColor((String) it.next())));
                        }
                    }
                }
                // sendToTarget delivers to refreshHandler, whose callback ignores the what value 1
                // and reads only obj.
                refreshHandler.obtainMessage(1, loaded).sendToTarget();
            }
        }).start();
    }

    // Position 0 opens a color picker, 1 clears, 2 opens the gradient dialog; the rest are preset colors
    public static void handleItemClick(AdapterBackground adapterBackground, final int i) {
        final Activity activity = adapterBackground.activity;
        final AdapterBackground adapterBackground2 = adapterBackground;
        if (i == 0) {
            final AdapterBackground adapterBackground3 = adapterBackground2;
            // The live color listener does nothing, so only the color confirmed with the positive
            // button is used. Cancelling leaves all selection state as it was.
            ColorPickerDialogBuilder.with(activity).setTitle(activity.getString(2131951788)).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                @Override
                public final void onColorSelected(int selectedColor) {
                }
            }).setPositiveButton(activity.getString(2131952132), new ColorPickerClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int color, Integer[] allColors) {
                    AdapterBackground adapterBackground = adapterBackground3;
                    // Finds the previous selection by identity so its row can be redrawn.
                    int i2 = -1;
                    Iterator it = adapterBackground.borders.iterator();
                    while (it.hasNext()) {
                        ItemBorder item = (ItemBorder) it.next();
                        if (adapterBackground.selectedBorder == item) {
                            i2 = adapterBackground.borders.indexOf(item);
                            break;
                        }
                    }
                    // The picked color is wrapped in a new ItemBorder that is not added to
                    // borders. With selectedPosition at -1, no row is highlighted afterwards.
                    ItemBorder item2 = new ItemBorder(color);
                    adapterBackground.selectedBorder = item2;
                    adapterBackground.selectedPosition = -1;
                    adapterBackground.resultListener.onBorderSelected(item2);
                    if (i2 != -1) {
                        adapterBackground.notifyItemChanged(i2);
                    }
                }
            }).setNegativeButton(activity.getString(2131951806), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                }
            }).build().show();
        } else {
            if (i == 1) {
                // Clearing leaves selectedPosition and selectedBorder as they are and only calls
                // the listener.
                adapterBackground2.resultListener.onClear();
            } else if (i != 2) {
                // Both the old and new positions are redrawn. The old value is -1 if nothing was
                // selected before.
                int i2 = adapterBackground2.selectedPosition;
                adapterBackground2.selectedPosition = i;
                adapterBackground2.notifyItemChanged(i2);
                adapterBackground2.notifyItemChanged(adapterBackground2.selectedPosition);
                // The listener receives the same ItemBorder object stored at i, so changes it
                // makes to that object show in this list.
                adapterBackground2.resultListener.onBorderSelected((ItemBorder) adapterBackground2.borders.get(i));
                // Example: with nothing chosen before, selectedBorder is null and matches the null
                // at index 0, so i3 is 0 and row 0 is redrawn along with row i.
                Iterator it = adapterBackground2.borders.iterator();
                int i3 = -1;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ItemBorder item = (ItemBorder) it.next();
                    if (adapterBackground2.selectedBorder == item) {
                        i3 = adapterBackground2.borders.indexOf(item);
                        break;
                    }
                }
                // selectedBorder is replaced only after the search; searching afterwards would
                // find the new entry instead of the old one.
                adapterBackground2.selectedBorder = (ItemBorder) adapterBackground2.borders.get(i);
                if (i3 != -1) {
                    adapterBackground2.notifyItemChanged(i3);
                }
                adapterBackground2.notifyItemChanged(i);
            } else {
                final AdapterBackground adapterBackground5 = adapterBackground2;
                new DialogColorGradient(activity, new DialogColorGradient.ColorGradientResult() {
                    @Override
                    public final void onResult(ItemBorder item) {
                        // Same identity search as the other branches, run before selectedBorder is
                        // replaced so the old row can be redrawn.
                        Iterator it = adapterBackground5.borders.iterator();
                        int i = -1;
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ItemBorder item2 = (ItemBorder) it.next();
                            if (adapterBackground5.selectedBorder == item2) {
                                i = adapterBackground5.borders.indexOf(item2);
                                break;
                            }
                        }
                        if (i != -1) {
                            adapterBackground5.notifyItemChanged(i);
                        }
                        // The selection becomes the fixed entry at 2, the gradient button itself,
                        // while the listener gets the dialog's own ItemBorder.
                        adapterBackground5.selectedBorder = (ItemBorder) adapterBackground5.borders.get(2);
                        adapterBackground5.selectedPosition = 2;
                        adapterBackground5.notifyItemChanged(2);
                        adapterBackground5.resultListener.onBorderSelected(item);
                    }
                }).show();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return borders.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, final int i) {
        ViewHolder viewHolder2 = viewHolder;
        CircleImageView circleImageView = viewHolder2.colorCircle;
        int i2 = 0;
        // Positions 0, 1 and 2 show an icon over a transparent (0) circle. Every other row fills
        // the circle with the first color in its ItemBorder's arrColor, which must hold at least
        // one color.
        if (i == 0) {
            circleImageView.setImageResource(R.drawable.ic_palette);
            circleImageView.setCircleBackgroundColor(0);
        } else if (i == 1) {
            circleImageView.setImageResource(R.drawable.ic_trash);
            circleImageView.setCircleBackgroundColor(0);
        } else if (i != 2) {
            circleImageView.setImageResource(R.drawable.color_default);
            circleImageView.setCircleBackgroundColor(((ItemBorder) borders.get(i)).arrColor.get(0).intValue());
        } else {
            circleImageView.setImageResource(R.drawable.ic_gradient);
            circleImageView.setCircleBackgroundColor(0);
        }
        circleImageView.setOnClickListener(new AdapterClickListener(this, i, 5));
        // Only the entry at selectedPosition is highlighted.
        if (selectedPosition == i) {
            viewHolder2.container.setBackground(activity.getDrawable(R.drawable.bg_select_color));
        } else {
            viewHolder2.container.setBackground(activity.getDrawable(R.drawable.bg_unselect_color));
            // 8 is View.GONE, hiding the check icon on unselected rows; the selected row keeps 0,
            // View.VISIBLE.
            i2 = 8;
        }
        viewHolder2.checkIcon.setVisibility(i2);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_select_color, viewGroup, false));
    }

    /**
     * Makes entry 1 the selected and highlighted border and writes the path onto that object in
     * place. Every holder of that entry sees the new path.
     */
    public final void setCustomBorderPath(String str) {
        // Looks up the old selection's index by identity before entry 1 replaces it, so that row
        // can be redrawn afterwards. Example: with selectedBorder at index 4, rows 1 and 4 are
        // redrawn.
        ArrayList arrayList = this.borders;
        int i = -1;
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ItemBorder item = (ItemBorder) it.next();
            if (this.selectedBorder == item) {
                i = this.borders.indexOf(item);
                break;
            }
        }
        ItemBorder item2 = (ItemBorder) this.borders.get(1);
        this.selectedBorder = item2;
        this.selectedPosition = 1;
        item2.path = str;
        notifyItemChanged(1);
        if (i != -1) {
            notifyItemChanged(i);
        }
    }

    public interface OnBackgroundResult {
        void onBorderSelected(ItemBorder item);

        void onClear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView colorCircle;
        public final LinearLayout container;
        public final ImageView checkIcon;

        public ViewHolder(View view) {
            super(view);
            colorCircle = view.findViewById(R.id.color_view);
            container = view.findViewById(R.id.ll_container);
            checkIcon = view.findViewById(R.id.iv_check);
        }
    }
}
