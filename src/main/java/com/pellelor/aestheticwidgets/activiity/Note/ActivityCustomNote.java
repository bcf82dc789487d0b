/*
 * An Android screen for customising a note widget. It reuses the clock customiser's layout and
 * hides the clock-only sections. onCreate builds the `widget` model in one of three ways: from the
 * "data_widget" JSON extra, as a fresh item with per-style defaults, or kept as passed in change
 * mode. It then wires each control (background, colours, stickers, fonts, step, border, corner
 * radius, shadow) so that it writes into that single shared model and calls refreshPreview, which
 * re-renders the bitmap shown in the preview. Gallery picks go through UCrop under request codes
 * 12 and 13, and onActivityResult consumes them, deleting the previous crop file each time. An
 * online background named by the widget's link is downloaded on a worker thread when missing
 * locally, and the preview is refreshed on the main thread.
 */
package com.pellelor.aestheticwidgets.activiity.Note;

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
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.anythink.basead.exoplayer.f.Helpers;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.Adapter.Calender.AdapterSticker;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.Premiuminterface;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.activiity.Calender.ActivityStickerStore;
import com.pellelor.aestheticwidgets.activiity.WidgetHelper;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.databinding.ActivityCustomClockBinding;
import com.pellelor.aestheticwidgets.model.DialogChooseMask;
import com.pellelor.aestheticwidgets.model.DialogChooseSticker;
import com.pellelor.aestheticwidgets.model.DialogEditNote;
import com.pellelor.aestheticwidgets.model.ExitDialog;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.MyImage;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ActivityCustomNote extends InternetConnectionActivity {


    /**
     * Inflated from the clock customisation layout, so onCreate must hide the clock-specific
     * groups that the note screen does not use.
     */
    public ActivityCustomClockBinding binding;
    public static final int DEFAULT_CODE = 0;
    /**
     * The single model every control writes into; refreshPreview renders from it, and
     * NotePremiumDialogResult serialises it back to the caller.
     */
    public ItemRemiWidget widget;

    /**
     * Registered in onCreate before the activity starts, as the Activity Result API requires; its
     * result starts a UCrop session with request code 12.
     */
    public ActivityResultLauncher backgroundPickLauncher;
    public ActivityResultLauncher stickerPickLauncher;
    /**
     * Its result only reloads the sticker list, whatever the result code, so stickers bought or
     * downloaded in the store appear in the grid.
     */
    public ActivityResultLauncher stickerStoreLauncher;

    public Premiuminterface premiumDao;

    /**
     * The new names are timestamp file names chosen just before a crop starts. The previous names
     * hold the last accepted crop, so that the next accepted crop can delete it.
     */
    public String newBackgroundName, newStickerName, previousBackgroundPath, previousStickerPath;

    /**
     * The crop aspect ratio for backgrounds, recomputed from the style on each pick; X is always
     * 100 and Y is 46 or 100.
     */
    public int cropAspectX, cropAspectY;

    public AdapterBackground backgroundAdapter;
    public AdapterSticker stickerAdapter;

    /**
     * Set from the "Change" extra. When true, the style defaults are skipped, the add button reads
     * "Change Widget", and confirming exit calls finishAffinity.
     */
    public Boolean changeWidget;

    /**
     * The view added to the preview container; refreshPreview replaces its bitmap on every edit.
     */
    public MyImage previewImage;

    /**
     * Lowers the bar by one, floored at 0, then calls the listener directly so the model and
     * preview update through the same code as a drag. For example, progress 0 stays 0 and the
     * listener still fires with 0.
     */
    public final void decrementProgress(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        long newProgress = seekBar.getProgress() - 1;
        if (newProgress < 0) newProgress = 0;

        seekBar.setProgress((int) newProgress);
        listener.onProgressChanged(seekBar, (int) newProgress, true);
    }

    /**
     * Mirror of decrementProgress with a ceiling of 100. For example, 100 stays 100; 42 becomes 43
     * and is pushed to the listener with fromUser true.
     */
    public final void incrementProgress(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        long newProgress = seekBar.getProgress() + 1;
        if (newProgress > 100) newProgress = 100;

        seekBar.setProgress((int) newProgress);
        listener.onProgressChanged(seekBar, (int) newProgress, true);
    }

    /**
     * Renders the whole widget from the current model with the same BaseProvider routine used for
     * the home-screen widget, so the preview matches the placed widget. It is called after every
     * model change.
     */
    public final void refreshPreview() {
        Bitmap previewBitmap = BaseProvider.renderWidget(this, widget);

        previewImage.setBm(previewBitmap);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                // The previous crop's name goes to Helpers.deleteFileAt with the background directory prefix before
                // the field is overwritten. Only the latest crop name is kept.
                if (previousBackgroundPath != null) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(this)).append("/"), previousBackgroundPath);
                }

                // The accepted crop becomes the one that the next background crop will delete.
                previousBackgroundPath = newBackgroundName;

                // Without the adapter the crop name is remembered, but the model and preview are
                // left untouched.
                if (backgroundAdapter == null) {
                    return;
                }

                // The background item stores only the file name; the background directory is
                // prepended elsewhere.
                ItemBorder backgroundItem = new ItemBorder(previousBackgroundPath);

                widget.setItemBackground(backgroundItem);
                // Tells the adapter which custom file is selected so its list can show the new
                // crop.
                backgroundAdapter.setCustomBorderPath(newBackgroundName);

                refreshPreview();
            } else if (requestCode == 13) {
                // Same pattern as the background, using the sticker directory the crops are
                // written to for the previous name.
                if (previousStickerPath != null) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(this)).append("/"), previousStickerPath);
                }
                previousStickerPath = newStickerName;

                // The crop is applied only after a mask is chosen in this dialog. Dismissing it
                // without a choice leaves the old sticker in the model, although the file name has
                // already moved to previousStickerPath.
                DialogChooseMask dialog = new DialogChooseMask(this, masks -> {
                    widget.setArrMask(masks);
                    // Unlike the background, the sticker is stored as a full path (directory plus
                    // "/" plus name). NotePremiumDialogResult compares against it in this form.
                    String resultPath = OtherUtils.getStickerDir(getApplicationContext()) + "/" + newStickerName;
                    widget.setStr(resultPath);
                    refreshPreview();
                });

                dialog.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomClockBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // The premium DAO is fetched from the shared database client once per creation.
        premiumDao = DatabaseClient.getInstance(getApplicationContext()).appDatabase.premiumDao();

        FrameLayout adContainer = findViewById(R.id.adContainer);

        // A banner ad is loaded into the container that the layout provides.
        TopOnAdsHelper.showBanner(this, adContainer, getString(R.string.inter_done));

        // Clock-only groups (type, time, date, hands, second hand, number style, frame, photo) are
        // hidden up front because the shared layout shows them by default.
        binding.layoutClockType.setVisibility(View.GONE);
        // hide time setting group
        binding.layoutTimeSetting.setVisibility(View.GONE);

        binding.layoutDateSetting.setVisibility(View.GONE);

        binding.layoutHandColor.setVisibility(View.GONE);

        binding.layoutSecondHand.setVisibility(View.GONE);

        binding.layoutNumberStyle.setVisibility(View.GONE);

        binding.layoutFrame.setVisibility(View.GONE);

        binding.layoutPhoto.setVisibility(View.GONE);

        binding.btnBack.setOnClickListener(new NoteClickListener(this, 0));

        // Assignment inside the condition: changeWidget keeps the extra's value, and the label
        // changes only when it is true.
        if (changeWidget = getIntent().getBooleanExtra("Change", false)) {
            binding.btnAddWidget.setText("Change Widget");
        }

        // Background picks go to UCrop with an output file named by the current time in the
        // background directory, under request code 12.
        backgroundPickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri inputUri = data.getData();

                            // The styles listed below get a wide 100:46 crop, and every other
                            // style gets a square 100:100 crop. For example, style 5 yields 100:46
                            // and style 7 yields 100:100.
                            cropAspectX = 100;
                            int style = widget.getStyle();
                            cropAspectY = style == 2 ||

                                    style == 5 ||
                                    style == 6 ||
                                    style == 9 ||
                                    style == 10 ||

                                    style == 11 ||
                                    style == 12 ||
                                    style == 15 ||

                                    style == 16 ||
                                    style == 21 ||
                                    style == 23 ||

                                    style == 28 ||
                                    style == 30 ||
                                    style == 33 ||
                                    style == 34 ||
                                    style == 40 ? 46 : 100;

                            // A millisecond timestamp name, for example "1700000000000.jpg", set
                            // before the crop so that onActivityResult and the premium callback
                            // can find it.
                            newBackgroundName = System.currentTimeMillis() + ".jpg";
                            String outputPath = OtherUtils.getBackgroundDir(this) + "/" + newBackgroundName;
                            try {
                                // The result is capped at 1500×1500 while keeping the aspect ratio
                                // computed above.
                                UCrop.of(inputUri, Uri.fromFile(new File(outputPath)))
                                        .withAspectRatio(cropAspectX, cropAspectY)
                                        .withMaxResultSize(1500, 1500)
                                        .start(this, 12);
                            } catch (Exception e) {
                                // If UCrop rejects the picked URI, the item's MediaStore _ID is
                                // looked up and the crop is retried with the matching
                                // external-images content URI. Without a cursor or a row the pick
                                // ends there.
                                Cursor cursor = getContentResolver().query(inputUri, new String[]{MediaStore.Images.Media._ID}, null, null, null);
                                if (cursor == null || !cursor.moveToFirst()) {
                                    if (cursor != null)
                                        cursor.close();
                                    return;
                                }
                                Uri contentUri = ContentUris.withAppendedId(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        cursor.getLong(0));
                                cursor.close();

                                UCrop.of(contentUri, Uri.fromFile(new File(outputPath)))
                                        .withAspectRatio(cropAspectX, cropAspectY)
                                        .withMaxResultSize(1500, 1500)
                                        .start(this, 12);
                            }
                        }
                    }
                });


        binding.btnPremium.setOnClickListener(new NoteClickListener(this, 1));

        // preview note
        previewImage = new MyImage(this);
        binding.layoutPreview.addView(previewImage);

        // The note layout shows the text-edit button in place of the placeholder text.
        binding.btnEditText.setVisibility(View.VISIBLE);
        binding.tvPlaceholder.setVisibility(View.GONE);


        binding.btnEditText.setOnClickListener(new NoteClickListener(this, 2));

        // The "data_widget" extra is parsed with Gson. A missing, empty or malformed string leaves
        // widget null, and a blank model replaces it below.
        Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("data_widget_change", false);

            String jsonString = intent.getStringExtra("data_widget");
            if (jsonString != null && !jsonString.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    ItemRemiWidget inputWidget = gson.fromJson(jsonString, new TypeToken<ItemRemiWidget>() {
                    }.getType());
                    this.widget = inputWidget;
                } catch (Exception e){

                }
            }
        }

        // Guarantees a non-null model for all the setup that follows.
        if(widget == null) {
            widget = new ItemRemiWidget();
        }

        if(!changeWidget) {
            // A non-positive id marks a widget that has not been saved yet, so it gets the
            // starting look for its style; saved widgets keep their stored values.
            if (widget.getId() <= 0) {
                widget.setItemBackground(null);
                // The common defaults are applied first and the style cases override them. Styles
                // with no case below keep these, including a null background.
                widget.setRound(15.04f);
                widget.setAlphaShadow(10);

                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.BLACK);

                widget.setGradient(null);
                widget.setFontAt(0, "");
                widget.setFontAt(1, "");
                widget.setItemBorder(null);
                widget.setArrClock(null);

                // A fresh background item that each case fills with a colour, or with an online
                // path for style 14.
                ItemBorder backgroundTemp = new ItemBorder();
                // Each case sets the background and text colours, and optionally fonts, radius,
                // border and step; cases 2 and 10 share one setup.
                switch (widget.getStyle()) {
                    case 0:
                        backgroundTemp.setColors(Color.parseColor("#E0F5C9"));
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#79B509"));
                        widget.setColorAt(1, Color.parseColor("#454545"));
                        widget.setStepPhotoCapped(14);
                        break;
                    case 1:
                        backgroundTemp.setColors(Color.parseColor("#ffffff"));
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#9AAAD4"));
                        widget.setColorAt(1, Color.parseColor("#454545"));
                        widget.setFontAt(0, "PlayfairDisplay-BoldItalic.ttf");
                        widget.setStepPhotoCapped(14);
                        break;
                    case 2:
                    case 10:
                        backgroundTemp.setColors(Color.WHITE);
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#454545"));
                        widget.setStepPhotoCapped(14);
                        break;
                    case 3:
                        backgroundTemp.setColors(Color.parseColor("#E37AB9"));
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, -15423059);
                        widget.setColorAt(1, Color.WHITE);
                        widget.setFontAt(0, "Brand New Retro.ttf");
                        widget.setFontAt(1, "Acumin-RPro.otf");
                        widget.setRound(6.04f);
                        widget.setStepPhotoCapped(14);
                        break;
                    case 4:
                        backgroundTemp.setColors(Color.WHITE);
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#454545"));
                        widget.setColorAt(1, Color.parseColor("#454545"));
                        widget.setFontAt(0, "SpecialElite-Regular.ttf");
                        widget.setFontAt(1, "Acumin-RPro.otf");
                        ItemBorder border4 = new ItemBorder();
                        border4.setColors(Color.parseColor("#F0CAA8"));
                        widget.setItemBorder(border4);
                        widget.setBorder(29);
                        widget.setStepPhotoCapped(14);
                        break;
                    case 5:
                        backgroundTemp.setColors(Color.parseColor("#EAFAFE"));
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#E8F3F6"));
                        widget.setColorAt(1, Color.parseColor("#454545"));
                        widget.setRound(0);
                        widget.setStepPhotoCapped(19);
                        break;
                    case 6:
                        backgroundTemp.setColors(Color.parseColor("#D6C2F0"));
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#424441"));
                        widget.setColorAt(1, Color.parseColor("#454545"));
                        widget.setFontAt(0, "PlayfairDisplay-BoldItalic.ttf");
                        widget.setRound(0);
                        widget.setStepPhotoCapped(14);
                        break;
                    case 7:
                        backgroundTemp.setColors(Color.parseColor("#F9F2E7"));
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#B45D67"));
                        widget.setColorAt(1, Color.parseColor("#454545"));
                        widget.setFontAt(0, "Papernotes.ttf");
                        widget.setStepPhotoCapped(15);
                        break;
                    case 8:
                        backgroundTemp.setColors(Color.parseColor("#F7E7FF"));
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#454545"));
                        widget.setFontAt(0, "Acumin-RPro.otf");
                        widget.setStepPhotoCapped(14);
                        break;
                    case 9:
                        backgroundTemp.setColors(Color.WHITE);
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#CDF3FF"));
                        widget.setColorAt(1, Color.parseColor("#454545"));
                        widget.setFontAt(0, "dancing.ttf");
                        widget.setFontAt(1, "Acumin-RPro.otf");
                        widget.setStepPhotoCapped(14);
                        break;
                    case 11:
                        backgroundTemp.setColors(Color.parseColor("#F49231"));
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.WHITE);
                        widget.setColorAt(1, -896754);
                        widget.setFontAt(0, "Galada-Regular.ttf");
                        widget.setFontAt(1, "Acumin-RPro.otf");
                        widget.setRound(6.04f);
                        widget.setStepPhotoCapped(15);
                        break;
                    case 12:
                        backgroundTemp.setColors(Color.WHITE);
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#74B100"));
                        widget.setColorAt(1, Color.parseColor("#454545"));
                        widget.setRound(6.04f);
                        widget.setStepPhotoCapped(17);
                        widget.setFontAt(0, "Acumin-RPro.otf");
                        break;
                    case 13:
                        backgroundTemp.setColors(Color.WHITE);
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#EA5D4A"));
                        widget.setColorAt(1, Color.parseColor("#454545"));
                        widget.setFontAt(0, "dancing.ttf");
                        widget.setFontAt(1, "Acumin-RPro.otf");
                        widget.setStepPhotoCapped(17);
                        widget.setBorder(27);
                        ItemBorder border13 = new ItemBorder();
                        // Case 13 uses an image border named by file name rather than a colour.
                        border13.path = "abstract2.jpg";
                        widget.setItemBorder(border13);
                        break;
                    case 14:
                        // Style 14 takes its background from an online path derived from type and
                        // style. Its link drives the download block further down when the file is
                        // not yet stored locally.
                        backgroundTemp.setOnlinePath(widget.getType(), widget.getStyle());
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.WHITE);
                        widget.setColorAt(1, Color.parseColor("#454545"));
                        widget.setFontAt(0, "ActiveRegular.otf");
                        widget.setFontAt(1, "Acumin-RPro.otf");
                        widget.setStepPhotoCapped(17);
                        widget.setLink("https://www.dropbox.com/scl/fi/EXAMPLE_FILE_ID/Notes-8.png?rlkey=EXAMPLE_RLKEY&dl=0");
                        break;
                    case 15:
                        backgroundTemp.setColors(Color.WHITE);
                        widget.setItemBackground(backgroundTemp);
                        widget.setColorAt(0, Color.parseColor("#0AA435"));
                        widget.setColorAt(1, Color.parseColor("#454545"));
                        widget.setStepPhotoCapped(17);
                        break;
                }
            }
        }

        // The first render comes after the defaults so that the preview shows the style's starting
        // look.
        refreshPreview();

        // The style is read once here; every visibility rule below branches on this value.
        int style = widget.getStyle();

        // BACKGROUND
        backgroundAdapter = new AdapterBackground(this, new AdapterBackground.OnBackgroundResult() {
            @Override
            public void onClear() {
                OtherUtils.launchImagePicker(backgroundPickLauncher);
            }

            @Override
            public void onBorderSelected(ItemBorder item) {
                widget.setItemBackground(item);
                refreshPreview();
            }
        });

        Helpers.setLinearLayout(0, binding.rvBackground);
        binding.rvBackground.setAdapter(backgroundAdapter);


        // The secondary colour row is hidden first and shown again only for styles that use a
        // second colour.
        binding.layoutColorSub.setVisibility(View.GONE);

        // COLOR PRIMARY
        ItemColorDefault itemColorDefaultPrimary = new ItemColorDefault(widget.getColorAt(0));
        AdapterColorText adapterColorTextPrimary = new AdapterColorText(this,
                itemColorDefaultPrimary, new AdapterColorText.OnColorResult() {
            @Override
            public void onColorChosen(ItemColorDefault item) {

                widget.setColorAt(0, item.color);
                refreshPreview();
            }
        });


        Helpers.setLinearLayout(0, binding.rvColorPrimary);
        binding.rvColorPrimary.setAdapter(adapterColorTextPrimary);

        // Styles 2, 8 and 10 use a single text colour, so the secondary colour row stays hidden
        // and no adapter is built for it.
        if (style == 2 || style == 8 || style == 10) {
            // hide color 2 + text2
        } else {
            binding.layoutColorSub.setVisibility(View.VISIBLE);
            // COLOR SUB
            ItemColorDefault itemColorDefaultSub = new ItemColorDefault(widget.getColorAt(1));
            AdapterColorText adapterColorTextSub = new AdapterColorText(this,
                    itemColorDefaultSub, new AdapterColorText.OnColorResult() {
                @Override
                public void onColorChosen(ItemColorDefault item) {
                    widget.setColorAt(1, item.color);
                    refreshPreview();
                }
            });

            Helpers.setLinearLayout(0, binding.rvColorSub);
            binding.rvColorSub.setAdapter(adapterColorTextSub);
        }

        binding.layoutSticker.setVisibility(View.GONE);

        // Sticker controls are shown for styles up to 7 and for 10, 12, 13 and 15. For example,
        // style 9 hides them and style 12 shows them. When hidden, stickerAdapter stays null.
        if (style > 7 && style != 10 && style != 12 && style != 13 && style != 15) {
            // hide sticker recycler view
        } else {
            binding.layoutSticker.setVisibility(View.VISIBLE);

            // A non-null item opens its sticker set. A null item is an action slot chosen by
            // index: 0 removes the sticker, 1 picks from the gallery and 2 opens the store.
            stickerAdapter = new AdapterSticker(this, (item, sIndex) -> {
                if (item != null) {
                    DialogChooseSticker dialog = new DialogChooseSticker(
                            this,
                            item.name, str -> {
                        // Choosing a bundled sticker clears any mask left from a gallery sticker.
                        widget.setStr(str);
                        widget.clearMask();
                        refreshPreview();
                    });
                    dialog.show();
                } else {
                    if (sIndex == 0) {
                        widget.setStr(null);
                        refreshPreview();
                    } else if (sIndex == 1) {
                        // choose sticker from gallery
                        OtherUtils.launchImagePicker(stickerPickLauncher);
                    } else if (sIndex == 2) {
                        // store
                        Intent storeIntent = new Intent(this, ActivityStickerStore.class);
                        stickerStoreLauncher.launch(storeIntent);
                    }
                }
            });

            binding.rvSticker.setAdapter(stickerAdapter);
            // The stickers are laid out in two rows that scroll horizontally.
            binding.rvSticker.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        }

        // hide sub font
        binding.layoutFontSub.setVisibility(View.GONE);

        Helpers.setLinearLayout(0, binding.rvFont);
        // The main font list starts from the model's font at index 0 and writes the choice back
        // into that slot.
        AdapterFonts adapterFonts = new AdapterFonts(this, widget.getFontAt(0), new AdapterFonts.OnFontItemClick() {
            @Override
            public void onFontClick(String fontName) {
                widget.setFontAt(0, fontName);
                refreshPreview();
            }
        });

        binding.rvFont.setAdapter(adapterFonts);

        // Only these styles draw a second text block, so only they show the second font list,
        // which edits index 1.
        if (style == 1 || style == 3 || style == 4 || style == 6 || style == 9 || style == 11 || style == 12 || style == 13 || style == 14) {
            // SUB FONT
            binding.layoutFontSub.setVisibility(View.VISIBLE);
            Helpers.setLinearLayout(0, binding.rvFontSub);
            AdapterFonts adapterFonts1 = new AdapterFonts(this, widget.getFontAt(1), new AdapterFonts.OnFontItemClick() {
                @Override
                public void onFontClick(String fontName) {
                    // SUB FONT
                    widget.setFontAt(1, fontName);
                    refreshPreview();
                }
            });

            binding.rvFontSub.setAdapter(adapterFonts1);
        }

        // The bar starts from the model's step through its at-least-one getter; changes are stored
        // through setStepPhotoCapped.
        binding.sbStep.setProgress(widget.getStepPhotoAtLeastOne());
        binding.sbStep.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                widget.setStepPhotoCapped(progress);
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.btnStepMinus.setOnClickListener(new NoteClickListener(this, 10));

        binding.btnStepPlus.setOnClickListener(new NoteClickListener(this, 11));

        // hide border and round settings
        binding.layoutBorder.setVisibility(View.GONE);

        binding.layoutRound.setVisibility(View.GONE);

        // Styles 5, 6 and 8 hide both the border and the corner radius controls; every other style
        // shows and wires both.
        if (style != 5 && style != 6 && style != 8) {

            binding.layoutBorder.setVisibility(View.VISIBLE);

            binding.layoutRound.setVisibility(View.VISIBLE);

            Helpers.setLinearLayout(0, binding.rvBorder);
            // The border adapter receives the current border path, or null when there is no border
            // item, to mark the selected entry.
            String path1 = widget.getItemBorder() == null ? null : widget.getItemBorder().path;
            AdapterBorder adapterBorder1 = new AdapterBorder(this, path1, new AdapterBorder.BorderResult() {
                @Override
                public void onBorderSelected(ItemBorder item) {
                    widget.setItemBorder(item);
                    refreshPreview();
                }
            });

            binding.rvBorder.setAdapter(adapterBorder1);

            binding.sbBorder.setProgress(widget.getBorder());
            binding.sbBorder.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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

            binding.btnBorderMinus.setOnClickListener(new NoteClickListener(this, 4));

            binding.btnBorderPlus.setOnClickListener(new NoteClickListener(this, 5));

            // The radius maps linearly onto the bar, with 50 at progress 100. For example, a
            // radius of 15.04 gives (int)30.08 = 30.
            binding.sbRound.setProgress((int) (widget.getRound() * 100 / 50f));
            binding.sbRound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This is the inverse of the mapping above: progress 30 gives a radius of
                    // 15.0, so a round trip drops the fractional part.
                    widget.setRound(50 * progress / 100f);
                    refreshPreview();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            binding.btnRoundMinus.setOnClickListener(new NoteClickListener(this, 6));


            binding.btnRoundPlus.setOnClickListener(new NoteClickListener(this, 7));
        }

        binding.sbShadow.setProgress(widget.getShadowValue());
        binding.sbShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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

        // The shadow bar is dimmed to 0.3 alpha while the shadow is off. It stays enabled, so it
        // can still change the value.
        binding.sbShadow.setAlpha(widget.isShadow() ? 1 : 0.3f);
        binding.swShadow.setChecked(widget.isShadow());
        binding.swShadow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.sbShadow.setAlpha(isChecked ? 1 : 0.3f);
                widget.setShadow(isChecked);
                refreshPreview();
            }
        });

        binding.btnShadowMinus.setOnClickListener(new NoteClickListener(this, 8));

        binding.btnShadowPlus.setOnClickListener(new NoteClickListener(this, 9));

        // The download runs only when the widget has a link, a background with a non-empty path,
        // and no file with that name in the online background directory yet.
        if (widget.getLink() != null && !widget.getLink().isEmpty()) {
            ItemBorder backgroundTemp = widget.getItemBackground();
            if (backgroundTemp != null) {
                if (backgroundTemp.path != null && !backgroundTemp.path.isEmpty()) {
                    File file = new File(OtherUtils.getOnlineBackgroundDir(this) + "/" + backgroundTemp.path);
                    if (!file.exists()) {
                        final String onlineLink = widget.getLink();
                        final String backgroundPath = backgroundTemp.path;
                        // Created on the main thread, so handleMessage runs there and
                        // refreshPreview touches views safely. It skips the render once the
                        // activity is finishing, destroyed or changing configuration.
                        Handler imageDrawerHandler = new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {
                                    refreshPreview();
                                }
                                return true;
                            }
                        });
                        // download the online background and save it locally
                        Thread imageDrawerThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A blocking Glide fetch, which is why this runs on its own
                                    // thread instead of the main thread.
                                    Bitmap bm = (Bitmap) Glide.with(ActivityCustomNote.this)
                                            .asBitmap()
                                            .load(onlineLink.replace("www.dropbox", "dl.dropboxusercontent"))
                                            .submit()
                                            .get();
                                    if (bm != null) {
                                        boolean done = false;
                                        String background = OtherUtils.getOnlineBackgroundDir(ActivityCustomNote.this) + "/" + backgroundPath;
                                        try {
                                            // The bitmap is saved as JPEG at quality 90 under the
                                            // background's path name; the existence check above
                                            // looks for this file on later visits.
                                            FileOutputStream out = new FileOutputStream(background);
                                            try {
                                                bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
                                                out.close();
                                                done = true;
                                            } catch (Exception e) {
                                                out.close();
                                            } catch (Throwable th) {
                                                try {
                                                    out.close();

                                                } catch (IOException e2) {
                                                }
                                                // The rethrown error is swallowed by the outer
                                                // catch, so done stays false and no refresh is
                                                // posted.
                                                throw th;
                                            }
                                        } catch (Throwable th2) {


                                        }
                                        // The preview is refreshed only after the file is fully
                                        // written; any failure leaves the preview without the
                                        // online background.
                                        if (done) {
                                            imageDrawerHandler.sendEmptyMessage(1);
                                        }
                                    }
                                } catch (Exception e3) {
                                }
                            }
                        });
                        imageDrawerThread.start();
                    }


                }
            }
        }

        // The receiver for "action_added_widget" is registered through WidgetHelper on API 26 and
        // above only.
        if (Build.VERSION.SDK_INT >= 26) {
            IntentFilter intentFilter = new IntentFilter("action_added_widget");
            WidgetHelper.registerNoteReceiver(this, intentFilter);
        }

        binding.btnAddWidget.setOnClickListener(new NoteClickListener(this, 3));

        // Sticker picks are cropped square with a 512×512 cap under request code 13. A null data
        // intent shows an error toast instead of cropping.
        stickerPickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {
                            OtherUtils.showToast(getApplicationContext(), R.string.choose_error);
                        } else {
                            Uri inputUri = data.getData();
                            // A timestamp name inside the sticker directory. onActivityResult
                            // joins it to that directory to form the stored sticker path.
                            newStickerName = System.currentTimeMillis() + ".jpg";
                            String outputPath = OtherUtils.getStickerDir(this) + "/" + newStickerName;
                            try {
                                UCrop.of(inputUri, Uri.fromFile(new File(outputPath)))
                                        .withAspectRatio(1, 1)
                                        .withMaxResultSize(512, 512)
                                        .start(this, 13);
                            } catch (Exception e) {
                                // The same retry through the MediaStore _ID as the background
                                // launcher, here for stickers.
                                Cursor cursor = getContentResolver().query(inputUri, new String[]{MediaStore.Images.Media._ID}, null, null, null);
                                if (cursor == null || !cursor.moveToFirst()) {
                                    if (cursor != null)
                                        cursor.close();
                                    return;
                                }
                                Uri contentUri = ContentUris.withAppendedId(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        cursor.getLong(0));
                                cursor.close();

                                UCrop.of(contentUri, Uri.fromFile(new File(outputPath)))
                                        .withAspectRatio(1, 1)
                                        .withMaxResultSize(512, 512)
                                        .start(this, 13);
                            }
                        }
                    }
                });


        stickerStoreLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> stickerAdapter.loadStickers(getApplicationContext())
        );

    }

    @Override
    public final void onBackPressed() {
        ExitDialog dialog = new ExitDialog(this, new ExitDialog.DialogResult() {
            @Override
            public void onConfirm() {
                if (changeWidget) {
                    finishAffinity();
                } else {
                    ActivityCustomNote.super.onBackPressed();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Each of these named listeners does the same work as the matching anonymous listener in
     * onCreate: store the value, then re-render.
     */
    class ActivityStepSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            widget.setStepPhotoCapped(progress);
            refreshPreview();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    class ActivityStepSeekListener2 implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            widget.setStepPhotoCapped(progress);
            refreshPreview();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Receives the text saved in the note edit dialog and stores it as the widget's note.
     */
    class ActivityEditResultListener implements DialogEditNote.DialogStickerResult {
        @Override
        public void onNoteSaved(String text) {
            widget.setNote(text);
            refreshPreview();
        }
    }

    class ActivityBorderSeekListener implements SeekBar.OnSeekBarChangeListener {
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
    }

    class ActivityBorderSeekListener2 implements SeekBar.OnSeekBarChangeListener {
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
    }

    /**
     * Uses the same mapping as the radius bar in onCreate: progress 100 gives a radius of 50 and
     * progress 12 gives 6.0.
     */
    class ActivityRoundSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            widget.setRound(50 * progress / 100f);
            refreshPreview();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    class ActivityShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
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
    }

    class ActivityRoundSeekListener2 implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            widget.setRound(50 * progress / 100f);
            refreshPreview();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    class ActivityShadowSeekListener2 implements SeekBar.OnSeekBarChangeListener {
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
    }
}
