/*
 * Runs the editor screen for a contact widget. It loads an ItemRemiWidget from the "data_widget"
 * JSON extra or creates a new one, and fills a new widget with defaults picked by its style. It
 * then renders a preview bitmap and wires recyclers, seek bars and buttons to Contact* listener
 * classes. Those listeners reach the public fields, change the shared widget and call
 * updatePreview so the preview follows each edit. Every result launcher is registered inside
 * onCreate. The contact chooser can open before onCreate returns, so contactPickerLauncher is
 * registered first.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.Premiuminterface;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.activiity.WidgetHelper;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.databinding.ActivityCustomClockBinding;
import com.pellelor.aestheticwidgets.model.DialogChooseMask;
import com.pellelor.aestheticwidgets.model.ExitDialog;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;
import com.pellelor.aestheticwidgets.model.ItemPaths;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.MyImage;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;

/**
 * Extends InternetConnectionActivity, so the screen also carries whatever connection handling that
 * base class adds. Its fields are public so the separate listener and callback classes can read
 * and change them.
 */
public class ActivityCustomContact extends InternetConnectionActivity {

    /**
     * Slot index for the primary font, also passed to Helpers.setLinearLayout for each recycler.
     * The font callback writes the slot stored here, so changing it moves which font is edited.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Inflated first in onCreate; every view the listeners touch is reached through it, so nothing
     * may use it before then.
     */
    public ActivityCustomClockBinding binding;

    /**
     * Registered at the very start of onCreate, because launchContactPicker can run later in that
     * same method when the permission is already granted.
     */
    public ActivityResultLauncher contactPickerLauncher;

    /**
     * Boxed Boolean taken from the "Change" extra; it stays null until onCreate sets it and is
     * unboxed in the if checks that follow.
     */
    public Boolean changeMode;
    /**
     * Stays null until onCreate builds it, so the background crop result checks it before applying
     * the new file.
     */
    public AdapterBackground backgroundAdapter;
    /**
     * The one model every listener edits and that updatePreview renders; it is non-null from the
     * end of its setup in onCreate on.
     */
    public ItemRemiWidget widget;
    public int cropAspectX, cropAspectY;

    /**
     * Created in onCreate and added to previewContainer; updatePreview only swaps its bitmap and
     * never re-adds the view.
     */
    public MyImage previewImage;
    /**
     * Pair of file names used in the background directory: newBorderFile names the image being
     * produced, and previousBorderFile the one in use now, which is deleted once a new crop
     * succeeds.
     */
    public String previousBorderFile, newBorderFile;
    /**
     * Same pair as the background files, but kept in the sticker directory for mask images.
     */
    public String previousMaskFile, newMaskFile;
    /**
     * Both launchers are set in onCreate; ContactBackgroundPickCallback and
     * ContactMaskPickCallback get their results.
     */
    public ActivityResultLauncher imagePickerLauncher, maskPickerLauncher;
    /**
     * Premium-status access object, fetched from the app database in onCreate.
     */
    public Premiuminterface premiumDao;

    /**
     * Steps the bar down by one and clamps at 0, so at progress 0 the bar stays at 0 and the
     * listener still gets 0. The listener is called directly with fromUser true, so the change is
     * handled as a user edit even when the value does not change.
     */
    public final void decrementSeekBar(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        long target = seekBar.getProgress();
        
        target -= 1;
        if (target < 0)
            target = 0;
        int newValue = (int) target;
        
        seekBar.setProgress(newValue);
        listener.onProgressChanged(seekBar, newValue, true);
    }

    /**
     * Mirror of decrementSeekBar, clamped at 100, which assumes the bar's maximum is 100; at 100
     * the bar stays at 100 and the listener still gets 100.
     */
    public final void incrementSeekBar(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        long target = seekBar.getProgress();
        
        target += 1;
        if (target > 100)
            target = 100;
        int newValue = (int) target;
        
        seekBar.setProgress(newValue);
        listener.onProgressChanged(seekBar, newValue, true);
    }

    /**
     * Opens the contact chooser with the widget style as "data_num". Existing contacts go as JSON
     * in "data_contact" only when the list is non-empty. ContactPickerResultCallback handles the
     * reply.
     */
    public final void launchContactPicker() {
        // Opens ActivityAllContact, the chooser; the style travels with it so the chooser knows
        // which layout it serves.
        Intent intent = new Intent(ActivityCustomContact.this, ActivityAllContact.class);
        intent.putExtra("data_num", widget.getStyle());
        // Both the null and the empty case send no "data_contact" extra, so the chooser cannot
        // tell them apart.
        if (widget.getArrContact() != null && widget.getArrContact().size() > 0) {
            intent.putExtra("data_contact", new Gson().toJson(widget.getArrContact()));
        }
        contactPickerLauncher.launch(intent);
    }

