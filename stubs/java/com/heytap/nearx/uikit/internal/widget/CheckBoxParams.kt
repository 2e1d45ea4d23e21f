/*
 * Stand-in for the maker's UI kit check-box drawing state (com.heytap.nearx.uikit.internal.widget.CheckBoxParams),
 * which is not served: the sizes, colours, positions and animated values a CheckBoxAnimation painter reads
 * and writes while drawing a check box or switch.
 */
package com.heytap.nearx.uikit.internal.widget

class CheckBoxParams {
    var backgroundCheckedColor: Int = 0
    var backgroundUncheckedColor: Int = 0
    var barCheckedColor: Int = 0
    var barColor: Int = 0
    var barColorChecked: Int = 0
    var barColorUnchecked: Int = 0
    var barHeight: Float = 0f
    var barMargin: Float = 0f
    var barRatio: Float = 0f
    var barThickness: Float = 0f
    var barUncheckedColor: Int = 0
    var barWidth: Float = 0f
    var barWidthRatio: Float = 0f
    var checkedBarAltColor: Int = 0
    var checkedBarColor: Int = 0
    var checkedBarFillColor: Int = 0
    var checkedBarHighlightColor: Int = 0
    var checkedBarPaintColor: Int = 0
    var checkedCircleColor: Int = 0
    var checkedCircleHighlightColor: Int = 0
    var checkedColor: Int = 0
    var checkedInnerCircleColor: Int = 0
    var checkedTrackColor: Int = 0
    var checkedTrackStrokeColor: Int = 0
    var circleAlpha: Float = 0f
    var circleColor: Int = 0
    var circleHeight: Float = 0f
    var circleHighlightColor: Int = 0
    var circleInset: Int = 0
    var circleStartTranslation: Int = 0
    var circleTranslation: Int = 0
    var circleTranslationDistance: Int = 0
    var currentColor: Int = 0
    var disabledBackgroundCheckedColor: Int = 0
    var disabledBackgroundUncheckedColor: Int = 0
    var endTranslation: Int = 0
    var hasInnerCircle: Boolean = false
    var height: Float = 0f
    var horizontalMargin: Float = 0f
    var innerCircleAlpha: Float = 0f
    var innerCircleColor: Int = 0
    var innerCircleColorChecked: Int = 0
    var innerCircleColorUnchecked: Int = 0
    var innerCircleDiameter: Float = 0f
    var innerCircleEnabled: Boolean = false
    var innerCircleHeight: Float = 0f
    var innerCirclePadding: Float = 0f
    var innerCircleSize: Float = 0f
    var innerCircleStrokeWidth: Float = 0f
    var innerInset: Float = 0f
    var innerPadding: Float = 0f
    var inset: Float = 0f
    var maxTranslation: Int = 0
    var offset: Float = 0f
    var outerCircleWidthRatio: Float = 0f
    var outerColor: Int = 0
    var outerColorOff: Int = 0
    var outerColorOffAlt: Int = 0
    var outerColorOn: Int = 0
    var outerColorOnAlt: Int = 0
    var outerPadding: Float = 0f
    var outerStrokeWidth: Float = 0f
    var padding: Float = 0f
    var scale: Float = 0f
    var showCircle: Boolean = false
    var showInnerCircle: Boolean = false
    var startTranslation: Int = 0
    var strokeWidth: Int = 0
    var trackColor: Int = 0
    var trackEndPadding: Float = 0f
    var trackHeight: Float = 0f
    var trackInset: Float = 0f
    var trackWidth: Float = 0f
    var translation: Int = 0
    var translationEnd: Int = 0
    var translationStart: Int = 0
    var travelRatio: Float = 0f
    var uncheckedBarAltColor: Int = 0
    var uncheckedBarColor: Int = 0
    var uncheckedBarFillColor: Int = 0
    var uncheckedBarHighlightColor: Int = 0
    var uncheckedBarPaintColor: Int = 0
    var uncheckedCircleColor: Int = 0
    var uncheckedCircleHighlightColor: Int = 0
    var uncheckedColor: Int = 0
    var uncheckedInnerCircleColor: Int = 0
    var uncheckedTrackColor: Int = 0
    var uncheckedTrackStrokeColor: Int = 0
    var width: Float = 0f
}
