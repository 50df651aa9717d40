/*
 * Keeps app-wide state in memory through one lazily created shared instance returned by
 * getInstance. userInfo starts null until setUserInfo is called; the other fields start as empty
 * objects, so their getters return usable objects from the first call. The work mode, draft
 * message and sync status have no setters, so callers change those same objects in place.
 */
package com.melnevel.globalapp.cache;

import com.melnevel.globalapp.bean.RideActivityDescriptionBean;
import com.melnevel.globalapp.bean.v3.DraftMessage;
import com.melnevel.globalapp.bean.v3.ProjectWorkMode;
import com.melnevel.globalapp.bean.v3.ProvinceBean;
import com.melnevel.globalapp.bean.v3.SyncStatus;
import com.melnevel.globalapp.core.UserBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {

    private static CacheManager instance;
    private UserBaseInfo userInfo;
    private List<ProvinceBean> provinceBeanList = new ArrayList<>();
    private ProjectWorkMode projectWorkMode = new ProjectWorkMode();
    private DraftMessage draftMessage = new DraftMessage();
    private SyncStatus syncStatus = new SyncStatus();
    private RideActivityDescriptionBean rideActivityDescriptionBean = new RideActivityDescriptionBean();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CacheManager getInstance(){
        if(null==instance){
            instance = new CacheManager();
        }
        return instance;
    }

    public UserBaseInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBaseInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<ProvinceBean> getProvinceBeanList() {
        return provinceBeanList;
    }

    /**
     * Stores the given list itself rather than a copy, so getProvinceBeanList returns whatever was
     * passed, including null.
     */
    public void setProvinceBeanList(List<ProvinceBean> provinceBeanList) {
        this.provinceBeanList = provinceBeanList;
    }

    public ProjectWorkMode getProjectWorkMode() {
        return projectWorkMode;
    }

    public DraftMessage getDraftMessage() {
        return draftMessage;
    }

    public SyncStatus getSyncStatus(){
        return syncStatus;
    }

    public RideActivityDescriptionBean getRideActivityDescriptionBean() {
        return rideActivityDescriptionBean;
    }

    public void setRideActivityDescriptionBean(RideActivityDescriptionBean rideActivityDescriptionBean) {
        this.rideActivityDescriptionBean = rideActivityDescriptionBean;
    }
}
