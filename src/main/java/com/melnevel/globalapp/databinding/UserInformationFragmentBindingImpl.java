/*
 * Binds a user-information screen to a UserInformationViewModel. It shows profile texts (nickname,
 * area, birth date, FTP in watts, maximum heart rate) and heart-rate and power zone ranges built
 * from each zone's lower bound. setUserModel and the live data callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * only the affected live data, re-registers their observers and sets the texts of only the
 * affected views. Each zone range pairs one zone's lower bound with the next zone's lower bound
 * minus one, so a single changed bound alters two adjacent texts.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

/**
 * Keeps the 18 views that receive binding values (slots 0 to 17) as private fields, while the
 * views that only have ids go to the base class as its fields.
 */
public class UserInformationFragmentBindingImpl extends UserInformationFragmentBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array, so mapBindings can place id-only views in
     * slots 18 to 24, after the 18 bound views; the private constructor reads exactly these slots
     * for the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.editButton, 19);
        sViewsWithIds.put(R.id.tv_height, 20);
        sViewsWithIds.put(R.id.tv_weight, 21);
        sViewsWithIds.put(R.id.avatarImageView, 22);
        sViewsWithIds.put(R.id.tv_gigantic, 23);
        sViewsWithIds.put(R.id.tv_gigantic1, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView4 and mboundView10 receive profile texts, the other TextViews
     * receive zone texts, all set in executeBindings; the root LinearLayout gets no text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root and fills an array of 25 slots, found by view
     * tags and by sViewsWithIds, which the private constructor then unpacks.
     */
    public UserInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private UserInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of live data slots this binding observes (0 to 10 in
        // updateLiveDataRegistration and onFieldChange); the casts on slots 18 to 24 throw
        // ClassCastException if a view in the layout has a different type.
        super(bindingComponent, root, 11
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate the view; the same
        // is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 12 instead of OR-ing, which also discards the
                // all-ones start value; because 0x1000 is part of every mask in executeBindings,
                // the next pass rebuilds every text and re-registers all 11 live data slots.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the first set bit until executeBindings copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id this binding accepts for the user model, the same id passed to
        // notifyPropertyChanged in setUserModel; any other id changes nothing and returns false so
        // the caller can tell the variable does not belong to this layout.
        if (12 == variableId) {
            setUserModel((com.melnevel.globalapp.userinfo.model.UserInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserModel(@Nullable com.melnevel.globalapp.userinfo.model.UserInformationViewModel UserModel) {
        this.mUserModel = UserModel;
        synchronized(this) {
            // Bit 11 (0x800) is in every mask of executeBindings, so a new model, null included,
            // makes the next pass re-read every zone value and the profile and move each live data
            // observer to the new model's objects.
            mDirtyFlags |= 0x800L;
        }
        // Observers of this binding's own property hear of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each handler sets bit
        // 1 << slot; for example slot 7 (user info) sets 0x80. Ids outside 0 to 10 fall through to
        // false, so nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeUserModelHrZone2Low((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeUserModelHrZone3Low((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeUserModelPowerZone6Low((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeUserModelPowerZone3Low((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeUserModelPowerZone2Low((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeUserModelPowerZone5Low((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeUserModelHrZone5Low((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeUserModelUserInfoBean((androidx.lifecycle.MutableLiveData<com.melnevel.globalapp.core.UserBaseInfo>) object, fieldId);
            case 8 :
                return onChangeUserModelHrZone4Low((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeUserModelPowerZone4Low((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeUserModelPowerZone7Low((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-value id BR._all marks the bit; returning true lets ViewDataBinding schedule
     * a rebind, while any other id returns false and nothing is marked. Bit 0 affects the
     * heart-rate zone 1 and zone 2 texts (mboundView9 and mboundView8).
     */
    private boolean onChangeUserModelHrZone2Low(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserModelHrZone2Low, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 affects the heart-rate zone 2 and zone 3 texts (mboundView8 and mboundView7).
     */
    private boolean onChangeUserModelHrZone3Low(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserModelHrZone3Low, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 affects the power zone 5 and zone 6 texts (mboundView13 and mboundView12).
     */
    private boolean onChangeUserModelPowerZone6Low(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserModelPowerZone6Low, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 affects the power zone 2 and zone 3 texts (mboundView16 and mboundView15).
     */
    private boolean onChangeUserModelPowerZone3Low(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserModelPowerZone3Low, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 affects the power zone 1 and zone 2 texts (mboundView17 and mboundView16).
     */
    private boolean onChangeUserModelPowerZone2Low(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserModelPowerZone2Low, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 affects the power zone 4 and zone 5 texts (mboundView14 and mboundView13).
     */
    private boolean onChangeUserModelPowerZone5Low(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserModelPowerZone5Low, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 affects the heart-rate zone 4 and zone 5 texts (mboundView6 and mboundView5).
     */
    private boolean onChangeUserModelHrZone5Low(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserModelHrZone5Low, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 affects all five profile texts (mboundView1 to mboundView4 and mboundView10).
     */
    private boolean onChangeUserModelUserInfoBean(androidx.lifecycle.MutableLiveData<com.melnevel.globalapp.core.UserBaseInfo> UserModelUserInfoBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 affects the heart-rate zone 3 and zone 4 texts (mboundView7 and mboundView6).
     */
    private boolean onChangeUserModelHrZone4Low(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserModelHrZone4Low, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 affects the power zone 3 and zone 4 texts (mboundView15 and mboundView14).
     */
    private boolean onChangeUserModelPowerZone4Low(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserModelPowerZone4Low, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 affects the power zone 6 and zone 7 texts (mboundView12 and mboundView11).
     */
    private boolean onChangeUserModelPowerZone7Low(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserModelPowerZone7Low, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    // Rebuilds only the texts whose source live data is flagged dirty.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model; with a null model every live data below is
        // null, its registration is cleared and every zone value becomes 0.
        com.melnevel.globalapp.userinfo.model.UserInformationViewModel userModel = mUserModel;
        // Each string is assigned under the same mask that later guards its setText, so a view is
        // only written in passes that actually rebuilt its text.
        java.lang.String hrZone1Range = null;
        java.lang.String hrZone2Prefix = null;
        java.lang.String hrZone2Range = null;
        java.lang.String hrZone3Prefix = null;
        java.lang.String hrZone3Range = null;
        java.lang.String hrZone4Max = null;
        java.lang.String hrZone4Range = null;
        java.lang.String hrZone5Prefix = null;
        java.lang.String powerZone1Range = null;
        java.lang.String powerZone2Max = null;
        java.lang.String powerZone2Range = null;
        java.lang.String powerZone3Prefix = null;
        java.lang.String powerZone3Range = null;
        java.lang.String powerZone4Max = null;
        java.lang.String powerZone4Range = null;
        java.lang.String powerZone5Max = null;
        java.lang.String powerZone5Range = null;
        java.lang.String powerZone6Prefix = null;
        java.lang.String powerZone6Range = null;
        java.lang.String powerZone7Prefix = null;
        java.lang.String birthDateText = null;
        java.lang.String ftpText = null;
        java.lang.String nickName = null;
        java.lang.String displayAreaName = null;
        java.lang.String mhrText = null;

        // 0x1fff covers all 13 flag bits; with none set, no text is touched.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1800 (bits 11 and 12, new model or invalidateAll) is part of every mask, so either
            // event rebuilds every text. The prefix is built on every entry because hrZone2Range
            // in the next block needs it for both bit 0 and bit 1.
            if((dirtyFlags & 0x1803L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> userModelHrZone2Low = null;
                if (userModel != null) {
                    userModelHrZone2Low = userModel.getHrZone2Low();
                }
                updateLiveDataRegistration(0, userModelHrZone2Low);
                // safeUnbox turns a missing value into 0, so an unset bound gives a zone 1 text of
                // "0 - -1".
                int hrZone2Low = androidx.databinding.ViewDataBinding.safeUnbox(userModelHrZone2Low != null ? userModelHrZone2Low.getValue() : null);
                if((dirtyFlags & 0x1801L) != 0) {
                    // For a zone 2 bound of 120 this gives "0 - 119".
                    hrZone1Range = "0 - " + java.lang.String.valueOf(hrZone2Low - 1);
                }
                hrZone2Prefix = java.lang.String.valueOf(hrZone2Low) + " - ";
            }

            // Must stay after the zone 2 block, whose prefix it appends to; bit 8 enters too
            // because zone 3's prefix is needed by the zone 4 block.
            if((dirtyFlags & 0x1903L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> userModelHrZone3Low = null;
                if (userModel != null) {
                    userModelHrZone3Low = userModel.getHrZone3Low();
                }
                updateLiveDataRegistration(1, userModelHrZone3Low);
                int hrZone3Low = androidx.databinding.ViewDataBinding.safeUnbox(userModelHrZone3Low != null ? userModelHrZone3Low.getValue() : null);
                if((dirtyFlags & 0x1902L) != 0) {
                    hrZone3Prefix = java.lang.String.valueOf(hrZone3Low) + " - ";
                }
                if((dirtyFlags & 0x1803L) != 0) {
                    // With bounds 120 and 140 this gives "120 - 139".
                    hrZone2Range = hrZone2Prefix + java.lang.String.valueOf(hrZone3Low - 1);
                }
            }

            // Runs for bits 2, 5 and 10: the prefix feeds powerZone6Range in the zone 7 block and
            // powerZone5Max feeds the zone 5 block, so this block must come before both.
            if((dirtyFlags & 0x1c24L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> userModelPowerZone6Low = null;
                if (userModel != null) {
                    userModelPowerZone6Low = userModel.getPowerZone6Low();
                }
                updateLiveDataRegistration(2, userModelPowerZone6Low);
                int powerZone6Low = androidx.databinding.ViewDataBinding.safeUnbox(userModelPowerZone6Low != null ? userModelPowerZone6Low.getValue() : null);
                if((dirtyFlags & 0x1c04L) != 0) {
                    powerZone6Prefix = java.lang.String.valueOf(powerZone6Low) + " - ";
                }
                if((dirtyFlags & 0x1824L) != 0) {
                    powerZone5Max = java.lang.String.valueOf(powerZone6Low - 1);
                }
            }

            // Runs for bits 3, 4 and 9: powerZone2Max feeds the zone 2 block and the prefix feeds
            // the zone 4 block, so both of those must come after it.
            if((dirtyFlags & 0x1a18L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> userModelPowerZone3Low = null;
                if (userModel != null) {
                    userModelPowerZone3Low = userModel.getPowerZone3Low();
                }
                updateLiveDataRegistration(3, userModelPowerZone3Low);
                int powerZone3Low = androidx.databinding.ViewDataBinding.safeUnbox(userModelPowerZone3Low != null ? userModelPowerZone3Low.getValue() : null);
                if((dirtyFlags & 0x1818L) != 0) {
                    powerZone2Max = java.lang.String.valueOf(powerZone3Low - 1);
                }
                if((dirtyFlags & 0x1a08L) != 0) {
                    powerZone3Prefix = java.lang.String.valueOf(powerZone3Low) + " - ";
                }
            }

            if((dirtyFlags & 0x1818L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> userModelPowerZone2Low = null;
                if (userModel != null) {
                    userModelPowerZone2Low = userModel.getPowerZone2Low();
                }
                updateLiveDataRegistration(4, userModelPowerZone2Low);
                int powerZone2Low = androidx.databinding.ViewDataBinding.safeUnbox(userModelPowerZone2Low != null ? userModelPowerZone2Low.getValue() : null);
                java.lang.String powerZone2Prefix = java.lang.String.valueOf(powerZone2Low) + " - ";
                // With bounds 150 and 200 this gives "150 - 199".
                powerZone2Range = powerZone2Prefix + powerZone2Max;
                if((dirtyFlags & 0x1810L) != 0) {
                    powerZone1Range = "0 - " + java.lang.String.valueOf(powerZone2Low - 1);
                }
            }

            // Uses powerZone5Max from the zone 6 block for its own range and produces
            // powerZone4Max for the zone 4 block further down.
            if((dirtyFlags & 0x1a24L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> userModelPowerZone5Low = null;
                if (userModel != null) {
                    userModelPowerZone5Low = userModel.getPowerZone5Low();
                }
                updateLiveDataRegistration(5, userModelPowerZone5Low);
                int powerZone5Low = androidx.databinding.ViewDataBinding.safeUnbox(userModelPowerZone5Low != null ? userModelPowerZone5Low.getValue() : null);
                if((dirtyFlags & 0x1824L) != 0) {
                    java.lang.String powerZone5Prefix = java.lang.String.valueOf(powerZone5Low) + " - ";
                    powerZone5Range = powerZone5Prefix + powerZone5Max;
                }
                if((dirtyFlags & 0x1a20L) != 0) {
                    powerZone4Max = java.lang.String.valueOf(powerZone5Low - 1);
                }
            }

            if((dirtyFlags & 0x1940L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> userModelHrZone5Low = null;
                if (userModel != null) {
                    userModelHrZone5Low = userModel.getHrZone5Low();
                }
                updateLiveDataRegistration(6, userModelHrZone5Low);
                int hrZone5Low = androidx.databinding.ViewDataBinding.safeUnbox(userModelHrZone5Low != null ? userModelHrZone5Low.getValue() : null);
                // Built on every entry because hrZone4Range in the zone 4 block has the same mask
                // 0x1940 and needs it.
                hrZone4Max = java.lang.String.valueOf(hrZone5Low - 1);
                if((dirtyFlags & 0x1840L) != 0) {
                    // The top heart-rate zone has no upper bound, so only the prefix is shown, for
                    // example "170 - ".
                    hrZone5Prefix = java.lang.String.valueOf(hrZone5Low) + " - ";
                }
            }

            // A null live data or value leaves ftp and mhr at 0 and the strings null, giving "0W"
            // and "0BPM"; with ftp 250 and mhr 185 the texts are "250W" and "185BPM".
            if((dirtyFlags & 0x1880L) != 0) {
                androidx.lifecycle.MutableLiveData<com.melnevel.globalapp.core.UserBaseInfo> userModelUserInfoBean = null;
                if (userModel != null) {
                    userModelUserInfoBean = userModel.getUserInfoBean();
                }
                updateLiveDataRegistration(7, userModelUserInfoBean);
                com.melnevel.globalapp.core.UserBaseInfo userInfo = null;
                if (userModelUserInfoBean != null) {
                    userInfo = userModelUserInfoBean.getValue();
                }
                java.lang.String areaName = null;
                int ftp = 0;
                java.lang.String birthDate = null;
                int mhr = 0;
                java.lang.String parentAreaName = null;
                if (userInfo != null) {
                    areaName = userInfo.getAreaName();
                    nickName = userInfo.getNickName();
                    ftp = userInfo.getFtp();
                    birthDate = userInfo.getBirthDate();
                    mhr = userInfo.getMhr();
                    parentAreaName = userInfo.getParentAreaName();
                }
                // The birth date reaches the converter even when it is null, and the result is
                // padded with three spaces on each side.
                java.lang.String formattedBirthDate = com.melnevel.globalapp.bean.Converter.birthDateFormat(birthDate);
                displayAreaName = com.melnevel.globalapp.bean.Converter.getDisplayAreaName(areaName, parentAreaName);
                ftpText = java.lang.String.valueOf(ftp) + "W";
                mhrText = java.lang.String.valueOf(mhr) + "BPM";
                birthDateText = "   " + formattedBirthDate + "   ";
            }

            // Uses hrZone4Max from the zone 5 block and hrZone3Prefix from the zone 3 block, so it
            // must stay after both.
            if((dirtyFlags & 0x1942L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> userModelHrZone4Low = null;
                if (userModel != null) {
                    userModelHrZone4Low = userModel.getHrZone4Low();
                }
                updateLiveDataRegistration(8, userModelHrZone4Low);
                int hrZone4Low = androidx.databinding.ViewDataBinding.safeUnbox(userModelHrZone4Low != null ? userModelHrZone4Low.getValue() : null);
                if((dirtyFlags & 0x1940L) != 0) {
                    java.lang.String hrZone4Prefix = java.lang.String.valueOf(hrZone4Low) + " - ";
                    hrZone4Range = hrZone4Prefix + hrZone4Max;
                }
                if((dirtyFlags & 0x1902L) != 0) {
                    hrZone3Range = hrZone3Prefix + java.lang.String.valueOf(hrZone4Low - 1);
                }
            }

            // Uses powerZone3Prefix and powerZone4Max from earlier blocks, so it must stay after
            // the zone 3 and zone 5 blocks.
            if((dirtyFlags & 0x1a28L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> userModelPowerZone4Low = null;
                if (userModel != null) {
                    userModelPowerZone4Low = userModel.getPowerZone4Low();
                }
                updateLiveDataRegistration(9, userModelPowerZone4Low);
                int powerZone4Low = androidx.databinding.ViewDataBinding.safeUnbox(userModelPowerZone4Low != null ? userModelPowerZone4Low.getValue() : null);
                if((dirtyFlags & 0x1a08L) != 0) {
                    powerZone3Range = powerZone3Prefix + java.lang.String.valueOf(powerZone4Low - 1);
                }
                if((dirtyFlags & 0x1a20L) != 0) {
                    java.lang.String powerZone4Prefix = java.lang.String.valueOf(powerZone4Low) + " - ";
                    powerZone4Range = powerZone4Prefix + powerZone4Max;
                }
            }

            if((dirtyFlags & 0x1c04L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> userModelPowerZone7Low = null;
                if (userModel != null) {
                    userModelPowerZone7Low = userModel.getPowerZone7Low();
                }
                updateLiveDataRegistration(10, userModelPowerZone7Low);
                int powerZone7Low = androidx.databinding.ViewDataBinding.safeUnbox(userModelPowerZone7Low != null ? userModelPowerZone7Low.getValue() : null);
                // With a zone 6 bound of 400 and a zone 7 bound of 500 this gives "400 - 499".
                powerZone6Range = powerZone6Prefix + java.lang.String.valueOf(powerZone7Low - 1);
                if((dirtyFlags & 0x1c00L) != 0) {
                    // The top power zone has no upper bound, so only the prefix is shown.
                    powerZone7Prefix = java.lang.String.valueOf(powerZone7Low) + " - ";
                }
            }
        }

        // Each guard repeats the mask its string was built under; TextViewBindingAdapter.setText
        // leaves the view untouched when the text has not changed.
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, birthDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ftpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, displayAreaName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mhrText);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, powerZone7Prefix);
        }
        if ((dirtyFlags & 0x1c04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, powerZone6Range);
        }
        if ((dirtyFlags & 0x1824L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, powerZone5Range);
        }
        if ((dirtyFlags & 0x1a20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, powerZone4Range);
        }
        if ((dirtyFlags & 0x1a08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, powerZone3Range);
        }
        if ((dirtyFlags & 0x1818L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, powerZone2Range);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, powerZone1Range);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, hrZone5Prefix);
        }
        if ((dirtyFlags & 0x1940L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, hrZone4Range);
        }
        if ((dirtyFlags & 0x1902L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, hrZone3Range);
        }
        if ((dirtyFlags & 0x1803L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, hrZone2Range);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, hrZone1Range);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModel.hrZone2Low
        flag 1 (0x2L): userModel.hrZone3Low
        flag 2 (0x4L): userModel.powerZone6Low
        flag 3 (0x8L): userModel.powerZone3Low
        flag 4 (0x10L): userModel.powerZone2Low
        flag 5 (0x20L): userModel.powerZone5Low
        flag 6 (0x40L): userModel.hrZone5Low
        flag 7 (0x80L): userModel.userInfoBean
        flag 8 (0x100L): userModel.hrZone4Low
        flag 9 (0x200L): userModel.powerZone4Low
        flag 10 (0x400L): userModel.powerZone7Low
        flag 11 (0x800L): userModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
