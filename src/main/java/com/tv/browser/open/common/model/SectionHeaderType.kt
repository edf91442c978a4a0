package com.tv.browser.open.common.model

/**
 * The kind of a [SectionHeader]; the code names no values.
 */
enum class SectionHeaderType
