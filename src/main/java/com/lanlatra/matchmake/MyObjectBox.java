/*
 * Defines the ObjectBox schema for twelve stored types and returns a store builder set up with it.
 * builder() calls getModel() for the serialized model, then registers each type's `__INSTANCE`
 * entity info from its companion `_` class. getModel() first sets the model-wide high-water ids
 * for entities, indexes and relations, then calls one buildEntity helper per type. Each helper
 * declares the entity's id/uid pair, its last property id and every property with name, type code,
 * id/uid pair and flags, then closes with entityDone(). No state is kept between calls, since each
 * builder() call makes a new ModelBuilder and a new byte array. The id/uid pairs must stay
 * consistent with any database already on disk, because the store uses them to match stored data
 * to this model.
 */
package com.lanlatra.matchmake;

import com.lanlatra.matchmake.bean.ActiveItem_;
import com.lanlatra.matchmake.bean.BaseInfro_;
import com.lanlatra.matchmake.bean.Config_;
import com.lanlatra.matchmake.bean.HobbyListBean_;
import com.lanlatra.matchmake.bean.HotTopicBean_;
import com.lanlatra.matchmake.bean.HuanxinUserBean_;
import com.lanlatra.matchmake.bean.NoDisturbChatGroupBean_;
import com.lanlatra.matchmake.bean.TimelineMap_;
import com.lanlatra.matchmake.bean.UserInfoBean_;
import com.lanlatra.matchmake.bean.UserInfoFate_;
import com.lanlatra.matchmake.model.IHttpRequest_;
import com.lanlatra.matchmake.model.SearchUserRequest_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds no fields; both entry points are static and rebuild the whole model on every call, so
 * nothing is cached between stores.
 */
public class MyObjectBox {

  /**
   * Returns an unbuilt BoxStoreBuilder whose model already holds all twelve entities; the caller
   * adds its own settings and calls build(). The twelve entity registrations here pair one to one
   * with the twelve buildEntity calls in getModel, so adding or removing a type means changing
   * both lists together.
   */
  public static BoxStoreBuilder builder() {
    // The builder is created around the finished model bytes, and the registrations that follow
    // supply the Java-side info for each entity name declared in those bytes.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(ActiveItem_.__INSTANCE);
    builder.entity(BaseInfro_.__INSTANCE);
    builder.entity(Config_.__INSTANCE);
    builder.entity(HobbyListBean_.__INSTANCE);
    builder.entity(HotTopicBean_.__INSTANCE);
    builder.entity(HuanxinUserBean_.__INSTANCE);
    builder.entity(NoDisturbChatGroupBean_.__INSTANCE);
    builder.entity(TimelineMap_.__INSTANCE);
    builder.entity(UserInfoBean_.__INSTANCE);
    builder.entity(UserInfoFate_.__INSTANCE);
    builder.entity(IHttpRequest_.__INSTANCE);
    builder.entity(SearchUserRequest_.__INSTANCE);
    return builder;
  }

