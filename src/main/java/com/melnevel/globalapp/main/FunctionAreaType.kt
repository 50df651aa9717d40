package com.melnevel.globalapp.main

/**
 * The areas the device page groups its functions into; each area gets its own title row.
 */
enum class FunctionAreaType {
    ComputerFunctionality,
    ComputerModel,
    ComputerConfiguration,
}
