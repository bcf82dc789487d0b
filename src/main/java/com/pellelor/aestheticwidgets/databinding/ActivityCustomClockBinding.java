/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout. inflate
 * builds the tree from a literal layout id, then tries 61 child ids one after another in a fixed
 * nested order, and on the first absent one throws a NullPointerException that names it. The 56
 * views it keeps go to the constructor in a fixed positional order. The constructor stores them in
 * numbered fields, copies each reference into one or more role-named fields, and fills the
 * remaining role fields with unchecked findViewById lookups on the root. No field is reassigned
 * afterwards, and getRoot hands back the root for the caller to attach.
 */
package com.pellelor.aestheticwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelor.aestheticwidgets.R;

/**
 * The class has two sets of public fields. The numbered fields are named by widget type and
 * position and are filled from constructor arguments. The role-named fields further down reuse
 * those same objects or come from findViewById. rootView and root end up holding the same
 * LinearLayout.
 */
public final class ActivityCustomClockBinding implements ViewBinding {

    /**
     * Result of the first lookup in inflate, under id 2131361866. The constructor also stores it
     * as rvBackground, backgroundRecycler and backgroundList.
     */
    @NonNull

    public final RecyclerView recyclerView;

    /**
     * Found under id 2131361867. Six role names point at this same TextView: tvAddWidget,
     * btnApply, addWidgetButton, btnSave, btnAddWidget and tvSave.
     */
    @NonNull

    public final TextView textView;

    /**
     * Found under id 2131362246. It is also reachable as ivBack, btnBack, imBack and backButton.
     */
    @NonNull

    public final ImageView imageView;

    /**
     * Found under id 2131362248, which inflate tries right after a presence-only RecyclerView
     * check. Its one role name is rvBatteryColor.
     */
    @NonNull

    public final RecyclerView recyclerView2;

    /**
     * The only FrameLayout view in the binding, found under id 2131362250. layoutPreview,
     * flPreview and previewContainer are the same object.
     */
    @NonNull

    public final FrameLayout frameLayout;

    /**
     * Found under id 2131362253. It is shared with rvBorder, borderRecycler and borderList.
     */
    @NonNull

    public final RecyclerView recyclerView3;

    /**
     * The LinearLayout that inflate creates and passes as the first constructor argument. Unlike
     * in the other bindings it is public here, and the field root is set to the same object at the
     * end of the constructor.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Filled from constructor parameter linearLayout2, which inflate supplies from its local
     * linearLayout (id 2131362254). Its role names are layoutBackground and llBackground.
     */
    public final LinearLayout linearLayout;

    /**
     * Filled from parameter linearLayout3 (id 2131362258). Its only alias is layoutTextColor.
     */
    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Filled from parameter linearLayout4 (id 2131362259). Seven role names, from
     * layoutSubTextColor through secondColorSection, all hold this one view.
     */
    @NonNull

    public final LinearLayout linearLayout3;

    /**
     * Filled from parameter linearLayout5 (id 2131362261) and aliased as layoutFont.
     */
    @NonNull

    public final LinearLayout linearLayout4;

    /**
     * Found under id 2131362262. rvFont, fontRecycler, fontList and rvFonts all refer to it, while
     * the rvSubFont group refers to recyclerView5, a separate RecyclerView.
     */
    @NonNull

    public final RecyclerView recyclerView4;

    /**
     * Filled from parameter linearLayout6 (id 2131362263). Seven names share it, among them
     * layoutSubFont and eleventhClockOnlyView.
     */
    @NonNull

    public final LinearLayout linearLayout5;

    /**
     * Found under id 2131362292 and aliased as noteText.
     */
    @NonNull

    public final TextView textView2;

    /**
     * The only CheckBox, found under id 2131362296. swShadow, switchShadow and shadowSwitch are
     * the same object, so they report one checked state, and a change listener set through any of
     * them replaces one set through another.
     */
    @NonNull

    public final CheckBox checkBox;

    /**
     * Found under id 2131362303. Eight role names, from ivHelp to imPremium, point at this single
     * ImageView.
     */
    @NonNull

    public final ImageView imageView2;

    /**
     * Filled from parameter linearLayout7 (id 2131362308) and aliased as layoutBorder and
     * llBorder.
     */
    @NonNull

    public final LinearLayout linearLayout6;

    /**
     * Found under id 2131362339. It is held by ivBorderMinus and four similarly named fields.
     */
    @NonNull

    public final ImageView imageView3;

    /**
     * Found under id 2131362380. It is the counterpart of imageView3, held by ivBorderPlus and
     * four similarly named fields.
     */
    @NonNull

    public final ImageView imageView4;

    /**
     * Filled from parameter linearLayout8 (id 2131362409) and aliased as layoutRound, llRound and
     * roundLayout.
     */
    @NonNull

    public final LinearLayout linearLayout7;

    /**
     * Found under id 2131362410. rvSubFont, rvFontSecond, rvFont2, rvSecondFont and rvFontSub all
     * point here.
     */
    @NonNull

    public final RecyclerView recyclerView5;

    /**
     * Found under id 2131362411. Its one alias is rvMask.
     */
    @NonNull

    public final RecyclerView recyclerView6;

    /**
     * Filled from parameter linearLayout9 (id 2131362412) and aliased as layoutShadow. That is a
     * different view from layoutShadowColor, which the constructor gets through findViewById.
     */
    @NonNull

    public final LinearLayout linearLayout8;

    /**
     * Filled from parameter linearLayout10 (id 2131362443), tried right after a presence-only
     * RecyclerView check. layoutSticker, llSticker, stickerSection and ninthClockOnlyView hold it
     * too.
     */
    @NonNull

