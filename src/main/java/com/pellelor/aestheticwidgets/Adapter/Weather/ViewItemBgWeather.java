/*
 * Builds one weather-background cell in code: a square image, a small delete button pinned to the
 * image's top end corner and a two-line label below it, all sized from the shorter screen side.
 * setBg fills the cell from an ItemBgWeather. It shows either a saved background file or a
 * generated gradient for the weather code, plus a description label.
 */
package com.pellelor.aestheticwidgets.Adapter.Weather;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.ItemBgWeather;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TextW;

public class ViewItemBgWeather extends RelativeLayout {
    public final View deleteButton;
    public final ImageView image;
    public final TextW label;

    public ViewItemBgWeather(Context context) {
        super(context);
        // For a 1080 px shorter side, size = 21 and imageSize = 1080*20/100 = 216. The image is
        // then 216 px square with paddings 21, 21, 21 and 15 (21*3/4), and the delete button is 42
        // px square.
        int screen = OtherUtils.getMinScreenSize(context);
        int size = screen / 50;
        int imageSize = screen * 20;
        imageSize = (imageSize / 100);
        this.setPadding(size, 0, 0, 0);
        this.image = new ImageView(context);
        // The id only lets the delete button and label place themselves relative to the image.
        image.setId(565656);
        this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.image.setPadding(size, size, size, (size * 3) / 4);
        this.addView(this.image, imageSize, imageSize);
        this.deleteButton = new View(context);
        this.deleteButton.setBackgroundResource(R.drawable.ic_delete);
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams((size * 2), (size * 2));
        params.addRule(RelativeLayout.ALIGN_END, image.getId());

        this.addView(this.deleteButton, params);
        this.label = new TextW(context);
        this.label.setTextColor(Color.BLACK);
        this.label.applyTextStyle(400, 2.7f);
        this.label.setLines(2);
        this.label.setGravity(Gravity.CENTER_HORIZONTAL);
        this.label.setPadding((size / 2), 0, (size / 2), 0);
        // Full width and wrapped height; rule 3 is RelativeLayout.BELOW, and the start and end
        // rules narrow the label to the image's width.
        params = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        params.addRule(3, image.getId());
        params.addRule(RelativeLayout.ALIGN_START, image.getId());
        params.addRule(RelativeLayout.ALIGN_END, image.getId());

        this.addView(this.label, params);
    }

    public void setOnDelClick(OnClickListener listener) {
        this.deleteButton.setOnClickListener(listener);
    }

    public void setBg(ItemBgWeather itemBgWeather) {
        // Both branches load at 200 x 200 with corners rounded by a fiftieth of the shorter screen
        // side.
        RequestOptions requestOptions = new RequestOptions().override(200, 200);
        requestOptions = requestOptions.transform(new RoundedCorners(OtherUtils.getMinScreenSize(getContext()) / 50));
        // A non-empty name means a saved file under the weather background directory, the only
        // case in which the delete button is shown.
        if (itemBgWeather.getName() != null && !itemBgWeather.getName().isEmpty()) {
            Glide.with(image).load(OtherUtils.getWeatherBackgroundDir(getContext()) + "/" + itemBgWeather.getName()).apply(requestOptions).into(image);

            deleteButton.setVisibility(View.VISIBLE);
        } else {
            RequestManager manager = Glide.with(image);
            int[] paletteForCode = OtherUtils.getPaletteForCode(itemBgWeather.getCode(), itemBgWeather.isNight());

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColors(paletteForCode);

            // The gradient is built in memory from the code and night flag, so disk caching is
            // turned off for it.
            manager.load(gradientDrawable)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .apply(requestOptions).into(image);

            deleteButton.setVisibility(View.GONE);
        }

        // The label is the description for the weather code, with the night string on a second
        // line for night items, which fits setLines(2).
        String rounded = OtherUtils.getWeatherDescriptionRes(getContext(), itemBgWeather.getCode());
        if (itemBgWeather.isNight()) rounded += "\n" + getContext().getString(R.string.night);

        label.setText(rounded);
    }
}
