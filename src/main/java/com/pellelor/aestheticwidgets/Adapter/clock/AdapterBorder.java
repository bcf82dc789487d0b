/*
 * Backs a RecyclerView of clock border choices: three fixed entries followed by one entry per file
 * in the assets folder "border", listed synchronously in the constructor. handleItemClick
 * dispatches on position to a color picker, a reset to the default border, a gradient dialog or an
 * asset border, and reports each choice through BorderResult. The selection is held in two ways.
 * selectedPosition drives the highlight in onBindViewHolder. selectedPath is the chosen entry's
 * path, matched by string to find the previously chosen row for redrawing.
 */
package com.pellelor.aestheticwidgets.Adapter.clock;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.DialogColorGradient;
import com.pellelor.aestheticwidgets.model.ItemBorder;

import adapters.AdapterClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class AdapterBorder extends RecyclerView.Adapter<AdapterBorder.ViewHolder> {

    public final Activity activity;
    public final ArrayList borders;
    public final BorderResult resultListener;
    public int selectedPosition = -1;
    /**
     * Starts as the caller's path and is read only by the click handlers. The first highlight does
     * not come from it: selectedPosition stays -1 until a click sets it.
     */
    public String selectedPath;

    public AdapterBorder(Activity activity, String finalPathBorder, BorderResult resultListener) {
        this.activity = activity;
        this.selectedPath = finalPathBorder;
        this.resultListener = resultListener;

        // Index 0 is null and stands for the picker. Indices 1 and 2 carry the fixed paths
        // "border_default" and "border_gradient". Asset files start at index 3.
        this.borders = new ArrayList();
        this.borders.add(null);
        this.borders.add(new ItemBorder("border_default"));
        this.borders.add(new ItemBorder("border_gradient"));

        try {
            // A failed listing is printed and leaves just the three fixed entries. Example: with
            // files a.png and b.png in the folder, they land at indices 3 and 4.
            String[] list = activity.getAssets().list("border");
            if (list != null && list.length > 0) {
                for (String file : list) {
                    this.borders.add(new ItemBorder(file));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Position 0 opens a color picker, 1 resets to the default border, 2 opens the gradient dialog; the rest are asset borders
    public static void handleItemClick(AdapterBorder adapterBorder, final int i) {
        final Activity activity = adapterBorder.activity;
        final AdapterBorder adapterBorder2 = adapterBorder;
        if (i == 0) {
            final AdapterBorder adapterBorder3 = adapterBorder2;
            ColorPickerDialogBuilder.with(activity).setTitle(activity.getString(2131951788)).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                @Override
                public final void onColorSelected(int selectedColor) {
                }
            }).setPositiveButton(activity.getString(2131952132), new ColorPickerClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i, Integer[] allColors) {
                    // The picked color goes to the listener as a new ItemBorder, and no entry
                    // stays highlighted. selectedPath stays unchanged.
                    adapterBorder3.resultListener.onBorderSelected(new ItemBorder(i));
                    // notifyItemChanged only schedules a rebind, so when the old row is bound
                    // selectedPosition is already -1 and the row shows unselected. With nothing
                    // selected, the position passed is -1.
                    adapterBorder3.notifyItemChanged(adapterBorder3.selectedPosition);
                    adapterBorder3.selectedPosition = -1;
                }
            }).setNegativeButton(activity.getString(2131951806), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                }
            }).build().show();
        } else if (i == 1) {
            // For the reset the listener receives null, not the entry stored at index 1.
            adapterBorder2.resultListener.onBorderSelected(null);
            // The path search skips the null at index 0. Example: if selectedPath was the name at
            // index 5, rows 5 and 1 are redrawn. A null selectedPath matches nothing, so only row
            // 1 is redrawn.
            Iterator it = adapterBorder2.borders.iterator();
            int i3 = -1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ItemBorder item = (ItemBorder) it.next();
                if (item != null && item.path.equals(adapterBorder2.selectedPath)) {
                    i3 = adapterBorder2.borders.indexOf(item);
                    break;
                }
            }
            adapterBorder2.selectedPath = "border_default";
            adapterBorder2.selectedPosition = i;
            if (i3 != -1) {
                adapterBorder2.notifyItemChanged(i3);
            }
            adapterBorder2.notifyItemChanged(i);
        } else if (i != 2) {
            // The previous highlighted position and the new one are both redrawn here, before the
            // path search redraws the row of the previous selectedPath.
            int i4 = adapterBorder2.selectedPosition;
            adapterBorder2.selectedPosition = i;
            adapterBorder2.notifyItemChanged(i4);
            adapterBorder2.notifyItemChanged(adapterBorder2.selectedPosition);
            ItemBorder item2 = (ItemBorder) adapterBorder2.borders.get(i);
            adapterBorder2.resultListener.onBorderSelected(item2);
            Iterator it2 = adapterBorder2.borders.iterator();
            int i5 = -1;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                ItemBorder item3 = (ItemBorder) it2.next();
                if (item3 != null && item3.path.equals(adapterBorder2.selectedPath)) {
                    i5 = adapterBorder2.borders.indexOf(item3);
                    break;
                }
            }
            // selectedPath changes only after the search, which needs the old value to find the
            // row to clear.
            adapterBorder2.selectedPath = item2.path;
            if (i5 != -1) {
                adapterBorder2.notifyItemChanged(i5);
            }
            adapterBorder2.notifyItemChanged(i);
        } else {
            final AdapterBorder adapterBorder4 = adapterBorder2;
            new DialogColorGradient(activity, new DialogColorGradient.ColorGradientResult() {
                @Override
                public final void onResult(ItemBorder item) {
                    // The listener gets the dialog's ItemBorder. Entry 2 only marks the choice,
                    // through selectedPath "border_gradient" and selectedPosition, where i is
                    // always 2 in this branch.
                    adapterBorder4.resultListener.onBorderSelected(item);
                    Iterator it = adapterBorder4.borders.iterator();
                    int i2 = -1;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ItemBorder item2 = (ItemBorder) it.next();
                        if (item2 != null && item2.path.equals(adapterBorder4.selectedPath)) {
                            i2 = adapterBorder4.borders.indexOf(item2);
                            break;
                        }
                    }
                    adapterBorder4.selectedPath = "border_gradient";
                    adapterBorder4.selectedPosition = i;
                    if (i2 != -1) {
                        adapterBorder4.notifyItemChanged(i2);
                    }
                    adapterBorder4.notifyItemChanged(i);
                }
            }).show();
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
        // Rows 0 to 2 show fixed icons. Every other row loads its asset image by appending the
        // listed file name to the Android asset URI prefix for the border folder.
        if (i == 0) {
            circleImageView.setImageResource(R.drawable.ic_palette);
        } else if (i == 1) {
            circleImageView.setImageResource(R.drawable.ic_trash);
        } else if (i != 2) {
            Glide.with((Context) activity).load("file:///android_asset/border/" + ((ItemBorder) borders.get(i)).path).into(circleImageView);
        } else {
            circleImageView.setImageResource(R.drawable.ic_gradient);
        }
        circleImageView.setOnClickListener(new AdapterClickListener(this, i, 6));
        // The highlight and the check icon (View.VISIBLE 0, View.GONE 8) follow selectedPosition
        // alone, not selectedPath.
        if (selectedPosition == i) {
            viewHolder2.container.setBackground(activity.getDrawable(R.drawable.bg_select_color));
        } else {
            viewHolder2.container.setBackground(activity.getDrawable(R.drawable.bg_unselect_color));
            i2 = 8;
        }
        viewHolder2.checkIcon.setVisibility(i2);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_select_color, viewGroup, false));
    }

    public interface BorderResult {
        void onBorderSelected(ItemBorder borderBg);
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
