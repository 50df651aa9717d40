package com.melnevel.globalapp.devicemodule.bikesetting

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
interface OnListFragmentInteractionListener {
    fun onListFragmentInteraction(position: Int?)
    /**
     * Positions here are bike indices, not adapter positions.
     */
    fun onItemCheckChanged(position: Int,isChecked:Boolean)
    /**
     * A null position adds a bike in the first free slot.
     */
    fun onAddButtonClicked(position: Int?, bikeFromPBBean: BikeFromPBBean)
    fun onDeleteButtonClicked(position: Int)
    fun onDataChange()
    fun onRefreshData()
    fun onBackClicked()
}
