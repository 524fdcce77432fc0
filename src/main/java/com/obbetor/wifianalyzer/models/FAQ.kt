/*
 * Question and answer pair whose collapse flag is mutable and can be toggled in place.
 */
package com.obbetor.wifianalyzer.models

data class FAQ(
    val question:String,
    val answer:String,
    var collapse:Boolean
)
