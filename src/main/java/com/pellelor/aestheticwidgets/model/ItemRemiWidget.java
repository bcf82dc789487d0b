/*
 * Holds one widget's saved settings as a Gson-mapped object: text, note, style, shadow, border,
 * rounding, colours, fonts, photos, contacts, masks, clock entries and bound widget ids. Callers
 * read and write it through accessors. Several list fields are created lazily, so some getters can
 * return null while others never do. The no-argument constructor seeds two colour slots, and Gson
 * uses that constructor, so keys missing from the JSON keep the declared defaults.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemRemiWidget {
    // JSON
    @SerializedName("str")
    private String str;
    @SerializedName("note")
    private String note;
    @SerializedName("style")
    private int style;
    @SerializedName("shadowValue")
    private int shadowValue;
    @SerializedName("alphaShadow")
    private int alphaShadow;
    @SerializedName("stepPhoto")
    private int stepPhoto;
    @SerializedName("itemBackground")
    private ItemBorder itemBackground;
    @SerializedName("itemBorder")
    private ItemBorder itemBorder;
    @SerializedName("time")
    private long time;
    @SerializedName("gradient")
    private ItemColorDefault gradient;
    @SerializedName("id")
    private int id;
    @SerializedName("enbSound")
    private boolean enbSound;
    @SerializedName("type")
    private int type;
    @SerializedName("idWidget")
    private int idWidget;
    @SerializedName("arrContact")
    private ArrayList<ItemContact> arrContact;
    @SerializedName("arrPhoto")
    private ArrayList<String> arrPhoto;
    @SerializedName("arrBgWeather")
    private ArrayList<ItemBgWeather> arrBgWeather;
    @SerializedName("arrIcon")
    private ArrayList<ItemPaths> arrIcon;
    @SerializedName("link")
    private String link;
    @SerializedName("arrColors")
    private ArrayList<Integer> arrColors;
    /**
     * Stays null until setFontAt first creates it with two slots; until then getFontAt returns
     * null.
     */
    @SerializedName("arrFonts")
    private ArrayList<String> arrFonts = null;
    /**
     * The defaults of 7.25 here and 10 for border remain unless they are set or present in the
     * JSON.
     */
    @SerializedName("round")
    private float round = 7.25f;
    @SerializedName("border")
    private int border = 10;
    @SerializedName("shadow")
    private boolean shadow;
    @SerializedName("arrMask")
    private ArrayList<String> arrMask;
    @SerializedName("arrIdWidget")
    private ArrayList<Integer> arrIdWidget;
    @SerializedName("arrClock")
    private ArrayList<ItemTimeShow> arrClock;

    public final int getStepPhoto() {
        return stepPhoto;
    }

    public final String getStr() {
        return str;
    }

    public final int getStyle() {
        return style;
    }

    /**
     * Clamps the photo step to at least 1: 0 or -3 give 1, while 4 stays 4.
     */
    public final int getStepPhotoAtLeastOne() {
        return Math.max(1, stepPhoto);
    }

    public final String getStrValue() {
        return str;
    }

    public final long getTime() {
        return time;
    }

    public final int getType() {
        return type;
    }

    public final boolean isEnbSound() {
        return enbSound;
    }

    public final boolean isShadow() {
        return shadow;
    }

    public final void setAlphaShadow(int alphaShadow) {
        this.alphaShadow = alphaShadow;
    }

    public final void setArrBgWeather(ArrayList arrBgWeather) {
        this.arrBgWeather = arrBgWeather;
    }

    public final void setClockShow(ItemTimeShow timeShow) {
        if (arrClock == null)
            arrClock = new ArrayList<>();
        // Clearing before adding keeps at most one clock entry, the one passed last.
        arrClock.clear();
        arrClock.add(timeShow);
    }

    public final void setArrClock(ArrayList arrClock) {
        this.arrClock = arrClock;
    }

    /**
     * Copies the elements of arr into this object's own list, so later additions to or removals
     * from arr don't reach it.
     */
    public final void setArrContact(ArrayList arr) {
        if (arrContact == null)
            arrContact = new ArrayList<>();
        else
            arrContact.clear();
        arrContact.addAll(arr);
    }

    public final void setArrIcon(ArrayList arrIcon) {
        this.arrIcon = arrIcon;
    }

    public final void setArrMask(ArrayList arrMask) {
        this.arrMask = arrMask;
    }

    public final void setBorder(int border) {
        this.border = border;
    }

    public final void setEnbSound(boolean enbSound) {
        this.enbSound = enbSound;
    }

    public final void setGradient(ItemColorDefault gradient) {
        this.gradient = gradient;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIdWidget(int idWidget) {
        this.idWidget = idWidget;
    }

    public final void setItemBackground(ItemBorder itemBackground) {
        this.itemBackground = itemBackground;
    }

    public final void setItemBorder(ItemBorder itemBorder) {
        this.itemBorder = itemBorder;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * Replaces any existing colours with exactly these two, so afterwards 0 and 1 are the only
     * valid indexes.
     */
    public final void setColorPair(int color1, int color2) {
        if (arrColors == null)
            arrColors = new ArrayList<>();
        else
            arrColors.clear();
        arrColors.add(color1);
        arrColors.add(color2);
    }

    /**
     * index must already exist in arrColors (0 or 1 after the constructor or setColorPair), or
     * ArrayList.set throws IndexOutOfBoundsException.
     */
    public final void setColorAt(int index, int color) {
        arrColors.set(index, color);
    }

    public final void setRound(float round) {
        this.round = round;
    }

    public final void setFontAt(int index, String str) {
        // First use creates two empty-string slots, so only index 0 or 1 can be set without an
        // IndexOutOfBoundsException.
        if (arrFonts == null) {
            arrFonts = new ArrayList<>();
            arrFonts.add("");
            arrFonts.add("");
        }
        arrFonts.set(index, str);
    }

    public final void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    /**
     * Adds i only when it is not already present, so the list holds no duplicates; the check scans
     * the whole list.
     */
    public final void addIdWidget(int i) {
        if (arrIdWidget == null)
            arrIdWidget = new ArrayList<>();
        boolean add = true;
        for (int id : arrIdWidget) {
            if (id == i) {
                add = false;
                break;
            }
        }
        if (add)
            arrIdWidget.add(i);
    }

    public final void setShadowValue(int shadowValue) {
        this.shadowValue = shadowValue;
    }

    /**
     * True only when at least two colours exist and the first two are equal. The constructor's -1,
     * -1 pair gives true, while setColorPair(5, 7) gives false.
     */
    public final boolean isUniformColor() {
        return (arrColors != null && arrColors.size() >= 2) && (arrColors.get(0).intValue() == arrColors.get(1).intValue());
    }

    public final void setStepPhoto(int stepPhoto) {
        this.stepPhoto = stepPhoto;
    }

    public final void clearMask() {
        // Empties the mask list in place and keeps the same list object; a null list stays null.
        if (arrMask != null && !arrMask.isEmpty())
            arrMask.clear();
    }

    public final void setStr(String str) {
        this.str = str;
    }

    public final int getAlphaShadow() {
        return alphaShadow;
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final ArrayList<ItemBgWeather> getArrBgWeather() {
        return arrBgWeather;
    }

    // Values above 65 are ignored
    public final void setStepPhotoCapped(int stepPhoto) {
        // Exactly 65 is stored, as are zero and negative values.
        if (stepPhoto > 65) return;
        this.stepPhoto = stepPhoto;
    }

    public final ArrayList<ItemTimeShow> getArrClock() {
        // When no list exists, a fresh empty list is returned but not stored, so adding to it does
        // not change this object.
        return arrClock == null ? new ArrayList() : arrClock;
    }

    public final void setStrValue(String str) {
        this.str = str;
    }

    public final ArrayList<Integer> getArrColors() {
        return arrColors;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final ArrayList<ItemContact> getArrContact() {
        return arrContact;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final ArrayList<ItemPaths> getArrIcon() {
        return arrIcon;
    }

    public final ArrayList<Integer> getArrIdWidget() {
        // Unlike getArrClock, the lazily created list is stored, so callers can add to the
        // returned list directly.
        if (arrIdWidget == null)
            arrIdWidget = new ArrayList<>();
        return arrIdWidget;
    }

    public final ArrayList<String> getArrMask() {
        return arrMask;
    }

    public final ArrayList<String> getArrPhoto() {
        // Created and stored on first access, so this never returns null.
        if (arrPhoto == null)
            arrPhoto = new ArrayList<>();
        return arrPhoto;
    }

    public final int getBorder() {
        return border;
    }

    public final int getColorAt(int index) {
        return arrColors.get(index);
    }

    public final String getFontAt(int index) {
        // Returns null when no fonts were set; otherwise index must be inside the list, normally 0
        // or 1.
        return arrFonts == null || arrFonts.size() == 0 ? null : arrFonts.get(index);
    }

    public final ItemColorDefault getGradient() {
        return gradient;
    }

    public final int getId() {
        return id;
    }

    public final int getIdWidget() {
        return idWidget;
    }

    public final ItemBorder getItemBackground() {
        return itemBackground;
    }

    public final ItemBorder getItemBorder() {
        return itemBorder;
    }

    public final String getLink() {
        return link;
    }

    public final String getNote() {
        return note;
    }

    public final float getRound() {
        return round;
    }

    public final int getShadowValue() {
        return shadowValue;
    }

    public ItemRemiWidget() {
        // Two -1 entries make indexes 0 and 1 valid from the start and make isUniformColor true by
        // default.
        arrColors = new ArrayList<>();
        arrColors.add(-1);
        arrColors.add(-1);
    }
}
