/*
 * Runs the clock-widget editor screen. It loads an ItemRemiWidget from the launching intent's
 * JSON, or creates one and fills in per-style defaults when it is new. It then shows only the
 * option panels that suit the widget's style number. Every control writes into that one widget
 * object and then calls refreshPreview, which renders it into the preview view. Cropped background
 * images come back through onActivityResult with request code 12. When a style's linked background
 * file is missing on disk, a worker thread downloads it, and a main-thread Handler re-renders the
 * preview.
 */
package com.pellelor.aestheticwidgets.activiity.clock;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.anythink.basead.exoplayer.f.Helpers;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.Premiuminterface;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.activiity.WidgetHelper;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.databinding.ActivityCustomClockBinding;
import com.pellelor.aestheticwidgets.model.DialogChooseMask;
import com.pellelor.aestheticwidgets.model.ExitDialog;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.ItemTimeShow;
import com.pellelor.aestheticwidgets.model.MyImage;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The widget field is the single mutable model for the screen. The adapters' callbacks, the nested
 * seek listeners and PremiumResultListener all read or change it, and each change here is followed
 * by refreshPreview so the preview matches the model.
 */
public class ActivityCustomClock extends InternetConnectionActivity {
    public ActivityCustomClockBinding binding;
    public ItemRemiWidget widget;
    /**
     * Stays null for styles 25, 27 and 44, because their background panel is never built.
     * onActivityResult then returns before applying a cropped image.
     */
    public AdapterBackground backgroundAdapter;
    public ActivityResultLauncher<Intent> imagePickerLauncher;
    public ActivityResultLauncher<Intent> timeZoneLauncher;
    /**
     * Comes from the boolean "Change" extra and defaults to false. It relabels the add button,
     * blocks the new-widget defaults, and makes a confirmed back press call finishAffinity.
     */
    public Boolean changeMode;
    public Premiuminterface premiumDao;

    /**
     * Holds the file name of the last cropped background applied here. It is null until the first
     * crop succeeds, and the file it names is deleted when a later crop replaces it.
     */
    public String imagePath;
    /**
     * Holds the file name the current crop writes to in the background directory, formed as the
     * current milliseconds plus ".jpg". PremiumResultListener also reads it.
     */
    public String newImageName;
    public MyImage previewImage;
    public static final int DEFAULT_INDEX =
            0;
    /**
     * Filled just before each crop starts. The width is always 100, and the height depends on the
     * style.
     */
    public int aspectWidth, aspectHeight;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCustomClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hides these panels up front. The style checks further down decide which option panels
        // become visible again.
        binding.layoutImage.setVisibility(View.GONE);
        binding.layoutBgColor.setVisibility(View.GONE);
        binding.layoutTextSize.setVisibility(View.GONE);
        binding.layoutIcon.setVisibility(View.GONE);
        binding.layoutAlpha.setVisibility(View.GONE);
        binding.layoutShadowColor.setVisibility(View.GONE);
        binding.layoutGradient.setVisibility(View.GONE);
        binding.layoutStroke.setVisibility(View.GONE);
        binding.layoutTitle.setVisibility(View.GONE);
        binding.layoutOpacity.setVisibility(View.GONE);

        premiumDao = DatabaseClient.getInstance(getApplicationContext()).appDatabase.premiumDao();

        TopOnAdsHelper.showNativeAd(this, findViewById(R.id.adContainer), getString(R.string.natve));



        // Read before the defaults block below, which runs only when this is false.
        changeMode = getIntent().getBooleanExtra("Change", false);
        if (changeMode)
            binding.tvAddWidget.setText("Change Widget");

        // Each CustomClockClickListener gets this activity and an integer code that tells the
        // actions apart. Codes 4 to 9 go to the shadow, border and round minus/plus buttons
        // further down.
        binding.ivBack.setOnClickListener(new CustomClockClickListener(this,0));

        binding.ivHelp.setOnClickListener(new CustomClockClickListener(this,1));

