/*
 * Lets the user edit one ItemRemiWidget and shows a live preview, re-rendered through BaseProvider
 * after changes. The widget covers its start time, title and note, background image, text colors,
 * fonts, sticker, border, corner round and shadow. onCreate takes the widget as JSON from the
 * "data_widget" extra, or builds a new one filled with per-style presets, then wires adapters,
 * seek bars and numbered DayCounterClickListener buttons. Those helper classes hold this activity
 * and work on its public widget field. Background and mask images go through a crop step whose
 * results come back to onActivityResult, and a missing online background is fetched on a worker
 * thread. The three launchers must be registered inside onCreate, and the back key opens an
 * ExitDialog first.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Adapter.Calender.AdapterSticker;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.Premiuminterface;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.databinding.ActivityCustomClockBinding;
import com.pellelor.aestheticwidgets.model.DialogChooseMask;
import com.pellelor.aestheticwidgets.model.ExitDialog;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.MyImage;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.io.File;
import java.util.Calendar;

public class ActivityCustomDayCounter extends InternetConnectionActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Name, made of current millis plus ".jpg", of the newest background crop target;
     * DayCounterBackgroundPickCallback sets it before the crop starts, and onActivityResult adopts
     * it under request 12.
     */
    public String newBackgroundFile;
    /**
     * Name of the newest mask crop file in the pack sticker directory; onActivityResult copies it
     * into previousMaskFile under request 13.
     */
    public String newMaskFile;
    /**
     * Holds the background crop name accepted last, in the background directory; it is the file
     * deleted when the next background crop succeeds.
     */
    public String previousBorderFile;
    /**
     * Mask crop name accepted last; it is deleted from the pack sticker directory when the next
     * mask crop succeeds.
     */
    public String previousMaskFile;
    public ActivityCustomClockBinding binding;
    public AdapterBackground backgroundAdapter;
    /**
     * Crop aspect pair written by DayCounterBackgroundPickCallback: the width is 100 and the
     * height is 46 or 100, depending on the style.
     */
    public int cropAspectHeight;
    public int cropAspectWidth;
    /**
     * Image picker used by the sticker list's position 1; its result goes to
     * DayCounterMaskPickCallback.
     */
    public ActivityResultLauncher galleryLauncher;
    /**
     * True when the "Change" extra is set; it keeps the style presets off the widget and relabels
     * the add button.
     */
    public Boolean isChangeMode;
    /**
     * View that shows the bitmap rendered from widget; onCreate adds it to previewContainer.
     */
    public MyImage previewImage;
    public Premiuminterface premiumDao;
    /**
     * The model that every editor control works on; onCreate parses it from the intent or creates
     * it before any adapter is built, so it is non-null after onCreate.
     */
    public ItemRemiWidget widget;
    public ActivityResultLauncher backgroundPickerLauncher;
    /**
     * Created only for styles 15 and 19, and null for every other style.
     */
    public AdapterSticker stickerAdapter;
    /**
     * Opens ActivityStickerStore from sticker position 2; the result goes to
     * DayCounterStickerStoreCallback.
     */
    public ActivityResultLauncher stickerStoreLauncher;

    // Lets the exit dialog callback reach the default back handling.
    public static void superBackPress(ActivityCustomDayCounter counter) {
        counter.superOnBackPressed();
    }

    /**
     * Steps the bar down by one, floored at 0, then calls the given listener itself with fromUser
     * true, as a drag would. At progress 0 the value stays 0 and the listener still runs.
     */
    public final void decrementProgress(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        long nextProgress = seekBar.getProgress() - 1;
        if (nextProgress < 0) {
            nextProgress = 0;
        }

        int progress = (int) nextProgress;
        seekBar.setProgress(progress);
        listener.onProgressChanged(seekBar, progress, true);
    }

    /**
     * Mirror of decrementProgress with a ceiling of 100; the cap is fixed and does not read the
     * bar's max, so 100 plus 1 is clamped back to 100.
     */
    public final void incrementProgress(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        long nextProgress = seekBar.getProgress() + 1;
        if (nextProgress > 100) {
            nextProgress = 100;
        }

        int progress = (int) nextProgress;
        seekBar.setProgress(progress);
        listener.onProgressChanged(seekBar, progress, true);
    }

    /**
     * Re-renders the whole widget through BaseProvider.renderWidget and hands the bitmap to
     * previewImage, so it needs both widget and previewImage to be set first.
     */
    public final void updatePreview() {
        Bitmap bitmap = BaseProvider.renderWidget(this, this.widget);
        this.previewImage.setBm(bitmap);
    }

    // Request 12 returns the cropped background image, 13 the cropped mask image.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed crop changes nothing, including the stored file names.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                // The earlier accepted crop goes to Helpers.deleteFileAt before its name is replaced, so only the
                // newest name is kept.
                if (this.previousBorderFile != null) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(this)).append("/"), this.previousBorderFile);
                }

                // Recorded even when backgroundAdapter is null, so the next successful crop still
                // deletes this file.
                this.previousBorderFile = this.newBackgroundFile;
                // The adapter exists only once onCreate has wired the lists; before that, the crop
                // is recorded but not applied to the widget or the preview.
                if (this.backgroundAdapter != null) {
                    this.widget.setItemBackground(new ItemBorder(this.newBackgroundFile));
                    // Points the adapter's custom tile at the new crop so that it shows as the
                    // chosen background.
                    this.backgroundAdapter.setCustomBorderPath(this.newBackgroundFile);
                    this.updatePreview();
                }
            } else if (requestCode == 13) {
                if (this.previousMaskFile != null) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getPackStickerDir(this)).append("/"), this.previousMaskFile);
                }

                // The mask is not applied here; DialogChooseMask is shown, and its choice is
                // passed to DayCounterMaskResult.
                this.previousMaskFile = this.newMaskFile;
                (new DialogChooseMask(this, new DayCounterMaskResult(this))).show();
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any binding field below is
        // touched.
        this.binding = ActivityCustomClockBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.premiumDao = DatabaseClient.getInstance(this.getApplicationContext()).appDatabase.premiumDao();
        FrameLayout frameTop = this.findViewById(R.id.adContainer);
        TopOnAdsHelper.loadBanner(this, frameTop, this.getString(R.string.android_banner_id_topon));
        // Sections of the layout that this editor does not use are hidden, leaving date, title,
        // note, background, colors, fonts, sticker, border, round and shadow.
        this.binding.layoutClockStyle.setVisibility(View.GONE);
        this.binding.layoutTimeFormat.setVisibility(View.GONE);
        this.binding.layoutSeconds.setVisibility(View.GONE);
        this.binding.layoutTimeZone.setVisibility(View.GONE);
        this.binding.layoutDateFormat.setVisibility(View.GONE);
        this.binding.layoutHands.setVisibility(View.GONE);
        this.binding.layoutDial.setVisibility(View.GONE);
        this.binding.layoutTextSize.setVisibility(View.GONE);
        this.binding.layoutAlign.setVisibility(View.GONE);
        this.isChangeMode = getIntent().getBooleanExtra("Change", false);
        if (this.isChangeMode) {
            this.binding.btnAddWidget.setText("Change Widget");
        }
        // The int given to DayCounterClickListener tells the buttons apart: 0 is back, 1 date, 2
        // title, 3 note, 4 add or change, 5 and 6 round, 7 and 8 shadow, 9 and 10 border minus and
        // plus.
        this.binding.btnBack.setOnClickListener(new DayCounterClickListener(this, 0));
        // registerForActivityResult must run before the activity is started, which is why this
        // launcher and the two at the end of onCreate are created here.
        backgroundPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new DayCounterBackgroundPickCallback(this)
        );
        this.previewImage = new MyImage(this);
        this.binding.previewContainer.addView(this.previewImage);
        // Only the date picker is offered; the time picker stays hidden.
        this.binding.btnPickDate.setVisibility(View.VISIBLE);
        this.binding.btnPickTime.setVisibility(View.GONE);
        this.binding.btnEditTitle.setVisibility(View.VISIBLE);
        this.binding.btnPickDate.setOnClickListener(new DayCounterClickListener(this, 1));
        this.binding.btnEditTitle.setOnClickListener(new DayCounterClickListener(this, 2));
        this.binding.btnEditNote.setOnClickListener(new DayCounterClickListener(this, 3));
        Intent intent = this.getIntent();
        if (intent != null) {
            intent.getBooleanExtra("data_widget_change", false);
            // The incoming widget arrives as Gson JSON under "data_widget"; missing, empty or
            // unparsable JSON leaves widget null.
            String jsonWidget = intent.getStringExtra("data_widget");
            if (jsonWidget != null && !jsonWidget.isEmpty()) {
                try {
                    // ItemRemiWidgetType supplies the full ItemRemiWidget Type that Gson needs for
                    // this parse.
                    this.widget = new Gson().fromJson(jsonWidget, new ItemRemiWidgetType().getType());
                } catch (Exception e) {

                }
            }
        }

        // The fallback is a fresh ItemRemiWidget, which takes the preset branch below when its id
        // is not positive and change mode is off.
        if (this.widget == null) {
            this.widget = new ItemRemiWidget();
        }

        // A new widget gets the preset values of its style.
        defaults: {
            // Presets apply only to a widget with id 0 or less opened outside change mode, so an
            // existing widget keeps its settings.
            if (!this.isChangeMode && this.widget.getId() <= 0) {
                Calendar calendar = Calendar.getInstance();
                // Field 6 is Calendar.DAY_OF_YEAR, so the base start time is 100 days before now;
                // several styles move it further back below.
                calendar.add(6, -100);
                this.widget.setTime(calendar.getTimeInMillis());
                // These are the base values shared by every style; a known style then replaces the
                // white background with its online ItemBorder and overrides colors and fonts.
                this.widget.setItemBackground(new ItemBorder(Color.WHITE));
                this.widget.setRound(15.04F);
                this.widget.setAlphaShadow(10);
                this.widget.setColorAt(0, Color.WHITE);
                this.widget.setColorAt(1, Color.BLACK);
                this.widget.setGradient(null);
                this.widget.setFontAt(0, "");
                this.widget.setFontAt(1, "");
                this.widget.setItemBorder(null);
                this.widget.setArrClock(null);
                // Built from the widget's type and style and set as the background of each known
                // style; whatever path setOnlinePath gives it is what the download check later in
                // onCreate looks for.
                ItemBorder itemBorder = new ItemBorder();
                itemBorder.setOnlinePath(this.widget.getType(), this.widget.getStyle());
                int style = this.widget.getStyle();
                String note;
                ItemRemiWidget item;
                // Styles that set this flag end with round 6 instead of the base 15.04.
                boolean useSmallRound = false;
                // Each case sets the background, colors, fonts, link and note for one style; a
                // case that sets only color 0 or font 0 keeps the base value at index 1.
                switch (style) {
                    case 0:
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.WHITE);
                        this.widget.setFontAt(0, "Akrobat-Black.ttf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/3.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "We are together";
                        useSmallRound = true;
                        break;
                    case 1:
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#ffffff"));
                        this.widget.setFontAt(0, "Sen_1.ttf");
                        this.widget.setFontAt(1, "Acumin-BdPro.otf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/9.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Wedding memories";
                        break;
                    case 2:
                        // A further 899 days back puts the start 999 days before now; the cases
                        // that subtract 788 end at 888 days.
                        calendar.add(6, -899);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#ffffff"));
                        this.widget.setFontAt(0, "Acumin-BdPro.otf");
                        this.widget.setFontAt(1, "Acumin-RPro.otf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/6.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        break;
                    case 3:
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#ffffff"));
                        this.widget.setFontAt(0, "Jura_1.ttf");
                        this.widget.setFontAt(1, "Akrobat-Black.ttf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/17.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Wedding memories";
                        useSmallRound = true;
                        break;
                    case 4:
                        calendar.add(6, -899);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#6F4200"));
                        this.widget.setFontAt(0, "Acumin-BdPro.otf");
                        this.widget.setFontAt(1, "Acumin-RPro.otf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/13.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        break;
                    case 5:
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#FF305E"));
                        this.widget.setFontAt(0, "Acumin-BdPro.otf");
                        this.widget.setFontAt(1, "ActiveRegular.otf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/14.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        useSmallRound = true;
                        break;
                    case 6:
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#FC9590"));
                        this.widget.setFontAt(0, "Brand New Retro.ttf");
                        this.widget.setFontAt(1, "Berkeley Oldstyle Book.otf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/8.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Wedding memories";
                        useSmallRound = true;
                        break;
                    case 7:
                        calendar.add(6, -899);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.WHITE);
                        this.widget.setColorAt(1, Color.WHITE);
                        this.widget.setFontAt(0, "Acumin-BdPro.otf");
                        this.widget.setFontAt(1, "Acumin-RPro.otf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/7.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        break;
                    case 8:
                        calendar.add(6, -899);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#C4A8FF"));
                        this.widget.setColorAt(1, Color.parseColor("#C4A8FF"));
                        this.widget.setFontAt(0, "Sen_2.ttf");
                        this.widget.setFontAt(1, "Quicksand_1.ttf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/11.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        break;
                    case 9:
                        calendar.add(6, -899);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#FF818C"));
                        this.widget.setFontAt(0, "f45.ttf");
                        this.widget.setFontAt(1, "Sen_0.ttf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/20.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        useSmallRound = true;
                        break;
                    case 10:
                        calendar.add(6, -899);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#ffffff"));
                        this.widget.setFontAt(0, "Spartan_2.ttf");
                        this.widget.setFontAt(1, "Sen_0.ttf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/4.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        useSmallRound = true;
                        break;
                    case 11:
                        calendar.add(6, -788);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#C86357"));
                        this.widget.setFontAt(0, "Papernotes.ttf");
                        this.widget.setFontAt(1, "f54.ttf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/15.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        break;
                    case 12:
                        calendar.add(6, -788);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.WHITE);
                        this.widget.setFontAt(0, "f65.ttf");
                        this.widget.setFontAt(1, "bruxi.ttf");
                        this.widget.setLink("https://www.dropbox.com/s/FILE_ID/style12.jpg?dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        break;
                    case 13:
                        calendar.add(6, -899);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#ffffff"));
                        this.widget.setFontAt(0, "f121.ttf");
                        this.widget.setFontAt(1, "f54.ttf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/19.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        useSmallRound = true;
                        break;
                    case 14:
                        calendar.add(6, -899);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#CF8C23"));
                        this.widget.setFontAt(0, "quicksand.ttf");
                        this.widget.setFontAt(1, "Poppins-ExtraLight.ttf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/21.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        useSmallRound = true;
                        break;
                    case 15:
                        calendar.add(6, -788);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.BLACK);
                        this.widget.setFontAt(0, "Quicksand_2.ttf");
                        this.widget.setLink("https://www.dropbox.com/s/FILE_ID/style15.jpg?dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        break;
                    // Style 16 sets no color, so color 0 stays the base white.
                    case 16:
                        calendar.add(6, -788);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setFontAt(0, "Quicksand_2.ttf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/2.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Wedding Day";
                        break;
                    case 17:
                        calendar.add(6, -899);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#EE1453"));
                        this.widget.setFontAt(0, "LeoRoundedPro-Extrabold.otf");
                        this.widget.setFontAt(1, "Acumin-RPro.otf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/5.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        useSmallRound = true;
                        break;
                    case 18:
                        calendar.add(6, -899);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#ffffff"));
                        this.widget.setFontAt(0, "LeoRoundedPro-Extrabold.otf");
                        this.widget.setFontAt(1, "Berkeley Oldstyle Book.otf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/10.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        useSmallRound = true;
                        break;
                    case 19:
                        // Style 19 replaces the day offset with a fixed date and time set directly
                        // on the calendar.
                        calendar.set(2019, 9, 30, 2, 45);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#FB8F4D"));
                        this.widget.setColorAt(1, Color.parseColor("#41848D"));
                        this.widget.setFontAt(0, "Jura_1.ttf");
                        this.widget.setFontAt(1, "HelveticaNeue-CondensedBlack-10.ttf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/12.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Born";
                        break;
                    case 20:
                        calendar.add(6, -899);
                        this.widget.setTime(calendar.getTimeInMillis());
                        this.widget.setItemBackground(itemBorder);
                        this.widget.setColorAt(0, Color.parseColor("#013856"));
                        this.widget.setColorAt(1, Color.parseColor("#013856"));
                        this.widget.setFontAt(0, "font_7.ttf");
                        this.widget.setFontAt(1, "Akrobat-Regular.ttf");
                        this.widget.setLink("https://www.dropbox.com/scl/fi/FILE_ID/18.png?rlkey=RLKEY&dl=0");
                        item = this.widget;
                        note = "Memories Widget";
                        useSmallRound = true;
                        break;
                    default:
                        // An unknown style leaves the block here and skips setNote and the round
                        // override, so it keeps the white base background, round 15.04 and no
                        // preset note.
                        break defaults;
                }

                // item always refers to this.widget at this point.
                item.setNote(note);
                if (useSmallRound) {
                    this.widget.setRound(6.0F);
                }
            }
        }

        // The first render runs after the presets, so the preview starts out showing them.
        this.updatePreview();
        int style = this.widget.getStyle();
        // Background choices; a tile picked here reports through DayCounterBackgroundResult.
        this.backgroundAdapter = new AdapterBackground(this, new DayCounterBackgroundResult(this));
        Helpers.setLinearLayout(0, this.binding.rvBackground);
        this.binding.rvBackground.setAdapter(this.backgroundAdapter);
        // The first color list starts on the widget's current color 0.
        AdapterColorText adapterColorText = new AdapterColorText(this, new ItemColorDefault(this.widget.getColorAt(0)), new DayCounterTextColorResult(this));
        Helpers.setLinearLayout(0, this.binding.rvTextColor);
        this.binding.rvTextColor.setAdapter(adapterColorText);
        this.binding.layoutSecondTextColor.setVisibility(View.GONE);
        // Only styles 7, 8, 19 and 20 preset a second color, and only they get the second color
        // list.
        if (style == 7 || style == 8 || style == 19 || style == 20) {
            this.binding.layoutSecondTextColor.setVisibility(View.VISIBLE);
            AdapterColorText adapterColorTextAt1 = new AdapterColorText(this, new ItemColorDefault(this.widget.getColorAt(1)), new DayCounterSecondTextColorResult(this));
            Helpers.setLinearLayout(0, this.binding.rvSecondTextColor);
            this.binding.rvSecondTextColor.setAdapter(adapterColorTextAt1);
        }

        AdapterFonts fonts1 = new AdapterFonts(this, this.widget.getFontAt(0), new DayCounterFirstFontClick(this));
        Helpers.setLinearLayout(0, this.binding.rvFont);
        this.binding.rvFont.setAdapter(fonts1);
        this.binding.layoutSecondFont.setVisibility(View.GONE);
        // Styles 0 and 15 preset only font 0, so the second font list stays hidden for them.
        if (style != 0 && style != 15) {
            this.binding.layoutSecondFont.setVisibility(View.VISIBLE);
            AdapterFonts fonts2 = new AdapterFonts(this, this.widget.getFontAt(1), new DayCounterSecondFontClick(this));
            Helpers.setLinearLayout(0, this.binding.rvSecondFont);
            this.binding.rvSecondFont.setAdapter(fonts2);
        }

        this.binding.layoutSticker.setVisibility(View.GONE);
        // Stickers apply only to styles 15 and 19; a horizontal GridLayoutManager with span 2 lays
        // the items out in two rows.
        if (style == 15 || style == 19) {
            this.binding.layoutSticker.setVisibility(View.VISIBLE);
            this.stickerAdapter = new AdapterSticker(this, new DayCounterStickerClick(this));
            this.binding.rvSticker.setAdapter(this.stickerAdapter);
            this.binding.rvSticker.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        }

        // The border list marks the widget's current border path, or nothing when the widget has
        // no border.
        AdapterBorder adapterBorder = new AdapterBorder(this, this.widget.getItemBorder() != null ? this.widget.getItemBorder().path : null, new DayCounterBorderResult(this));
        Helpers.setLinearLayout(0, this.binding.rvBorder);
        this.binding.rvBorder.setAdapter(adapterBorder);
        this.binding.sbBorder.setProgress(this.widget.getBorder());
        this.binding.sbBorder.setOnSeekBarChangeListener(new DayCounterBorderSeekListener(this));
        this.binding.btnBorderMinus.setOnClickListener(new DayCounterClickListener(this, 9));
        this.binding.btnBorderPlus.setOnClickListener(new DayCounterClickListener(this, 10));
        // The bar shows round times 2: the preset 6.0 gives 12, and 15.04 gives 30 once the int
        // cast drops the 0.08.
        this.binding.sbRound.setProgress((int) (this.widget.getRound() * 100.0F / 50.0F));
        this.binding.sbRound.setOnSeekBarChangeListener(new DayCounterRoundSeekListener(this));
        this.binding.btnRoundMinus.setOnClickListener(new DayCounterClickListener(this, 5));
        this.binding.btnRoundPlus.setOnClickListener(new DayCounterClickListener(this, 6));
        this.binding.sbShadow.setProgress(this.widget.getShadowValue());
        this.binding.sbShadow.setOnSeekBarChangeListener(new DayCounterShadowSeekListener(this));
        // A disabled shadow dims its bar to 30% opacity while leaving it usable.
        this.binding.sbShadow.setAlpha(this.widget.isShadow() ? 1.0F : 0.3F);
        this.binding.switchShadow.setChecked(this.widget.isShadow());
        this.binding.switchShadow.setOnCheckedChangeListener(new DayCounterShadowSwitchListener(this));
        this.binding.btnShadowMinus.setOnClickListener(new DayCounterClickListener(this, 7));
        this.binding.btnShadowPlus.setOnClickListener(new DayCounterClickListener(this, 8));

        // Downloads the online background when it is not cached yet.
        if (this.widget.getLink() != null && !this.widget.getLink().isEmpty()) {
            ItemBorder itembg = this.widget.getItemBackground();
            // The download runs only when the style has a non-empty link, the background has a
            // non-empty path, and no file of that name exists in the online background directory
            // yet.
            if (itembg != null && itembg.path != null && !itembg.path.isEmpty()) {
                File file = new File(OtherUtils.getOnlineBackgroundDir(this) + "/" + itembg.path);
                if (!file.exists()) {
                    // The Handler is created here on the main thread, so
                    // DayCounterBackgroundReadyCallback runs there when the worker sends message
                    // 1.
                    Handler handler = new Handler(new DayCounterBackgroundReadyCallback(this));
                    (new Thread(new DayCounterBackgroundDownload(this, handler))).start();
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(null, new IntentFilter("action_added_widget"), Context.RECEIVER_NOT_EXPORTED);
        }
        this.binding.btnAddWidget.setOnClickListener(new DayCounterClickListener(this, 4));
        // Result of the gallery pick for a mask image.
        this.galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new DayCounterMaskPickCallback(this)
        );
        this.stickerStoreLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DayCounterStickerStoreCallback(this));
    }

    @Override
    public final void onBackPressed() {
        (new ExitDialog(ActivityCustomDayCounter.this, new DayCounterExitDialogResult(this))).show();
    }

    /**
     * Private bridge to the framework back handling that bypasses the override above; the static
     * superBackPress exposes it to other classes.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