    /**
     * Re-renders the whole widget through BaseProvider.renderWidget rather than patching the old
     * bitmap, so each listener only needs to change the widget and then call this.
     */
    public final void updatePreview() {
        previewImage.setBm(BaseProvider.renderWidget(ActivityCustomContact.this, widget));
    }

    /**
     * Receives the UCrop results started with request codes 12 (background, from
     * ContactBackgroundPickCallback) and 13 (mask, from ContactMaskPickCallback). A cancelled crop
     * changes nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, including a cancel, skips both cases, so the file names
        // and the widget stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12:
                    // The previous name is handed to Helpers.deleteFileAt before it is overwritten; reordering
                    // these lines would lose it.
                    if (previousBorderFile != null) {
                        // The path is built as the background directory plus "/", and the old name
                        // is passed separately.
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(ActivityCustomContact.this)).append("/"),
                                previousBorderFile);
                    }
                    previousBorderFile = newBorderFile;

                    // The new name is recorded above even when the adapter is still null; in that
                    // case only the widget update and the preview are skipped.
                    if (backgroundAdapter != null) {
                        // Replaces any color background with a file-based ItemBorder, and the
                        // adapter is told the same path so it can show the custom entry.
                        widget.setItemBackground(new ItemBorder(newBorderFile));
                        backgroundAdapter.setCustomBorderPath(newBorderFile);
                        updatePreview();
                    }
                    break;
                case 13:
                    // Same delete step as for backgrounds, but in the sticker directory.
                    if (previousMaskFile != null) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(ActivityCustomContact.this)).append("/"),
                                previousMaskFile);
                    }
                    // Same handover as for backgrounds. The mask dialog then applies the crop
                    // through ContactMaskResultListener.
                    previousMaskFile = newMaskFile;
                    DialogChooseMask dialog = new DialogChooseMask(ActivityCustomContact.this,
                            new ContactMaskResultListener(ActivityCustomContact.this));
                    dialog.show();
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setContentView can use its root view.
        binding = ActivityCustomClockBinding.inflate(getLayoutInflater());
        // The Activity Result API requires registration before the activity is started, which is
        // why every launcher in this class is registered inside onCreate.
        contactPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ContactPickerResultCallback(this));
        setContentView(binding.rootView);
        premiumDao = DatabaseClient.getInstance(getApplicationContext()).appDatabase.premiumDao();

        FrameLayout adContainer = findViewById(R.id.adContainer);
        // Shows a native ad in adContainer, using the ad unit id taken from the string resources.
        TopOnAdsHelper.showNativeAd(this, adContainer, getString(R.string.home_native_id));


        // The inflated layout holds ten sections, in five pairs, that this screen hides outright,
        // and an eleventh that is hidden further down.
        binding.firstClockOnlyView.setVisibility(View.GONE);
        binding.secondClockOnlyView.setVisibility(View.GONE);

        binding.thirdClockOnlyView.setVisibility(View.GONE);
        binding.fourthClockOnlyView.setVisibility(View.GONE);

        binding.fifthClockOnlyView.setVisibility(View.GONE);
        binding.sixthClockOnlyView.setVisibility(View.GONE);

        binding.seventhClockOnlyView.setVisibility(View.GONE);
        binding.eighthClockOnlyView.setVisibility(View.GONE);

        binding.ninthClockOnlyView.setVisibility(View.GONE);
        binding.tenthClockOnlyView.setVisibility(View.GONE);

        // Defaults to false when the extra is missing; when true, the style defaults below are
        // skipped.
        changeMode = getIntent().getBooleanExtra("Change", false);
        if (changeMode) {
            binding.addWidgetButton.setText("Change Widget");
        }
        // ContactButtonListener gets an int code that selects its action; this class uses codes 0
        // to 11, one per button, so the same code must not be reused.
        binding.backButton.setOnClickListener(new ContactButtonListener(this, 0));

        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ContactBackgroundPickCallback(this));

        binding.menuButton.setOnClickListener(new ContactButtonListener(this, 1));
        previewImage = new MyImage(this);
        binding.previewContainer.addView(previewImage);

        binding.selectButton.setOnClickListener(new ContactButtonListener(this, 2));
        Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("data_widget_change", false);
            String dataStr = intent.getStringExtra("data_widget");
            // A missing or empty extra leaves widget null, and a new widget is created below.
            if (dataStr != null && !dataStr.isEmpty()) {
                try {
                    // Any parse failure is swallowed, so bad JSON also ends in a new default
                    // widget, not a crash.
                    widget = new Gson().fromJson(dataStr, new ContactWidgetTypeToken().getType());
                } catch (Exception e) {
                    // parse failure
                }
            }
        }
        if (widget == null) {
            widget = new ItemRemiWidget();
        }
        // Style defaults
        if (!changeMode && widget.getId() <= 0) {
            // Base values apply only to new widgets, meaning not change mode and an id of 0 or
            // less. Each style case then lists only what differs: style 4, for example, keeps
            // round 12.25, color 0 #454545, color 1 black and border 10. A style outside 0 to 13
            // keeps just these base values.
            widget.setAlphaShadow(60);
            widget.setRound(12.25f);
            widget.setColorAt(0, Color.parseColor("#454545"));
            widget.setColorAt(1, 0xff000000);
            widget.setItemBackground(null);
            widget.setFontAt(0, "");
            widget.setItemBorder(null);
            widget.setBorder(10);
            // Each case sets a background ItemBorder of its own color, and most also change the
            // shadow alpha, the round value, the colors and the font in slot 0.
            switch (widget.getStyle()) {
                case 0: {
                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.setColors(0xffff8f8f);
                    widget.setItemBackground(itemBorder);
                    widget.setAlphaShadow(35);
                    widget.setRound(8.25f);
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, 0xff000000);
                    widget.setFontAt(0, "MajorMonoDisplay-Regular.ttf");
                    break;
                }
                case 1: {
                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.angle = 1;
                    itemBorder.setColors(Color.parseColor("#1C86B4"));
                    widget.setItemBackground(itemBorder);
                    widget.setFontAt(0, "SpotMono_2.otf");
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, 0xff000000);
                    break;
                }
                case 2: {
                    ItemBorder itemBorder = new ItemBorder();
                    // Unlike the other cases, this one gives the background two colors, not one.
                    itemBorder.setColors(Color.parseColor("#AB6AFB"), Color.parseColor("#DAB1EF"));
                    widget.setItemBackground(itemBorder);
                    widget.setAlphaShadow(35);
                    widget.setRound(8.25f);
                    widget.setColorAt(0, 0xff000000);
                    widget.setFontAt(0, "Ailerons-Regular.otf");
                    break;
                }
                case 3: {
                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.setColors(Color.parseColor("#ffffff"));
                    widget.setItemBackground(itemBorder);
                    widget.setRound(8.25f);
                    widget.setColorAt(0, 0xff648177);
                    widget.setColorAt(1, 0xff000000);
                    widget.setFontAt(0, "SpotMono_2.otf");
                    widget.setAlphaShadow(60);
                    break;
                }
                case 4: {
                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.setColors(Color.parseColor("#ffffff"));
                    widget.setItemBackground(itemBorder);
                    widget.setAlphaShadow(35);
                    widget.setFontAt(0, "Spartan_1.ttf");
                    break;
                }
                case 5: {
                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.angle = 4;
                    itemBorder.setColors(Color.parseColor("#BEB3ED"));
                    widget.setItemBackground(itemBorder);
                    widget.setAlphaShadow(35);
                    widget.setRound(8.25f);
                    widget.setFontAt(0, "Acumin-RPro.otf");
                    widget.setColorAt(0, 0xff000000);
                    widget.setColorAt(1, 0xff000000);
                    break;
                }
                case 6: {
                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.setColors(Color.parseColor("#93777D"));
                    widget.setAlphaShadow(35);
                    widget.setItemBackground(itemBorder);
                    widget.setFontAt(0, "Ailerons-Regular.otf");
                    break;
                }
                case 7: {
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, 0xff000000);
                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.setColors(Color.parseColor("#D9D9D9"));
                    widget.setItemBackground(itemBorder);
                    widget.setFontAt(0, "font_1.ttf");
                    break;
                }
                case 8: {
                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.setColors(0xffffffff);
                    widget.setItemBackground(itemBorder);

                    // Style 8 is the only style that also sets an item border, the second
                    // ItemBorder here, on top of its background.
                    ItemBorder itemBorder2 = new ItemBorder();
                    itemBorder2.angle = 3;
                    itemBorder2.setColors(0xff80ff72, 0xff7ee8fa);
                    widget.setItemBorder(itemBorder2);

                    widget.setColorAt(0, 0xffffffff);
                    widget.setFontAt(0, "HelveticaNeueHv.ttf");
                    break;
                }
                case 9: {
                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.setColors(Color.parseColor("#282F3F"));
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, Color.parseColor("#7305FF"));
                    widget.setItemBackground(itemBorder);
                    widget.setAlphaShadow(109);
                    widget.setFontAt(0, "Domine-Bold.ttf");
                    break;
                }
                case 10: {
                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.angle = 3;
                    itemBorder.setColors(Color.parseColor("#4F5DDA"));
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, 0xffc6e1e8);
                    widget.setItemBackground(itemBorder);
                    // Integer arithmetic: 255 * 30 = 7650, and 7650 / 100 = 76, so the stored
                    // alpha is 76.
                    widget.setAlphaShadow(255 * 30 / 100);
                    widget.setRound(8.25f);
                    widget.setFontAt(0, "Akrobat-ExtraBold.ttf");
                    break;
                }
                case 11: {
                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.setColors(Color.parseColor("#282F3F"));
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, Color.parseColor("#05A5FF"));
                    widget.setItemBackground(itemBorder);
                    widget.setAlphaShadow(43);
                    widget.setFontAt(0, "Kranky-Regular.ttf");
                    break;
                }
                case 12: {
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, 0xffffcc8f);
                    widget.setAlphaShadow(66);

                    // Style 12 is the only style that sets an icon list, here holding one default
                    // ItemPaths.
                    ArrayList<ItemPaths> mArrIcon = new ArrayList<>();
                    ItemPaths itemPaths = new ItemPaths();
                    mArrIcon.add(itemPaths);
                    widget.setArrIcon(mArrIcon);

                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.angle = 4;
                    itemBorder.setColors(Color.parseColor("#282F3F"));
                    widget.setItemBackground(itemBorder);

                    widget.setFontAt(0, "HelveticaNeue Light.ttf");
                    break;
                }
                case 13: {
                    widget.setColorAt(0, 0xffffffff);
                    widget.setColorAt(1, 0xff8fa8ff);
                    widget.setFontAt(0, "f121.ttf");

                    ItemBorder itemBorder = new ItemBorder();
                    itemBorder.setColors(Color.parseColor("#282F3F"));
                    widget.setItemBackground(itemBorder);

                    widget.setAlphaShadow(129);
                    break;
                }
            }
        }

        // Drawn once after the defaults and before the adapters are built, so the first preview
        // already reflects the chosen style.
        updatePreview();

        // The style is read once here; it decides which optional sections are shown below.
        int style = widget.getStyle();
        // Stored in the field so the background crop result can later pass it the custom path.
        backgroundAdapter = new AdapterBackground(ActivityCustomContact.this,
                new ContactBackgroundListener(this));

        Helpers.setLinearLayout(DEFAULT_INDEX, binding.backgroundRecycler);
        binding.backgroundRecycler.setAdapter(backgroundAdapter);

        // The text color adapter starts from color slot 0, and the font adapter from font slot 0,
        // the same slots the style defaults filled.
        ItemColorDefault colorTextDefault = new ItemColorDefault(widget.getColorAt(0));
        AdapterColorText adapterColorText = new AdapterColorText(ActivityCustomContact.this, colorTextDefault,
                new ContactTextColorListener(this));

        Helpers.setLinearLayout(DEFAULT_INDEX, binding.textColorRecycler);
        binding.textColorRecycler.setAdapter(adapterColorText);
        Helpers.setLinearLayout(DEFAULT_INDEX, binding.fontRecycler);
        binding.fontRecycler.setAdapter(new AdapterFonts(ActivityCustomContact.this, widget.getFontAt(0),
                new ContactFontListener(this)));

        // Hidden first and shown again for every style except 7 and 8. For those two, the second
        // color recycler, the shadow alpha bar and its buttons are never wired.
        binding.secondColorLayout.setVisibility(View.GONE);

        if (style != 7 && style != 8) {

            binding.secondColorLayout.setVisibility(View.VISIBLE);
            Helpers.setLinearLayout(DEFAULT_INDEX, binding.secondColorRecycler);
            AdapterColorText adapterColorText2 = new AdapterColorText(ActivityCustomContact.this,
                    new ItemColorDefault(widget.getColorAt(1)),
                    new ContactSecondColorListener(this));

            binding.secondColorRecycler.setAdapter(adapterColorText2);
            // Alpha is stored as 0 to 255 and shown as 0 to 100 with integer division. For
            // example, 60 shows as 23, and 23 maps back to 58 in ContactShadowAlphaBarListener.
            binding.sbShadowAlpha.setProgress((int) (widget.getAlphaShadow() * 100 / 0xFF));
            binding.sbShadowAlpha.setOnSeekBarChangeListener(new ContactShadowAlphaBarListener(this));
            binding.alphaMinusButton.setOnClickListener(new ContactButtonListener(this, 6));
            binding.alphaPlusButton.setOnClickListener(new ContactButtonListener(this, 7));
        }

        // The initial selection is the current border's path, or null when the widget has no item
        // border.
        AdapterBorder adapterBorder = new AdapterBorder(ActivityCustomContact.this,
                widget.getItemBorder() != null ? widget.getItemBorder().path : null,
                new ContactBorderListener(this));
        Helpers.setLinearLayout(DEFAULT_INDEX, binding.borderRecycler);
        binding.borderRecycler.setAdapter(adapterBorder);
        // The border value goes onto the bar unscaled, unlike alpha and round, so it has to fit
        // the bar's range as it is.
        binding.sbBorder.setProgress(widget.getBorder());
        binding.sbBorder.setOnSeekBarChangeListener(new ContactBorderBarListener(this));
        binding.borderMinusButton.setOnClickListener(new ContactButtonListener(this, 8));
        binding.borderPlusButton.setOnClickListener(new ContactButtonListener(this, 9));

        // The round section follows the same hide-then-show pattern as the second color, and it
        // stays hidden only for style 8.
        binding.eleventhClockOnlyView.setVisibility(View.GONE);
        binding.roundLayout.setVisibility(View.GONE);
        if (style != 8) {
            binding.roundLayout.setVisibility(View.VISIBLE);
            // A radius of 0 to 50 is shown as 0 to 100. For example, 12.25 gives 24.5, truncated
            // to 24, and ContactRoundBarListener maps 24 back to 12.0.
            binding.sbRound.setProgress((int) (widget.getRound() * 100 / 50));
            binding.sbRound.setOnSeekBarChangeListener(new ContactRoundBarListener(this));
            binding.roundMinusButton.setOnClickListener(new ContactButtonListener(this, 10));
            binding.roundPlusButton.setOnClickListener(new ContactButtonListener(this, 11));
        }

        // The shadow value is also set unscaled; the switch below only changes the bar's opacity.
        binding.sbShadow.setProgress(widget.getShadowValue());
        binding.sbShadow.setOnSeekBarChangeListener(new ContactShadowBarListener(this));
        // With shadow off, the bar stays enabled but is drawn at 30% opacity.
        // ContactShadowSwitchListener keeps this in step with the switch.
        binding.sbShadow.setAlpha(widget.isShadow() ? 1.0f : 0.3f);
        binding.shadowSwitch.setChecked(widget.isShadow());
        binding.shadowSwitch.setOnCheckedChangeListener(new ContactShadowSwitchListener(this));
        binding.shadowMinusButton.setOnClickListener(new ContactButtonListener(this, 4));
        binding.shadowPlusButton.setOnClickListener(new ContactButtonListener(this, 5));

        // Without READ_CONTACTS, the picker waits for Dexter's answer in ContactReadPermissionListener.
        // With the permission, the picker opens at once, but only when the widget has no contacts
        // yet.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Dexter asks for the permission, and ContactReadPermissionListener decides what
            // happens once the answer comes back.
            Dexter.withContext(getApplicationContext()).withPermission(
                    android.Manifest.permission.READ_CONTACTS).withListener(new ContactReadPermissionListener(this)).check();
        } else {
            // An edited widget that already holds contacts opens straight into the editor, without
            // the chooser.
            if (widget.getArrContact() == null || widget.getArrContact().size() == 0) {
                launchContactPicker();
            }
        }

        // The receiver for "action_added_widget" is registered only on API 26 and above, through
        // WidgetHelper.registerContactReceiver.
        if (Build.VERSION.SDK_INT >= 26) {
            WidgetHelper.registerContactReceiver(this, new IntentFilter("action_added_widget"));
        }

        // Code 3 is the add or change button, whose label was set earlier from changeMode.
        binding.addWidgetButton.setOnClickListener(new ContactButtonListener(this, 3));

        // Registered at the end of onCreate, still before the activity starts, so the registration
        // rule is kept.
        maskPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ContactMaskPickCallback(this));

        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ContactUnusedResultCallback(this));
    }

    @Override
    public final void onBackPressed() {
        // Back does not close the screen at once; it shows ExitDialog, and
        // ContactExitDialogListener decides whether to leave.
        new ExitDialog(this, new ContactExitDialogListener(this)).show();
    }

    /**
     * Static bridge that lets ContactExitDialogListener, a separate class, reach
     * super.onBackPressed, which it cannot call itself.
     */
    public static void callSuperOnBackPressed(ActivityCustomContact contact) {
        contact.superOnBackPressed();
    }

    private void superOnBackPressed() {
        // Runs the default back handling, which finishes the activity unless something else
        // intercepts it.
        super.onBackPressed();
    }

}
