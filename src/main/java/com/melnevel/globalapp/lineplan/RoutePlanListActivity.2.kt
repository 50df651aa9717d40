package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.theme.QiWuTheme

@Composable
fun ErrorItem(errorMessageString:String, errorImageResourceID:Int, modifier: Modifier = Modifier, imageModifier: Modifier? = null) {
    Box(
        modifier = modifier.background(color = Color.Transparent),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = modifier
                .background(color = Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = errorImageResourceID),
                contentDescription = "",
                modifier = if(imageModifier != null) {
                    // A caller-supplied imageModifier replaces the default entirely, so it must
                    // set its own size and padding.
                    imageModifier
                }else{
                    // Without an imageModifier, the image gets 140dp of top padding and a 240dp
                    // square size.
                    Modifier
                        .padding(top = 140.dp)
                        .size(240.dp)
                }
            )
            Text(
                text = errorMessageString,
                color = Color(0xFF7C7C7E),
                fontSize = 14.sp,
            )
        }

    }
}

@Composable
fun ErrorWithButtonItem(errorMessageString:String, errorImageResourceID:Int, onClick: () -> Unit ) {

    // The theme wrapper is needed because the button colour below reads
    // MaterialTheme.colors.primary from it.
    QiWuTheme {
        // Fills the whole available space with white and centres the image and button, unlike
        // ErrorItem, which stays transparent and top-aligned.
        Box(
            modifier = Modifier
                .background(color = Color.White)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .background(color = Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = errorImageResourceID),
                    contentDescription = "",
                    modifier = Modifier.size(240.dp)
                )
                // The button height is fixed at 36dp, so long messages do not make the button
                // taller.
                Button(
                    onClick = onClick,
                    modifier = Modifier.height(36.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary
                    )
                ) {
                    // The error message is shown only as the button label; this variant has no
                    // separate message text.
                    Text(
                        text =errorMessageString, style = TextStyle(
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

            }
        }
    }
}
