/*
 * Drives the editor for a countdown home-screen widget. It loads the widget model (an
 * ItemRemiWidget) from a JSON intent extra, or, for a new widget, fills it with preset colors,
 * fonts, corner radius, target time and background for the chosen style. It then wires the editor
 * controls and re-renders the preview bitmap through BaseProvider.renderWidget in setImage. The
 * model, the crop file names and the adapters sit in public fields, and each Countdown* helper is
 * built with this activity, so they read and change that shared state. The activity result
 * launchers are registered inside onCreate, and crop results come back through onActivityResult as
 * request 12 for a background and 13 for a sticker.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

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
import com.pellelor.aestheticwidgets.Adapter.Calender.AdapterSticker;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.Premiuminterface;
import com.pellelor.aestheticwidgets.R;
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

/**
 * Holds the editor state in public fields so the Countdown* listener and callback objects, each
 * constructed with this activity, can update the model and call setImage. Most fields stay null
 * until onCreate runs.
 */
public class ActivityCustomCountDown extends InternetConnectionActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Inflated in onCreate before any view is touched, so reading it earlier gives null.
     */
    public ActivityCustomClockBinding binding;
    /**
     * Fetched once in onCreate from the DatabaseClient singleton's premium DAO.
     */
    public Premiuminterface mDao;
    /**
     * The widget model that every preview render reads. After onCreate it is never null: failed or
     * missing JSON falls back to a new ItemRemiWidget.
     */
    public ItemRemiWidget itemRomi;
    /**
     * Boxed flag copied from the "Change" extra, defaulting to false. When true, the save label
     * changes and the preset defaults in onCreate are skipped so an existing widget keeps its
     * settings.
     */
    public Boolean changeWidget;
    /**
     * nameImage and nameSticker hold the file names of the latest crops. The lastName fields keep
     * the previous crop so it can be handed to Helpers.deleteFileAt when a newer crop replaces it.
     */
    public String nameImage, nameSticker, lastNameImage, lastNameSticker;
    /**
     * Preview view added to layoutPreview in onCreate. setImage replaces its bitmap on each
     * render.
     */
    public MyImage image;
    /**
     * Kept as a field because onActivityResult needs it to mark a newly cropped background as the
     * selected custom entry. If it is null, that branch returns before touching the model.
     */
    public AdapterBackground adapterBackground;
    public AdapterSticker adapterSticker;

    /**
     * Registered in onCreate. pickPhotoLauncher starts the background crop flow in CountdownBackgroundPickCallback; the other
     * two serve the sticker flow in CountdownStickerPickCallback and CountdownStickerStoreCallback.
     */
    public ActivityResultLauncher<Intent> pickPhotoLauncher;
    public ActivityResultLauncher<Intent> chooseStickerLauncher;
    public ActivityResultLauncher<Intent> stickerStoreLauncher;

    /**
     * Static bridge that runs the platform back behavior on the given activity. It is needed
     * because onBackPressed is overridden to open ExitDialog, so calling onBackPressed from
     * outside would only show the dialog again.
     */
    public static void callSuperBackPressed(ActivityCustomCountDown activity) {
        activity.superBackPressed();
    }

    /**
     * Starts from the current moment and moves it to 31 December at 23:59 of the current year.
     * Seconds and milliseconds keep their current values because they are not reset.
     */
    public static long getNewYearMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        // When that moment has already passed, the target rolls one year forward. In March the
        // result is 23:59 on 31 December of the same year. On 31 December after 23:59 it is the
        // same time a year later.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.YEAR, 1);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Same pattern as getNewYearMillis, aimed at 00:01 on 31 October. Seconds and milliseconds are
     * again left at the current values.
     */
    public static long getHalloweenMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.OCTOBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);
        // Once 00:01 on 31 October has passed (for example in November), the target moves to the
        // next year's 31 October.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.YEAR, 1);
        }
        return calendar.getTimeInMillis();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById below can locate adContainer.
        super.onCreate(savedInstanceState);
        binding = ActivityCustomClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mDao = DatabaseClient.getInstance(getApplicationContext()).appDatabase.premiumDao();
        FrameLayout frameLayout = findViewById(R.id.adContainer);
        // Shows a banner ad in adContainer, using the unit id from string resources.
        TopOnAdsHelper.showBanner(this, frameLayout, getString(R.string.topon_banner_first));
        // The binding's layout carries clock-editor sections (style, sticker, time and date
        // format, text size, title, opacity, background color, gradient, stroke) that this
        // countdown editor hides.
        binding.layoutClockStyle.setVisibility(View.GONE);
        binding.layoutSticker.setVisibility(View.GONE);
        binding.layoutTimeFormat.setVisibility(View.GONE);
        binding.layoutDateFormat.setVisibility(View.GONE);
        binding.layoutTextSize.setVisibility(View.GONE);
        binding.layoutTitle.setVisibility(View.GONE);
        binding.layoutOpacity.setVisibility(View.GONE);
        binding.layoutBackgroundColor.setVisibility(View.GONE);
        binding.layoutGradient.setVisibility(View.GONE);
        binding.layoutStroke.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The extra is absent on a fresh widget, so the default false selects the create path.
        changeWidget = intent.getBooleanExtra("Change", false);
        if (changeWidget) {
            binding.btnSave.setText("Change Widget");
        }
        // All buttons share CountdownClickListener and differ only in the integer passed with it,
        // here 0 for the back button.
        binding.btnBack.setOnClickListener(new CountdownClickListener(this, 0));
        // Activity result launchers must be registered before the activity reaches STARTED.
        // Registering here in onCreate meets that rule, and so do the two sticker launchers at the
        // end of this method.
        pickPhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CountdownBackgroundPickCallback(this));
        image = new MyImage(this);
        // The preview stays empty until setImage runs after the model is settled.
        binding.layoutPreview.addView(image);
        // This visibility is overridden further down, where the photo button is hidden again and
        // shown only for some styles.
        binding.btnChoosePhoto.setVisibility(View.VISIBLE);
        binding.layoutPhotoSize.setVisibility(View.GONE);
        binding.btnTime.setVisibility(View.VISIBLE);
        binding.btnTime.setOnClickListener(new CountdownClickListener(this, 1));
        binding.btnClose.setOnClickListener(new CountdownClickListener(this, 2));
        Intent intentData = getIntent();
        if (intentData != null) {
            intentData.getBooleanExtra("data_widget_change", false);
            // Expects the widget model serialized as JSON. CountdownWidgetTypeToken supplies the
            // type that Gson deserializes into.
            String stringData = intentData.getStringExtra("data_widget");
            if (stringData != null && !stringData.isEmpty()) {
                try {
                    // Any parse failure is swallowed and leaves itemRomi null, so malformed JSON
                    // ends up as a fresh default model instead of a crash.
                    itemRomi = (ItemRemiWidget) new Gson().fromJson(stringData, new CountdownWidgetTypeToken().getType());
                } catch (Exception ignored) {
                }
            }
        }
        if (itemRomi == null) {
            itemRomi = new ItemRemiWidget();
        }
        // Defaults are applied only when creating (not "Change") and the model's id is not
        // positive. A loaded widget with id greater than 0 keeps its stored values.
        if (!changeWidget && itemRomi.getId() <= 0) {
            // Baseline target time of 02:45 on 30 October in the current year. Seconds and
            // milliseconds keep their current values. Styles whose case below sets no time keep
            // this target.
            Calendar halloween = Calendar.getInstance();
            halloween.set(Calendar.MONTH, Calendar.OCTOBER);
            halloween.set(Calendar.DAY_OF_MONTH, 30);
            halloween.set(Calendar.HOUR_OF_DAY, 2);
            halloween.set(Calendar.MINUTE, 45);
            itemRomi.setTime(halloween.getTimeInMillis());
            // Baseline look that the style cases override. A field a case does not set keeps this
            // value. For example, style 6 sets only color 0, so color 1 stays black, and style 9
            // sets no round, so it keeps 15.04.
            itemRomi.setItemBackground(new ItemBorder(Color.WHITE));
            itemRomi.setRound(15.04f);
            itemRomi.setAlphaShadow(10);
            itemRomi.setColorAt(0, Color.WHITE);
            itemRomi.setColorAt(1, Color.BLACK);
            itemRomi.setGradient(null);
            itemRomi.setFontAt(0, "");
            itemRomi.setFontAt(1, "");
            itemRomi.setItemBorder(null);
            itemRomi.setArrClock(null);

            int style = itemRomi.getStyle();
            // One ItemBorder holds the online background path derived from the model's type and
            // style. Every case installs it as the background, and case 33 clears its path first.
            ItemBorder itemBorder = new ItemBorder();
            itemBorder.setOnlinePath(itemRomi.getType(), itemRomi.getStyle());
            // Presets exist for styles 0 to 35. Any other style skips every case and keeps the
            // plain white baseline background. Styles 26 to 30, 32 and 35 retarget to the coming
            // 31 December, and styles 31, 33 and 34 to the coming 31 October.
            switch (style) {
                case 0:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#47473D"));
                    itemRomi.setColorAt(1, Color.parseColor("#D0952D"));

                    itemRomi.setFontAt(0, "ActiveRegular.otf");
                    // Every case except 33 stores a link. The download block near the end of
                    // onCreate fetches the background only when a link is set and the background
                    // path is non-empty and not already on disk.
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-97.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 1:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.WHITE);
                    itemRomi.setColorAt(1, Color.WHITE);
                    itemRomi.setFontAt(0, "ActiveRegular.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-98.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 2:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#670005"));
                    itemRomi.setColorAt(1, Color.WHITE);
                    itemRomi.setFontAt(0, "Sen_2.ttf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-96.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 3:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#670005"));
                    itemRomi.setColorAt(1, Color.WHITE);
                    itemRomi.setFontAt(0, "Acumin-BdPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-99.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(12.04f);
                    break;
                case 4:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#E30000"));
                    itemRomi.setColorAt(1, Color.parseColor("#E30000"));
                    itemRomi.setFontAt(0, "Domine-Regular.ttf");
                    itemRomi.setFontAt(1, "ActiveRegular.otf");
                    itemRomi.setNote("Valentines Day");
                    // Styles 4 and 5 start the step-photo value from 40, style 7 from 17, and
                    // styles 31 and 33 from 28. The step-photo slider is wired only for styles 4,
                    // 7, 31 and 33.
                    itemRomi.setStepPhotoCapped((int) 40);
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-106.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(12.04f);
                    break;
                case 5:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#E30000"));
                    itemRomi.setColorAt(1, Color.parseColor("#E30000"));
                    itemRomi.setFontAt(0, "Sen_0.ttf");
                    itemRomi.setFontAt(1, "Galada-Regular.ttf");
                    itemRomi.setNote("Valentine's Day");
                    itemRomi.setStepPhotoCapped((int) 40);
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-107.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 6:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#FF7E7D"));
                    itemRomi.setFontAt(0, "ActiveRegular.otf");
                    itemRomi.setFontAt(1, "ActiveRegular.otf");
                    itemRomi.setNote("Valentine's Day");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-111.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(12.04f);
                    break;
                case 7:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#FF7E7D"));
                    itemRomi.setFontAt(0, "ActiveRegular.otf");
                    itemRomi.setFontAt(1, "ActiveRegular.otf");
                    itemRomi.setNote("Valentine's Day");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-112.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    itemRomi.setStepPhotoCapped((int) 17);
                    break;
                case 8:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#E357A1"));
                    itemRomi.setColorAt(1, Color.parseColor("#862052"));
                    itemRomi.setFontAt(0, "Acumin-BdPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-102.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 9:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#E357A1"));
                    itemRomi.setColorAt(1, Color.parseColor("#862052"));
                    itemRomi.setFontAt(0, "Acumin-BdPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-103.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 10:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, 0xFFF4AB00);
                    itemRomi.setColorAt(1, Color.parseColor("#424242"));
                    itemRomi.setFontAt(0, "Acumin-BdPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-104.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 11:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, 0xFFF4AB00);
                    itemRomi.setColorAt(1, Color.parseColor("#424242"));
                    itemRomi.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-105.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 12:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.WHITE);
                    itemRomi.setColorAt(1, Color.parseColor("#424242"));
                    itemRomi.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-110.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 13:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.WHITE);
                    itemRomi.setColorAt(1, Color.parseColor("#424242"));
                    itemRomi.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-109.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 14:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.WHITE);
                    itemRomi.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-1.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 15:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.WHITE);
                    itemRomi.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-11.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 16:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#3F4140"));
                    itemRomi.setColorAt(1, Color.WHITE);
                    itemRomi.setFontAt(0, "MajorMonoDisplay-Regular.ttf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-22.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 17:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.WHITE);
                    itemRomi.setColorAt(1, Color.BLACK);
                    itemRomi.setFontAt(0, "MajorMonoDisplay-Regular.ttf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-2.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 18:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#B30000"));
                    itemRomi.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-108.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 19:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#B30000"));
                    itemRomi.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-33.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 20:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#FFA621"));
                    itemRomi.setColorAt(1, Color.parseColor("#4C3C00"));
                    itemRomi.setFontAt(0, "Acumin-BdPro.otf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-4.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 21:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#FFA621"));
                    itemRomi.setColorAt(1, Color.parseColor("#4C3C00"));
                    itemRomi.setFontAt(0, "Acumin-BdPro.otf");
                    itemRomi.setFontAt(1, "Acumin-RPro.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-44.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 22:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.WHITE);
                    itemRomi.setFontAt(0, "HelveticaNeueBd.ttf");
                    itemRomi.setFontAt(1, "Ailerons-Regular.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-55.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 23:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.WHITE);
                    itemRomi.setFontAt(0, "HelveticaNeueBd.ttf");
                    itemRomi.setFontAt(1, "Ailerons-Regular.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-5.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 24:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.WHITE);
                    itemRomi.setColorAt(1, Color.BLACK);
                    itemRomi.setFontAt(0, "HelveticaNeueBd.ttf");
                    itemRomi.setFontAt(1, "HelveticaNeue Medium.ttf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-6.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 25:
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.WHITE);
                    itemRomi.setColorAt(1, Color.BLACK);
                    itemRomi.setFontAt(0, "HelveticaNeueBd.ttf");
                    itemRomi.setFontAt(1, "HelveticaNeue Medium.ttf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-66.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 26:
                    itemRomi.setTime(getNewYearMillis());
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.BLACK);
                    itemRomi.setColorAt(1, Color.BLACK);
                    itemRomi.setFontAt(0, "LakkiReddy-Regular.ttf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/4277022-1.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 27:
                    itemRomi.setTime(getNewYearMillis());
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.BLACK);
                    itemRomi.setFontAt(0, "ActiveRegular.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-7.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 28:
                    itemRomi.setTime(getNewYearMillis());
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#101010"));
                    itemRomi.setFontAt(0, "ActiveRegular.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-88.png?rlkey=rlkey-placeholder&dl=0");
                    break;
                case 29:
                    itemRomi.setTime(getNewYearMillis());
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setFontAt(0, "ActiveRegular.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-95.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 30:
                    itemRomi.setTime(getNewYearMillis());
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setFontAt(0, "ActiveRegular.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-94.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 31:
                    itemRomi.setTime(getHalloweenMillis());
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.WHITE);
                    itemRomi.setColorAt(1, Color.WHITE);
                    itemRomi.setFontAt(0, "LakkiReddy-Regular.ttf");
                    itemRomi.setFontAt(1, "Kranky-Regular.ttf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-89.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(0);
                    itemRomi.setNote("Happy\nHalloween");
                    itemRomi.setStepPhotoCapped((int) 28);
                    break;
                case 32:
                    itemRomi.setTime(getNewYearMillis());
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setFontAt(0, "f73.ttf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-90.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
                case 33:
                    // With the path cleared, this style's background is the solid color set next.
                    // Because the download block requires a non-empty path, nothing is fetched for
                    // it.
                    itemBorder.path = null;
                    itemBorder.setColors(Color.parseColor("#e5e5e5"));
                    itemRomi.setTime(getHalloweenMillis());
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.parseColor("#462929"));
                    itemRomi.setColorAt(1, Color.parseColor("#462929"));
                    itemRomi.setFontAt(0, "LakkiReddy-Regular.ttf");
                    itemRomi.setFontAt(1, "LoveYaLikeASister-Regular.ttf");
                    itemRomi.setRound(1f);
                    itemRomi.setNote("Happy\nHalloween");
                    itemRomi.setStepPhotoCapped((int) 28);
                    break;
                case 34:
                    itemRomi.setTime(getHalloweenMillis());
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setColorAt(0, Color.BLACK);
                    itemRomi.setFontAt(0, "LakkiReddy-Regular.ttf");
                    itemRomi.setLink("https://www.dropbox.com/s/file-id/style34.jpg?dl=0");
                    break;
                case 35:
                    itemRomi.setTime(getNewYearMillis());
                    itemRomi.setItemBackground(itemBorder);
                    itemRomi.setFontAt(0, "ActiveRegular.otf");
                    itemRomi.setLink("https://www.dropbox.com/scl/fi/file-id/Countdown-92.png?rlkey=rlkey-placeholder&dl=0");
                    itemRomi.setRound(6.04f);
                    break;
            }
        }
        // First render happens here, after the model is final and before any adapter can change
        // it.
        setImage();
        // Read once. The visibility checks below all use this value, so later style changes to the
        // model do not re-run them.
        int styleWidget = itemRomi.getStyle();
        adapterBackground = new AdapterBackground(this, new CountdownBackgroundChoiceListener(this));
        Helpers.setLinearLayout(0, binding.rvBackground);
        binding.rvBackground.setAdapter(adapterBackground);
        // The text color list starts with the model's color 0 preselected, and its choices go to
        // CountdownTextColorChoiceListener.
        AdapterColorText adapterColorText = new AdapterColorText(this, new ItemColorDefault(itemRomi.getColorAt(0)), new CountdownTextColorChoiceListener(this));
        Helpers.setLinearLayout(0, binding.rvColorText);
        binding.rvColorText.setAdapter(adapterColorText);
        binding.layoutColorText2.setVisibility(View.GONE);
        // The second text color picker is shown for every style except 6, 7, 14, 18, 19, 22, 23,
        // 26 to 30, 32, 34 and 35. None of those styles sets a color 1 in the presets.
        if (styleWidget != 6 && styleWidget != 7 && styleWidget != 14 && styleWidget != 18 && styleWidget != 19 && styleWidget != 22 && styleWidget != 23 && styleWidget != 26 && styleWidget != 27 && styleWidget != 28 && styleWidget != 29 && styleWidget != 30 && styleWidget != 32 && styleWidget != 34 && styleWidget != 35) {
            binding.layoutColorText2.setVisibility(View.VISIBLE);
            AdapterColorText adapterColorText2 = new AdapterColorText(this, new ItemColorDefault(itemRomi.getColorAt(1)), new CountdownTextColor2ChoiceListener(this));
            Helpers.setLinearLayout(0, binding.rvColorText2);
            binding.rvColorText2.setAdapter(adapterColorText2);
        }
        // The sticker grid, two rows scrolling horizontally, is built only for style 1000. The
        // presets above never produce that style, so adapterSticker otherwise stays null.
        if (styleWidget == 1000) {
            adapterSticker = new AdapterSticker(this, new CountdownStickerClickListener(this));
            binding.rvSticker.setAdapter(adapterSticker);
            binding.rvSticker.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        }
        Helpers.setLinearLayout(0, binding.rvFont);
        // The first font list preselects font 0 of the model.
        binding.rvFont.setAdapter(new AdapterFonts(ActivityCustomCountDown.this, itemRomi.getFontAt(0), new CountdownFontChoiceListener(this)));
        binding.layoutFont2.setVisibility(View.GONE);
        // Hides the photo button set visible earlier, then shows it again only for styles 4, 5, 6,
        // 7, 31 and 33, with click code 3.
        binding.btnChoosePhoto.setVisibility(View.GONE);
        if (styleWidget == 4 || styleWidget == 5 || styleWidget == 6 || styleWidget == 7 || styleWidget == 31 || styleWidget == 33) {
            binding.btnChoosePhoto.setVisibility(View.VISIBLE);
            binding.btnChoosePhoto.setOnClickListener(new CountdownClickListener(this, 3));
        }
        // The second font list is offered unless the style is 0, 1, 26 to 30, 32, 34 or 35.
        if (styleWidget != 0 && styleWidget != 1 && styleWidget != 26 && styleWidget != 27 && styleWidget != 28 && styleWidget != 29 && styleWidget != 30 && styleWidget != 32 && styleWidget != 34 && styleWidget != 35) {
            binding.layoutFont2.setVisibility(View.VISIBLE);
            Helpers.setLinearLayout(0, binding.rvFont2);
            binding.rvFont2.setAdapter(new AdapterFonts(ActivityCustomCountDown.this, itemRomi.getFontAt(1), new CountdownFont2ChoiceListener(this)));
        }
        // Step-photo controls are wired only for styles 4, 7, 31 and 33. Styles 5 and 6 show the
        // photo button but leave these controls without listeners.
        if (styleWidget == 4 || styleWidget == 7 || styleWidget == 31 || styleWidget == 33) {
            binding.sbStepPhoto.setProgress(itemRomi.getStepPhoto());
            binding.sbStepPhoto.setOnSeekBarChangeListener(new CountdownStepPhotoSeekListener(this));
            binding.btnStepPhotoMinus.setOnClickListener(new CountdownClickListener(this, 9));
            binding.btnStepPhotoPlus.setOnClickListener(new CountdownClickListener(this, 10));
        }
        Helpers.setLinearLayout(0, binding.rvBorder);
        // Preselects the model's border path, or passes null when the model has no border. The
        // baseline clears the border on new widgets, so they start with null.
        binding.rvBorder.setAdapter(new AdapterBorder(ActivityCustomCountDown.this, itemRomi.getItemBorder() != null ? itemRomi.getItemBorder().path : null, new CountdownBorderChoiceListener(this)));
        binding.sbBorder.setProgress(itemRomi.getBorder());
        binding.sbBorder.setOnSeekBarChangeListener(new CountdownBorderSeekListener(this));
        binding.btnBorderMinus.setOnClickListener(new CountdownClickListener(this, 7));
        binding.btnBorderPlus.setOnClickListener(new CountdownClickListener(this, 8));

        // The slider covers a radius of 0 to 50 on a 0 to 100 scale, truncated to an int. The
        // baseline 15.04 gives 100 × 15.04 / 50 = 30.08, which becomes 30. A radius of 6.04 gives
        // 12, and 12.04 gives 24.
        binding.sbRound.setProgress((int) (100 * itemRomi.getRound() / 50f));
        binding.sbRound.setOnSeekBarChangeListener(new CountdownRoundSeekListener(this));

        binding.btnRoundMinus.setOnClickListener(new CountdownClickListener(this, 5));
        binding.btnRoundPlus.setOnClickListener(new CountdownClickListener(this, 6));

        // The shadow slider starts from the model's stored value whether or not shadow is on. Only
        // its opacity reflects the switch.
        binding.sbShadow.setProgress(itemRomi.getShadowValue());
        binding.sbShadow.setOnSeekBarChangeListener(new CountdownShadowSeekListener(this));
        // The slider is dimmed to 30% opacity while shadow is off. CountdownShadowSwitchListener keeps the opacity in step
        // when the switch changes.
        binding.sbShadow.setAlpha(itemRomi.isShadow() ? 1f : 0.3f);
        binding.swShadow.setChecked(itemRomi.isShadow());
        binding.swShadow.setOnCheckedChangeListener(new CountdownShadowSwitchListener(this));
        binding.btnShadowMinus.setOnClickListener(new CountdownClickListener(this, 11));

        binding.btnShadowPlus.setOnClickListener(new CountdownClickListener(this, 12));

        // The style background is fetched only when a link exists and the file is not yet in the
        // online background dir. CountdownBackgroundDownload downloads it on a worker thread, and CountdownBackgroundReadyCallback re-renders on this
        // thread.
        if (itemRomi.getLink() != null && !itemRomi.getLink().isEmpty()) {
            ItemBorder itemBackground = itemRomi.getItemBackground();
            if (itemBackground != null) {
                String path = itemBackground.path;
                // download the online background once when it is not cached yet
                if (path != null && !path.isEmpty() && !new File(OtherUtils.getOnlineBackgroundDir(ActivityCustomCountDown.this) + "/" + itemBackground.path).exists()) {
                    // A Handler built from a callback alone binds to the looper of the creating
                    // thread, which here is the main thread. That is why the download result can
                    // update views.
                    Handler handler = new Handler(new CountdownBackgroundReadyCallback(this));
                    new Thread(new CountdownBackgroundDownload(this, handler)).start();
                }
            }
        }

        if (Build.VERSION.SDK_INT >= 26) {
            ActivityCustomCountDown.this.registerReceiver(null, new IntentFilter("action_added_widget"), Context.RECEIVER_NOT_EXPORTED);
        }
        // Save uses click code 4. Its label reads "Change Widget" when editing an existing widget.
        binding.btnSave.setOnClickListener(new CountdownClickListener(this, 4));
        chooseStickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CountdownStickerPickCallback(this));
        stickerStoreLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CountdownStickerStoreCallback(this));
    }

    /**
     * Adds 1 and clamps to 100, regardless of the bar's configured max. The listener passed in is
     * then called directly with fromUser true, so it handles the step like a drag. At 100 the bar
     * stays at 100 and the listener is still told 100.
     */
    public final void incrementSeekBar(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        long value = seekBar.getProgress() + 1;
        final int newProgress = (int) Math.min(value, 100);
        seekBar.setProgress(newProgress);
        listener.onProgressChanged(seekBar, newProgress, true);
    }

    /**
     * Mirror of incrementSeekBar, clamped at 0. From 0 the value would be -1, so the bar stays at
     * 0 and the listener hears 0.
     */
    public final void decrementSeekBar(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        long value = seekBar.getProgress() - 1;
        final int newProgress = (int) Math.max(value, 0);
        seekBar.setProgress(newProgress);
        listener.onProgressChanged(seekBar, newProgress, true);
    }

    /**
     * Renders the whole current model into a new bitmap and hands it to the preview. Changes to
     * itemRomi are not visible until this runs.
     */
    public final void setImage() {
        Bitmap bm = BaseProvider.renderWidget(this, itemRomi);
        image.setBm(bm);
    }

    /**
     * Lets callSuperBackPressed reach the inherited back handling, which the overridden
     * onBackPressed no longer runs.
     */
    private void superBackPressed() {
        super.onBackPressed();
    }

    /**
     * Back asks for confirmation through ExitDialog instead of closing at once. CountdownExitDialogResult decides what
     * happens on confirm.
     */
    @Override
    public final void onBackPressed() {
        new ExitDialog(ActivityCustomCountDown.this, new CountdownExitDialogResult(this)).show();
    }

    public int cropX, cropY;

    /**
     * Receives the uCrop results: request 12 comes from the background crop in CountdownBackgroundPickCallback, and 13 from the
     * sticker crop in CountdownStickerPickCallback. Results other than RESULT_OK are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                // The previous background crop is passed to Helpers.deleteFileAt before its name is replaced by the
                // new one.
                if (lastNameImage != null) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(this)).append("/"), lastNameImage);
                }
                // The crop just finished becomes the file deleted next time, so only the shown
                // crop survives. The first crop deletes nothing. A second crop deletes the first,
                // and the third deletes the second.
                lastNameImage = nameImage;
                if (adapterBackground == null) {
                    return;
                }
                // A cropped photo replaces the style's online background. The adapter is told the
                // same name so its selection matches, and the preview is re-rendered.
                itemRomi.setItemBackground(new ItemBorder(nameImage));
                adapterBackground.setCustomBorderPath(nameImage);
                setImage();
            } else if (requestCode == 13) {
                // Same rotation as the background: the previous sticker crop is deleted from the
                // sticker pack directory, and the current one is remembered for the next result.
                if (lastNameSticker != null) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getPackStickerDir(this)).append("/"), lastNameSticker);
                }
                lastNameSticker = nameSticker;
                // The mask dialog completes the sticker flow; CountdownMaskResult stores the chosen masks and the
                // sticker path.
                DialogChooseMask dialogChooseMask = new DialogChooseMask(ActivityCustomCountDown.this, new CountdownMaskResult(this));
                dialogChooseMask.show();
            }
        }
    }
}
