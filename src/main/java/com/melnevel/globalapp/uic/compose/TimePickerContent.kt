/*
 * Composable trio of pickers editing a duration in seconds. Each picker updates its remembered
 * hour, minute or second state and reports hour*3600+minute*60+second; the hour state also narrows
 * the other pickers' ranges.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.util.DigitalDisplayUtil

@Composable
fun RowScope.TimePickerContent(currentValue:Int,onValueChange: (Int) -> Unit){
    // The result is split on ':' into hour, minute and second; fewer parts or non-numeric text
    // throws.
    val defaultTime= DigitalDisplayUtil.secondToTime(currentValue)
    // remember without keys keeps the first composition's values, so later currentValue changes do
    // not reset them.
    var hour = remember {
        mutableStateOf(defaultTime.split(":")[0].toInt())
    }
    var minute = remember {
        mutableStateOf(defaultTime.split(":")[1].toInt())
    }
    var second = remember {
        mutableStateOf(defaultTime.split(":")[2].toInt())
    }
   BasePickerView(modifier = Modifier
       .fillMaxHeight()
       .width(50.dp),range = 0..13,1,initValue = hour.value,onValueChange = {
       hour.value = it
       if(hour.value==12){
           minute.value = 0
           second.value = 0
       }else if(hour.value==0 && minute.value<1){
           minute.value = 1
       }
       onValueChange.invoke(hour.value*3600+minute.value*60+second.value)
   })
    Text(text = "-", modifier = Modifier.align(Alignment.CenterVertically), textAlign = TextAlign.Center)
    BasePickerView(modifier = Modifier.fillMaxHeight().width(50.dp),range = if(hour.value==0){
        1..60
    }else if(hour.value==12){
        0..1
    }else{
        0..60
    },1, initValue = minute.value, onValueChange = {
        minute.value  = it
        onValueChange.invoke(hour.value*3600+minute.value*60+second.value)
    })
    Text(text = "-", modifier = Modifier.align(Alignment.CenterVertically), textAlign = TextAlign.Center)
    BasePickerView(modifier = Modifier.fillMaxHeight().width(50.dp),range = if(hour.value==12){
        0..1
    }else{
        0..60
    },1, initValue = second.value, onValueChange = {
        second.value  = it
        onValueChange.invoke(hour.value*3600+minute.value*60+second.value)
    })
}
