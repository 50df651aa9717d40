package com.melnevel.globalapp.devicemodule.activity

/**
 * The inline map style the global build's route maps load: a plain land-coloured background with
 * no tile sources, so the drawn routes and markers show without a style server.
 */
val globalMapStyleJson = """{"version":8,"name":"route","sources":{},"layers":[{"id":"background","type":"background","paint":{"background-color":"#F2EFE9"}}]}"""
