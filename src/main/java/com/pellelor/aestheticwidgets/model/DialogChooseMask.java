/*
 * Dialog that shows a white rounded card holding a title and a grid of masks. GetData.loadMasks
 * delivers masks through the model-level MaskResult, and they are appended to the adapter only
 * while the dialog is showing. A tap reports through the nested DialogChooseMask.MaskResult, which
 * is a separate type from the loader callback, and then cancels the dialog. The constructor sets
 * the window to have no title and a transparent background before any content is set, so only the
 * card is visible.
 */
package com.pellelor.aestheticwidgets.model;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.Calender.GetData;

import java.util.ArrayList;

public class DialogChooseMask extends Dialog {
    /**
     * Receives the chosen masks; set once in the constructor.
     */
    public final MaskResult resultListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int size = OtherUtils.getMinScreenSize(getContext());
        LinearLayout destination = new LinearLayout(getContext());
        destination.setGravity(Gravity.CENTER);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The card is 82% of the shorter screen side. Example: 1000 gives 820 pixels wide, and a
        // margin of 1000 / 25 = 40.
        destination.addView(linearLayout, (size * 82 / 100 ), LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setContentView(destination);
        int margin = (size / 25);
        linearLayout.setBackground(OtherUtils.createRoundedDrawable(getContext(), Color.parseColor("#ffffff")));
        final TextW title = new TextW(getContext());
        title.setTextColor(Color.parseColor("#3D3936"));
        title.applyTextStyle(400, 4);
        title.setPadding(margin, margin, margin, margin);
        title.setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat_medium));
        title.setText(R.string.choose_mask);
        linearLayout.addView(title,LinearLayout.LayoutParams.WRAP_CONTENT , LinearLayout.LayoutParams.WRAP_CONTENT);

        final RecyclerView recyclerView = new RecyclerView(getContext(), null);
        AdapterMask adapter = new AdapterMask(new AdapterMask.MaskResult() {
            @Override
            public void onMaskSelected(int position, ArrayList masks) {
                // The selection forwards the list the adapter passes back; position is not used.
                resultListener.onMasksSelected(masks);
                cancel();
            }
        });
        recyclerView.setAdapter(adapter);
        // Orientation 0 is horizontal, so the 3 spans are rows and the grid scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, 0, false));
        linearLayout.addView(recyclerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        GetData.loadMasks(getContext(), new com.pellelor.aestheticwidgets.model.MaskResult() {
            @Override
            public void onMasksLoaded(ArrayList masks) {
                // A load that finishes after the dialog has closed is dropped instead of touching
                // the adapter.
                if (isShowing()){
                    adapter.masks.addAll(masks);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    public DialogChooseMask(Context context, MaskResult resultListener) {
        super(context);
        this.resultListener = resultListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public interface MaskResult {
        void onMasksSelected(ArrayList masks);
    }
}
