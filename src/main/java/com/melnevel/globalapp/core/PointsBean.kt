/*
 * Carries latitude, longitute and descr as Doubles, and can be serialized and cloned.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class PointsBean(val latitude : Double, val longitute : Double, val descr : Double) : Serializable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Makes a shallow field copy, which succeeds because the class implements Cloneable.
        return super.clone();
    }
}
