/*
 * Writes SearchUserRequest entities into an ObjectBox store. The class caches the entity's
 * property ids from SearchUserRequest_ once, and put reads every property through the entity's
 * getters and streams them to the native cursor in a fixed chain of collect calls. The BoxStore
 * obtains instances through the nested Factory, each tied to a transaction and a native cursor
 * handle.
 */
package com.lanlatra.matchmake.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SearchUserRequestCursor extends Cursor<SearchUserRequest> {

    /**
     * Shared by all instances; getId uses it to read the entity's id property.
     */
    private final static SearchUserRequest_.SearchUserRequestIdGetter ID_GETTER =
            SearchUserRequest_.__ID_GETTER;
    /**
     * Property ids are read from SearchUserRequest_ once at class load and reused by every put,
     * which passes one of them to mark a slot as holding that property.
     */
    private final static int __ID_userToken = SearchUserRequest_.userToken.id;
    private final static int __ID_pageNum = SearchUserRequest_.pageNum.id;
    private final static int __ID_pageSize = SearchUserRequest_.pageSize.id;
    private final static int __ID_cityCode = SearchUserRequest_.cityCode.id;
    private final static int __ID_minAge = SearchUserRequest_.minAge.id;
    private final static int __ID_maxAge = SearchUserRequest_.maxAge.id;
    private final static int __ID_minHeight = SearchUserRequest_.minHeight.id;
    private final static int __ID_maxHeight = SearchUserRequest_.maxHeight.id;
    private final static int __ID_sex = SearchUserRequest_.sex.id;
    private final static int __ID_edu = SearchUserRequest_.edu.id;
    private final static int __ID_income = SearchUserRequest_.income.id;
    private final static int __ID_house = SearchUserRequest_.house.id;
    private final static int __ID_car = SearchUserRequest_.car.id;
    private final static int __ID_constellation = SearchUserRequest_.constellation.id;
    private final static int __ID_nation = SearchUserRequest_.nation.id;
    private final static int __ID_companyId = SearchUserRequest_.companyId.id;
    private final static int __ID_companyCityCode = SearchUserRequest_.companyCityCode.id;
    private final static int __ID_marriageHistory = SearchUserRequest_.marriageHistory.id;
    private final static int __ID_companyType = SearchUserRequest_.companyType.id;
    private final static int __ID_companyName = SearchUserRequest_.companyName.id;
    private final static int __ID_companyIndustry = SearchUserRequest_.companyIndustry.id;
    private final static int __ID_keyword = SearchUserRequest_.keyword.id;
    private final static int __ID_nativePlace = SearchUserRequest_.nativePlace.id;
    private final static int __ID_smoking = SearchUserRequest_.smoking.id;
    private final static int __ID_drinking = SearchUserRequest_.drinking.id;
    private final static int __ID_pet = SearchUserRequest_.pet.id;
    private final static int __ID_secondJobType = SearchUserRequest_.secondJobType.id;
    private final static int __ID_dataStr = SearchUserRequest_.dataStr.id;
    private final static int __ID_phone = SearchUserRequest_.phone.id;
    private final static int __ID_provinceCode = SearchUserRequest_.provinceCode.id;
    private final static int __ID_companyProvinceCode = SearchUserRequest_.companyProvinceCode.id;

    /**
     * Binds to the given transaction and native cursor handle, using SearchUserRequest_.__INSTANCE
     * as the entity description.
     */
    public SearchUserRequestCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchUserRequest_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to ID_GETTER, reading the id without changing the entity.
     */
    @Override
    public final long getId(SearchUserRequest entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given SearchUserRequest, completing it by setting the ID property.
     */
    @Override
    public final long put(SearchUserRequest entity) {
        // Strings go out four at a time: each collect400000 call takes four id/value pairs, and a
        // property whose value is null gets id 0 so that slot carries no property. Example: if
        // only userToken and cityCode are set, the first call sends __ID_userToken and
        // __ID_cityCode with their values and 0 for minAge and maxAge.
        String userToken = entity.getUserToken();
        int __id1 = userToken != null ? __ID_userToken : 0;
        String cityCode = entity.getCityCode();
        int __id3 = cityCode != null ? __ID_cityCode : 0;
        String minAge = entity.getMinAge();
        int __id4 = minAge != null ? __ID_minAge : 0;
        String maxAge = entity.getMaxAge();
        int __id5 = maxAge != null ? __ID_maxAge : 0;
        // PUT_FLAG_FIRST opens the put while the id argument is 0; the calls that follow pass flag
        // 0 to continue the same put, so their order must stay as it is.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, userToken, __id3, cityCode, __id4, minAge, __id5, maxAge);
        String minHeight = entity.getMinHeight();
        int __id6 = minHeight != null ? __ID_minHeight : 0;
        String maxHeight = entity.getMaxHeight();
        int __id7 = maxHeight != null ? __ID_maxHeight : 0;
        String sex = entity.getSex();
        int __id8 = sex != null ? __ID_sex : 0;
        String edu = entity.getEdu();
        int __id9 = edu != null ? __ID_edu : 0;
        // Middle calls carry flag 0 and id 0, only adding properties to the put opened above.
        collect400000(cursor, 0, 0, __id6, minHeight, __id7, maxHeight, __id8, sex, __id9, edu);
        String income = entity.getIncome();
        int __id10 = income != null ? __ID_income : 0;
        String house = entity.getHouse();
        int __id11 = house != null ? __ID_house : 0;
        String car = entity.getCar();
        int __id12 = car != null ? __ID_car : 0;
        String constellation = entity.getConstellation();
        int __id13 = constellation != null ? __ID_constellation : 0;
        collect400000(cursor, 0, 0, __id10, income, __id11, house, __id12, car, __id13, constellation);
        String nation = entity.getNation();
        int __id14 = nation != null ? __ID_nation : 0;
        String companyId = entity.getCompanyId();
        int __id15 = companyId != null ? __ID_companyId : 0;
        String companyCityCode = entity.getCompanyCityCode();
        int __id16 = companyCityCode != null ? __ID_companyCityCode : 0;
        String marriageHistory = entity.getMarriageHistory();
        int __id17 = marriageHistory != null ? __ID_marriageHistory : 0;
        collect400000(cursor, 0, 0, __id14, nation, __id15, companyId, __id16, companyCityCode, __id17, marriageHistory);
        String companyType = entity.getCompanyType();
        int __id18 = companyType != null ? __ID_companyType : 0;
        String companyName = entity.getCompanyName();
        int __id19 = companyName != null ? __ID_companyName : 0;
        String companyIndustry = entity.getCompanyIndustry();
        int __id20 = companyIndustry != null ? __ID_companyIndustry : 0;
        String keyword = entity.getKeyword();
        int __id21 = keyword != null ? __ID_keyword : 0;
        collect400000(cursor, 0, 0, __id18, companyType, __id19, companyName, __id20, companyIndustry, __id21, keyword);
        String nativePlace = entity.getNativePlace();
        int __id22 = nativePlace != null ? __ID_nativePlace : 0;
        String smoking = entity.getSmoking();
        int __id23 = smoking != null ? __ID_smoking : 0;
        String drinking = entity.getDrinking();
        int __id24 = drinking != null ? __ID_drinking : 0;
        String pet = entity.getPet();
        int __id25 = pet != null ? __ID_pet : 0;
        collect400000(cursor, 0, 0, __id22, nativePlace, __id23, smoking, __id24, drinking, __id25, pet);
        String secondJobType = entity.getSecondJobType();
        int __id26 = secondJobType != null ? __ID_secondJobType : 0;
        String dataStr = entity.getDataStr();
        int __id27 = dataStr != null ? __ID_dataStr : 0;
        String phone = entity.getPhone();
        int __id28 = phone != null ? __ID_phone : 0;
        String provinceCode = entity.getProvinceCode();
        int __id29 = provinceCode != null ? __ID_provinceCode : 0;
        // By this point 28 of the 29 string properties have gone out, four per call over seven
        // calls.
        collect400000(cursor, 0, 0, __id26, secondJobType, __id27, dataStr, __id28, phone, __id29, provinceCode);
        String companyProvinceCode = entity.getCompanyProvinceCode();
        int __id30 = companyProvinceCode != null ? __ID_companyProvinceCode : 0;
        // The closing call sends the last string, companyProvinceCode, plus pageNum and pageSize
        // in two numeric slots, with every other slot given id 0. PUT_FLAG_COMPLETE ends the put,
        // and only this call passes entity.id; the id it returns is stored in entity.id and also
        // returned to the caller.
        return entity.id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, __id30, companyProvinceCode, 0, null, 0, null, 0, null,
                __ID_pageNum, entity.getPageNum(), __ID_pageSize, entity.getPageSize(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }

    /**
     * Hands the store a way to build this cursor for a given transaction and native handle,
     * passing all three straight to the constructor.
     */
    static final class Factory implements CursorFactory<SearchUserRequest> {
        @Override
        public Cursor<SearchUserRequest> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchUserRequestCursor(tx, cursor, boxStore);
        }
    }
}
