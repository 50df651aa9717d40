package com.melnevel.globalapp.bean.api;

/**
 * One ride of the paged list of app/GetActivityInPage; nothing reads its fields.
 */
public class NewRideActivity {
}
