/*
 * Lets the user style a battery widget on screen and hand it back as JSON. onCreate reads the
 * widget from the "data_widget" extra or makes a new one, fills in per-style defaults for new
 * widgets, then wires pickers, seek bars and a shadow switch. Each control changes the shared
 * widget field and then calls refreshPreview to redraw the preview bitmap. A background photo goes
 * through the image picker, a UCrop crop started with request code 12, and onActivityResult, which
 * records the cropped file name as the background. onCreate sets both preview and widget before
 * its first refreshPreview call.
 */
package com.pellelor.aestheticwidgets.activiity.battery;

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
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Adapter.battery.AdapterColorBattery;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.Premiuminterface;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.activiity.WidgetHelper;
import com.pellelor.aestheticwidgets.databinding.ActivityCustomClockBinding;
import com.pellelor.aestheticwidgets.model.DialogChooseMask;
import com.pellelor.aestheticwidgets.model.ExitDialog;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.MyImage;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class ActivityCustomBattery extends InternetConnectionActivity {
    /**
     * Slot index of the primary text color and font; slot 1 holds the secondary color and font.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Binding of the clock editor layout, reused here; sections this screen doesn't use are hidden
     * in onCreate.
     */
    public ActivityCustomClockBinding binding;
    /**
     * View that shows the bitmap rendered from widget; it gets a new bitmap on every
     * refreshPreview.
     */
    public MyImage preview;
    /**
     * Registered in onCreate; its callback starts the crop of the picked image.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * The widget being edited: every control changes this one object, and it is turned into JSON
     * when the screen returns it.
     */
    public ItemRemiWidget widget;
    /**
     * Stays null until onCreate creates it, and onActivityResult checks for that.
     */
    public AdapterBackground backgroundAdapter;
    /**
     * croppedFileName is the timestamp name of the latest crop output in the background directory;
     * imagePath is the name last applied as background, and it is passed to Helpers.deleteFileAt
     * when a newer crop replaces it.
     */
    public String croppedFileName, imagePath;
    /**
     * Crop aspect ratio: aspectX is set to 100 on each pick, and aspectY is 46 or 100 depending on
     * style.
     */
    public int aspectX, aspectY;
    /**
     * Set from the "Change" extra in onCreate; it changes the Apply label and what confirming Back
     * does.
     */
    public Boolean isChange;
    public Premiuminterface premiumDao;

    /**
     * Steps the bar down by one, clamped at 0, then reports the value to o as a user change so the
     * widget and preview update; at 0 the listener still gets called with 0.
     */
    public final void decrementProgress(SeekBar s, SeekBar.OnSeekBarChangeListener o) {
        long pro = s.getProgress() - 1;
        pro = pro < 0 ? 0 : pro;
        int progress = (int) pro;
        s.setProgress(progress);
        o.onProgressChanged(s, progress, true);
    }

    /**
     * Steps up by one, clamped at 100 rather than at the bar's own max: 42 becomes 43, and 100
     * stays 100. The value is reported to o the same way as in decrementProgress.
     */
    public final void incrementProgress(SeekBar s, SeekBar.OnSeekBarChangeListener o) {
        long pro = (s.getProgress() + 1);
        pro = pro > 100 ? 100 : pro;
        int progress = (int) pro;
        s.setProgress(progress);
        o.onProgressChanged(s, progress, true);
    }

    /**
     * Renders the current widget through BaseProvider.renderWidget and gives the bitmap to the
     * preview; every edit callback calls this after changing widget.
     */
    public final void refreshPreview() {
        Bitmap bm = BaseProvider.renderWidget(this, widget);
        this.preview.setBm(bm);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop or dialog leaves the widget as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 12 is the request code the image-picker callback passes to UCrop; 13 opens the mask
        // dialog.
        switch (requestCode) {
            case 12:
                // This runs only when an earlier crop in this session set imagePath. The directory
                // path plus that old name is handed to Helpers.deleteFileAt before imagePath is replaced.
                if (imagePath != null) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(this)).append("/"), imagePath);
                }
                // imagePath is updated even when the early return below fires.
                imagePath = croppedFileName;
                // Covers a result that arrives before onCreate has created the adapter.
                if (backgroundAdapter == null) {
                    return;
                }

                // The bare file name, not a full path, becomes the background, and the adapter
                // gets the same name so its list can show the custom image.
                ItemBorder borderItem = new ItemBorder(imagePath);
                widget.setItemBackground(borderItem);
                backgroundAdapter.setCustomBorderPath(croppedFileName);
                refreshPreview();
                break;
            case 13:
                // The dialog callback receives the chosen mask list; the sticker path is set with
                // it before the redraw.
                new DialogChooseMask(this, (list) -> {
                    widget.setArrMask(list);
                    widget.setStr(OtherUtils.getStickerDir(this.getApplicationContext()) + "/null");
                    refreshPreview();
                }).show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and set as content before any binding view is touched.
        binding = ActivityCustomClockBinding.inflate(this.getLayoutInflater());
        setContentView(binding.rootView);

        premiumDao = DatabaseClient.getInstance(getApplicationContext()).appDatabase.premiumDao();

        // Twelve sections of the shared layout are hidden up front; text color, font and battery
        // color are shown or hidden per style further down.
        binding.layoutClockStyle.setVisibility(View.GONE);
        binding.layoutTextSize.setVisibility(View.GONE);
        binding.layoutDateFormat.setVisibility(View.GONE);
        binding.layoutTimeFormat.setVisibility(View.GONE);
        binding.layoutMask.setVisibility(View.GONE);
        binding.layoutPhoto.setVisibility(View.GONE);
        binding.layoutSecondFont.setVisibility(View.GONE);
        binding.layoutSticker.setVisibility(View.GONE);
        binding.layoutSecondHand.setVisibility(View.GONE);
        binding.layoutTextStroke.setVisibility(View.GONE);
        binding.layoutAlignment.setVisibility(View.GONE);
        binding.layoutDateColor.setVisibility(View.GONE);

        // Loads a banner into adContainer using the unit id from string resources.
        TopOnAdsHelper.loadBanner(this, (FrameLayout) findViewById(R.id.adContainer), getString(R.string.ad_banner));

        // A missing extra counts as false.
        isChange = getIntent().getBooleanExtra("Change", false);
        if (isChange) {
            binding.btnApply.setText("Change Widget");
        }

        // Back and help share BatteryClickListener, told apart by the action codes 0 and 1.
        binding.btnBack.setOnClickListener(new BatteryClickListener(this, 0));
        binding.ivHelp.setOnClickListener(new BatteryClickListener(this, 1));
        // The Activity Result API needs this registration in onCreate, before the activity starts.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri selectedImageUri = data.getData();
                            aspectX = 100;
                            int style = widget.getStyle();
                            // Styles in this list get a wide 100:46 crop and all others a square
                            // 100:100 crop; for example, style 2 crops to 100×46 and style 3 to
                            // 100×100.
                            aspectY = (style == 2 || style == 5 || style == 6 || style == 9 || style == 10 || style == 11 || style == 12 || style == 15 || style == 16 || style == 21 || style == 23 || style == 28 || style == 30 || style == 33 || style == 34 || style == 40) ? 46 : 100;
                            // The timestamp name gives each crop its own file, and it is stored so
                            // onActivityResult can apply it when the crop returns.
                            croppedFileName = System.currentTimeMillis() + ".jpg";
                            String destinationFileName = OtherUtils.getBackgroundDir(this) + "/" + croppedFileName;
                            try {
                                // Output is capped at 1500×1500 pixels, and the result comes back
                                // to onActivityResult with request code 12.
                                UCrop.of(selectedImageUri, Uri.fromFile(new File(destinationFileName))).withAspectRatio(aspectX, aspectY).withMaxResultSize(1500, 1500).start(this, 12);
                            } catch (Exception ignored) {
                                // If starting the crop from the picked URI throws, the image's
                                // MediaStore _ID is looked up and the crop is retried with a URI
                                // built on the external images collection.
                                long imageId;
                                String[] filePathColumn = {MediaStore.Images.Media._ID};
                                Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                                // If the query gives no row, the pick is dropped without any
                                // message.
                                if (cursor == null || !cursor.moveToFirst()) {
                                    if (cursor != null)
                                        cursor.close();
                                    return;
                                }
                                // Column 0 is _ID, the only column requested.
                                imageId = cursor.getLong(0);
                                cursor.close();
                                selectedImageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                                UCrop.of(selectedImageUri, Uri.fromFile(new File(destinationFileName)))
                                        .withAspectRatio(aspectX, aspectY)
                                        .withMaxResultSize(1500, 1500)
                                        .start(this, 12);
                            }
                        }
                    }
                }
        );
        binding.btnPickImage.setOnClickListener(view -> OtherUtils.launchImagePicker(pickImageLauncher));

        // Created here so that the refreshPreview call after widget setup has a view to draw into.
        preview = new MyImage(this);
        binding.layoutPreview.addView(preview);

        Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("data_widget_change", false);
            // JSON of an existing widget; if parsing fails the error is swallowed and widget stays
            // null, so the check below makes a fresh one.
            String widget2 = intent.getStringExtra("data_widget");
            if (widget2 != null && !widget2.isEmpty()) {
                try {
                    widget = new Gson().fromJson(widget2, new TypeToken<ItemRemiWidget>() {
                    }.getType());
                } catch (Exception ignored) {
                }
            }
        }
        if (widget == null) {
            widget = new ItemRemiWidget();
        }
        // Defaults are filled in only when "Change" is not set and the widget has no positive id;
        // other widgets keep their values.
        if (!isChange) {
            if (widget.getId() <= 0) {
                ItemRemiWidget data = widget;
                // Base values for every style: background ItemBorder(-1), corner 32 × 0.475 =
                // 15.2, shadow alpha 122, white primary and black secondary color, no gradient,
                // empty fonts and no border image.
                ItemBorder mainBg = new ItemBorder(-1);
                data.setItemBackground(mainBg);
                data.setRound(32 * 0.475f);
                data.setAlphaShadow(122);

                data.setColorAt(DEFAULT_INDEX, Color.WHITE);
                data.setColorAt(1, Color.BLACK);
                data.setGradient(null);
                data.setFontAt(DEFAULT_INDEX, "");
                data.setFontAt(1, "");
                data.setItemBorder(null);
                // The switch below overrides the base per style, and styles above 11 keep it. For
                // example, style 4 gets background colors -1, black primary text and LED.ttf.
                ItemBorder border = new ItemBorder();
                int style = data.getStyle();
                switch (style) {
                    case 0:
                        data.setColorAt(DEFAULT_INDEX, Color.parseColor("#ffffff"));
                        data.setColorAt(1, Color.parseColor("#1BD5FA"));
                        border.setColors(Color.parseColor("#DB207A"), Color.parseColor("#BE732E"));
                        data.setItemBackground(border);
                        data.setGradient(new ItemColorDefault(Color.parseColor("#1BD5FA"), Color.parseColor("#26E2B1"), Color.parseColor("#26E2B1")));
                        data.setFontAt(DEFAULT_INDEX, "Jura_2.ttf");
                        data.setAlphaShadow(60);
                        break;
                    case 1:
                        border.setColors(Color.parseColor("#FFFFFF"));
                        data.setItemBackground(border);
                        data.setColorAt(DEFAULT_INDEX, Color.parseColor("#6D6D6D"));
                        data.setColorAt(1, Color.parseColor("#6D6D6D"));
                        data.setGradient(new ItemColorDefault(Color.parseColor("#2D52DA"), 0, Color.parseColor("#05D6FB")));
                        data.setFontAt(DEFAULT_INDEX, "Domine-Bold.ttf");
                        break;
                    case 2:
                        border.setColors(Color.parseColor("#48AF7E"));
                        data.setItemBackground(border);
                        data.setColorAt(DEFAULT_INDEX, Color.parseColor("#ffffff"));
                        data.setColorAt(1, Color.BLACK);
                        data.setGradient(new ItemColorDefault(-198041, -7537557, -11218583));
                        data.setFontAt(DEFAULT_INDEX, "Poppins-ExtraLight.ttf");
                        break;
                    case 3:
                        ItemBorder bm = new ItemBorder();
                        border.setColors(Color.parseColor("#FEE0E8"));
                        data.setItemBackground(border);
                        data.setGradient(new ItemColorDefault(Color.parseColor("#E873A8"), 0, Color.parseColor("#8E6FE7")));
                        // Style 3 adds the border image heart1.jpg with width 22; style 8 later
                        // does the same with blue7.jpg and width 18.
                        bm.path = "heart1.jpg";
                        data.setItemBorder(bm);
                        data.setBorder(22);
                        // -1 and Color.BLACK are opaque white and opaque black written as signed
                        // ARGB ints.
                        data.setColorAt(DEFAULT_INDEX, -1);
                        data.setColorAt(1, Color.BLACK);
                        break;
                    case 4:
                        border.setColors(-1);
                        data.setItemBackground(border);
                        data.setColorAt(DEFAULT_INDEX, Color.parseColor("#000000"));
                        data.setFontAt(DEFAULT_INDEX, "LED.ttf");
                        break;
                    case 5:
                        border.setColors(Color.parseColor("#B46464"));
                        border.angle = 0;
                        data.setItemBackground(border);
                        data.setColorAt(DEFAULT_INDEX, Color.WHITE);
                        data.setColorAt(1, Color.WHITE);
                        data.setFontAt(DEFAULT_INDEX, "Domine-Bold.ttf");
                        break;
                    case 6:
                        border.setColors(Color.parseColor("#ffffff"));
                        border.angle = 0;
                        data.setItemBackground(border);
                        data.setFontAt(DEFAULT_INDEX, "LED.ttf");
                        data.setColorAt(DEFAULT_INDEX, Color.parseColor("#116767"));
                        data.setColorAt(1, Color.BLACK);
                        data.setGradient(new ItemColorDefault(Color.parseColor("#03DADA"), Color.parseColor("#03DADA"), Color.parseColor("#219393")));
                        break;
                    case 7:
                        border.angle = 5;
                        border.setColors(Color.parseColor("#E67373"), Color.parseColor("#F66C6C"));
                        data.setItemBackground(border);
                        data.setFontAt(DEFAULT_INDEX, "Poppins-Black.ttf");
                        break;
                    case 8:
                        data.setFontAt(DEFAULT_INDEX, "Domine-Bold.ttf");
                        border.setColors(-1);
                        data.setItemBackground(border);
                        data.setColorAt(DEFAULT_INDEX, Color.parseColor("#000000"));
                        data.setGradient(new ItemColorDefault(Color.parseColor("#82F99D"), Color.parseColor("#83EBD4"), Color.parseColor("#39C8A8")));
                        ItemBorder m = new ItemBorder();
                        m.path = "blue7.jpg";
                        data.setItemBorder(m);
                        data.setBorder(18);
                        break;
                    case 9:
                        data.setFontAt(DEFAULT_INDEX, "Poppins-Black.ttf");
                        border.setColors(Color.parseColor("#32308A"), Color.parseColor("#9E4BBB"));
                        data.setItemBackground(border);
                        data.setColorAt(DEFAULT_INDEX, Color.parseColor("#5E307C"));
                        data.setGradient(new ItemColorDefault(Color.parseColor("#82F99D"), Color.parseColor("#83EBD4"), Color.parseColor("#39C8A8")));
                        data.setBorder(18);
                        break;
                    case 10:
                        border.angle = 7;
                        border.setColors(-14196364, -13384306, -10224248);
                        data.setItemBackground(border);
                        data.setGradient(new ItemColorDefault(-8323214, 0, -8460038));
                        data.setColorAt(DEFAULT_INDEX, -1);
                        data.setColorAt(1, Color.BLACK);
                        data.setFontAt(DEFAULT_INDEX, "HelveticaNeueBd.ttf");
                        break;
                    case 11:
                        border.angle = 3;
                        border.setColors(Color.parseColor("#FA3A20"), Color.parseColor("#F3C3B3"));
                        data.setItemBackground(border);
                        data.setGradient(new ItemColorDefault(-1, -1, -1));
                        data.setColorAt(DEFAULT_INDEX, Color.parseColor("#F34830"));
                        data.setColorAt(1, Color.parseColor("#CC230D"));
                        data.setFontAt(DEFAULT_INDEX, "Poppins-ExtraLight.ttf");
                        break;

                }
            }
        }
        // First draw, once widget is loaded or seeded; style is read here because the controls
        // below branch on it.
        refreshPreview();
        final int style = widget.getStyle();
        // onClear reopens the image picker, so a custom background always goes through the crop
        // flow; any other entry replaces the background at once.
        backgroundAdapter = new AdapterBackground(this, new AdapterBackground.OnBackgroundResult() {
            @Override
            public void onClear() {
                OtherUtils.launchImagePicker(pickImageLauncher);
            }

            @Override
            public void onBorderSelected(ItemBorder borderSub) {
                widget.setItemBackground(borderSub);
                refreshPreview();
            }
        });
        Helpers.setLinearLayout(0, binding.rvBackground);
        binding.rvBackground.setAdapter(backgroundAdapter);

        // Both sections start hidden: text color is shown for every style but 3, and font for
        // every style but 3 and 4.
        binding.layoutTextColor.setVisibility(View.GONE);
        binding.layoutFont.setVisibility(View.GONE);
        if (style != 3) {
            binding.layoutTextColor.setVisibility(View.VISIBLE);
            // The adapter starts with the current primary color selected.
            ItemColorDefault itemColorDefault = new ItemColorDefault(widget.getColorAt(0));
            Helpers.setLinearLayout(0, binding.rvTextColor);
            binding.rvTextColor.setAdapter(new AdapterColorText(this, itemColorDefault, new AdapterColorText.OnColorResult() {
                @Override
                public void onColorChosen(ItemColorDefault item) {
                    widget.setColorAt(0, item.color);
                    refreshPreview();
                }
            }));
            if (style != 4) {
                binding.layoutFont.setVisibility(View.VISIBLE);
                Helpers.setLinearLayout(0, binding.rvFont);
                binding.rvFont.setAdapter(new AdapterFonts(this, widget.getFontAt(0), new AdapterFonts.OnFontItemClick() {
                    // Fixed slot, so this picker edits only the primary font.
                    final int index = 0;

                    @Override
                    public void onFontClick(String fontName) {
                        widget.setFontAt(index, fontName);
                        refreshPreview();
                    }
                }));
            }
        }
        // For style 0 the adapter just set is replaced, so the same text-color row edits the
        // secondary color in slot 1 instead of the primary.
        if (style == 0) {
            ItemColorDefault c = new ItemColorDefault(widget.getColorAt(1));
            Helpers.setLinearLayout(0, binding.rvTextColor);
            binding.rvTextColor.setAdapter(new AdapterColorText(this, c, new AdapterColorText.OnColorResult() {
                @Override
                public void onColorChosen(ItemColorDefault item) {
                    widget.setColorAt(1, item.color);
                    refreshPreview();
                }
            }));
        }
        binding.layoutBatteryColor.setVisibility(View.GONE);
        // Styles 4, 5 and 7 get no battery gradient control; for the others it edits widget's
        // gradient.
        if (style != 4 && style != 5 && style != 7) {
            binding.layoutBatteryColor.setVisibility(View.VISIBLE);
            AdapterColorBattery colorAdapter = new AdapterColorBattery(this, widget.getGradient(), item -> {
                widget.setGradient(item);
                refreshPreview();
            });
            Helpers.setLinearLayout(0, binding.rvBatteryColor);
            binding.rvBatteryColor.setAdapter(colorAdapter);
        }
        Helpers.setLinearLayout(0, binding.rvBorder);
        // Preselects the current border image path, or nothing when the widget has no border.
        binding.rvBorder.setAdapter(new AdapterBorder(this, widget.getItemBorder() != null ? widget.getItemBorder().path : null, new AdapterBorder.BorderResult() {
            @Override
            public void onBorderSelected(ItemBorder border) {
                widget.setItemBorder(border);
                refreshPreview();
            }
        }));
        // Starts at the stored border width; each change writes the progress straight back.
        binding.seekBorder.setProgress(widget.getBorder());
        binding.seekBorder.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                widget.setBorder(progress);
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.btnBorderMinus.setOnClickListener(new BatteryClickListener(this, 7));
        binding.btnBorderPlus.setOnClickListener(new BatteryClickListener(this, 8));
        // The radius shows as radius × 2 and is stored as progress ÷ 2. The default 15.2 shows as
        // (int) 30.4 = 30, and moving to 30 stores 15.0, so the truncated fraction is lost on the
        // first change.
        binding.seekRound.setProgress((int) (widget.getRound() * 100 / 50));
        binding.seekRound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                widget.setRound(progress * 50f / 100);
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.btnRoundMinus.setOnClickListener(new BatteryClickListener(this, 5));
        binding.btnRoundPlus.setOnClickListener(new BatteryClickListener(this, 6));
        // The shadow value is shown and stored as is, with no scaling.
        binding.seekShadow.setProgress(widget.getShadowValue());
        binding.seekShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                widget.setShadowValue(progress);
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // With shadow off the bar is only dimmed to 30 % opacity, not disabled, so its value can
        // still change.
        binding.seekShadow.setAlpha(widget.isShadow() ? 1.0f : 0.3f);
        binding.switchShadow.setChecked(widget.isShadow());
        binding.switchShadow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.seekShadow.setAlpha(isChecked ? 1.0f : 0.3f);
            widget.setShadow(isChecked);
            refreshPreview();
        });
        binding.btnShadowMinus.setOnClickListener(new BatteryClickListener(this, 3));
        binding.btnShadowPlus.setOnClickListener(new BatteryClickListener(this, 4));
        // The "action_added_widget" receiver is registered only on API 26 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntentFilter filter = new IntentFilter("action_added_widget");
            WidgetHelper.registerBatteryReceiver(this, filter);
        }
        // Apply goes through the premium check in BatteryClickListener and returns the widget as
        // JSON under the same "data_widget" key the screen reads on entry.
        binding.btnApply.setOnClickListener(new BatteryClickListener(this, 2));
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; cancel leaves the screen open.
        new ExitDialog(this, new ExitDialog.DialogResult() {
            @Override
            public void onConfirm() {
                if (isChange) {
                    // When changing a widget, confirming finishes this activity and those below it
                    // in the task with the same affinity.
                    finishAffinity();
                } else {
                    // The outer-class super call is needed because a plain super here would refer
                    // to the anonymous class.
                    ActivityCustomBattery.super.onBackPressed();
                }
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }
}