        // Expects a "data_num" string extra holding an ItemTimeShow as JSON. A missing result, a
        // null or empty string, or a null parse result leaves the widget unchanged. Otherwise the
        // parsed value replaces the clock show and the preview is rendered again.
        timeZoneLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            String item = result.getData().getStringExtra("data_num");
                            if (item != null && !item.isEmpty()) {
                                ItemTimeShow itemType = new Gson().fromJson(item, new TypeToken<ItemTimeShow>() {
                                }.getType());
                                if (itemType != null) {
                                    widget.setClockShow(itemType);
                                    refreshPreview();
                                }
                            }
                        }
                    }

                });

        // The preview view must exist before the first refreshPreview call below, because
        // refreshPreview hands its bitmap to this view.
        previewImage = new MyImage(this);
        binding.layoutPreview.addView(previewImage);
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            Uri uri = result.getData().getData();
                            // Fixes the crop ratio. For example, style 2 is in the list, so it
                            // gets 100:46, while style 3 is not and gets a square 100:100.
                            aspectWidth = 100;
                            int type = widget.getStyle();

                            aspectHeight = type == 2 || type == 5 || type == 6 || type == 9 || type == 10 || type == 11
                                    || type == 12 || type == 15 || type == 16 || type == 21 || type == 23 || type == 28
                                    || type == 30 || type == 33 || type == 34 || type == 40 ? 46 : 100;

                            // Each crop gets a fresh, time-based file name, so a new crop never
                            // overwrites the file that is currently applied. The old file is
                            // removed in onActivityResult instead.
                            newImageName = System.currentTimeMillis() + ".jpg";
                            String backPath = OtherUtils.getBackgroundDir(ActivityCustomClock.this) + "/" + newImageName;
                            try {
                                // Request code 12 sends the crop result to the matching case in
                                // onActivityResult. The output is limited to 1500 by 1500 pixels.
                                UCrop.of(uri, Uri.fromFile(new File(backPath)))
                                        .withAspectRatio(aspectWidth, aspectHeight)
                                        .withMaxResultSize(1500, 1500)
                                        .start(ActivityCustomClock.this, 12);
                            } catch (Exception e) {
                                // If starting the crop throws, the picked URI is queried for its
                                // media _ID and rebuilt as an external-images content URI, and
                                // then the crop is tried again. A null or empty cursor ends the
                                // handler without cropping.
                                String[] projection = new String[]{MediaStore.Images.Media._ID};

                                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

                                if (cursor == null || !cursor.moveToFirst()) {
                                    if (cursor != null)
                                        cursor.close();
                                    return;
                                }

                                // Index 0 is the _ID column, because that is the only column in
                                // the projection.
                                int columnIndex = 0;

                                long imageId = cursor.getLong(columnIndex);

                                Uri content = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                                cursor.close();

                                UCrop.of(content, Uri.fromFile(new File(backPath)))
                                        .withAspectRatio(aspectWidth, aspectHeight)
                                        .withMaxResultSize(1500, 1500)
                                        .start(ActivityCustomClock.this, 12);
                            }
                        }
                    }

                });

        binding.layoutPickTimeZone.setOnClickListener(new CustomClockClickListener(this,2));

        // The widget arrives as JSON under "data_widget". A parse failure is swallowed, which
        // leaves widget null, and the next step then replaces it with a fresh ItemRemiWidget.
        Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("data_widget_change", false);
            String itemString = intent.getStringExtra("data_widget");
            if (itemString != null && !itemString.isEmpty())
                try {
                    widget = new Gson().fromJson(itemString, new TypeToken<ItemRemiWidget>() {
                    }.getType());
                } catch (Exception ignored) {
                }

        }
        if (widget == null)
            widget = new ItemRemiWidget();

        // Defaults are applied only to a new widget: one not opened in change mode and with no
        // positive id. An edited widget keeps its saved colors, fonts and background. The common
        // resets come first, and the switch on style then overrides them.
        if (!changeMode && widget.getId() <= 0) {

            widget.setRound(15.04f);
            widget.setAlphaShadow(10);

            widget.setColorAt(0, 0xffffffff);
            widget.setColorAt(1, 0xff000000);

            widget.setGradient(null);
            widget.setFontAt(0, "");
            widget.setFontAt(1, "");

            widget.setItemBorder(null);
            widget.setArrClock(null);

            // This one ItemBorder becomes the background. Color styles fill it through setColors
            // with one or two colors and sometimes an angle. Styles with an image background use
            // setOnlinePath with the widget's type and style, and they also store a download link.
            ItemBorder lockBorder = new ItemBorder();

            // A style with no case here, or style 25 or 27 (which set no background), keeps the
            // background it had before, because setItemBackground is not called for it. Its fonts
            // and colors stay at the resets above, apart from what the case sets.
            switch (widget.getStyle()) {
                case 0 -> {
                    lockBorder.setColors(0xffE5583A);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffE5583A);
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                }
                case 1 -> {
                    lockBorder.setColors(0xffCC3C3C);
                    lockBorder.angle = 3;
                    widget.setItemBackground(lockBorder);
                    String fontName = "HelveticaNeueBd.ttf";
                    widget.setColorAt(0, 0xffF2510E);
                    widget.setFontAt(0, fontName);
                    // Styles 1 and 9 also start with the preset world-clock list. Every other new
                    // widget keeps the null list set just above.
                    loadTimeZoneItems();
                }
                case 2 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);

                    widget.setColorAt(0, 0xff7FE8A9);
                    widget.setFontAt(0, "Poppins-Black.ttf");
                    widget.setFontAt(1, "Poppins-Black.ttf");
                    widget.setRound(7.04f);
                    // The link is used later in onCreate only when the background file named by
                    // setOnlinePath is missing from the online background directory. In that case
                    // the image is downloaded into that file.
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/39.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 3 -> {
                    lockBorder.setColors(0xffE4BE39, 0xffE4BE39);
                    lockBorder.angle = 3;
                    widget.setItemBackground(lockBorder);
                    widget.setFontAt(0, "Poppins-Black.ttf");
                    widget.setColorAt(0, 0xffffffff);
                }
                case 4 -> {
                    lockBorder.setColors(0xff87D4E8);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setFontAt(0, "f59.ttf");
                }
                case 5 -> {
                    lockBorder.setColors(0xffffffff);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#000000"));
                    widget.setColorAt(1, Color.parseColor("#E3362F"));
                    widget.setFontAt(0, "f59.ttf");
                    widget.setFontAt(1, "Poppins-Black.ttf");
                }
                case 6 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setFontAt(0, "Galada-Regular.ttf");
                    widget.setFontAt(1, "Domine-Bold.ttf");
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/24.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 7 -> {
                    lockBorder.setColors(0xffA9BDF2, 0xffFADCC7);
                    lockBorder.angle = 4;
                    widget.setColorAt(0, 0xffffffff);
                    widget.setItemBackground(lockBorder);
                    widget.setFontAt(0, "Poppins-ExtraLight.ttf");
                    widget.setFontAt(1, "dancing.ttf");
                }
                case 8 -> {
                    lockBorder.setColors(0xff75D89E);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#140361"));
                    widget.setFontAt(0, "Poppins-ExtraLight.ttf");
                }
                case 9 -> {
                    lockBorder.setColors(0xff16336B);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffCD2F00);
                    widget.setFontAt(0, "HelveticaNeueHv.ttf");
                    widget.setRound(7.04f);
                    loadTimeZoneItems();

                }
                case 10 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);

                    widget.setFontAt(0, "Poppins-Black.ttf");
                    widget.setFontAt(1, "ActiveRegular.otf");
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/20.png?rlkey=RLKEY_PLACEHOLDER&dl=0");

                }
                case 11 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xff000000);
                    widget.setFontAt(0, "DS-DIGI.TTF");
                    widget.setLink("https://www.dropbox.com/s/FILE_ID/style11.jpg?dl=0");
                }
                case 12 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setFontAt(0, "LondrinaSolid-Regular.ttf");
                    widget.setFontAt(1, "Kranky-Regular.ttf");
                    widget.setLink("https://www.dropbox.com/s/FILE_ID/style12.jpg?dl=0");
                }
                case 13 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xff935B6D);
                    widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFontAt(1, "Quicksand_1.ttf");
                    widget.setLink("https://www.dropbox.com/s/FILE_ID/style13.jpg?dl=0");
                }
                case 14 -> {
                    lockBorder.setColors(Color.parseColor("#FFC42C"));

                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#FF2C97"));
                }
                case 15 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setFontAt(0, "Poppins-Black.ttf");
                    widget.setFontAt(1, "Poppins-Black.ttf");
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/23.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 16 -> {
                    lockBorder.setColors(Color.parseColor("#FC8EB5"));
                    lockBorder.angle = 4;
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#E26994"));
                    widget.setFontAt(0, "DS-DIGI.TTF");
                }
                case 17 -> {
                    lockBorder.setColors(Color.parseColor("#FFFFFF"));
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#E8D387"));
                    widget.setColorAt(1, Color.parseColor("#222222"));
                }
                case 18 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(1, 0xffF2510E);
                    // Sets the shadow alpha to 255, the full value, instead of the common 10.
                    // Styles 18 and 19 are also the only ones that show the shadow color panel,
                    // and that panel edits color slot 1.
                    widget.setAlphaShadow(0xff);
                    widget.setLink("https://www.dropbox.com/s/FILE_ID/style18.jpg?dl=0");

                }
                case 19 -> {
                    lockBorder.setColors(0xff060D22);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffFF8F8F);
                    widget.setColorAt(1, 0xffFF8F8F);
                    widget.setAlphaShadow(0xff);
                }
                case 20 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, 0xffffffff);
                    widget.setFontAt(0, "ActiveRegular.otf");
                    widget.setFontAt(1, "Ailerons-Regular.otf");
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/19.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 21 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setFontAt(0, "Jura_2.ttf");
                    widget.setFontAt(1, "Kranky-Regular.ttf");
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/35.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 22 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setFontAt(0, "font_11.ttf");
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/17.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 23 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFontAt(1, "Domine-Bold.ttf");
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, Color.parseColor("#000100"));
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/25.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 24 -> {
                    lockBorder.setColors(Color.parseColor("#16336B"));
                    widget.setItemBackground(lockBorder);
                    widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFontAt(1, "font_8.ttf");
                    widget.setColorAt(1, Color.parseColor("#FFD50E"));
                }
                case 25 -> {
                    widget.setColorAt(0, 0xffffffff);
                    widget.setFontAt(0, "Poppins-Black.ttf");
                }
                case 26 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);

                    widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFontAt(1, "Ailerons-Regular.otf");
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/28.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 27 -> {
                    widget.setFontAt(0, "Poppins-Black.ttf");
                }
                case 28 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);

                    widget.setFontAt(0, "DS-DIGI.TTF");
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/27.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 29 -> {
                    lockBorder.setColors(Color.parseColor("#FB568E"), Color.parseColor("#F96772"));
                    lockBorder.angle = 4;
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(1, Color.parseColor("#FFD40E"));
                    widget.setFontAt(0, "Poppins-ExtraLight.ttf");
                }
                case 30 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, Color.parseColor("#FFC42C"));
                    widget.setFontAt(0, "Poppins-ExtraLight.ttf");
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/22.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 31 -> {
                    lockBorder.setColors(Color.parseColor("#398783"));
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, Color.parseColor("#FDE70A"));
                    widget.setFontAt(0, "Jura_1.ttf");
                }
                case 32 -> {
                    lockBorder.setColors(0xff972B99);
                    lockBorder.angle = 3;
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, Color.parseColor("#FFD50D"));
                    widget.setFontAt(0, "f28.ttf");
                }
                case 33 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffFF5A5A);
                    widget.setFontAt(0, "LeoRoundedPro-Extrabold.otf");
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/38.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 34 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setFontAt(0, "Ailerons-Regular.otf");
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/38.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 35 -> {
                    lockBorder.setColors(0xff233329, 0xff63D471);
                    lockBorder.angle = 3;
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffCEFF8F);
                }
                case 36 -> {
                    lockBorder.setColors(Color.parseColor("#4F5DDA"));
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#4F5DDA"));
                    widget.setFontAt(0, "Poppins-Black.ttf");
                }
                case 37 -> {
                    lockBorder.setColors(0xff3F3000);
                    lockBorder.radian = true;
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffFFCC8F);
                    widget.setFontAt(0, "Berkeley Oldstyle Book.otf");
                }
                case 38 -> {
                    lockBorder.setColors(0xffFE5F75, 0xffFC9842);
                    lockBorder.angle = 3;
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffCEFF8F);
                    widget.setRound(0f);
                }
                case 39 -> {
                    lockBorder.setColors(Color.parseColor("#8C7FD9"));
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, 0xffffffff);
                    widget.setFontAt(0, "Akrobat-Regular.ttf");
                }
                case 40 -> {
                    lockBorder.setOnlinePath(widget.getType(), widget.getStyle());
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xff000000);
                    widget.setFontAt(0, "Akrobat-Black.ttf");
                    // A round of 50 is the top of the slider range, because setupOpacityControls
                    // maps 50 to progress 100.
                    widget.setRound(50f);
                    widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/2.png?rlkey=RLKEY_PLACEHOLDER&dl=0");
                }
                case 41 -> {
                    lockBorder.setColors(Color.parseColor("#ffffff"));
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#586FE3"));
                    widget.setColorAt(1, Color.parseColor("#586FE3"));
                    widget.setFontAt(0, "quicksand.ttf");
                }
                case 42 -> {
                    lockBorder.setColors(Color.parseColor("#8C7FD9"));
                    lockBorder.angle = 3;
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#ffffff"));
                    widget.setColorAt(1, Color.parseColor("#E3DEFD"));
                    widget.setFontAt(0, "Poppins-Black.otf");
                }
                case 43 -> {
                    lockBorder.setColors(0xff1CD6FF, 0xff26E3AB);
                    lockBorder.angle = 4;
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xff000000);
                    widget.setColorAt(1, 0xffffffff);
                    widget.setFontAt(0, "Quicksand_2.ttf");
                    widget.setRound(0f);
                }
                case 44 -> {
                    lockBorder.setColors(0xffFD8950, 0xffFF6B69);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#FDF423"));
                    widget.setColorAt(1, 0xffffffff);
                    widget.setRound(0f);
                }
                case 45 -> {
                    lockBorder.setColors(Color.parseColor("#1E1E1E"));
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setFontAt(0, "Akrobat-Black.ttf");
                }
                case 46 -> {
                    lockBorder.setColors(0xffffffff);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#544A47"));
                    widget.setColorAt(1, 0xffffffff);
                    widget.setFontAt(0, "font_18.ttf");
                }
                case 47 -> {
                    lockBorder.setColors(0xffffffff);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#212121"));
                    widget.setColorAt(1, 0xff212121);
                    widget.setRound(50f);
                }
                case 48 -> {
                    lockBorder.setColors(Color.parseColor("#1D1D1D"));
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, Color.parseColor("#515151"));
                    widget.setFontAt(0, "Ailerons-Regular.otf");
                    widget.setRound(50f);
                }
                case 49 -> {
                    lockBorder.setColors(0xffffffff);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#111111"));
                    widget.setColorAt(1, Color.parseColor("#5CFF85"));
                    widget.setRound(50f);
                }
                case 50 -> {
                    lockBorder.setColors(Color.parseColor("#3F4044"));
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#111111"));
                    widget.setColorAt(1, 0xffffffff);
                    widget.setFontAt(0, "HelveticaNeue Medium.ttf");
                    widget.setRound(50f);
                }
                case 51 -> {
                    lockBorder.setColors(0xffffffff);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, Color.parseColor("#212121"));
                    widget.setColorAt(1, 0xff63B598);
                    widget.setRound(50f);
                }
                case 52 -> {
                    lockBorder.setColors(0xffffffff);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xff212121);
                    widget.setColorAt(1, 0xffA48A9E);
                    widget.setFontAt(0, "Jura_2.ttf");
                    widget.setRound(50f);
                }
                case 53 -> {
                    lockBorder.setColors(Color.parseColor("#1D1D1D"));
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, Color.parseColor("#000000"));
                    widget.setRound(50f);
                }
                case 54 -> {
                    lockBorder.setColors(0xffffffff);
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xff000000);
                    widget.setColorAt(1, 0xff000000);
                    widget.setFontAt(0, "Poppins-Black.ttf");
                    widget.setRound(50f);
                }
                case 55 -> {
                    lockBorder.setColors(Color.parseColor("#27292D"));
                    widget.setItemBackground(lockBorder);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, 0xff000000);
                    widget.setFontAt(0, "font_16.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");
                }
            }
        }

        // This is the first render. It must come after previewImage is created and after the
        // widget has its defaults.
        refreshPreview();

        final int type = widget.getStyle();
        binding.layoutBackground.setVisibility(View.GONE);
        // The background picker is built for every style except 25, 27 and 44. Those three keep
        // backgroundAdapter null.
        if (type != 25 && type != 27 && type != 44) {
            binding.layoutBackground.setVisibility(View.VISIBLE);
            backgroundAdapter = new AdapterBackground(
                    this,
                    new AdapterBackground.OnBackgroundResult() {
                        @Override
                        public void onClear() {
                            // Trigger image picker for new background
                            OtherUtils.launchImagePicker(imagePickerLauncher);
                        }

                        @Override
                        public void onBorderSelected(ItemBorder borderItem) {
                            // A chosen preset background replaces the one in the widget directly.
                            // A custom crop is applied through onActivityResult instead.
                            widget.setItemBackground(borderItem);
                            refreshPreview();
                        }
                    }
            );

            Helpers.setLinearLayout(0, binding.rvBackground);
            binding.rvBackground.setAdapter(backgroundAdapter);
        }


        binding.layoutTextColor.setVisibility(View.GONE);
        // Color slot 0 is the main text color. Style 18 hides this panel and edits slot 1 through
        // the shadow panel instead.
        if (type != 18) {
            binding.layoutTextColor.setVisibility(View.VISIBLE);
            ItemColorDefault itemColor = new ItemColorDefault(widget.getColorAt(0));
            AdapterColorText adapterColor = new AdapterColorText(
                    this,
                    itemColor,
                    new AdapterColorText.OnColorResult() {
                        @Override
                        public void onColorChosen(ItemColorDefault item) {
                            widget.setColorAt(0, item.color);
                            refreshPreview();
                        }
                    });

            Helpers.setLinearLayout(0, binding.rvTextColor);
            binding.rvTextColor.setAdapter(adapterColor);
        }

        binding.layoutSubTextColor.setVisibility(View.GONE);
        // Slot 1 is edited here for these styles. The list leaves out 18 and 19, so at most one of
        // this panel and the shadow panel ever writes slot 1.
        if (type == 5 || type == 17 || type == 20 || type == 23 || type == 24 || type == 29 ||
                type == 30 || type == 31 || type == 32 || type == 39 || type == 41 || type == 42
                || type == 43 || type == 44 || type == 46 || type == 47 || type == 48 ||
                type == 49 || type == 50 || type == 51 || type == 52 || type == 53 || type == 54 || type == 55) {
            binding.layoutSubTextColor.setVisibility(View.VISIBLE);
            ItemColorDefault itemColor = new ItemColorDefault(widget.getColorAt(1));
            AdapterColorText adapterColor = new AdapterColorText(this, itemColor, new AdapterColorText.OnColorResult() {
                @Override
                public void onColorChosen(ItemColorDefault item) {
                    widget.setColorAt(1, item.color);
                    refreshPreview();
                }

            });

            Helpers.setLinearLayout(0, binding.rvSubTextColor);
            binding.rvSubTextColor.setAdapter(adapterColor);
        }


        binding.layoutShadowColor.setVisibility(View.GONE);
        if (type == 18 || type == 19) {
            binding.layoutShadowColor.setVisibility(View.VISIBLE);
            ItemColorDefault itemColor = new ItemColorDefault(widget.getColorAt(1));
            AdapterColorText adapterColor = new AdapterColorText(this, itemColor, new AdapterColorText.OnColorResult() {
                @Override
                public void onColorChosen(ItemColorDefault item) {
                    widget.setColorAt(1, item.color);
                    refreshPreview();
                }
            });

            Helpers.setLinearLayout(0, binding.rvShadowColor);
            binding.rvShadowColor.setAdapter(adapterColor);
        }

        binding.layoutFont.setVisibility(View.GONE);
        // The main font picker is built by setupFontAdapter and edits font slot 0. The styles
        // listed here hide it.
        if (type != 14 && type != 17 && type != 19 && type != 35 && type != 38 && type != 44
                && type != 47 && type != 49 && type != 51 && type != 53) {
            binding.layoutFont.setVisibility(View.VISIBLE);
            setupFontAdapter();
        }


        binding.layoutSubFont.setVisibility(View.GONE);
        // The sub font picker edits font slot 1. The adapter is given the current slot 1 name as
        // its starting selection.
        if (type == 2 || type == 5 || type == 6 || type == 7 || type == 10
                || type == 12 || type == 13 || type == 15 || type == 20 || type == 21
                || type == 23 || type == 24 || type == 26 || type == 55) {
            binding.layoutSubFont.setVisibility(View.VISIBLE);
            Helpers.setLinearLayout(0, binding.rvSubFont);
            AdapterFonts fontAdapter = new AdapterFonts(this, widget.getFontAt(1), new AdapterFonts.OnFontItemClick() {
                @Override
                public void onFontClick(String item) {
                    widget.setFontAt(1, item);
                    refreshPreview();
                }

            });

            binding.rvSubFont.setAdapter(fontAdapter);
        }


        binding.layoutBorder.setVisibility(View.GONE);
        binding.layoutRound.setVisibility(View.GONE);
        // The border and round controls are hidden for styles 35, 38 and 41 to 44. For those
        // styles the round slider is never wired, and the round keeps its default.
        if (type != 35 && type != 38 && type != 41 && type != 42 && type != 43
                && type != 44) {
            binding.layoutBorder.setVisibility(View.VISIBLE);
            binding.layoutRound.setVisibility(View.VISIBLE);


            Helpers.setLinearLayout(0, binding.rvBorder);
            // The adapter receives the current border's path, or null when the widget has no
            // border.
            AdapterBorder adapter = new AdapterBorder(this, widget.getItemBorder() != null ? widget.getItemBorder().path : null, new AdapterBorder.BorderResult() {
                @Override
                public void onBorderSelected(ItemBorder input) {
                    widget.setItemBorder(input);
                    refreshPreview();
                }

            });


            binding.rvBorder.setAdapter(adapter);


            // Border progress is stored as the raw slider value, with no scaling, through
            // BorderSeekListenerAlt.
            binding.sbBorder.setProgress(widget.getBorder());
            binding.sbBorder.setOnSeekBarChangeListener(new BorderSeekListenerAlt(this));


            binding.ivBorderMinus.setOnClickListener(new CustomClockClickListener(this,6));

            binding.ivBorderPlus.setOnClickListener(new CustomClockClickListener(this,7));

            setupOpacityControls();
        }
        // The shadow controls are wired for every style, unlike the panels above.
        binding.sbShadow.setProgress(widget.getShadowValue());
        binding.sbShadow.setOnSeekBarChangeListener(new ShadowSeekListenerAlt(this));


        // When shadow is off, the slider is only dimmed to 0.3 alpha. It stays usable and still
        // updates the shadow value.
        binding.sbShadow.setAlpha(widget.isShadow() ? 1f : .3f);
        binding.swShadow.setChecked(widget.isShadow());
        binding.swShadow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.sbShadow.setAlpha(isChecked ? 1f : .3f);
                widget.setShadow(isChecked);
                refreshPreview();
            }
        });

        binding.ivShadowMinus.setOnClickListener(new CustomClockClickListener(this,4));

        binding.ivShadowPlus.setOnClickListener(new CustomClockClickListener(this,5));

        // A download starts only when all of these hold: the link is non-empty, the background has
        // a non-empty path, and no file with that path exists in the online background directory.
        // Once the file has been saved, this block is skipped on later opens.
        if (widget.getLink() != null && !widget.getLink().isEmpty() && widget.getItemBackground() != null && widget.getItemBackground().path != null
                && !widget.getItemBackground().path.isEmpty() && !new File(OtherUtils.getOnlineBackgroundDir(this) + "/" + widget.getItemBackground().path).exists()) {
            final String onlineLink = widget.getLink();
            final String onlinePath = widget.getItemBackground().path;
            // The Handler is created on the main thread in onCreate, so handleMessage re-renders
            // there. It skips the render once the activity is destroyed, finishing or changing
            // configuration.
            final Handler handler = new Handler(new Handler.Callback() {
                public boolean handleMessage(Message message) {
                    if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {
                        refreshPreview();
                    }
                    return true;
                }
            });
            new Thread(new Runnable() {

                public void run() {
                    boolean isOk = false;
                    try {
                        // Glide's submit().get() blocks this worker thread until the bitmap loads.
                        // Before loading, the link's host name is rewritten by a plain string
                        // replace.
                        Bitmap bitmap = Glide.with(ActivityCustomClock.this).asBitmap().load(onlineLink.replace("www.dropbox", "dl.dropboxusercontent")).submit().get();
                        if (bitmap != null) {
                            String pathkk = OtherUtils.getOnlineBackgroundDir(ActivityCustomClock.this) + "/" + onlinePath;
                            FileOutputStream outputStream = null;
                            try {
                                outputStream = new FileOutputStream(pathkk);
                                // The bitmap is saved as JPEG at quality 90 under the path name
                                // that refreshPreview later resolves. Any failure leaves isOk
                                // false, so no re-render happens.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                                outputStream.close();
                                isOk = true;
                            } catch (Exception ignored) {

                            } finally {
                                try {
                                    outputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    // The message is sent only after a successful save. Its what value of 1 is
                    // never read by the callback.
                    if (isOk) {
                        handler.sendEmptyMessage(1);

                    }
                }
            }).start();
        }

        // The receiver for "action_added_widget" is registered only on API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WidgetHelper.registerClockReceiver(this, new IntentFilter("action_added_widget"));
        }
        // Code 3 is the add or change button, whose label was set from changeMode earlier.
        binding.tvAddWidget.setOnClickListener(new CustomClockClickListener(this,3));
    }

    /*
     * Initializes the font adapter and click behavior
     */
    public final void setupFontAdapter() {
        // Called only when the main font panel is shown. The adapter receives font slot 0 as its
        // current selection, and each click stores the chosen name and re-renders.
        Helpers.setLinearLayout(0, binding.rvFont);
        binding.rvFont.setAdapter(new AdapterFonts(this, widget.getFontAt(0), new AdapterFonts.OnFontItemClick() {
            public void onFontClick(String fontName) {
                widget.setFontAt(0, fontName);
                refreshPreview();
            }
        }));
    }

    /*
     * Sets up the corner round slider and its buttons
     */
    public final void setupOpacityControls() {
        // Maps round 0–50 onto progress 0–100, so progress = round × 2. For example, the default
        // 15.04 becomes (int) 30.08 = 30, and moving the slider back through RoundSeekListener
        // gives 15.0.
        binding.sbRound.setProgress((int) (widget.getRound() * 100f / 50f));
        binding.sbRound.setOnSeekBarChangeListener(new RoundSeekListener(this));


        // Codes 8 and 9 are the round minus/plus buttons, and they pair with the RoundSeekListener
        // wired above.
        binding.ivRoundMinus.setOnClickListener(new CustomClockClickListener(this,8));


        binding.ivRoundPlus.setOnClickListener(new CustomClockClickListener(this,9));

    }

    /*
     * Sets a default list of world clocks on the widget
     */
    public final void loadTimeZoneItems() {
        // Builds four entries: a null first slot, then Paris, New York and London with their zone
        // ids and fixed offset strings. The list replaces any clock list already on the widget.
        ArrayList<ItemTimeShow> clockItems = new ArrayList<>();
        clockItems.add(null);
        clockItems.add(new ItemTimeShow("FRA", "France", "Europe/Paris", "+0100", "Paris"));
        clockItems.add(new ItemTimeShow("USA", "United States", "America/New_York", "-0400", "New York"));
        clockItems.add(new ItemTimeShow("GBR", "United Kingdom", "Europe/London", "+0000", "London"));
        widget.setArrClock(clockItems);
    }

    /*
     * Helper: Decreases seekbar value by 1
     */
    public final void decrementSeekBar(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        // Clamps at 0. The listener is then called directly with fromUser true, so the widget and
        // preview update even when the clamped value equals the current progress. For example,
        // progress 0 stays 0 but still re-renders.
        long newVal = seekBar.getProgress() - 1;
        if (newVal < 0) newVal = 0;
        int val = (int) newVal;
        seekBar.setProgress(val);
        listener.onProgressChanged(seekBar, val, true);
    }

    /*
     * Helper: Increases seekbar value by 1
     */
    public final void incrementSeekBar(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        // Clamps at 100, the value the round mapping treats as its top. For example, progress 100
        // stays 100, and 99 becomes 100 and is passed to the listener.
        long newVal = seekBar.getProgress() + 1;
        if (newVal > 100) newVal = 100;
        int val = (int) newVal;
        seekBar.setProgress(val);
        listener.onProgressChanged(seekBar, val, true);
    }


    /*
     * Updates the widget preview image
     */
    public final void refreshPreview() {
        // Renders the whole current widget into a bitmap on the calling thread. Every change path
        // in this screen calls it, so its cost is paid on each slider step.
        Bitmap previewBitmap = BaseProvider.renderWidget(ActivityCustomClock.this, widget);
        previewImage.setBm(previewBitmap);
    }

    /*
     * Handles results from the image crop and the mask request
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. A cancelled crop leaves the widget unchanged and keeps
        // imagePath unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12:
                    // After background image crop
                    if (imagePath != null) {
                        // The previously applied crop file is deleted before the new name is
                        // recorded. On the first crop imagePath is null, so nothing is deleted.
                        StringBuilder oldImagePath = new StringBuilder().append(OtherUtils.getBackgroundDir(ActivityCustomClock.this)).append("/");
                        Helpers.deleteFileAt(oldImagePath, imagePath);
                    }
                    imagePath = newImageName;
                    // imagePath is already updated when this returns, but the widget background is
                    // not changed for styles that have no background panel.
                    if (backgroundAdapter == null) return;
                    // The cropped file becomes the background as an ItemBorder built from its file
                    // name. The adapter is told the same name so it can show it as the custom
                    // choice.
                    widget.setItemBackground(new ItemBorder(imagePath));
                    backgroundAdapter.setCustomBorderPath(newImageName);
                    refreshPreview();
                    break;
                case 13:
                    // Show the mask chooser


                    new DialogChooseMask(this, new DialogChooseMask.MaskResult() {
                        @Override
                        public void onMasksSelected(ArrayList list) {
                            // The selected masks go straight into the widget. The str field is set
                            // to the sticker directory followed by "/null".
                            widget.setArrMask(list);
                            widget.setStr(OtherUtils.getStickerDir(getApplicationContext()) + "/null");
                            refreshPreview();
                        }


                    }).show();


                    break;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back always asks for confirmation first. On confirm, change mode closes every activity
        // in the task with finishAffinity; otherwise the normal back behavior runs. Cancel does
        // nothing.
        new ExitDialog(this, new ExitDialog.DialogResult() {
            @Override
            public void onConfirm() {
                if (changeMode)
                    finishAffinity();
                else
                    ActivityCustomClock.super.onBackPressed();
            }

            @Override
            public void onCancel() {

            }
        }).show();

    }

    /**
     * A static nested class holds the activity explicitly instead of capturing it. Progress is
     * written to the widget's border unchanged, and the preview is redrawn on each step, including
     * steps made by incrementSeekBar and decrementSeekBar.
     */
    static class BorderSeekListenerAlt implements SeekBar.OnSeekBarChangeListener {
        ActivityCustomClock activity;

        BorderSeekListenerAlt(ActivityCustomClock activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            activity.widget.setBorder(progress);
            activity.refreshPreview();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Writes the raw progress to the shadow value. It does this whether or not the shadow switch
     * is on.
     */
    static class ShadowSeekListenerAlt implements SeekBar.OnSeekBarChangeListener {
        ActivityCustomClock activity;

        ShadowSeekListenerAlt(ActivityCustomClock activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            activity.widget.setShadowValue(progress);
            activity.refreshPreview();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    static class RoundSeekListener implements SeekBar.OnSeekBarChangeListener {
        ActivityCustomClock activity;

        RoundSeekListener(ActivityCustomClock activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reverses the ×2 mapping in setupOpacityControls. For example, progress 30 gives 30 ×
            // 50 / 100 = 15.0, and progress 100 gives 50.0.
            activity.widget.setRound(progress * (float) (50f) / (float) (100f));
            activity.refreshPreview();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