    public final LinearLayout linearLayout9;

    /**
     * The only stored RelativeLayout, found under id 2131362451 and aliased as layoutPickTimeZone.
     * Two other RelativeLayout ids are checked in inflate but kept nowhere.
     */
    @NonNull

    public final RelativeLayout relativeLayout;

    /**
     * Filled from parameter linearLayout11 (id 2131362459). Seven names share it, from
     * layoutClockStyle to firstClockOnlyView.
     */
    @NonNull

    public final LinearLayout linearLayout10;

    /**
     * Found under id 2131362495 and aliased as rvPhoto.
     */
    @NonNull

    public final RecyclerView recyclerView7;

    /**
     * Filled from parameter linearLayout12 (id 2131362497). It is shared with layoutTimeFormat,
     * llTimeFormat, layoutTimeSetting, timeFormatSection and secondClockOnlyView.
     */
    @NonNull

    public final LinearLayout linearLayout11;

    /**
     * Found under id 2131362559. ivRoundMinus and five other names, imRoundDown among them, point
     * at it.
     */
    @NonNull

    public final ImageView imageView5;

    /**
     * Found under id 2131362560. It is held by ivRoundPlus, imRoundUp and four more names.
     */
    @NonNull

    public final ImageView imageView6;

    /**
     * Found under id 2131362662. It is held by ivShadowMinus, imShadowDown and four more names.
     */
    @NonNull

    public final ImageView imageView7;

    /**
     * Found under id 2131362663. It is held by ivShadowPlus, imShadowUp and four more names.
     */
    @NonNull

    public final ImageView imageView8;

    /**
     * Filled from parameter linearLayout13 (id 2131362672). It is also layoutDateFormat,
     * llDateFormat, layoutDateSetting, dateSection and thirdClockOnlyView.
     */
    @NonNull

    public final LinearLayout linearLayout12;

    /**
     * Found under id 2131362673 and aliased as tvPlaceholder.
     */
    @NonNull

    public final TextView textView3;

    /**
     * Found under id 2131362691. Its alias sbShadowAlpha is a separate SeekBar from sbShadow,
     * which is seekBar4, so the two keep independent progress values.
     */
    @NonNull

    public final SeekBar seekBar;

    /**
     * Filled from parameter linearLayout14 (id 2131362693). Five names share it, including
     * layoutSecondHand and fourthClockOnlyView.
     */
    @NonNull

    public final LinearLayout linearLayout13;

    /**
     * Found under id 2131362735 and aliased as sbBorder and seekBorder.
     */
    @NonNull

    public final SeekBar seekBar2;

    /**
     * Found under id 2131362739 and aliased as ivAlphaMinus and alphaMinusButton.
     */
    @NonNull

    public final ImageView imageView9;

    /**
     * Found under id 2131362740 and aliased as sbRound, seekRound and roundSeekBar.
     */
    @NonNull

    public final SeekBar seekBar3;

    /**
     * Found under id 2131362741 and aliased as ivAlphaPlus and alphaPlusButton.
     */
    @NonNull

    public final ImageView imageView10;

    /**
     * Found under id 2131362742 and aliased as sbShadow, seekShadow and shadowSeekBar.
     */
    @NonNull

    public final SeekBar seekBar4;

    /**
     * Found under id 2131362743. ivStepMinus, btnStepPhotoMinus, btnStepMinus and textSizeMinus
     * are this one view.
     */
    @NonNull

    public final ImageView imageView11;

    /**
     * Found under id 2131362744. ivStepPlus, btnStepPhotoPlus, btnStepPlus and textSizePlus are
     * this one view.
     */
    @NonNull

    public final ImageView imageView12;

    /**
     * Found under id 2131362745, the last lookup before a presence-only LinearLayout check. It is
     * aliased as btnEditText, btnChoosePhoto, btnPickDate and quotesButton.
     */
    @NonNull

    public final ImageView imageView13;

    /**
     * Found under id 2131362747 and aliased as rvSticker.
     */
    @NonNull

    public final RecyclerView recyclerView8;

    /**
     * Filled from parameter linearLayout15 (id 2131362748). It is aliased as layoutTimeZone,
     * llTimeZone and sixthClockOnlyView, and it is a different view from layoutPickTimeZone.
     */
    @NonNull

    public final LinearLayout linearLayout14;

    /**
     * Filled from parameter linearLayout16 (id 2131362791). It is also held by layoutPhoto,
     * llPhoto, imageSection, layoutImage and eighthClockOnlyView.
     */
    @NonNull

    public final LinearLayout linearLayout15;

    /**
     * Found under id 2131362792. Five names, from rvTextColor to rvColorPrimary, refer to it.
     */
    @NonNull

    public final RecyclerView recyclerView9;

    /**
     * Found under id 2131362826 and aliased as btnDatePicker and btnEditTitle.
     */
    @NonNull

    public final ImageView imageView14;

    /**
     * Found under id 2131362827. Six names, from rvSubTextColor to rvColorSub, refer to it, and it
     * is distinct from the rvTextColor group.
     */
    @NonNull

    public final RecyclerView recyclerView10;

    /**
     * Found under id 2131362828 and aliased as rvBgWeather. layoutBgWeather, by contrast, comes
     * from an unchecked findViewById.
     */
    @NonNull

    public final RecyclerView recyclerView11;

    /**
     * Found under id 2131362829 and aliased as sbStep and sbStepPhoto.
     */
    @NonNull

    public final SeekBar seekBar5;

