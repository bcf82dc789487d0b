/*
 * A set of static helpers in one companion object, with no shared state between calls. Most of
 * them do one side effect, such as appending to a caller's StringBuilder, setting a Paint colour,
 * drawing on a Canvas or filling a map, and then return a value built from the other arguments.
 * Calls don't depend on each other's order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.anythink.basead.exoplayer.f

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.util.Log
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anythink.core.api.ATAdInfo
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.pellelor.aestheticwidgets.model.ItemRemiWidget
import com.pellelor.aestheticwidgets.model.ItemWeather
import com.pellelor.aestheticwidgets.model.OtherUtils
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils
import kotlin.jvm.internal.Ref

/**
 * Shared helper routines for drawing, layout, view lookup and string building.
 */
abstract class Helpers {
    companion object {
        @JvmStatic
        fun logAdInfo(info: ATAdInfo, sb: StringBuilder, logTag: String?) {
            // The caller's builder is changed and keeps the appended text, and the log message is
            // everything the builder held plus the ad info.
            sb.append(info.toString())
            Log.e(logTag, sb.toString())
        }

        @JvmStatic
        fun deleteFileAt(sb: StringBuilder, value: String?) {
            // The path deleted is the builder's existing text followed by value, and the builder
            // stays extended after the call.
            sb.append(value)
            OtherUtils.deleteFileInBackground(sb.toString())
        }

        /**
         * The capacity only sets the initial buffer size, so the result equals text, or "null"
         * when text is null.
         */
        @JvmStatic
        fun textWithCapacity(capacity: Int, text: String?): String = StringBuilder(capacity).append(text).toString()

        /**
         * The keys are written in order, so a repeated key keeps the later value; with k1 equal to
         * k3, that key ends up holding a3.
         */
        @JvmStatic
        fun putFourEntries(a1: Int, map: HashMap<String, Int>, k1: String, a2: Int, k2: String, a3: Int, k3: String, a4: Int, k4: String) {
            map[k1] = a1
            map[k2] = a2
            map[k3] = a3
            map[k4] = a4
        }

        /**
         * For example, scaleSumAndOffset(1f, 2f, 3f, 4f) computes (1 + 2) * 3 + 4 = 13.
         */
        @JvmStatic
        fun scaleSumAndOffset(first: Float, next: Float, factor: Float, offset: Float): Float = (first + next) * factor + offset

        @JvmStatic
        fun setColorThenDivide(widget: ItemRemiWidget, colorIndex: Int, paint: Paint, dividend: Float, divisor: Float): Float {
            // The paint colour is set before the division; float division by 0 gives Infinity or
            // NaN rather than throwing, and 10 / 4 gives 2.5.
            paint.setColor(widget.getColorAt(colorIndex))
            return dividend / divisor
        }

        /**
         * Integer math multiplies before it divides and truncates the result; a minimum screen
         * size of 1080 with 1/3 and minimum 400 gives max(400, 360) = 400.
         */
        @JvmStatic
        fun screenFractionAtLeast(context: Context, numerator: Int, denominator: Int, minimum: Int): Int =
            Math.max(minimum, OtherUtils.getMinScreenSize(context) * numerator / denominator)

        @JvmStatic
        fun setColorThenMultiply(widget: ItemRemiWidget, colorIndex: Int, paint: Paint, first: Int, second: Int): Int {
            // Only the paint is changed; the returned product doesn't depend on the widget colour.
            paint.setColor(widget.getColorAt(colorIndex))
            return first * second
        }

        @JvmStatic
        fun currentWeatherCount(weather: ItemWeather): Int = weather.current.weather.size

        /**
         * toString() turns a null text into "null", so lengthPlus(null, 1) returns 5.
         */
        @JvmStatic
        fun lengthPlus(text: String?, extra: Int): Int = text.toString().length + extra

        /**
         * The canvas draws straight into the given bitmap, so the bitmap already holds the rounded
         * background when the canvas is returned.
         */
        @JvmStatic
        fun canvasWithBackground(bitmap: Bitmap, context: Context, innerSize: Int, size: Int, widget: ItemRemiWidget): Canvas {
            val canvas = Canvas(bitmap)
            ContactUtils.drawRoundRectBackground(context, innerSize, size, canvas, widget)
            return canvas
        }

        @JvmStatic
        fun layoutParamsWithRule(width: Int, height: Int, addRule: Int): RelativeLayout.LayoutParams {
            // A rule is added with just a verb and no anchor view id.
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            layoutParams.addRule(addRule)
            return layoutParams
        }

        @JvmStatic
        fun readObjectWrapper(parcel: Parcel): IObjectWrapper? {
            // After this call the parcel is recycled, so the caller must not read from it again; a
            // null binder gives a null result.
            val binder: IObjectWrapper? = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            return binder
        }

        @JvmStatic
        fun fieldWithProperty(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
            // This changes the caller's builder before building the descriptor.
            builder.withProperty(protobuf.build())
            return builder.build()
        }

        /**
         * An index outside the weather list throws.
         */
        @JvmStatic
        fun currentWeatherAt(weather: ItemWeather, index: Int): Any? = weather.current.weather[index]

        /**
         * A null text is appended as "null", so numberAndText(3, null) returns "3null".
         */
        @JvmStatic
        fun numberAndText(number: Int, text: String?): String = number.toString() + text

        /**
         * Null parts are appended as "null", so (0, "a", null, "b") gives "anullb".
         */
        @JvmStatic
        fun concatThree(capacity: Int, first: String?, second: String?, third: String?): String =
            StringBuilder(capacity).append(first).append(second).append(third).toString()

        /**
         * The builder is returned rather than a string, so the caller can keep appending.
         */
        @JvmStatic
        fun builderOfFive(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
            StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

        @JvmStatic
        fun emptyRefAfter(result: Any?): Ref.ObjectRef<Any?> {
            // Rethrows a failed coroutine result before handing out an empty holder.
            Result<Any?>(result).throwOnFailure()
            // The new holder's element starts out null.
            return Ref.ObjectRef<Any?>()
        }

        @JvmStatic
        fun drawTextAtSum(first: Float, second: Float, third: Float, canvas: Canvas, str: String, x: Float, paint: Paint) {
            // The baseline y is the sum of the three offsets; with 10, 5 and 2.5 the text is drawn
            // at y = 17.5.
            canvas.drawText(str, x, first + second + third, paint)
        }

        @JvmStatic
        fun drawBitmapWithFlags(flags: Int, canvas: Canvas, bitmap: Bitmap, src: Rect?, dest: RectF) {
            // A new Paint is made on each call; a null src draws the whole bitmap scaled into
            // dest.
            canvas.drawBitmap(bitmap, src, dest, Paint(flags))
        }

        @JvmStatic
        fun setLinearLayout(orientation: Int, view: RecyclerView) {
            // Any existing layout manager is replaced, and reverse layout is always off.
            view.layoutManager = LinearLayoutManager(view.context, orientation, false)
        }

        @JvmStatic
        fun putFour(a1: Int, map: HashMap<String, Int>, k1: String, a2: Int, k2: String, a3: Int, k3: String, a4: Int, k4: String) {
            // Same writes as putFourEntries: in order, with the last one winning for repeated
            // keys.
            map[k1] = a1
            map[k2] = a2
            map[k3] = a3
            map[k4] = a4
        }
    }
}
