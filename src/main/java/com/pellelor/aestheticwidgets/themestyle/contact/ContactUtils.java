/*
 * Draws contact widgets into bitmaps. renderWidget picks a builder by the widget's style number,
 * and each builder creates an ARGB_8888 bitmap, paints the background, draws avatars and names,
 * and calls DrawUtils.drawBorderClip last so the border sits on top. Backgrounds pass from
 * drawBackground to drawRoundRectBackground to drawBorder, which clips the canvas to a rounded
 * rectangle and leaves that clip in place for everything drawn after it. Avatars come from
 * createContactAvatar, either directly or through drawContactImage, which adds an offset shadow.
 * Name sizes come from the fit-text helpers, and temporary bitmaps are recycled right after their
 * last draw.
 */
package com.pellelor.aestheticwidgets.themestyle.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import com.anythink.basead.exoplayer.f.Helpers;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.ItemContact;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.LoadAllContact;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.VectorDrawableCreator;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * Holds only static methods and no fields, so the only state the methods share is the canvases and
 * bitmaps passed between them.
 */
public class ContactUtils {
   
    /**
     * Returns a raw list of fourteen ItemMainWidget entries. Each passes 7 as the second argument,
     * and the third arguments cover 0 to 13 once each, but the list is not in that order: it
     * starts 10, 0, 12. A caller that needs the entries ordered by the third value must sort the
     * list itself.
     */
    public static ArrayList createDefaultWidgets() {
        ArrayList arrayList = new ArrayList();
        
        arrayList.add(new ItemMainWidget(2131231290, 7, 10, false, false));
        arrayList.add(new ItemMainWidget(2131231288, 7, 0, true, false));
        arrayList.add(new ItemMainWidget(2131231292, 7, 12, true, true));
        arrayList.add(new ItemMainWidget(2131231294, 7, 2, false, true));
        arrayList.add(new ItemMainWidget(2131231295, 7, 3, false, true));
        arrayList.add(new ItemMainWidget(2131231296, 7, 4, true, false));
        arrayList.add(new ItemMainWidget(2131231298, 7, 6, true, false));
        arrayList.add(new ItemMainWidget(2131231299, 7, 7, true, true));
        arrayList.add(new ItemMainWidget(2131231300, 7, 8, true, false));
        arrayList.add(new ItemMainWidget(2131231297, 7, 5, false, true));

        arrayList.add(new ItemMainWidget(2131231301, 7, 9, true, true));
        arrayList.add(new ItemMainWidget(2131231291, 7, 11, true, true));
        arrayList.add(new ItemMainWidget(2131231293, 7, 13, true, true));

        arrayList.add(new ItemMainWidget(2131231289, 7, 1, true, true));
        return arrayList;
    }
   
    public static void fitCanvasToPath(Canvas canvas, Path path) {
        // The true flag asks for exact bounds, so curves are measured by their real extent and not
        // by their control points.
        RectF bounds = new RectF(); path.computeBounds(bounds, true);

        // Compute scale to fit the canvas
        float width = canvas.getWidth();
        // The extent adds the path's left and top offsets twice, as if the shape sat in a box with
        // equal margins on both sides. Example: bounds left 6, top 6 and size 117.4 by 117.4 give
        // an extent of 129.4, so on a 300 px canvas the scale is 300 / 129.4 ≈ 2.32. Only the
        // canvas width feeds the scale, and every caller in this class passes a square canvas.
        float scale = width / Math.max(bounds.width() + bounds.left * 2, bounds.height() + bounds.top * 2);

        // Apply scaling and translation to center content
        float offsetX = (canvas.getWidth() - (bounds.width() + bounds.left * 2) * scale) / 2;
        // Whichever axis sets the scale gets an offset of zero, and the other axis is centred. In
        // the example above both extents are equal, so both offsets come out as 0.
        float offsetY = (canvas.getHeight() - (bounds.height() + bounds.top * 2) * scale) / 2;

        // The translate is applied before the scale, so the translate is given in pixels.
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);

