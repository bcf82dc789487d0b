/*
 * Runs the editor for a quote widget. It builds an ItemRemiWidget from the "data_widget" JSON
 * extra, or from per-style presets for a new widget, then lets the user change the background,
 * text color, font, text step, note, border, corner radius and shadow. Every control writes
 * straight into the shared public widget field and then calls refreshPreview, which re-renders the
 * whole widget into the MyImage preview. A custom background goes from the picker launcher to
 * UCrop (request code 12) and then to onActivityResult, which swaps the stored file name. An
 * online background that is missing from disk is downloaded on a worker thread, and the preview is
 * redrawn through a main-thread Handler.
 */
package com.pellelor.aestheticwidgets.activiity.Quotes;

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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anythink.basead.exoplayer.f.Helpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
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
import com.pellelor.aestheticwidgets.model.MyImage;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ActivityCustomQuotes extends InternetConnectionActivity {
    /**
     * Custom view added to previewContainer in onCreate; refreshPreview hands it each freshly
     * rendered bitmap.
     */
    public MyImage preview;
    /**
     * The widget being edited. Every control and the listener classes in this package change it in
     * place and then call refreshPreview. It is never null after onCreate, which falls back to a
     * new instance when the JSON extra is missing or cannot be parsed.
     */
    public ItemRemiWidget widget;

    /**
     * Registered in onCreate, because registerForActivityResult has to be called before the
     * activity starts; the background adapter's onClear launches it through
     * OtherUtils.launchImagePicker.
     */
    public ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * Crop ratio passed to UCrop, set on each pick from the widget style: either 100:100 or
     * 100:46.
     */
    public int aspectX, aspectY;
    /**
     * croppedFileName is the new crop's file in the background dir, chosen before UCrop runs;
     * savedImageName is the file last accepted in onActivityResult, and it is the one deleted when
     * the next crop lands.
     */
    public String croppedFileName, savedImageName;

    /**
     * True when the "Change" extra is set; it relabels the add button and makes a confirmed exit
     * call finishAffinity.
     */
    public Boolean isChangeMode;
    /**
     * Inflated from the clock editor layout, so onCreate hides the sections that only a clock
     * uses.
     */
    public ActivityCustomClockBinding binding;
    /**
     * Created in onCreate after the picker launcher; onActivityResult checks it for null before
     * using it.
     */
    public AdapterBackground backgroundAdapter;
    public Premiuminterface premiumDao;


    @Override
    public final void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // UCrop has already written the crop to croppedFileName by the time this branch runs.
            if (requestCode == 12) {

                // This runs before savedImageName is overwritten, so Helpers.deleteFileAt gets the previous crop's
                // name. On the first crop the name is null and the call is skipped.
                if (savedImageName != null) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(this)).append("/"), savedImageName);
                }

                // The name is recorded even when the method returns just below, so a later crop
                // still passes it to Helpers.deleteFileAt.
                savedImageName = croppedFileName;
                // When the adapter does not exist yet, neither the widget's background nor the
                // preview changes.
                if (backgroundAdapter == null) {
                    return;
                }

                // The background now refers to the cropped file by name, and the adapter gets the
                // same name so that its custom entry shows it.
                this.widget.setItemBackground(new ItemBorder(savedImageName));
                backgroundAdapter.setCustomBorderPath(croppedFileName);

                refreshPreview();
            } else if (requestCode == 13) {
                // Masks chosen in DialogChooseMask replace the widget's mask list, and the sticker
                // path is reset before the redraw.
                new DialogChooseMask(ActivityCustomQuotes.this, new DialogChooseMask.MaskResult() {

                    @Override
                    public void onMasksSelected(ArrayList arrayList) {
                        ActivityCustomQuotes.this.widget.setArrMask(arrayList);
                        ActivityCustomQuotes.this.widget.setStr(OtherUtils.getStickerDir(getApplicationContext()) + '/' + "null");
                        ActivityCustomQuotes.this.refreshPreview();
                    }
                }).show();
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityCustomClockBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // The premium DAO is fetched once here from the DatabaseClient singleton's database.
        premiumDao = DatabaseClient.getInstance(getApplicationContext()).appDatabase.premiumDao();
        // The banner goes into adContainer, using the home banner placement id from the string
        // resources.
        TopOnAdsHelper.showBanner(this, (FrameLayout) findViewById(R.id.adContainer), getString(R.string.home_banner_native));

        // Each button shares QuotesClickListener and gets a distinct integer code; this method
        // uses codes 0 through 12.
        binding.backButton.setOnClickListener(new QuotesClickListener(this, 0));
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled pick, or a result without data, starts no crop.
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {

                                Uri selectedImageUri = data.getData();
                                // Worked example: style 5 gives 100:46, a frame about 2.17 times
                                // as wide as it is high, which UCrop caps at 1500 wide and so
                                // about 690 high. Style 0 gives a square of up to 1500 by 1500.
                                aspectX = 100;
                                int style = widget.getStyle();
                                if (style == 2 || style == 5 || style == 6 || style == 9 || style == 10 || style == 11 || style == 12 || style == 15 || style == 16 || style == 21 || style == 23 || style == 28 || style == 30 || style == 33 || style == 34 || style == 40) {
                                    aspectY = 46;
                                } else {
                                    aspectY = 100;
                                }
                                // A millisecond timestamp gives each crop a new name, so the new
                                // file never overwrites savedImageName, which onActivityResult
                                // deletes afterwards.
                                croppedFileName = System.currentTimeMillis() + ".jpg";

                                String backgroundDir = OtherUtils.getBackgroundDir(ActivityCustomQuotes.this);
                                String destinationUri = backgroundDir + "/" + croppedFileName;
                                Uri outputUri = null;
                                // The first attempt passes the picked URI straight to UCrop with
                                // request code 12.
                                try {
                                    outputUri = Uri.fromFile(new File(destinationUri));
                                    UCrop.of(selectedImageUri, outputUri)
                                            .withAspectRatio(aspectX, aspectY)
                                            .withMaxResultSize(1500, 1500)
                                            .start(ActivityCustomQuotes.this, 12);
                                } catch (Exception e) {
                                    // Fallback when the first launch throws. The picked URI is
                                    // queried for its MediaStore _ID (column 0, the only column
                                    // projected) and rebuilt as an external-images content URI.
                                    // With no cursor or no row, the cursor is closed and no crop
                                    // starts.
                                    Cursor cursor = getContentResolver().query(selectedImageUri, new String[]{MediaStore.Images.Media._ID}, null, null, null);
                                    if (cursor == null || !cursor.moveToFirst()) {
                                        if (cursor != null)
                                            cursor.close();
                                        return;
                                    }
                                    long imgId = cursor.getLong(0);
                                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgId);
                                    cursor.close();
                                    UCrop.of(contentUri, Uri.fromFile(new File(destinationUri)))
                                            .withAspectRatio(aspectX, aspectY)
                                            .withMaxResultSize(1500, 1500)
                                            .start(ActivityCustomQuotes.this, 12);
                                }

                            }
                        }
                    }
                });
        // The layout is shared with the clock editor, so the sections a quote widget does not use
        // are hidden.
        binding.clockFaceSection.setVisibility(View.GONE);
        binding.timeFormatSection.setVisibility(View.GONE);
        binding.secondColorSection.setVisibility(View.GONE);
        binding.secondFontSection.setVisibility(View.GONE);
        binding.gradientSection.setVisibility(View.GONE);
        binding.dateSection.setVisibility(View.GONE);
        binding.stickerSection.setVisibility(View.GONE);
        binding.alignSection.setVisibility(View.GONE);
        binding.maskSection.setVisibility(View.GONE);
        binding.imageSection.setVisibility(View.GONE);
        // Defaults to false when the extra is absent.
        isChangeMode = getIntent().getBooleanExtra("Change", false);
        if (isChangeMode) {
            binding.addWidgetButton.setText("Change Widget");
        }

        binding.headerActionButton.setOnClickListener(new QuotesClickListener(this, 1));
        preview = new MyImage(this);
        binding.previewContainer.addView(preview);
        binding.styleSection.setVisibility(View.GONE);
        binding.quotesButton.setVisibility(View.VISIBLE);
        binding.quotesButton.setOnClickListener(new QuotesClickListener(this, 2));

        // The widget arrives as JSON in "data_widget"; a null or empty string, or a parse failure,
        // leaves widget null, which is handled just below.
        Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("data_widget_change", false);
            String jsonString = intent.getStringExtra("data_widget");
            if (jsonString != null && !jsonString.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ItemRemiWidget>() {
                    }.getType();
                    widget = gson.fromJson(jsonString, listType);
                } catch (Exception ex) {
                }
            }
        }
        // This fallback lets every later step read widget without checking for null.
        if (widget == null) {
            widget = new ItemRemiWidget();
        }

        // Presets apply only to a brand-new widget: one that is not in change mode and has an id
        // of 0 or less. A parsed widget with a positive id keeps all its stored values.
        if (!isChangeMode && widget.getId() <= 0) {
            // These common defaults come first. A style from 0 to 31 then overrides the
            // background, text color slot 0, font slot 0 and text step, and some cases also the
            // radius. A style outside that range keeps the white background and the 15.04 radius.
            ItemBorder border = new ItemBorder(android.graphics.Color.WHITE);
            widget.setItemBackground(border);
            widget.setRound(15.04f);
            widget.setAlphaShadow(10);
            widget.setColorAt(0, Color.WHITE);
            widget.setColorAt(1, Color.BLACK);
            widget.setGradient(null);
            widget.setFontAt(0, "");
            widget.setFontAt(1, "");
            widget.setItemBorder(null);
            widget.setArrClock(null);
            // border2 gets its online path from the widget's type and style; the download block
            // further down looks for a file with that path in the online background dir.
            ItemBorder border2 = new ItemBorder();
            border2.setOnlinePath(widget.getType(), widget.getStyle());
            // Each case stores its style's background, text color, font file, text step, note and
            // the download link for its background. The cases that call setRound(6.0f) replace the
            // 15.04 default, while color slot 1 stays black in every case.
            switch (widget.getStyle()) {
                case 0:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setStepPhotoCapped(23);
                    widget.setFontAt(0, "Oriya MN.ttc");
                    widget.setLink("https://www.dropbox.com/s/i6pmq4m5zic8rug/style0.jpg?dl=0");
                    widget.setNote("Life is the flower for which love is the honey");

                    break;
                case 1:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.parseColor("#595656"));
                    widget.setFontAt(0, "Oriya MN.ttc");
                    widget.setStepPhotoCapped(20);

                    widget.setLink("https://www.dropbox.com/scl/fi/3jfi1q07cyx1b34arbool/11.png?rlkey=ra3h8sixcgj6kr30mdtoiso9w&dl=0");
                    widget.setNote("Make your dream become your reality");
                    break;

                case 2:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "Galada-Regular.ttf");
                    widget.setStepPhotoCapped(28);

                    widget.setLink("https://www.dropbox.com/scl/fi/iie2nzcw0au8jy0r494gw/9.png?rlkey=dak3psj4vyhy1luiwar4dcdz4&dl=0");
                    widget.setNote("Tomorrow will be beautiful");
                    break;
                case 3:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, -2451843);
                    widget.setFontAt(0, "Papernotes.ttf");
                    widget.setStepPhotoCapped(19);

                    widget.setLink("https://www.dropbox.com/scl/fi/9oo0bysw6hdq7dzmcj3j0/28.png?rlkey=w4kh2yi323eum63lbyanr6suf&dl=0");
                    widget.setNote("Don’t give up God will keep you from all danger");
                    widget.setRound(6.0f);
                    break;
                case 4:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "Jura_0.ttf");
                    widget.setStepPhotoCapped(25);

                    widget.setLink("https://www.dropbox.com/scl/fi/frapgxx73d7n93xaybscl/12.png?rlkey=8obv2kdr4qwp6oqzteruft0of&dl=0");
                    widget.setNote("I am stronger than i think");
                    break;
                case 5:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "Galada-Regular.ttf");
                    widget.setStepPhotoCapped(14);

                    widget.setLink("https://www.dropbox.com/scl/fi/lb4lecwvchodp90dop23s/24.png?rlkey=geqchuiafnw8d068uqm2dnt7v&dl=0");
                    widget.setNote("One is loved because one is loved.\nNo reason is needed for loving.");
                    widget.setRound(6.0f);
                    break;

                case 6:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "dancing.ttf");
                    widget.setStepPhotoCapped(30);

                    widget.setLink("https://www.dropbox.com/scl/fi/t7uznn2xnv45yi9hhmus5/5.png?rlkey=66u007ocsennu1go9yy61786u&dl=0");
                    widget.setNote("The best view comes after the hardest climb");
                    break;
                case 7:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setStepPhotoCapped(20);
                    widget.setFontAt(0, "HelveticaNeueBd.ttf");

                    widget.setLink("https://www.dropbox.com/scl/fi/ex3umf8ccm5bp9k7enxzk/7.png?rlkey=kvkcwvsrs9stja4wzgmwxtvw1&dl=0");
                    widget.setNote("Have a sweet\nbirthday");
                    break;
                case 8:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setStepPhotoCapped(10);
                    widget.setFontAt(0, "f120.ttf");

                    widget.setLink("https://www.dropbox.com/scl/fi/mqr04sgg2d3qfjwji3omp/25.png?rlkey=m6ezkahfp9wrep0vfewgazp5m&dl=0");
                    widget.setNote("A friend is someone who knows all about you and still loves you.");
                    widget.setRound(6.0f);
                    break;
                case 9:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setStepPhotoCapped(14);
                    widget.setFontAt(0, "Kranky-Regular.ttf");

                    widget.setLink("https://www.dropbox.com/scl/fi/liu83cpy0ra4fcqgu0t86/26.png?rlkey=r48oly3zemsptsk41l7beuu75&dl=0");
                    widget.setNote("Everything you can imagine is real.");
                    widget.setRound(6.0f);
                    break;
                case 10:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.parseColor("#29654F"));
                    widget.setStepPhotoCapped(17);
                    widget.setFontAt(0, "HelveticaNeueHv.ttf");

                    widget.setLink("https://www.dropbox.com/scl/fi/40u629msj3mtxs2y22ntc/10.png?rlkey=qwcykl7xdvrsimuduh4nwfhxj&dl=0");
                    widget.setNote("Good things\ntake time");
                    break;
                case 11:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setStepPhotoCapped(26);
                    widget.setFontAt(0, "f106.ttf");

                    widget.setLink("https://www.dropbox.com/scl/fi/vz90jm7lqpbd65m1icx91/13.png?rlkey=rdxa84va1z70vry4637wel4m1&dl=0");
                    widget.setNote("You must be the change you want to see in the world");
                    break;
                case 12:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.parseColor("#484848"));
                    widget.setStepPhotoCapped(26);
                    widget.setFontAt(0, "Oriya MN.ttc");

                    widget.setLink("https://www.dropbox.com/scl/fi/3l7kt90bghqix646en6qa/15.png?rlkey=m4dxpd6vdb0sj54g1282shmwu&dl=0");
                    widget.setNote("So many book,\nso little time.");
                    widget.setRound(6.0f);
                    break;
                case 13:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setStepPhotoCapped(14);
                    widget.setFontAt(0, "Berkeley Oldstyle Book.otf");

                    widget.setLink("https://www.dropbox.com/scl/fi/xdkrssw9d5ptrqa4vevga/27.png?rlkey=zrnfgicn9ns34050p5xnj8jg6&dl=0");
                    widget.setNote("Those who dare to fail miserably can achieve greatly.");
                    widget.setRound(6.0f);
                    break;
                case 14:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "f149.ttf");
                    widget.setStepPhotoCapped(34);

                    widget.setLink("https://www.dropbox.com/scl/fi/ylb7w1uwpydvo2r4kbsk8/14.png?rlkey=9v6cw25g1oi1vsjuasbpq044d&dl=0");
                    widget.setNote("Don’t give up God will keep you from all danger");
                    break;
                case 15:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "ActiveRegular.otf");
                    widget.setStepPhotoCapped(33);

                    widget.setLink("https://www.dropbox.com/scl/fi/2uwbgzca4fagqql9wa32h/8.png?rlkey=g8d6olq94iplbiiz6z20tcp6m&dl=0");
                    widget.setNote("One is loved because one is loved. No reason is needed for loving.");
                    break;
                case 16:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "SouthernAire_Personal_Use_Only.ttf");
                    widget.setStepPhotoCapped(26);

                    widget.setLink("https://www.dropbox.com/scl/fi/90idvidamcu6gbw9og3l2/1.png?rlkey=1gxlciz4hd3maqo76riahak1r&dl=0");
                    widget.setNote("Success is the best revenge.");
                    widget.setRound(6.0f);
                    break;
                case 17:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "dancing.ttf");
                    widget.setStepPhotoCapped(24);

                    widget.setLink("https://www.dropbox.com/scl/fi/xbdoxa9qlylkf9k3fffqq/2.png?rlkey=dlrkr1e12cy7gzjchk2qfr736&dl=0");
                    widget.setNote("Be yourself, everyone else is already taken.");
                    widget.setRound(6.0f);
                    break;
                case 18:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.parseColor("#000000"));
                    widget.setFontAt(0, "postnobillscolombo-light.ttf");
                    widget.setStepPhotoCapped(32);

                    widget.setLink("https://www.dropbox.com/scl/fi/islepu3vw6f047fe2q8gp/4.png?rlkey=afcwldjvuy2rcylrua89uje5a&dl=0");
                    widget.setNote("A friend is someone who knows all about you and still loves you.");
                    break;
                case 19:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.parseColor("#ffffff"));
                    widget.setFontAt(0, "Jura_0.ttf");
                    widget.setStepPhotoCapped(30);

                    widget.setLink("https://www.dropbox.com/scl/fi/u8bsllviujs9f4fmbi6fc/3.png?rlkey=ylxjd6r96lepe9cscwnvnj3wa&dl=0");
                    widget.setNote("So many book, so little time.");
                    break;
                case 20:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "dancing.ttf");
                    widget.setStepPhotoCapped(21);

                    widget.setLink("https://www.dropbox.com/scl/fi/cjxybbicsfou1nsgoyx0g/17.png?rlkey=5w5f1i81pjx872eg6b64bxfnu&dl=0");
                    widget.setNote("Love is when he gives you a piece of your soul, that you never knew was missing.");
                    widget.setRound(6.0f);
                    break;
                case 21:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, -14941339);
                    widget.setFontAt(0, "LakkiReddy-Regular.ttf");
                    widget.setStepPhotoCapped(14);

                    widget.setLink("https://www.dropbox.com/scl/fi/wqx2m0wtmz3d1lwrtaqyk/18.png?rlkey=hb7fm9cq84dlufww2vedxhnox&dl=0");
                    widget.setNote("Let us always meet each other with smile, for the smile is the beginning of love.");
                    widget.setRound(6.0f);
                    break;
                case 22:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.parseColor("#ffffff"));
                    widget.setFontAt(0, "Domine-Bold.ttf");
                    widget.setStepPhotoCapped(20);

                    widget.setLink("https://www.dropbox.com/scl/fi/47zjoucj1rxnxs3v4ryae/19.png?rlkey=pg826idasb4cshubob7g7c4bc&dl=0");
                    widget.setNote("I’m not lazy. I’m just on my energy saving mode.");
                    widget.setRound(6.0f);
                    break;
                case 23:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.parseColor("#000000"));
                    widget.setFontAt(0, "f30.ttf");
                    widget.setStepPhotoCapped(15);

                    widget.setLink("https://www.dropbox.com/scl/fi/9f5qeokgvqr3kg8gg648e/20.png?rlkey=t8pld0ib1uv52w1bi9s5w5o7z&dl=0");
                    widget.setNote("Not how long, but how well you have lived is the main thing.");
                    widget.setRound(6.0f);
                    break;
                case 24:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "f73.ttf");
                    widget.setStepPhotoCapped(15);

                    widget.setLink("https://www.dropbox.com/scl/fi/630d5a59awjegf5xdxhrp/21.png?rlkey=n1flfapq1p9rj9oiwsxrkwcdu&dl=0");
                    widget.setNote("Keep your eyes on the stars and your feet on the ground.");
                    widget.setRound(6.0f);
                    break;
                case 25:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "f30.ttf");
                    widget.setStepPhotoCapped(35);

                    widget.setLink("https://www.dropbox.com/scl/fi/t7pmjakxez3kmteb3f6fj/6.png?rlkey=t6vyr5d1jore2jgfr1mz77qt8&dl=0");
                    widget.setNote("Everything you can imagine is real.");
                    break;
                case 26:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "dancing.ttf");
                    widget.setStepPhotoCapped(31);

                    widget.setLink("https://www.dropbox.com/scl/fi/bpxi7d1pqo40r04exiv9r/29.png?rlkey=d1ocb9hc8cc3jj4jho5rc1d4w&dl=0");
                    widget.setNote("A day without sunshine is like, you know, night.");
                    break;
                case 27:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "Spartan_1.ttf");
                    widget.setStepPhotoCapped(14);

                    widget.setLink("https://www.dropbox.com/scl/fi/4muwh2psnvt2q8vffdjqp/22.png?rlkey=rjegwqm5icyh5fck62s2a303n&dl=0");
                    widget.setNote("Good friends, good books, and a sleepy conscience: this is the ideal life.");
                    widget.setRound(6.0f);
                    break;
                case 28:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "roboto_bold.ttf");
                    widget.setStepPhotoCapped(14);

                    widget.setLink("https://www.dropbox.com/scl/fi/4948qefc7hmjgs0aygxxd/23.png?rlkey=zjvhkv5vxzpffbe7wqezmd6ya&dl=0");
                    widget.setNote("It does not do to dwell on dreams and forget to live.");
                    widget.setRound(6.0f);
                    break;
                case 29:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "f149.ttf");
                    widget.setStepPhotoCapped(39);

                    widget.setLink("https://www.dropbox.com/scl/fi/2qmir4r4nb8q8rmgqpjsx/30.png?rlkey=x8wf1i92smwxsi22vu27dtwsm&dl=0");
                    widget.setNote("Keep calm and carry on");
                    break;
                case 30:
                    // Only this style gives border2 its own color before it becomes the
                    // background.
                    border2.setColors(Color.parseColor("#C4C4C4"));
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "SouthernAire_Personal_Use_Only.ttf");
                    widget.setStepPhotoCapped(53);

                    widget.setNote("Beautiful");
                    widget.setLink("https://www.dropbox.com/scl/fi/farzmszi9hat4pqhw78z6/31.png?rlkey=klpsj0c1cu9hnm7wj1qrr1v0m&dl=0");
                    break;

                case 31:
                    widget.setItemBackground(border2);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "Papernotes.ttf");
                    widget.setStepPhotoCapped(16);

                    widget.setLink("https://www.dropbox.com/scl/fi/jgvf4gt2xvcw040spyvm0/16.png?rlkey=opzli8f6cfbgnsbuag63dhrbr&dl=0");
                    widget.setNote("To live is the rarest thing in the world. Most people exist, that is all.");
                    widget.setRound(6.0f);
                    break;
            }
        }

        // This first render uses the preset values; if the background file is still missing, the
        // download below triggers a second render.
        refreshPreview();
        // onClear starts the chain of picker, then UCrop, then onActivityResult; picking a
        // ready-made background swaps it in at once.
        backgroundAdapter = new AdapterBackground(this, new AdapterBackground.OnBackgroundResult() {
            @Override
            public void onClear() {
                OtherUtils.launchImagePicker(imagePickerLauncher);
            }

            @Override
            public void onBorderSelected(ItemBorder itemBorder) {
                widget.setItemBackground(itemBorder);
                refreshPreview();
            }
        });
        Helpers.setLinearLayout(LinearLayoutManager.HORIZONTAL, binding.backgroundList);
        binding.backgroundList.setAdapter(backgroundAdapter);

        // The adapter is seeded with the current slot-0 color, and choosing a color writes back to
        // that same slot.
        AdapterColorText colorTextAdapter = new AdapterColorText(this, new ItemColorDefault(widget.getColorAt(0)), new AdapterColorText.OnColorResult() {
            @Override
            public void onColorChosen(ItemColorDefault item) {
                widget.setColorAt(0, item.color);
                refreshPreview();
            }
        });
        Helpers.setLinearLayout(LinearLayoutManager.HORIZONTAL, binding.textColorList);
        binding.textColorList.setAdapter(colorTextAdapter);

        // Seeded with the current slot-0 font; a click stores the chosen font name and redraws.
        AdapterFonts adapterFonts = new AdapterFonts(this, widget.getFontAt(0), new AdapterFonts.OnFontItemClick() {
            @Override
            public void onFontClick(String str) {
                widget.setFontAt(0, str);
                refreshPreview();
            }
        });

        Helpers.setLinearLayout(LinearLayoutManager.HORIZONTAL, binding.fontList);
        binding.fontList.setAdapter(adapterFonts);

        // Starts from getStepPhotoAtLeastOne, and each move writes through setStepPhotoCapped, so
        // the widget stores whatever that setter keeps.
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

        binding.textSizeMinus.setOnClickListener(new QuotesClickListener(this, 6));
        binding.textSizePlus.setOnClickListener(new QuotesClickListener(this, 7));


        // A null note leaves the layout's own text in noteText.
        if (widget.getNote() != null) {
            binding.noteText.setText(widget.getNote());
        }

        binding.noteButton.setOnClickListener(new QuotesClickListener(this, 8));

        // The adapter gets the current border's path, or null when the widget has no border, as
        // after the preset reset.
        AdapterBorder adapterBorder = new AdapterBorder(this, widget.getItemBorder() != null ? widget.getItemBorder().path : null, new AdapterBorder.BorderResult() {
            @Override
            public void onBorderSelected(ItemBorder itemBorder) {
                widget.setItemBorder(itemBorder);
                refreshPreview();
            }
        });
        Helpers.setLinearLayout(LinearLayoutManager.HORIZONTAL, binding.borderList);
        binding.borderList.setAdapter(adapterBorder);

        // The border bar maps one to one: the stored border is the progress, with no scaling,
        // unlike the radius bar.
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

        binding.borderMinus.setOnClickListener(new QuotesClickListener(this, 9));
        binding.borderPlus.setOnClickListener(new QuotesClickListener(this, 10));

        // The bar holds the radius doubled, and the listener halves it again. For example, the
        // 15.04 default gives progress 30 (30.08 truncated by the int cast), a move to 31 stores
        // 15.5, and a radius of 6.0 shows as 12.
        binding.sbRound.setProgress((int) (widget.getRound() * 100f / 50f));
        binding.sbRound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                widget.setRound((((float) progress * 50f) / 100f));
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.roundMinus.setOnClickListener(new QuotesClickListener(this, 11));
        binding.roundPlus.setOnClickListener(new QuotesClickListener(this, 12));

        binding.sbShadow.setProgress(widget.getShadowValue());
        binding.sbShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The shadow value is stored as the raw progress.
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

        // With shadow off, the bar is only dimmed to 30% alpha; it still takes input and still
        // calls setShadowValue.
        binding.sbShadow.setAlpha(widget.isShadow() ? 1.0f : 0.3f);

        binding.shadowSwitch.setChecked(widget.isShadow());
        binding.shadowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Uses the same two alpha levels as the initial dimming, so the bar's look always
                // matches the switch.
                binding.sbShadow.setAlpha(b ? 1.0f : 0.3f); // Visual feedback
                widget.setShadow(b);

                refreshPreview();
            }
        });

        binding.shadowMinus.setOnClickListener(new QuotesClickListener(this, 4));
        binding.shadowPlus.setOnClickListener(new QuotesClickListener(this, 5));

        // Runs only when a link is set, the background has a path, and no file for that path
        // exists in the online background dir. A preset widget opened a second time finds the
        // cached file and skips the download.
        if (widget.getLink() != null && !widget.getLink().isEmpty()) {
            ItemBorder itemBorder =  this.widget.getItemBackground();

            if (itemBorder != null && itemBorder.path != null && !itemBorder.path.isEmpty()) {
                // The cache file is named by the background's own path inside the online
                // background dir, and the worker writes to this same pathx.
                String pathx = OtherUtils.getOnlineBackgroundDir(this) + '/' + itemBorder.path;
                if(!new File(pathx).exists()) {
                    // Created here on the main thread, so handleMessage runs there and can touch
                    // views; the worker thread only sends it a message.
                    Handler handler = new Handler(new Handler.Callback() {

                        @Override
                        public boolean handleMessage(Message msg) {
                            // The download can finish after the user has left or rotated the
                            // screen; returning early avoids rendering into an activity that is
                            // going away.
                            if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                                return true;
                            }
                            refreshPreview();
                            return true;
                        }
                    });
                    // Downloads the online background and caches it before redrawing the preview
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap bitmapLocal;
                                // The share host in the stored link is replaced with the content
                                // host before Glide loads it.
                                String link = ActivityCustomQuotes.this.widget.getLink().replace("www.dropbox", "dl.dropboxusercontent");

                                FutureTarget<Bitmap> futureTarget = Glide.with(ActivityCustomQuotes.this).asBitmap()
                                        .load(link).submit();
                                // submit().get() blocks until Glide has the bitmap, which is why
                                // this code runs on its own thread rather than on the main one.
                                bitmapLocal = futureTarget.get();
                                if (bitmapLocal != null) {
                                    String str3 = pathx;

                                    boolean saveOk = false;
                                    FileOutputStream outStream2 = null;
                                    try {
                                        // Saved as JPEG at quality 90 to the path checked above,
                                        // so the next check finds the file.
                                        outStream2 = new FileOutputStream(str3);
                                        bitmapLocal.compress(Bitmap.CompressFormat.JPEG, 90, outStream2);
                                        outStream2.close();
                                        saveOk = true;
                                    } catch (Exception e2) {
                                        if (outStream2 != null) {
                                            outStream2.close();
                                        }
                                    } catch (Throwable th2) {
                                        if (outStream2 != null) {
                                            try {
                                                outStream2.close();
                                            } catch (IOException e) {
                                            }
                                        }
                                    }
                                    // Only a completed save triggers a redraw; any failure in
                                    // loading or writing leaves the preview as it was first
                                    // rendered.
                                    if (saveOk) {
                                        handler.sendEmptyMessage(1);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }).start();
                }
            }
        }
        // The receiver for "action_added_widget" is registered only on Android 8.0 (API 26) and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WidgetHelper.registerQuotesReceiver(this, new IntentFilter("action_added_widget"));
        }

        binding.addWidgetButton.setOnClickListener(new QuotesClickListener(this, 3));

    }


    @Override
    public final void onBackPressed() {
        ExitDialog dialog = new ExitDialog(this, new ExitDialog.DialogResult() {
            @Override
            public void onConfirm() {
                if (isChangeMode) {
                    finishAffinity();
                }else{
                    ActivityCustomQuotes.super.onBackPressed();

                }

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();

    }


    // Steps the seek bar down by one (not below 0) and notifies its listener
    public final void decreaseProgress(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        // Example: at progress 0 the value stays 0 and the listener is still called with 0, so the
        // widget setter and the redraw run even though the bar did not move.
        int progress = Math.max(seekBar.getProgress() - 1, 0);
        seekBar.setProgress(progress);
        listener.onProgressChanged(seekBar, progress, true);
    }

    // Steps the seek bar up by one (not above 100) and notifies its listener
    public final void increaseProgress(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        // At 100 the value stays 100, and the listener is still called with it.
        int progress = Math.min(seekBar.getProgress() + 1, 100);
        seekBar.setProgress(progress);
        listener.onProgressChanged(seekBar, progress, true);
    }


    /**
     * Re-renders the whole widget from its current state on every call, which is why each control
     * calls it after changing widget. It is called from UI listeners and from the download
     * Handler, both on the main thread.
     */
    public final void refreshPreview() {
        Bitmap b = BaseProvider.renderWidget(this, widget);
        this.preview.setBm(b);
    }




}
