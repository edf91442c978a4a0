/*
 * Collects shared helpers in one class that implements three provider interfaces. zza fetches a
 * value through ConfigValues after touching Providers, a always yields null, and f hands out a
 * fresh insertion-ordered set. The companion holds two ready instances, named Token markers, two
 * StateHolders seeded with the LOCKED and UNLOCKED tokens, a lock factory, and tables of attribute
 * resource IDs. The array helpers d and e copy a collection by walking its iterator rather than
 * trusting its reported size, growing or trimming the result to match what the iterator actually
 * yields. c renders bytes as uppercase hex through the s digit table.
 */
package com.bumptech.glide

import java.util.Arrays
import java.lang.reflect.Array as ReflectArray

import com.tv.browser.open.R

import config.ConfigValues

import descriptor.Descriptor

import provider.ObjectFactory
import provider.Providers
import provider.ValueSupplier

import resolver.StringResolver

import symbols.Token

import sync.Lock
import sync.LockImpl
import sync.StateHolder

/**
 * No override reads or writes instance state, so the two companion instances v and w behave alike,
 * though they are distinct objects under identity comparison.
 */
class f_2 : StringResolver, ObjectFactory, ValueSupplier {

    override fun zza(): Any? {
        // Read only to trigger the holder's class initialization.
        Providers.INSTANCE
        // Each call goes through ConfigValues.supplier again and calls value() on what it returns;
        // nothing is cached in this class.
        return ConfigValues.supplier.get().value()
    }

    override fun a(key: String?, value: String?): String? {
        // Ignores both arguments, including null ones, so this resolver never produces a string.
        return null
    }

    override fun f(): Any {
        // Each call builds a new, empty LinkedHashSet, so callers never share one; it keeps
        // insertion order and drops duplicate elements.
        return LinkedHashSet<Any?>()
    }

