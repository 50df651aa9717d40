package com.melnevel.globalapp.bean.api;

/**
 * The oldest user endpoints' profile answer: a profile whose Id is above 0 when the user exists.
 */
public class UserProfile {
    public Profile userprofile;

    public static class Profile {
        public int Id;
    }
}
