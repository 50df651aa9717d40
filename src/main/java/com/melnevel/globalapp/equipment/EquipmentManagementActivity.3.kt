package com.melnevel.globalapp.equipment

import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme

class EquipmentManagementActivity : BaseActivity<EquipmentManagementViewModel>() {

	@Composable
	fun EquipmentManagementDetail(navigator: NavHostController) {
		val bottomDrawerDefaultState = BottomDrawerValue.Closed
		val scope = rememberCoroutineScope()
		// The title shows add_bike when adding and edit otherwise.
		val equipmentName = stringResource(if (viewModel.isAddDevice()) R.string.add_bike else R.string.edit)

		// Requires the view model's editing bean to be set before this composes, or the !! throws.
		viewModel.editingEquipmentBean!!.run {

			// menu显示的状态
			val isMenuShow: MutableState<Boolean> = remember { mutableStateOf(false) }
			val bottomDrawerState = rememberBottomDrawerState(bottomDrawerDefaultState)

			//是否展示typeDrawer
			var isTypeDrawerShow: MutableState<Boolean> = remember { mutableStateOf(false) }
			//是否展示attrDrawer
			var isAttrDrawerShow: MutableState<Boolean> = remember { mutableStateOf(false) }

			//是否展示 scDrawer
			var isSCTypeShow: MutableState<Boolean> = remember { mutableStateOf(false) }

			//是否 show wheel
			var isWheelCircumferenceDrawerShow = remember { mutableStateOf(false) }

			//是否 show tirePressure
			var isTirePressureShow = remember { mutableStateOf(false) }

			// 备注内容
			var remarksContent: MutableState<String?> = remember { mutableStateOf(tips) }

			// When editing an existing bike, back press saves the edit
			if (!viewModel.isAddDevice()) {
				BackPressHandler(enabled = true) {
					// Inside run, this is the editing bean, so the bean being edited is what gets
					// saved.
					editEquipment(scope, this, navigator)
				}
			}

			/**
			 * 自行车重量 ，进位和小数位
			 */
			val bikeWeightCarry = remember { mutableStateOf(getWeight(bikeWeight).oneDecimal().split(".")[0].toInt()) }
			// Both halves come from the same one-decimal weight text, so "12.5" gives 12 above and
			// 5 here.
			val bikeWeightDecimal = remember { mutableStateOf(getWeight(bikeWeight).oneDecimal().split(".")[1].toInt()  ) }


			QiWuTheme {
				EquipmentManagementDetailContent(
					bottomDrawerState,
					this@EquipmentManagementActivity,
					equipmentName,
					this,
					scope,
					bikeWeightCarry,
					bikeWeightDecimal,
					isMenuShow,
					isTypeDrawerShow,
					isAttrDrawerShow,
					isSCTypeShow,
					isWheelCircumferenceDrawerShow,
					isTirePressureShow,
					navigator
				)
			}
		}
	}

	// Only checks that the text parses as a number
	private fun checkNumber(number: String): Boolean {
		// Only a parse failure returns false, so blank or non-numeric text fails while zero and
		// negatives pass.
		return runCatching {
			val value = number.toDouble()
			if (value > 0) {
			} else if (value == 0.0) {

			} else {

			}
		}.isSuccess
	}


}
