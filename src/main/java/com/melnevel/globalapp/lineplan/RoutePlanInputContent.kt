/*
 * Renders a two-field form with a single-line title and a fixed-height description. The text for
 * both fields lives in MutableState objects that the caller creates and reads. Each keystroke
 * writes straight into that state, and Compose redraws the fields from it, so the caller sees
 * edits without any extra callback. The labels above both fields use the same grey h6 style.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * The title state is nullable and the description state is not, so only the title needs the
 * empty-string fallback below.
 */
@Composable
private fun RoutePlanInputContent(
    titleState: MutableState<String?>,
    descriptionState: MutableState<String>,
) = Column {
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.title),
        modifier = Modifier.height(22.dp),
        style = MaterialTheme.typography.h6.copy(color = Color(0xFF7C7C7C)),
    )
    // A null title shows as an empty field. The decoration box only draws the inner text field, so
    // this field has no padding, placeholder or indicator beyond its grey rounded background.
    BasicTextField(
        // The title is capped at 200 characters
        value = titleState.value?.take(200) ?: "",
        onValueChange = { titleState.value = it },
        modifier =
            Modifier
                .height(32.dp)
                .fillMaxWidth()
                .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)),
        textStyle = TextStyle(color = Color(0xFF242328), fontSize = 12.sp),
        singleLine = true,
        decorationBox = { innerTextField -> innerTextField() },
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.description),
        modifier = Modifier.height(22.dp),
        style = MaterialTheme.typography.h6.copy(color = Color(0xFF7C7C7C)),
    )
    // The indicator colours match the white background, which hides the underline and leaves the
    // 1dp grey border as the only outline; the Done key runs an empty handler.
    TextField(
        value = descriptionState.value,
        onValueChange = { descriptionState.value = it },
        modifier =
            Modifier
                .fillMaxWidth()
                .height(80.dp)
                .border(1.dp, Color(0xFFD9D9D9), RoundedCornerShape(4.dp)),
        textStyle = MaterialTheme.typography.h6,
        placeholder = { Text(stringResource(R.string.description)) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { }),
        colors =
            TextFieldDefaults.textFieldColors(
                backgroundColor = Color.White,
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.White,
                unfocusedIndicatorColor = Color.White,
            ),
    )
}