  /**
   * Builds the schema in a fixed order: the three last*Id high-water marks first, then one entity
   * at a time, then build() to produce the bytes. Each last*Id call records the highest id ever
   * used for its kind, together with that item's uid, so that any new item can be given an id
   * above all existing ones.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // 27 and this uid are exactly the pair TimelineMap declares below, the largest of the twelve
    // entity ids (1, 2, 3, 4, 5, 7, 9, 10, 11, 13, 14, 27). The numbering has gaps, for example 6,
    // 8, 12 and 15 through 26 name no entity here, so an entity added by hand would need an id
    // above 27 and this mark raised to match.
    modelBuilder.lastEntityId(27, 4603370091767821605L);
    // Matches the only index in the model, the one on HuanxinUserBean.huanxinId, which declares
    // indexId(1, ...) with this same uid; a second index would need id 2 and this line raised.
    modelBuilder.lastIndexId(1, 497593130372557831L);
    // Zero with a zero uid means no relation has been declared; none of the entities below
    // declares one.
    modelBuilder.lastRelationId(0, 0L);
    // Each helper opens its entity, adds all properties and calls entityDone() before returning,
    // so the next helper always starts with no entity in progress.
    buildEntityActiveItem(modelBuilder);
    buildEntityBaseInfro(modelBuilder);
    buildEntityConfig(modelBuilder);
    buildEntityHobbyListBean(modelBuilder);
    buildEntityHotTopicBean(modelBuilder);
    buildEntityHuanxinUserBean(modelBuilder);
    buildEntityNoDisturbChatGroupBean(modelBuilder);
    buildEntityTimelineMap(modelBuilder);
    buildEntityUserInfoBean(modelBuilder);
    buildEntityUserInfoFate(modelBuilder);
    buildEntityIHttpRequest(modelBuilder);
    buildEntitySearchUserRequest(modelBuilder);
    // The returned array is the complete serialized model that BoxStoreBuilder takes in its
    // constructor.
    return modelBuilder.build();
  }

  /**
   * ActiveItem is entity 10. Its object key is the Long property "ids" (flag 1), not the String
   * property "id", so box lookups and puts work on "ids" while "id" is only a stored text column.
   * Property ids run to 55 and are not declared in numeric order; the id/uid pair, not the
   * position of the call, identifies each property.
   */
  private static void buildEntityActiveItem(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ActiveItem");
    // lastPropertyId records the highest property id of this entity: 55 with the uid that
    // "wonderfulReview" carries below, so a new property would need 56.
    entityBuilder.id(10, 3115958833727755021L).lastPropertyId(55, 9012476697040979809L);
    // Entity flag 1, set on every entity in this file, is ObjectBox's flag for creating objects
    // through a no-argument constructor.
    entityBuilder.flags(1);
    // Type code 6 is ObjectBox's Long, and flag 1 marks the ID property; an object whose "ids" is
    // 0 is treated as new and gets an id assigned when it is put.
    entityBuilder.property("ids", 6).id(1, 5387160694871132914L).flags(1);
    // Type code 9 is String, and with no flags the column may hold null. ActiveItem keeps times,
    // coordinates and several yes/no values such as isEnd and isInCheck as text.
    entityBuilder.property("startTime", 9).id(2, 709944445638500678L);
    entityBuilder.property("address", 9).id(3, 6630999152593265773L);
    // Type code 5 is Int, and flag 4 marks the column not-null. Every Int and Bool property in
    // this file carries flag 4, so these columns never read back as null.
    entityBuilder.property("activeType", 5).id(4, 7582195579144867094L).flags(4);
    entityBuilder.property("status", 9).id(5, 639423411603588086L);
    entityBuilder.property("activeCover", 9).id(6, 3119446595235082235L);
    entityBuilder.property("activeName", 9).id(7, 7259407492906417803L);
    entityBuilder.property("outlineActiveId", 9).id(8, 76129871788910224L);
    entityBuilder.property("endTime", 9).id(9, 6284889510039250024L);
    entityBuilder.property("expiryDate", 9).id(10, 8527485477782596465L);
    entityBuilder.property("allReportCount", 5).id(11, 1069519147824015751L).flags(4);
    entityBuilder.property("createName", 9).id(12, 3545369385884308745L);
    entityBuilder.property("activePics", 9).id(13, 6053965276268569432L);
    entityBuilder.property("reportCount", 5).id(14, 8297638462167387003L).flags(4);
    entityBuilder.property("identityType", 5).id(15, 6403129980739995320L).flags(4);
    entityBuilder.property("cityName", 9).id(16, 2578750416295798570L);
    entityBuilder.property("cityCode", 9).id(17, 6924331805483784627L);
    entityBuilder.property("provinceName", 9).id(18, 3244850352500213121L);
    entityBuilder.property("activeFee", 9).id(19, 6188329453433151200L);
    entityBuilder.property("description", 9).id(20, 360750092547122703L);
    entityBuilder.property("latitude", 9).id(21, 867041097990557296L);
    entityBuilder.property("longitude", 9).id(22, 2220023966407956080L);
    entityBuilder.property("createrId", 9).id(23, 4549779695639262343L);
    entityBuilder.property("isInCheck", 9).id(24, 749407865638870653L);
    entityBuilder.property("notunderway", 9).id(25, 2502577087048398124L);
    entityBuilder.property("isEnd", 9).id(26, 630750276373738268L);
    // Type code 1 is Bool, also not-null through flag 4.
    entityBuilder.property("isRecommend", 1).id(27, 7701234752362387335L).flags(4);
    entityBuilder.property("createHeadUrl", 9).id(28, 7891955272507759258L);
    entityBuilder.property("createCount", 5).id(29, 2918485911181041369L).flags(4);
    entityBuilder.property("createHuanxinId", 9).id(30, 984994335270057233L);
    entityBuilder.property("isFocus", 1).id(31, 2659090476933220084L).flags(4);
    entityBuilder.property("createCompanyId", 9).id(32, 6655663219646106208L);
    entityBuilder.property("sexLimit", 5).id(33, 5175962130183964720L).flags(4);
    entityBuilder.property("activeFeeDescription", 9).id(34, 4915106297578176498L);
    // This "id" is an ordinary String column with no index and no uniqueness, so several rows may
    // share a value; it is separate from the "ids" key.
    entityBuilder.property("id", 9).id(35, 221032021501786940L);
    // "reason", "orderId", "refundMoney" and "orderTime" carry ids 51 to 54 although they are
    // listed before id 36. Moving these lines changes nothing, but changing an id or uid would no
    // longer match the stored property.
    entityBuilder.property("reason", 9).id(51, 8034423257856242517L);
    entityBuilder.property("orderId", 9).id(52, 8003952748707431514L);
    entityBuilder.property("refundMoney", 9).id(53, 1494098623489504844L);
    entityBuilder.property("orderTime", 9).id(54, 3756692364481580312L);
    entityBuilder.property("isFullTextShow", 9).id(36, 3668538496937266315L);
    entityBuilder.property("provinceCode", 9).id(37, 8633291713086460334L);
    entityBuilder.property("age", 5).id(38, 1052114873074262483L).flags(4);
    entityBuilder.property("edu", 9).id(39, 3725970053749868528L);
    entityBuilder.property("firstJobType", 9).id(40, 8789013125880697965L);
    entityBuilder.property("identityId", 9).id(41, 7783833617091382788L);
    entityBuilder.property("companyAdminStatus", 5).id(42, 4309172619006953455L).flags(4);
    entityBuilder.property("secondJobType", 9).id(43, 1336397143163284674L);
    entityBuilder.property("companyIndustry", 9).id(44, 3049765707324615356L);
    entityBuilder.property("companyType", 9).id(45, 1341535486315492147L);
    entityBuilder.property("companyId", 9).id(46, 1099988909442863207L);
    entityBuilder.property("isCompanyAuth", 1).id(47, 5110975134599867478L).flags(4);
    entityBuilder.property("outlineStatus", 5).id(48, 5713299695014105990L).flags(4);
    entityBuilder.property("coding", 9).id(49, 2911267735725262033L);
    entityBuilder.property("portraitShowStatus", 9).id(50, 8273296293825343923L);
    // Carries id 55 with the same uid as lastPropertyId above, making it the entity's high-water
    // property.
    entityBuilder.property("wonderfulReview", 9).id(55, 9012476697040979809L);
    entityBuilder.entityDone();
  }

