/*
 * Hosts a three-screen theme settings flow in Compose. onCreate first computes a square size for
 * color cells, then builds a NavHost whose start route is the dark mode screen, and the style and
 * color screens are opened from there by route name. Every screen reads its data from the
 * ThemeViewModel returned by initViewModel. The style screen pages through theme images and asks
 * the view model to apply the chosen page, while the color screen shows a three-column grid of
 * colors collected from a flow. Back on the start screen closes the activity, while back on the
 * other two screens pops the navigation stack.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.theme.model.ThemeViewModel
import com.melnevel.globalapp.main.fragment.HorizontalPagerBorderIndicator
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.BoxItem
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.LoadingDialog
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import okhttp3.internal.toHexString

class ThemeSettingActivity : BaseActivity<ThemeViewModel>(){
    /**
     * Route names must match the composable registrations in navGraph, the navigate calls and the
     * start destination passed in onCreate.
     */
    companion object{
        const val THEME_SETTING = "themeSetting"
        const val THEME_COLOR_SETTING = "themeColorSetting"
        const val DARK_MODE_SETTING = "darkModeSetting"
    }

    override fun initViewModel(): ThemeViewModel {
        // Reading value on the viewModels delegate creates the view model, or fetches it if it
        // already exists, scoped to this activity, so repeated calls return the same instance.
        return viewModels<ThemeViewModel>().value
    }

    /**
     * Side length in dp of each color cell. It stays zero until onCreate assigns it, which happens
     * before setContent, so ColorItem never composes with zero.
     */
    private var colorItemWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The 60 dp removed equals the grid's horizontal content padding (16 + 16) plus the two 14
        // dp gaps between three columns, so the rest of the screen width is split evenly. For
        // example, on a 1080 px screen where dp2px gives 180 for 60 dp, 900 px remain and each
        // cell gets 300 px before the conversion back to dp.
        colorItemWidth = BaseTools.px2dp(this ,((resources.displayMetrics.widthPixels - BaseTools.dp2px(this , 60f))/3f))
        setContent {
            val navHostController = rememberNavController()
            // The dark mode screen is the start destination, so it is the bottom of the back stack
            // that the other two screens pop back to.
            NavHost(navHostController, DARK_MODE_SETTING , builder =  navGraph(navHostController))
        }
    }

    /**
     * Returns the builder lambda that registers the three routes. Every screen receives the same
     * controller, so navigate and popBackStack act on one shared back stack.
     */
    @Composable
    private fun navGraph(navController : NavHostController): NavGraphBuilder.() -> Unit = {
        composable(THEME_SETTING){ ThemeSetting(navController) }
        composable(THEME_COLOR_SETTING) { ThemeColorSetting(navController) }
        composable(DARK_MODE_SETTING){ DarkModeSetting(navController) }
    }

    @Composable
    fun DarkModeSetting(navController: NavHostController) {
        // The view model's placeholder flag is passed into the theme wrapper for the whole screen.
        QiWuTheme(isPlaceholder = viewModel.isPlaceHolder) {
            Column(modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                IGSTitleBar(title = stringResource(id = R.string.theme_mode), onBackClick = { finish() })
                BoxItem(title = stringResource(id = R.string.theme_style)) { navController.navigate(THEME_SETTING) }
                BoxItem(title = stringResource(id = R.string.theme_color)) { navController.navigate(THEME_COLOR_SETTING) }
                // The dark mode options are produced by darkModeSettingItems, which receives the
                // activity itself.
                StringTitleColumn(title = stringResource(id = R.string.dark_mode)) { darkModeSettingItems(this@ThemeSettingActivity) }
            }
        }
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun ThemeSetting(navController: NavHostController) {
        QiWuTheme(isPlaceholder = viewModel.isPlaceHolder) {
            // The flag is remembered across recompositions. It is set before useTheme runs and
            // cleared only by the callback passed to useTheme.
            val showLoading = remember { mutableStateOf(false) }
            Box(modifier = Modifier.fillMaxSize() , contentAlignment = Alignment.TopStart){
                Column(modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .fillMaxHeight(),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    IGSTitleBar(title = getString(R.string.theme_style), onBackClick = {
                        navController.popBackStack()
                    })
                    // An index of -1 means the theme in use is not yet known, so a shimmering
                    // skeleton is shown in place of the pager and button.
                    if(viewModel.currentThemeIndex == -1){
                        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
                            Spacer(modifier = Modifier.height(height = 40.dp))
                            // The text and image are never visible as content. They only give the
                            // shimmer placeholders a realistic size and shape.
                            Text(text = "123456", modifier = Modifier.placeholder(visible = true, highlight = PlaceholderHighlight.shimmer()),
                                color = colorResource(id = R.color.data_field_color_black), fontSize = 18.sp)
                            Spacer(modifier = Modifier.height(height = 32.dp))
                            Image(painter = painterResource(id = R.mipmap.icon_630_theme1),
                                contentDescription = null ,
                                modifier = Modifier.placeholder(visible = true, highlight = PlaceholderHighlight.shimmer()),
                                contentScale = ContentScale.Crop)
                        }
                    }else{
                        // initialPage is applied only when the pager state is first created, so
                        // the pager opens on the theme currently in use.
                        val pagerState = rememberPagerState(initialPage =  viewModel.currentThemeIndex)
                        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                            // The page count and the images both come from themeImageResIdList, so
                            // a page index is the same theme index that is later passed to
                            // useTheme.
                            HorizontalPager(count = viewModel.themeImageResIdList.size, modifier = Modifier.weight(1f), state = pagerState) { page->
                                Image(painter = painterResource(id = viewModel.themeImageResIdList[page]),
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop)
                            }
                            HorizontalPagerBorderIndicator(
                                pagerState = pagerState,
                                modifier = Modifier.height(height = 18.dp),
                                selectBorderColor = Color(color = 0xffFF3C1F),
                                borderColor =  Color(color = 0xffF9F9F9))
                            Spacer(modifier = Modifier.height(18.dp))
                            val interactionSource = remember { MutableInteractionSource() }
                            data class ButtonState(val backgroundColor: Color, val text: String)
                            // If the visible page is the theme already in use, the button shows
                            // the disabled color with the "using" label. Otherwise it shows the
                            // primary color, switching to the pressed color while the interaction
                            // source reports a press. For example, with currentThemeIndex 1,
                            // swiping to page 2 shows the "use theme" label.
                            val buttonState = if(pagerState.currentPage == viewModel.currentThemeIndex){
                                ButtonState(colorResource(id = R.color.common_button_disable_color) , stringResource(id = R.string.using))
                            }else{
                                val isPressedItem = interactionSource.collectIsPressedAsState()
                                ButtonState(backgroundColor = colorResource(id = if(isPressedItem.value) R.color.color_primary_button_pressed else R.color.colorPrimary) , text = stringResource(id = R.string.use_theme))
                            }
                            // onClick shows the loading dialog first and then sends the visible
                            // page to the view model. The completion callback hides the dialog
                            // again.
                            Button(onClick = {
                                    showLoading.value = true
                                    viewModel.useTheme(pagerState.currentPage) { showLoading.value = false }
                                }, shape = RoundedCornerShape(4.dp), colors = ButtonDefaults.buttonColors(backgroundColor = buttonState.backgroundColor),interactionSource = interactionSource,
                                elevation = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(height = 48.dp)
                                    .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp))
                            {
                                Text(text = buttonState.text)
                            }
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                }
                // The dialog is placed in the outer Box after the Column, so it is drawn above the
                // page. Its dismiss lambda does nothing, so only the useTheme callback can hide
                // it.
                if(showLoading.value){
                    LoadingDialog({ })
                }
            }
        }
    }

    /**
     * Reading value during composition subscribes the grid to the state, so it recomposes whenever
     * the list changes.
     */
    private fun colorListValue(colorList: State<List<Int>>): List<Int>{
        return colorList.value
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ThemeColorSetting(navController: NavHostController) {
        // collectAsState turns the view model's colorList flow into Compose State that the grid
        // reads.
        val colorList = viewModel.colorList.collectAsState()
        Column(modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            IGSTitleBar(title = getString(R.string.theme_color), onBackClick = {
                navController.popBackStack()
            })
            // The three fixed columns, the 16 dp side padding and the 14 dp gaps add up to the 60
            // dp subtracted when colorItemWidth is computed.
            LazyVerticalGrid(columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(space = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(space = 14.dp)){
                items(colorListValue(colorList)) { color ->
                    ColorItem(color)
                }
            }
            Spacer(modifier = Modifier.height(height = 24.dp))
        }
    }


    @Composable
    fun ColorItem(color: Int? = null){
        // A null color shows a shimmer placeholder cell. Because indication is null, taps show no
        // ripple, and the click handler comes from colorItemClick with the color and the activity.
        Box(modifier = Modifier
            .width(colorItemWidth.dp)
            .height(colorItemWidth.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null ,
                onClick = colorItemClick(color, this@ThemeSettingActivity))
            .placeholder(visible = color == null, highlight = PlaceholderHighlight.shimmer()), contentAlignment = Alignment.TopStart){
            // Only a non-null color draws a fill and can show the selection mark.
            color?.also { c->
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color(c + 0xFF000000)),horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){}
                // This log runs on every composition of each cell, not just on clicks.
                LogUtils.e("thisColor = ${c.toHexString()} , currentThemeColor = ${viewModel.currentThemeColor.toHexString()}")
                // The comparison uses the raw c, not the value with alpha added, so
                // currentThemeColor must be stored in the same form as the list entries for the
                // check mark to appear.
                if(c == viewModel.currentThemeColor){
                    Image(painter = painterResource(id = R.mipmap.icon_selected),
                        contentDescription = "",
                        modifier = Modifier
                            .size(size = 24.dp)
                            .align(Alignment.BottomEnd)
                            .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 4.dp))
                }
            }
        }
    }

}