        // Clip to the path
        canvas.clipPath(path);
        // Undoing the scale keeps the clip and the translation, so callers then draw in pixel
        // units but are still shifted by offsetX and offsetY. Calling this twice on one canvas
        // would stack the translations and intersect the clips.
        canvas.scale(1 / scale, 1 / scale);
    }

    public static void drawRoundRectBackground(Context context, int wSize, int hSize, Canvas canvas, ItemRemiWidget itemRemiWidget) {
        // The radius is a percentage of the height, not the width. For example, round 20 on a
        // widget 328 px tall gives 65.6 px.
        float cornerRadius = (hSize * itemRemiWidget.getRound()) / 100f;
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, wSize, hSize), cornerRadius, cornerRadius, Path.Direction.CW);

        // drawBorder clips the canvas to this path without save and restore, so the rounded clip
        // stays on the caller's canvas for every later draw, avatars and text included.
        drawBorder(context, path, wSize, hSize, canvas, itemRemiWidget);
    }

    public static void drawBackground(Context context, int size, Canvas canvas, ItemRemiWidget remiWidget) {
        // The wide styles 2, 3, 5 and 10 get a height of 15/32 of the width, and every other style
        // gets a square.
        int height = getWidgetHeight(size, remiWidget.getStyle());
        drawRoundRectBackground(context, size, height, canvas, remiWidget);
    }

    /**
     * Fills the clipped area from the widget's background item, not its border item, and an image
     * file takes precedence over colours. When the item is null, or has neither a decodable file
     * nor any colours, only the clip is applied and nothing is painted.
     */
    public static void drawBorder(Context context, Path path, int wSize, int hSize, Canvas canvas, ItemRemiWidget remiWidget) {
        canvas.clipPath(path);
        Bitmap bitmapBorder = null;
        ItemBorder itemBorder = remiWidget.getItemBackground();
        if (itemBorder != null) {
            // A null or empty path skips loading a file, which leaves bitmapBorder null so the
            // colour branch is tried instead.
            if (itemBorder.path != null && !itemBorder.path.isEmpty()) {
                String pathBorder;
                // A path that contains 'online' anywhere is resolved under the online background
                // folder, and any other path under the local one.
                if (itemBorder.path.contains("online")) {
                    pathBorder = OtherUtils.getOnlineBackgroundDir(context) + "/" + itemBorder.path;
                } else {
                    pathBorder = OtherUtils.getBackgroundDir(context) + "/" + itemBorder.path;
                }
                // decodeFile returns null for a missing or undecodable file, and that null falls
                // through to the colour branch below.
                bitmapBorder = BitmapFactory.decodeFile(pathBorder);
            }

            if (bitmapBorder != null) {
                // The image is stretched to wSize by hSize, so its aspect ratio is not kept. It is
                // recycled at once because the canvas already holds its pixels.
                Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, bitmapBorder, null, new RectF(0, 0, wSize, hSize));
                bitmapBorder.recycle();
            } else if (itemBorder.arrColor != null && itemBorder.arrColor.size() > 0) {
                // A single colour fills the whole clip directly, while two or more colours build a
                // shader.
                if (itemBorder.arrColor.size() == 1) {
                    canvas.drawColor(itemBorder.arrColor.get(0));
                } else {
                    int[] colors = new int[itemBorder.arrColor.size()];
                    for (int i = 0; i < itemBorder.arrColor.size(); i++) {
                        colors[i] = itemBorder.arrColor.get(i);
                    }
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    if (itemBorder.radian) {
                        // The sweep list mirrors the colours so that the sweep ends on the colour
                        // it started with and shows no hard seam at the start angle. Two colours
                        // become a, b, b, a and three become a, b, b, c, c, a. Only the two- and
                        // three-colour cases fill this array.
                        int[] colorLists = new int[(colors.length * 2)];
                        if (colors.length == 2) {
                            colorLists[0] = colors[0];
                            colorLists[1] = colors[1];
                            colorLists[2] = colors[1];
                            colorLists[3] = colors[0];
                        } else if (colors.length == 3) {
                            colorLists[0] = colors[0];

                            colorLists[4] = colors[2];

                            colorLists[1] = colors[1];
                            colorLists[2] = colors[1];
                            colorLists[3] = colors[2];

                            colorLists[5] = colors[0];
                        }

                        // With null positions, the listed colours are spread evenly around the
                        // centre of the area.
                        SweepGradient radiantGradient = new SweepGradient(wSize / 2f, hSize / 2f, colorLists, null);
                        paint.setShader(radiantGradient);
                    } else {
                        // Stays null for an unknown angle
                        Paint linearPaint = null;
                        LinearGradient linearGradient;
                        // The angle picks the gradient direction. 0 runs top to bottom, 1
                        // top-right to bottom-left, 2 right to left, 3 bottom-right to top-left, 4
                        // bottom to top, 5 bottom-left to top-right, 6 left to right, and 7
                        // top-left to bottom-right. Every vertical extent uses hSize.
                        switch (itemBorder.angle) {
                            case 0:
                                linearGradient = new LinearGradient(0, 0, 0, hSize, colors, null, Shader.TileMode.CLAMP);
                                paint.setShader(linearGradient);
                                linearPaint = paint;
                                break;
                            case 1:
                                linearGradient = new LinearGradient(wSize, 0, 0, hSize, colors, null, Shader.TileMode.CLAMP);
                                paint.setShader(linearGradient);
                                linearPaint = paint;
                                break;
                            case 2:
                                linearGradient = new LinearGradient(wSize, 0, 0, 0, colors, null, Shader.TileMode.CLAMP);
                                paint.setShader(linearGradient);
                                linearPaint = paint;
                                break;
                            case 3:
                                linearGradient = new LinearGradient(wSize, hSize, 0, 0, colors, null, Shader.TileMode.CLAMP);
                                paint.setShader(linearGradient);
                                linearPaint = paint;
                                break;
                            case 4:
                                linearGradient = new LinearGradient(0, hSize, 0, 0, colors, null, Shader.TileMode.CLAMP);
                                paint.setShader(linearGradient);
                                linearPaint = paint;
                                break;
                            case 5:
                                linearGradient = new LinearGradient(0, hSize, wSize, 0, colors, null, Shader.TileMode.CLAMP);
                                paint.setShader(linearGradient);
                                linearPaint = paint;
                                break;
                            case 6:
                                linearGradient = new LinearGradient(0, 0, wSize, 0, colors, null, Shader.TileMode.CLAMP);
                                paint.setShader(linearGradient);
                                linearPaint = paint;
                                break;
                            case 7:
                                linearGradient = new LinearGradient(0, 0, wSize, hSize, colors, null, Shader.TileMode.CLAMP);
                                paint.setShader(linearGradient);
                                linearPaint = paint;
                                break;
                            // An angle outside 0 to 7 sets no shader, so the drawPaint below fills
                            // with the paint's default colour.
                            default:
                                break;

                        }
                    }
                    // drawPaint covers the whole current clip, which is the path passed in, so the
                    // fill takes the shape of that path.
                    canvas.drawPaint(paint);
                }
            }
        }
    }

    /**
     * Builds the avatar at the target size, wraps it in an offset shadow, and draws the result
     * into the size-by-size square at (x, y). The shadowed bitmap is scaled into that square
     * whatever its own size is.
     */
    public static void drawContactImage(Context context, Canvas canvas, int x, int y, int size, ItemContact itemContact, ItemRemiWidget itemRemiWidget) {
        Bitmap bitmap = createContactAvatar(context, size, itemContact, itemRemiWidget);
        // The shadow's blur is a tenth of the size and its colour is the widget colour at index 1.
        // The last argument depends on the style: -1 for styles up to 5, 0 for style 6, and 7 for
        // anything above 6.
        Bitmap bitmapShadow = BitmapUtils.addOffsetShadow(bitmap, itemRemiWidget.getAlphaShadow(), size / 10, itemRemiWidget.getColorAt(1), itemRemiWidget.getStyle() <= 5 ? -1 : itemRemiWidget.getStyle() == 6 ? 0 : 7);
        // Recycling here assumes addOffsetShadow returned a separate bitmap. Only bitmapShadow is drawn
        // after this.
        bitmap.recycle();
        canvas.drawBitmap(bitmapShadow, null, new RectF(x, y, x + size, y + size), new Paint(Paint.FILTER_BITMAP_FLAG));
        bitmapShadow.recycle();
    }

    /**
     * Styles 1 to 13 each map to one builder, and any other value, including 0 and negatives,
     * falls back to DefaultStyle. The caller owns the returned bitmap.
     */
    public static Bitmap renderWidget(Context context, ItemRemiWidget remiWidget) {
        Bitmap result = null;
        switch (remiWidget.getStyle()) {
            case 1:
                result = TwoContactStyle(context, remiWidget);
                break;
            case 2:
                result = AndroidIntroStyle(context, remiWidget);
                break;
            case 3:
                result = HorizontalRectStyle(context, remiWidget);
                break;
            case 4:
                result = FlowerStyle(context, remiWidget);
                break;
            case 5:
                result = HorizontalLeftStyle(context, remiWidget);
                break;
            case 6:
                result = ImageCircleStyle(context, remiWidget);
                break;
            case 7:
                result = ImageSquareStyle(context, remiWidget);
                break;
            case 8:
                result = ImageOvalStyle(context, remiWidget);

                break;
            case 9:
                result = CircleDarkStyle(context, remiWidget);
                break;
            case 10:
                result = createCirclesStyle(context, remiWidget);
                break;
            case 11:
                result = createGradientCircleStyle(context, remiWidget);
                break;
            case 12:
                result = createRoundedSquareStyle(context, remiWidget);
                break;
            case 13:
                result = createRingStyle(context, remiWidget);
                break;
            default:
                result = DefaultStyle(context, remiWidget);
                break;
        }
        return result;
    }

    public static int getWidgetHeight(int wSize, int style) {
        // The multiplication comes before the division so integer math keeps its precision. A
        // width of 700 gives 700 * 15 / 32 = 328.
        return (style == 2 || style == 3 || style == 5 || style == 10) ? (wSize * 15 / 32):wSize;
    }
    
    /**
     * Only non-empty subtitles are measured. If no contact has one, the list is empty and the
     * result is the 1000000 starting value, which callers then set as the text size; in that case
     * no name gets drawn either.
     */
    public static float getTextSizeForContacts(int left, int top, int right, int bottom, Paint textPaint, ArrayList itemContacts) {
        ArrayList<String>  arrCheck = new ArrayList();
        // Because the cast is unchecked, any element that is not an ItemContact throws
        // ClassCastException here.
        for (ItemContact itemContact: (ArrayList<ItemContact>) itemContacts) {
            if (itemContact.subtitle != null && !itemContact.subtitle.isEmpty()) {
                arrCheck.add(itemContact.subtitle);
            }
        }
        return getTextSizeForNames(left, top, right, bottom, textPaint, arrCheck);
    }

    /**
     * Finds, for each name, the size at which it fills 95% of the box in the tighter direction,
     * and returns the smallest of those sizes. As a side effect it leaves textPaint at size 100,
     * so the caller must set the size afterwards.
     */
    public static float getTextSizeForNames(int left, int top, int right, int bottom, Paint textPaint, ArrayList names) {
        Rect originalRect = new Rect(left, top, right, bottom);
        float minTextSize = 1000000; // Default size

        for (String text : (ArrayList<String>) names) {
            // Text bounds scale linearly with size, so measuring once at 100 and scaling by the
            // ratio gives the fitted size without any search.
            textPaint.setTextSize(100); // Set default size before measuring
            Rect textBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            // Example: a 200 by 40 box and a name measuring 400 by 70 at size 100 give scaleX
            // 0.475 and scaleY ≈ 0.543, so that name's size is 47.5. A name whose bounds have zero
            // width divides by zero, gives Infinity and never becomes the minimum.
            float scaleX = (originalRect.width() * 0.95f) / textBounds.width();
            float scaleY = (originalRect.height() * 0.95f) / textBounds.height();

            float newTextSize = Math.min(scaleX * 100, scaleY * 100);
            if (minTextSize > newTextSize) {
                minTextSize = newTextSize; // Update minSize if smaller
            }
        }

        return minTextSize;
    }
    
    
    /**
     * Applies the same fit as getTextSizeForNames to a box anchored at the origin and an array of
     * texts. An empty array returns 1000000.
     */
    public static float getFitTextSize(int right, int bottom, Paint textPaint, String[] texts) {
        Rect textBounds = new Rect();
        Rect originalRect;
        originalRect = new Rect(0, 0, right, bottom);

        float minTextSize = 1000000; // Default size
        for (String text : texts) {
            textPaint.setTextSize(100); // Set default size before measuring
            textBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            float scaleX = (originalRect.width() * 0.95f) / textBounds.width();
            float scaleY = (originalRect.height() * 0.95f) / textBounds.height();

            float newTextSize = Math.min(scaleX * 100, scaleY * 100);
            if (minTextSize > newTextSize) {
                minTextSize = newTextSize; // Update minSize if smaller
            }
        }

        return minTextSize;
    }


    /**
     * Fits a single text. The float box is truncated to whole pixels before the 95% margin is
     * applied, so a width of 99.9 counts as 99.
     */
    public static float getSingleTextFitSize(float width, float height, Paint textPaint, String text) {
        Rect originalRect;
        originalRect = new Rect(0, 0, (int)width, (int)height);

        textPaint.setTextSize(100); // Set default size before measuring
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        float scaleX = (originalRect.width() * 0.95f) / textBounds.width();
        float scaleY = (originalRect.height() * 0.95f) / textBounds.height();

        return Math.min(scaleX * 100, scaleY * 100);
    }

    /**
     * Returns a new square bitmap of side wSize, which the caller must recycle. The clip is the
     * contact's own path data, scaled and centred by fitCanvasToPath, or a full circle when there
     * is none. Inside the clip goes the loaded photo, or a grey fill with the initials when no
     * photo loads.
     */
    public static Bitmap createContactAvatar(Context context, int wSize, ItemContact itemContact, ItemRemiWidget remiWidget) {
        Bitmap bitmapClip = Bitmap.createBitmap(wSize, wSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapClip);
        boolean isPathExist = itemContact.pathData != null && itemContact.pathData.size() > 0;
        Path path = new Path();
        if (isPathExist) {
            // Every path string is merged into one Path, so several shapes become one combined
            // clip.
            for (String pathText : (ArrayList<String>) itemContact.pathData) {
                path.addPath(PathParser.createPathFromPathData(pathText));
            }
            fitCanvasToPath(canvas, path);
        } else {
            path.addOval(new RectF(0, 0, wSize, wSize), Path.Direction.CW);
            canvas.clipPath(path);
        }

        Bitmap bitmap = null;
        if (itemContact.detail != null && !itemContact.detail.isEmpty()) {
            bitmap = LoadAllContact.loadBitmap(context, itemContact.detail);
        }
        if (bitmap != null) {
            // The photo is stretched to the full square. With custom path data, this rect is also
            // shifted by the translation that fitCanvasToPath left on the canvas.
            canvas.drawBitmap(bitmap, null, new RectF(0, 0, wSize, wSize), new Paint(Paint.FILTER_BITMAP_FLAG));
            bitmap.recycle();
        } else {
            canvas.drawColor(Color.parseColor("#D9D9D9"));
            String textInitialName = OtherUtils.getInitials(itemContact.subtitle);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#454545"));
            // The initials use the widget's font at index 0 when one is set, and the default
            // typeface otherwise.
            String fontName = remiWidget.getFontAt(0);
            if (fontName != null && !fontName.isEmpty()) {
                String fontPathTemp = "fonts/";
                TextLayoutUtils.setTypefaceFromAsset(fontPathTemp, fontName, context.getAssets(), paint);
            }
            int divide;
            // The box for the initials is 40% of the side, widened to 60% for two characters. At
            // 300 px, one letter gets a 120 px box from 90 to 210, and two letters get a 180 px
            // box from 60 to 240.
            divide = (wSize * 4) / 10;
            if (textInitialName.length() == 2) {
                divide = (wSize * 6) / 10;
            }
            int left = (wSize - divide) / 2;
            // top, right and bottom are built from left, so the box stays square and centred.
            int top = left;
            int bottom = left + divide;
            int right = bottom;
            DrawUtils.drawCenteredTextInRect(canvas, paint, textInitialName, new Rect(left, top, right, bottom));
        }
        return bitmapClip;
    }

    private static Bitmap DefaultStyle(Context context, ItemRemiWidget remiWidget) {
        // Draws a square widget with one large avatar of the first contact; any later contacts are
        // ignored.
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, width, canvas, remiWidget);
        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            // At 700 px the avatar is 466 px wide, with left 117 and top 39 (5.7% of 700,
            // truncated).
            int size = width * 2 / 3;
            int left = (width - size) / 2;
            int top = (int) (width * 5.7f / 100);
            drawContactImage(context, canvas, left, top, size, (ItemContact) remiWidget.getArrContact().get(0),remiWidget);
            String name = ((ItemContact) remiWidget.getArrContact().get(0)).subtitle;
            if (name != null && !name.isEmpty()) {
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                String fontPath = "fonts/";
                // applyPaintColorAndText prepares textPaint from the widget's entries at index 0
                // and returns a font name. The typeface is loaded only when that name is
                // non-empty.
                String fontName = com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils.applyPaintColorAndText(remiWidget, 0, textPaint, 0);
                if (fontName != null && !fontName.isEmpty()) {
                    com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), textPaint);
                }

                // The name is centred in a band from 70% to 81% down the widget, with a 10% margin
                // on each side.
                DrawUtils.drawCenteredTextInRect(canvas, textPaint, name, new Rect(width / 10, width * 70 / 100, width * 9 / 10, width * 81 / 100));
            }
        }
        // The border is drawn last so it covers everything before it, and it is still inside the
        // rounded clip that drawBackground left on the canvas.
        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);
        return bitmap;
    }

    /**
     * Draws a wide widget (height 15/32 of the width) with one row of contacts. Each contact is an
     * avatar inset in a dark disc that carries two shadows, with its name underneath.
     */
    public static Bitmap createCirclesStyle(Context context, ItemRemiWidget remiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = getWidgetHeight(width, remiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, width, canvas, remiWidget);

        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            int padding = width / 100;
            // Four slots and five gaps fill the width. At 700 px each gap is 7 and each slot is
            // (700 - 35) / 4 = 166.
            int size = (width - padding * 5) / 4;

            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(remiWidget.getColorAt(0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            String fontName = remiWidget.getFontAt(0);
            if (fontName != null && !fontName.isEmpty()) {
                String fontPath = "fonts/";
                TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), textPaint);
            }
            // Every name is fitted to a box one slot plus 2% of the width wide and 4% of the width
            // tall, which is 180 by 28 at 700 px. All names share the smallest size found.
            textPaint.setTextSize(getTextSizeForContacts(0, 0, width / 50 + size, width * 4 / 100, textPaint, remiWidget.getArrContact()));

            Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvasShape = new Canvas(circle);
            Path pathShape = new Path();
            pathShape.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW);
            // The disc is drawn only once and serves only as the source shape for the two shadow
            // bitmaps, which every slot then reuses.
            canvasShape.clipPath(pathShape);
            Paint textShape = new Paint(Paint.ANTI_ALIAS_FLAG);
            textShape.setColor(Color.parseColor("#272A2F"));
            canvasShape.drawPaint(textShape);
            int shapeShadowBlur = size / 10;
            // Two shadows are layered. The first is black at alpha 100 with last argument 0; the
            // second uses widget colour 1 at the widget's shadow alpha with last argument 4. Both
            // are made from the same disc before it is recycled.
            Bitmap circleDark = BitmapUtils.addOffsetShadow(circle, 100, shapeShadowBlur, Color.BLACK, 0);
            Bitmap circleShadow = BitmapUtils.addOffsetShadow(circle, remiWidget.getAlphaShadow(), shapeShadowBlur, remiWidget.getColorAt(1), 4);
            circle.recycle();
            // This paint switches to bitmap filtering, with no anti-aliasing, for the drawBitmap
            // calls.
            textShape.setFlags(Paint.FILTER_BITMAP_FLAG);
            // At 700 px the height is 328, so top is (328 - 166) / 2 - 21 = 60, and each name's
            // baseline sits at (328 + 166) / 2 + 7 = 254.
            float top = (height - size) / 2f - padding * 3;
            for (int i = 0; i < remiWidget.getArrContact().size(); i++) {
                // Slots run left to right, one per contact, with no wrapping. At 700 px the first
                // four slots start at 7, 180, 353 and 526.
                float left = (size + padding) * i + padding;
                float right = left + size;
                float bottom = top + size;
                RectF rect = new RectF(left, top, right, bottom);
                canvas.drawBitmap(circleDark, null, rect, textShape);
                canvas.drawBitmap(circleShadow, null, rect, textShape);
                Bitmap bitmapContact = createContactAvatar(context, size, (ItemContact) remiWidget.getArrContact().get(i), remiWidget);
                // The avatar sits a fifth of the slot in from each edge, so it covers 3/5 of the
                // disc: about 99.6 px of 166.
                float padSmall = size / 5f;
                RectF rectBitmap = new RectF(left + padSmall, top + padSmall, right - padSmall, bottom - padSmall);
                canvas.drawBitmap(bitmapContact, null, rectBitmap, textShape);
                bitmapContact.recycle();
                String name = ((ItemContact) remiWidget.getArrContact().get(i)).subtitle;
                if (name != null && !name.isEmpty()) {
                    // textPaint is centre-aligned, so the x passed here is the middle of the slot.
                    canvas.drawText(name, left + size / 2f, (height + size) / 2f + padding, textPaint);
                }
            }
            // The shared shadows are recycled only after the loop, because every slot draws them.
            circleDark.recycle();
            circleShadow.recycle();
        }
        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);
        return bitmap;
    }

    /**
     * Draws a square widget with the first contact's avatar set inside a round frame made of two
     * gradient discs, shadowed twice, with the name below.
     */
    public static Bitmap createGradientCircleStyle(Context context, ItemRemiWidget remiWidget) {
        int wSize = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(wSize, wSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, wSize, canvas, remiWidget);

        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            int imgFrameSize = wSize * 2 / 3;
            // The frame is 2/3 of the width, and each ring is 8% of the frame thick. At 700 px the
            // frame is 466 and the stroke 37.28, so the outer disc has radius 233, the second disc
            // 195.72 and the avatar circle 158.44.
            float strokeSize = imgFrameSize * 8 / 100f;

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The gradient runs corner to corner across the frame bitmap. The second disc below
            // uses a second pair of colours along the same diagonal.
            Shader shaderGradient = new LinearGradient(0, 0, imgFrameSize, imgFrameSize, new int[]{Color.parseColor("#3E444F"), Color.parseColor("#202429")}, null, Shader.TileMode.CLAMP);
            paint.setShader(shaderGradient);

            Bitmap imageFrame = Bitmap.createBitmap(imgFrameSize, imgFrameSize, Bitmap.Config.ARGB_8888);
            Canvas imageFrameCanvas = new Canvas(imageFrame);
            Path pathFrame;
            pathFrame = new Path();
            pathFrame.addCircle(imgFrameSize / 2f, imgFrameSize / 2f, imgFrameSize / 2f, Path.Direction.CW);
            // save and restore keep each disc's clip from narrowing the fill of the next one. The
            // last clip is left on because the frame canvas is not used after the avatar.
            imageFrameCanvas.save();
            imageFrameCanvas.clipPath(pathFrame);
            imageFrameCanvas.drawPaint(paint);
            imageFrameCanvas.restore();

            pathFrame.reset();
            pathFrame.addCircle(imgFrameSize / 2F, imgFrameSize / 2F, imgFrameSize / 2F - strokeSize, Path.Direction.CW);
            imageFrameCanvas.save();
            imageFrameCanvas.clipPath(pathFrame);
            shaderGradient = new LinearGradient(0, 0, imgFrameSize, imgFrameSize, new int[]{Color.parseColor("#191C20"), Color.parseColor("#454C58")}, null, Shader.TileMode.CLAMP);
            paint.setShader(shaderGradient);
            imageFrameCanvas.drawPaint(paint);
            imageFrameCanvas.restore();


            pathFrame.reset();
            pathFrame.addCircle(imgFrameSize / 2F, imgFrameSize / 2F, imgFrameSize / 2F - strokeSize * 2, Path.Direction.CW);
            imageFrameCanvas.clipPath(pathFrame);

            paint.setShader(null);
            // setFlags replaces every flag, so anti-aliasing is dropped and only bitmap filtering
            // remains for the bitmap draws that follow.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            // The avatar is built at the full frame size and then scaled down into the bounding
            // box of the innermost circle, which runs from 74.56 to 391.44 at 700 px.
            Bitmap bitmapContact = createContactAvatar(context, imgFrameSize, (ItemContact) remiWidget.getArrContact().get(0), remiWidget);
            RectF rect = new RectF(strokeSize * 2, strokeSize * 2, imgFrameSize - strokeSize * 2, imgFrameSize - strokeSize * 2);
            imageFrameCanvas.drawBitmap(bitmapContact, null, rect, paint);
            bitmapContact.recycle();

            int blur = imgFrameSize / 10;
            // Both shadows are made from the finished frame. The first is black at alpha 100 with
            // last argument 7; the second uses widget colour 1 at its shadow alpha with last
            // argument 3. The dark one is drawn first, both into the same rect.
            Bitmap shadowDark = BitmapUtils.addOffsetShadow(imageFrame, 100, blur, Color.BLACK, 7);
            Bitmap shadowLight = BitmapUtils.addOffsetShadow(imageFrame, remiWidget.getAlphaShadow(), blur, remiWidget.getColorAt(1), 3);
            float top = wSize * 7.7f / 100;
            // The frame is centred horizontally and placed 7.7% of the width from the top: at 700
            // px it spans 117 to 583 across and starts 53.9 down.
            rect = new RectF((wSize - imgFrameSize) / 2f, top, (imgFrameSize + wSize) / 2f, imgFrameSize + top);
            canvas.drawBitmap(shadowDark, null, rect, paint);
            canvas.drawBitmap(shadowLight, null, rect, paint);
            shadowDark.recycle();
            shadowLight.recycle();
            imageFrame.recycle();


            String name = ((ItemContact) remiWidget.getArrContact().get(0)).subtitle;
            if (name != null && !name.isEmpty()) {
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                String fontPath = "fonts/";
                String fontName = com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils.applyPaintColorAndText(remiWidget, 0, textPaint, 0);
                if (fontName != null && !fontName.isEmpty()) {
                    com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), textPaint);
                }

                DrawUtils.drawCenteredTextInRect(canvas, textPaint, name, new Rect(wSize / 10, wSize * 70 / 100, wSize * 9 / 10, wSize * 81 / 100));
            }
        }
        DrawUtils.drawBorderClip(context, wSize, wSize, canvas, remiWidget);
        return bitmap;
    }

    /**
     * Draws a square widget whose frame is a fixed path shape, filled with a gradient, masked and
     * shadowed twice. The avatar is clipped to the same shape inside the frame, with the name at
     * the lower left and an icon at the lower right.
     */
    public static Bitmap createRoundedSquareStyle(Context context, ItemRemiWidget remiWidget) {
        int wSize = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(wSize, wSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, wSize, canvas, remiWidget);

        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            // At a width of 700 the frame is 525 px.
            int imgFrameSize = wSize * 3 / 4;

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Shader shaderGradient = new LinearGradient(0, 0, imgFrameSize, imgFrameSize, new int[]{Color.parseColor("#3E444F"), Color.parseColor("#202429")}, null, Shader.TileMode.CLAMP);
            paint.setShader(shaderGradient);

            Bitmap imageFrame = Bitmap.createBitmap(imgFrameSize, imgFrameSize, Bitmap.Config.ARGB_8888);
            Canvas imageFrameCanvas = new Canvas(imageFrame);
            Path pathFrame = new Path();

            // The path data is fixed. fitCanvasToPath sizes it from its bounds, so the path's own
            // units do not affect the result.
            pathFrame.addPath(PathParser.createPathFromPathData("M75.32,6.02L123.4,54.1A15,15 0,0 1,123.4 75.32L75.32,123.4A15,15 98.76,0 1,54.1 123.4L6.02,75.32A15,15 64.59,0 1,6.02 54.1L54.1,6.02A15,15 106.23,0 1,75.32 6.02z"));

            // fitCanvasToPath does not change pathFrame, so the same path fits the second frame
            // canvas further down in exactly the same way.
            fitCanvasToPath(imageFrameCanvas, pathFrame);

            // The gradient fill covers only the fitted path clip.
            imageFrameCanvas.drawPaint(paint);
            paint.setShader(null);
            // applyGradientMask receives the filled frame, the raw path, a width of
            // imgFrameSize/50 (10.5 at 700 px) and a one-entry colour array. imageFrame is
            // recycled on the next line, so this relies on the result being a separate bitmap.
            Bitmap bitmapBorder = BitmapUtils.applyGradientMask(imageFrame, (float) imgFrameSize / 50, pathFrame, new int[]{-1});

            imageFrame.recycle();
            int blur = imgFrameSize / 10;
            Bitmap shadowDark = BitmapUtils.addOffsetShadow(bitmapBorder, 100, blur, Color.BLACK, 7);
            Bitmap shadowLight = BitmapUtils.addOffsetShadow(bitmapBorder, remiWidget.getAlphaShadow(), blur, remiWidget.getColorAt(1), 3);
            float left = (wSize - imgFrameSize) / 2f;
            float top = wSize * 7.7f / 100;
            float right = (wSize + imgFrameSize) / 2f;
            float bottom = top + imgFrameSize;
            RectF rect = new RectF(left, top, right, bottom);
            // From here on the paint carries only bitmap filtering and no anti-aliasing.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(shadowDark, null, rect, paint);
            canvas.drawBitmap(shadowLight, null, rect, paint);
            shadowDark.recycle();
            shadowLight.recycle();
            bitmapBorder.recycle();

            // A fresh frame bitmap, clipped to the same path, holds the avatar. The avatar bitmap
            // brings its own inner clip from createContactAvatar.
            Bitmap bitmapContact = createContactAvatar(context, imgFrameSize, (ItemContact) remiWidget.getArrContact().get(0), remiWidget);
            imageFrame = Bitmap.createBitmap(imgFrameSize, imgFrameSize, Bitmap.Config.ARGB_8888);
            imageFrameCanvas = new Canvas(imageFrame);
            fitCanvasToPath(imageFrameCanvas, pathFrame);
            RectF rectF = new RectF(0, 0, imgFrameSize, imgFrameSize);
            imageFrameCanvas.drawBitmap(bitmapContact, null, rectF, paint);
            // The avatar frame is inset by 23% of the frame on each side. At 700 px that is 120.75
            // px, leaving a square about 283.5 px wide.
            float padding = (float) imgFrameSize * 23 / 100;
            rect = new RectF(left + padding, top + padding, right - padding, bottom - padding);
            canvas.drawBitmap(imageFrame, null, rect, paint);
            bitmapContact.recycle();
            imageFrame.recycle();

            String name = ((ItemContact) remiWidget.getArrContact().get(0)).subtitle;
            if (name != null && !name.isEmpty()) {
                String fontPath = "fonts/";
                // The same paint is reused for the text, and the colour set here is also the
                // colour the icon below is tinted with. When there is no name, the paint keeps its
                // default colour, because setShader and setFlags leave the colour unchanged.
                String fontName = com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils.applyPaintColorAndText(remiWidget, 0, paint, 0);
                if (fontName != null && !fontName.isEmpty()) {
                    com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), paint);
                }

                // The name is left-aligned in a band from 10% to 75% across and from 81% to 90%
                // down.
                DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT, name, new Rect(wSize * 10 / 100, wSize * 81 / 100, wSize * 75 / 100, wSize * 90 / 100));
            }

            // The icon square uses the same 78% to 93% range on both axes, 546 to 651 at 700 px,
            // which puts it in the lower-right corner.
            int left1 = wSize * 78 / 100;
            int right1 = wSize * 93 / 100;
            int top1 = left1;
            int bottom1 = right1;
            Rect rectBitmap = new Rect(left1, top1, right1, bottom1);

            // Without icon data, the bundled more_square image is tinted to the paint colour with
            // SRC_IN, which keeps the image's alpha and replaces its colour. With icon data,
            // VectorDrawableCreator builds a drawable in that colour, sized to the width of the
            // square.
            if (remiWidget.getArrIcon() == null || remiWidget.getArrIcon().size() == 0) {
                Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.more_square);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                paint.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap2, null, rectBitmap, paint);
                bitmap2.recycle();
            } else {
                Drawable drawable = VectorDrawableCreator.createDrawable(context, remiWidget.getArrIcon(), paint.getColor(), rectBitmap.width());
                drawable.setBounds(rectBitmap);
                drawable.draw(canvas);
            }
        }

        DrawUtils.drawBorderClip(context, wSize, wSize, canvas, remiWidget);
        return bitmap;
    }

    /**
     * Draws a square widget like createGradientCircleStyle, but the frame is a plain white disc
     * with a single coloured shadow. The avatar sits inside the disc, and the name and icon use
     * the same layout as createRoundedSquareStyle.
     */
    public static Bitmap createRingStyle(Context context, ItemRemiWidget remiWidget) {
        int wSize = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(wSize, wSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, wSize, canvas, remiWidget);

        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            int imgFrameSize = wSize * 2 / 3;

            Bitmap imageFrame = Bitmap.createBitmap(imgFrameSize, imgFrameSize, Bitmap.Config.ARGB_8888);
            Canvas imageFrameCanvas = new Canvas(imageFrame);
            Path pathFrame = new Path();
            pathFrame.addCircle(imgFrameSize / 2f, imgFrameSize / 2f, imgFrameSize / 2f, Path.Direction.CW);

            imageFrameCanvas.clipPath(pathFrame);
            // The white disc exists only as the source for the shadow. It reaches the canvas only
            // through the bitmap that addOffsetShadow returns, with last argument -1.
            imageFrameCanvas.drawColor(Color.WHITE);

            int blur = imgFrameSize / 10;
            Bitmap shadowLight = BitmapUtils.addOffsetShadow(imageFrame, remiWidget.getAlphaShadow(), blur, remiWidget.getColorAt(1), -1);

            float left = (wSize - imgFrameSize) / 2f;
            float top = wSize * 7.7f / 100;
            float right = (wSize + imgFrameSize) / 2f;
            float bottom = top + imgFrameSize;
            RectF rect = new RectF(left, top, right, bottom);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(shadowLight, null, rect, paint);
            shadowLight.recycle();
            imageFrame.recycle();

            Bitmap bitmapContact = createContactAvatar(context, imgFrameSize, (ItemContact) remiWidget.getArrContact().get(0), remiWidget);

            // The avatar is inset by 15.6% of the frame on each side: 72.7 px on a 466 px frame at
            // a width of 700.
            float padding = (float) imgFrameSize * 15.6f / 100;
            rect = new RectF(left + padding, top + padding, right - padding, bottom - padding);
            canvas.drawBitmap(bitmapContact, null, rect, paint);
            bitmapContact.recycle();

            String name = ((ItemContact) remiWidget.getArrContact().get(0)).subtitle;
            if (name != null && !name.isEmpty()) {
                // setFlags swaps bitmap filtering for anti-aliasing before the text is drawn, and
                // the icon branch below swaps it back.
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(remiWidget.getColorAt(0));
                String fontName = remiWidget.getFontAt(0);
                if (fontName != null && !fontName.isEmpty()) {
                    String fontPath = "fonts/";
                    TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), paint);
                }
                DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT, name, new Rect(wSize * 10 / 100, wSize * 81 / 100, wSize * 75 / 100, wSize * 90 / 100));
            }
            int left1 = wSize * 78 / 100;
            int right1 = wSize * 93 / 100;
            int top1 = left1;
            int bottom1 = right1;
            Rect rectBitmap = new Rect(left1, top1, right1, bottom1);
            // With no name the paint still has its default colour, so that is the colour used for
            // the icon tint.
            if (remiWidget.getArrIcon() == null || remiWidget.getArrIcon().size() == 0) {
                Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.more_square);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                paint.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap2, null, rectBitmap, paint);
                bitmap2.recycle();
            } else {
                Drawable drawable = VectorDrawableCreator.createDrawable(context, remiWidget.getArrIcon(), paint.getColor(), rectBitmap.width());
                drawable.setBounds(rectBitmap);
                drawable.draw(canvas);
            }
        }

        DrawUtils.drawBorderClip(context, wSize, wSize, canvas, remiWidget);
        return bitmap;
    }

    /**
     * Draws a square widget with two overlapping avatars on a diagonal. The first sits at the top
     * left with its name to its right, and the second sits at the bottom right with its name to
     * its left. Contacts after the second are ignored.
     */
    private static Bitmap TwoContactStyle(Context context, ItemRemiWidget remiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, width, canvas, remiWidget);
        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            String fontPath = "fonts/";
            String fontName = TextLayoutUtils.applyPaintColorAndText(remiWidget, 0, paint, 0);
            if (fontName != null && !fontName.isEmpty()) {
                TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), paint);
            }
            // One size fits every name to a box 46% of the width wide and 6% tall (322 by 42 at
            // 700 px), so both names are drawn at the same size.
            paint.setTextSize(getTextSizeForContacts(width * 52 / 100, width * 24 / 100, width * 98 / 100, width * 30 / 100, paint, remiWidget.getArrContact()));
            // Each avatar is half the width. At 700 px the first spans 14 to 364 on both axes and
            // the second 336 to 686, so they overlap by 28 px.
            int size = width * 5 / 10;
            int left = width * 2 / 100;
            drawContactImage(context, canvas, left, left, size, (ItemContact) remiWidget.getArrContact().get(0), remiWidget);
            String name = ((ItemContact) remiWidget.getArrContact().get(0)).subtitle;
            if (name != null && !name.isEmpty()) {
                paint.setTextAlign(Paint.Align.LEFT);
                // The first name is left-aligned starting 52% across, with its baseline at 29%,
                // beside the first avatar.
                canvas.drawText(name, width * 52 / 100f, width * 29 / 100f, paint);
            }
            if (remiWidget.getArrContact().size() > 1) {
                left = width * 48 / 100;
                drawContactImage(context, canvas, left, left, size, (ItemContact) remiWidget.getArrContact().get(1), remiWidget);
                name = ((ItemContact) remiWidget.getArrContact().get(1)).subtitle;
                if (name != null && !name.isEmpty()) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // The second name is right-aligned to end at 48% across, with its baseline at
                    // 75%, beside the second avatar.
                    canvas.drawText(name, width * 48 / 100f, width * 75 / 100f, paint);
                }
            }
        }
        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);
        return bitmap;
    }

    /**
     * Draws a wide widget with a row of avatars three across and a name under each one.
     */
    private static Bitmap AndroidIntroStyle(Context context, ItemRemiWidget remiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = getWidgetHeight(width, remiWidget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, width, canvas, remiWidget);
        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            int padding = width * 3 / 100;
            int left;

            // Three slots and four gaps of 3% fill the width. At 700 px each gap is 21 and each
            // avatar 205, starting at 21, 247 and 473.
            int size = (width - (padding * 4)) / 3;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(remiWidget.getColorAt(0));
            paint.setTextAlign(Paint.Align.CENTER);
            String fontName = remiWidget.getFontAt(0);
            if (fontName != null && !fontName.isEmpty()) {
                String fontPath = "fonts/";
                TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), paint);
            }
            int border = width * 33 / 100;
            float y = width * 37 / 100f;
            // Names are fitted to a box from 5% to 33% across and from 33% to 37% down, 196 by 28
            // at 700 px, and every name uses the same size.
            paint.setTextSize(getTextSizeForContacts(width / 20, border, border, width * 37 / 100, paint, remiWidget.getArrContact()));
            for (int i = 0; i < remiWidget.getArrContact().size(); i++) {
                left = (size + padding) * i + padding;
                drawContactImage(context, canvas, left, padding, size, (ItemContact) remiWidget.getArrContact().get(i), remiWidget);
                String name = ((ItemContact) remiWidget.getArrContact().get(i)).subtitle;
                if (name != null && !name.isEmpty()) {
                    // Name centres step by 31% of the width starting at 19%: 133, 350 and 567 at
                    // 700 px, close to the avatar centres of 123.5, 349.5 and 575.5. The baseline
                    // is at 37% of the width, 259, below avatars that end at 226.
                    canvas.drawText(name, (width * 19 + (i * 31 * width)) / 100f, y, paint);
                }
            }
        }
        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);
        return bitmap;
    }



    /**
     * Draws a wide widget with the first contact's avatar on the left and its name to the right,
     * both centred vertically.
     */
    private static Bitmap HorizontalRectStyle(Context context, ItemRemiWidget remiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = getWidgetHeight(width, remiWidget.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, width, canvas, remiWidget);
        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            // left is a 6% margin and right is double that margin. bottom is used as the avatar's
            // side: the widget height minus both margins. At 700 px the margin is 42 and the
            // avatar 244 px, spanning 42 to 286 on both axes.
            int left = 6 * width / 100;
            int right = left * 2;
            int bottom = height - right;
            drawContactImage(context, canvas, left, left, bottom, (ItemContact) remiWidget.getArrContact().get(0), remiWidget);
            String name = ((ItemContact) remiWidget.getArrContact().get(0)).subtitle;
            if (name != null && !name.isEmpty()) {
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                String fontName = com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils.applyPaintColorAndText(remiWidget, 0, textPaint, 0);
                if (fontName != null && !fontName.isEmpty()) {
                    String fontPath = "fonts/";
                    TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), textPaint);
                }
                int halfTextHeight = width * 3 / 100;
                // The name box starts one double margin past the avatar's side, at 328, and ends
                // 94% across, at 658. Vertically it spans 3% of the width above and below the
                // middle: 143 to 185 at 700 px.
                DrawUtils.drawTextInRect(canvas, textPaint, Paint.Align.LEFT, name, new Rect(bottom + right, height / 2 - halfTextHeight, 94 * width / 100, height / 2 + halfTextHeight));
            }
        }
        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);
        return bitmap;
    }

   
    /**
     * Draws a square widget with one avatar set into a dark disc that carries two shadows, like a
     * single enlarged slot of createCirclesStyle, with the name centred below.
     */
    private static Bitmap CircleDarkStyle(Context context, ItemRemiWidget remiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, width, canvas, remiWidget);
        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            // At 700 px the disc is 466 px wide at left 117 and top 53.9, and the avatar inside it
            // is inset 93.2 px on each side.
            int size = width * 2 / 3;
            Bitmap bitmapDrawable = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmapDrawable);
            Path path = new Path();
            path.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW);
            bitmapCanvas.clipPath(path);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#272A2F"));
            bitmapCanvas.drawPaint(paint);

            int blurSize = size / 10;
            Bitmap blurDark = BitmapUtils.addOffsetShadow(bitmapDrawable, 100, blurSize, Color.BLACK, 0);
            Bitmap blurBitmap = BitmapUtils.addOffsetShadow(bitmapDrawable, remiWidget.getAlphaShadow(), blurSize, remiWidget.getColorAt(1), 4);
            float left = (width - size) / 2f;
            float top = width * 7.7f / 100;
            float right = (width + size) / 2f;
            float bottom = size + top;
            RectF rect = new RectF(left, top, right, bottom);
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(blurDark, null, rect, paint);
            canvas.drawBitmap(blurBitmap, null, rect, paint);
            blurDark.recycle();
            blurBitmap.recycle();
            bitmapDrawable.recycle();

            Bitmap bitmapContact = createContactAvatar(context, size, (ItemContact) remiWidget.getArrContact().get(0), remiWidget);
            float padSmall = size / 5f;
            canvas.drawBitmap(bitmapContact, null, new RectF(left + padSmall, top + padSmall, right - padSmall, bottom - padSmall), paint);
            bitmapContact.recycle();

            String name = ((ItemContact) remiWidget.getArrContact().get(0)).subtitle;
            if (name != null && !name.isEmpty()) {
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                String fontName = TextLayoutUtils.applyPaintColorAndText(remiWidget, 0, textPaint, 0);
                if (fontName != null && !fontName.isEmpty()) {
                    String fontPath = "fonts/";
                    TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), textPaint);
                }
                // The name band runs from 75% to 85% down, just below the disc, which ends at
                // about 74% of the width.
                DrawUtils.drawCenteredTextInRect(canvas, textPaint, name, new Rect(width / 10, width * 75 / 100, width * 9 / 10, width * 85 / 100));
            }
        }
        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);
        return bitmap;
    }

    /**
     * Draws a square widget with rows of three avatars, each with its name below.
     */
    private static Bitmap FlowerStyle(Context context, ItemRemiWidget remiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, width, canvas, remiWidget);
        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(remiWidget.getColorAt(0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            String fontName = remiWidget.getFontAt(0);
            if (fontName != null && !fontName.isEmpty()) {
                String fontPath = "fonts/";
                TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), textPaint);
            }

            int padding = width * 2 / 100;
            // At 700 px each gap is 14 and each avatar (700 - 56) / 3 = 214.
            int size = (width - padding * 4) / 3;

            // Names are fitted to a box about one avatar wide and 6% of the width tall, which is
            // 219 by 42 at 700 px.
            textPaint.setTextSize(getTextSizeForContacts(padding / 3, 0, padding * 2 / 3 + size, width * 6 / 100, textPaint, remiWidget.getArrContact()));
            for (int i = 0; i < remiWidget.getArrContact().size(); i++) {
                // Three contacts per row
                int left = i % 3 * (size + padding) + padding;
                // i / 3 gives the row, and each row starts half the width below the one before. At
                // 700 px rows start at 28 and 378, and columns at 14, 242 and 470.
                int top = i / 3 * width / 2 + padding * 2;

                drawContactImage(context, canvas, left, top, size, (ItemContact) remiWidget.getArrContact().get(i), remiWidget);
                String name = ((ItemContact) remiWidget.getArrContact().get(i)).subtitle;
                if (name != null && !name.isEmpty()) {
                    // The baseline sits 6% of the width below the avatar's bottom edge: 28 + 214 +
                    // 42 = 284 in the first row.
                    canvas.drawText(name, size / 2f + left, width * 6 / 100f + (top + size), textPaint);
                }
            }
        }
        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);
        return bitmap;
    }

    /**
     * Draws a wide widget with the same one-row geometry as createCirclesStyle, but each slot
     * holds a plain shadowed avatar at full slot size instead of a disc.
     */
    private static Bitmap HorizontalLeftStyle(Context context, ItemRemiWidget remiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = getWidgetHeight(width, remiWidget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, width, canvas, remiWidget);
        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            int padding = width / 100;

            int size = (width - padding * 5) / 4;

            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(remiWidget.getColorAt(0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            String fontName = remiWidget.getFontAt(0);
            if (fontName != null && !fontName.isEmpty()) {
                String fontPath = "fonts/";
                TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), textPaint);
            }

            textPaint.setTextSize(getTextSizeForContacts(0, 0, width / 50 + size, width * 4 / 100, textPaint, remiWidget.getArrContact()));

            // At 700 px the slots are 166 wide with 7 px gaps, the avatars run from y 60 to 226,
            // and the name baselines sit at 254.
            int top = (height - size) / 2 - padding * 3;
            for (int i = 0; i < remiWidget.getArrContact().size(); i++) {
                int left = (size + padding) * i + padding;
                drawContactImage(context, canvas, left, top, size, (ItemContact) remiWidget.getArrContact().get(i), remiWidget);
                String name = ((ItemContact) remiWidget.getArrContact().get(i)).subtitle;
                if (name != null && !name.isEmpty()) {
                    canvas.drawText(name, size / 2f + left, (height + size) / 2f + padding, textPaint);
                }
            }
        }
        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);
        return bitmap;
    }

    /**
     * Draws a square widget with the first contact's avatar, given an edge by applyGradientMask
     * and one shadow, and the name centred below.
     */
    private static Bitmap ImageCircleStyle(Context context, ItemRemiWidget remiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBackground(context, width, canvas, remiWidget);
        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() > 0) {
            int bitmapSize = width * 2 / 3;
            int right = bitmapSize;
            // The contact goes through ItemContact's copy constructor before use, but the name
            // below is still read from the list entry.
            ItemContact item1 = new ItemContact((ItemContact) remiWidget.getArrContact().get(0));
            Bitmap bitmapContact = createContactAvatar(context, bitmapSize, item1, remiWidget);
            // The mask path follows the same rule as createContactAvatar's clip: the parsed path
            // data when there is any, or else an oval over the whole avatar.
            boolean isPathExist = item1.pathData != null && item1.pathData.size() > 0;
            Path path = new Path();
            if (isPathExist) {
                for (String pathText : (ArrayList<String>) item1.pathData) {
                    path.addPath(PathParser.createPathFromPathData(pathText));
                }
            } else {
                path.addOval(new RectF(0, 0, right, right), Path.Direction.CW);
            }
            // The edge width is 1/34 of the avatar side, about 13.7 px for a 466 px avatar at a
            // width of 700.
            Bitmap bitmapBorder = BitmapUtils.applyGradientMask(bitmapContact, (float) right / 34, path, new int[]{Color.WHITE});
            // renderWidget reaches this builder only for style 6, so the style-based last argument
            // always works out to 0 here.
            Bitmap bitmapShadow = BitmapUtils.addOffsetShadow(bitmapBorder, remiWidget.getAlphaShadow(), right / 10, remiWidget.getColorAt(1), remiWidget.getStyle() <= 5 ? -1 : remiWidget.getStyle() == 6 ? 0 : 7);
            float left = (width - bitmapSize) / 2f;
            float top = width * 5.7f / 100;
            RectF rect = new RectF(left, top, left + bitmapSize, bitmapSize + top);
            // At 700 px the avatar is drawn 466 px wide at left 117 and top 39.9.
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, bitmapShadow, null, rect);
            bitmapContact.recycle();
            bitmapBorder.recycle();
            bitmapShadow.recycle();

            String name = ((ItemContact) remiWidget.getArrContact().get(0)).subtitle;
            if (name != null && !name.isEmpty()) {
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                String fontName = com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils.applyPaintColorAndText(remiWidget, 0, textPaint, 0);
                if (fontName != null && !fontName.isEmpty()) {
                    String fontPath = "fonts/";
                    com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), textPaint);
                }
                // The name band runs from 71% to 80% down, with a 10% margin on each side.
                DrawUtils.drawCenteredTextInRect(canvas, textPaint, name, new Rect(width / 10, width * 71 / 100, width * 9 / 10, width * 80 / 100));
            }
        }
        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);
        return bitmap;
    }

    /**
     * Draws a square widget in which the first contact's photo fills the whole area, with a
     * blurred strip of the same photo behind the name at the bottom and an icon at the lower
     * right. With no contacts nothing is drawn and the bitmap stays transparent.
     */
    private static Bitmap ImageSquareStyle(Context context, ItemRemiWidget remiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() != 0) {
            Bitmap bitmapContactAvatar = null;
            ItemContact item = (ItemContact) remiWidget.getArrContact().get(0);
            if (item.detail != null && !item.detail.isEmpty()) {
                bitmapContactAvatar = LoadAllContact.loadBitmap(context, item.detail);
            }
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // When no photo loads, the configured background is drawn instead, and only the name
            // and the icon follow it.
            if (bitmapContactAvatar == null) {
                drawBackground(context, width, canvas, remiWidget);
            } else {
                int wSize = width;
                int hSize = getWidgetHeight(width, remiWidget.getStyle());
                // Here the radius is a percentage of the width. For this square style
                // getWidgetHeight returns the width, so the radius equals what
                // drawRoundRectBackground would compute.
                float cornerRadius = (wSize * remiWidget.getRound()) / 100f;
                Path pathBackground = new Path();
                pathBackground.addRoundRect(new RectF(0, 0, wSize, hSize), cornerRadius, cornerRadius, Path.Direction.CW);
                // There is no save and restore, so every later draw (the blurred strip, the name,
                // the icon and the border) stays inside this rounded clip.
                canvas.clipPath(pathBackground);
                // The white base shows wherever the photo has transparent pixels.
                canvas.drawColor(Color.WHITE);
                // The photo is stretched over the whole widget without keeping its aspect ratio,
                // and the strip drawn below depends on this mapping.
                canvas.drawBitmap(bitmapContactAvatar, null, new RectF(0, 0, width, width), new Paint(Paint.FILTER_BITMAP_FLAG));
                // Stack blur of a half-size copy, used behind the name strip
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapContactAvatar, Math.round(((float) bitmapContactAvatar.getWidth()) * 0.5f), Math.round(((float) bitmapContactAvatar.getHeight()) * 0.5f), false);
                // A mutable copy is needed because setPixels requires a mutable bitmap. The scaled
                // bitmap is released right after the copy is made.
                Bitmap blurBitmap = scaledBitmap.copy(scaledBitmap.getConfig(), true);
                scaledBitmap.recycle();
                int w = blurBitmap.getWidth();
                int h = blurBitmap.getHeight();
                int[] pixels = new int[(w * h)];
                blurBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                // wm and hm are the indices of the last column and the last row, used to clamp
                // neighbours at the edges.
                int wm = w - 1;
                int hm = h - 1;
                int[] r = new int[(w * h)];
                int[] g = new int[(w * h)];
                int[] b = new int[(w * h)];
                // vmin caches clamped neighbour indices: per column during the horizontal pass,
                // and per row, stored as row offsets, during the vertical pass.
                int[] vmin = new int[Math.max(w, h)];
                // The blur radius is 16, with triangular weights 17 - |i| that sum to 17 + 2 × (1
                // + … + 16) = 289. A weighted sum is at most 255 × 289 = 73695, which fits inside
                // this table of 256 × 289 = 73984 entries. dv turns the sum back into a channel
                // average by lookup instead of division.
                int[] dv = new int[256 * 289];
                for (int i = 0; i < dv.length; i++) {
                    dv[i] = i / 289;
                }
                // This is equivalent to new int[33][3]: one slot for each pixel of the 33-wide
                // window, each holding red, green and blue.
                int[][] stack = (int[][]) Array.newInstance(int.class, 33, 3);
                int yi = 0;
                int yw = 0;
                for (int y = 0; y < h; y++) {

                    int rSum = 0;
                    int gSum = 0;
                    int bSum = 0;
                    int routSum = 0;
                    int goutSum = 0;
                    int boutSum = 0;
                    int rinSum = 0;
                    int ginSum = 0;
                    int binSum = 0;
                    // Fills the window for the row before sliding it. Offsets left of 0 repeat the
                    // first pixel, and offsets past the end repeat the last. Every pixel adds to
                    // the weighted sums; the right half (i > 0) goes into the in-sums and the
                    // rest, centre included, into the out-sums.
                    for (int i = -16; i <= 16; i++) {
                        int pix = pixels[Math.min(wm, Math.max(i, 0)) + yi];
                        int[] sir = stack[i + 16];
                        // The masks and shifts pick red, green and blue out of the packed ARGB
                        // pixel, so the blur never touches alpha.
                        sir[0] = (pix & 16711680) >> 16;
                        sir[1] = (pix & 65280) >> 8;
                        sir[2] = pix & 255;
                        int rbs = 17 - Math.abs(i);
                        rSum += sir[0] * rbs;
                        gSum += sir[1] * rbs;
                        bSum += sir[2] * rbs;

                        if (i > 0) {
                            rinSum += sir[0];
                            ginSum += sir[1];
                            binSum += sir[2];
                        } else {
                            routSum += sir[0];
                            goutSum += sir[1];
                            boutSum += sir[2];
                        }
                    }

                    // The window centre, offset 0, starts in stack slot 16.
                    int stackpointer = 16;
                    for (int x = 0; x < w; x++) {
                        // Each step writes the current average and then slides the window one
                        // pixel to the right. Subtracting the out-sum lowers every left-side
                        // weight by one, and the pixel leaving the window is removed from the
                        // out-sum. The incoming pixel, 17 to the right and clamped to the last
                        // column, is added to the in-sum and the sum. The new centre then moves
                        // from the in-sum to the out-sum.
                        r[yi] = dv[rSum];
                        g[yi] = dv[gSum];
                        b[yi] = dv[bSum];
                        rSum -= routSum;
                        gSum -= goutSum;
                        bSum -= boutSum;
                        // In the circular stack, the slot at stackpointer - 16 holds the oldest
                        // entry, the pixel that has just left on the left edge, and that slot is
                        // reused for the incoming pixel.
                        int[] sir = stack[(stackpointer - 16 + 33) % 33];
                        routSum -= sir[0];
                        goutSum -= sir[1];
                        boutSum -= sir[2];
                        if (y == 0) {
                            // The clamped column index depends only on x, so it is computed on the
                            // first row and reused for every other row.
                            vmin[x] = Math.min(x + 16 + 1, wm);
                        }
                        int pix = pixels[yw + vmin[x]];
                        sir[0] = (pix & 16711680) >> 16;
                        sir[1] = (pix & 65280) >> 8;
                        sir[2] = pix & 255;
                        // In this chained assignment, the incoming value is added to the in-sum
                        // first, and then the updated in-sum is added to the weighted sum.
                        rSum += rinSum += sir[0];
                        gSum += ginSum += sir[1];
                        bSum += binSum += sir[2];
                        stackpointer = (stackpointer + 1) % 33;
                        sir = stack[stackpointer % 33];
                        routSum += sir[0];
                        goutSum += sir[1];
                        boutSum += sir[2];
                        rinSum -= sir[0];
                        ginSum -= sir[1];
                        binSum -= sir[2];
                        yi++;
                    }
                    yw += w;
                }
                // The vertical pass runs the same sliding window down each column. It reads the
                // horizontal results from r, g and b and writes the final colour into pixels.
                for (int x = 0; x < w; x++) {
                    int rSum = 0;
                    int gSum = 0;
                    int bSum = 0;
                    int rinSum = 0;
                    int ginSum = 0;
                    int binSum = 0;
                    int routSum = 0;
                    int goutSum = 0;
                    int boutSum = 0;
                    // yp starts 16 rows above the top, and Math.max clamps those rows to row 0. yp
                    // stops growing once i reaches hm, so rows past the bottom repeat the last
                    // row; on a 10-row image, offsets 9 to 16 all read row 9.
                    int yp = -16 * w;
                    for (int i = -16; i <= 16; i++) {
                        int yi2 = Math.max(0, yp) + x;
                        int[] sir = stack[i + 16];
                        sir[0] = r[yi2];
                        sir[1] = g[yi2];
                        sir[2] = b[yi2];
                        int rbs = 17 - Math.abs(i);
                        rSum = rSum + r[yi2] * rbs;
                        gSum += g[yi2] * rbs;
                        bSum += b[yi2] * rbs;
                        if (i > 0) {
                            rinSum += sir[0];
                            ginSum += sir[1];
                            binSum += sir[2];
                        } else {
                            routSum += sir[0];
                            goutSum += sir[1];
                            boutSum += sir[2];
                        }
                        if (i < hm) {
                            yp += w;
                        }
                    }
                    int yIndex = x;
                    int stackpointer = 16;
                    for (int y = 0; y < h; y++) {
                        // Masking with Color.BLACK's bits keeps the original alpha, so only the
                        // blurred red, green and blue are written back.
                        pixels[yIndex] = (pixels[yIndex] & Color.BLACK) | (dv[rSum] << 16) | (dv[gSum] << 8) | dv[bSum];
                        rSum -= routSum;
                        gSum -= goutSum;
                        bSum -= boutSum;

                        int[] sir = stack[((stackpointer - 16) + 33) % 33];
                        routSum -= sir[0];
                        goutSum -= sir[1];
                        boutSum -= sir[2];

                        if (x == 0) {
                            // Stores the row offset, already multiplied by w, of the row 17 below,
                            // clamped to the last row. It is computed for the first column and
                            // reused for every other column.
                            vmin[y] = Math.min(y + 17, hm) * w;
                        }
                        int p = x + vmin[y];

                        sir[0] = r[p];
                        sir[1] = g[p];
                        sir[2] = b[p];

                        rinSum += sir[0];
                        ginSum += sir[1];
                        binSum += sir[2];

                        rSum += rinSum;
                        gSum += ginSum;
                        bSum += binSum;

                        stackpointer = (stackpointer + 1) % 33;
                        sir = stack[stackpointer];

                        routSum += sir[0];
                        goutSum += sir[1];
                        boutSum += sir[2];

                        rinSum -= sir[0];
                        ginSum -= sir[1];
                        binSum -= sir[2];

                        yIndex += w;
                    }
                }
                // The blurred pixels go back into the mutable copy. The full-size photo can then
                // be recycled, because both the widget and the copy have already been drawn from
                // it.
                blurBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                bitmapContactAvatar.recycle();
                // The blur mask filter sits on textPaint only for this strip and is cleared right
                // after, so the name drawn later with the same paint is not blurred.
                textPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));
                // The bottom 28% of the blurred copy is drawn onto the bottom 28% of the widget.
                // Because the photo was stretched over the whole square, this is the same part of
                // the photo.
                canvas.drawBitmap(blurBitmap, new Rect(0, blurBitmap.getHeight() * 72 / 100, blurBitmap.getWidth(), blurBitmap.getHeight()), new RectF(0, width * 72 / 100f, width, width), textPaint);
                blurBitmap.recycle();
                textPaint.setMaskFilter(null);
            }
            String name = item.subtitle;
            if (name != null && !name.isEmpty()) {
                String fontPath = "fonts/";
                String fontName = com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils.applyPaintColorAndText(remiWidget, 0, textPaint, 0);
                if (fontName != null && !fontName.isEmpty()) {
                    com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), textPaint);
                }
                DrawUtils.drawTextInRect(canvas, textPaint, Paint.Align.LEFT, name, new Rect(width * 10 / 100, width * 81 / 100, width * 75 / 100, width * 90 / 100));
            }
            int left = width * 78 / 100;
            int right = width * 93 / 100;
            int top = left;
            int bottom = right;
            Rect rectBitmapFrame = new Rect(left, top, right, bottom);
            if (remiWidget.getArrIcon() == null || remiWidget.getArrIcon().size() == 0) {
                Bitmap ic_avatar_more_square = BitmapFactory.decodeResource(context.getResources(), R.drawable.more_square);
                // setFlags replaces anti-aliasing with bitmap filtering for the icon. The tint
                // uses the text colour, or the paint's default colour when no name was drawn.
                textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
                textPaint.setColorFilter(new PorterDuffColorFilter(textPaint.getColor(), PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(ic_avatar_more_square, null, rectBitmapFrame, textPaint);
                ic_avatar_more_square.recycle();
            } else {
                Drawable drawable = VectorDrawableCreator.createDrawable(context, remiWidget.getArrIcon(), textPaint.getColor(), rectBitmapFrame.width());
                drawable.setBounds(rectBitmapFrame);
                drawable.draw(canvas);
            }
            // This line runs only when there is at least one contact, so a widget without contacts
            // gets no border.
            DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);
        }
        return bitmap;
    }

    /**
     * Draws an oval widget. The outer oval is filled from the border item, or black when there is
     * none. Inside it, an inset oval holds the contact's photo or the background, a translucent
     * strip with the name, and then the border. With no contacts the bitmap stays transparent.
     */
    private static Bitmap ImageOvalStyle(Context context, ItemRemiWidget remiWidget) {
        int wSize = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(wSize, wSize, Bitmap.Config.ARGB_8888);

        if (remiWidget.getArrContact() != null && remiWidget.getArrContact().size() != 0) {

            // This reads getItemBorder, while drawBackground reads getItemBackground, so the ring
            // and the fallback fill can differ.
            ItemBorder itemBorder = remiWidget.getItemBorder();

            Canvas canvasBorder = new Canvas(bitmap);
            Paint paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
            Path pathBorder = new Path();

            pathBorder.addOval(new RectF(0, 0, wSize, wSize), Path.Direction.CW);
            // save and restore confine the outer oval's clip to the border fill.
            canvasBorder.save();
            canvasBorder.clipPath(pathBorder);
            if (itemBorder == null) {
                paintBorder.setColor(Color.BLACK);
                canvasBorder.drawPaint(paintBorder);
            } else {
                DrawUtils.drawBorder(context, canvasBorder, wSize, wSize, itemBorder);
            }
            canvasBorder.restore();
            pathBorder.reset();

            // The inset is a sixth of the side, scaled by the border percentage: at 700 px with
            // border 30, 700 / 6 × 30 / 100 = 35 px. The float cast keeps the division exact.
            float bSize = (float) wSize / 6 * remiWidget.getBorder() / 100;
            pathBorder.addOval(new RectF(bSize, bSize, wSize - bSize, wSize - bSize), Path.Direction.CW);
            // This inner clip is never restored, so the photo, the name strip and the final border
            // all stay inside the inner oval.
            canvasBorder.clipPath(pathBorder);


            ItemContact item = (ItemContact) remiWidget.getArrContact().get(0);
            Bitmap bitmapContact = null;
            if (item.detail != null && !item.detail.isEmpty()) {
                bitmapContact = LoadAllContact.loadBitmap(context, item.detail);
            }
            if (bitmapContact != null) {
                canvasBorder.drawBitmap(bitmapContact, null, new RectF(bSize, bSize, wSize - bSize, wSize - bSize), new Paint(Paint.FILTER_BITMAP_FLAG));
                bitmapContact.recycle();
            } else {
                // Without a photo, drawBackground fills the inner oval and also adds its own
                // rounded clip on top of the oval.
                drawBackground(context, wSize, canvasBorder, remiWidget);
            }
            String name = ((ItemContact) remiWidget.getArrContact().get(0)).subtitle;
            if (name != null && !name.isEmpty()) {
                paintBorder.setColor(Color.parseColor("#34000000"));
                // The strip covers the bottom 30% of the widget and is cut to the inner oval by
                // the clip.
                canvasBorder.drawRect(new RectF(0, wSize * 70 / 100f, wSize, wSize), paintBorder);

                paintBorder.setColor(remiWidget.getColorAt(0));

                String fontName = remiWidget.getFontAt(0);
                if (fontName != null && !fontName.isEmpty()) {
                    String fontPath = "fonts/";
                    TextLayoutUtils.setTypefaceFromAsset(fontPath, fontName, context.getAssets(), paintBorder);
                }
                // The name is centred in the middle half of the width, from 79% to 89% down, and
                // paintBorder still has the anti-aliasing it was created with.
                DrawUtils.drawCenteredTextInRect(canvasBorder, paintBorder, name, new Rect(wSize * 25 / 100, wSize * 79 / 100, wSize * 75 / 100, wSize * 89 / 100));
            }
            DrawUtils.drawBorderClip(context, wSize, wSize, canvasBorder, remiWidget);
        }
        return bitmap;
    }
}