  /**
   * BaseInfro is entity 3. Its Long key "ids" has property id 8 rather than 1, and no property
   * here uses id 1. That makes the key the highest id, and it shares its uid with lastPropertyId.
   */
  private static void buildEntityBaseInfro(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BaseInfro");
    entityBuilder.id(3, 1698594515735062617L).lastPropertyId(8, 3940737724680031748L);
    entityBuilder.flags(1);
    entityBuilder.property("ids", 6).id(8, 3940737724680031748L).flags(1);
    entityBuilder.property("name", 9).id(2, 2480438499687247379L);
    entityBuilder.property("type", 9).id(3, 5329845823289619336L);
    entityBuilder.property("code", 9).id(4, 4861276042173114934L);
    entityBuilder.property("parentCode", 9).id(5, 237834133127868309L);
    // isChecked is the only column besides the key that is not a nullable string.
    entityBuilder.property("isChecked", 1).id(6, 1191359471656235283L).flags(4);
    entityBuilder.property("description", 9).id(7, 5468973081848873569L);
    entityBuilder.entityDone();
  }

  /**
   * Config is entity 2, keyed on the Long "ids" with property id 1. Property ids 1 to 7 are all
   * used, in call order, and 7 ("isUse") is the recorded last property id.
   */
  private static void buildEntityConfig(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Config");
    entityBuilder.id(2, 327739168184655012L).lastPropertyId(7, 8445944962776545397L);
    entityBuilder.flags(1);
    entityBuilder.property("ids", 6).id(1, 8053637032733626192L).flags(1);
    entityBuilder.property("id", 9).id(2, 2766729600056127621L);
    entityBuilder.property("commonName", 9).id(3, 6478683154962325787L);
    entityBuilder.property("commonUrl", 9).id(4, 7951179048132198082L);
    // "type" is an Int here, while BaseInfro and HobbyListBean store a property of the same name
    // as String; each entity's columns are independent of the others.
    entityBuilder.property("type", 5).id(5, 629892309780131049L).flags(4);
    entityBuilder.property("create_time", 9).id(6, 3349816628289343432L);
    entityBuilder.property("isUse", 1).id(7, 8445944962776545397L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * HobbyListBean is entity 4, keyed on "ids". It uses property ids 1, 2, 3, 5, 6 and 7 with 4
   * unused, so gaps are allowed. Because lastPropertyId stays at 7, the next id above the mark is
   * 8, not 4.
   */
  private static void buildEntityHobbyListBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HobbyListBean");
    entityBuilder.id(4, 988508654770342468L).lastPropertyId(7, 8801103142934311967L);
    entityBuilder.flags(1);
    entityBuilder.property("ids", 6).id(1, 2287252906316110475L).flags(1);
    entityBuilder.property("id", 9).id(2, 2626317829910931642L);
    entityBuilder.property("hobbyName", 9).id(3, 3483979052630566186L);
    entityBuilder.property("sort", 5).id(5, 2321497745878235238L).flags(4);
    entityBuilder.property("type", 9).id(6, 6848939835620914177L);
    entityBuilder.property("typeName", 9).id(7, 8801103142934311967L);
    entityBuilder.entityDone();
  }

  /**
   * HotTopicBean is entity 9, keyed on "ids", with property ids 1 to 7 in order. Its Bool "flag"
   * holds the highest id and matches lastPropertyId.
   */
  private static void buildEntityHotTopicBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HotTopicBean");
    entityBuilder.id(9, 8875501626786264899L).lastPropertyId(7, 5671355847878531400L);
    entityBuilder.flags(1);
    entityBuilder.property("ids", 6).id(1, 5772251843592532957L).flags(1);
    entityBuilder.property("sourceUrl", 9).id(2, 120229903386004492L);
    entityBuilder.property("name", 9).id(3, 1251306353239851591L);
    entityBuilder.property("id", 9).id(4, 1966819945697616121L);
    entityBuilder.property("logoUrl", 9).id(5, 3677421122015487915L);
    entityBuilder.property("content", 9).id(6, 2678694423154240858L);
    entityBuilder.property("flag", 1).id(7, 5671355847878531400L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * HuanxinUserBean is entity 11 and keys on a Long named "id", unlike the entities above that key
   * on "ids". It is the only entity in the model with an index.
   */
  private static void buildEntityHuanxinUserBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HuanxinUserBean");
    entityBuilder.id(11, 4271703701660372085L).lastPropertyId(6, 5700577533846878581L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 4849755579615208868L).flags(1);
    // Flags 2080 are 2048 plus 32, ObjectBox's hash-index flag and its unique flag. huanxinId is
    // therefore looked up through a hash of the string, and a put that would give two objects the
    // same value is rejected rather than stored. indexId(1, ...) names this index and is the pair
    // that getModel records as lastIndexId.
    entityBuilder.property("huanxinId", 9).id(2, 8213337755039399967L).flags(2080).indexId(1, 497593130372557831L);
    entityBuilder.property("nickname", 9).id(3, 5745000460023427465L);
    // portraitShowStatus (id 6) is declared before portraitUrl (id 5), and id 4 is unused; the
    // larger id, 6, is the last property id.
    entityBuilder.property("portraitShowStatus", 9).id(6, 5700577533846878581L);
    entityBuilder.property("portraitUrl", 9).id(5, 7219775132057347660L);
    entityBuilder.entityDone();
  }

  /**
   * NoDisturbChatGroupBean is entity 5, with a Long key and two plain string columns, ids 1 to 3.
   * Neither groupId nor groupHuanxinId is indexed, so a query on either scans the rows.
   */
  private static void buildEntityNoDisturbChatGroupBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NoDisturbChatGroupBean");
    entityBuilder.id(5, 4041597705306882582L).lastPropertyId(3, 8385053210534689730L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 9159677814761821628L).flags(1);
    entityBuilder.property("groupId", 9).id(2, 6927506556150986824L);
    entityBuilder.property("groupHuanxinId", 9).id(3, 8385053210534689730L);
    entityBuilder.entityDone();
  }

