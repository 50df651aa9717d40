package com.melnevel.globalapp.bean;

/**
 * A ride's editable fields as the old activitysingle/editActivity form sends them: the ride id,
 * its title, its description and its status (0, 1 or 2).
 */
public class ActivityEditBean {
    private int rideid;
    private String title;
    private String desc;
    private int status;

    public ActivityEditBean(int rideid, String title, String desc, int status) {
        this.rideid = rideid;
        this.title = title;
        this.desc = desc;
        this.status = status;
    }

    public int getRideid() {
        return rideid;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }
}
