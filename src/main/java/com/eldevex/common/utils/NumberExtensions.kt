package com.eldevex.common.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** The number rounded to at most three decimal places, without trailing zeros: 2.0 -> "2", 0.25 -> "0.25". */
fun Double.threeDecimalPlaces(): String = DecimalFormat("0.###", DecimalFormatSymbols(Locale.US)).format(this)