  /**
   * TimelineMap holds the highest entity id, 27, which getModel stores as lastEntityId.
   * prasieMapList, commentList and userMap are String columns, so the store sees them only as
   * text; no relation or nested entity is declared for them.
   */
  private static void buildEntityTimelineMap(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TimelineMap");
    entityBuilder.id(27, 4603370091767821605L).lastPropertyId(8, 2600604098914464650L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 1021195021493206478L).flags(1);
    // The two counts are not-null Ints, so a stored row always has a number for each, even if it
    // is zero.
    entityBuilder.property("prasieCount", 5).id(2, 723072505757081691L).flags(4);
    entityBuilder.property("commentCount", 5).id(3, 4515999126708598112L).flags(4);
    entityBuilder.property("timeline", 9).id(4, 4040478833141689699L);
    entityBuilder.property("prasieMapList", 9).id(5, 5315031107719552112L);
    entityBuilder.property("commentList", 9).id(6, 7006555090484631161L);
    entityBuilder.property("userMap", 9).id(7, 1091125313293299792L);
    entityBuilder.property("hasPrasie", 1).id(8, 2600604098914464650L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * UserInfoBean is entity 1, keyed on the Long "id", with 106 properties whose ids run 1 to 111.
   * Ids 94, 95, 96, 103 and 108 are unused. Several ids are declared out of numeric order, such as
   * hasChild 104, userHouseAuthStatus 92, pet 93 and 109 to 111.
   */
  private static void buildEntityUserInfoBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserInfoBean");
    // 111 is the id of selfPrefectureOpenFlag below, the highest property id in this entity.
    entityBuilder.id(1, 8746280010805180914L).lastPropertyId(111, 6501707169438309715L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 4489296359358358034L).flags(1);
    entityBuilder.property("firstPerfectArchiveTip", 9).id(2, 6121101347457481427L);
    entityBuilder.property("isCompanySearch", 5).id(3, 8931378555734392411L).flags(4);
    entityBuilder.property("constellation", 9).id(4, 3212348101979665017L);
    entityBuilder.property("isMatchmaker", 9).id(5, 6971457190759416130L);
    entityBuilder.property("companyIndustry", 9).id(6, 4317702253835869734L);
    entityBuilder.property("drinking", 9).id(7, 1901020798842227775L);
    entityBuilder.property("serviceProvinceCode", 9).id(8, 5703569661931670150L);
    entityBuilder.property("portraitStatus", 5).id(9, 3111416780650210798L).flags(4);
    entityBuilder.property("publicMatchmakerStatus", 9).id(10, 3050309065740919975L);
    entityBuilder.property("cityCode", 9).id(11, 4494381552761634236L);
    entityBuilder.property("expiryDays", 5).id(12, 4471074286626983166L).flags(4);
    entityBuilder.property("matchmakerManageStatus", 5).id(13, 5297755924218115566L).flags(4);
    entityBuilder.property("house", 9).id(14, 7126982630465190504L);
    entityBuilder.property("houseLoan", 9).id(15, 1518776107194283541L);
    entityBuilder.property("height", 9).id(16, 8852565131766626266L);
    entityBuilder.property("income", 9).id(17, 6803404635999985685L);
    entityBuilder.property("firstUserPortraitApprovalTip", 9).id(18, 5911155825176552205L);
    entityBuilder.property("age", 5).id(19, 4328611294080752803L).flags(4);
    entityBuilder.property("portraitBoxPic", 9).id(20, 324024540486047366L);
    entityBuilder.property("userId", 9).id(21, 1293288993788567726L);
    entityBuilder.property("authPortraitUrl", 9).id(22, 166377892729929286L);
    entityBuilder.property("points", 5).id(23, 3089483915820140814L).flags(4);
    entityBuilder.property("firstCompanyAuthTip", 9).id(24, 3880212046067866639L);
    entityBuilder.property("firstPerfectBasicInfoTip", 9).id(25, 8280493483576152900L);
    entityBuilder.property("companyAdminAuthStatus", 9).id(26, 2740763507696641963L);
    entityBuilder.property("signature", 9).id(27, 2010705092759747409L);
    entityBuilder.property("memberNo", 9).id(28, 2441250747968873006L);
    entityBuilder.property("companyAuthStatus", 9).id(29, 8590305960578474609L);
    entityBuilder.property("userRealNameAuthToDayNum", 5).id(30, 3537486467876099433L).flags(4);
    entityBuilder.property("holidayThemeAndroidFileName", 9).id(31, 3297004442908793439L);
    entityBuilder.property("perfectionTip", 9).id(32, 5704719899376649795L);
    entityBuilder.property("nickname", 9).id(33, 164803706019188977L);
    entityBuilder.property("household", 9).id(34, 5153979829847989074L);
    entityBuilder.property("nativePlace", 9).id(35, 2403422601610082639L);
    entityBuilder.property("matchmakerShopStatus", 5).id(36, 1820297291744409111L).flags(4);
    entityBuilder.property("messageBoxPic", 9).id(37, 1062401375174400753L);
    entityBuilder.property("companyName", 9).id(38, 2707667705006038736L);
    entityBuilder.property("matchmakerStatus", 5).id(39, 5522585513156803972L).flags(4);
    entityBuilder.property("matchmakerId", 9).id(40, 7460264740082519416L);
    entityBuilder.property("nation", 9).id(41, 1929490353511113470L);
    entityBuilder.property("marriageHistory", 9).id(42, 1440535474784503350L);
    // hasChild uses id 104 although it sits between ids 42 and 43 in call order.
    entityBuilder.property("hasChild", 9).id(104, 3630939744098262425L);
    entityBuilder.property("bloodType", 9).id(43, 8046566481600768657L);
    entityBuilder.property("portraitUrl", 9).id(44, 4105451909630246151L);
    entityBuilder.property("isCompanyAuth", 1).id(45, 5188092102850136024L).flags(4);
    entityBuilder.property("serviceCityCode", 9).id(46, 8061955403203758403L);
    entityBuilder.property("concealName", 9).id(47, 3505200691569920792L);
    entityBuilder.property("favoriteSport", 9).id(48, 2263801249447148006L);
    entityBuilder.property("isCompanyAdmin", 5).id(49, 8420177789255288582L).flags(4);
    // Ids 109 to 111 are the largest in this entity, and 111 with its uid is what lastPropertyId
    // records.
    entityBuilder.property("isSamePrefecture", 1).id(109, 3312707964603706227L).flags(4);
    entityBuilder.property("otherUserPrefectureOpenFlag", 5).id(110, 6868357525206676324L).flags(4);
    entityBuilder.property("selfPrefectureOpenFlag", 5).id(111, 6501707169438309715L).flags(4);
    entityBuilder.property("userRealNameAuthStatus", 5).id(50, 4520689567507613013L).flags(4);
    entityBuilder.property("notPerfectionTip", 9).id(51, 8267800618514747177L);
    entityBuilder.property("userEducationAuthStatus", 5).id(52, 3817117707668956544L).flags(4);
    entityBuilder.property("car", 9).id(53, 6848629339960252919L);
    entityBuilder.property("birthday", 9).id(54, 7058021731247883632L);
    entityBuilder.property("companyAuthRefuse", 9).id(55, 8635201885537887537L);
    entityBuilder.property("sex", 5).id(56, 5829019060202021824L).flags(4);
    entityBuilder.property("weight", 9).id(57, 1796006824476788107L);
    entityBuilder.property("holidayThemeIOSVersion", 9).id(58, 3330013203611795125L);
    entityBuilder.property("userCarAuthStatus", 5).id(59, 4368205084375992845L).flags(4);
    // userHouseAuthStatus is id 92 here but id 60 in UserInfoFate; same-named properties in the
    // two user entities have unrelated ids and uids, so lines must not be copied between them
    // unchanged.
    entityBuilder.property("userHouseAuthStatus", 5).id(92, 877899087383950873L).flags(4);
    entityBuilder.property("provinceCode", 9).id(60, 6692167624586976049L);
    entityBuilder.property("loveType", 9).id(61, 161435805023851156L);
    entityBuilder.property("homeBackgroundPic", 9).id(62, 5252879953486182018L);
    entityBuilder.property("favoriteMovie", 9).id(63, 5182674309423465821L);
    entityBuilder.property("zodiac", 9).id(64, 5507674750537160376L);
    entityBuilder.property("smoking", 9).id(65, 7478901784287310605L);
    entityBuilder.property("cooking", 9).id(66, 7540511963220756134L);
    entityBuilder.property("pet", 9).id(93, 4903700560906647854L);
    // Here huanxinId is a plain unindexed string, unlike the unique hashed huanxinId of
    // HuanxinUserBean, so duplicates are allowed.
    entityBuilder.property("huanxinId", 9).id(67, 4170293774034056076L);
    entityBuilder.property("edu", 9).id(68, 207770405720751174L);
    entityBuilder.property("makeFriendStatus", 5).id(69, 2390995944486387968L).flags(4);
    entityBuilder.property("hasManageCompany", 9).id(70, 1144463492874271908L);
    entityBuilder.property("firstJobType", 9).id(71, 1988089096849461002L);
    entityBuilder.property("tags", 9).id(72, 4097307911895841619L);
    entityBuilder.property("favoriteBook", 9).id(73, 3506128863299390857L);
    entityBuilder.property("holidayThemeIOSFileName", 9).id(74, 4338615089210439098L);
    entityBuilder.property("expiryDate", 9).id(75, 617187823193530980L);
    entityBuilder.property("codeUpdate", 1).id(76, 5211949845716721655L).flags(4);
    entityBuilder.property("identificationPic", 9).id(77, 6293352241902678833L);
    entityBuilder.property("messageBoxColor", 9).id(78, 2908722654379154737L);
    entityBuilder.property("holidayThemeAndroidVersion", 9).id(79, 7828611062078082329L);
    entityBuilder.property("departmentName", 9).id(80, 7330207725528815420L);
    entityBuilder.property("guidePerfectInfoStatus", 5).id(81, 3225001615127366494L).flags(4);
    entityBuilder.property("isCompanyShow", 5).id(82, 4399151615647465329L).flags(4);
    entityBuilder.property("companyNameStatus", 5).id(83, 8173450552185599241L).flags(4);
    entityBuilder.property("secondJobType", 9).id(84, 4980200929889068953L);
    entityBuilder.property("companyType", 9).id(85, 3494588351790501365L);
    entityBuilder.property("realName", 9).id(86, 4507872237961300521L);
    entityBuilder.property("activeRegistStatus", 5).id(87, 495599605408739282L).flags(4);
    entityBuilder.property("companyId", 9).id(88, 7867831630611872661L);
    entityBuilder.property("firstPerfectMateSelectionTip", 9).id(89, 7057616381480729195L);
    entityBuilder.property("remark", 9).id(90, 8647349460354613355L);
    entityBuilder.property("auditTime", 9).id(91, 9121796754573020752L);
    entityBuilder.property("concernType", 5).id(97, 8583151161546847442L).flags(4);
    entityBuilder.property("distance", 9).id(98, 4643643857800338987L);
    entityBuilder.property("isFocus", 1).id(99, 4540230348512926069L).flags(4);
    entityBuilder.property("userlikeStatus", 5).id(101, 664653500230608429L).flags(4);
    entityBuilder.property("isConcernToMe", 1).id(100, 4135433637965542686L).flags(4);
    entityBuilder.property("portraitShowStatus", 9).id(102, 8874053171782034035L);
    entityBuilder.property("adminHuanxinId", 9).id(105, 1801086963593331081L);
    entityBuilder.property("isDouble", 5).id(106, 3934154205576910397L).flags(4);
    entityBuilder.property("phone", 9).id(107, 5137951216519728257L);
    entityBuilder.entityDone();
  }

  /**
   * UserInfoFate is entity 7, keyed on the Long "id", with most of UserInfoBean's property names
   * but its own numbering. It has 109 properties: ids 1 to 107 except 103, plus 109 to 111. Ids
   * are in order up to 98, followed by 102, 105 to 107, then 99 to 101 at the end, with hasChild
   * at 104 and 109 to 111 placed earlier in the list.
   */
  private static void buildEntityUserInfoFate(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserInfoFate");
    // 111 matches selfPrefectureOpenFlag below, just as in UserInfoBean, but the uid differs
    // because entities do not share property uids.
    entityBuilder.id(7, 2929903426476476779L).lastPropertyId(111, 2493946783873901513L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 8874492376016110990L).flags(1);
    entityBuilder.property("firstPerfectArchiveTip", 9).id(2, 4502706557305022548L);
    entityBuilder.property("isCompanySearch", 5).id(3, 717993915564439159L).flags(4);
    entityBuilder.property("constellation", 9).id(4, 502970506229126293L);
    entityBuilder.property("isMatchmaker", 9).id(5, 6384803066670251913L);
    entityBuilder.property("companyIndustry", 9).id(6, 3083083035001233129L);
    entityBuilder.property("drinking", 9).id(7, 6875996975062218462L);
    entityBuilder.property("serviceProvinceCode", 9).id(8, 8820315286310884507L);
    entityBuilder.property("portraitStatus", 5).id(9, 4289592776753813554L).flags(4);
    entityBuilder.property("publicMatchmakerStatus", 9).id(10, 2398982721847639389L);
    entityBuilder.property("cityCode", 9).id(11, 747853649994914078L);
    entityBuilder.property("expiryDays", 5).id(12, 168666850950755253L).flags(4);
    entityBuilder.property("matchmakerManageStatus", 5).id(13, 857048696019936890L).flags(4);
    entityBuilder.property("house", 9).id(14, 1804037974585116134L);
    entityBuilder.property("houseLoan", 9).id(15, 2031581696304916719L);
    entityBuilder.property("height", 9).id(16, 3870342013807069250L);
    entityBuilder.property("income", 9).id(17, 1353309853398563239L);
    entityBuilder.property("firstUserPortraitApprovalTip", 9).id(18, 7782607772688761360L);
    entityBuilder.property("age", 5).id(19, 6575498021441021268L).flags(4);
    entityBuilder.property("portraitBoxPic", 9).id(20, 8189888542553334562L);
    entityBuilder.property("userId", 9).id(21, 4009822197364110536L);
    entityBuilder.property("authPortraitUrl", 9).id(22, 1488984698653557189L);
    entityBuilder.property("points", 5).id(23, 8296225017807109053L).flags(4);
    entityBuilder.property("firstCompanyAuthTip", 9).id(24, 7631315796430484414L);
    entityBuilder.property("firstPerfectBasicInfoTip", 9).id(25, 8488057755770266285L);
    entityBuilder.property("companyAdminAuthStatus", 9).id(26, 1847147915769242517L);
    entityBuilder.property("signature", 9).id(27, 8090597874634952974L);
    entityBuilder.property("memberNo", 9).id(28, 850899393147375755L);
    entityBuilder.property("companyAuthStatus", 9).id(29, 9183093284572953593L);
    entityBuilder.property("userRealNameAuthToDayNum", 5).id(30, 270684209597703338L).flags(4);
    entityBuilder.property("holidayThemeAndroidFileName", 9).id(31, 5755687229909517967L);
    entityBuilder.property("perfectionTip", 9).id(32, 2945204297951182986L);
    entityBuilder.property("nickname", 9).id(33, 4074929178202931012L);
    entityBuilder.property("household", 9).id(34, 9024198802478978146L);
    entityBuilder.property("nativePlace", 9).id(35, 5829345246018690308L);
    entityBuilder.property("matchmakerShopStatus", 5).id(36, 7951793717654891782L).flags(4);
    entityBuilder.property("messageBoxPic", 9).id(37, 6381355100254438345L);
    entityBuilder.property("companyName", 9).id(38, 229020461890370830L);
    entityBuilder.property("matchmakerStatus", 5).id(39, 3519371733277200282L).flags(4);
    entityBuilder.property("matchmakerId", 9).id(40, 6775534770263630144L);
    entityBuilder.property("nation", 9).id(41, 1254953207875506131L);
    entityBuilder.property("marriageHistory", 9).id(42, 1308413603419033812L);
    entityBuilder.property("hasChild", 9).id(104, 7552194550160307827L);
    entityBuilder.property("bloodType", 9).id(43, 2001595291733248898L);
    entityBuilder.property("portraitUrl", 9).id(44, 3604887410463652813L);
    entityBuilder.property("isCompanyAuth", 1).id(45, 7801387085972547967L).flags(4);
    entityBuilder.property("serviceCityCode", 9).id(46, 4512947337330615881L);
    entityBuilder.property("concealName", 9).id(47, 4274300372528200650L);
    entityBuilder.property("favoriteSport", 9).id(48, 6424214701866963991L);
    entityBuilder.property("isCompanyAdmin", 5).id(49, 2869167773181198209L).flags(4);
    entityBuilder.property("isSamePrefecture", 1).id(109, 5828806366793904866L).flags(4);
    entityBuilder.property("otherUserPrefectureOpenFlag", 5).id(110, 3471164544426446791L).flags(4);
    entityBuilder.property("selfPrefectureOpenFlag", 5).id(111, 2493946783873901513L).flags(4);
    entityBuilder.property("userRealNameAuthStatus", 5).id(50, 6857734613078282787L).flags(4);
    entityBuilder.property("notPerfectionTip", 9).id(51, 6787963978348933457L);
    entityBuilder.property("userEducationAuthStatus", 5).id(52, 1909773578143586842L).flags(4);
    entityBuilder.property("car", 9).id(53, 8563305745767432201L);
    entityBuilder.property("birthday", 9).id(54, 3899001480751968984L);
    entityBuilder.property("companyAuthRefuse", 9).id(55, 2942030695147169077L);
    entityBuilder.property("sex", 5).id(56, 3570686530210875134L).flags(4);
    entityBuilder.property("weight", 9).id(57, 2527471978909175849L);
    entityBuilder.property("holidayThemeIOSVersion", 9).id(58, 1951745448888774701L);
    entityBuilder.property("userCarAuthStatus", 5).id(59, 1628616951381521872L).flags(4);
    // In this entity userHouseAuthStatus takes id 60, so provinceCode and the following properties
    // are numbered one or two higher than their namesakes in UserInfoBean.
    entityBuilder.property("userHouseAuthStatus", 5).id(60, 6858055294026138169L).flags(4);
    entityBuilder.property("provinceCode", 9).id(61, 6457493083106118728L);
    entityBuilder.property("loveType", 9).id(62, 148163104080572460L);
    entityBuilder.property("homeBackgroundPic", 9).id(63, 5236272571821122020L);
    entityBuilder.property("favoriteMovie", 9).id(64, 5065972384305730138L);
    entityBuilder.property("zodiac", 9).id(65, 8965171955179515631L);
    entityBuilder.property("smoking", 9).id(66, 5281213866137322096L);
    entityBuilder.property("cooking", 9).id(67, 8983012164735946631L);
    entityBuilder.property("pet", 9).id(68, 9125313096179846892L);
    entityBuilder.property("huanxinId", 9).id(69, 8958450415002597193L);
    entityBuilder.property("edu", 9).id(70, 1646960502407361899L);
    entityBuilder.property("makeFriendStatus", 5).id(71, 1672817432291173263L).flags(4);
    entityBuilder.property("hasManageCompany", 9).id(72, 5794071234671978095L);
    entityBuilder.property("firstJobType", 9).id(73, 8380806897072238358L);
    entityBuilder.property("tags", 9).id(74, 6263990916588345099L);
    entityBuilder.property("favoriteBook", 9).id(75, 2503817533982770578L);
    entityBuilder.property("holidayThemeIOSFileName", 9).id(76, 1856003195117614917L);
    entityBuilder.property("expiryDate", 9).id(77, 4103390682470637773L);
    entityBuilder.property("codeUpdate", 1).id(78, 3071382017048234652L).flags(4);
    entityBuilder.property("identificationPic", 9).id(79, 1725044242295326924L);
    entityBuilder.property("messageBoxColor", 9).id(80, 4224410410720539487L);
    entityBuilder.property("holidayThemeAndroidVersion", 9).id(81, 8955185156514393744L);
    entityBuilder.property("departmentName", 9).id(82, 8323504784369897073L);
    entityBuilder.property("guidePerfectInfoStatus", 5).id(83, 1114796593821176374L).flags(4);
    entityBuilder.property("isCompanyShow", 5).id(84, 8731989871851160595L).flags(4);
    entityBuilder.property("companyNameStatus", 5).id(85, 2423388646813735771L).flags(4);
    entityBuilder.property("secondJobType", 9).id(86, 4795936140176168613L);
    entityBuilder.property("companyType", 9).id(87, 9126109512405696879L);
    entityBuilder.property("realName", 9).id(88, 1724797578459550466L);
    entityBuilder.property("activeRegistStatus", 5).id(89, 2461163098884854534L).flags(4);
    entityBuilder.property("companyId", 9).id(90, 680810722516891255L);
    entityBuilder.property("firstPerfectMateSelectionTip", 9).id(91, 7433642462768414890L);
    entityBuilder.property("remark", 9).id(92, 7416347553344620594L);
    entityBuilder.property("auditTime", 9).id(93, 3281631858755446883L);
    entityBuilder.property("concernType", 5).id(94, 6780812847403391323L).flags(4);
    entityBuilder.property("distance", 9).id(95, 197481303901828453L);
    entityBuilder.property("isFocus", 1).id(96, 5238104229003691020L).flags(4);
    entityBuilder.property("userlikeStatus", 5).id(97, 969960964817989525L).flags(4);
    entityBuilder.property("isConcernToMe", 1).id(98, 1162786365586017538L).flags(4);
    entityBuilder.property("portraitShowStatus", 9).id(102, 3368847733442795815L);
    entityBuilder.property("adminHuanxinId", 9).id(105, 2193703427288148752L);
    entityBuilder.property("isDouble", 5).id(106, 939077272529112374L).flags(4);
    entityBuilder.property("phone", 9).id(107, 4340432623602556727L);
    // isRecommend, isVIPUser and userType (ids 99 to 101) appear in this entity but not in
    // UserInfoBean, and they are declared after the higher ids 102 to 107.
    entityBuilder.property("isRecommend", 1).id(99, 1393862624446731407L).flags(4);
    entityBuilder.property("isVIPUser", 5).id(100, 4928989746858258677L).flags(4);
    entityBuilder.property("userType", 5).id(101, 8984853977684178661L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * IHttpRequest is entity 14 and stores nothing but its Long key. The key is property id 1, and
   * the same pair is the last property id, so each stored object is just an id.
   */
  private static void buildEntityIHttpRequest(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IHttpRequest");
    entityBuilder.id(14, 8679686603721829076L).lastPropertyId(1, 591611442809824795L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 591611442809824795L).flags(1);
    entityBuilder.entityDone();
  }

  /**
   * SearchUserRequest is entity 13, keyed on the Long "id". Property ids 1 to 32 are all used;
   * phone (32) is declared before 30 and 31, and 32 is the recorded last property id.
   */
  private static void buildEntitySearchUserRequest(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchUserRequest");
    entityBuilder.id(13, 986198619682150626L).lastPropertyId(32, 474082062845310430L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 5895413958431043106L).flags(1);
    entityBuilder.property("userToken", 9).id(2, 7982462861246474084L);
    // pageNum and pageSize are not-null Ints, so a stored request always keeps numeric paging
    // values, zero when never set.
    entityBuilder.property("pageNum", 5).id(3, 6143578965536646607L).flags(4);
    entityBuilder.property("pageSize", 5).id(4, 4454254955786213673L).flags(4);
    entityBuilder.property("cityCode", 9).id(5, 2642916079821715633L);
    // The age and height bounds are String columns, so a store query that compares them orders
    // text rather than numbers; for example, "9" sorts after "10".
    entityBuilder.property("minAge", 9).id(6, 3997916581001583720L);
    entityBuilder.property("maxAge", 9).id(7, 140892763007368119L);
    entityBuilder.property("minHeight", 9).id(8, 6183956480585652200L);
    entityBuilder.property("maxHeight", 9).id(9, 2435138801195307677L);
    entityBuilder.property("sex", 9).id(10, 193160542193685541L);
    entityBuilder.property("edu", 9).id(11, 5277431412204008299L);
    entityBuilder.property("income", 9).id(12, 600466183935048098L);
    entityBuilder.property("house", 9).id(13, 5874703178235854854L);
    entityBuilder.property("car", 9).id(14, 7655344875822151418L);
    entityBuilder.property("constellation", 9).id(15, 4326436843286716312L);
    entityBuilder.property("nation", 9).id(16, 4804003643893944542L);
    entityBuilder.property("companyId", 9).id(17, 541507382113547327L);
    entityBuilder.property("companyCityCode", 9).id(18, 6734146429353272212L);
    entityBuilder.property("marriageHistory", 9).id(19, 1956072155193597664L);
    entityBuilder.property("companyType", 9).id(20, 8478674950172488045L);
    entityBuilder.property("companyName", 9).id(21, 1534658558675511762L);
    entityBuilder.property("companyIndustry", 9).id(22, 7688907363396022786L);
    entityBuilder.property("keyword", 9).id(23, 1511957939370264393L);
    entityBuilder.property("nativePlace", 9).id(24, 1213054606140834115L);
    entityBuilder.property("smoking", 9).id(25, 9018152048984653141L);
    entityBuilder.property("drinking", 9).id(26, 6774788045309121061L);
    entityBuilder.property("pet", 9).id(27, 8474622772920897084L);
    entityBuilder.property("secondJobType", 9).id(28, 7725688108548224030L);
    entityBuilder.property("dataStr", 9).id(29, 4609516856002073975L);
    // phone holds the entity's highest id, 32, even though 30 and 31 follow it in call order.
    entityBuilder.property("phone", 9).id(32, 474082062845310430L);
    entityBuilder.property("provinceCode", 9).id(30, 912670309570535137L);
    entityBuilder.property("companyProvinceCode", 9).id(31, 6147870210400220452L);
    entityBuilder.entityDone();
  }
}
