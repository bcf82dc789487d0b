/*
 * Edits the look of a calendar widget and can return it to the caller as JSON. onCreate reads the
 * widget from the "data_widget" extra, or starts a new one, and fills in per-style defaults for
 * new widgets. It then renders a preview and shows only the option panels that fit the widget's
 * style. The helper classes in this package reach the activity through a stored reference; those
 * that change the widget write into its shared widget field and then call refreshPreview. Picked
 * images go through a crop screen under request codes 12 (background) and 13 (mask) and come back
 * through onActivityResult, which commits the pending file name that the pick callback set just
 * before the crop started.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.content.Intent;
import android.content.IntentFilter;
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
import com.karumi.dexter.Dexter;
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
import com.pellelor.aestheticwidgets.model.MyScrollView;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.io.File;

public class ActivityCustomCalender extends InternetConnectionActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Registered in onCreate with CalenderBackgroundPickCallback, which turns a picked image into
     * a crop request under code 12.
     */
    public ActivityResultLauncher<Intent> backgroundPickLauncher;
    public ActivityCustomClockBinding binding;
    /**
     * Name of the background file the current crop writes, built from the current time. The pick
     * callback sets it before the crop starts; onActivityResult and the reward callback read it
     * back.
     */
    public String pendingBorderFile;
    /**
     * Name of the last committed background crop. On the next successful background crop this file
     * is deleted from the background dir and pendingBorderFile takes its place.
     */
    public String previousBorderFile;
    /**
     * Crop aspect parts set by the background pick callback: X is set to 100 and Y to 46 or 100
     * depending on style, giving a wide or a square crop.
     */
    public int cropAspectX;
    public int cropAspectY;
    /**
     * Premium DAO taken from the database singleton, fetched once in onCreate.
     */
    public Premiuminterface premiumDao;
    /**
     * The widget being edited. It comes from the "data_widget" JSON extra or is created fresh.
     * Handlers such as the font and sticker callbacks change it in place before refreshPreview
     * renders it again.
     */
    public ItemRemiWidget widget;
    /**
     * Shows the bitmap that BaseProvider.renderWidget produces. refreshPreview dereferences it, so
     * it must be created before the first render.
     */
    public MyImage previewImage;
    public MyScrollView scrollView;
    /**
     * Stays null for style 7, whose background list is never built; onActivityResult checks for
     * that before applying a cropped background.
     */
    public AdapterBackground backgroundAdapter;
    /**
     * Value of the "Change" extra. When true, the style defaults are skipped and the add button
     * reads "Change Widget".
     */
    public Boolean changeWidgetMode;
    /**
     * Created only when the style shows the sticker panel; the sticker store callback reloads it
     * after the store closes.
     */
    public AdapterSticker stickerAdapter;
    /**
     * Launched from the sticker grid to pick a mask image, which is then cropped square under
     * request code 13.
     */
    public ActivityResultLauncher<Intent> maskPickLauncher;
    /**
     * Opens ActivityStickerStore from the sticker grid; on return the sticker list is reloaded.
     */
    public ActivityResultLauncher<Intent> stickerStoreLauncher;
    /**
     * Same pending/previous pair as the background file names, but for mask crops kept in the
     * sticker dir.
     */
    public String pendingMaskFile;
    public String previousMaskFile;

    /**
     * Static bridge to the private defaultBackPressed, so code outside this class can still run
     * the platform back behaviour that onBackPressed replaces with the exit dialog.
     */
    public static void performDefaultBack(ActivityCustomCalender calender) {
        calender.defaultBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout also holds panels for clock style, hands, seconds, date and time
        // format, time zone, photo, note, text and slide. This screen never shows any of them, so
        // they are hidden straight away.
        binding = ActivityCustomClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        premiumDao = DatabaseClient.getInstance(getApplicationContext()).appDatabase.premiumDao();
        binding.llClockStyle.setVisibility(View.GONE);
        binding.llClockHand.setVisibility(View.GONE);
        binding.llSecond.setVisibility(View.GONE);
        binding.llDateFormat.setVisibility(View.GONE);
        binding.llTimeFormat.setVisibility(View.GONE);
        binding.llTimeZone.setVisibility(View.GONE);
        binding.llPhoto.setVisibility(View.GONE);
        binding.llNote.setVisibility(View.GONE);
        binding.llText.setVisibility(View.GONE);
        binding.llSlide.setVisibility(View.GONE);
        FrameLayout adContainer = findViewById(R.id.adContainer);
        // Shows a banner in adContainer, passing the banner_widget string.
        TopOnAdsHelper.showBanner(this, adContainer, getString(R.string.banner_widget));
        // CalenderClickListener acts on the integer passed here: 0 back arrow, 1 info, 2
        // add/change widget, 3 and 4 shadow minus/plus, 5 and 6 border minus/plus, 7 and 8 round
        // minus/plus.
        binding.imBack.setOnClickListener(new CalenderClickListener(this, 0));
        // Defaults to false when the extra is missing, so a plain launch is treated as creating a
        // new widget.
        changeWidgetMode = getIntent().getBooleanExtra("Change", false);
        if (changeWidgetMode) {
            binding.tvAddWidget.setText("Change Widget");
        }
        binding.btnInfo.setOnClickListener(new CalenderClickListener(this, 1));

        // The crop that this callback starts reports to onActivityResult, not to this launcher.
        backgroundPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CalenderBackgroundPickCallback(this));

        previewImage = new MyImage(this);
        binding.flPreview.addView(previewImage);
        // Created with scroll bars hidden and fillViewport on.
        scrollView = new MyScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setFillViewport(true);

        Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("data_widget_change", false);
            String widgetJson = intent.getStringExtra("data_widget");
            // A missing, empty or unparseable JSON leaves widget null, and the check below then
            // replaces it with a fresh ItemRemiWidget.
            if (widgetJson != null && !widgetJson.isEmpty()) {
                try {
                    // The TypeToken subclass gives Gson ItemRemiWidget as the target type.
                    widget = (ItemRemiWidget) new Gson().fromJson(widgetJson, new CalenderWidgetTypeToken().getType());
                } catch (Exception e) {
                }
            }
        }
        if (widget == null) {
            widget = new ItemRemiWidget();
        }

        // Default look of a new widget, chosen by its style
        if (!changeWidgetMode && widget.getId() <= 0) {
            // These base values apply to every new widget of any style, and the branches below
            // override single fields. For example, styles 39 and 43 reset the round to 0.
            widget.setRound(15.04f);
            widget.setAlphaShadow(10);
            // -1 and Color.BLACK are the ARGB ints of opaque white and opaque black.
            widget.setColorAt(0, -1);
            widget.setColorAt(1, Color.BLACK);
            // One ItemBorder serves as the background for the chosen style. Style 7 never attaches
            // it, and a style outside 0 to 48 gets only the base values above.
            ItemBorder border = new ItemBorder();
            int style = widget.getStyle();
            // Each branch sets a background colour or online image, text colours at index 0 and 1,
            // and fonts at index 0 and 1. An index a branch leaves out keeps the base colour
            // (index 1 black) or whatever the new widget already holds.
            if (style == 0) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#599BFF"));
                widget.setFontAt(0, "Domine-Regular.ttf");
                widget.setFontAt(1, "Poppins-Black.ttf");
            } else if (style == 1) {
                border.setColors(Color.parseColor("#FFC888"));
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#FF5151"));
                widget.setColorAt(1, Color.parseColor("#B5D4FF"));
                widget.setFontAt(0, "Domine-Bold.ttf");
            } else if (style == 2) {
                border.setColors(Color.parseColor("#49B9E9"));
                // angle is set only for styles 2, 4, 25, 26 and 27; every other style keeps the
                // ItemBorder default.
                border.angle = 3;
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#FF5151"));
                widget.setColorAt(1, Color.parseColor("#2D6292"));
                widget.setFontAt(0, "Acumin-BdPro.otf");
            } else if (style == 3) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#6EB8FC"));
                widget.setColorAt(1, -1);
                widget.setFontAt(0, "Quicksand_2.ttf");
                widget.setFontAt(1, "Ailerons-Regular.otf");
            } else if (style == 4) {
                border.setColors(Color.parseColor("#83C265"));
                border.angle = 4;
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#458935"));
                widget.setColorAt(1, -1);
                widget.setFontAt(0, "Galada-Regular.ttf");
            } else if (style == 5) {
                // Style 5 is the only style that passes two colours to setColors.
                border.setColors(Color.parseColor("#B131FF"), Color.parseColor("#E654FE"));
                widget.setItemBackground(border);
                widget.setColorAt(0, -10671022);
                widget.setColorAt(1, -1);
                widget.setFontAt(0, "f11.ttf");
            } else if (style == 6) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#AB6AFB"));
                widget.setColorAt(1, Color.parseColor("#3D3D3B"));
                widget.setFontAt(0, "f23.ttf");
            } else if (style == 7) {
                // Style 7 gets no background border, which matches its background list being
                // hidden further down.
                widget.setColorAt(0, -3211377);
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0, "Akrobat-Black.ttf");
            } else if (style == 8) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#FF7D7D"));
                widget.setColorAt(1, Color.parseColor("#4D55C2"));
                widget.setFontAt(0, "Poppins-ExtraLight.ttf");
            } else if (style == 9) {
                // The online-image styles are 9, 11, 12, 13, 16, 17, 21, 22, 29 to 32 and 34 to
                // 38. Each takes its background path from type and style and stores a download
                // link, and downloadBorderIfMissing later fetches the image if that file is not on
                // disk yet.
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/10.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.BLACK);
                widget.setFontAt(0, "Galada-Regular.ttf");
            } else if (style == 10) {
                border.setColors(Color.parseColor("#F5EBE7"));
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#D67022"));
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0, "f3.ttf");
                widget.setFontAt(1, "Jura_2.ttf");
            } else if (style == 11) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/12.png");
                widget.setItemBackground(border);
                widget.setColorAt(1, Color.parseColor("#366F4D"));
                widget.setColorAt(0, Color.parseColor("#FFAE2C"));
                widget.setFontAt(0, "f16.ttf");
            } else if (style == 12) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/29.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#C94C16"));
                widget.setColorAt(1, Color.parseColor("#E5AC91"));
                widget.setFontAt(0, "SpecialElite-Regular.ttf");
                widget.setFontAt(1, "Ailerons-Regular.otf");
            } else if (style == 13) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/30.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, -1);
                widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                widget.setFontAt(1, "Satisfy-Regular.ttf");
            } else if (style == 14) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, -1421763);
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0, "Acumin-BdPro.otf");
                widget.setFontAt(1, "Acumin-RPro.otf");
                // setStepPhotoCapped gets 20 for styles 14 and 15 and 9 for style 19; no other
                // style sets it.
                widget.setStepPhotoCapped(20);
            } else if (style == 15) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, -1421763);
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0, "Acumin-BdPro.otf");
                widget.setStepPhotoCapped(20);
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, -1421763);
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0, "Acumin-BdPro.otf");
                widget.setFontAt(1, "Acumin-RPro.otf");
                widget.setStepPhotoCapped(20);
            } else if (style == 16) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/24.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#101010"));
                widget.setColorAt(1, Color.parseColor("#F51011"));
                widget.setFontAt(0, "Brand New Retro.ttf");
                widget.setFontAt(1, "Jura_2.ttf");
            } else if (style == 17) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/23.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#000000"));
                widget.setColorAt(1, Color.parseColor("#AD5BF7"));
                widget.setFontAt(0, "Papernotes.ttf");
                widget.setFontAt(1, "f20.ttf");
            } else if (style == 18) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, -42406);
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0, "Ailerons-Regular.otf");
                widget.setFontAt(1, "Acumin-BdPro.otf");
            } else if (style == 19) {
                border.setColors(Color.parseColor("#E5583A"));
                widget.setItemBackground(border);
                widget.setColorAt(0, -1);
                widget.setColorAt(1, Color.parseColor("#C7F598"));
                widget.setFontAt(0, "Quicksand_1.ttf");
                widget.setFontAt(1, "f91.ttf");
                // Style 19 is the only style that sets an empty note.
                widget.setNote("");
                widget.setStepPhotoCapped(9);
            } else if (style == 20) {
                border.setColors(Color.parseColor("#FFE972"));
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#691F0C"));
                widget.setColorAt(1, Color.parseColor("#000000"));
                widget.setFontAt(0, "LondrinaSolid-Light.ttf");
                widget.setFontAt(1, "Ephesis-Regular.ttf");
                // Style 20 alone starts with a border width of 10 and its own coloured ItemBorder
                // for the border. setupBorderPanel reads both back, so sbBorder starts at progress
                // 10.
                widget.setBorder(10);
                ItemBorder sh = new ItemBorder();
                sh.setColors(-7195352);
                widget.setItemBorder(sh);
            } else if (style == 21) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/16.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#000000"));
                widget.setColorAt(1, Color.parseColor("#FCA344"));
                widget.setFontAt(0, "Acumin-RPro.otf");
                widget.setFontAt(1, "f3.ttf");
            } else if (style == 22) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/35.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#FF6B71"));
                widget.setColorAt(1, Color.parseColor("#101010"));
                widget.setFontAt(0, "Akrobat-Black.ttf");
                widget.setFontAt(1, "Brand New Retro.ttf");
            } else if (style == 23) {
                border.setColors(Color.parseColor("#EDD5B3"));
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#7D5519"));
                widget.setColorAt(1, Color.parseColor("#E7BE7E"));
                widget.setFontAt(0, "Ailerons-Regular.otf");
                widget.setFontAt(1, "HelveticaNeue Medium.ttf");
            } else if (style == 24) {
                border.setColors(Color.parseColor("#DFDCD5"));
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#FBAC5A"));
                widget.setColorAt(1, -10190473);
                widget.setFontAt(0, "Quantico_2.ttf");
                widget.setFontAt(1, "PortLligatSans-Regular.ttf");
            } else if (style == 25) {
                border.setColors(Color.parseColor("#FCEFDD"));
                border.angle = 1;
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#000003"));
                widget.setColorAt(1, Color.parseColor("#EE8347"));
                widget.setFontAt(0, "MajorMonoDisplay-Regular.ttf");
                widget.setFontAt(1, "MajorMonoDisplay-Regular.ttf");
            } else if (style == 26) {
                border.setColors(Color.parseColor("#B1ED75"));
                border.angle = 3;
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.BLACK);
                widget.setColorAt(1, -10242664);
                widget.setFontAt(0, "LakkiReddy-Regular.ttf");
            } else if (style == 27) {
                border.setColors(Color.parseColor("#EBE1D5"));
                border.angle = 0;
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#3F4042"));
                widget.setColorAt(1, Color.parseColor("#FE0000"));
                widget.setFontAt(0, "LeoRoundedPro-Extrabold.otf");
            } else if (style == 28) {
                border.setColors(Color.parseColor("#FFE5BD"));
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#3E6CFF"));
                widget.setColorAt(1, Color.parseColor("#000000"));
                widget.setFontAt(0, "MajorMonoDisplay-Regular.ttf");
                widget.setFontAt(1, "nunito.ttf");
            } else if (style == 29) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/41.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, -1);
                widget.setFontAt(0, "Brand New Retro.ttf");
                widget.setFontAt(1, "Ailerons-Regular.otf");
            } else if (style == 30) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/style30.jpg");
                widget.setItemBackground(border);
                widget.setColorAt(0, -1);
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0, "LakkiReddy-Regular.ttf");
            } else if (style == 31) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/33.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, -1);
                widget.setColorAt(1, -10242664);
                widget.setFontAt(0, "LeoRoundedPro-Extrabold.otf");
                widget.setFontAt(1, "Jura_1.ttf");
            } else if (style == 32) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/25.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, -1);
                widget.setFontAt(0, "MajorMonoDisplay-Regular.ttf");
                widget.setFontAt(1, "SpotMono_2.otf");
            } else if (style == 33) {
                border.setColors(Color.parseColor("#42B4B4"));
                widget.setItemBackground(border);
                widget.setColorAt(0, -1);
                widget.setFontAt(0, "Galada-Regular.ttf");
                widget.setFontAt(1, "Akrobat-ExtraLight.ttf");
            } else if (style == 34) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/38.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#AB6AFB"));
                widget.setColorAt(1, Color.parseColor("#AB6AFB"));
                widget.setFontAt(0, "SpecialElite-Regular.ttf");
                widget.setFontAt(1, "Quicksand_1.ttf");
            } else if (style == 35) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/27.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#000000"));
                widget.setColorAt(1, Color.parseColor("#C83434"));
                widget.setFontAt(0, "Galada-Regular.ttf");
                widget.setFontAt(1, "Acumin-RPro.otf");
            } else if (style == 36) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/style36.jpg");
                widget.setItemBackground(border);
                widget.setColorAt(0, -10190473);
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0, "LondrinaSolid-Regular.ttf");
                widget.setFontAt(1, "LondrinaSolid-Light.ttf");
            } else if (style == 37) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/26.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#FF1FC6"));
                widget.setFontAt(0, "f3.ttf");
                widget.setFontAt(1, "f30.ttf");
            } else if (style == 38) {
                border.setOnlinePath(widget.getType(), widget.getStyle());
                widget.setLink("https://www.dropbox.example/widgets/21.png");
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#E9B85B"));
                widget.setColorAt(1, Color.parseColor("#E86058"));
                widget.setFontAt(0, "LondrinaSolid-Regular.ttf");
                widget.setFontAt(1, "LondrinaSolid-Light.ttf");
            } else if (style == 39) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setRound(0f);
                widget.setColorAt(0, Color.parseColor("#031F43"));
                widget.setColorAt(1, Color.parseColor("#59B9B6"));
                widget.setFontAt(0, "HelveticaNeue Medium.ttf");
            } else if (style == 40) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.BLACK);
                widget.setColorAt(1, Color.parseColor("#CD6C4A"));
                widget.setFontAt(0, "SpecialElite-Regular.ttf");
                widget.setFontAt(1, "Domine-Regular.ttf");
            } else if (style == 41) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#8B8B8B"));
                widget.setColorAt(1, Color.parseColor("#624E4D"));
                widget.setFontAt(0, "Domine-Bold.ttf");
                widget.setFontAt(1, "Domine-Regular.ttf");
            } else if (style == 42) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#B5DCD5"));
                widget.setColorAt(1, Color.parseColor("#624E4D"));
                widget.setFontAt(0, "Domine-Bold.ttf");
                widget.setFontAt(1, "Domine-Regular.ttf");
            } else if (style == 43) {
                widget.setRound(0f);
                border.setColors(Color.parseColor("#EF757F"));
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#66BFBF"));
                widget.setColorAt(1, -1);
                widget.setFontAt(0, "Domine-Regular.ttf");
                widget.setFontAt(1, "Berkeley Oldstyle Book.otf");
            } else if (style == 44) {
                border.setColors(Color.parseColor("#FFE5F3"));
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#6D1D17"));
                widget.setColorAt(1, Color.parseColor("#EF757F"));
                widget.setFontAt(0, "Domine-Regular.ttf");
                widget.setFontAt(1, "Domine-Regular.ttf");
            } else if (style == 45) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#EA464D"));
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0, "Domine-Bold.ttf");
                widget.setFontAt(1, "Domine-Regular.ttf");
            } else if (style == 46) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.BLACK);
                widget.setColorAt(1, Color.parseColor("#E6E6E6"));
                widget.setFontAt(0, "Quicksand_2.ttf");
                widget.setFontAt(1, "Jura_0.ttf");
            } else if (style == 47) {
                border.setColors(-1);
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.BLACK);
                widget.setColorAt(1, Color.parseColor("#AED8FF"));
                widget.setFontAt(0, "Quicksand_2.ttf");
                widget.setFontAt(1, "Jura_0.ttf");
            } else if (style == 48) {
                border.setColors(Color.parseColor("#73BDA8"));
                widget.setItemBackground(border);
                widget.setColorAt(0, Color.parseColor("#6E5643"));
                widget.setColorAt(1, -1);
                widget.setFontAt(0, "Domine-Bold.ttf");
                widget.setFontAt(1, "Domine-Regular.ttf");
            }
        }

        // First render, placed after the defaults so the preview already shows the style's colours
        // and fonts.
        refreshPreview();

        // currentStyle decides which option panels appear. Each panel is hidden first and is made
        // visible and wired up only for the styles that use it.
        int currentStyle = widget.getStyle();
        binding.llBackground.setVisibility(View.GONE);
        // Only style 7 skips the background list.
        if (currentStyle != 7) {
            binding.llBackground.setVisibility(View.VISIBLE);
            backgroundAdapter = new AdapterBackground(this, new CalenderBackgroundSelect(this));
            Helpers.setLinearLayout(0, binding.rvBackground);
            binding.rvBackground.setAdapter(backgroundAdapter);
        }

        // The colour list is given the widget's current index-0 colour, and picks from it go to
        // CalenderPrimaryColorSelect.
        ItemColorDefault primaryColor = new ItemColorDefault(widget.getColorAt(0));
        CalenderPrimaryColorSelect primaryColorResult = new CalenderPrimaryColorSelect(this);
        Helpers.setLinearLayout(0, binding.rvColorText);
        binding.rvColorText.setAdapter(new AdapterColorText(this, primaryColor, primaryColorResult));

        binding.llColorSecond.setVisibility(View.GONE);
        // The secondary colour is hidden for styles 9, 13, 29, 32, 33 and 37; each of these sets
        // only colour index 0 in its default block.
        if (currentStyle != 9 && currentStyle != 13 && currentStyle != 29 && currentStyle != 32 && currentStyle != 33 && currentStyle != 37) {
            binding.llColorSecond.setVisibility(View.VISIBLE);
            ItemColorDefault secondaryColor = new ItemColorDefault(widget.getColorAt(1));
            CalenderSecondaryColorSelect secondaryColorResult = new CalenderSecondaryColorSelect(this);
            Helpers.setLinearLayout(0, binding.rvColorSecond);
            binding.rvColorSecond.setAdapter(new AdapterColorText(this, secondaryColor, secondaryColorResult));
        }

        Helpers.setLinearLayout(0, binding.rvFont);
        // The first font list starts from the widget's font at index 0, and clicks go to
        // CalenderPrimaryFontClick.
        binding.rvFont.setAdapter(new AdapterFonts(this, widget.getFontAt(0), new CalenderPrimaryFontClick(this)));

        binding.llFontSecond.setVisibility(View.GONE);
        // The second font list shows for styles 0, 3, 10, 12 to 25, 28, 29 and 31 to 48. Within 0
        // to 48, only styles 1, 2, 4 to 9, 11, 26, 27 and 30 hide it.
        if (currentStyle == 39 || currentStyle == 40 || currentStyle == 41 || currentStyle == 42 || currentStyle == 43 ||
                currentStyle == 44 || currentStyle == 45 || currentStyle == 46 || currentStyle == 47 || currentStyle == 48 ||
                currentStyle == 0 || currentStyle == 3 || currentStyle == 10 ||
                (currentStyle >= 12 && currentStyle <= 25) ||
                currentStyle == 28 || currentStyle == 29 ||
                (currentStyle >= 31 && currentStyle <= 38)) {
            binding.llFontSecond.setVisibility(View.VISIBLE);
            setupSecondaryFontList();
        }

        binding.llSticker.setVisibility(View.GONE);
        // The sticker grid appears for styles 5, 6, 18, 23, 26, 27, 35, 41, 42, 43, 45 and 47; for
        // every other style stickerAdapter stays null.
        if (currentStyle == 41 || currentStyle == 42 || currentStyle == 43 || currentStyle == 45 || currentStyle == 47 ||
                currentStyle == 5 || currentStyle == 6 || currentStyle == 18 || currentStyle == 23 || currentStyle == 26 || currentStyle == 27 || currentStyle == 35) {
            binding.llSticker.setVisibility(View.VISIBLE);
            setupStickerGrid();
        }

        binding.llBorder.setVisibility(View.GONE);
        binding.llRound.setVisibility(View.GONE);
        // The border and round controls are skipped for styles 39 and 43, the two styles whose
        // defaults set the round to 0. setupShadowPanel is what wires the round slider.
        if (currentStyle != 39 && currentStyle != 43) {
            binding.llBorder.setVisibility(View.VISIBLE);
            binding.llRound.setVisibility(View.VISIBLE);
            setupBorderPanel();
            setupShadowPanel();
        }

        // The sbShadow and swShadow controls are set up for every style.
        setupTransparencyPanel();
        // Runs after the defaults, because those set the link and online path that it checks.
        downloadBorderIfMissing();

        // Requests READ_CALENDAR through Dexter; the outcome goes to CalenderPermissionListener.
        Dexter.withContext(getApplicationContext()).withPermission("android.permission.READ_CALENDAR")
                .withListener(new CalenderPermissionListener(this)).check();
        // The registerReceiver overload that takes flags exists from API 26, hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(null, new IntentFilter("action_added_widget"), RECEIVER_NOT_EXPORTED);
        }
        // Id 2 is the add/change action.
        binding.tvAddWidget.setOnClickListener(new CalenderClickListener(this, 2));

        // Registered here, still inside onCreate, to meet the androidx rule that launchers exist
        // before the activity starts.
        maskPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CalenderMaskPickCallback(this));
        stickerStoreLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CalenderStickerStoreCallback(this));
    }

    /**
     * Seeds the second font list with font index 1; clicks go to CalenderSecondaryFontClick, which
     * writes index 1.
     */
    public final void setupSecondaryFontList() {
        Helpers.setLinearLayout(0, binding.rvFontSecond);
        binding.rvFontSecond.setAdapter(new AdapterFonts(this, widget.getFontAt(1), new CalenderSecondaryFontClick(this)));
    }

    public final void setupBorderPanel() {
        Helpers.setLinearLayout(0, binding.rvBorder);
        // The border list gets the current border's path, or null when the widget has no border
        // item.
        binding.rvBorder.setAdapter(new AdapterBorder(this, widget.getItemBorder() != null ? widget.getItemBorder().path : null,
                new CalenderBorderSelect(this)));
        // sbBorder starts at the widget's border width, for example 10 for a new style-20 widget.
        binding.sbBorder.setProgress(widget.getBorder());
        binding.sbBorder.setOnSeekBarChangeListener(new CalenderBorderSeekListener(this));
        binding.imBorderMinus.setOnClickListener(new CalenderClickListener(this, 5));
        binding.imBorderPlus.setOnClickListener(new CalenderClickListener(this, 6));
    }

    public final void setupShadowPanel() {
        // Scales the round by 100/50: the default 15.04 gives 30.08, which the int cast truncates
        // to 30.
        binding.sbRound.setProgress((int) (widget.getRound() * 100.0f / 50.0f));
        binding.sbRound.setOnSeekBarChangeListener(new CalenderRoundSeekListener(this));
        binding.imRoundMinus.setOnClickListener(new CalenderClickListener(this, 7));
        binding.imRoundPlus.setOnClickListener(new CalenderClickListener(this, 8));
    }

    public final void setupTransparencyPanel() {
        binding.sbShadow.setProgress(widget.getShadowValue());
        binding.sbShadow.setOnSeekBarChangeListener(new CalenderShadowSeekListener(this));
        // The slider is dimmed to 30% opacity while the shadow switch is off, but its listener
        // stays attached.
        binding.sbShadow.setAlpha(widget.isShadow() ? 1f : 0.3f);
        binding.swShadow.setChecked(widget.isShadow());
        binding.swShadow.setOnCheckedChangeListener(new CalenderShadowSwitchListener(this));
        binding.imShadowMinus.setOnClickListener(new CalenderClickListener(this, 3));
        binding.imShadowPlus.setOnClickListener(new CalenderClickListener(this, 4));
    }

    public final void setupStickerGrid() {
        stickerAdapter = new AdapterSticker(this, new CalenderStickerClick(this));
        binding.rvSticker.setAdapter(stickerAdapter);
        // Span count 2 with orientation 0 (horizontal) and no reversal, so stickers fill two rows
        // that scroll sideways.
        binding.rvSticker.setLayoutManager(new GridLayoutManager(this, 2, 0, false));
    }

    // Fetches the online background of the style when it is not stored yet
    public final void downloadBorderIfMissing() {
        // There is nothing to fetch unless the widget has both a link and a background path. New
        // widgets with colour-background styles stop here, since their defaults set no link.
        if (widget.getLink() == null || widget.getLink().isEmpty() || widget.getItemBackground() == null
                || widget.getItemBackground().path == null || widget.getItemBackground().path.isEmpty()) {
            return;
        }
        // The cached image lives in the online background dir under the background path, the same
        // file CalenderBackgroundDownload writes.
        File file = new File(OtherUtils.getOnlineBackgroundDir(this) + "/" + widget.getItemBackground().path);
        if (!file.exists()) {
            // The Handler binds to the thread calling this method, the main thread when called
            // from onCreate. As a result, the done callback's refreshPreview runs on the UI thread
            // while the fetch blocks a worker thread.
            Handler handler = new Handler(new CalenderDownloadDoneCallback(this));
            Thread downloadThread = new Thread(new CalenderBackgroundDownload(this, handler));
            downloadThread.start();
        }
    }

    /**
     * Lowers the slider by one, floored at 0, then calls the given listener directly with fromUser
     * true so it handles the change as it would a drag. For example, 37 becomes 36 and 0 stays 0.
     */
    public final void decrementSeekBar(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        long progress = (long) seekBar.getProgress();
        long newValue = progress - 1;
        if (newValue < 0) {
            newValue = 0;
        }
        seekBar.setProgress((int) newValue);
        listener.onProgressChanged(seekBar, (int) newValue, true);
    }

    /**
     * Mirrors decrementSeekBar upward, capped at 100 whatever the slider's max; for example, 99
     * becomes 100 and 100 stays 100.
     */
    public final void incrementSeekBar(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        long progress = (long) seekBar.getProgress();
        long newValue = progress + 1;
        if (newValue > 100) {
            newValue = 100;
        }
        seekBar.setProgress((int) newValue);
        listener.onProgressChanged(seekBar, (int) newValue, true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                // The older background name is handed to Helpers.deleteFileAt before the new name replaces it, so
                // only one previous file is tracked.
                if (previousBorderFile != null) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(this)).append("/"), previousBorderFile);
                }
                previousBorderFile = pendingBorderFile;
                // With no background list (style 7), the cropped file is recorded as previous but
                // never applied to the widget.
                if (backgroundAdapter == null) {
                    return;
                }
                // Points the widget at the new crop, tells the list which custom path to show,
                // then re-renders.
                ItemBorder borderItem = new ItemBorder(pendingBorderFile);
                widget.setItemBackground(borderItem);
                backgroundAdapter.setCustomBorderPath(pendingBorderFile);
                refreshPreview();
            } else if (requestCode == 13) {
                // Mask crops follow the same delete-previous-then-commit steps in the sticker dir.
                // DialogChooseMask then opens with CalenderMaskSelect as its result handler.
                if (previousMaskFile != null) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(this)).append("/"), previousMaskFile);
                }
                previousMaskFile = pendingMaskFile;
                DialogChooseMask dialog = new DialogChooseMask(this, new CalenderMaskSelect(this));
                dialog.show();
            }
        }
    }

    public final void refreshPreview() {
        // Re-renders the whole widget through BaseProvider.renderWidget and hands the bitmap to
        // previewImage. The handlers in this package call it after each change they make.
        previewImage.setBm(BaseProvider.renderWidget(this, widget));
    }

    @Override
    public final void onBackPressed() {
        ExitDialog dialog = new ExitDialog(this, new CalenderExitDialogResult(this));
        dialog.show();
    }

    /**
     * Platform back behaviour, kept private and reached through performDefaultBack.
     */
    private void defaultBackPressed() {
        super.onBackPressed();
    }
}
