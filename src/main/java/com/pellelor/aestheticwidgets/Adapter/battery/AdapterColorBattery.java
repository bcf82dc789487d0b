/*
 * Backs a RecyclerView of color swatches for battery styling. It starts from the default color
 * list and grows once a worker thread has parsed the color strings in the assets file color.json.
 * The worker sends its parsed ItemColorDefault list through a Handler to RefreshHandlerCallback,
 * which appends it to the shared colors list and refreshes the view on the handler's thread. Each
 * row is a circle filled with its color, and the row at selectedPosition gets the selected
 * background and a visible check icon.
 */
package com.pellelor.aestheticwidgets.Adapter.battery;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import adapters.AdapterClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class AdapterColorBattery extends RecyclerView.Adapter<AdapterColorBattery.ViewHolder> {

    public final Activity activity;
    /**
     * Raw list of ItemColorDefault shared with RefreshHandlerCallback, which appends to it on the
     * handler's thread, so entries after the defaults appear only once that message is handled.
     */
    public final ArrayList colors;
    public final OnColorResult colorResultListener;
    /**
     * -1 means no row is highlighted; onBindViewHolder compares each position against it.
     */
    public int selectedPosition = -1;
    public ItemColorDefault defaultColor;

    public AdapterColorBattery(Activity activity, ItemColorDefault defaultColor, OnColorResult colorResultListener) {
        this.activity = activity;
        this.colorResultListener = colorResultListener;
        // Starts with the defaults so swatches can show before the asset file is read. The worker
        // thread hands the parsed colors to the handler, which appends them on this thread.
        colors = OtherUtils.getDefaultColorList();
        this.defaultColor = defaultColor;
        // The Handler gets no Looper argument, so it belongs to the looper of the thread running
        // this constructor, and the worker's message is handled there.
        RefreshHandlerCallback callback = new RefreshHandlerCallback(this, activity);
        final Handler refreshHandler = new Handler(callback);
        // Appends the colors listed in assets/color.json off the main thread, then refreshes the list
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String str = "";
                try {
                    InputStream open = activity.getAssets().open("color.json");
                    // The buffer is sized from available() and filled by one read. If opening or
                    // reading throws, str stays empty and an empty list is still sent, so only the
                    // defaults remain.
                    byte[] bArr = new byte[open.available()];
                    open.read(bArr);
                    open.close();
                    str = new String(bArr);
                } catch (IOException unused) {
                }
                ArrayList parsed = new ArrayList();
                if (!str.isEmpty()) {
                    // Expects a JSON array of strings, each passed to Color.parseColor, so an
                    // entry such as "#RRGGBB" becomes an ARGB int. A null or empty array adds
                    // nothing.
                    ArrayList arrayList = (ArrayList) new Gson().fromJson(str, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (arrayList != null && arrayList.size() > 0) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            parsed.add(new ItemColorDefault(Color.parseColor((String) it.next())));
                        }
                    }
                }
                // RefreshHandlerCallback does not read the what value 1; it uses only obj, the
                // parsed list.
                refreshHandler.sendMessage(refreshHandler.obtainMessage(1, parsed));
            }
        });
        thread.start();
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, final int i) {
        ViewHolder viewHolder2 = viewHolder;
        CircleImageView circleImageView = viewHolder2.colorCircle;
        circleImageView.setImageResource(R.drawable.color_default);
        // Every entry is cast to ItemColorDefault, and its color field fills the circle.
        circleImageView.setCircleBackgroundColor(((ItemColorDefault) colors.get(i)).color);
        circleImageView.setOnClickListener(new AdapterClickListener(this, i, 4));
        int selectedPosition2 = selectedPosition;
        int i2 = 0;
        // i2 starts as View.VISIBLE (0) and becomes View.GONE (8) for unselected rows, so only the
        // selected row shows the check icon.
        if (selectedPosition2 == i) {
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

    public interface OnColorResult {
        void onColorSelected(ItemColorDefault item);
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
