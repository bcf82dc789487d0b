/*
 * Builds, in code, a recycler list item that shows a preview image inside a white rounded card,
 * with a lock badge in the card's top end corner. All sizes derive from the smaller screen
 * dimension, so the item scales with the device.
 */
package com.pellelor.aestheticwidgets.model;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.R;

public class HolderPreview extends RecyclerView.ViewHolder {

    public static final int DEFAULT_PADDING = 0;
    public final ImageView previewImage, badgeImage;

    public HolderPreview(RelativeLayout layout) {
        super(layout);

        // padding is one fiftieth of the smaller screen side in integer division: for 1080 it is
        // 21, giving a corner radius of (1080 - 42) / 21 ≈ 49.4, an elevation of 5.25 and an 84 px
        // badge.
        int padding = OtherUtils.getMinScreenSize(layout.getContext());
        padding /= 50;
        final CardView cardView = new CardView(layout.getContext(), null);
        cardView.setCardBackgroundColor(0xffffffff);
        cardView.setRadius(((float) (OtherUtils.getMinScreenSize(layout.getContext()) - padding * 2)) / 21);
        cardView.setCardElevation(padding / 4.0f);
        RelativeLayout.LayoutParams cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.setMargins(padding, padding, padding, padding);
        layout.addView(cardView, cardLayoutParams);

        final RelativeLayout relativeLayout = new RelativeLayout(layout.getContext());
        cardView.addView(relativeLayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        previewImage = new ImageView(layout.getContext());
        // Keeps the image's aspect ratio, so the wrap_content height follows the image width.
        previewImage.setAdjustViewBounds(true);
        previewImage.setPadding(-1, -1, -1, -1);
        relativeLayout.addView(previewImage, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        badgeImage = new ImageView(layout.getContext());
        int buttonSize = padding * 4;

        badgeImage.setImageResource(R.drawable.ic_lock);

        // badge aligned to the parent's end
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        buttonParams.setMargins(padding, padding, padding, padding);

        relativeLayout.addView(
                badgeImage, buttonParams
        );



    }


}
