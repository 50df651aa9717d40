/*
 * Callback that writes each picked number into the shared second-number state.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class SecondNumberSetter(val secondNumber: MutableState<Int>) : Function1<Int, Unit> {
   override fun invoke(number: Int) {
      secondNumber.value = number
   }
}
