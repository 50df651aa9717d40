/*
 * Adds nothing to BaseViewModel. The activity uses only its inherited members.
 */
package com.melnevel.globalapp.more.aftersales

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class AfterSalesViewModel : BaseViewModel() {

}
