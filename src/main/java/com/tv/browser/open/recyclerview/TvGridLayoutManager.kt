package com.tv.browser.open.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The vertical grid of the TV pages, spanCount cells to a row. */
class TvGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