    /**
     * Found under id 2131362833 and aliased as btnTime and btnPickTime.
     */
    @NonNull

    public final ImageView imageView15;

    /**
     * Filled from parameter linearLayout17 (id 2131362843) and aliased as layoutMask, maskSection
     * and tenthClockOnlyView.
     */
    @NonNull

    public final LinearLayout linearLayout16;

    /**
     * Filled from parameter linearLayout18 (id 2131362871), tried after a presence-only
     * RelativeLayout check. It is aliased as layoutTextSize and llText.
     */
    @NonNull

    public final LinearLayout linearLayout17;

    /**
     * Found under id 2131362893 and aliased as rvIcon.
     */
    @NonNull

    public final RecyclerView recyclerView12;

    /**
     * Filled from parameter linearLayout19 (id 2131362894), the last of inflate's lookups. It is
     * aliased as layoutGradient and gradientSection.
     */
    @NonNull

    public final LinearLayout linearLayout18;

    // Role names. Each view below is one of the views above (or is found by R.id); the editors call
    // the same view by different names, so one view can sit in several fields. Table: notes/binding-fields.md
    @NonNull
    public final RecyclerView rvBackground, backgroundRecycler, backgroundList;
    @NonNull
    public final TextView tvAddWidget, btnApply, addWidgetButton, btnSave, btnAddWidget, tvSave;
    @NonNull
    public final ImageView ivBack, btnBack, imBack, backButton;
    @NonNull
    public final RecyclerView rvBatteryColor;
    @NonNull
    public final FrameLayout layoutPreview, flPreview, previewContainer;
    @NonNull
    public final RecyclerView rvBorder, borderRecycler, borderList;
    @NonNull
    public final LinearLayout layoutBackground, llBackground;
    @NonNull
    public final LinearLayout layoutTextColor;
    @NonNull
    public final LinearLayout layoutSubTextColor, llColorSecond, secondColorLayout, layoutColorText2, layoutSecondTextColor, layoutColorSub, secondColorSection;
    @NonNull
    public final LinearLayout layoutFont;
    @NonNull
    public final RecyclerView rvFont, fontRecycler, fontList, rvFonts;
    @NonNull
    public final LinearLayout layoutSubFont, layoutSecondFont, llFontSecond, layoutFont2, layoutFontSub, secondFontSection, eleventhClockOnlyView;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final CheckBox swShadow, switchShadow, shadowSwitch;
    @NonNull
    public final ImageView ivHelp, btnInfo, menuButton, btnClose, btnEditNote, btnPremium, headerActionButton, imPremium;
    @NonNull
    public final LinearLayout layoutBorder, llBorder;
    @NonNull
    public final ImageView ivBorderMinus, btnBorderMinus, imBorderMinus, borderMinusButton, borderMinus;
    @NonNull
    public final ImageView ivBorderPlus, btnBorderPlus, imBorderPlus, borderPlusButton, borderPlus;
    @NonNull
    public final LinearLayout layoutRound, llRound, roundLayout;
    @NonNull
    public final RecyclerView rvSubFont, rvFontSecond, rvFont2, rvSecondFont, rvFontSub;
    @NonNull
    public final RecyclerView rvMask;
    @NonNull
    public final LinearLayout layoutShadow;
    @NonNull
    public final LinearLayout layoutSticker, llSticker, stickerSection, ninthClockOnlyView;
    @NonNull
    public final RelativeLayout layoutPickTimeZone;
    @NonNull
    public final LinearLayout layoutClockStyle, llClockStyle, layoutClockType, clockFaceSection, layoutStyle, styleSection, firstClockOnlyView;
    @NonNull
    public final RecyclerView rvPhoto;
    @NonNull
    public final LinearLayout layoutTimeFormat, llTimeFormat, layoutTimeSetting, timeFormatSection, secondClockOnlyView;
    @NonNull
    public final ImageView ivRoundMinus, btnRoundMinus, imRoundMinus, roundMinusButton, roundMinus, imRoundDown;
    @NonNull
    public final ImageView ivRoundPlus, btnRoundPlus, imRoundPlus, roundPlusButton, roundPlus, imRoundUp;
    @NonNull
    public final ImageView ivShadowMinus, btnShadowMinus, imShadowMinus, shadowMinusButton, shadowMinus, imShadowDown;
    @NonNull
    public final ImageView ivShadowPlus, btnShadowPlus, imShadowPlus, shadowPlusButton, shadowPlus, imShadowUp;
    @NonNull
    public final LinearLayout layoutDateFormat, llDateFormat, layoutDateSetting, dateSection, thirdClockOnlyView;
    @NonNull
    public final TextView tvPlaceholder;
    @NonNull
    public final SeekBar sbShadowAlpha;
    @NonNull
    public final LinearLayout layoutSecondHand, llSecond, layoutSeconds, layoutSecond, fourthClockOnlyView;
    @NonNull
    public final SeekBar sbBorder, seekBorder;
    @NonNull
    public final ImageView ivAlphaMinus, alphaMinusButton;
    @NonNull
    public final SeekBar sbRound, seekRound, roundSeekBar;
    @NonNull
    public final ImageView ivAlphaPlus, alphaPlusButton;
    @NonNull
    public final SeekBar sbShadow, seekShadow, shadowSeekBar;
    @NonNull
    public final ImageView ivStepMinus, btnStepPhotoMinus, btnStepMinus, textSizeMinus;
    @NonNull
    public final ImageView ivStepPlus, btnStepPhotoPlus, btnStepPlus, textSizePlus;
    @NonNull
    public final ImageView btnEditText, btnChoosePhoto, btnPickDate, quotesButton;
    @NonNull
    public final RecyclerView rvSticker;
    @NonNull
    public final LinearLayout layoutTimeZone, llTimeZone, sixthClockOnlyView;
    @NonNull
    public final LinearLayout layoutPhoto, llPhoto, imageSection, layoutImage, eighthClockOnlyView;
    @NonNull
    public final RecyclerView rvTextColor, rvColorText, textColorRecycler, textColorList, rvColorPrimary;
    @NonNull
    public final ImageView btnDatePicker, btnEditTitle;
    @NonNull
    public final RecyclerView rvSubTextColor, rvColorSecond, secondColorRecycler, rvColorText2, rvSecondTextColor, rvColorSub;
    @NonNull
    public final RecyclerView rvBgWeather;
    @NonNull
    public final SeekBar sbStep, sbStepPhoto;
    @NonNull
    public final ImageView btnTime, btnPickTime;
    @NonNull
    public final LinearLayout layoutMask, maskSection, tenthClockOnlyView;
    @NonNull
    public final LinearLayout layoutTextSize, llText;
    @NonNull
    public final RecyclerView rvIcon;
    @NonNull
    public final LinearLayout layoutGradient, gradientSection;
    /**
     * From here down to noteButton, each field is set by findViewById on the root rather than from
     * inflate's checked lookups, so any of them can hold null when the layout lacks its id.
     */
    @NonNull
    public final RecyclerView rvShadowColor;
    @NonNull
    public final LinearLayout layoutShadowColor;
    @NonNull
    public final LinearLayout layoutHands, llClockHand, layoutHandColor, fifthClockOnlyView;
    @NonNull
    public final LinearLayout layoutDial, layoutNumberStyle, seventhClockOnlyView;
    @NonNull
    public final LinearLayout layoutFrame;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final LinearLayout layoutOpacity;
    @NonNull
    public final LinearLayout layoutAlpha;
    @NonNull
    public final LinearLayout layoutBgColor, layoutBackgroundColor, layoutColorBg;
    @NonNull
    public final LinearLayout layoutStroke, layoutTextStroke, layoutTextStyle;
    @NonNull
    public final LinearLayout layoutAlign, layoutAlignment, alignSection;
    @NonNull
    public final LinearLayout layoutIcon;
    @NonNull
    public final LinearLayout layoutBgWeather;
    @NonNull
    public final LinearLayout layoutBatteryColor;
    @NonNull
    public final LinearLayout layoutDateColor;
    @NonNull
    public final LinearLayout layoutStep;
    @NonNull
    public final LinearLayout layoutPhotoSize, llSlide;
    @NonNull
    public final LinearLayout layoutNote, llNote;
    @NonNull
    public final TextView selectButton;
    @NonNull
    public final TextView btnPickImage;
    @NonNull
    public final TextView noteButton;
    /**
     * The same LinearLayout as rootView, assigned last in the constructor.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Takes the root first, then the 56 views in exactly the order inflate passes them. Because
     * the root claims the parameter name linearLayout, every LinearLayout parameter is numbered
     * one ahead of its field: parameter linearLayout2 goes to field linearLayout, and
     * linearLayout19 goes to linearLayout18. Arguments of the same type can be swapped without a
     * compile error, so any reordering here must be mirrored in inflate's final call.
     */
    public ActivityCustomClockBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView2, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView3, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull RecyclerView recyclerView4, @NonNull LinearLayout linearLayout6, @NonNull TextView textView2, @NonNull CheckBox checkBox, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout7, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout8, @NonNull RecyclerView recyclerView5, @NonNull RecyclerView recyclerView6, @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayout10, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout11, @NonNull RecyclerView recyclerView7, @NonNull LinearLayout linearLayout12, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull LinearLayout linearLayout13, @NonNull TextView textView3, @NonNull SeekBar seekBar, @NonNull LinearLayout linearLayout14, @NonNull SeekBar seekBar2, @NonNull ImageView imageView9, @NonNull SeekBar seekBar3, @NonNull ImageView imageView10, @NonNull SeekBar seekBar4, @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull RecyclerView recyclerView8, @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout16, @NonNull RecyclerView recyclerView9, @NonNull ImageView imageView14, @NonNull RecyclerView recyclerView10, @NonNull RecyclerView recyclerView11, @NonNull SeekBar seekBar5, @NonNull ImageView imageView15, @NonNull LinearLayout linearLayout17, @NonNull LinearLayout linearLayout18, @NonNull RecyclerView recyclerView12, @NonNull LinearLayout linearLayout19) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.imageView = imageView;
        this.recyclerView2 = recyclerView2;
        this.frameLayout = frameLayout;
        this.recyclerView3 = recyclerView3;
        this.linearLayout = linearLayout2;
        this.linearLayout2 = linearLayout3;
        this.linearLayout3 = linearLayout4;
        this.linearLayout4 = linearLayout5;
        this.recyclerView4 = recyclerView4;
        this.linearLayout5 = linearLayout6;
        this.textView2 = textView2;
        this.checkBox = checkBox;
        this.imageView2 = imageView2;
        this.linearLayout6 = linearLayout7;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout7 = linearLayout8;
        this.recyclerView5 = recyclerView5;
        this.recyclerView6 = recyclerView6;
        this.linearLayout8 = linearLayout9;
        this.linearLayout9 = linearLayout10;
        this.relativeLayout = relativeLayout;
        this.linearLayout10 = linearLayout11;
        this.recyclerView7 = recyclerView7;
        this.linearLayout11 = linearLayout12;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.linearLayout12 = linearLayout13;
        this.textView3 = textView3;
        this.seekBar = seekBar;
        this.linearLayout13 = linearLayout14;
        this.seekBar2 = seekBar2;
        this.imageView9 = imageView9;
        this.seekBar3 = seekBar3;
        this.imageView10 = imageView10;
        this.seekBar4 = seekBar4;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.recyclerView8 = recyclerView8;
        this.linearLayout14 = linearLayout15;
        this.linearLayout15 = linearLayout16;
        this.recyclerView9 = recyclerView9;
        this.imageView14 = imageView14;
        this.recyclerView10 = recyclerView10;
        this.recyclerView11 = recyclerView11;
        this.seekBar5 = seekBar5;
        this.imageView15 = imageView15;
        this.linearLayout16 = linearLayout17;
        this.linearLayout17 = linearLayout18;
        this.recyclerView12 = recyclerView12;
        this.linearLayout18 = linearLayout19;
        // The role-name block must stay after the numbered assignments. Java rejects reading a
        // blank final field through this before it is definitely assigned, so moving this
        // statement above the assignment of this.recyclerView stops compilation. A chained
        // assignment evaluates right to left, so every named field receives the identical
        // reference held by recyclerView.
        this.rvBackground = this.backgroundRecycler = this.backgroundList = this.recyclerView;
        // Six names refer to one TextView, so text or a click listener set through any of them is
        // seen through all. For example, setOnClickListener called via btnSave replaces a listener
        // set earlier via tvAddWidget, because a View keeps one click listener.
        this.tvAddWidget = this.btnApply = this.addWidgetButton = this.btnSave = this.btnAddWidget = this.tvSave = this.textView;
        this.ivBack = this.btnBack = this.imBack = this.backButton = this.imageView;
        this.rvBatteryColor = this.recyclerView2;
        this.layoutPreview = this.flPreview = this.previewContainer = this.frameLayout;
        this.rvBorder = this.borderRecycler = this.borderList = this.recyclerView3;
        this.layoutBackground = this.llBackground = this.linearLayout;
        this.layoutTextColor = this.linearLayout2;
        // Seven names refer to one LinearLayout. setVisibility(View.GONE) called through
        // secondColorSection therefore also hides layoutSubTextColor, so code that shows and hides
        // this view under two names decides one shared state.
        this.layoutSubTextColor = this.llColorSecond = this.secondColorLayout = this.layoutColorText2 = this.layoutSecondTextColor = this.layoutColorSub = this.secondColorSection = this.linearLayout3;
        this.layoutFont = this.linearLayout4;
        this.rvFont = this.fontRecycler = this.fontList = this.rvFonts = this.recyclerView4;
        this.layoutSubFont = this.layoutSecondFont = this.llFontSecond = this.layoutFont2 = this.layoutFontSub = this.secondFontSection = this.eleventhClockOnlyView = this.linearLayout5;
        this.noteText = this.textView2;
        this.swShadow = this.switchShadow = this.shadowSwitch = this.checkBox;
        // Eight names refer to one ImageView. Images or listeners set through btnClose, btnPremium
        // or any other of these names act on the same widget, and the last call wins.
        this.ivHelp = this.btnInfo = this.menuButton = this.btnClose = this.btnEditNote = this.btnPremium = this.headerActionButton = this.imPremium = this.imageView2;
        this.layoutBorder = this.llBorder = this.linearLayout6;
        this.ivBorderMinus = this.btnBorderMinus = this.imBorderMinus = this.borderMinusButton = this.borderMinus = this.imageView3;
        this.ivBorderPlus = this.btnBorderPlus = this.imBorderPlus = this.borderPlusButton = this.borderPlus = this.imageView4;
        this.layoutRound = this.llRound = this.roundLayout = this.linearLayout7;
        // recyclerView5 and recyclerView4 are separate objects, so the rvSubFont group and the
        // rvFont group can each hold their own adapter.
        this.rvSubFont = this.rvFontSecond = this.rvFont2 = this.rvSecondFont = this.rvFontSub = this.recyclerView5;
        this.rvMask = this.recyclerView6;
        this.layoutShadow = this.linearLayout8;
        this.layoutSticker = this.llSticker = this.stickerSection = this.ninthClockOnlyView = this.linearLayout9;
        this.layoutPickTimeZone = this.relativeLayout;
        // firstClockOnlyView is the same object as layoutClockStyle and five other names. Each of
        // the eleven ordinal ...ClockOnlyView fields likewise shares its view with other role
        // names, so toggling one toggles them all.
        this.layoutClockStyle = this.llClockStyle = this.layoutClockType = this.clockFaceSection = this.layoutStyle = this.styleSection = this.firstClockOnlyView = this.linearLayout10;
        this.rvPhoto = this.recyclerView7;
        this.layoutTimeFormat = this.llTimeFormat = this.layoutTimeSetting = this.timeFormatSection = this.secondClockOnlyView = this.linearLayout11;
        this.ivRoundMinus = this.btnRoundMinus = this.imRoundMinus = this.roundMinusButton = this.roundMinus = this.imRoundDown = this.imageView5;
        this.ivRoundPlus = this.btnRoundPlus = this.imRoundPlus = this.roundPlusButton = this.roundPlus = this.imRoundUp = this.imageView6;
        this.ivShadowMinus = this.btnShadowMinus = this.imShadowMinus = this.shadowMinusButton = this.shadowMinus = this.imShadowDown = this.imageView7;
        this.ivShadowPlus = this.btnShadowPlus = this.imShadowPlus = this.shadowPlusButton = this.shadowPlus = this.imShadowUp = this.imageView8;
        this.layoutDateFormat = this.llDateFormat = this.layoutDateSetting = this.dateSection = this.thirdClockOnlyView = this.linearLayout12;
        this.tvPlaceholder = this.textView3;
        // sbShadowAlpha is seekBar, while sbShadow further down is seekBar4. Progress set on one
        // does not move the other.
        this.sbShadowAlpha = this.seekBar;
        this.layoutSecondHand = this.llSecond = this.layoutSeconds = this.layoutSecond = this.fourthClockOnlyView = this.linearLayout13;
        this.sbBorder = this.seekBorder = this.seekBar2;
        this.ivAlphaMinus = this.alphaMinusButton = this.imageView9;
        this.sbRound = this.seekRound = this.roundSeekBar = this.seekBar3;
        this.ivAlphaPlus = this.alphaPlusButton = this.imageView10;
        this.sbShadow = this.seekShadow = this.shadowSeekBar = this.seekBar4;
        this.ivStepMinus = this.btnStepPhotoMinus = this.btnStepMinus = this.textSizeMinus = this.imageView11;
        this.ivStepPlus = this.btnStepPhotoPlus = this.btnStepPlus = this.textSizePlus = this.imageView12;
        // btnEditText, btnChoosePhoto, btnPickDate and quotesButton share imageView13, so only one
        // of them can own its click listener at a time.
        this.btnEditText = this.btnChoosePhoto = this.btnPickDate = this.quotesButton = this.imageView13;
        this.rvSticker = this.recyclerView8;
        this.layoutTimeZone = this.llTimeZone = this.sixthClockOnlyView = this.linearLayout14;
        this.layoutPhoto = this.llPhoto = this.imageSection = this.layoutImage = this.eighthClockOnlyView = this.linearLayout15;
        this.rvTextColor = this.rvColorText = this.textColorRecycler = this.textColorList = this.rvColorPrimary = this.recyclerView9;
        this.btnDatePicker = this.btnEditTitle = this.imageView14;
        // This group is recyclerView10 and the rvTextColor group is recyclerView9, two distinct
        // RecyclerViews.
        this.rvSubTextColor = this.rvColorSecond = this.secondColorRecycler = this.rvColorText2 = this.rvSecondTextColor = this.rvColorSub = this.recyclerView10;
        this.rvBgWeather = this.recyclerView11;
        this.sbStep = this.sbStepPhoto = this.seekBar5;
        this.btnTime = this.btnPickTime = this.imageView15;
        this.layoutMask = this.maskSection = this.tenthClockOnlyView = this.linearLayout16;
        this.layoutTextSize = this.llText = this.linearLayout17;
        this.rvIcon = this.recyclerView12;
        this.layoutGradient = this.gradientSection = this.linearLayout18;
        // The bare name linearLayout here is the constructor parameter, that is the root, not the
        // field this.linearLayout. These lookups lie outside inflate's checks: findViewById
        // returns null when nothing in the tree carries the id, and a view that exists with
        // another type makes the constructor throw ClassCastException.
        this.rvShadowColor = linearLayout.findViewById(R.id.rvShadowColor);
        this.layoutShadowColor = linearLayout.findViewById(R.id.layoutShadowColor);
        // fifthClockOnlyView and its three siblings come from this unchecked lookup, so unlike
        // most ordinal ...ClockOnlyView fields they share its null case. The same holds for
        // seventhClockOnlyView on the next statement.
        this.layoutHands = this.llClockHand = this.layoutHandColor = this.fifthClockOnlyView = linearLayout.findViewById(R.id.layoutHands);
        this.layoutDial = this.layoutNumberStyle = this.seventhClockOnlyView = linearLayout.findViewById(R.id.layoutDial);
        this.layoutFrame = linearLayout.findViewById(R.id.layoutFrame);
        this.layoutTitle = linearLayout.findViewById(R.id.layoutTitle);
        this.layoutOpacity = linearLayout.findViewById(R.id.layoutOpacity);
        this.layoutAlpha = linearLayout.findViewById(R.id.layoutAlpha);
        this.layoutBgColor = this.layoutBackgroundColor = this.layoutColorBg = linearLayout.findViewById(R.id.layoutBgColor);
        this.layoutStroke = this.layoutTextStroke = this.layoutTextStyle = linearLayout.findViewById(R.id.layoutStroke);
        this.layoutAlign = this.layoutAlignment = this.alignSection = linearLayout.findViewById(R.id.layoutAlign);
        this.layoutIcon = linearLayout.findViewById(R.id.layoutIcon);
        this.layoutBgWeather = linearLayout.findViewById(R.id.layoutBgWeather);
        this.layoutBatteryColor = linearLayout.findViewById(R.id.layoutBatteryColor);
        this.layoutDateColor = linearLayout.findViewById(R.id.layoutDateColor);
        this.layoutStep = linearLayout.findViewById(R.id.layoutStep);
        this.layoutPhotoSize = this.llSlide = linearLayout.findViewById(R.id.layoutPhotoSize);
        this.layoutNote = this.llNote = linearLayout.findViewById(R.id.layoutNote);
        // selectButton, btnPickImage and noteButton are typed as TextView. A Button in the layout
        // satisfies that type because Button extends TextView.
        this.selectButton = linearLayout.findViewById(R.id.selectButton);
        this.btnPickImage = linearLayout.findViewById(R.id.btnPickImage);
        this.noteButton = linearLayout.findViewById(R.id.noteButton);
        this.root = linearLayout;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
     * cast. It returns the same object as the public root and rootView fields.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // Inflates the layout and looks up every required child view; a missing one ends in a NullPointerException naming its id.
    @NonNull
    public static ActivityCustomClockBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the root comes back detached, and the caller
        // must add it to a window or container. Because the root has no parent to build
        // LayoutParams from, the inflater drops its layout_ attributes.
        View rootView = inflater.inflate(2131558429, null, false);
        // id always holds the last id tried. When a check fails, control drops out of every
        // enclosing if to the throw below with that value, which is how only the first missing
        // view in this sequence gets reported. For example, if the first five lookups succeed and
        // the FrameLayout lookup returns null, id still holds 2131362250.
        int id;
        id = 2131361866;
        // Each findChildViewById searches beneath rootView. The explicit cast throws
        // ClassCastException when a view with the id exists but has another type, a case the null
        // checks cannot catch.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131361866);
        if (recyclerView != null) {
            id = 2131361867;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131361867);
            if (textView != null) {
                id = 2131362246;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362246);
                if (imageView != null) {
                    id = 2131362247;
                    // Presence check only: inflate fails if this RecyclerView is absent, but the
                    // result is passed nowhere, so no field of the binding reaches it.
                    if ((RecyclerView) ViewBindings.findChildViewById(rootView, 2131362247) != null) {
                        id = 2131362248;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362248);
                        if (recyclerView2 != null) {
                            id = 2131362250;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362250);
                            if (frameLayout != null) {
                                id = 2131362253;
                                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362253);
                                if (recyclerView3 != null) {
                                    id = 2131362254;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362254);
                                    if (linearLayout != null) {
                                        id = 2131362258;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362258);
                                        if (linearLayout2 != null) {
                                            id = 2131362259;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362259);
                                            if (linearLayout3 != null) {
                                                id = 2131362261;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362261);
                                                if (linearLayout4 != null) {
                                                    id = 2131362262;
                                                    RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362262);
                                                    if (recyclerView4 != null) {
                                                        id = 2131362263;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362263);
                                                        if (linearLayout5 != null) {
                                                            id = 2131362292;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362292);
                                                            if (textView2 != null) {
                                                                id = 2131362296;
                                                                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131362296);
                                                                if (checkBox != null) {
                                                                    id = 2131362303;
                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362303);
                                                                    if (imageView2 != null) {
                                                                        id = 2131362308;
                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362308);
                                                                        if (linearLayout6 != null) {
                                                                            id = 2131362339;
                                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362339);
                                                                            if (imageView3 != null) {
                                                                                id = 2131362380;
                                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362380);
                                                                                if (imageView4 != null) {
                                                                                    id = 2131362409;
                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362409);
                                                                                    if (linearLayout7 != null) {
                                                                                        id = 2131362410;
                                                                                        RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362410);
                                                                                        if (recyclerView5 != null) {
                                                                                            id = 2131362411;
                                                                                            RecyclerView recyclerView6 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362411);
                                                                                            if (recyclerView6 != null) {
                                                                                                id = 2131362412;
                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362412);
                                                                                                if (linearLayout8 != null) {
                                                                                                    id = 2131362440;
                                                                                                    // A second presence-only RecyclerView check, with
                                                                                                    // its result kept nowhere.
                                                                                                    if ((RecyclerView) ViewBindings.findChildViewById(rootView, 2131362440) != null) {
                                                                                                        id = 2131362443;
                                                                                                        LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362443);
                                                                                                        if (linearLayout9 != null) {
                                                                                                            id = 2131362451;
                                                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362451);
                                                                                                            if (relativeLayout != null) {
                                                                                                                id = 2131362459;
                                                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362459);
                                                                                                                if (linearLayout10 != null) {
                                                                                                                    id = 2131362495;
                                                                                                                    RecyclerView recyclerView7 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362495);
                                                                                                                    if (recyclerView7 != null) {
                                                                                                                        id = 2131362497;
                                                                                                                        LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362497);
                                                                                                                        if (linearLayout11 != null) {
                                                                                                                            id = 2131362559;
                                                                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362559);
                                                                                                                            if (imageView5 != null) {
                                                                                                                                id = 2131362560;
                                                                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362560);
                                                                                                                                if (imageView6 != null) {
                                                                                                                                    id = 2131362662;
                                                                                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362662);
                                                                                                                                    if (imageView7 != null) {
                                                                                                                                        id = 2131362663;
                                                                                                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362663);
                                                                                                                                        if (imageView8 != null) {
                                                                                                                                            id = 2131362672;
                                                                                                                                            LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362672);
                                                                                                                                            if (linearLayout12 != null) {
                                                                                                                                                id = 2131362673;
                                                                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131362673);
                                                                                                                                                if (textView3 != null) {
                                                                                                                                                    id = 2131362679;
                                                                                                                                                    // A presence-only RelativeLayout check. Removing
                                                                                                                                                    // this view from the layout makes inflate throw,
                                                                                                                                                    // although no field refers to it.
                                                                                                                                                    if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362679) != null) {
                                                                                                                                                        id = 2131362691;
                                                                                                                                                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, 2131362691);
                                                                                                                                                        if (seekBar != null) {
                                                                                                                                                            id = 2131362693;
                                                                                                                                                            LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362693);
                                                                                                                                                            if (linearLayout13 != null) {
                                                                                                                                                                id = 2131362735;
                                                                                                                                                                SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(rootView, 2131362735);
                                                                                                                                                                if (seekBar2 != null) {
                                                                                                                                                                    id = 2131362739;
                                                                                                                                                                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362739);
                                                                                                                                                                    if (imageView9 != null) {
                                                                                                                                                                        id = 2131362740;
                                                                                                                                                                        SeekBar seekBar3 = (SeekBar) ViewBindings.findChildViewById(rootView, 2131362740);
                                                                                                                                                                        if (seekBar3 != null) {
                                                                                                                                                                            id = 2131362741;
                                                                                                                                                                            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362741);
                                                                                                                                                                            if (imageView10 != null) {
                                                                                                                                                                                id = 2131362742;
                                                                                                                                                                                SeekBar seekBar4 = (SeekBar) ViewBindings.findChildViewById(rootView, 2131362742);
                                                                                                                                                                                if (seekBar4 != null) {
                                                                                                                                                                                    id = 2131362743;
                                                                                                                                                                                    ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362743);
                                                                                                                                                                                    if (imageView11 != null) {
                                                                                                                                                                                        id = 2131362744;
                                                                                                                                                                                        ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362744);
                                                                                                                                                                                        if (imageView12 != null) {
                                                                                                                                                                                            id = 2131362745;
                                                                                                                                                                                            ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362745);
                                                                                                                                                                                            if (imageView13 != null) {
                                                                                                                                                                                                id = 2131362746;
                                                                                                                                                                                                // A presence-only LinearLayout check, with its
                                                                                                                                                                                                // result kept nowhere.
                                                                                                                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362746) != null) {
                                                                                                                                                                                                    id = 2131362747;
                                                                                                                                                                                                    RecyclerView recyclerView8 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362747);
                                                                                                                                                                                                    if (recyclerView8 != null) {
                                                                                                                                                                                                        id = 2131362748;
                                                                                                                                                                                                        LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362748);
                                                                                                                                                                                                        if (linearLayout14 != null) {
                                                                                                                                                                                                            id = 2131362791;
                                                                                                                                                                                                            LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362791);
                                                                                                                                                                                                            if (linearLayout15 != null) {
                                                                                                                                                                                                                id = 2131362792;
                                                                                                                                                                                                                RecyclerView recyclerView9 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362792);
                                                                                                                                                                                                                if (recyclerView9 != null) {
                                                                                                                                                                                                                    id = 2131362826;
                                                                                                                                                                                                                    ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362826);
                                                                                                                                                                                                                    if (imageView14 != null) {
                                                                                                                                                                                                                        id = 2131362827;
                                                                                                                                                                                                                        RecyclerView recyclerView10 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362827);
                                                                                                                                                                                                                        if (recyclerView10 != null) {
                                                                                                                                                                                                                            id = 2131362828;
                                                                                                                                                                                                                            RecyclerView recyclerView11 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362828);
                                                                                                                                                                                                                            if (recyclerView11 != null) {
                                                                                                                                                                                                                                id = 2131362829;
                                                                                                                                                                                                                                SeekBar seekBar5 = (SeekBar) ViewBindings.findChildViewById(rootView, 2131362829);
                                                                                                                                                                                                                                if (seekBar5 != null) {
                                                                                                                                                                                                                                    id = 2131362833;
                                                                                                                                                                                                                                    ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362833);
                                                                                                                                                                                                                                    if (imageView15 != null) {
                                                                                                                                                                                                                                        id = 2131362843;
                                                                                                                                                                                                                                        LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362843);
                                                                                                                                                                                                                                        if (linearLayout16 != null) {
                                                                                                                                                                                                                                            id = 2131362858;
                                                                                                                                                                                                                                            // The last of the five presence-only checks, this
                                                                                                                                                                                                                                            // one for a RelativeLayout.
                                                                                                                                                                                                                                            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362858) != null) {
                                                                                                                                                                                                                                                id = 2131362871;
                                                                                                                                                                                                                                                LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362871);
                                                                                                                                                                                                                                                if (linearLayout17 != null) {
                                                                                                                                                                                                                                                    id = 2131362893;
                                                                                                                                                                                                                                                    RecyclerView recyclerView12 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362893);
                                                                                                                                                                                                                                                    if (recyclerView12 != null) {
                                                                                                                                                                                                                                                        id = 2131362894;
                                                                                                                                                                                                                                                        LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362894);
                                                                                                                                                                                                                                                        if (linearLayout18 != null) {
                                                                                                                                                                                                                                                            // Reached only when all 61 lookups succeeded. The
                                                                                                                                                                                                                                                            // argument order must match the constructor's
                                                                                                                                                                                                                                                            // parameter order, and the (LinearLayout) cast
                                                                                                                                                                                                                                                            // throws ClassCastException if the layout's root is
                                                                                                                                                                                                                                                            // of another type.
                                                                                                                                                                                                                                                            return new ActivityCustomClockBinding((LinearLayout) rootView, recyclerView, textView, imageView, recyclerView2, frameLayout, recyclerView3, linearLayout, linearLayout2, linearLayout3, linearLayout4, recyclerView4, linearLayout5, textView2, checkBox, imageView2, linearLayout6, imageView3, imageView4, linearLayout7, recyclerView5, recyclerView6, linearLayout8, linearLayout9, relativeLayout, linearLayout10, recyclerView7, linearLayout11, imageView5, imageView6, imageView7, imageView8, linearLayout12, textView3, seekBar, linearLayout13, seekBar2, imageView9, seekBar3, imageView10, seekBar4, imageView11, imageView12, imageView13, recyclerView8, linearLayout14, linearLayout15, recyclerView9, imageView14, recyclerView10, recyclerView11, seekBar5, imageView15, linearLayout16, linearLayout17, recyclerView12, linearLayout18);
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control falls through to here from whichever check failed. getResourceName turns id into
        // its full package:type/entry name for the message, and it throws
        // Resources.NotFoundException itself if no resource has that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
