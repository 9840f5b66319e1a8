/*
 * Maps this app's layout resource ids to data-binding objects and answers the reverse lookups the
 * binding runtime asks for. A static table turns each R.layout id into a dense internal number
 * from 1 to 149. getDataBinder splits that number into one of three blocks of fifty and passes it
 * to a matching private builder, which checks the root view's tag string and creates the binding
 * class for that layout. getLayoutId goes the other way, from a tag string to an R.layout id,
 * through a map that is built on first use. convertBrIdToString names the three bindable property
 * ids, and collectDependencies hands back two further mappers from library packages for the
 * runtime to consult as well.
 */
package com.lanlatra.matchmake;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.databinding.AAuthenticationBindingImpl;
import com.lanlatra.matchmake.databinding.APayBindingImpl;
import com.lanlatra.matchmake.databinding.AboutZyViewBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityChooseLocation1BindingImpl;
import com.lanlatra.matchmake.databinding.ActivityChooseLocationBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityActiveDescriptionBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityActiveWithBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityAdWebContentBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityAdminAdvertisePageBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityAdminBindBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityAdolescentBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityAgreementBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityAlreadyAuthenticationBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityApplyRefundBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityApplyRefundDetailBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityAttentionBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityAttentionListBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityAuditingMumberBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityAuthenticationBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityBindAccountBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityBlacklistBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityCharacterTestBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityCheckStateBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityChooseChatBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityCreateActiveBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityCriteriaBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityDescriptionBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityDynamicDetailBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityDynamicNoticeBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityEditCompanyBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityEditNicknameBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityEditPersonDataBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityEditSignatureBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityEditTagsBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityFilingBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityFragmentBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityGroupDetailBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityHelpAndAdviceBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityHotSubjectBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityInStepBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityIntroduction1BindingImpl;
import com.lanlatra.matchmake.databinding.ActivityIntroductionBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityLoginWithPasswordBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityLoginWithPasswordNewBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityMainBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityMoneyContentBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityNameAuthenticationBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityPhotoAlbumBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityQrcodeBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityRegisterBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityReportBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityReviewBindingImpl;
import com.lanlatra.matchmake.databinding.ActivitySearchBindingImpl;
import com.lanlatra.matchmake.databinding.ActivitySearchCompanyBindingImpl;
import com.lanlatra.matchmake.databinding.ActivitySetUpBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityShareActiveBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityShowWebimageBindingImpl;
import com.lanlatra.matchmake.databinding.ActivitySplashBgBindingImpl;
import com.lanlatra.matchmake.databinding.ActivitySplashBindingImpl;
import com.lanlatra.matchmake.databinding.ActivitySubmitBindAccountBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityToNumberBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityTopicDetailBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityUnitMembersBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityUnverifiedMemberDetailBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityUserDetail2BindingImpl;
import com.lanlatra.matchmake.databinding.ActivityUserDetailBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityVipAgreementBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityWebViewBindingImpl;
import com.lanlatra.matchmake.databinding.ActivityWriteDynamicBindingImpl;
import com.lanlatra.matchmake.databinding.CameraBindingImpl;
import com.lanlatra.matchmake.databinding.DialogAdolescentBindingImpl;
import com.lanlatra.matchmake.databinding.DialogAttentionBindingImpl;
import com.lanlatra.matchmake.databinding.DialogAuthenticationBindingImpl;
import com.lanlatra.matchmake.databinding.DialogBindResultBindingImpl;
import com.lanlatra.matchmake.databinding.DialogChooseImage2BindingImpl;
import com.lanlatra.matchmake.databinding.DialogChooseImageBindingImpl;
import com.lanlatra.matchmake.databinding.DialogDynamicImageBindingImpl;
import com.lanlatra.matchmake.databinding.DialogDynamicSaveBindingImpl;
import com.lanlatra.matchmake.databinding.DialogForwardBindingImpl;
import com.lanlatra.matchmake.databinding.DialogInputReasonBindingImpl;
import com.lanlatra.matchmake.databinding.DialogLoadVersionBindingImpl;
import com.lanlatra.matchmake.databinding.DialogLoginSelectBindingImpl;
import com.lanlatra.matchmake.databinding.DialogMultiSelectBindingImpl;
import com.lanlatra.matchmake.databinding.DialogNormalBindingImpl;
import com.lanlatra.matchmake.databinding.DialogPromptBindingImpl;
import com.lanlatra.matchmake.databinding.DialogSelectAgeBindingImpl;
import com.lanlatra.matchmake.databinding.DialogSelectMapBindingImpl;
import com.lanlatra.matchmake.databinding.DialogSelectOneWheelBindingImpl;
import com.lanlatra.matchmake.databinding.DialogSwitchIdentifyBindingImpl;
import com.lanlatra.matchmake.databinding.DialogTagBindingImpl;
import com.lanlatra.matchmake.databinding.DialogTimeSelectBindingImpl;
import com.lanlatra.matchmake.databinding.DialogTipsBindingImpl;
import com.lanlatra.matchmake.databinding.DialogUserDetailBindingImpl;
import com.lanlatra.matchmake.databinding.EaseActivityBaidumapBindingImpl;
import com.lanlatra.matchmake.databinding.EaseFragmentChatBindingImpl;
import com.lanlatra.matchmake.databinding.EaseSearchBarBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentAddPersonData1BindingImpl;
import com.lanlatra.matchmake.databinding.FragmentAddPersonData2BindingImpl;
import com.lanlatra.matchmake.databinding.FragmentAddPersonData3BindingImpl;
import com.lanlatra.matchmake.databinding.FragmentAddPersonData4BindingImpl;
import com.lanlatra.matchmake.databinding.FragmentAddPersonData5BindingImpl;
import com.lanlatra.matchmake.databinding.FragmentAttentionBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentAuthBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentBaseInformationBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentCompanyAuthBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentConditionSearchBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentConversationListBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentDynamicBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentEditPersonCompanyDataBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentFateBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentFateRecommend1BindingImpl;
import com.lanlatra.matchmake.databinding.FragmentFateRecommendBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentHotDynamicBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentInterestBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentListBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentListNoRefreshBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentMessageBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentMineBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentSearchCompanyBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentUserDetailBindingImpl;
import com.lanlatra.matchmake.databinding.FragmentWorkbenchBindingImpl;
import com.lanlatra.matchmake.databinding.ItemHeaderInfoBindingImpl;
import com.lanlatra.matchmake.databinding.ItemLabelBindingImpl;
import com.lanlatra.matchmake.databinding.ItemLabelDelBindingImpl;
import com.lanlatra.matchmake.databinding.LayoutActivityBubbleBindingImpl;
import com.lanlatra.matchmake.databinding.LayoutMsgBubbleBindingImpl;
import com.lanlatra.matchmake.databinding.LayoutWebErrorBindingImpl;
import com.lanlatra.matchmake.databinding.ListEmptyBindingImpl;
import com.lanlatra.matchmake.databinding.ListHeadChooseChatBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemActiveBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemActivitiesManageBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemActivityBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemAttentionBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemAuditingBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemCharacterTestBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemDynamicCommentBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemDynamicDetailBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemMineActivityBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemMineDynamicBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemMineDynamicItemBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemPersonDataIconBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemPhotoAlbumBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemSimpleCellBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemUnitMembers0BindingImpl;
import com.lanlatra.matchmake.databinding.ListItemUserActiveBindingImpl;
import com.lanlatra.matchmake.databinding.ListItemUserCharacterTestBindingImpl;
import com.lanlatra.matchmake.databinding.ReplacePhoneViewBindingImpl;
import com.lanlatra.matchmake.databinding.UpdataPwdViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state lives in static fields that are filled once, when the class or its nested
 * holders are initialised. Instances hold no fields of their own, so every instance answers the
 * same way. Each method reads only those tables, its arguments and, for getDataBinder, the root
 * view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads 0 as "not one of this mapper's layouts", so no real layout may be given
   * the number 0.
   */
  private static final int LAYOUT_AAUTHENTICATION = 1;

  private static final int LAYOUT_APAY = 2;

  private static final int LAYOUT_ABOUTZYVIEW = 3;

  /**
   * Number 4 belongs to the layout resource named just activity. Its tag is layout/activity_0 and
   * its binding class is ActivityBindingImpl. It is a separate entry from the many
   * activity_-prefixed layouts numbered after it.
   */
  private static final int LAYOUT_ACTIVITY = 4;

  private static final int LAYOUT_ACTIVITYACTIVEDESCRIPTION = 5;

  private static final int LAYOUT_ACTIVITYACTIVEWITH = 6;

  private static final int LAYOUT_ACTIVITYADWEBCONTENT = 7;

  private static final int LAYOUT_ACTIVITYADMINADVERTISEPAGE = 8;

  private static final int LAYOUT_ACTIVITYADMINBIND = 9;

  private static final int LAYOUT_ACTIVITYADOLESCENT = 10;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 11;

  private static final int LAYOUT_ACTIVITYALREADYAUTHENTICATION = 12;

  private static final int LAYOUT_ACTIVITYAPPLYREFUND = 13;

  private static final int LAYOUT_ACTIVITYAPPLYREFUNDDETAIL = 14;

  private static final int LAYOUT_ACTIVITYATTENTION = 15;

  private static final int LAYOUT_ACTIVITYATTENTIONLIST = 16;

  private static final int LAYOUT_ACTIVITYAUDITINGMUMBER = 17;

  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 18;

  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 19;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 20;

  private static final int LAYOUT_ACTIVITYCHARACTERTEST = 21;

  private static final int LAYOUT_ACTIVITYCHECKSTATE = 22;

  private static final int LAYOUT_ACTIVITYCHOOSECHAT = 23;

  private static final int LAYOUT_ACTIVITYCREATEACTIVE = 24;

  private static final int LAYOUT_ACTIVITYCRITERIA = 25;

  private static final int LAYOUT_ACTIVITYDESCRIPTION = 26;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 27;

  private static final int LAYOUT_ACTIVITYDYNAMICNOTICE = 28;

  private static final int LAYOUT_ACTIVITYEDITCOMPANY = 29;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 30;

  private static final int LAYOUT_ACTIVITYEDITPERSONDATA = 31;

  private static final int LAYOUT_ACTIVITYEDITSIGNATURE = 32;

  private static final int LAYOUT_ACTIVITYEDITTAGS = 33;

  private static final int LAYOUT_ACTIVITYFILING = 34;

  private static final int LAYOUT_ACTIVITYFRAGMENT = 35;

  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 36;

  private static final int LAYOUT_ACTIVITYHELPANDADVICE = 37;

  private static final int LAYOUT_ACTIVITYHOTSUBJECT = 38;

  private static final int LAYOUT_ACTIVITYINSTEP = 39;

  /**
   * activity_introduction (40) and activity_introduction_1 (41) are separate layouts, each with
   * its own number, tag and binding class. The _1 stays in the second tag, which gives
   * layout/activity_introduction_1_0.
   */
  private static final int LAYOUT_ACTIVITYINTRODUCTION = 40;

  /**
   * The 1 in this constant's name is written without the underscore that the resource name
   * activity_introduction_1 keeps. The constant only names the number 41; the resource name is
   * what appears in the tag.
   */
  private static final int LAYOUT_ACTIVITYINTRODUCTION1 = 41;

  private static final int LAYOUT_ACTIVITYLOGINWITHPASSWORD = 42;

  private static final int LAYOUT_ACTIVITYLOGINWITHPASSWORDNEW = 43;

  private static final int LAYOUT_ACTIVITYMAIN = 44;

  private static final int LAYOUT_ACTIVITYMONEYCONTENT = 45;

  private static final int LAYOUT_ACTIVITYNAMEAUTHENTICATION = 46;

  private static final int LAYOUT_ACTIVITYPHOTOALBUM = 47;

  private static final int LAYOUT_ACTIVITYQRCODE = 48;

  private static final int LAYOUT_ACTIVITYREGISTER = 49;

  /**
   * Number 50 is the last value in block 0, since (50 - 1) / 50 is 0. That is why its case sits at
   * the end of internalGetViewDataBinding0. If it were renumbered to 51, (51 - 1) / 50 = 1 would
   * send it to internalGetViewDataBinding1 instead, and its case would have to move with it.
   */
  private static final int LAYOUT_ACTIVITYREPORT = 50;

  /**
   * Number 51 opens block 1, because (51 - 1) / 50 = 1. From here up to 100, getDataBinder
   * dispatches to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYREVIEW = 51;

  private static final int LAYOUT_ACTIVITYSEARCH = 52;

  private static final int LAYOUT_ACTIVITYSEARCHCOMPANY = 53;

  private static final int LAYOUT_ACTIVITYSETUP = 54;

  private static final int LAYOUT_ACTIVITYSHAREACTIVE = 55;

  private static final int LAYOUT_ACTIVITYSHOWWEBIMAGE = 56;

  private static final int LAYOUT_ACTIVITYSPLASH = 57;

  private static final int LAYOUT_ACTIVITYSPLASHBG = 58;

  private static final int LAYOUT_ACTIVITYSUBMITBINDACCOUNT = 59;

  private static final int LAYOUT_ACTIVITYTONUMBER = 60;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 61;

  private static final int LAYOUT_ACTIVITYUNITMEMBERS = 62;

  private static final int LAYOUT_ACTIVITYUNVERIFIEDMEMBERDETAIL = 63;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 64;

  private static final int LAYOUT_ACTIVITYUSERDETAIL2 = 65;

  private static final int LAYOUT_ACTIVITYVIPAGREEMENT = 66;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 67;

  private static final int LAYOUT_ACTIVITYWRITEDYNAMIC = 68;

  private static final int LAYOUT_CAMERA = 69;

  private static final int LAYOUT_DIALOGADOLESCENT = 70;

  private static final int LAYOUT_DIALOGATTENTION = 71;

  private static final int LAYOUT_DIALOGAUTHENTICATION = 72;

  private static final int LAYOUT_DIALOGBINDRESULT = 73;

  private static final int LAYOUT_DIALOGCHOOSEIMAGE = 74;

  private static final int LAYOUT_DIALOGCHOOSEIMAGE2 = 75;

  private static final int LAYOUT_DIALOGDYNAMICIMAGE = 76;

  private static final int LAYOUT_DIALOGDYNAMICSAVE = 77;

  private static final int LAYOUT_DIALOGFORWARD = 78;

  private static final int LAYOUT_DIALOGINPUTREASON = 79;

  private static final int LAYOUT_DIALOGLOADVERSION = 80;

  private static final int LAYOUT_DIALOGLOGINSELECT = 81;

  private static final int LAYOUT_DIALOGMULTISELECT = 82;

  private static final int LAYOUT_DIALOGNORMAL = 83;

  private static final int LAYOUT_DIALOGPROMPT = 84;

  private static final int LAYOUT_DIALOGSELECTAGE = 85;

  private static final int LAYOUT_DIALOGSELECTMAP = 86;

  private static final int LAYOUT_DIALOGSELECTONEWHEEL = 87;

  private static final int LAYOUT_DIALOGSWITCHIDENTIFY = 88;

  private static final int LAYOUT_DIALOGTAG = 89;

  private static final int LAYOUT_DIALOGTIMESELECT = 90;

  private static final int LAYOUT_DIALOGTIPS = 91;

  private static final int LAYOUT_DIALOGUSERDETAIL = 92;

  private static final int LAYOUT_EASEACTIVITYBAIDUMAP = 93;

  private static final int LAYOUT_EASEFRAGMENTCHAT = 94;

  private static final int LAYOUT_EASESEARCHBAR = 95;

  private static final int LAYOUT_FRAGMENTADDPERSONDATA1 = 96;

  private static final int LAYOUT_FRAGMENTADDPERSONDATA2 = 97;

  private static final int LAYOUT_FRAGMENTADDPERSONDATA3 = 98;

  private static final int LAYOUT_FRAGMENTADDPERSONDATA4 = 99;

  /**
   * Number 100 is the last value in block 1: (100 - 1) / 50 = 99 / 50 = 1 in integer division. Its
   * case is the last one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTADDPERSONDATA5 = 100;

  /**
   * Number 101 opens block 2, because (101 - 1) / 50 = 2. Every number from here to 149 is built
   * by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTATTENTION = 101;

  private static final int LAYOUT_FRAGMENTAUTH = 102;

  private static final int LAYOUT_FRAGMENTBASEINFORMATION = 103;

  private static final int LAYOUT_FRAGMENTCOMPANYAUTH = 104;

  private static final int LAYOUT_FRAGMENTCONDITIONSEARCH = 105;

  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 106;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 107;

  private static final int LAYOUT_FRAGMENTEDITPERSONCOMPANYDATA = 108;

  private static final int LAYOUT_FRAGMENTFATE = 109;

  private static final int LAYOUT_FRAGMENTFATERECOMMEND = 110;

  private static final int LAYOUT_FRAGMENTFATERECOMMEND1 = 111;

  private static final int LAYOUT_FRAGMENTHOTDYNAMIC = 112;

  private static final int LAYOUT_FRAGMENTINTEREST = 113;

  private static final int LAYOUT_FRAGMENTLIST = 114;

  private static final int LAYOUT_FRAGMENTLISTNOREFRESH = 115;

  private static final int LAYOUT_FRAGMENTMESSAGE = 116;

  private static final int LAYOUT_FRAGMENTMINE = 117;

  private static final int LAYOUT_FRAGMENTSEARCHCOMPANY = 118;

  private static final int LAYOUT_FRAGMENTUSERDETAIL = 119;

  private static final int LAYOUT_FRAGMENTWORKBENCH = 120;

  private static final int LAYOUT_ITEMHEADERINFO = 121;

  private static final int LAYOUT_ITEMLABEL = 122;

  private static final int LAYOUT_ITEMLABELDEL = 123;

  private static final int LAYOUT_LAYOUTACTIVITYBUBBLE = 124;

  private static final int LAYOUT_LAYOUTMSGBUBBLE = 125;

  private static final int LAYOUT_LAYOUTWEBERROR = 126;

  private static final int LAYOUT_LISTEMPTY = 127;

  private static final int LAYOUT_LISTHEADCHOOSECHAT = 128;

  private static final int LAYOUT_LISTITEMACTIVE = 129;

  private static final int LAYOUT_LISTITEMACTIVITIESMANAGE = 130;

  private static final int LAYOUT_LISTITEMACTIVITY = 131;

  private static final int LAYOUT_LISTITEMATTENTION = 132;

  private static final int LAYOUT_LISTITEMAUDITING = 133;

  private static final int LAYOUT_LISTITEMCHARACTERTEST = 134;

  private static final int LAYOUT_LISTITEMDYNAMICCOMMENT = 135;

  private static final int LAYOUT_LISTITEMDYNAMICDETAIL = 136;

  private static final int LAYOUT_LISTITEMMINEACTIVITY = 137;

  private static final int LAYOUT_LISTITEMMINEDYNAMIC = 138;

  private static final int LAYOUT_LISTITEMMINEDYNAMICITEM = 139;

  private static final int LAYOUT_LISTITEMPERSONDATAICON = 140;

  private static final int LAYOUT_LISTITEMPHOTOALBUM = 141;

  private static final int LAYOUT_LISTITEMSIMPLECELL = 142;

  private static final int LAYOUT_LISTITEMUNITMEMBERS0 = 143;

  private static final int LAYOUT_LISTITEMUSERACTIVE = 144;

  private static final int LAYOUT_LISTITEMUSERCHARACTERTEST = 145;

  private static final int LAYOUT_REPLACEPHONEVIEW = 146;

  /**
   * Number 147 closes the alphabetical run of layout names. The two numbers after it belong to
   * layouts whose names would sort much earlier.
   */
  private static final int LAYOUT_UPDATAPWDVIEW = 147;

  /**
   * The choose-location layouts are numbered 148 and 149, after the alphabetical run, and they
   * come last in every table in this class. Both fall in block 2 because (148 - 1) / 50 and (149 -
   * 1) / 50 are both 2. So their cases belong in internalGetViewDataBinding2, not next to
   * activity_choose_chat in block 0.
   */
  private static final int LAYOUT_ACTIVITYCHOOSELOCATION = 148;

  /**
   * The resource name is activity_choose_location_1, with an underscore before the 1. Its tag
   * therefore reads layout/activity_choose_location_1_0, which differs from number 148's tag only
   * in that _1 part.
   */
  private static final int LAYOUT_ACTIVITYCHOOSELOCATION1 = 149;

  /**
   * Translates R.layout resource ids, which are large and not contiguous, into the dense numbers 1
   * to 149 defined above. A SparseIntArray keyed by int avoids boxing on every lookup. The
   * constructor argument only sizes its initial storage, and the array grows as entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(147);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each key is a resource id from R.layout and each value is one of the constants above. If a
    // layout were left out here, its lookup would yield 0 and getDataBinder would return null for
    // it, even though a builder case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_authentication, LAYOUT_AAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_pay, LAYOUT_APAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_zy_view, LAYOUT_ABOUTZYVIEW);
    // The key for number 4 is R.layout.activity, the layout whose name is just activity. The
    // activity_ layouts that follow each have their own key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity, LAYOUT_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_description, LAYOUT_ACTIVITYACTIVEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_with, LAYOUT_ACTIVITYACTIVEWITH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_web_content, LAYOUT_ACTIVITYADWEBCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_advertise_page, LAYOUT_ACTIVITYADMINADVERTISEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_bind, LAYOUT_ACTIVITYADMINBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adolescent, LAYOUT_ACTIVITYADOLESCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_already_authentication, LAYOUT_ACTIVITYALREADYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_refund, LAYOUT_ACTIVITYAPPLYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_refund_detail, LAYOUT_ACTIVITYAPPLYREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attention, LAYOUT_ACTIVITYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attention_list, LAYOUT_ACTIVITYATTENTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auditing_mumber, LAYOUT_ACTIVITYAUDITINGMUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blacklist, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_character_test, LAYOUT_ACTIVITYCHARACTERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_state, LAYOUT_ACTIVITYCHECKSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_chat, LAYOUT_ACTIVITYCHOOSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_active, LAYOUT_ACTIVITYCREATEACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_criteria, LAYOUT_ACTIVITYCRITERIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_description, LAYOUT_ACTIVITYDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_notice, LAYOUT_ACTIVITYDYNAMICNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_company, LAYOUT_ACTIVITYEDITCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nickname, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_person_data, LAYOUT_ACTIVITYEDITPERSONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_signature, LAYOUT_ACTIVITYEDITSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_tags, LAYOUT_ACTIVITYEDITTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filing, LAYOUT_ACTIVITYFILING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_and_advice, LAYOUT_ACTIVITYHELPANDADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_subject, LAYOUT_ACTIVITYHOTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in_step, LAYOUT_ACTIVITYINSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    // The resource activity_introduction_1 maps to 41. The plain activity_introduction, one line
    // above, maps to 40.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction_1, LAYOUT_ACTIVITYINTRODUCTION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_with_password, LAYOUT_ACTIVITYLOGINWITHPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_with_password_new, LAYOUT_ACTIVITYLOGINWITHPASSWORDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_content, LAYOUT_ACTIVITYMONEYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name_authentication, LAYOUT_ACTIVITYNAMEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_album, LAYOUT_ACTIVITYPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_company, LAYOUT_ACTIVITYSEARCHCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_up, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_active, LAYOUT_ACTIVITYSHAREACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_webimage, LAYOUT_ACTIVITYSHOWWEBIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_bg, LAYOUT_ACTIVITYSPLASHBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_bind_account, LAYOUT_ACTIVITYSUBMITBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_number, LAYOUT_ACTIVITYTONUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_members, LAYOUT_ACTIVITYUNITMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unverified_member_detail, LAYOUT_ACTIVITYUNVERIFIEDMEMBERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail2, LAYOUT_ACTIVITYUSERDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_agreement, LAYOUT_ACTIVITYVIPAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_dynamic, LAYOUT_ACTIVITYWRITEDYNAMIC);
    // The camera layout takes number 69, which falls in block 1 because (69 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera, LAYOUT_CAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_adolescent, LAYOUT_DIALOGADOLESCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_attention, LAYOUT_DIALOGATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_authentication, LAYOUT_DIALOGAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_result, LAYOUT_DIALOGBINDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_image, LAYOUT_DIALOGCHOOSEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_image2, LAYOUT_DIALOGCHOOSEIMAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dynamic_image, LAYOUT_DIALOGDYNAMICIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dynamic_save, LAYOUT_DIALOGDYNAMICSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_forward, LAYOUT_DIALOGFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_reason, LAYOUT_DIALOGINPUTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_load_version, LAYOUT_DIALOGLOADVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_select, LAYOUT_DIALOGLOGINSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_select, LAYOUT_DIALOGMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal, LAYOUT_DIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prompt, LAYOUT_DIALOGPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_age, LAYOUT_DIALOGSELECTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_map, LAYOUT_DIALOGSELECTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_one_wheel, LAYOUT_DIALOGSELECTONEWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_identify, LAYOUT_DIALOGSWITCHIDENTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tag, LAYOUT_DIALOGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_select, LAYOUT_DIALOGTIMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_detail, LAYOUT_DIALOGUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ease_activity_baidumap, LAYOUT_EASEACTIVITYBAIDUMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ease_fragment_chat, LAYOUT_EASEFRAGMENTCHAT);
    // The three ease_ layouts are numbered 93 to 95 and resolve through block 1, since (93 - 1) /
    // 50 and (95 - 1) / 50 are both 1. They are handled exactly like the app's other layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ease_search_bar, LAYOUT_EASESEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_person_data_1, LAYOUT_FRAGMENTADDPERSONDATA1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_person_data_2, LAYOUT_FRAGMENTADDPERSONDATA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_person_data_3, LAYOUT_FRAGMENTADDPERSONDATA3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_person_data_4, LAYOUT_FRAGMENTADDPERSONDATA4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_person_data_5, LAYOUT_FRAGMENTADDPERSONDATA5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attention, LAYOUT_FRAGMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_information, LAYOUT_FRAGMENTBASEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_auth, LAYOUT_FRAGMENTCOMPANYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_condition_search, LAYOUT_FRAGMENTCONDITIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_person_company_data, LAYOUT_FRAGMENTEDITPERSONCOMPANYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fate, LAYOUT_FRAGMENTFATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fate_recommend, LAYOUT_FRAGMENTFATERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fate_recommend1, LAYOUT_FRAGMENTFATERECOMMEND1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_dynamic, LAYOUT_FRAGMENTHOTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interest, LAYOUT_FRAGMENTINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_no_refresh, LAYOUT_FRAGMENTLISTNOREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_company, LAYOUT_FRAGMENTSEARCHCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_detail, LAYOUT_FRAGMENTUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workbench, LAYOUT_FRAGMENTWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_info, LAYOUT_ITEMHEADERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, LAYOUT_ITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_del, LAYOUT_ITEMLABELDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_bubble, LAYOUT_LAYOUTACTIVITYBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_bubble, LAYOUT_LAYOUTMSGBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_web_error, LAYOUT_LAYOUTWEBERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_empty, LAYOUT_LISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_head_choose_chat, LAYOUT_LISTHEADCHOOSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_active, LAYOUT_LISTITEMACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_activities_manage, LAYOUT_LISTITEMACTIVITIESMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_activity, LAYOUT_LISTITEMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_attention, LAYOUT_LISTITEMATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_auditing, LAYOUT_LISTITEMAUDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_character_test, LAYOUT_LISTITEMCHARACTERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dynamic_comment, LAYOUT_LISTITEMDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dynamic_detail, LAYOUT_LISTITEMDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mine_activity, LAYOUT_LISTITEMMINEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mine_dynamic, LAYOUT_LISTITEMMINEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mine_dynamic_item, LAYOUT_LISTITEMMINEDYNAMICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_person_data_icon, LAYOUT_LISTITEMPERSONDATAICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_photo_album, LAYOUT_LISTITEMPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_simple_cell, LAYOUT_LISTITEMSIMPLECELL);
    // The resource name list_item_unit_members_0 already ends in _0 and gets number 143. Its tag
    // adds one more _0, so internalGetViewDataBinding2 looks for
    // layout/list_item_unit_members_0_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_unit_members_0, LAYOUT_LISTITEMUNITMEMBERS0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_active, LAYOUT_LISTITEMUSERACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_character_test, LAYOUT_LISTITEMUSERCHARACTERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.replace_phone_view, LAYOUT_REPLACEPHONEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.updata_pwd_view, LAYOUT_UPDATAPWDVIEW);
    // Put after updata_pwd_view rather than in alphabetical order. Lookups do not depend on the
    // order of the put calls, only on each key getting its own number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_location, LAYOUT_ACTIVITYCHOOSELOCATION);
    // With this entry the table holds one key for each of the numbers 1 to 149.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_location_1, LAYOUT_ACTIVITYCHOOSELOCATION1);
  }

  /**
   * Builds the binding for one inflated layout root. The resource id is first turned into an
   * internal number. An unknown id gives 0, and the method returns null without reading the view.
   * For a known id the root must carry a tag, and the number picks one of three private builders
   * by block of fifty. Example: R.layout.dialog_tips maps to 91, and (91 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 checks for the tag layout/dialog_tips_0 and returns a new
   * DialogTipsBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any int that the static block never put, including ids of layouts outside this mapper, comes
    // back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are this mapper's layouts. 0 means the id is unknown here, and the
    // method falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only. The builders compare it against one exact string
      // per layout, so a root whose tag names a different layout is rejected with
      // IllegalArgumentException rather than bound with the wrong class.
      final Object tag = view.getTag();
      // An untagged root cannot be checked, so the method fails here with a RuntimeException
      // before any builder runs. This can only happen for known layouts, because unknown ids never
      // reach this point.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers into blocks of fifty. For example, 1 gives 0 / 50 = 0,
      // 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, 100 gives 99 / 50 = 1, 101 gives 100 / 50 = 2
      // and 149 gives 148 / 50 = 2. Subtracting 1 first is what keeps 50 and 100 in the lower
      // block.
      int layoutSet = (localizedLayoutId - 1) / 50;
      // Splitting the switch across three methods keeps each one to at most fifty cases. Block 0
      // covers 1 to 50, block 1 covers 51 to 100 and block 2 covers 101 to 149. A number of 151 or
      // more would give block 3, which has no case here, so control would fall through to the
      // final return null.
      switch(layoutSet) {
        case 0:
        {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1:
        {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2:
        {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a block value with no case. Null tells the caller
    // that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Entry point for a binding that spans several root views. It returns null for a null or empty
   * array, and also returns null for every layout this class knows, so no layout here is bound
   * through this path. The only other outcome is a RuntimeException when the layout is known and
   * its first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException below.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view method is used, so an id missing from it skips the tag
    // check entirely and goes straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the 149 layouts has a multi-root case, so even a tagged first view leads to null
      // here.
      return null;
    }
    // Reached when the id is unknown to this mapper.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout resource id; getDataBinder works in
   * the other direction, from the id. A null tag returns 0 without touching the map, and any
   * string missing from InnerLayoutIdLookup also returns 0. Example: layout/item_label_0 gives
   * R.layout.item_label, while plain item_label, without the prefix and the _0 suffix, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here keeps a null tag from reaching HashMap.get. The result is the same 0 that a
    // miss produces.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that holder class and fills its map.
    // Callers that never call getLayoutId never cause the map to be built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integer values. The null check turns a miss into 0 instead of a
    // NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id: 0 gives _all, 1 gives data and 2 gives data1. Any other id, such
   * as 3 or -1, is absent from the SparseArray and yields null, which is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its three entries. Later calls only read
    // them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two more mappers so the binding runtime can also resolve whatever layouts those
   * library packages define. The list is sized for exactly those two. Each call builds a new list
   * and new mapper instances, because nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper goes into the list first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second entry is a mapper from a library package outside this app, added after the
    // androidx one.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for internal numbers 1 to 50, from a_authentication to activity_report. Each
   * case accepts exactly one tag string and throws IllegalArgumentException, naming the layout and
   * the tag it got, for anything else. The caller has already ensured the tag is not null. Writing
   * literal.equals(tag) means a tag that is not a String just fails the match instead of throwing
   * a ClassCastException.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch is keyed on the internal number, not the resource id. Each case label is one of
    // the constants above.
    switch(localizedLayoutId) {
      // Number 1: (1 - 1) / 50 = 0 routes it here. The tag for a_authentication must read
      // layout/a_authentication_0, and the trailing _0 is part of the string the check compares.
      case  LAYOUT_AAUTHENTICATION: {
        if ("layout/a_authentication_0".equals(tag)) {
          return new AAuthenticationBindingImpl(component, view);
        }
        // The message adds the received tag through string concatenation. A wrong String, or any
        // other object used as a tag, shows up in the text through its toString.
        throw new IllegalArgumentException("The tag for a_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_APAY: {
        if ("layout/a_pay_0".equals(tag)) {
          return new APayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_pay is invalid. Received: " + tag);
      }
      // Number 3. The name about_zy_view appears the same way in the tag, the message and the
      // resource id, and the tag must match it character for character for this case to succeed.
      case  LAYOUT_ABOUTZYVIEW: {
        if ("layout/about_zy_view_0".equals(tag)) {
          return new AboutZyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for about_zy_view is invalid. Received: " + tag);
      }
      // Number 4 belongs to the bare activity layout. Its tag is layout/activity_0, so a root
      // tagged, say, layout/activity_main_0 but passed with R.layout.activity would fail this case
      // and throw.
      case  LAYOUT_ACTIVITY: {
        if ("layout/activity_0".equals(tag)) {
          return new ActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIVEDESCRIPTION: {
        if ("layout/activity_active_description_0".equals(tag)) {
          return new ActivityActiveDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIVEWITH: {
        if ("layout/activity_active_with_0".equals(tag)) {
          return new ActivityActiveWithBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_with is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADWEBCONTENT: {
        if ("layout/activity_ad_web_content_0".equals(tag)) {
          return new ActivityAdWebContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad_web_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINADVERTISEPAGE: {
        if ("layout/activity_admin_advertise_page_0".equals(tag)) {
          return new ActivityAdminAdvertisePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_advertise_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINBIND: {
        if ("layout/activity_admin_bind_0".equals(tag)) {
          return new ActivityAdminBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADOLESCENT: {
        if ("layout/activity_adolescent_0".equals(tag)) {
          return new ActivityAdolescentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_adolescent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGREEMENT: {
        if ("layout/activity_agreement_0".equals(tag)) {
          return new ActivityAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALREADYAUTHENTICATION: {
        if ("layout/activity_already_authentication_0".equals(tag)) {
          return new ActivityAlreadyAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_already_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYREFUND: {
        if ("layout/activity_apply_refund_0".equals(tag)) {
          return new ActivityApplyRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYREFUNDDETAIL: {
        if ("layout/activity_apply_refund_detail_0".equals(tag)) {
          return new ActivityApplyRefundDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_refund_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTENTION: {
        if ("layout/activity_attention_0".equals(tag)) {
          return new ActivityAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTENTIONLIST: {
        if ("layout/activity_attention_list_0".equals(tag)) {
          return new ActivityAttentionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attention_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDITINGMUMBER: {
        if ("layout/activity_auditing_mumber_0".equals(tag)) {
          return new ActivityAuditingMumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auditing_mumber is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATION: {
        if ("layout/activity_authentication_0".equals(tag)) {
          return new ActivityAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDACCOUNT: {
        if ("layout/activity_bind_account_0".equals(tag)) {
          return new ActivityBindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_blacklist_0".equals(tag)) {
          return new ActivityBlacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARACTERTEST: {
        if ("layout/activity_character_test_0".equals(tag)) {
          return new ActivityCharacterTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_character_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKSTATE: {
        if ("layout/activity_check_state_0".equals(tag)) {
          return new ActivityCheckStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_state is invalid. Received: " + tag);
      }
      // Number 23, activity_choose_chat. It sits in block 0 while the similarly named
      // choose-location layouts, numbered 148 and 149, are built in block 2.
      case  LAYOUT_ACTIVITYCHOOSECHAT: {
        if ("layout/activity_choose_chat_0".equals(tag)) {
          return new ActivityChooseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEACTIVE: {
        if ("layout/activity_create_active_0".equals(tag)) {
          return new ActivityCreateActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_active is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRITERIA: {
        if ("layout/activity_criteria_0".equals(tag)) {
          return new ActivityCriteriaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_criteria is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDESCRIPTION: {
        if ("layout/activity_description_0".equals(tag)) {
          return new ActivityDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
        if ("layout/activity_dynamic_detail_0".equals(tag)) {
          return new ActivityDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICNOTICE: {
        if ("layout/activity_dynamic_notice_0".equals(tag)) {
          return new ActivityDynamicNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCOMPANY: {
        if ("layout/activity_edit_company_0".equals(tag)) {
          return new ActivityEditCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITNICKNAME: {
        if ("layout/activity_edit_nickname_0".equals(tag)) {
          return new ActivityEditNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPERSONDATA: {
        if ("layout/activity_edit_person_data_0".equals(tag)) {
          return new ActivityEditPersonDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_person_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITSIGNATURE: {
        if ("layout/activity_edit_signature_0".equals(tag)) {
          return new ActivityEditSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITTAGS: {
        if ("layout/activity_edit_tags_0".equals(tag)) {
          return new ActivityEditTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILING: {
        if ("layout/activity_filing_0".equals(tag)) {
          return new ActivityFilingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filing is invalid. Received: " + tag);
      }
      // Number 35 is the layout named activity_fragment. Its tag layout/activity_fragment_0 is
      // compared like any other, with nothing special about the word fragment in the name.
      case  LAYOUT_ACTIVITYFRAGMENT: {
        if ("layout/activity_fragment_0".equals(tag)) {
          return new ActivityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPDETAIL: {
        if ("layout/activity_group_detail_0".equals(tag)) {
          return new ActivityGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPANDADVICE: {
        if ("layout/activity_help_and_advice_0".equals(tag)) {
          return new ActivityHelpAndAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_and_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTSUBJECT: {
        if ("layout/activity_hot_subject_0".equals(tag)) {
          return new ActivityHotSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTEP: {
        if ("layout/activity_in_step_0".equals(tag)) {
          return new ActivityInStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_step is invalid. Received: " + tag);
      }
      // Number 40 accepts only layout/activity_introduction_0. A root tagged for the _1 variant
      // would be rejected here.
      case  LAYOUT_ACTIVITYINTRODUCTION: {
        if ("layout/activity_introduction_0".equals(tag)) {
          return new ActivityIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
      }
      // Number 41 is the _1 variant. Passing R.layout.activity_introduction_1 with a root tagged
      // layout/activity_introduction_0 lands in this case and throws, because the two tags differ
      // by the _1.
      case  LAYOUT_ACTIVITYINTRODUCTION1: {
        if ("layout/activity_introduction_1_0".equals(tag)) {
          return new ActivityIntroduction1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduction_1 is invalid. Received: " + tag);
      }
      // Numbers 42 and 43 are two layouts. This case accepts only the shorter tag,
      // layout/activity_login_with_password_0.
      case  LAYOUT_ACTIVITYLOGINWITHPASSWORD: {
        if ("layout/activity_login_with_password_0".equals(tag)) {
          return new ActivityLoginWithPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_with_password is invalid. Received: " + tag);
      }
      // The _new variant needs its own tag, layout/activity_login_with_password_new_0, and builds
      // a different binding class from number 42.
      case  LAYOUT_ACTIVITYLOGINWITHPASSWORDNEW: {
        if ("layout/activity_login_with_password_new_0".equals(tag)) {
          return new ActivityLoginWithPasswordNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_with_password_new is invalid. Received: " + tag);
      }
      // Number 44: (44 - 1) / 50 = 0, so activity_main is built in block 0 like the other
      // activity_ layouts before activity_review.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONEYCONTENT: {
        if ("layout/activity_money_content_0".equals(tag)) {
          return new ActivityMoneyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_money_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAMEAUTHENTICATION: {
        if ("layout/activity_name_authentication_0".equals(tag)) {
          return new ActivityNameAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_name_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOALBUM: {
        if ("layout/activity_photo_album_0".equals(tag)) {
          return new ActivityPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qrcode_0".equals(tag)) {
          return new ActivityQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      // Number 50 is the last value block 0 accepts. Its tag is layout/activity_report_0.
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
    }
    // Each number from 1 to 50 has a case above, so getDataBinder, which passes only that range
    // here, never reaches this line. It is the fallback for any other number.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100. These run from activity_review through camera
   * and the dialog_ and ease_ layouts to fragment_add_person_data_5. The rule is the same as in
   * block 0: one exact tag per case, IllegalArgumentException for any other tag, and null for a
   * number with no case.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51 opens this block, since (51 - 1) / 50 = 1. Its tag is layout/activity_review_0.
      case  LAYOUT_ACTIVITYREVIEW: {
        if ("layout/activity_review_0".equals(tag)) {
          return new ActivityReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHCOMPANY: {
        if ("layout/activity_search_company_0".equals(tag)) {
          return new ActivitySearchCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUP: {
        if ("layout/activity_set_up_0".equals(tag)) {
          return new ActivitySetUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREACTIVE: {
        if ("layout/activity_share_active_0".equals(tag)) {
          return new ActivityShareActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_active is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWWEBIMAGE: {
        if ("layout/activity_show_webimage_0".equals(tag)) {
          return new ActivityShowWebimageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_webimage is invalid. Received: " + tag);
      }
      // Numbers 57 and 58 are distinct layouts. This case is matched only by
      // layout/activity_splash_0.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // The _bg variant is matched only by layout/activity_splash_bg_0, so neither splash tag can
      // stand in for the other.
      case  LAYOUT_ACTIVITYSPLASHBG: {
        if ("layout/activity_splash_bg_0".equals(tag)) {
          return new ActivitySplashBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITBINDACCOUNT: {
        if ("layout/activity_submit_bind_account_0".equals(tag)) {
          return new ActivitySubmitBindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_bind_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTONUMBER: {
        if ("layout/activity_to_number_0".equals(tag)) {
          return new ActivityToNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_to_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICDETAIL: {
        if ("layout/activity_topic_detail_0".equals(tag)) {
          return new ActivityTopicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNITMEMBERS: {
        if ("layout/activity_unit_members_0".equals(tag)) {
          return new ActivityUnitMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unit_members is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNVERIFIEDMEMBERDETAIL: {
        if ("layout/activity_unverified_member_detail_0".equals(tag)) {
          return new ActivityUnverifiedMemberDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unverified_member_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAIL: {
        if ("layout/activity_user_detail_0".equals(tag)) {
          return new ActivityUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
      }
      // Number 65. The 2 is part of the layout name, so the tag is layout/activity_user_detail2_0,
      // with no underscore before the 2. Compare activity_introduction_1, which keeps one.
      case  LAYOUT_ACTIVITYUSERDETAIL2: {
        if ("layout/activity_user_detail2_0".equals(tag)) {
          return new ActivityUserDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPAGREEMENT: {
        if ("layout/activity_vip_agreement_0".equals(tag)) {
          return new ActivityVipAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWRITEDYNAMIC: {
        if ("layout/activity_write_dynamic_0".equals(tag)) {
          return new ActivityWriteDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_dynamic is invalid. Received: " + tag);
      }
      // Number 69 is the one layout in this block without a dialog_, activity_, ease_ or fragment_
      // prefix. Its tag is simply layout/camera_0.
      case  LAYOUT_CAMERA: {
        if ("layout/camera_0".equals(tag)) {
          return new CameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADOLESCENT: {
        if ("layout/dialog_adolescent_0".equals(tag)) {
          return new DialogAdolescentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_adolescent is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGATTENTION: {
        if ("layout/dialog_attention_0".equals(tag)) {
          return new DialogAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUTHENTICATION: {
        if ("layout/dialog_authentication_0".equals(tag)) {
          return new DialogAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBINDRESULT: {
        if ("layout/dialog_bind_result_0".equals(tag)) {
          return new DialogBindResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_result is invalid. Received: " + tag);
      }
      // Number 74 accepts layout/dialog_choose_image_0. The tag for number 75 differs from it only
      // by a 2 before the _0.
      case  LAYOUT_DIALOGCHOOSEIMAGE: {
        if ("layout/dialog_choose_image_0".equals(tag)) {
          return new DialogChooseImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_image is invalid. Received: " + tag);
      }
      // Number 75, dialog_choose_image2: the 2 joins the name directly, as in
      // activity_user_detail2.
      case  LAYOUT_DIALOGCHOOSEIMAGE2: {
        if ("layout/dialog_choose_image2_0".equals(tag)) {
          return new DialogChooseImage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_image2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDYNAMICIMAGE: {
        if ("layout/dialog_dynamic_image_0".equals(tag)) {
          return new DialogDynamicImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dynamic_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDYNAMICSAVE: {
        if ("layout/dialog_dynamic_save_0".equals(tag)) {
          return new DialogDynamicSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dynamic_save is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORWARD: {
        if ("layout/dialog_forward_0".equals(tag)) {
          return new DialogForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTREASON: {
        if ("layout/dialog_input_reason_0".equals(tag)) {
          return new DialogInputReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADVERSION: {
        if ("layout/dialog_load_version_0".equals(tag)) {
          return new DialogLoadVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_load_version is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINSELECT: {
        if ("layout/dialog_login_select_0".equals(tag)) {
          return new DialogLoginSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMULTISELECT: {
        if ("layout/dialog_multi_select_0".equals(tag)) {
          return new DialogMultiSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multi_select is invalid. Received: " + tag);
      }
      // Number 83: (83 - 1) / 50 = 1, which keeps the dialog_ layouts from 70 to 92 together in
      // this block.
      case  LAYOUT_DIALOGNORMAL: {
        if ("layout/dialog_normal_0".equals(tag)) {
          return new DialogNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROMPT: {
        if ("layout/dialog_prompt_0".equals(tag)) {
          return new DialogPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTAGE: {
        if ("layout/dialog_select_age_0".equals(tag)) {
          return new DialogSelectAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_age is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTMAP: {
        if ("layout/dialog_select_map_0".equals(tag)) {
          return new DialogSelectMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_map is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTONEWHEEL: {
        if ("layout/dialog_select_one_wheel_0".equals(tag)) {
          return new DialogSelectOneWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_one_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSWITCHIDENTIFY: {
        if ("layout/dialog_switch_identify_0".equals(tag)) {
          return new DialogSwitchIdentifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch_identify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTAG: {
        if ("layout/dialog_tag_0".equals(tag)) {
          return new DialogTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIMESELECT: {
        if ("layout/dialog_time_select_0".equals(tag)) {
          return new DialogTimeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPS: {
        if ("layout/dialog_tips_0".equals(tag)) {
          return new DialogTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERDETAIL: {
        if ("layout/dialog_user_detail_0".equals(tag)) {
          return new DialogUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_detail is invalid. Received: " + tag);
      }
      // Numbers 93 to 95 cover the ease_ layouts, and each builds its own binding class from its
      // own exact tag.
      case  LAYOUT_EASEACTIVITYBAIDUMAP: {
        if ("layout/ease_activity_baidumap_0".equals(tag)) {
          return new EaseActivityBaidumapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ease_activity_baidumap is invalid. Received: " + tag);
      }
      case  LAYOUT_EASEFRAGMENTCHAT: {
        if ("layout/ease_fragment_chat_0".equals(tag)) {
          return new EaseFragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ease_fragment_chat is invalid. Received: " + tag);
      }
      // Number 95, the last ease_ layout. Its tag is layout/ease_search_bar_0.
      case  LAYOUT_EASESEARCHBAR: {
        if ("layout/ease_search_bar_0".equals(tag)) {
          return new EaseSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ease_search_bar is invalid. Received: " + tag);
      }
      // Numbers 96 to 100 are five separate layouts whose names end in an underscore and a digit.
      // Each tag appends _0 after that digit, as in layout/fragment_add_person_data_1_0.
      case  LAYOUT_FRAGMENTADDPERSONDATA1: {
        if ("layout/fragment_add_person_data_1_0".equals(tag)) {
          return new FragmentAddPersonData1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_person_data_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPERSONDATA2: {
        if ("layout/fragment_add_person_data_2_0".equals(tag)) {
          return new FragmentAddPersonData2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_person_data_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPERSONDATA3: {
        if ("layout/fragment_add_person_data_3_0".equals(tag)) {
          return new FragmentAddPersonData3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_person_data_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPERSONDATA4: {
        if ("layout/fragment_add_person_data_4_0".equals(tag)) {
          return new FragmentAddPersonData4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_person_data_4 is invalid. Received: " + tag);
      }
      // Number 100 is the last in this block, since (100 - 1) / 50 = 1, while 101 moves to block
      // 2.
      case  LAYOUT_FRAGMENTADDPERSONDATA5: {
        if ("layout/fragment_add_person_data_5_0".equals(tag)) {
          return new FragmentAddPersonData5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_person_data_5 is invalid. Received: " + tag);
      }
    }
    // Every number from 51 to 100 has a case above, so this null is only the fallback for numbers
    // outside that range.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 149. These cover fragment_attention onward, the
   * item_, layout_ and list_ layouts, replace_phone_view and updata_pwd_view, and then the two
   * choose-location layouts at 148 and 149. The tag rule is the same as in the other two builders.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101 opens block 2, since (101 - 1) / 50 = 2. Its tag is
      // layout/fragment_attention_0.
      case  LAYOUT_FRAGMENTATTENTION: {
        if ("layout/fragment_attention_0".equals(tag)) {
          return new FragmentAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTH: {
        if ("layout/fragment_auth_0".equals(tag)) {
          return new FragmentAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEINFORMATION: {
        if ("layout/fragment_base_information_0".equals(tag)) {
          return new FragmentBaseInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANYAUTH: {
        if ("layout/fragment_company_auth_0".equals(tag)) {
          return new FragmentCompanyAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONDITIONSEARCH: {
        if ("layout/fragment_condition_search_0".equals(tag)) {
          return new FragmentConditionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_condition_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
        if ("layout/fragment_conversation_list_0".equals(tag)) {
          return new FragmentConversationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMIC: {
        if ("layout/fragment_dynamic_0".equals(tag)) {
          return new FragmentDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPERSONCOMPANYDATA: {
        if ("layout/fragment_edit_person_company_data_0".equals(tag)) {
          return new FragmentEditPersonCompanyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_person_company_data is invalid. Received: " + tag);
      }
      // Numbers 109 to 111 are three layouts. fragment_fate accepts only layout/fragment_fate_0.
      case  LAYOUT_FRAGMENTFATE: {
        if ("layout/fragment_fate_0".equals(tag)) {
          return new FragmentFateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fate is invalid. Received: " + tag);
      }
      // Number 110 accepts layout/fragment_fate_recommend_0, without any digit.
      case  LAYOUT_FRAGMENTFATERECOMMEND: {
        if ("layout/fragment_fate_recommend_0".equals(tag)) {
          return new FragmentFateRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fate_recommend is invalid. Received: " + tag);
      }
      // Number 111's tag is layout/fragment_fate_recommend1_0, with the 1 joined straight onto the
      // name. activity_choose_location_1 at 149 keeps an underscore before its 1, so the two
      // patterns cannot be assumed to match.
      case  LAYOUT_FRAGMENTFATERECOMMEND1: {
        if ("layout/fragment_fate_recommend1_0".equals(tag)) {
          return new FragmentFateRecommend1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fate_recommend1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTDYNAMIC: {
        if ("layout/fragment_hot_dynamic_0".equals(tag)) {
          return new FragmentHotDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTEREST: {
        if ("layout/fragment_interest_0".equals(tag)) {
          return new FragmentInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interest is invalid. Received: " + tag);
      }
      // Number 114, fragment_list. The longer fragment_list_no_refresh is a separate layout at 115
      // with its own tag.
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      // Number 115 builds FragmentListNoRefreshBindingImpl and needs the full tag
      // layout/fragment_list_no_refresh_0.
      case  LAYOUT_FRAGMENTLISTNOREFRESH: {
        if ("layout/fragment_list_no_refresh_0".equals(tag)) {
          return new FragmentListNoRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_no_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCOMPANY: {
        if ("layout/fragment_search_company_0".equals(tag)) {
          return new FragmentSearchCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_company is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERDETAIL: {
        if ("layout/fragment_user_detail_0".equals(tag)) {
          return new FragmentUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKBENCH: {
        if ("layout/fragment_workbench_0".equals(tag)) {
          return new FragmentWorkbenchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workbench is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERINFO: {
        if ("layout/item_header_info_0".equals(tag)) {
          return new ItemHeaderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_info is invalid. Received: " + tag);
      }
      // Number 122, item_label. item_label_del is a separate layout at 123.
      case  LAYOUT_ITEMLABEL: {
        if ("layout/item_label_0".equals(tag)) {
          return new ItemLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
      }
      // Number 123 accepts only layout/item_label_del_0.
      case  LAYOUT_ITEMLABELDEL: {
        if ("layout/item_label_del_0".equals(tag)) {
          return new ItemLabelDelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_del is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYBUBBLE: {
        if ("layout/layout_activity_bubble_0".equals(tag)) {
          return new LayoutActivityBubbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_bubble is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMSGBUBBLE: {
        if ("layout/layout_msg_bubble_0".equals(tag)) {
          return new LayoutMsgBubbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_bubble is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEBERROR: {
        if ("layout/layout_web_error_0".equals(tag)) {
          return new LayoutWebErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_web_error is invalid. Received: " + tag);
      }
      // Number 127, list_empty, is bound the same way as the list_item_ layouts that follow it.
      case  LAYOUT_LISTEMPTY: {
        if ("layout/list_empty_0".equals(tag)) {
          return new ListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTHEADCHOOSECHAT: {
        if ("layout/list_head_choose_chat_0".equals(tag)) {
          return new ListHeadChooseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_head_choose_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMACTIVE: {
        if ("layout/list_item_active_0".equals(tag)) {
          return new ListItemActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_active is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMACTIVITIESMANAGE: {
        if ("layout/list_item_activities_manage_0".equals(tag)) {
          return new ListItemActivitiesManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_activities_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMACTIVITY: {
        if ("layout/list_item_activity_0".equals(tag)) {
          return new ListItemActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMATTENTION: {
        if ("layout/list_item_attention_0".equals(tag)) {
          return new ListItemAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAUDITING: {
        if ("layout/list_item_auditing_0".equals(tag)) {
          return new ListItemAuditingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_auditing is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCHARACTERTEST: {
        if ("layout/list_item_character_test_0".equals(tag)) {
          return new ListItemCharacterTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_character_test is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDYNAMICCOMMENT: {
        if ("layout/list_item_dynamic_comment_0".equals(tag)) {
          return new ListItemDynamicCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dynamic_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDYNAMICDETAIL: {
        if ("layout/list_item_dynamic_detail_0".equals(tag)) {
          return new ListItemDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dynamic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMINEACTIVITY: {
        if ("layout/list_item_mine_activity_0".equals(tag)) {
          return new ListItemMineActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_mine_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMINEDYNAMIC: {
        if ("layout/list_item_mine_dynamic_0".equals(tag)) {
          return new ListItemMineDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_mine_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMINEDYNAMICITEM: {
        if ("layout/list_item_mine_dynamic_item_0".equals(tag)) {
          return new ListItemMineDynamicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_mine_dynamic_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPERSONDATAICON: {
        if ("layout/list_item_person_data_icon_0".equals(tag)) {
          return new ListItemPersonDataIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_person_data_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPHOTOALBUM: {
        if ("layout/list_item_photo_album_0".equals(tag)) {
          return new ListItemPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_photo_album is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSIMPLECELL: {
        if ("layout/list_item_simple_cell_0".equals(tag)) {
          return new ListItemSimpleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_simple_cell is invalid. Received: " + tag);
      }
      // Number 143. The layout name already ends in _0, so the tag is
      // layout/list_item_unit_members_0_0, with two _0 groups; a tag with only one would throw
      // here.
      case  LAYOUT_LISTITEMUNITMEMBERS0: {
        if ("layout/list_item_unit_members_0_0".equals(tag)) {
          return new ListItemUnitMembers0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_unit_members_0 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUSERACTIVE: {
        if ("layout/list_item_user_active_0".equals(tag)) {
          return new ListItemUserActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user_active is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUSERCHARACTERTEST: {
        if ("layout/list_item_user_character_test_0".equals(tag)) {
          return new ListItemUserCharacterTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user_character_test is invalid. Received: " + tag);
      }
      // Number 146, replace_phone_view, comes after the list_ layouts in the numbering.
      case  LAYOUT_REPLACEPHONEVIEW: {
        if ("layout/replace_phone_view_0".equals(tag)) {
          return new ReplacePhoneViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for replace_phone_view is invalid. Received: " + tag);
      }
      // Number 147 closes the alphabetical run. Its tag keeps the name updata_pwd_view as it
      // stands.
      case  LAYOUT_UPDATAPWDVIEW: {
        if ("layout/updata_pwd_view_0".equals(tag)) {
          return new UpdataPwdViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for updata_pwd_view is invalid. Received: " + tag);
      }
      // Number 148: (148 - 1) / 50 = 2, so this case must live in this method even though its name
      // sorts beside activity_choose_chat in block 0.
      case  LAYOUT_ACTIVITYCHOOSELOCATION: {
        if ("layout/activity_choose_location_0".equals(tag)) {
          return new ActivityChooseLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_location is invalid. Received: " + tag);
      }
      // Number 149, the highest internal number: (149 - 1) / 50 = 2. Its tag is
      // layout/activity_choose_location_1_0.
      case  LAYOUT_ACTIVITYCHOOSELOCATION1: {
        if ("layout/activity_choose_location_1_0".equals(tag)) {
          return new ActivityChooseLocation1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_location_1 is invalid. Received: " + tag);
      }
    }
    // Number 150 would reach this line, since (150 - 1) / 50 = 2 but no case exists for it.
    // getDataBinder never passes it, because the table holds no such value.
    return null;
  }

  /**
   * Static holder for the property-name table. Under Java's class initialisation rules it is
   * initialised only when convertBrIdToString first reads sKeys. The SparseArray index is the
   * property id and the value is its name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // convertBrIdToString can name only the ids put here, which are 0, 1 and 2. Any other id
      // reads back as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "data1");
    }
  }

  /**
   * Static holder for the tag-to-resource map used by getLayoutId, built on first access. Its keys
   * are the same tag strings the three builders compare against, so the two must change together.
   * A tag accepted by a builder but missing here makes getLayoutId return 0 for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Filled entirely inside the static block below, and only read afterwards through getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(147);

    static {
      // Each key is layout/, then the resource name, then _0. The value is the R.layout id, not
      // the internal number, so a result from getLayoutId can be passed straight to getDataBinder
      // as its layoutId.
      sKeys.put("layout/a_authentication_0", R.layout.a_authentication);
      sKeys.put("layout/a_pay_0", R.layout.a_pay);
      sKeys.put("layout/about_zy_view_0", R.layout.about_zy_view);
      // The bare activity layout's tag layout/activity_0 maps back to R.layout.activity, mirroring
      // case 4 in block 0.
      sKeys.put("layout/activity_0", R.layout.activity);
      sKeys.put("layout/activity_active_description_0", R.layout.activity_active_description);
      sKeys.put("layout/activity_active_with_0", R.layout.activity_active_with);
      sKeys.put("layout/activity_ad_web_content_0", R.layout.activity_ad_web_content);
      sKeys.put("layout/activity_admin_advertise_page_0", R.layout.activity_admin_advertise_page);
      sKeys.put("layout/activity_admin_bind_0", R.layout.activity_admin_bind);
      sKeys.put("layout/activity_adolescent_0", R.layout.activity_adolescent);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_already_authentication_0", R.layout.activity_already_authentication);
      sKeys.put("layout/activity_apply_refund_0", R.layout.activity_apply_refund);
      sKeys.put("layout/activity_apply_refund_detail_0", R.layout.activity_apply_refund_detail);
      sKeys.put("layout/activity_attention_0", R.layout.activity_attention);
      sKeys.put("layout/activity_attention_list_0", R.layout.activity_attention_list);
      sKeys.put("layout/activity_auditing_mumber_0", R.layout.activity_auditing_mumber);
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_bind_account_0", R.layout.activity_bind_account);
      sKeys.put("layout/activity_blacklist_0", R.layout.activity_blacklist);
      sKeys.put("layout/activity_character_test_0", R.layout.activity_character_test);
      sKeys.put("layout/activity_check_state_0", R.layout.activity_check_state);
      sKeys.put("layout/activity_choose_chat_0", R.layout.activity_choose_chat);
      sKeys.put("layout/activity_create_active_0", R.layout.activity_create_active);
      sKeys.put("layout/activity_criteria_0", R.layout.activity_criteria);
      sKeys.put("layout/activity_description_0", R.layout.activity_description);
      sKeys.put("layout/activity_dynamic_detail_0", R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_dynamic_notice_0", R.layout.activity_dynamic_notice);
      sKeys.put("layout/activity_edit_company_0", R.layout.activity_edit_company);
      sKeys.put("layout/activity_edit_nickname_0", R.layout.activity_edit_nickname);
      sKeys.put("layout/activity_edit_person_data_0", R.layout.activity_edit_person_data);
      sKeys.put("layout/activity_edit_signature_0", R.layout.activity_edit_signature);
      sKeys.put("layout/activity_edit_tags_0", R.layout.activity_edit_tags);
      sKeys.put("layout/activity_filing_0", R.layout.activity_filing);
      sKeys.put("layout/activity_fragment_0", R.layout.activity_fragment);
      sKeys.put("layout/activity_group_detail_0", R.layout.activity_group_detail);
      sKeys.put("layout/activity_help_and_advice_0", R.layout.activity_help_and_advice);
      sKeys.put("layout/activity_hot_subject_0", R.layout.activity_hot_subject);
      sKeys.put("layout/activity_in_step_0", R.layout.activity_in_step);
      sKeys.put("layout/activity_introduction_0", R.layout.activity_introduction);
      // The _1 in the name stays in the key, so layout/activity_introduction_1_0 resolves to
      // R.layout.activity_introduction_1 and not to the plain activity_introduction.
      sKeys.put("layout/activity_introduction_1_0", R.layout.activity_introduction_1);
      sKeys.put("layout/activity_login_with_password_0", R.layout.activity_login_with_password);
      sKeys.put("layout/activity_login_with_password_new_0", R.layout.activity_login_with_password_new);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_money_content_0", R.layout.activity_money_content);
      sKeys.put("layout/activity_name_authentication_0", R.layout.activity_name_authentication);
      sKeys.put("layout/activity_photo_album_0", R.layout.activity_photo_album);
      sKeys.put("layout/activity_qrcode_0", R.layout.activity_qrcode);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_review_0", R.layout.activity_review);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_company_0", R.layout.activity_search_company);
      sKeys.put("layout/activity_set_up_0", R.layout.activity_set_up);
      sKeys.put("layout/activity_share_active_0", R.layout.activity_share_active);
      sKeys.put("layout/activity_show_webimage_0", R.layout.activity_show_webimage);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_bg_0", R.layout.activity_splash_bg);
      sKeys.put("layout/activity_submit_bind_account_0", R.layout.activity_submit_bind_account);
      sKeys.put("layout/activity_to_number_0", R.layout.activity_to_number);
      sKeys.put("layout/activity_topic_detail_0", R.layout.activity_topic_detail);
      sKeys.put("layout/activity_unit_members_0", R.layout.activity_unit_members);
      sKeys.put("layout/activity_unverified_member_detail_0", R.layout.activity_unverified_member_detail);
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      // The key has no underscore before the 2, matching the tag that case 65 accepts.
      sKeys.put("layout/activity_user_detail2_0", R.layout.activity_user_detail2);
      sKeys.put("layout/activity_vip_agreement_0", R.layout.activity_vip_agreement);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_write_dynamic_0", R.layout.activity_write_dynamic);
      sKeys.put("layout/camera_0", R.layout.camera);
      sKeys.put("layout/dialog_adolescent_0", R.layout.dialog_adolescent);
      sKeys.put("layout/dialog_attention_0", R.layout.dialog_attention);
      sKeys.put("layout/dialog_authentication_0", R.layout.dialog_authentication);
      sKeys.put("layout/dialog_bind_result_0", R.layout.dialog_bind_result);
      sKeys.put("layout/dialog_choose_image_0", R.layout.dialog_choose_image);
      sKeys.put("layout/dialog_choose_image2_0", R.layout.dialog_choose_image2);
      sKeys.put("layout/dialog_dynamic_image_0", R.layout.dialog_dynamic_image);
      sKeys.put("layout/dialog_dynamic_save_0", R.layout.dialog_dynamic_save);
      sKeys.put("layout/dialog_forward_0", R.layout.dialog_forward);
      sKeys.put("layout/dialog_input_reason_0", R.layout.dialog_input_reason);
      sKeys.put("layout/dialog_load_version_0", R.layout.dialog_load_version);
      sKeys.put("layout/dialog_login_select_0", R.layout.dialog_login_select);
      sKeys.put("layout/dialog_multi_select_0", R.layout.dialog_multi_select);
      sKeys.put("layout/dialog_normal_0", R.layout.dialog_normal);
      sKeys.put("layout/dialog_prompt_0", R.layout.dialog_prompt);
      sKeys.put("layout/dialog_select_age_0", R.layout.dialog_select_age);
      sKeys.put("layout/dialog_select_map_0", R.layout.dialog_select_map);
      sKeys.put("layout/dialog_select_one_wheel_0", R.layout.dialog_select_one_wheel);
      sKeys.put("layout/dialog_switch_identify_0", R.layout.dialog_switch_identify);
      sKeys.put("layout/dialog_tag_0", R.layout.dialog_tag);
      sKeys.put("layout/dialog_time_select_0", R.layout.dialog_time_select);
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/dialog_user_detail_0", R.layout.dialog_user_detail);
      sKeys.put("layout/ease_activity_baidumap_0", R.layout.ease_activity_baidumap);
      sKeys.put("layout/ease_fragment_chat_0", R.layout.ease_fragment_chat);
      sKeys.put("layout/ease_search_bar_0", R.layout.ease_search_bar);
      // The five keys for fragment_add_person_data_1 to _5 each put _0 after the trailing digit,
      // the same strings that block 1 compares against.
      sKeys.put("layout/fragment_add_person_data_1_0", R.layout.fragment_add_person_data_1);
      sKeys.put("layout/fragment_add_person_data_2_0", R.layout.fragment_add_person_data_2);
      sKeys.put("layout/fragment_add_person_data_3_0", R.layout.fragment_add_person_data_3);
      sKeys.put("layout/fragment_add_person_data_4_0", R.layout.fragment_add_person_data_4);
      sKeys.put("layout/fragment_add_person_data_5_0", R.layout.fragment_add_person_data_5);
      sKeys.put("layout/fragment_attention_0", R.layout.fragment_attention);
      sKeys.put("layout/fragment_auth_0", R.layout.fragment_auth);
      sKeys.put("layout/fragment_base_information_0", R.layout.fragment_base_information);
      sKeys.put("layout/fragment_company_auth_0", R.layout.fragment_company_auth);
      sKeys.put("layout/fragment_condition_search_0", R.layout.fragment_condition_search);
      sKeys.put("layout/fragment_conversation_list_0", R.layout.fragment_conversation_list);
      sKeys.put("layout/fragment_dynamic_0", R.layout.fragment_dynamic);
      sKeys.put("layout/fragment_edit_person_company_data_0", R.layout.fragment_edit_person_company_data);
      sKeys.put("layout/fragment_fate_0", R.layout.fragment_fate);
      sKeys.put("layout/fragment_fate_recommend_0", R.layout.fragment_fate_recommend);
      sKeys.put("layout/fragment_fate_recommend1_0", R.layout.fragment_fate_recommend1);
      sKeys.put("layout/fragment_hot_dynamic_0", R.layout.fragment_hot_dynamic);
      sKeys.put("layout/fragment_interest_0", R.layout.fragment_interest);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_list_no_refresh_0", R.layout.fragment_list_no_refresh);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_search_company_0", R.layout.fragment_search_company);
      sKeys.put("layout/fragment_user_detail_0", R.layout.fragment_user_detail);
      sKeys.put("layout/fragment_workbench_0", R.layout.fragment_workbench);
      sKeys.put("layout/item_header_info_0", R.layout.item_header_info);
      sKeys.put("layout/item_label_0", R.layout.item_label);
      sKeys.put("layout/item_label_del_0", R.layout.item_label_del);
      sKeys.put("layout/layout_activity_bubble_0", R.layout.layout_activity_bubble);
      sKeys.put("layout/layout_msg_bubble_0", R.layout.layout_msg_bubble);
      sKeys.put("layout/layout_web_error_0", R.layout.layout_web_error);
      sKeys.put("layout/list_empty_0", R.layout.list_empty);
      sKeys.put("layout/list_head_choose_chat_0", R.layout.list_head_choose_chat);
      sKeys.put("layout/list_item_active_0", R.layout.list_item_active);
      sKeys.put("layout/list_item_activities_manage_0", R.layout.list_item_activities_manage);
      sKeys.put("layout/list_item_activity_0", R.layout.list_item_activity);
      sKeys.put("layout/list_item_attention_0", R.layout.list_item_attention);
      sKeys.put("layout/list_item_auditing_0", R.layout.list_item_auditing);
      sKeys.put("layout/list_item_character_test_0", R.layout.list_item_character_test);
      sKeys.put("layout/list_item_dynamic_comment_0", R.layout.list_item_dynamic_comment);
      sKeys.put("layout/list_item_dynamic_detail_0", R.layout.list_item_dynamic_detail);
      sKeys.put("layout/list_item_mine_activity_0", R.layout.list_item_mine_activity);
      sKeys.put("layout/list_item_mine_dynamic_0", R.layout.list_item_mine_dynamic);
      sKeys.put("layout/list_item_mine_dynamic_item_0", R.layout.list_item_mine_dynamic_item);
      sKeys.put("layout/list_item_person_data_icon_0", R.layout.list_item_person_data_icon);
      sKeys.put("layout/list_item_photo_album_0", R.layout.list_item_photo_album);
      sKeys.put("layout/list_item_simple_cell_0", R.layout.list_item_simple_cell);
      // The key has two _0 groups, because the resource name list_item_unit_members_0 itself ends
      // in _0.
      sKeys.put("layout/list_item_unit_members_0_0", R.layout.list_item_unit_members_0);
      sKeys.put("layout/list_item_user_active_0", R.layout.list_item_user_active);
      sKeys.put("layout/list_item_user_character_test_0", R.layout.list_item_user_character_test);
      sKeys.put("layout/replace_phone_view_0", R.layout.replace_phone_view);
      sKeys.put("layout/updata_pwd_view_0", R.layout.updata_pwd_view);
      // These two entries come last here as well, matching their place at the end of the lookup
      // table and of internalGetViewDataBinding2.
      sKeys.put("layout/activity_choose_location_0", R.layout.activity_choose_location);
      sKeys.put("layout/activity_choose_location_1_0", R.layout.activity_choose_location_1);
    }
  }
}
