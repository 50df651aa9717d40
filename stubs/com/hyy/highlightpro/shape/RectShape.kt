// Stand-in for HighlightPro's RectShape (com.hyy.highlightpro.shape), not served by the registry:
// a rounded rectangle around the highlighted view.
package com.hyy.highlightpro.shape

class RectShape(val rx: Float = 0f, val ry: Float = 0f, val blurRadius: Float = 0f)
