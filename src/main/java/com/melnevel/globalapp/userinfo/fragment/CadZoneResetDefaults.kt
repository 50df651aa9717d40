/*
 * Reset handler that writes fixed defaults into the six zone lower bounds on the fragment's view
 * model.
 */
package com.melnevel.globalapp.userinfo.fragment

class CadZoneResetDefaults(private val fragment: UserCadZoneSettingFragment) : () -> Unit {
    override fun invoke() {
        // Bounds ascend 0, 60, 80, 100, 120, 160; onCreateView must already have set the view
        // model.
        fragment.userInformationViewModel.cadZone1Low.value = 0
        fragment.userInformationViewModel.cadZone2Low.value = 60
        fragment.userInformationViewModel.cadZone3Low.value = 80
        fragment.userInformationViewModel.cadZone4Low.value = 100
        fragment.userInformationViewModel.cadZone5Low.value = 120
        fragment.userInformationViewModel.cadZone6Low.value = 160
    }
}