    companion object {
        /**
         * One of two separate shared instances; both behave identically because the class has no
         * fields.
         */
        @JvmField
        val v = f_2()

        @JvmField
        val w = f_2()

        /**
         * Marker tokens carry a label text and are created once, when the companion is
         * initialized, so code that holds them can compare against these exact objects.
         */
        @JvmField
        val c0 = Token("NO_DECISION")

        @JvmField
        val d0 = Token("UNLOCK_FAIL")

        @JvmField
        val e0 = Token("LOCKED")

        @JvmField
        val f0 = Token("UNLOCKED")

        /**
         * g0 is built holding the LOCKED token e0 and h0 holding the UNLOCKED token f0; each
         * holder is created once and shared by every caller of the companion.
         */
        @JvmField
        val g0: StateHolder = StateHolder(e0)

        @JvmField
        val h0: StateHolder = StateHolder(f0)

        @JvmField
        val x = Token("RESUME_TOKEN")

        @JvmStatic
        fun b(): Lock {
            // Returns a new LockImpl on each call, passing false to its constructor, so no two
            // callers share a lock.
            return LockImpl(false)
        }

        /**
         * Copies the collection into a new array, growing it when the iterator
         * yields more elements than the reported size and trimming it when fewer.
         */
        @JvmStatic
        fun d(collection: Collection<*>): Array<Any?> {
            // The reported size only sets the first buffer's length; the loop below trusts the
            // iterator. Example: size says 2 but three elements arrive, so the buffer fills at
            // i=2, hasNext is true, it grows to (2*3+1)>>>1 = 3, takes the third element and
            // returns the full array.
            val size = collection.size
            if (size == 0) {
                // Empty input returns the shared u_3 instance rather than a fresh array, so
                // callers get the same empty array every time.
                return u_3
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                // The iterator may be empty even though size was nonzero, for example when the
                // collection changed in between; that case gets the same shared empty result.
                return u_3
            }
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                // Stores first and checks capacity afterwards; the loop is only entered or
                // repeated once hasNext has been confirmed true.
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grows by about half: i=4 gives 13>>>1 = 6. The unsigned shift keeps the
                    // result right while 3*i+1 exceeds Int.MAX_VALUE but stays under 2^32.
                    val j = (i * 3 + 1).ushr(1)
                    // If the grown size is not larger than i, growth falls back to the cap
                    // 2147483645; once i has already reached that cap no larger array is possible
                    // and an OutOfMemoryError is thrown.
                    val `val` = if (j <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        2147483645
                    } else {
                        j
                    }
                    result = result.copyOf(`val`)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than reported: with size 4 and two elements, i=2 and
                    // copyOf(2) trims the buffer so no trailing nulls remain.
                    return result.copyOf(i)
                }
            }
        }

        /**
         * Copies the collection into the given array when it fits, otherwise into a
         * new array of the same component type; the slot after the last element of a
         * reused array is set to null.
         */
        @JvmStatic
        fun e(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // result starts as the caller's array and is replaced only when a larger one is
            // needed; later steps compare it to array by identity to tell which case applies.
            var result = array

            var size = collection.size
            // Empty collection: the caller's array comes back, with slot 0 set to null when the
            // array has one, marking where the zero elements end.
            if (size == 0) {
                if (result.size > 0) {
                    result[0] = null
                }
                return result
            }

            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (result.size > 0) {
                    result[0] = null
                }
            } else {
                // Reported size exceeds the supplied array, so a new array of the same runtime
                // component type is made by reflection; a String array argument therefore yields a
                // String array result.
                if (size > result.size) {
                    @Suppress("UNCHECKED_CAST")
                    result = ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }

                var i = 0
                while (true) {
                    // Same fill-then-check loop as d, with the capacity test after each store.
                    result[i++] = iterator.next()
                    if (i >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }

                        // Same growth rule as d, for example i=6 becomes 9; Arrays.copyOf keeps
                        // the array's component type.
                        val newSize = (i * 3 + 1).ushr(1)
                        size = if (newSize <= i) {
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            2147483645
                        } else newSize

                        result = Arrays.copyOf(result, size)
                    } else if (!iterator.hasNext()) {
                        // The iterator ran out before result was full. A newly made array is
                        // trimmed to exactly i elements. The caller's own array is kept and only
                        // the slot after the last element is nulled, so three elements in a
                        // length-5 array leave index 3 null and index 4 untouched.
                        if (result !== array) {
                            return Arrays.copyOf(result, i)
                        }

                        result[i] = null
                        break
                    }
                }
            }
            // Reached after the empty-iterator branch or the break above; in both cases result is
            // still the caller's array.
            return result
        }

        @JvmStatic
        fun c(bytes: ByteArray): String {
            // Each byte becomes two characters from s, high nibble first: byte 0x3C gives '3' then
            // 'C'. Byte -1 gives 'F','F', because masking after toInt drops the sign extension.
            // The builder is sized at two characters per byte, and an empty array yields an empty
            // string.
            val length = bytes.size
            val buffer = StringBuilder(length + length)
            var i = 0

            while (i < length) {
                buffer.append(s[(bytes[i].toInt() and 0xf0).ushr(4)])
                buffer.append(s[bytes[i].toInt() and 0xf])
                i++
            }
            return buffer.toString()
        }

        /**
         * Entries are attribute resource IDs, and anything that reads these tables by position
         * depends on the listed order, so inserting or reordering entries shifts those positions.
         */
        @JvmField
        val r = intArrayOf(
            R.attr.duration, R.attr.scale
        )

        /**
         * Uppercase hex digits indexed by a nibble value from 0 to 15; c reads from this table.
         */
        @JvmField
        val s = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )

        /**
         * Lowercase counterpart of s, with the same 0 to 15 indexing.
         */
        @JvmField
        val t = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        /**
         * Shared zero-length array that d returns for empty input.
         */
        @JvmField
        val u_3 = arrayOfNulls<Any?>(0)

        @JvmField
        val y = intArrayOf(
            R.attr.layout_scrollEffect, R.attr.layout_scrollFlags, R.attr.layout_scrollInterpolator
        )

        /**
         * Platform attributes from android.R come first, followed by the app's own attributes, all
         * in one ID table.
         */
        @JvmField
        val z = intArrayOf(
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.behavior_expandedOffset,
            R.attr.behavior_fitToContents,
            R.attr.behavior_halfExpandedRatio,
            R.attr.behavior_hideable,
            R.attr.behavior_peekHeight,
            R.attr.behavior_saveFlags,
            R.attr.behavior_skipCollapsed,
            R.attr.gestureInsetBottomIgnored,
            R.attr.marginLeftSystemWindowInsets,
            R.attr.marginRightSystemWindowInsets,
            R.attr.marginTopSystemWindowInsets,
            R.attr.paddingBottomSystemWindowInsets,
            R.attr.paddingLeftSystemWindowInsets,
            R.attr.paddingRightSystemWindowInsets,
            R.attr.paddingTopSystemWindowInsets,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )

        @JvmField
        val A = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.checkable,
            R.attr.checkedIcon,
            R.attr.checkedIconEnabled,
            R.attr.checkedIconTint,
            R.attr.checkedIconVisible,
            R.attr.chipBackgroundColor,
            R.attr.chipCornerRadius,
            R.attr.chipEndPadding,
            R.attr.chipIcon,
            R.attr.chipIconEnabled,
            R.attr.chipIconSize,
            R.attr.chipIconTint,
            R.attr.chipIconVisible,
            R.attr.chipMinHeight,
            R.attr.chipMinTouchTargetSize,
            R.attr.chipStartPadding,
            R.attr.chipStrokeColor,
            R.attr.chipStrokeWidth,
            R.attr.chipSurfaceColor,
            R.attr.closeIcon,
            R.attr.closeIconEnabled,
            R.attr.closeIconEndPadding,
            R.attr.closeIconSize,
            R.attr.closeIconStartPadding,
            R.attr.closeIconTint,
            R.attr.closeIconVisible,
            R.attr.ensureMinTouchTargetSize,
            R.attr.hideMotionSpec,
            R.attr.iconEndPadding,
            R.attr.iconStartPadding,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.showMotionSpec,
            R.attr.textEndPadding,
            R.attr.textStartPadding
        )

        @JvmField
        val B = intArrayOf(
            R.attr.checkedChip,
            R.attr.chipSpacing,
            R.attr.chipSpacingHorizontal,
            R.attr.chipSpacingVertical,
            R.attr.selectionRequired,
            R.attr.singleLine,
            R.attr.singleSelection
        )

        @JvmField
        val C = intArrayOf(
            R.attr.clockFaceBackgroundColor, R.attr.clockNumberTextColor
        )

        @JvmField
        val D = intArrayOf(
            R.attr.clockHandColor, R.attr.materialCircleRadius, R.attr.selectorSize
        )

        @JvmField
        val E = intArrayOf(
            R.attr.behavior_autoHide, R.attr.behavior_autoShrink
        )

        /**
         * Single-entry table holding only the first attribute of E.
         */
        @JvmField
        val F = intArrayOf(
            R.attr.behavior_autoHide
        )

        @JvmField
        val G = intArrayOf(
            R.attr.itemSpacing, R.attr.lineSpacing
        )

        @JvmField
        val H = intArrayOf(
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            R.attr.foregroundInsidePadding
        )

        @JvmField
        val I = intArrayOf(
            android.R.attr.inputType, R.attr.simpleItemLayout, R.attr.simpleItems
        )

        @JvmField
        val J = intArrayOf(
            android.R.attr.background,
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            android.R.attr.checkable,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.cornerRadius,
            R.attr.elevation,
            R.attr.icon,
            R.attr.iconGravity,
            R.attr.iconPadding,
            R.attr.iconSize,
            R.attr.iconTint,
            R.attr.iconTintMode,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.strokeColor,
            R.attr.strokeWidth
        )

        @JvmField
        val K = intArrayOf(
            R.attr.checkedButton, R.attr.selectionRequired, R.attr.singleSelection
        )

        @JvmField
        val L = intArrayOf(
            android.R.attr.windowFullscreen,
            R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle,
            R.attr.dayStyle,
            R.attr.dayTodayStyle,
            R.attr.nestedScrollable,
            R.attr.rangeFillColor,
            R.attr.yearSelectedStyle,
            R.attr.yearStyle,
            R.attr.yearTodayStyle
        )

        @JvmField
        val M = intArrayOf(
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            R.attr.itemFillColor,
            R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay,
            R.attr.itemStrokeColor,
            R.attr.itemStrokeWidth,
            R.attr.itemTextColor
        )

        @JvmField
        val N = intArrayOf(
            R.attr.buttonTint, R.attr.centerIfNoTextEnabled, R.attr.useMaterialThemeColors
        )

        /**
         * Same attributes as N without centerIfNoTextEnabled.
         */
        @JvmField
        val O = intArrayOf(
            R.attr.buttonTint, R.attr.useMaterialThemeColors
        )

        @JvmField
        val P = intArrayOf(
            R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay
        )

        /**
         * Lists lineHeight twice, once from android.R and once from the app's R; these are
         * different resource IDs, so both entries count.
         */
        @JvmField
        val Q = intArrayOf(
            android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight
        )

        /**
         * This field's name matches the imported R class; from here on the app's attributes are
         * written with the full package name, so each reference names the resource class
         * explicitly and not this field.
         */
        @JvmField
        val R = intArrayOf(
            android.R.attr.textAppearance, android.R.attr.lineHeight, com.tv.browser.open.R.attr.lineHeight
        )

        @JvmField
        val S = intArrayOf(
            com.tv.browser.open.R.attr.logoAdjustViewBounds,
            com.tv.browser.open.R.attr.logoScaleType,
            com.tv.browser.open.R.attr.navigationIconTint,
            com.tv.browser.open.R.attr.subtitleCentered,
            com.tv.browser.open.R.attr.titleCentered
        )

        @JvmField
        val T = intArrayOf(
            com.tv.browser.open.R.attr.materialCircleRadius
        )

        @JvmField
        val U = intArrayOf(
            com.tv.browser.open.R.attr.behavior_overlapTop
        )

        @JvmField
        val V = intArrayOf(
            com.tv.browser.open.R.attr.cornerFamily,
            com.tv.browser.open.R.attr.cornerFamilyBottomLeft,
            com.tv.browser.open.R.attr.cornerFamilyBottomRight,
            com.tv.browser.open.R.attr.cornerFamilyTopLeft,
            com.tv.browser.open.R.attr.cornerFamilyTopRight,
            com.tv.browser.open.R.attr.cornerSize,
            com.tv.browser.open.R.attr.cornerSizeBottomLeft,
            com.tv.browser.open.R.attr.cornerSizeBottomRight,
            com.tv.browser.open.R.attr.cornerSizeTopLeft,
            com.tv.browser.open.R.attr.cornerSizeTopRight
        )

        @JvmField
        val W = intArrayOf(
            android.R.attr.maxWidth,
            com.tv.browser.open.R.attr.actionTextColorAlpha,
            com.tv.browser.open.R.attr.animationMode,
            com.tv.browser.open.R.attr.backgroundOverlayColorAlpha,
            com.tv.browser.open.R.attr.backgroundTint,
            com.tv.browser.open.R.attr.backgroundTintMode,
            com.tv.browser.open.R.attr.elevation,
            com.tv.browser.open.R.attr.maxActionInlineWidth
        )

        /**
         * fontVariationSettings comes from the Firebase library's generated R class, while the
         * other app-side entries use com.tv.browser.open.R.
         */
        @JvmField
        val X = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            com.tv.browser.open.R.attr.fontFamily,
            com.google.firebase.R.attr.fontVariationSettings,
            com.tv.browser.open.R.attr.textAllCaps,
            com.tv.browser.open.R.attr.textLocale
        )

        @JvmField
        val Y = intArrayOf(
            com.tv.browser.open.R.attr.textInputLayoutFocusedRectEnabled
        )

        @JvmField
        val Z = intArrayOf(
            android.R.attr.enabled,
            android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth,
            android.R.attr.hint,
            android.R.attr.maxEms,
            android.R.attr.minEms,
            com.tv.browser.open.R.attr.boxBackgroundColor,
            com.tv.browser.open.R.attr.boxBackgroundMode,
            com.tv.browser.open.R.attr.boxCollapsedPaddingTop,
            com.tv.browser.open.R.attr.boxCornerRadiusBottomEnd,
            com.tv.browser.open.R.attr.boxCornerRadiusBottomStart,
            com.tv.browser.open.R.attr.boxCornerRadiusTopEnd,
            com.tv.browser.open.R.attr.boxCornerRadiusTopStart,
            com.tv.browser.open.R.attr.boxStrokeColor,
            com.tv.browser.open.R.attr.boxStrokeErrorColor,
            com.tv.browser.open.R.attr.boxStrokeWidth,
            com.tv.browser.open.R.attr.boxStrokeWidthFocused,
            com.tv.browser.open.R.attr.counterEnabled,
            com.tv.browser.open.R.attr.counterMaxLength,
            com.tv.browser.open.R.attr.counterOverflowTextAppearance,
            com.tv.browser.open.R.attr.counterOverflowTextColor,
            com.tv.browser.open.R.attr.counterTextAppearance,
            com.tv.browser.open.R.attr.counterTextColor,
            com.tv.browser.open.R.attr.endIconCheckable,
            com.tv.browser.open.R.attr.endIconContentDescription,
            com.tv.browser.open.R.attr.endIconDrawable,
            com.tv.browser.open.R.attr.endIconMode,
            com.tv.browser.open.R.attr.endIconTint,
            com.tv.browser.open.R.attr.endIconTintMode,
            com.tv.browser.open.R.attr.errorContentDescription,
            com.tv.browser.open.R.attr.errorEnabled,
            com.tv.browser.open.R.attr.errorIconDrawable,
            com.tv.browser.open.R.attr.errorIconTint,
            com.tv.browser.open.R.attr.errorIconTintMode,
            com.tv.browser.open.R.attr.errorTextAppearance,
            com.tv.browser.open.R.attr.errorTextColor,
            com.tv.browser.open.R.attr.expandedHintEnabled,
            com.tv.browser.open.R.attr.helperText,
            com.tv.browser.open.R.attr.helperTextEnabled,
            com.tv.browser.open.R.attr.helperTextTextAppearance,
            com.tv.browser.open.R.attr.helperTextTextColor,
            com.tv.browser.open.R.attr.hintAnimationEnabled,
            com.tv.browser.open.R.attr.hintEnabled,
            com.tv.browser.open.R.attr.hintTextAppearance,
            com.tv.browser.open.R.attr.hintTextColor,
            com.tv.browser.open.R.attr.passwordToggleContentDescription,
            com.tv.browser.open.R.attr.passwordToggleDrawable,
            com.tv.browser.open.R.attr.passwordToggleEnabled,
            com.tv.browser.open.R.attr.passwordToggleTint,
            com.tv.browser.open.R.attr.passwordToggleTintMode,
            com.tv.browser.open.R.attr.placeholderText,
            com.tv.browser.open.R.attr.placeholderTextAppearance,
            com.tv.browser.open.R.attr.placeholderTextColor,
            com.tv.browser.open.R.attr.prefixText,
            com.tv.browser.open.R.attr.prefixTextAppearance,
            com.tv.browser.open.R.attr.prefixTextColor,
            com.tv.browser.open.R.attr.shapeAppearance,
            com.tv.browser.open.R.attr.shapeAppearanceOverlay,
            com.tv.browser.open.R.attr.startIconCheckable,
            com.tv.browser.open.R.attr.startIconContentDescription,
            com.tv.browser.open.R.attr.startIconDrawable,
            com.tv.browser.open.R.attr.startIconTint,
            com.tv.browser.open.R.attr.startIconTintMode,
            com.tv.browser.open.R.attr.suffixText,
            com.tv.browser.open.R.attr.suffixTextAppearance,
            com.tv.browser.open.R.attr.suffixTextColor
        )

        @JvmField
        val a0 = intArrayOf(
            android.R.attr.textAppearance,
            com.tv.browser.open.R.attr.enforceMaterialTheme,
            com.tv.browser.open.R.attr.enforceTextAppearance
        )

        /**
         * Empty Descriptor array, created once and shared by every caller.
         */
        @JvmField
        val b0 = arrayOf<Descriptor>()
    }
}
