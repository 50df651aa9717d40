// Stand-in for Mapbox Maps SDK v10's style expressions (com.mapbox.maps.extension.style.expressions.generated),
// not served by the registry: an operator with its arguments, built with the expression DSL.
package com.mapbox.maps.extension.style.expressions.generated

class Expression private constructor(val operator: String, val arguments: List<Any>) {

    open class ExpressionBuilder(private val operator: String) {
        private val arguments = mutableListOf<Any>()

        fun addArgument(argument: Expression) = apply { arguments.add(argument) }
        fun literal(value: Double) = apply { arguments.add(value) }
        fun literal(value: Float) = apply { arguments.add(value.toDouble()) }
        fun zoom() = addArgument(Expression("zoom", emptyList()))
        fun linear() = addArgument(Expression("linear", emptyList()))
        fun stop(block: ExpressionBuilder.() -> Unit) = apply { arguments.addAll(ExpressionBuilder("stop").apply(block).arguments) }
        fun product(block: ExpressionBuilder.() -> Unit) = addArgument(ExpressionBuilder("*").apply(block).build())
        fun build() = Expression(operator, arguments.toList())
    }

    companion object {
        fun interpolate(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("interpolate").apply(block).build()
        fun exponential(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("exponential").apply(block).build()
    }
}
