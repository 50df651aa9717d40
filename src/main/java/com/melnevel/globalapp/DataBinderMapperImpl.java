/*
 * Maps layout resources to their binding classes. getDataBinder turns a layout resource id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of four helper switches
 * by splitting that number into blocks of 50. The chosen helper builds the matching BindingImpl
 * only when the root view's tag equals the expected tag string. getLayoutId goes the other way,
 * from a tag string back to a resource id, and convertBrIdToString turns a numeric variable id
 * into its name. For a layout to bind, its local number, its lookup entry, its case label and its
 * tag string must all agree.
 */
package com.melnevel.globalapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.databinding.ActivityAccountBindingBindingImpl;
import com.melnevel.globalapp.databinding.ActivityAccountSettingsBindingImpl;
import com.melnevel.globalapp.databinding.ActivityAfterSalesBindingImpl;
import com.melnevel.globalapp.databinding.ActivityAltitudeCalibrationBindingImpl;
import com.melnevel.globalapp.databinding.ActivityBindingProcessBindingImpl;
import com.melnevel.globalapp.databinding.ActivityCalendarBindingImpl;
import com.melnevel.globalapp.databinding.ActivityCompetitionDetailsBindingImpl;
import com.melnevel.globalapp.databinding.ActivityCompleteUserInfoBindingImpl;
import com.melnevel.globalapp.databinding.ActivityDataManagementNewBindingImpl;
import com.melnevel.globalapp.databinding.ActivityDataStatisticsBindingImpl;
import com.melnevel.globalapp.databinding.ActivityDeviceUnitSettingBindingImpl;
import com.melnevel.globalapp.databinding.ActivityExportFileBindingImpl;
import com.melnevel.globalapp.databinding.ActivityExportRouteBindingImpl;
import com.melnevel.globalapp.databinding.ActivityFeedbackDetailBindingImpl;
import com.melnevel.globalapp.databinding.ActivityGenericPageSettingBindingImpl;
import com.melnevel.globalapp.databinding.ActivityJoinChallengeBindingImpl;
import com.melnevel.globalapp.databinding.ActivityLanguagePackDownloadBindingImpl;
import com.melnevel.globalapp.databinding.ActivityLinePlanningDetailCnBindingImpl;
import com.melnevel.globalapp.databinding.ActivityLogDebugInfoBindingImpl;
import com.melnevel.globalapp.databinding.ActivityLoginBindingImpl;
import com.melnevel.globalapp.databinding.ActivityMapSearchBindingImpl;
import com.melnevel.globalapp.databinding.ActivityMyActivitiesBindingImpl;
import com.melnevel.globalapp.databinding.ActivityMyShareActivityBindingImpl;
import com.melnevel.globalapp.databinding.ActivityNotificationSettingsBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPageSettingBsc100BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep1BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep2BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep3BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep4BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep5BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPersonalActivityListBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPersonalRecordsBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPlanningRouteBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPlanningRouteDetailBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPowerCurveChartFullScreenBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPowerPhaseChartFullScreenBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPreviewPictureBindingImpl;
import com.melnevel.globalapp.databinding.ActivityProductManualBindingImpl;
import com.melnevel.globalapp.databinding.ActivityRegisterBindingImpl;
import com.melnevel.globalapp.databinding.ActivityRideAllSegmentBindingImpl;
import com.melnevel.globalapp.databinding.ActivityRoadBookSearchBindingImpl;
import com.melnevel.globalapp.databinding.ActivityRoadBookThirdPartyAppListBindingImpl;
import com.melnevel.globalapp.databinding.ActivityRoadMapPreviewBindingImpl;
import com.melnevel.globalapp.databinding.ActivityRouteSegmentBindingImpl;
import com.melnevel.globalapp.databinding.ActivityScatterChartFullScreenBindingImpl;
import com.melnevel.globalapp.databinding.ActivityShareActivityBindingImpl;
import com.melnevel.globalapp.databinding.ActivityShareDataStatisticsBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySharePersonalRecordBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySportsDetailBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySportsLapFullScreenBindingImpl;
import com.melnevel.globalapp.databinding.ActivityThirdPartyAppBindingImpl;
import com.melnevel.globalapp.databinding.ActivityThirdPartyRoadBookListBindingImpl;
import com.melnevel.globalapp.databinding.ActivityUpdateFirmwareBindingImpl;
import com.melnevel.globalapp.databinding.ActivityUserFeedbackBindingImpl;
import com.melnevel.globalapp.databinding.ActivityWaterMarkImgBindingImpl;
import com.melnevel.globalapp.databinding.CommonDialogCustomViewBindingImpl;
import com.melnevel.globalapp.databinding.CommonNextStepLayoutBindingImpl;
import com.melnevel.globalapp.databinding.CommonSearchLayoutBindingImpl;
import com.melnevel.globalapp.databinding.CommonShareLayoutBindingImpl;
import com.melnevel.globalapp.databinding.CommonTabItemLayoutBindingImpl;
import com.melnevel.globalapp.databinding.CommonTitleBarBindingImpl;
import com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBindingImpl;
import com.melnevel.globalapp.databinding.DialogActiveFileDeletionPromptBindingImpl;
import com.melnevel.globalapp.databinding.DialogActivityBindToEquipmentBottomBindingImpl;
import com.melnevel.globalapp.databinding.DialogChooseIgsFriendsBottomBindingImpl;
import com.melnevel.globalapp.databinding.DialogConnectDeviceBottomBindingImpl;
import com.melnevel.globalapp.databinding.DialogEditRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.DialogIntervalSelectionBindingImpl;
import com.melnevel.globalapp.databinding.DialogPagePlanBottomBindingImpl;
import com.melnevel.globalapp.databinding.DialogPairingBoxBindingImpl;
import com.melnevel.globalapp.databinding.DialogProblemTypeListBindingImpl;
import com.melnevel.globalapp.databinding.DialogSelectMapModeBindingImpl;
import com.melnevel.globalapp.databinding.DialogSelectRouteMethodModeBindingImpl;
import com.melnevel.globalapp.databinding.DialogSelectSportsActivityBottomBindingImpl;
import com.melnevel.globalapp.databinding.DialogShareWeChatOrMoreBindingImpl;
import com.melnevel.globalapp.databinding.FragmentAccountBindingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentAccountSettingsBindingImpl;
import com.melnevel.globalapp.databinding.FragmentActivityListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentAppUnitConfigBindingImpl;
import com.melnevel.globalapp.databinding.FragmentAppUnitSettingsBindingImpl;
import com.melnevel.globalapp.databinding.FragmentBindEmailOrPhoneNumBindingImpl;
import com.melnevel.globalapp.databinding.FragmentBindNewEmailOrTelBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCheckCodeBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCompetitionDetailInfoBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCompetitionLeaderboardBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCurrentPageBsc100BindingImpl;
import com.melnevel.globalapp.databinding.FragmentCustomPageBsc100BindingImpl;
import com.melnevel.globalapp.databinding.FragmentDeviceConfigBindingImpl;
import com.melnevel.globalapp.databinding.FragmentDeviceLanguagePackConfigBindingImpl;
import com.melnevel.globalapp.databinding.FragmentEquipmentManagementBindingImpl;
import com.melnevel.globalapp.databinding.FragmentGenericPageDataSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentHomeBindingImpl;
import com.melnevel.globalapp.databinding.FragmentLocationSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentMessageBindingImpl;
import com.melnevel.globalapp.databinding.FragmentMyActivityBindingImpl;
import com.melnevel.globalapp.databinding.FragmentMyRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.FragmentOtherSettingsBindingImpl;
import com.melnevel.globalapp.databinding.FragmentPageDataSettingBsc100BindingImpl;
import com.melnevel.globalapp.databinding.FragmentPixelLcdChartPageBindingImpl;
import com.melnevel.globalapp.databinding.FragmentPreviewPictureBindingImpl;
import com.melnevel.globalapp.databinding.FragmentRecommendPageBsc100BindingImpl;
import com.melnevel.globalapp.databinding.FragmentRecommendRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.FragmentRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.FragmentRoutePlanListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSegmentBindingImpl;
import com.melnevel.globalapp.databinding.FragmentShareActivityDataBindingImpl;
import com.melnevel.globalapp.databinding.FragmentShareActivityPictureBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSportsChartBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSportsDataBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSportsLapBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSyncSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentTrainingListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserBaseInfoConfig1BindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserBaseInfoConfig2BindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserCadZoneSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserHrRangeConfigBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserHrZoneSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserPwrRangeConfigBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserPwrZoneSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserSpeedZoneSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentWatermarkPhotoBindingImpl;
import com.melnevel.globalapp.databinding.ItemAccountInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemChartInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemChartPowerCurveBindingImpl;
import com.melnevel.globalapp.databinding.ItemFastestTimeBindingImpl;
import com.melnevel.globalapp.databinding.ItemFriendSendBindingImpl;
import com.melnevel.globalapp.databinding.ItemHeartRateZoneChartInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemMileageCompletionRecordBindingImpl;
import com.melnevel.globalapp.databinding.ItemNumberOfMilesCompletedBindingImpl;
import com.melnevel.globalapp.databinding.ItemPeakPowerStateBindingImpl;
import com.melnevel.globalapp.databinding.ItemPersonalBestBindingImpl;
import com.melnevel.globalapp.databinding.ItemPowerRangeChartInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemPowerRangeInnerBindingImpl;
import com.melnevel.globalapp.databinding.ItemRangeInnerBindingImpl;
import com.melnevel.globalapp.databinding.ItemRideSegmentBindingImpl;
import com.melnevel.globalapp.databinding.ItemRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.ItemScatterChartInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemSegmentBindingImpl;
import com.melnevel.globalapp.databinding.ItemSummaryBindingImpl;
import com.melnevel.globalapp.databinding.ItemThirdPartyRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.ItemTwoPointScatterChartInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemUpAndDownhillRangeBindingImpl;
import com.melnevel.globalapp.databinding.LapHeadLayoutBindingImpl;
import com.melnevel.globalapp.databinding.MenuLikeCollectShareBindingImpl;
import com.melnevel.globalapp.databinding.RegisterAndBindAccountCommonLayoutBindingImpl;
import com.melnevel.globalapp.databinding.RouteListSearchBar2BindingImpl;
import com.melnevel.globalapp.databinding.RouteListSearchBarBindingImpl;
import com.melnevel.globalapp.databinding.SearchHistoryLayoutBindingImpl;
import com.melnevel.globalapp.databinding.UserInformationEditFragmentBindingImpl;
import com.melnevel.globalapp.databinding.UserInformationFragmentBindingImpl;
import com.melnevel.globalapp.databinding.WorkoutSettingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout this mapper can bind appears in four places that must stay in step: a LAYOUT_
 * constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper whose 50-number block
 * holds the constant, and a tag key in InnerLayoutIdLookup. If any one is missing, getDataBinder
 * returns null or getLayoutId returns 0 for that layout instead of failing. Every field is static,
 * so an instance carries no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, never 0. SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats any result that is not greater than 0 as an unknown layout, so a
   * constant of 0 could never be bound. Value 1 gives block (1 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTBINDING = 1;

  /**
   * Each value is used only as a switch key and a block selector. Its meaning comes entirely from
   * the lookup entry and the case label that use it: value 2 routes through (2 - 1) / 50 = 0 to
   * the first helper, like every value up to 50.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYAFTERSALES = 3;

  private static final int LAYOUT_ACTIVITYALTITUDECALIBRATION = 4;

  private static final int LAYOUT_ACTIVITYBINDINGPROCESS = 5;

  private static final int LAYOUT_ACTIVITYCALENDAR = 6;

  private static final int LAYOUT_ACTIVITYCOMPETITIONDETAILS = 7;

  private static final int LAYOUT_ACTIVITYCOMPLETEUSERINFO = 8;

  private static final int LAYOUT_ACTIVITYDATAMANAGEMENTNEW = 9;

  /**
   * Value 10 sits in block (10 - 1) / 50 = 0. Integer division drops the fraction 0.18, so every
   * value from 1 to 50 lands on the same helper.
   */
  private static final int LAYOUT_ACTIVITYDATASTATISTICS = 10;

  private static final int LAYOUT_ACTIVITYDEVICEUNITSETTING = 11;

  private static final int LAYOUT_ACTIVITYEXPORTFILE = 12;

  private static final int LAYOUT_ACTIVITYEXPORTROUTE = 13;

  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 14;

  private static final int LAYOUT_ACTIVITYGENERICPAGESETTING = 15;

  private static final int LAYOUT_ACTIVITYJOINCHALLENGE = 16;

  private static final int LAYOUT_ACTIVITYLANGUAGEPACKDOWNLOAD = 17;

  private static final int LAYOUT_ACTIVITYLINEPLANNINGDETAILCN = 18;

  private static final int LAYOUT_ACTIVITYLOGDEBUGINFO = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYMAPSEARCH = 21;


  /**
   * Value 23 still belongs to block (23 - 1) / 50 = 0. Routing uses the number itself, not its
   * position in this list, so the values need not be consecutive.
   */
  private static final int LAYOUT_ACTIVITYMYACTIVITIES = 23;

  private static final int LAYOUT_ACTIVITYMYSHAREACTIVITY = 24;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 25;

  /**
   * The constant name drops every underscore of activity_page_setting_bsc100. The tag string
   * layout/activity_page_setting_bsc100_0, used in the helper and in InnerLayoutIdLookup, must
   * copy that layout name, not the constant name.
   */
  private static final int LAYOUT_ACTIVITYPAGESETTINGBSC100 = 26;

  /**
   * Removing underscores hides a difference between the layout names. Step 1 is
   * activity_perfect_personal_info_step1, while steps 2 to 5 use step_2 to step_5. Each tag string
   * follows the real layout name, so value 28 expects
   * layout/activity_perfect_personal_info_step_2_0.
   */
  private static final int LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP1 = 27;

  private static final int LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP2 = 28;

  private static final int LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP3 = 29;

  private static final int LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP4 = 30;

  private static final int LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP5 = 31;

  /**
   * Value 32 gives (32 - 1) / 50 = 0, the same block as the constants above it. A constant only
   * has to appear as a case inside the helper for its block.
   */
  private static final int LAYOUT_ACTIVITYPERSONALACTIVITYLIST = 32;

  private static final int LAYOUT_ACTIVITYPERSONALRECORDS = 33;

  private static final int LAYOUT_ACTIVITYPLANNINGROUTE = 34;

  private static final int LAYOUT_ACTIVITYPLANNINGROUTEDETAIL = 35;

  private static final int LAYOUT_ACTIVITYPOWERCURVECHARTFULLSCREEN = 36;

  private static final int LAYOUT_ACTIVITYPOWERPHASECHARTFULLSCREEN = 37;

  private static final int LAYOUT_ACTIVITYPREVIEWPICTURE = 38;

  private static final int LAYOUT_ACTIVITYPRODUCTMANUAL = 39;

  private static final int LAYOUT_ACTIVITYREGISTER = 40;

  private static final int LAYOUT_ACTIVITYRIDEALLSEGMENT = 41;

  private static final int LAYOUT_ACTIVITYROADBOOKSEARCH = 42;

  private static final int LAYOUT_ACTIVITYROADBOOKTHIRDPARTYAPPLIST = 43;

  private static final int LAYOUT_ACTIVITYROADMAPPREVIEW = 44;

  private static final int LAYOUT_ACTIVITYROUTESEGMENT = 45;

  private static final int LAYOUT_ACTIVITYSCATTERCHARTFULLSCREEN = 46;

  private static final int LAYOUT_ACTIVITYSHAREACTIVITY = 47;

  private static final int LAYOUT_ACTIVITYSHAREDATASTATISTICS = 48;

  private static final int LAYOUT_ACTIVITYSHAREPERSONALRECORD = 49;

  /**
   * Value 50 is the last of block 0, because (50 - 1) / 50 = 0 with integer division. That is why
   * ACTIVITYSPORTSDETAIL is the final case of internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYSPORTSDETAIL = 50;

  /**
   * Value 51 opens block 1, because (51 - 1) / 50 = 1, so ACTIVITYSPORTSLAPFULLSCREEN is the first
   * case in internalGetViewDataBinding1. If its case were moved into the first helper, that case
   * could never be reached and getDataBinder would return null for this layout.
   */
  private static final int LAYOUT_ACTIVITYSPORTSLAPFULLSCREEN = 51;

  private static final int LAYOUT_ACTIVITYTHIRDPARTYAPP = 52;

  private static final int LAYOUT_ACTIVITYTHIRDPARTYROADBOOKLIST = 53;

  private static final int LAYOUT_ACTIVITYUPDATEFIRMWARE = 54;

  private static final int LAYOUT_ACTIVITYUSERFEEDBACK = 55;

  private static final int LAYOUT_ACTIVITYWATERMARKIMG = 56;

  /**
   * Common, dialog, fragment and item layouts share one numbering with the activity layouts. Value
   * 57 routes to block (57 - 1) / 50 = 1, like its neighbours up to 100.
   */
  private static final int LAYOUT_COMMONDIALOGCUSTOMVIEW = 57;

  private static final int LAYOUT_COMMONNEXTSTEPLAYOUT = 58;

  private static final int LAYOUT_COMMONSEARCHLAYOUT = 59;

  private static final int LAYOUT_COMMONSHARELAYOUT = 60;

  private static final int LAYOUT_COMMONTABITEMLAYOUT = 61;

  /**
   * Value 62 gives (62 - 1) / 50 = 1, so the common_title_bar case lives in
   * internalGetViewDataBinding1 next to the dialog cases.
   */
  private static final int LAYOUT_COMMONTITLEBAR = 62;

  private static final int LAYOUT_COMMONTITLEBARINUSERCONFIG = 63;

  private static final int LAYOUT_DIALOGACTIVEFILEDELETIONPROMPT = 64;

  private static final int LAYOUT_DIALOGACTIVITYBINDTOEQUIPMENTBOTTOM = 65;

  private static final int LAYOUT_DIALOGCHOOSEIGSFRIENDSBOTTOM = 66;

  private static final int LAYOUT_DIALOGCONNECTDEVICEBOTTOM = 67;

  private static final int LAYOUT_DIALOGEDITROADBOOK = 68;

  private static final int LAYOUT_DIALOGINTERVALSELECTION = 69;

  private static final int LAYOUT_DIALOGPAGEPLANBOTTOM = 70;

  private static final int LAYOUT_DIALOGPAIRINGBOX = 71;

  private static final int LAYOUT_DIALOGPROBLEMTYPELIST = 72;

  private static final int LAYOUT_DIALOGSELECTMAPMODE = 73;

  private static final int LAYOUT_DIALOGSELECTROUTEMETHODMODE = 74;

  private static final int LAYOUT_DIALOGSELECTSPORTSACTIVITYBOTTOM = 75;

  private static final int LAYOUT_DIALOGSHAREWECHATORMORE = 76;

  /**
   * FRAGMENTACCOUNTBINDING (77) and ACTIVITYACCOUNTBINDING (1) belong to two different layouts,
   * fragment_account_binding and activity_account_binding. Each has its own number, lookup entry,
   * tag string and binding class. If both resource ids mapped to one number, the single case for
   * that number would reject the other layout's tag with IllegalArgumentException.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTBINDING = 77;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 78;

  private static final int LAYOUT_FRAGMENTACTIVITYLIST = 79;

  private static final int LAYOUT_FRAGMENTAPPUNITCONFIG = 80;

  private static final int LAYOUT_FRAGMENTAPPUNITSETTINGS = 81;

  private static final int LAYOUT_FRAGMENTBINDEMAILORPHONENUM = 82;

  private static final int LAYOUT_FRAGMENTBINDNEWEMAILORTEL = 83;

  private static final int LAYOUT_FRAGMENTCHECKCODE = 84;

  private static final int LAYOUT_FRAGMENTCOMPETITIONDETAILINFO = 85;

  private static final int LAYOUT_FRAGMENTCOMPETITIONLEADERBOARD = 86;

  private static final int LAYOUT_FRAGMENTCURRENTPAGEBSC100 = 87;

  private static final int LAYOUT_FRAGMENTCUSTOMPAGEBSC100 = 88;

  private static final int LAYOUT_FRAGMENTDEVICECONFIG = 89;

  private static final int LAYOUT_FRAGMENTDEVICELANGUAGEPACKCONFIG = 90;

  private static final int LAYOUT_FRAGMENTEQUIPMENTMANAGEMENT = 91;

  private static final int LAYOUT_FRAGMENTGENERICPAGEDATASETTING = 92;

  /**
   * Value 93 is used in the worked example at getDataBinder: (93 - 1) / 50 = 1 sends fragment_home
   * to the second helper.
   */
  private static final int LAYOUT_FRAGMENTHOME = 93;

  private static final int LAYOUT_FRAGMENTLOCATIONSETTING = 94;

  private static final int LAYOUT_FRAGMENTMESSAGE = 95;

  private static final int LAYOUT_FRAGMENTMYACTIVITY = 96;

  private static final int LAYOUT_FRAGMENTMYROADBOOK = 97;

  private static final int LAYOUT_FRAGMENTOTHERSETTINGS = 98;

  private static final int LAYOUT_FRAGMENTPAGEDATASETTINGBSC100 = 99;

  /**
   * Value 100 closes block 1, since (100 - 1) / 50 = 1. FRAGMENTPIXELLCDCHARTPAGE is therefore the
   * final case of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTPIXELLCDCHARTPAGE = 100;

  /**
   * Value 101 starts block 2, since (101 - 1) / 50 = 2, so the fragment_preview_picture case lives
   * in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTPREVIEWPICTURE = 101;

  private static final int LAYOUT_FRAGMENTRECOMMENDPAGEBSC100 = 102;

  private static final int LAYOUT_FRAGMENTRECOMMENDROADBOOK = 103;

  private static final int LAYOUT_FRAGMENTROADBOOK = 104;

  private static final int LAYOUT_FRAGMENTROUTEPLANLIST = 105;

  private static final int LAYOUT_FRAGMENTSEGMENT = 106;

  private static final int LAYOUT_FRAGMENTSHAREACTIVITYDATA = 107;

  private static final int LAYOUT_FRAGMENTSHAREACTIVITYPICTURE = 108;

  private static final int LAYOUT_FRAGMENTSPORTSCHART = 109;

  private static final int LAYOUT_FRAGMENTSPORTSDATA = 110;

  private static final int LAYOUT_FRAGMENTSPORTSLAP = 111;

  private static final int LAYOUT_FRAGMENTSYNCSETTING = 112;

  private static final int LAYOUT_FRAGMENTTRAININGLIST = 113;

  /**
   * The layout names behind 114 and 115 end in _1 and _2. Their tags therefore read
   * fragment_user_base_info_config_1_0 and fragment_user_base_info_config_2_0, with the shared _0
   * suffix after the name's own digit.
   */
  private static final int LAYOUT_FRAGMENTUSERBASEINFOCONFIG1 = 114;

  private static final int LAYOUT_FRAGMENTUSERBASEINFOCONFIG2 = 115;

  private static final int LAYOUT_FRAGMENTUSERCADZONESETTING = 116;

  private static final int LAYOUT_FRAGMENTUSERHRRANGECONFIG = 117;

  private static final int LAYOUT_FRAGMENTUSERHRZONESETTING = 118;

  private static final int LAYOUT_FRAGMENTUSERPWRRANGECONFIG = 119;

  private static final int LAYOUT_FRAGMENTUSERPWRZONESETTING = 120;

  private static final int LAYOUT_FRAGMENTUSERSPEEDZONESETTING = 121;

  private static final int LAYOUT_FRAGMENTWATERMARKPHOTO = 122;

  /**
   * Value 123 lies in block (123 - 1) / 50 = 2, so the item layouts are handled in
   * internalGetViewDataBinding2 together with the later fragment layouts.
   */
  private static final int LAYOUT_ITEMACCOUNTINFO = 123;


  /**
   * ITEMCHARTINFO takes 125 and routes to block 2 like 123 before it. A new layout can take any
   * positive number not already used, as long as its case is added to the helper for that number's
   * block.
   */
  private static final int LAYOUT_ITEMCHARTINFO = 125;

  private static final int LAYOUT_ITEMCHARTPOWERCURVE = 126;

  private static final int LAYOUT_ITEMFASTESTTIME = 127;

  private static final int LAYOUT_ITEMFRIENDSEND = 128;

  private static final int LAYOUT_ITEMHEARTRATEZONECHARTINFO = 129;

  private static final int LAYOUT_ITEMMILEAGECOMPLETIONRECORD = 130;


  /**
   * Value 132 gives (132 - 1) / 50 = 2. Routing does not depend on the numbers in between, only on
   * this value.
   */
  private static final int LAYOUT_ITEMNUMBEROFMILESCOMPLETED = 132;

  private static final int LAYOUT_ITEMPEAKPOWERSTATE = 133;

  private static final int LAYOUT_ITEMPERSONALBEST = 134;

  private static final int LAYOUT_ITEMPOWERRANGECHARTINFO = 135;

  private static final int LAYOUT_ITEMPOWERRANGEINNER = 136;

  private static final int LAYOUT_ITEMRANGEINNER = 137;

  private static final int LAYOUT_ITEMRIDESEGMENT = 138;

  private static final int LAYOUT_ITEMROADBOOK = 139;

  private static final int LAYOUT_ITEMSCATTERCHARTINFO = 140;

  private static final int LAYOUT_ITEMSEGMENT = 141;

  /**
   * Value 142 is used in the item_summary example below: (142 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMSUMMARY = 142;

  private static final int LAYOUT_ITEMTHIRDPARTYROADBOOK = 143;

  private static final int LAYOUT_ITEMTWOPOINTSCATTERCHARTINFO = 144;

  private static final int LAYOUT_ITEMUPANDDOWNHILLRANGE = 145;

  private static final int LAYOUT_LAPHEADLAYOUT = 146;

  private static final int LAYOUT_MENULIKECOLLECTSHARE = 147;

  private static final int LAYOUT_REGISTERANDBINDACCOUNTCOMMONLAYOUT = 148;

  /**
   * ROUTELISTSEARCHBAR (149) and ROUTELISTSEARCHBAR2 (150) name separate layouts,
   * route_list_search_bar and route_list_search_bar2. Each one has its own case and tag.
   */
  private static final int LAYOUT_ROUTELISTSEARCHBAR = 149;

  /**
   * Value 150 is the last number block 2 can hold. (150 - 1) / 50 = 2, but 151 already gives 3.
   */
  private static final int LAYOUT_ROUTELISTSEARCHBAR2 = 150;

  /**
   * Value 151 opens block 3, since (151 - 1) / 50 = 3, and internalGetViewDataBinding3 serves it.
   */
  private static final int LAYOUT_SEARCHHISTORYLAYOUT = 151;

  private static final int LAYOUT_USERINFORMATIONEDITFRAGMENT = 152;

  private static final int LAYOUT_USERINFORMATIONFRAGMENT = 153;

  /**
   * 154 is the highest number in use and gives block (154 - 1) / 50 = 3. A layout numbered 201 or
   * more would compute block 4, which has no case in getDataBinder's switch. It would need a fifth
   * helper and a new case there.
   */
  private static final int LAYOUT_WORKOUTSETTINGFRAGMENT = 154;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search. It returns 0 for a missing key, which
   * getDataBinder relies on. The argument 154 is only an initial capacity; the array grows if more
   * entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(154);

  static {
    // This static block runs once, when the class is initialised. It runs after the field
    // initialiser above because it comes later in the source, so INTERNAL_LAYOUT_ID_LOOKUP already
    // exists. A second put with the same resource id would overwrite the first mapping rather than
    // add another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_binding, LAYOUT_ACTIVITYACCOUNTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_settings, LAYOUT_ACTIVITYACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sales, LAYOUT_ACTIVITYAFTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_altitude_calibration, LAYOUT_ACTIVITYALTITUDECALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_process, LAYOUT_ACTIVITYBINDINGPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_competition_details, LAYOUT_ACTIVITYCOMPETITIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_user_info, LAYOUT_ACTIVITYCOMPLETEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_management_new, LAYOUT_ACTIVITYDATAMANAGEMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_statistics, LAYOUT_ACTIVITYDATASTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_unit_setting, LAYOUT_ACTIVITYDEVICEUNITSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_file, LAYOUT_ACTIVITYEXPORTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_route, LAYOUT_ACTIVITYEXPORTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_page_setting, LAYOUT_ACTIVITYGENERICPAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_challenge, LAYOUT_ACTIVITYJOINCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_pack_download, LAYOUT_ACTIVITYLANGUAGEPACKDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_planning_detail_cn, LAYOUT_ACTIVITYLINEPLANNINGDETAILCN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_debug_info, LAYOUT_ACTIVITYLOGDEBUGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_map_search maps to 21 and the next entry maps to 23. The table stores whatever
    // number each constant holds, so the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_search, LAYOUT_ACTIVITYMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_activities, LAYOUT_ACTIVITYMYACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_share_activity, LAYOUT_ACTIVITYMYSHAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page_setting_bsc100, LAYOUT_ACTIVITYPAGESETTINGBSC100);
    // Only step 1 has no underscore before its digit in the resource name. Steps 2 to 5 use
    // activity_perfect_personal_info_step_N, and each put must reference exactly that R.layout
    // field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_personal_info_step1, LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_personal_info_step_2, LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_personal_info_step_3, LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_personal_info_step_4, LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_personal_info_step_5, LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_activity_list, LAYOUT_ACTIVITYPERSONALACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_records, LAYOUT_ACTIVITYPERSONALRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_planning_route, LAYOUT_ACTIVITYPLANNINGROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_planning_route_detail, LAYOUT_ACTIVITYPLANNINGROUTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_curve_chart_full_screen, LAYOUT_ACTIVITYPOWERCURVECHARTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_phase_chart_full_screen, LAYOUT_ACTIVITYPOWERPHASECHARTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_picture, LAYOUT_ACTIVITYPREVIEWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_manual, LAYOUT_ACTIVITYPRODUCTMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_all_segment, LAYOUT_ACTIVITYRIDEALLSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_road_book_search, LAYOUT_ACTIVITYROADBOOKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_road_book_third_party_app_list, LAYOUT_ACTIVITYROADBOOKTHIRDPARTYAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_road_map_preview, LAYOUT_ACTIVITYROADMAPPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_segment, LAYOUT_ACTIVITYROUTESEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scatter_chart_full_screen, LAYOUT_ACTIVITYSCATTERCHARTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_activity, LAYOUT_ACTIVITYSHAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_data_statistics, LAYOUT_ACTIVITYSHAREDATASTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_personal_record, LAYOUT_ACTIVITYSHAREPERSONALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sports_detail, LAYOUT_ACTIVITYSPORTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sports_lap_full_screen, LAYOUT_ACTIVITYSPORTSLAPFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_app, LAYOUT_ACTIVITYTHIRDPARTYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_road_book_list, LAYOUT_ACTIVITYTHIRDPARTYROADBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_firmware, LAYOUT_ACTIVITYUPDATEFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_feedback, LAYOUT_ACTIVITYUSERFEEDBACK);
    // activity_water_mark_img maps to 56, which is in block 1. The entries here are listed
    // alphabetically by layout name, not grouped by block; the division in getDataBinder sorts
    // them into helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_water_mark_img, LAYOUT_ACTIVITYWATERMARKIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_custom_view, LAYOUT_COMMONDIALOGCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_next_step_layout, LAYOUT_COMMONNEXTSTEPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_search_layout, LAYOUT_COMMONSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_share_layout, LAYOUT_COMMONSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_tab_item_layout, LAYOUT_COMMONTABITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title_bar, LAYOUT_COMMONTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title_bar_in_user_config, LAYOUT_COMMONTITLEBARINUSERCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_active_file_deletion_prompt, LAYOUT_DIALOGACTIVEFILEDELETIONPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_bind_to_equipment_bottom, LAYOUT_DIALOGACTIVITYBINDTOEQUIPMENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_igs_friends_bottom, LAYOUT_DIALOGCHOOSEIGSFRIENDSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_device_bottom, LAYOUT_DIALOGCONNECTDEVICEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_road_book, LAYOUT_DIALOGEDITROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_interval_selection, LAYOUT_DIALOGINTERVALSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_page_plan_bottom, LAYOUT_DIALOGPAGEPLANBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pairing_box, LAYOUT_DIALOGPAIRINGBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_problem_type_list, LAYOUT_DIALOGPROBLEMTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_map_mode, LAYOUT_DIALOGSELECTMAPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_route_method_mode, LAYOUT_DIALOGSELECTROUTEMETHODMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_sports_activity_bottom, LAYOUT_DIALOGSELECTSPORTSACTIVITYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_we_chat_or_more, LAYOUT_DIALOGSHAREWECHATORMORE);
    // fragment_account_binding gets its own number, 77, separate from activity_account_binding's
    // 1. The two layouts are never confused, because the lookup keys are distinct resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_binding, LAYOUT_FRAGMENTACCOUNTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_list, LAYOUT_FRAGMENTACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_unit_config, LAYOUT_FRAGMENTAPPUNITCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_unit_settings, LAYOUT_FRAGMENTAPPUNITSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_email_or_phone_num, LAYOUT_FRAGMENTBINDEMAILORPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_new_email_or_tel, LAYOUT_FRAGMENTBINDNEWEMAILORTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_code, LAYOUT_FRAGMENTCHECKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_detail_info, LAYOUT_FRAGMENTCOMPETITIONDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_leaderboard, LAYOUT_FRAGMENTCOMPETITIONLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_page_bsc100, LAYOUT_FRAGMENTCURRENTPAGEBSC100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_page_bsc100, LAYOUT_FRAGMENTCUSTOMPAGEBSC100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_config, LAYOUT_FRAGMENTDEVICECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_language_pack_config, LAYOUT_FRAGMENTDEVICELANGUAGEPACKCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_management, LAYOUT_FRAGMENTEQUIPMENTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_page_data_setting, LAYOUT_FRAGMENTGENERICPAGEDATASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_setting, LAYOUT_FRAGMENTLOCATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_activity, LAYOUT_FRAGMENTMYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_road_book, LAYOUT_FRAGMENTMYROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_settings, LAYOUT_FRAGMENTOTHERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_data_setting_bsc100, LAYOUT_FRAGMENTPAGEDATASETTINGBSC100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pixel_lcd_chart_page, LAYOUT_FRAGMENTPIXELLCDCHARTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_picture, LAYOUT_FRAGMENTPREVIEWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_page_bsc100, LAYOUT_FRAGMENTRECOMMENDPAGEBSC100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_road_book, LAYOUT_FRAGMENTRECOMMENDROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_road_book, LAYOUT_FRAGMENTROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_plan_list, LAYOUT_FRAGMENTROUTEPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_segment, LAYOUT_FRAGMENTSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_activity_data, LAYOUT_FRAGMENTSHAREACTIVITYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_activity_picture, LAYOUT_FRAGMENTSHAREACTIVITYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sports_chart, LAYOUT_FRAGMENTSPORTSCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sports_data, LAYOUT_FRAGMENTSPORTSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sports_lap, LAYOUT_FRAGMENTSPORTSLAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sync_setting, LAYOUT_FRAGMENTSYNCSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_training_list, LAYOUT_FRAGMENTTRAININGLIST);
    // The _1 and _2 suffixes here are part of the resource names. Each maps to its own number, 114
    // and 115, both in block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_base_info_config_1, LAYOUT_FRAGMENTUSERBASEINFOCONFIG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_base_info_config_2, LAYOUT_FRAGMENTUSERBASEINFOCONFIG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_cad_zone_setting, LAYOUT_FRAGMENTUSERCADZONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_hr_range_config, LAYOUT_FRAGMENTUSERHRRANGECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_hr_zone_setting, LAYOUT_FRAGMENTUSERHRZONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_pwr_range_config, LAYOUT_FRAGMENTUSERPWRRANGECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_pwr_zone_setting, LAYOUT_FRAGMENTUSERPWRZONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_speed_zone_setting, LAYOUT_FRAGMENTUSERSPEEDZONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watermark_photo, LAYOUT_FRAGMENTWATERMARKPHOTO);
    // item_account_info maps to 123, so a bind request runs (123 - 1) / 50 = 2 and reaches
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_info, LAYOUT_ITEMACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_info, LAYOUT_ITEMCHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_power_curve, LAYOUT_ITEMCHARTPOWERCURVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fastest_time, LAYOUT_ITEMFASTESTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_send, LAYOUT_ITEMFRIENDSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_rate_zone_chart_info, LAYOUT_ITEMHEARTRATEZONECHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mileage_completion_record, LAYOUT_ITEMMILEAGECOMPLETIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_number_of_miles_completed, LAYOUT_ITEMNUMBEROFMILESCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_peak_power_state, LAYOUT_ITEMPEAKPOWERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_best, LAYOUT_ITEMPERSONALBEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_range_chart_info, LAYOUT_ITEMPOWERRANGECHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_range_inner, LAYOUT_ITEMPOWERRANGEINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_range_inner, LAYOUT_ITEMRANGEINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ride_segment, LAYOUT_ITEMRIDESEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_road_book, LAYOUT_ITEMROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scatter_chart_info, LAYOUT_ITEMSCATTERCHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_segment, LAYOUT_ITEMSEGMENT);
    // item_summary maps to 142. A bind request for it computes (142 - 1) / 50 = 2 and lands in
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_summary, LAYOUT_ITEMSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_third_party_road_book, LAYOUT_ITEMTHIRDPARTYROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_two_point_scatter_chart_info, LAYOUT_ITEMTWOPOINTSCATTERCHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_up_and_downhill_range, LAYOUT_ITEMUPANDDOWNHILLRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lap_head_layout, LAYOUT_LAPHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_like_collect_share, LAYOUT_MENULIKECOLLECTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_and_bind_account_common_layout, LAYOUT_REGISTERANDBINDACCOUNTCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_list_search_bar, LAYOUT_ROUTELISTSEARCHBAR);
    // route_list_search_bar2 maps to 150, the highest number that still routes to block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_list_search_bar2, LAYOUT_ROUTELISTSEARCHBAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_layout, LAYOUT_SEARCHHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_information_edit_fragment, LAYOUT_USERINFORMATIONEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_information_fragment, LAYOUT_USERINFORMATIONFRAGMENT);
    // workout_setting_fragment takes 154, the last entry. Any layout not added to this table reads
    // as 0 in getDataBinder, which then returns null without checking the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_setting_fragment, LAYOUT_WORKOUTSETTINGFRAGMENT);
  }

  /**
   * Serves local numbers 1 to 50, the block getDataBinder selects when (n - 1) / 50 is 0. For a
   * number with a case here, it either returns a new binding for the view or throws. It returns
   * null only when no case label matches. The component argument is passed unchanged to the
   * binding constructor.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Java rejects two case labels with the same value in one switch. A LAYOUT_ number duplicated
    // inside this block therefore fails to compile instead of being routed to the wrong case.
    switch(localizedLayoutId) {
      // Each case accepts exactly one tag string: layout/ followed by the layout's name and _0.
      // The equals call is made on the string literal, so a tag that is not a String, or a tag for
      // another layout, simply compares false.
      case  LAYOUT_ACTIVITYACCOUNTBINDING: {
        if ("layout/activity_account_binding_0".equals(tag)) {
          // A new binding object is created on every call and nothing is cached here. Two calls
          // for the same view therefore return two different bindings.
          return new ActivityAccountBindingBindingImpl(component, view);
        }
        // A tag that is present but wrong ends here rather than falling through to return null.
        // The message names the expected layout and appends the received tag through string
        // concatenation. For example, a fragment_home root reaching this case reports Received:
        // layout/fragment_home_0.
        throw new IllegalArgumentException("The tag for activity_account_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSETTINGS: {
        if ("layout/activity_account_settings_0".equals(tag)) {
          return new ActivityAccountSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALES: {
        if ("layout/activity_after_sales_0".equals(tag)) {
          return new ActivityAfterSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sales is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALTITUDECALIBRATION: {
        if ("layout/activity_altitude_calibration_0".equals(tag)) {
          return new ActivityAltitudeCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_altitude_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDINGPROCESS: {
        if ("layout/activity_binding_process_0".equals(tag)) {
          return new ActivityBindingProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_process is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALENDAR: {
        if ("layout/activity_calendar_0".equals(tag)) {
          return new ActivityCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPETITIONDETAILS: {
        if ("layout/activity_competition_details_0".equals(tag)) {
          return new ActivityCompetitionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_competition_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEUSERINFO: {
        if ("layout/activity_complete_user_info_0".equals(tag)) {
          return new ActivityCompleteUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAMANAGEMENTNEW: {
        if ("layout/activity_data_management_new_0".equals(tag)) {
          return new ActivityDataManagementNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_management_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATASTATISTICS: {
        if ("layout/activity_data_statistics_0".equals(tag)) {
          return new ActivityDataStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEUNITSETTING: {
        if ("layout/activity_device_unit_setting_0".equals(tag)) {
          return new ActivityDeviceUnitSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_unit_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORTFILE: {
        if ("layout/activity_export_file_0".equals(tag)) {
          return new ActivityExportFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORTROUTE: {
        if ("layout/activity_export_route_0".equals(tag)) {
          return new ActivityExportRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
        if ("layout/activity_feedback_detail_0".equals(tag)) {
          return new ActivityFeedbackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERICPAGESETTING: {
        if ("layout/activity_generic_page_setting_0".equals(tag)) {
          return new ActivityGenericPageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generic_page_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINCHALLENGE: {
        if ("layout/activity_join_challenge_0".equals(tag)) {
          return new ActivityJoinChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGEPACKDOWNLOAD: {
        if ("layout/activity_language_pack_download_0".equals(tag)) {
          return new ActivityLanguagePackDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_pack_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINEPLANNINGDETAILCN: {
        if ("layout/activity_line_planning_detail_cn_0".equals(tag)) {
          return new ActivityLinePlanningDetailCnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_line_planning_detail_cn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGDEBUGINFO: {
        if ("layout/activity_log_debug_info_0".equals(tag)) {
          return new ActivityLogDebugInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_debug_info is invalid. Received: " + tag);
      }
      // Value 20 gives block 0. The tag must be exactly layout/activity_login_0; a tag differing
      // only in letter case also fails, because String.equals is case-sensitive.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPSEARCH: {
        if ("layout/activity_map_search_0".equals(tag)) {
          return new ActivityMapSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYACTIVITIES: {
        if ("layout/activity_my_activities_0".equals(tag)) {
          return new ActivityMyActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSHAREACTIVITY: {
        if ("layout/activity_my_share_activity_0".equals(tag)) {
          return new ActivityMyShareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_share_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
        if ("layout/activity_notification_settings_0".equals(tag)) {
          return new ActivityNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
      }
      // The expected tag keeps the full layout name activity_page_setting_bsc100 before the shared
      // _0 suffix.
      case  LAYOUT_ACTIVITYPAGESETTINGBSC100: {
        if ("layout/activity_page_setting_bsc100_0".equals(tag)) {
          return new ActivityPageSettingBsc100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_page_setting_bsc100 is invalid. Received: " + tag);
      }
      // Step 1's tag has no underscore before the 1:
      // layout/activity_perfect_personal_info_step1_0.
      case  LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP1: {
        if ("layout/activity_perfect_personal_info_step1_0".equals(tag)) {
          return new ActivityPerfectPersonalInfoStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_personal_info_step1 is invalid. Received: " + tag);
      }
      // Step 2's tag keeps the underscore from its layout name, giving
      // layout/activity_perfect_personal_info_step_2_0. A root inflated from the step 1 layout
      // would carry a different tag and throw here.
      case  LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP2: {
        if ("layout/activity_perfect_personal_info_step_2_0".equals(tag)) {
          return new ActivityPerfectPersonalInfoStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_personal_info_step_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP3: {
        if ("layout/activity_perfect_personal_info_step_3_0".equals(tag)) {
          return new ActivityPerfectPersonalInfoStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_personal_info_step_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP4: {
        if ("layout/activity_perfect_personal_info_step_4_0".equals(tag)) {
          return new ActivityPerfectPersonalInfoStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_personal_info_step_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP5: {
        if ("layout/activity_perfect_personal_info_step_5_0".equals(tag)) {
          return new ActivityPerfectPersonalInfoStep5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_personal_info_step_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALACTIVITYLIST: {
        if ("layout/activity_personal_activity_list_0".equals(tag)) {
          return new ActivityPersonalActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_activity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALRECORDS: {
        if ("layout/activity_personal_records_0".equals(tag)) {
          return new ActivityPersonalRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLANNINGROUTE: {
        if ("layout/activity_planning_route_0".equals(tag)) {
          return new ActivityPlanningRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_planning_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLANNINGROUTEDETAIL: {
        if ("layout/activity_planning_route_detail_0".equals(tag)) {
          return new ActivityPlanningRouteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_planning_route_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERCURVECHARTFULLSCREEN: {
        if ("layout/activity_power_curve_chart_full_screen_0".equals(tag)) {
          return new ActivityPowerCurveChartFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_curve_chart_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERPHASECHARTFULLSCREEN: {
        if ("layout/activity_power_phase_chart_full_screen_0".equals(tag)) {
          return new ActivityPowerPhaseChartFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_phase_chart_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWPICTURE: {
        if ("layout/activity_preview_picture_0".equals(tag)) {
          return new ActivityPreviewPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTMANUAL: {
        if ("layout/activity_product_manual_0".equals(tag)) {
          return new ActivityProductManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRIDEALLSEGMENT: {
        if ("layout/activity_ride_all_segment_0".equals(tag)) {
          return new ActivityRideAllSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ride_all_segment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROADBOOKSEARCH: {
        if ("layout/activity_road_book_search_0".equals(tag)) {
          return new ActivityRoadBookSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_road_book_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROADBOOKTHIRDPARTYAPPLIST: {
        if ("layout/activity_road_book_third_party_app_list_0".equals(tag)) {
          return new ActivityRoadBookThirdPartyAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_road_book_third_party_app_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROADMAPPREVIEW: {
        if ("layout/activity_road_map_preview_0".equals(tag)) {
          return new ActivityRoadMapPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_road_map_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTESEGMENT: {
        if ("layout/activity_route_segment_0".equals(tag)) {
          return new ActivityRouteSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_segment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCATTERCHARTFULLSCREEN: {
        if ("layout/activity_scatter_chart_full_screen_0".equals(tag)) {
          return new ActivityScatterChartFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scatter_chart_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREACTIVITY: {
        if ("layout/activity_share_activity_0".equals(tag)) {
          return new ActivityShareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREDATASTATISTICS: {
        if ("layout/activity_share_data_statistics_0".equals(tag)) {
          return new ActivityShareDataStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_data_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREPERSONALRECORD: {
        if ("layout/activity_share_personal_record_0".equals(tag)) {
          return new ActivitySharePersonalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_personal_record is invalid. Received: " + tag);
      }
      // Value 50, the last case this block can receive, since 51 already computes block 1.
      case  LAYOUT_ACTIVITYSPORTSDETAIL: {
        if ("layout/activity_sports_detail_0".equals(tag)) {
          return new ActivitySportsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sports_detail is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case label in this switch. getDataBinder passes that
    // null back to its caller unchanged.
    return null;
  }

  /**
   * Serves numbers 51 to 100, chosen when (n - 1) / 50 is 1, for example 93 for fragment_home. It
   * mixes the last activity layouts with the common, dialog and first fragment layouts, because
   * the block depends only on the number.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the block, value 51. Its tag check and exception follow the same rule as
      // every case in all four helpers.
      case  LAYOUT_ACTIVITYSPORTSLAPFULLSCREEN: {
        if ("layout/activity_sports_lap_full_screen_0".equals(tag)) {
          return new ActivitySportsLapFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sports_lap_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDPARTYAPP: {
        if ("layout/activity_third_party_app_0".equals(tag)) {
          return new ActivityThirdPartyAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDPARTYROADBOOKLIST: {
        if ("layout/activity_third_party_road_book_list_0".equals(tag)) {
          return new ActivityThirdPartyRoadBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_road_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEFIRMWARE: {
        if ("layout/activity_update_firmware_0".equals(tag)) {
          return new ActivityUpdateFirmwareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_firmware is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERFEEDBACK: {
        if ("layout/activity_user_feedback_0".equals(tag)) {
          return new ActivityUserFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATERMARKIMG: {
        if ("layout/activity_water_mark_img_0".equals(tag)) {
          return new ActivityWaterMarkImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_water_mark_img is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONDIALOGCUSTOMVIEW: {
        if ("layout/common_dialog_custom_view_0".equals(tag)) {
          return new CommonDialogCustomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_custom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONNEXTSTEPLAYOUT: {
        if ("layout/common_next_step_layout_0".equals(tag)) {
          return new CommonNextStepLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_next_step_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSEARCHLAYOUT: {
        if ("layout/common_search_layout_0".equals(tag)) {
          return new CommonSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSHARELAYOUT: {
        if ("layout/common_share_layout_0".equals(tag)) {
          return new CommonShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_share_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTABITEMLAYOUT: {
        if ("layout/common_tab_item_layout_0".equals(tag)) {
          return new CommonTabItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_tab_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTITLEBAR: {
        // Value 62. A view inflated from common_title_bar_in_user_config carries that longer name
        // in its tag, so it fails this exact comparison and is served by the next case instead.
        if ("layout/common_title_bar_0".equals(tag)) {
          return new CommonTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTITLEBARINUSERCONFIG: {
        if ("layout/common_title_bar_in_user_config_0".equals(tag)) {
          return new CommonTitleBarInUserConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_title_bar_in_user_config is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIVEFILEDELETIONPROMPT: {
        if ("layout/dialog_active_file_deletion_prompt_0".equals(tag)) {
          return new DialogActiveFileDeletionPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_active_file_deletion_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIVITYBINDTOEQUIPMENTBOTTOM: {
        if ("layout/dialog_activity_bind_to_equipment_bottom_0".equals(tag)) {
          return new DialogActivityBindToEquipmentBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activity_bind_to_equipment_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEIGSFRIENDSBOTTOM: {
        if ("layout/dialog_choose_igs_friends_bottom_0".equals(tag)) {
          return new DialogChooseIgsFriendsBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_igs_friends_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTDEVICEBOTTOM: {
        if ("layout/dialog_connect_device_bottom_0".equals(tag)) {
          return new DialogConnectDeviceBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_device_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITROADBOOK: {
        if ("layout/dialog_edit_road_book_0".equals(tag)) {
          return new DialogEditRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_road_book is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINTERVALSELECTION: {
        if ("layout/dialog_interval_selection_0".equals(tag)) {
          return new DialogIntervalSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_interval_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAGEPLANBOTTOM: {
        if ("layout/dialog_page_plan_bottom_0".equals(tag)) {
          return new DialogPagePlanBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_page_plan_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAIRINGBOX: {
        if ("layout/dialog_pairing_box_0".equals(tag)) {
          return new DialogPairingBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pairing_box is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROBLEMTYPELIST: {
        if ("layout/dialog_problem_type_list_0".equals(tag)) {
          return new DialogProblemTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_problem_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTMAPMODE: {
        if ("layout/dialog_select_map_mode_0".equals(tag)) {
          return new DialogSelectMapModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_map_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTROUTEMETHODMODE: {
        if ("layout/dialog_select_route_method_mode_0".equals(tag)) {
          return new DialogSelectRouteMethodModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_route_method_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTSPORTSACTIVITYBOTTOM: {
        if ("layout/dialog_select_sports_activity_bottom_0".equals(tag)) {
          return new DialogSelectSportsActivityBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_sports_activity_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREWECHATORMORE: {
        if ("layout/dialog_share_we_chat_or_more_0".equals(tag)) {
          return new DialogShareWeChatOrMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_we_chat_or_more is invalid. Received: " + tag);
      }
      // This case checks layout/fragment_account_binding_0. A root inflated from
      // activity_account_binding carries layout/activity_account_binding_0, so it would be
      // rejected here with IllegalArgumentException if its resource id were mapped to 77.
      case  LAYOUT_FRAGMENTACCOUNTBINDING: {
        if ("layout/fragment_account_binding_0".equals(tag)) {
          return new FragmentAccountBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
        if ("layout/fragment_account_settings_0".equals(tag)) {
          return new FragmentAccountSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYLIST: {
        if ("layout/fragment_activity_list_0".equals(tag)) {
          return new FragmentActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPUNITCONFIG: {
        if ("layout/fragment_app_unit_config_0".equals(tag)) {
          return new FragmentAppUnitConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_unit_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPUNITSETTINGS: {
        if ("layout/fragment_app_unit_settings_0".equals(tag)) {
          return new FragmentAppUnitSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_unit_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDEMAILORPHONENUM: {
        if ("layout/fragment_bind_email_or_phone_num_0".equals(tag)) {
          return new FragmentBindEmailOrPhoneNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_email_or_phone_num is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDNEWEMAILORTEL: {
        if ("layout/fragment_bind_new_email_or_tel_0".equals(tag)) {
          return new FragmentBindNewEmailOrTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_new_email_or_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKCODE: {
        if ("layout/fragment_check_code_0".equals(tag)) {
          return new FragmentCheckCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPETITIONDETAILINFO: {
        if ("layout/fragment_competition_detail_info_0".equals(tag)) {
          return new FragmentCompetitionDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_competition_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPETITIONLEADERBOARD: {
        if ("layout/fragment_competition_leaderboard_0".equals(tag)) {
          return new FragmentCompetitionLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_competition_leaderboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTPAGEBSC100: {
        if ("layout/fragment_current_page_bsc100_0".equals(tag)) {
          return new FragmentCurrentPageBsc100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_page_bsc100 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMPAGEBSC100: {
        if ("layout/fragment_custom_page_bsc100_0".equals(tag)) {
          return new FragmentCustomPageBsc100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_page_bsc100 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICECONFIG: {
        if ("layout/fragment_device_config_0".equals(tag)) {
          return new FragmentDeviceConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICELANGUAGEPACKCONFIG: {
        if ("layout/fragment_device_language_pack_config_0".equals(tag)) {
          return new FragmentDeviceLanguagePackConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_language_pack_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEQUIPMENTMANAGEMENT: {
        if ("layout/fragment_equipment_management_0".equals(tag)) {
          return new FragmentEquipmentManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_equipment_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERICPAGEDATASETTING: {
        if ("layout/fragment_generic_page_data_setting_0".equals(tag)) {
          return new FragmentGenericPageDataSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_page_data_setting is invalid. Received: " + tag);
      }
      // End point of the fragment_home example: the tag layout/fragment_home_0 yields a
      // FragmentHomeBindingImpl, and any other non-null tag throws.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONSETTING: {
        if ("layout/fragment_location_setting_0".equals(tag)) {
          return new FragmentLocationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACTIVITY: {
        if ("layout/fragment_my_activity_0".equals(tag)) {
          return new FragmentMyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYROADBOOK: {
        if ("layout/fragment_my_road_book_0".equals(tag)) {
          return new FragmentMyRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_road_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERSETTINGS: {
        if ("layout/fragment_other_settings_0".equals(tag)) {
          return new FragmentOtherSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGEDATASETTINGBSC100: {
        if ("layout/fragment_page_data_setting_bsc100_0".equals(tag)) {
          return new FragmentPageDataSettingBsc100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_data_setting_bsc100 is invalid. Received: " + tag);
      }
      // Value 100, the final case of this block. Value 101 computes block 2.
      case  LAYOUT_FRAGMENTPIXELLCDCHARTPAGE: {
        if ("layout/fragment_pixel_lcd_chart_page_0".equals(tag)) {
          return new FragmentPixelLcdChartPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pixel_lcd_chart_page is invalid. Received: " + tag);
      }
    }
    // Returned only for a number in 51 to 100 that has no case label above.
    return null;
  }

  /**
   * Serves numbers 101 to 150, selected when (n - 1) / 50 is 2. It holds the later fragment
   * layouts, the item layouts and a few shared layouts such as the lap header and the route search
   * bars.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Value 101, the first number of block 2, since (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTPREVIEWPICTURE: {
        if ("layout/fragment_preview_picture_0".equals(tag)) {
          return new FragmentPreviewPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDPAGEBSC100: {
        if ("layout/fragment_recommend_page_bsc100_0".equals(tag)) {
          return new FragmentRecommendPageBsc100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_page_bsc100 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDROADBOOK: {
        if ("layout/fragment_recommend_road_book_0".equals(tag)) {
          return new FragmentRecommendRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_road_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROADBOOK: {
        if ("layout/fragment_road_book_0".equals(tag)) {
          return new FragmentRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_road_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTEPLANLIST: {
        if ("layout/fragment_route_plan_list_0".equals(tag)) {
          return new FragmentRoutePlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_plan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEGMENT: {
        if ("layout/fragment_segment_0".equals(tag)) {
          return new FragmentSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_segment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREACTIVITYDATA: {
        if ("layout/fragment_share_activity_data_0".equals(tag)) {
          return new FragmentShareActivityDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_activity_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREACTIVITYPICTURE: {
        if ("layout/fragment_share_activity_picture_0".equals(tag)) {
          return new FragmentShareActivityPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_activity_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPORTSCHART: {
        if ("layout/fragment_sports_chart_0".equals(tag)) {
          return new FragmentSportsChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sports_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPORTSDATA: {
        if ("layout/fragment_sports_data_0".equals(tag)) {
          return new FragmentSportsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sports_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPORTSLAP: {
        if ("layout/fragment_sports_lap_0".equals(tag)) {
          return new FragmentSportsLapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sports_lap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYNCSETTING: {
        if ("layout/fragment_sync_setting_0".equals(tag)) {
          return new FragmentSyncSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sync_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAININGLIST: {
        if ("layout/fragment_training_list_0".equals(tag)) {
          return new FragmentTrainingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERBASEINFOCONFIG1: {
        // The layout name ends in _1, so the expected tag reads
        // layout/fragment_user_base_info_config_1_0. The final _0 is the suffix every tag in this
        // mapper carries, not part of the name.
        if ("layout/fragment_user_base_info_config_1_0".equals(tag)) {
          return new FragmentUserBaseInfoConfig1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_base_info_config_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERBASEINFOCONFIG2: {
        // The same pattern for the _2 layout: layout/fragment_user_base_info_config_2_0. A root
        // from the _1 layout fails this comparison and throws.
        if ("layout/fragment_user_base_info_config_2_0".equals(tag)) {
          return new FragmentUserBaseInfoConfig2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_base_info_config_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERCADZONESETTING: {
        if ("layout/fragment_user_cad_zone_setting_0".equals(tag)) {
          return new FragmentUserCadZoneSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_cad_zone_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERHRRANGECONFIG: {
        if ("layout/fragment_user_hr_range_config_0".equals(tag)) {
          return new FragmentUserHrRangeConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_hr_range_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERHRZONESETTING: {
        if ("layout/fragment_user_hr_zone_setting_0".equals(tag)) {
          return new FragmentUserHrZoneSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_hr_zone_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPWRRANGECONFIG: {
        if ("layout/fragment_user_pwr_range_config_0".equals(tag)) {
          return new FragmentUserPwrRangeConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_pwr_range_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPWRZONESETTING: {
        if ("layout/fragment_user_pwr_zone_setting_0".equals(tag)) {
          return new FragmentUserPwrZoneSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_pwr_zone_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSPEEDZONESETTING: {
        if ("layout/fragment_user_speed_zone_setting_0".equals(tag)) {
          return new FragmentUserSpeedZoneSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_speed_zone_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATERMARKPHOTO: {
        if ("layout/fragment_watermark_photo_0".equals(tag)) {
          return new FragmentWatermarkPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watermark_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTINFO: {
        if ("layout/item_account_info_0".equals(tag)) {
          return new ItemAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARTINFO: {
        if ("layout/item_chart_info_0".equals(tag)) {
          return new ItemChartInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chart_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARTPOWERCURVE: {
        if ("layout/item_chart_power_curve_0".equals(tag)) {
          return new ItemChartPowerCurveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chart_power_curve is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFASTESTTIME: {
        if ("layout/item_fastest_time_0".equals(tag)) {
          return new ItemFastestTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fastest_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDSEND: {
        if ("layout/item_friend_send_0".equals(tag)) {
          return new ItemFriendSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEARTRATEZONECHARTINFO: {
        if ("layout/item_heart_rate_zone_chart_info_0".equals(tag)) {
          return new ItemHeartRateZoneChartInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heart_rate_zone_chart_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMILEAGECOMPLETIONRECORD: {
        if ("layout/item_mileage_completion_record_0".equals(tag)) {
          return new ItemMileageCompletionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mileage_completion_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNUMBEROFMILESCOMPLETED: {
        if ("layout/item_number_of_miles_completed_0".equals(tag)) {
          return new ItemNumberOfMilesCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_number_of_miles_completed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPEAKPOWERSTATE: {
        if ("layout/item_peak_power_state_0".equals(tag)) {
          return new ItemPeakPowerStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_peak_power_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALBEST: {
        if ("layout/item_personal_best_0".equals(tag)) {
          return new ItemPersonalBestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_best is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOWERRANGECHARTINFO: {
        if ("layout/item_power_range_chart_info_0".equals(tag)) {
          return new ItemPowerRangeChartInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_power_range_chart_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOWERRANGEINNER: {
        if ("layout/item_power_range_inner_0".equals(tag)) {
          return new ItemPowerRangeInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_power_range_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANGEINNER: {
        if ("layout/item_range_inner_0".equals(tag)) {
          return new ItemRangeInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_range_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRIDESEGMENT: {
        if ("layout/item_ride_segment_0".equals(tag)) {
          return new ItemRideSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ride_segment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROADBOOK: {
        if ("layout/item_road_book_0".equals(tag)) {
          return new ItemRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_road_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCATTERCHARTINFO: {
        if ("layout/item_scatter_chart_info_0".equals(tag)) {
          return new ItemScatterChartInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scatter_chart_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEGMENT: {
        if ("layout/item_segment_0".equals(tag)) {
          return new ItemSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_segment is invalid. Received: " + tag);
      }
      // Value 142, the end of the item_summary example: only the tag layout/item_summary_0
      // produces an ItemSummaryBindingImpl.
      case  LAYOUT_ITEMSUMMARY: {
        if ("layout/item_summary_0".equals(tag)) {
          return new ItemSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHIRDPARTYROADBOOK: {
        if ("layout/item_third_party_road_book_0".equals(tag)) {
          return new ItemThirdPartyRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_third_party_road_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTWOPOINTSCATTERCHARTINFO: {
        if ("layout/item_two_point_scatter_chart_info_0".equals(tag)) {
          return new ItemTwoPointScatterChartInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_two_point_scatter_chart_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPANDDOWNHILLRANGE: {
        if ("layout/item_up_and_downhill_range_0".equals(tag)) {
          return new ItemUpAndDownhillRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_up_and_downhill_range is invalid. Received: " + tag);
      }
      case  LAYOUT_LAPHEADLAYOUT: {
        if ("layout/lap_head_layout_0".equals(tag)) {
          return new LapHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lap_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MENULIKECOLLECTSHARE: {
        if ("layout/menu_like_collect_share_0".equals(tag)) {
          return new MenuLikeCollectShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_like_collect_share is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERANDBINDACCOUNTCOMMONLAYOUT: {
        if ("layout/register_and_bind_account_common_layout_0".equals(tag)) {
          return new RegisterAndBindAccountCommonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_and_bind_account_common_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROUTELISTSEARCHBAR: {
        if ("layout/route_list_search_bar_0".equals(tag)) {
          return new RouteListSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for route_list_search_bar is invalid. Received: " + tag);
      }
      // Value 150, the last case this block can hold. The tag layout/route_list_search_bar2_0
      // keeps the 2 from the layout name before the shared _0 suffix.
      case  LAYOUT_ROUTELISTSEARCHBAR2: {
        if ("layout/route_list_search_bar2_0".equals(tag)) {
          return new RouteListSearchBar2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for route_list_search_bar2 is invalid. Received: " + tag);
      }
    }
    // Returned only for a number in 101 to 150 with no case label here.
    return null;
  }

  /**
   * Serves numbers 151 and up, selected when (n - 1) / 50 is 3. With 154 as the highest number in
   * use, it holds the four cases below, and numbers up to 200 would also route here.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_SEARCHHISTORYLAYOUT: {
        if ("layout/search_history_layout_0".equals(tag)) {
          return new SearchHistoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_history_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINFORMATIONEDITFRAGMENT: {
        if ("layout/user_information_edit_fragment_0".equals(tag)) {
          return new UserInformationEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_information_edit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINFORMATIONFRAGMENT: {
        if ("layout/user_information_fragment_0".equals(tag)) {
          return new UserInformationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_information_fragment is invalid. Received: " + tag);
      }
      // Value 154, the highest local number. A number above 200 would never reach this helper.
      case  LAYOUT_WORKOUTSETTINGFRAGMENT: {
        if ("layout/workout_setting_fragment_0".equals(tag)) {
          return new WorkoutSettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for workout_setting_fragment is invalid. Received: " + tag);
      }
    }
    // Returned for a number in block 3 without a case label.
    return null;
  }

  /**
   * Builds the binding for a single root view. Worked example: layoutResId =
   * R.layout.fragment_home gives local number 93, and the view's tag must be non-null. (93 - 1) /
   * 50 = 1 then selects internalGetViewDataBinding1. That helper returns a FragmentHomeBindingImpl
   * if the tag is layout/fragment_home_0 and throws otherwise. An id missing from
   * INTERNAL_LAYOUT_ID_LOOKUP returns null before the tag is read, so unknown layouts never throw
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutResId) {
    // A missing key reads as 0 rather than raising an error.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutResId);
    // Guards against unknown ids. Every constant is at least 1, so a result of 0 can only mean the
    // id was never added to the table.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper, so views from other layouts
      // pass through even if they have no tag.
      final Object tag = view.getTag();
      // A null tag is rejected here with a plain RuntimeException before dispatch. Without this
      // check, the helper's equals test would fail and throw IllegalArgumentException with the
      // message Received: null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50 per helper method
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50. Subtracting 1 before dividing keeps 50 in this block; 50 / 50 alone
        // would give 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100, for example 93 for fragment_home.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150, for example 142 for item_summary.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 200. A block number of 4 or more has no case and falls through to return
        // null.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids not in the table, and for a block number with no case.
    return null;
  }

  /**
   * Variant for layouts whose root is passed as several views. It looks up the id and, for a known
   * layout, requires the first view to carry a tag. It then returns null in every case, so a
   * binding is only ever produced through the single-view getDataBinder.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutResId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table, and the same 0-for-unknown rule, as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutResId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is not read.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws RuntimeException, matching the check in
      // the single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by known layouts with a tagged first view and by unknown layouts alike.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, using InnerLayoutIdLookup. For
   * example, layout/item_summary_0 gives R.layout.item_summary. A tag without the _0 suffix, an
   * unknown tag, or null gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 at once. Null never reaches the HashMap, and a null call does not initialise
    // the nested lookup class.
    if (tag == null) {
      return 0;
    }
    // The first access here initialises InnerLayoutIdLookup and fills its map. Matching is exact,
    // case-sensitive String equality.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss makes HashMap.get return null. It is turned into 0 here, before unboxing, which would
    // otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. For example, 13 gives
   * viewModel and 0 gives _all. Ids outside 0 to 14 come back as null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult for layouts and variables this one does not cover. Here that
   * is a single mapper from the library's baseAdapters package, created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call; nothing is kept between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table used only by convertBrIdToString. As a nested static
   * class, it is initialised on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 14, each mapped to one variable name. The capacity of 15 matches those keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to _all; the remaining ids follow the names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "areaId");
      sKeys.put(2, "areaName");
      sKeys.put(3, "avatar");
      sKeys.put(4, "birthDate");
      sKeys.put(5, "data");
      sKeys.put(6, "ftp");
      sKeys.put(7, "gender");
      sKeys.put(8, "height");
      sKeys.put(9, "mHR");
      sKeys.put(10, "nickName");
      sKeys.put(11, "parentAreaName");
      sKeys.put(12, "userModel");
      sKeys.put(13, "viewModel");
      // Id 14 is the highest, so convertBrIdToString(15) returns null.
      sKeys.put(14, "weight");
    }
  }

  /**
   * Holds the tag-to-resource-id table behind getLayoutId. Like InnerBrLookup, it is initialised
   * on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings and values are R.layout ids. The 154 is an initial capacity,
     * and the map resizes if its load factor is exceeded.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(154);

    static {
      // Each key must be the exact string that the matching helper case compares the view tag
      // against. A typo here would make getLayoutId return 0 for that layout, even though
      // getDataBinder still binds it.
      sKeys.put("layout/activity_account_binding_0", R.layout.activity_account_binding);
      sKeys.put("layout/activity_account_settings_0", R.layout.activity_account_settings);
      sKeys.put("layout/activity_after_sales_0", R.layout.activity_after_sales);
      sKeys.put("layout/activity_altitude_calibration_0", R.layout.activity_altitude_calibration);
      sKeys.put("layout/activity_binding_process_0", R.layout.activity_binding_process);
      sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
      sKeys.put("layout/activity_competition_details_0", R.layout.activity_competition_details);
      sKeys.put("layout/activity_complete_user_info_0", R.layout.activity_complete_user_info);
      sKeys.put("layout/activity_data_management_new_0", R.layout.activity_data_management_new);
      sKeys.put("layout/activity_data_statistics_0", R.layout.activity_data_statistics);
      sKeys.put("layout/activity_device_unit_setting_0", R.layout.activity_device_unit_setting);
      sKeys.put("layout/activity_export_file_0", R.layout.activity_export_file);
      sKeys.put("layout/activity_export_route_0", R.layout.activity_export_route);
      sKeys.put("layout/activity_feedback_detail_0", R.layout.activity_feedback_detail);
      sKeys.put("layout/activity_generic_page_setting_0", R.layout.activity_generic_page_setting);
      sKeys.put("layout/activity_join_challenge_0", R.layout.activity_join_challenge);
      sKeys.put("layout/activity_language_pack_download_0", R.layout.activity_language_pack_download);
      sKeys.put("layout/activity_line_planning_detail_cn_0", R.layout.activity_line_planning_detail_cn);
      sKeys.put("layout/activity_log_debug_info_0", R.layout.activity_log_debug_info);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_map_search_0", R.layout.activity_map_search);
      sKeys.put("layout/activity_my_activities_0", R.layout.activity_my_activities);
      sKeys.put("layout/activity_my_share_activity_0", R.layout.activity_my_share_activity);
      sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
      sKeys.put("layout/activity_page_setting_bsc100_0", R.layout.activity_page_setting_bsc100);
      // Step 1's key has no underscore before the digit, matching the tag checked for value 27.
      sKeys.put("layout/activity_perfect_personal_info_step1_0", R.layout.activity_perfect_personal_info_step1);
      // Steps 2 to 5 keep the underscore, for example
      // layout/activity_perfect_personal_info_step_2_0, matching the resource names they map to.
      sKeys.put("layout/activity_perfect_personal_info_step_2_0", R.layout.activity_perfect_personal_info_step_2);
      sKeys.put("layout/activity_perfect_personal_info_step_3_0", R.layout.activity_perfect_personal_info_step_3);
      sKeys.put("layout/activity_perfect_personal_info_step_4_0", R.layout.activity_perfect_personal_info_step_4);
      sKeys.put("layout/activity_perfect_personal_info_step_5_0", R.layout.activity_perfect_personal_info_step_5);
      sKeys.put("layout/activity_personal_activity_list_0", R.layout.activity_personal_activity_list);
      sKeys.put("layout/activity_personal_records_0", R.layout.activity_personal_records);
      sKeys.put("layout/activity_planning_route_0", R.layout.activity_planning_route);
      sKeys.put("layout/activity_planning_route_detail_0", R.layout.activity_planning_route_detail);
      sKeys.put("layout/activity_power_curve_chart_full_screen_0", R.layout.activity_power_curve_chart_full_screen);
      sKeys.put("layout/activity_power_phase_chart_full_screen_0", R.layout.activity_power_phase_chart_full_screen);
      sKeys.put("layout/activity_preview_picture_0", R.layout.activity_preview_picture);
      sKeys.put("layout/activity_product_manual_0", R.layout.activity_product_manual);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_ride_all_segment_0", R.layout.activity_ride_all_segment);
      sKeys.put("layout/activity_road_book_search_0", R.layout.activity_road_book_search);
      sKeys.put("layout/activity_road_book_third_party_app_list_0", R.layout.activity_road_book_third_party_app_list);
      sKeys.put("layout/activity_road_map_preview_0", R.layout.activity_road_map_preview);
      sKeys.put("layout/activity_route_segment_0", R.layout.activity_route_segment);
      sKeys.put("layout/activity_scatter_chart_full_screen_0", R.layout.activity_scatter_chart_full_screen);
      sKeys.put("layout/activity_share_activity_0", R.layout.activity_share_activity);
      sKeys.put("layout/activity_share_data_statistics_0", R.layout.activity_share_data_statistics);
      sKeys.put("layout/activity_share_personal_record_0", R.layout.activity_share_personal_record);
      sKeys.put("layout/activity_sports_detail_0", R.layout.activity_sports_detail);
      sKeys.put("layout/activity_sports_lap_full_screen_0", R.layout.activity_sports_lap_full_screen);
      sKeys.put("layout/activity_third_party_app_0", R.layout.activity_third_party_app);
      sKeys.put("layout/activity_third_party_road_book_list_0", R.layout.activity_third_party_road_book_list);
      sKeys.put("layout/activity_update_firmware_0", R.layout.activity_update_firmware);
      sKeys.put("layout/activity_user_feedback_0", R.layout.activity_user_feedback);
      sKeys.put("layout/activity_water_mark_img_0", R.layout.activity_water_mark_img);
      sKeys.put("layout/common_dialog_custom_view_0", R.layout.common_dialog_custom_view);
      sKeys.put("layout/common_next_step_layout_0", R.layout.common_next_step_layout);
      sKeys.put("layout/common_search_layout_0", R.layout.common_search_layout);
      sKeys.put("layout/common_share_layout_0", R.layout.common_share_layout);
      sKeys.put("layout/common_tab_item_layout_0", R.layout.common_tab_item_layout);
      sKeys.put("layout/common_title_bar_0", R.layout.common_title_bar);
      sKeys.put("layout/common_title_bar_in_user_config_0", R.layout.common_title_bar_in_user_config);
      sKeys.put("layout/dialog_active_file_deletion_prompt_0", R.layout.dialog_active_file_deletion_prompt);
      sKeys.put("layout/dialog_activity_bind_to_equipment_bottom_0", R.layout.dialog_activity_bind_to_equipment_bottom);
      sKeys.put("layout/dialog_choose_igs_friends_bottom_0", R.layout.dialog_choose_igs_friends_bottom);
      sKeys.put("layout/dialog_connect_device_bottom_0", R.layout.dialog_connect_device_bottom);
      sKeys.put("layout/dialog_edit_road_book_0", R.layout.dialog_edit_road_book);
      sKeys.put("layout/dialog_interval_selection_0", R.layout.dialog_interval_selection);
      sKeys.put("layout/dialog_page_plan_bottom_0", R.layout.dialog_page_plan_bottom);
      sKeys.put("layout/dialog_pairing_box_0", R.layout.dialog_pairing_box);
      sKeys.put("layout/dialog_problem_type_list_0", R.layout.dialog_problem_type_list);
      sKeys.put("layout/dialog_select_map_mode_0", R.layout.dialog_select_map_mode);
      sKeys.put("layout/dialog_select_route_method_mode_0", R.layout.dialog_select_route_method_mode);
      sKeys.put("layout/dialog_select_sports_activity_bottom_0", R.layout.dialog_select_sports_activity_bottom);
      sKeys.put("layout/dialog_share_we_chat_or_more_0", R.layout.dialog_share_we_chat_or_more);
      // The activity and fragment account-binding layouts have separate keys, so each tag maps
      // back to its own resource id.
      sKeys.put("layout/fragment_account_binding_0", R.layout.fragment_account_binding);
      sKeys.put("layout/fragment_account_settings_0", R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_activity_list_0", R.layout.fragment_activity_list);
      sKeys.put("layout/fragment_app_unit_config_0", R.layout.fragment_app_unit_config);
      sKeys.put("layout/fragment_app_unit_settings_0", R.layout.fragment_app_unit_settings);
      sKeys.put("layout/fragment_bind_email_or_phone_num_0", R.layout.fragment_bind_email_or_phone_num);
      sKeys.put("layout/fragment_bind_new_email_or_tel_0", R.layout.fragment_bind_new_email_or_tel);
      sKeys.put("layout/fragment_check_code_0", R.layout.fragment_check_code);
      sKeys.put("layout/fragment_competition_detail_info_0", R.layout.fragment_competition_detail_info);
      sKeys.put("layout/fragment_competition_leaderboard_0", R.layout.fragment_competition_leaderboard);
      sKeys.put("layout/fragment_current_page_bsc100_0", R.layout.fragment_current_page_bsc100);
      sKeys.put("layout/fragment_custom_page_bsc100_0", R.layout.fragment_custom_page_bsc100);
      sKeys.put("layout/fragment_device_config_0", R.layout.fragment_device_config);
      sKeys.put("layout/fragment_device_language_pack_config_0", R.layout.fragment_device_language_pack_config);
      sKeys.put("layout/fragment_equipment_management_0", R.layout.fragment_equipment_management);
      sKeys.put("layout/fragment_generic_page_data_setting_0", R.layout.fragment_generic_page_data_setting);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_location_setting_0", R.layout.fragment_location_setting);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_my_activity_0", R.layout.fragment_my_activity);
      sKeys.put("layout/fragment_my_road_book_0", R.layout.fragment_my_road_book);
      sKeys.put("layout/fragment_other_settings_0", R.layout.fragment_other_settings);
      sKeys.put("layout/fragment_page_data_setting_bsc100_0", R.layout.fragment_page_data_setting_bsc100);
      sKeys.put("layout/fragment_pixel_lcd_chart_page_0", R.layout.fragment_pixel_lcd_chart_page);
      sKeys.put("layout/fragment_preview_picture_0", R.layout.fragment_preview_picture);
      sKeys.put("layout/fragment_recommend_page_bsc100_0", R.layout.fragment_recommend_page_bsc100);
      sKeys.put("layout/fragment_recommend_road_book_0", R.layout.fragment_recommend_road_book);
      sKeys.put("layout/fragment_road_book_0", R.layout.fragment_road_book);
      sKeys.put("layout/fragment_route_plan_list_0", R.layout.fragment_route_plan_list);
      sKeys.put("layout/fragment_segment_0", R.layout.fragment_segment);
      sKeys.put("layout/fragment_share_activity_data_0", R.layout.fragment_share_activity_data);
      sKeys.put("layout/fragment_share_activity_picture_0", R.layout.fragment_share_activity_picture);
      sKeys.put("layout/fragment_sports_chart_0", R.layout.fragment_sports_chart);
      sKeys.put("layout/fragment_sports_data_0", R.layout.fragment_sports_data);
      sKeys.put("layout/fragment_sports_lap_0", R.layout.fragment_sports_lap);
      sKeys.put("layout/fragment_sync_setting_0", R.layout.fragment_sync_setting);
      sKeys.put("layout/fragment_training_list_0", R.layout.fragment_training_list);
      // The _1 belongs to the layout name and the trailing _0 is the shared suffix. Dropping
      // either part makes the lookup return 0.
      sKeys.put("layout/fragment_user_base_info_config_1_0", R.layout.fragment_user_base_info_config_1);
      sKeys.put("layout/fragment_user_base_info_config_2_0", R.layout.fragment_user_base_info_config_2);
      sKeys.put("layout/fragment_user_cad_zone_setting_0", R.layout.fragment_user_cad_zone_setting);
      sKeys.put("layout/fragment_user_hr_range_config_0", R.layout.fragment_user_hr_range_config);
      sKeys.put("layout/fragment_user_hr_zone_setting_0", R.layout.fragment_user_hr_zone_setting);
      sKeys.put("layout/fragment_user_pwr_range_config_0", R.layout.fragment_user_pwr_range_config);
      sKeys.put("layout/fragment_user_pwr_zone_setting_0", R.layout.fragment_user_pwr_zone_setting);
      sKeys.put("layout/fragment_user_speed_zone_setting_0", R.layout.fragment_user_speed_zone_setting);
      sKeys.put("layout/fragment_watermark_photo_0", R.layout.fragment_watermark_photo);
      sKeys.put("layout/item_account_info_0", R.layout.item_account_info);
      sKeys.put("layout/item_chart_info_0", R.layout.item_chart_info);
      sKeys.put("layout/item_chart_power_curve_0", R.layout.item_chart_power_curve);
      sKeys.put("layout/item_fastest_time_0", R.layout.item_fastest_time);
      sKeys.put("layout/item_friend_send_0", R.layout.item_friend_send);
      sKeys.put("layout/item_heart_rate_zone_chart_info_0", R.layout.item_heart_rate_zone_chart_info);
      sKeys.put("layout/item_mileage_completion_record_0", R.layout.item_mileage_completion_record);
      sKeys.put("layout/item_number_of_miles_completed_0", R.layout.item_number_of_miles_completed);
      sKeys.put("layout/item_peak_power_state_0", R.layout.item_peak_power_state);
      sKeys.put("layout/item_personal_best_0", R.layout.item_personal_best);
      sKeys.put("layout/item_power_range_chart_info_0", R.layout.item_power_range_chart_info);
      sKeys.put("layout/item_power_range_inner_0", R.layout.item_power_range_inner);
      sKeys.put("layout/item_range_inner_0", R.layout.item_range_inner);
      sKeys.put("layout/item_ride_segment_0", R.layout.item_ride_segment);
      sKeys.put("layout/item_road_book_0", R.layout.item_road_book);
      sKeys.put("layout/item_scatter_chart_info_0", R.layout.item_scatter_chart_info);
      sKeys.put("layout/item_segment_0", R.layout.item_segment);
      // item_summary's tag maps back to R.layout.item_summary, the reverse of the 142 example in
      // getDataBinder.
      sKeys.put("layout/item_summary_0", R.layout.item_summary);
      sKeys.put("layout/item_third_party_road_book_0", R.layout.item_third_party_road_book);
      sKeys.put("layout/item_two_point_scatter_chart_info_0", R.layout.item_two_point_scatter_chart_info);
      sKeys.put("layout/item_up_and_downhill_range_0", R.layout.item_up_and_downhill_range);
      sKeys.put("layout/lap_head_layout_0", R.layout.lap_head_layout);
      sKeys.put("layout/menu_like_collect_share_0", R.layout.menu_like_collect_share);
      sKeys.put("layout/register_and_bind_account_common_layout_0", R.layout.register_and_bind_account_common_layout);
      sKeys.put("layout/route_list_search_bar_0", R.layout.route_list_search_bar);
      // route_list_search_bar2's key keeps the 2 before _0, which keeps it distinct from the
      // route_list_search_bar key above it.
      sKeys.put("layout/route_list_search_bar2_0", R.layout.route_list_search_bar2);
      sKeys.put("layout/search_history_layout_0", R.layout.search_history_layout);
      sKeys.put("layout/user_information_edit_fragment_0", R.layout.user_information_edit_fragment);
      sKeys.put("layout/user_information_fragment_0", R.layout.user_information_fragment);
      // The last key. Any tag not listed here makes getLayoutId return 0.
      sKeys.put("layout/workout_setting_fragment_0", R.layout.workout_setting_fragment);
    }
  }
}
