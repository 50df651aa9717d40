package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineScaleValue

val routeLineBorderExpression = buildScalingExpression(
    listOf(
        RouteLineScaleValue(16.5f, 13.5f, 1.0f)
    )
)
val routeLineExpression = buildScalingExpression(
    listOf(
        RouteLineScaleValue(16.0f, 8.0f, 1.0f)
    )
)

/**
 * With one stop, the arrow size stays 0.4 at every zoom.
 */
val arrowSizeExpression: Expression = Expression.interpolate {
    linear()
    zoom()
    stop {
        literal(10.0)
        literal(0.4)
    }
}

/**
 * Each stop's value is multiplier × scale, interpolated over zoom with base 1.5. A single stop,
 * e.g. 16.5 → 1.0 × 13.5, gives a constant width.
 */
fun buildScalingExpression(scalingValues: List<RouteLineScaleValue>): Expression {
    return Expression.ExpressionBuilder("interpolate").apply {
        addArgument(Expression.exponential { literal(1.5) })
        zoom()
        for (scaleValue in scalingValues) {
            stop {
                literal(scaleValue.scaleStop)
                product {
                    literal(scaleValue.scaleMultiplier)
                    literal(scaleValue.scale)
                }
            }
        }
    }.build()
}
