/*
 * Shows a four-column grid of mask shapes and returns the one the user taps to the caller.
 * onCreate inflates the layout, checks by hand that each required view exists and builds the
 * binding. It then gives an empty AdapterMask to GetData.loadMasks, and MasksLoadedListener
 * appends the results. MaskPickListener puts the chosen mask's data under "key" and its number
 * under "number" and finishes with RESULT_OK, which ActivityContactCallback reads.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.activiity.ClickRouter;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.databinding.ActivityShapeBinding;
import com.pellelor.aestheticwidgets.model.AdapterMask;
import com.pellelor.aestheticwidgets.model.Calender.GetData;
import com.pellelor.aestheticwidgets.model.MaskResult;

import java.util.ArrayList;

public class ShapeActivity extends InternetConnectionActivity {
    public static final int DEFAULT_INDEX = 0;
    public ActivityShapeBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_shape, null, false);
        int i = R.id.back_button;
        // Before each lookup, i is set to the id being checked, so the exception below names the
        // missing view. For example, a layout without view_rv fails with that view's resource
        // name.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back_button);
        if (imageView != null) {
            i = R.id.count_image;
            // count_image is only checked for presence; the binding does not keep it.
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.count_image)) != null) {
                i = R.id.view_rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.view_rv);
                if (recyclerView != null) {
                    // The layout root is cast to LinearLayout, so a different root type throws
                    // ClassCastException.
                    final LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new ActivityShapeBinding(linearLayout, imageView, recyclerView);
                    setContentView(linearLayout);
                    this.binding.imageView.setOnClickListener(new ClickRouter(5, this));
                    RecyclerView recyclerView2 = this.binding.recyclerView;
                    getApplicationContext();
                    // Four columns that scroll vertically.
                    recyclerView2.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
                    AdapterMask adapterMask = new AdapterMask(new MaskPickListener(this));
                    this.binding.recyclerView.setAdapter(adapterMask);
                    GetData.loadMasks(getApplicationContext(), new MasksLoadedListener(adapterMask));
                    return;
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    static class MaskPickListener implements AdapterMask.MaskResult {
        public final ShapeActivity activity;

        @Override
        public final void onMaskSelected(int i, ArrayList arrayList) {
            Activity activity = this.activity;
            Intent intent = activity.getIntent();
            // The launching intent is reused as the result, and the two extras added here are what
            // the caller reads.
            intent.putParcelableArrayListExtra("key", arrayList);
            intent.putExtra("number", i);
            activity.setResult(-1, intent);
            activity.finish();
        }

        public MaskPickListener(ShapeActivity shapeActivity) {
            this.activity = shapeActivity;
        }
    }

    static class MasksLoadedListener implements MaskResult {
        public final AdapterMask mask;

        @Override
        public final void onMasksLoaded(ArrayList arrayList) {
            AdapterMask adapterMask = this.mask;
            // Loaded masks are appended to the adapter's list, and notifyDataSetChanged then
            // redraws the whole grid.
            adapterMask.masks.addAll(arrayList);
            adapterMask.notifyDataSetChanged();
        }

        public MasksLoadedListener(AdapterMask adapterMask) {
            this.mask = adapterMask;
        }
    }
}
