/*
 * The stand-in server's paths of the old generation's messages, "me" and units (see AppServer): follows,
 * blacklist, personal and unit group chats, system-message decisions, keyword search; my page, who saw me,
 * profile edits (basic info, partner conditions, photos), verifications (AccountPaths' "certificates"), privacy
 * switches, phone change, feedback, version check; units (search, join, detail, follow, members and managers,
 * unit-paid VIP), relatives' accounts, VIP packages, orders and charges.
 * Points earned here (partner conditions) are "pointRecords" rows: userId, type (as shown), points, createTime.
 * The signed-in member is the "users" row of the request's userToken. Payment stays unpaid: a charge is made
 * for the Ping++ stand-in, nothing marks an order paid.
 */
package server;

import static server.Store.row;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class OldUserPaths {

    private static final Random RANDOM = new Random();
    /** Minutes an order waits for its payment. */
    private static final int ORDER_MINUTES = 15;
    /** The points record's line of the partner conditions' reward (given once). */
    private static final String MATE_REWARD = "完善择偶条件";

    private OldUserPaths() {
    }

    static void register(AppServer s) {
        messages(s);
        me(s);
        units(s);
        children(s);
        pay(s);
    }

    // ---- messages & contacts ----

    private static void messages(AppServer s) {
        s.oldPath("5_12_5/getConcernUserList.do", c -> row("concernUserMapList",
                c.page(people(c, targets(c, "follows", "userId", id(c.user()), "targetId")))));
        for (String path : new String[] {"5_12_5/getUserToConcernList.do", "5_11_4/getUserToConcernList.do"}) {
            s.oldPath(path, c -> row("userToConcernMapList",
                    c.page(people(c, targets(c, "follows", "targetId", id(c.user()), "userId")))));
        }
        s.oldPath("5_11_2/getMutualConcernUserList.do", c -> {
            Object me = id(c.user());
            List<Object> mutual = new ArrayList<>();
            for (Object target : targets(c, "follows", "userId", me, "targetId")) {
                if (c.store.related("follows", target, me)) {
                    mutual.add(target);
                }
            }
            return row("mutualConcernUserMapList", c.page(people(c, mutual)));
        });
        s.oldPath("5_11_4/concernSomeone.do", c -> {
            Object me = id(c.user());
            if (c.store.related("blocks", me, c.str("toUserId"))) {
                throw new AppServer.Refusal("已拉黑", "已拉黑");
            }
            known(c, c.str("toUserId"));
            if (!c.store.related("follows", me, c.str("toUserId"))) {
                c.store.insert("follows", row("userId", me, "targetId", c.str("toUserId")));
            }
            return row("relation", relation(c, me, c.str("toUserId")));
        });
        s.oldPath("5_00_3/cancelConcernSomeone.do", c -> {
            Object me = id(c.user());
            if (!c.store.rows("follows").removeIf(f -> Store.same(f.get("userId"), me)
                    && Store.same(f.get("targetId"), c.str("toUserId")))) {
                throw new AppServer.Refusal("未关注", "未关注对方");
            }
            return row("relation", relation(c, me, c.str("toUserId")));
        });
        s.oldPath("5_00_3/getUserFocusRelation.do", c -> row("relation", relation(c, id(c.user()), c.str("toUserId"))));
        s.oldPath("5_00_3/getBlackUserList.do", c -> row("blackUserMapList",
                c.page(people(c, targets(c, "blocks", "userId", id(c.user()), "targetId")))));
        s.oldPath("5_11_4/blackSomeone.do", c -> {
            Object me = id(c.user());
            known(c, c.str("toUserId"));
            if (c.store.related("blocks", me, c.str("toUserId"))) {
                throw new AppServer.Refusal("已拉黑", "已将对方拉黑");
            }
            c.store.rows("follows").removeIf(f -> Store.same(f.get("userId"), me)
                    && Store.same(f.get("targetId"), c.str("toUserId")));
            c.store.insert("blocks", row("userId", me, "targetId", c.str("toUserId")));
            return row();
        });
        s.oldPath("5_00_3/cancelBlackSomeone.do", c -> {
            Object me = id(c.user());
            if (!c.store.rows("blocks").removeIf(b -> Store.same(b.get("userId"), me)
                    && Store.same(b.get("targetId"), c.str("toUserId")))) {
                throw new AppServer.Refusal("未拉黑", "对方不在黑名单中");
            }
            return row();
        });
        s.oldPath("5_00_1/searchUserByKey.do", c -> {
            Map<String, Object> me = c.user();
            String key = c.str("keyword").trim();
            List<Map<String, Object>> people = new ArrayList<>();
            for (Map<String, Object> user : c.store.rows("users")) {
                if (!key.isEmpty() && String.valueOf(user.get("nickname")).contains(key) && user != me) {
                    people.add(person(user));
                }
            }
            List<Map<String, Object>> units = new ArrayList<>();
            for (Map<String, Object> unit : c.store.rows("companies")) {
                if (!key.isEmpty() && String.valueOf(unit.get("companyName")).contains(key)) {
                    units.add(unit);
                }
            }
            return row("petNameUserList", people, "companyList", units);
        });
        // chat groups (groupType 1 personal, 2 unit); "groupMembers" rows: id (userGroupId), groupId, userId
        s.oldPath("5_00_1/getUserGroupCount.do", c -> {
            Object me = id(c.user());
            int count = 0;
            for (Map<String, Object> group : c.store.where("groups", "ownerId", me)) {
                count += Store.same(group.get("groupType"), c.str("groupType")) ? 1 : 0;
            }
            return row("groupCount", count);
        });
        s.oldPath("5_12_5/createUserGroup.do", c -> {
            Map<String, Object> me = c.user();
            String id = c.store.newId();
            Map<String, Object> group = c.store.insert("groups", row("id", id, "groupType", "1", "ownerId", id(me),
                    "groupName", me.get("nickname"), "huanxinGroupId", "hg" + id));
            c.store.insert("groupMembers", row("groupId", id, "userId", id(me), "groupNickName", me.get("nickname")));
            return row("userGroupVo", group);
        });
        s.oldPath("5_11_2/findMyGroupList.do", c -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> group : myGroups(c, "1")) {
                mine.add(row("groupId", group.get("id"), "groupName", group.get("groupName"),
                        "huanXinGroupId", group.get("huanxinGroupId")));
            }
            return row("myGroupList", c.page(mine));
        });
        s.oldPath("5_11_2/getCompanyGroupListByUserId.do", c -> row("groupList", c.page(myGroups(c, "2"))));
        s.oldPath("5_00_1/getGroupInfo.do", c -> groupInfo(c, group(c, c.str("groupId"))));
        s.oldPath("5_00_1/updateGroupInfo.do", c -> {
            c.user();
            Map<String, Object> group = group(c, c.str("groupId"));
            if (c.str("groupName").trim().isEmpty()) {
                throw new AppServer.Refusal("群名称为空", "请输入群名称");
            }
            group.put("groupName", c.str("groupName").trim());
            return row();
        });
        // my nickname in a group (userGroupId names my membership)
        s.oldPath("5_00_1/updateGroupUserInfo.do", c -> {
            Map<String, Object> member = c.store.find("groupMembers", "id", c.str("userGroupId"));
            if (member == null || !Store.same(member.get("userId"), id(c.user()))) {
                throw new AppServer.Refusal("不在群中", "您已不在该群中");
            }
            if (c.str("groupNickName").trim().isEmpty()) {
                throw new AppServer.Refusal("昵称为空", "昵称不能为空");
            }
            member.put("groupNickName", c.str("groupNickName").trim());
            return row();
        });
        s.oldPath("5_00_1/exitUserGroup.do", c -> {
            Object me = id(c.user());
            Map<String, Object> member = c.store.find("groupMembers", "id", c.str("userGroupId"));
            if (member == null || !Store.same(member.get("userId"), me)) {
                throw new AppServer.Refusal("不在群中", "您已不在该群中");
            }
            c.store.delete("groupMembers", "id", c.str("userGroupId"));
            return row();
        });
        s.oldPath("5_00_1/getUserGroupByUserIdAndGroupId.do", c -> {
            Map<String, Object> group = group(c, c.str("groupId"));
            Map<String, Object> mine = groupMember(c, group, id(c.user()));
            return row("userGroupMap", row("groupName", group.get("groupName"), "picPath", group.get("picPath"),
                    "groupNickName", mine == null ? "" : mine.get("groupNickName"),
                    "groupUserCount", c.store.where("groupMembers", "groupId", group.get("id")).size()));
        });
        s.oldPath("5_11_2/addMembersToGroup.do", c -> {
            Map<String, Object> group = group(c, c.str("groupId"));
            if (groupMember(c, group, id(c.user())) == null) {
                throw new AppServer.Refusal("不在群中", "您已不在该群中");
            }
            for (String friend : c.str("friendIds").split(",")) {
                Map<String, Object> user = c.store.find("users", "userId", friend);
                if (user != null && groupMember(c, group, friend) == null) {
                    c.store.insert("groupMembers", row("groupId", group.get("id"), "userId", friend,
                            "groupNickName", user.get("nickname")));
                }
            }
            return groupInfo(c, group);
        });
        // the owner removes a member, or dismisses the group
        s.oldPath("5_00_1/deleteUsersFromGroup.do", c -> {
            Map<String, Object> group = owned(c, c.str("groupId"));
            Map<String, Object> member = c.store.find("groupMembers", "id", c.str("groupUserId"));
            if (member == null || !Store.same(member.get("groupId"), group.get("id"))) {
                throw new AppServer.Refusal("不在群中", "该成员已不在群中");
            }
            c.store.rows("groupMembers").remove(member);
            return row();
        });
        s.oldPath("5_00_1/deleteUserGroup.do", c -> {
            Map<String, Object> group = owned(c, c.str("groupId"));
            c.store.delete("groupMembers", "groupId", group.get("id"));
            c.store.rows("groups").remove(group);
            return row();
        });
        s.oldPath("5_12_5/findGroupUsersList.do", c -> {
            c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> item : groupUsers(c, group(c, c.str("groupId")))) {
                if (String.valueOf(item.get("userName")).contains(c.str("search").trim())
                        || String.valueOf(item.get("groupNickName")).contains(c.str("search").trim())) {
                    found.add(item);
                }
            }
            return row("groupUsersList", c.page(found));
        });
        // unit group chats ("groups" rows of groupType 2; "groupUnits" rows: groupId, companyId)
        s.oldPath("5_11_2/createCompanyGroup.do", c -> {
            Map<String, Object> me = c.user();
            if (c.str("groupName").trim().isEmpty()) {
                throw new AppServer.Refusal("群名称为空", "请输入群名称");
            }
            String id = c.store.newId();
            c.store.insert("groups", row("id", id, "groupType", "2", "ownerId", id(me), "groupName", c.str("groupName").trim(),
                    "picUrl", c.str("picUrl"), "picPath", c.str("picUrl"), "huanxinGroupId", "hg" + id, "chatRoomId", "hg" + id,
                    "ownerCompanyId", me.get("companyId"), "groupDesc", ""));
            c.store.insert("groupMembers", row("groupId", id, "userId", id(me), "groupNickName", me.get("nickname")));
            addUnits(c, id, c.str("companyIds"));
            return row("groupId", id);
        });
        s.oldPath("5_11_2/appendCompanyToGroup.do", c -> {
            addUnits(c, owned(c, c.str("groupId")).get("id"), c.str("companyIds"));
            return row();
        });
        s.oldPath("5_11_2/getCompanyGroupJoinList.do", c -> {
            c.user();
            return row("companyList", groupUnits(c, group(c, c.str("groupId"))));
        });
        s.oldPath("5_11_2/getCompanyGroup.do", c -> row("companyGroup", companyGroup(c, group(c, c.str("groupId")))));
        s.oldPath("5_11_2/getCompanyGroupDetail.do", c -> row("companyGroup", companyGroup(c, group(c, c.str("groupId")))));
        s.oldPath("5_11_2/getCompanyGroupUserList.do", c -> {
            c.user();
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> member : c.store.where("groupMembers", "groupId", group(c, c.str("groupId")).get("id"))) {
                Map<String, Object> user = c.store.find("users", "userId", member.get("userId"));
                if (user != null) {
                    users.add(person(user));
                }
            }
            return row("userList", c.page(users));
        });
        s.oldPath("5_00_1/updateCompanyGroup.do", c -> {
            Map<String, Object> group = owned(c, c.str("groupId"));
            if (c.params.containsKey("groupName")) {
                if (c.str("groupName").trim().isEmpty()) {
                    throw new AppServer.Refusal("群名称为空", "请输入群名称");
                }
                group.put("groupName", c.str("groupName").trim());
            }
            if (c.params.containsKey("groupDesc")) {
                group.put("groupDesc", c.str("groupDesc"));
            }
            return row();
        });
        s.oldPath("5_00_1/getCompanyGroupListByCompanyId.do", c -> {
            c.user();
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> joined : c.store.where("groupUnits", "companyId", c.str("companyId"))) {
                Map<String, Object> group = c.store.find("groups", "id", joined.get("groupId"));
                if (group != null) {
                    groups.add(group);
                }
            }
            return row("groupList", c.page(groups));
        });
        // units: those of the members I follow, and those I follow
        s.oldPath("5_00_1/queryFriendCompanyListByMyId.do", c -> {
            Object me = id(c.user());
            List<Map<String, Object>> friends = new ArrayList<>();
            for (Object target : targets(c, "follows", "userId", me, "targetId")) {
                for (Map<String, Object> m : c.store.where("companyMembers", "userId", target)) {
                    Map<String, Object> unit = c.store.find("companies", "companyId", m.get("companyId"));
                    if ("2".equals(Store.text(m.get("authStatus"))) && unit != null && !friends.contains(unit)) {
                        friends.add(unit);
                    }
                }
            }
            List<Map<String, Object>> followed = new ArrayList<>();
            for (Object unit : targets(c, "companyFollows", "userId", me, "companyId")) {
                Map<String, Object> found = c.store.find("companies", "companyId", unit);
                if (found != null) {
                    followed.add(found);
                }
            }
            return row("companyList", c.page(friends), "concernCompanyMapList", c.page(followed));
        });
        s.oldPath("5_00_1/getConcernCompanyList.do", c -> {
            List<Map<String, Object>> followed = new ArrayList<>();
            for (Object unit : targets(c, "companyFollows", "userId", id(c.user()), "companyId")) {
                Map<String, Object> found = c.store.find("companies", "companyId", unit);
                if (found != null) {
                    followed.add(found);
                }
            }
            return row("concernCompanyMapList", c.page(followed));
        });
        s.oldPath("5_11_2/getConcernMatchmakerList.do", c -> {
            List<Map<String, Object>> matchmakers = new ArrayList<>();
            for (Map<String, Object> p : people(c, targets(c, "follows", "userId", id(c.user()), "targetId"))) {
                if ("1".equals(Store.text(p.get("isMatchmaker")))) {
                    matchmakers.add(p);
                }
            }
            return row("concernUserMapList", c.page(matchmakers));
        });
        // an offline activity's invitation to units ("activityUnits" rows: outlineActiveId, companyId, status)
        s.oldPath("5_00_2/getInviteCompanyMg.do", c -> {
            c.user();
            Map<String, Object> active = activity(c);
            List<Map<String, Object>> joined = new ArrayList<>();
            String status = "0";
            for (Map<String, Object> invite : c.store.where("activityUnits", "outlineActiveId", active.get("outlineActiveId"))) {
                if ("1".equals(Store.text(invite.get("status")))) {
                    Map<String, Object> unit = c.store.find("companies", "companyId", invite.get("companyId"));
                    joined.add(row("companyId", invite.get("companyId"),
                            "companyName", unit == null ? "" : unit.get("companyName")));
                }
                if (Store.same(invite.get("companyId"), c.str("companyId"))) {
                    status = Store.text(invite.get("status"));
                }
            }
            return row("inviteCompanyMgStatus", status, "companyList", joined, "outlineActiveInfo", active);
        });
        s.oldPath("5_00_2/companyAgreeOutlineAcitve.do", c -> {
            c.user();
            Map<String, Object> active = activity(c);
            for (Map<String, Object> invite : c.store.where("activityUnits", "outlineActiveId", active.get("outlineActiveId"))) {
                if (Store.same(invite.get("companyId"), c.str("companyId"))) {
                    if ("1".equals(Store.text(invite.get("status")))) {
                        throw new AppServer.Refusal("已接受", "已接受该邀请");
                    }
                    invite.put("status", "1");
                    return row();
                }
            }
            throw new AppServer.Refusal("未邀请", "该单位未被邀请");
        });
    }

    // ---- me ----

    private static void me(AppServer s) {
        s.oldPath("5_10_7/getUserKindInfo.do", c -> {
            Object me = id(c.user());
            List<Object> concerned = targets(c, "follows", "userId", me, "targetId");
            int mutual = 0;
            for (Object target : concerned) {
                mutual += c.store.related("follows", target, me) ? 1 : 0;
            }
            return row("followerCount", String.valueOf(c.store.where("follows", "targetId", me).size()),
                    "concernCount", String.valueOf(concerned.size()), "matualConcernCount", String.valueOf(mutual),
                    "userSeeMeCount", String.valueOf(c.store.where("visits", "targetId", me).size()));
        });
        s.oldPath("/5_10_4/queryUserSeeMeList.do", c -> {
            Map<String, Object> me = c.user();
            List<Object> visitors = targets(c, "visits", "targetId", id(me), "userId");
            java.util.Collections.reverse(visitors);
            boolean vip = "1".equals(Store.text(me.get("isVIPUser")));
            return row("isVIPUser", vip, "isNeedUnLock", !vip, "voucherCount", me.getOrDefault("voucherCount", 0),
                    "userSeeMeCount", visitors.size(), "userSeeMeList", c.page(people(c, visitors)));
        });
        s.oldPath("5_11_5/getOtherUserInfo.do", c -> {
            Object me = id(c.user());
            Map<String, Object> other = person(known(c, c.str("toUserId")));
            Map<String, Object> basic = new LinkedHashMap<>(other);
            basic.put("isFocus", c.store.related("follows", me, c.str("toUserId")));
            // one visit a visitor, the latest last
            c.store.rows("visits").removeIf(v -> Store.same(v.get("userId"), me) && Store.same(v.get("targetId"), c.str("toUserId")));
            c.store.insert("visits", row("userId", me, "targetId", c.str("toUserId")));
            return row("userInfoMap", other, "basicInfoMap", basic, "archiveMap", archive(known(c, c.str("toUserId"))),
                    "mateSelectionMap", known(c, c.str("toUserId")).get("mateSelection"),
                    "userPicList", c.store.where("userPics", "userId", c.str("toUserId")));
        });
        s.oldPath("5_00_1/updateSignature.do", c -> {
            if (c.str("signature").length() > 30) {
                throw new AppServer.Refusal("签名过长", "签名最多30字哦");
            }
            c.user().put("signature", c.str("signature"));
            return row();
        });
        s.oldPath("5_10_8/getUserExpandInfo.do", c -> row("mateSelection", c.user().get("mateSelection")));
        // the older editors' basic info and partner conditions, onto my row (the conditions as MateItem reads them)
        s.oldPath("5_11_5/updateUserBasicInfo.do", c -> {
            Map<String, Object> me = c.user();
            if (c.params.containsKey("nickname") && c.str("nickname").trim().isEmpty()) {
                throw new AppServer.Refusal("昵称为空", "昵称不能为空");
            }
            for (String field : new String[] {"nickname", "realName", "height", "birthday", "provinceCode", "cityCode",
                    "loveType", "edu", "firstJobType", "secondJobType", "income", "marriageHistory", "house", "car", "houseLoan"}) {
                if (c.params.containsKey(field)) {
                    me.put(field, c.str(field).trim());
                }
            }
            if ("1".equals(c.str("sex")) || "2".equals(c.str("sex"))) {
                me.put("sex", c.num("sex", 0));
            }
            return row();
        });
        s.oldPath("5_00_1/updateMateSelection.do", c -> {
            Map<String, Object> me = c.user();
            if (c.num("minAge", 0) > c.num("maxAge", Integer.MAX_VALUE)
                    || c.num("minHeight", 0) > c.num("maxHeight", Integer.MAX_VALUE)) {
                throw new AppServer.Refusal("范围错误", "最小值不能大于最大值");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> mate = me.get("mateSelection") instanceof Map
                    ? (Map<String, Object>) me.get("mateSelection") : new LinkedHashMap<>();
            for (String field : new String[] {"companyType", "minAge", "maxAge", "provinceCode", "cityCode", "minHeight",
                    "maxHeight", "edu", "marriageHistory", "house", "car"}) {
                if (c.params.containsKey(field)) {
                    mate.put(field, c.str(field));
                }
            }
            if (c.params.containsKey("income")) {
                mate.put("mateIncome", c.str("income"));
            }
            me.put("mateSelection", mate);
            return row();
        });
        s.oldPath("5_00_1/getMateSelection.do", c -> {
            Map<String, Object> me = c.user();
            Object mate = (c.str("toUserId").isEmpty() ? me : known(c, c.str("toUserId"))).get("mateSelection");
            return row("mateSelection", mate == null ? row() : mate);
        });
        s.oldPath("5_12_5/updateUserInfo.do", c -> {
            Map<String, Object> me = c.user();
            int score = 0;
            if (!c.str("mateInfoJsonString").isEmpty()) {
                // the partner conditions; saving them earns the reward of data.json once
                boolean rewarded = c.store.where("pointRecords", "userId", id(me)).stream()
                        .anyMatch(r -> MATE_REWARD.equals(r.get("type")));
                score = rewarded ? 0 : ((Number) c.store.data.get("mateSelectionScore")).intValue();
                me.put("mateSelection", new Gson().fromJson(c.str("mateInfoJsonString"),
                        new TypeToken<Map<String, Object>>() { }.getType()));
            }
            if (score > 0) {
                earn(c, me, MATE_REWARD, row(), score);
            }
            // the other parts one editor or another sends: plain fields, my info and archive as JSON
            for (String field : new String[] {"nickname", "realName", "signature", "portraitUrl"}) {
                if (!c.str(field).trim().isEmpty()) {
                    me.put(field, c.str(field).trim());
                }
            }
            if ("1".equals(c.str("sex")) || "2".equals(c.str("sex"))) {
                me.put("sex", c.num("sex", 0));
            }
            if (!c.str("userInfoJsonString").isEmpty()) {
                Map<String, Object> info = new Gson().fromJson(c.str("userInfoJsonString"),
                        new TypeToken<Map<String, Object>>() { }.getType());
                info.keySet().removeAll(List.of("userId", "userToken", "password", "phone", "points"));
                me.putAll(info);
            }
            if (!c.str("archiveInfoJsonString").isEmpty()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> archive = (Map<String, Object>) me.computeIfAbsent("archive", k -> new LinkedHashMap<>());
                archive.putAll(new Gson().fromJson(c.str("archiveInfoJsonString"),
                        new TypeToken<Map<String, Object>>() { }.getType()));
            }
            return row("score", score);
        });
        // my interests, one row a category (MultiChoiceItem: its code and the chosen hobbies)
        s.oldPath("5_11_1/saveUserInterestHobby.do", c -> {
            Object me = id(c.user());
            String[] codes = c.str("interestHobbyCodes").split(",");
            String[] names = c.str("interestHobbyNames").split(",");
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (int i = 0; i < codes.length; i++) {
                if (!codes[i].isEmpty()) {
                    chosen.add(row("code", codes[i], "name", i < names.length ? names[i] : "", "parentCode", c.str("parentCode")));
                }
            }
            c.store.rows("hobbies").removeIf(h -> Store.same(h.get("userId"), me) && Store.same(h.get("code"), c.str("parentCode")));
            c.store.insert("hobbies", row("userId", me, "code", c.str("parentCode"), "type", "interestHobby",
                    "interestHobbyList", chosen));
            return row();
        });
        s.oldPath("5_11_1/getUserInterestHobbyList.do", c -> {
            Map<String, Object> me = c.user();
            Object who = c.str("toUserId").isEmpty() ? id(me) : c.str("toUserId");
            return row("userInterestHobbyList", c.store.where("hobbies", "userId", who));
        });
        // verifications: the new account's certificates (AccountPaths), so both generations see the same ones;
        // its 5_12_5/getUserCarAuthInfo.do and 5_11_1/saveUserRealNameAuth.do answer the old layer too
        s.oldPath("5_11_1/saveUserEducationAuth.do", s.handler("5_12_5/saveUserEducationAuth.do"));
        s.oldPath("5_11_1/saveUserCarAuth.do", s.handler("5_12_5/saveUserCarAuth.do"));
        s.oldPath("5_00_1/updateUserArchive.do", c -> {
            Map<String, Object> me = c.user();
            @SuppressWarnings("unchecked")
            Map<String, Object> archive = (Map<String, Object>) me.computeIfAbsent("archive", k -> new LinkedHashMap<>());
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                if (!"userToken".equals(e.getKey()) && !"sign".equals(e.getKey())) {
                    archive.put(e.getKey(), e.getValue());
                }
            }
            return row();
        });
        s.oldPath("5_00_1/updatePortraitUrl.do", c -> {
            if (c.str("portraitUrl").isEmpty()) {
                throw new AppServer.Refusal("头像为空", "请上传头像");
            }
            c.user().put("portraitUrl", c.str("portraitUrl"));
            return row();
        });
        s.oldPath("5_00_1/updateTags.do", c -> {
            c.user().put("tags", c.str("tags"));
            return row();
        });
        // my photos ("userPics" rows: id, userId, picUrl)
        s.oldPath("5_00_1/addUserPic.do", c -> {
            Object me = id(c.user());
            if (c.str("picUrl").isEmpty()) {
                throw new AppServer.Refusal("照片为空", "请选择照片");
            }
            return row("userPic", c.store.insert("userPics", row("userId", me, "picUrl", c.str("picUrl"))));
        });
        s.oldPath("5_00_1/deleteUserPic.do", c -> {
            Object me = id(c.user());
            if (!c.store.rows("userPics").removeIf(p -> Store.same(p.get("userId"), me)
                    && Store.same(p.get("id"), c.str("userPicId")))) {
                throw new AppServer.Refusal("照片不存在", "照片已删除");
            }
            return row("userPicList", c.store.where("userPics", "userId", me));
        });
        // my note on another member, and my asking them to upload a photo
        s.oldPath("5_00_1/saveUserRemark.do", c -> {
            Object me = id(c.user());
            known(c, c.str("friendUserId"));
            c.store.rows("remarks").removeIf(r -> Store.same(r.get("userId"), me)
                    && Store.same(r.get("targetId"), c.str("friendUserId")));
            c.store.insert("remarks", row("userId", me, "targetId", c.str("friendUserId"), "remark", c.str("remark")));
            return row();
        });
        s.oldPath("5_00_1/inviteUploadPhoto.do", c -> {
            Object me = id(c.user());
            known(c, c.str("theUserId"));
            c.store.insert("photoInvites", row("userId", me, "targetId", c.str("theUserId")));
            return row();
        });
        s.oldPath("5_00_6/setIsCompanyShow.do", c -> flag(c, "isCompanyShow"));
        s.oldPath("5_10_1/setIsCompanySearch.do", c -> flag(c, "isCompanySearch"));
        s.oldPath("5_10_8/getUserCompanyNameStatus.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> unit = c.store.find("companies", "companyId", me.get("companyId"));
            String name = unit == null ? "" : String.valueOf(unit.get("companyName"));
            String hidden = name.length() <= 2 ? name : name.charAt(0) + "*".repeat(name.length() - 2) + name.charAt(name.length() - 1);
            return row("statusMap", row("companyName", name, "concealName", hidden,
                    "companyNameStatus", me.getOrDefault("companyNameStatus", 0)));
        });
        s.oldPath("5_10_8/updateUserCompanyNameStatus.do", c -> flag(c, "companyNameStatus"));
        s.oldPath("5_00_1/feedback.do", c -> {
            Object me = id(c.user());
            if (c.str("content").trim().isEmpty()) {
                throw new AppServer.Refusal("内容为空", "请输入反馈内容");
            }
            c.store.insert("feedback", row("userId", me, "content", c.str("content"), "mobileModel", c.str("mobileModel"),
                    "mobileNetwork", c.str("mobileNetwork")));
            return row();
        });
        // an SMS code (printed to the log) for a phone, e.g. the new one of my account; then the rebind
        s.oldPath("5_10_6/codeInfo.do", c -> {
            if (c.str("phone").length() != 11) {
                throw new AppServer.Refusal("手机号错误", "请输入正确的手机号");
            }
            String code = String.format("%04d", RANDOM.nextInt(10_000));
            c.store.delete("codes", "phone", c.str("phone"));
            c.store.insert("codes", row("phone", c.str("phone"), "code", code, "type", c.str("type")));
            System.out.println("[server] SMS code for " + c.str("phone") + ": " + code);
            return row();
        });
        s.oldPath("5_11_5/replacePhone.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> other = c.store.find("users", "phone", c.str("phone"));
            if (other != null && other != me) {
                throw new AppServer.Refusal("手机号已注册", "该手机号已被其他账号使用");
            }
            Map<String, Object> sent = c.store.find("codes", "phone", c.str("phone"));
            if (sent == null || !sent.get("code").equals(c.str("verifyCode"))) {
                throw new AppServer.Refusal("验证码错误", "验证码错误");
            }
            c.store.delete("codes", "phone", c.str("phone"));
            me.put("phone", c.str("phone"));
            return row();
        });
        // type 2 is the version check (the app's version against data.json's); other types go to the start's reset
        AppServer.Handler reset = s.handler("5_00_1/retrievePassword.do");
        s.oldPath("5_00_1/retrievePassword.do", c -> {
            if (!"2".equals(c.str("type"))) {
                return reset.handle(c);
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> latest = (Map<String, Object>) c.store.data.get("appVersion");
            if (c.str("aversion").isEmpty() || c.str("aversion").equals(latest.get("newAversion"))) {
                return row("has", "1", "areaDBVersion", 0);
            }
            return row("has", "0", "description", latest.get("description"), "url", latest.get("url"),
                    "newAversion", latest.get("newAversion"), "areaDBVersion", 0);
        });
    }

    // ---- units ----
    // "companies" rows: companyId, companyName, description, address, memberSize, industry, companyType, companyTag,
    // packageNum (unit VIP places); "companyMembers" rows: companyId, userId, authStatus (1 asked, 2 passed),
    // adminStatus (0 member, 1 master, 2 assistant), adminAuthStatus (1 asked to be assistant), managerActive,
    // openCompanyPackageStatus (-1 none, 0 VIP, 1 paused); "companyFollows" rows: userId, companyId.

    private static void units(AppServer s) {
        s.oldPath("5_00_1/searchCompany.do", c -> {
            c.user();
            String key = c.str("companyName").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> unit : c.store.rows("companies")) {
                if (!key.isEmpty() && String.valueOf(unit.get("companyName")).contains(key)) {
                    found.add(unit);
                }
            }
            int size = c.num("rowsPerPage", 20);
            int from = Math.min(found.size(), (Math.max(1, c.num("pageNum", 1)) - 1) * size);
            return row("companyList", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        });
        s.oldPath("5_00_1/getCompanyDetail.do", c -> {
            Object me = id(c.user());
            Map<String, Object> unit = unit(c, c.str("companyId"));
            Map<String, Object> member = member(c, unit.get("companyId"), me);
            int admin = member == null ? -1 : Integer.parseInt(Store.text(member.getOrDefault("adminStatus", 0)));
            boolean followed = false;
            for (Map<String, Object> follow : c.store.where("companyFollows", "userId", me)) {
                followed |= Store.same(follow.get("companyId"), unit.get("companyId"));
            }
            return row("company", unit, "companyAdminStatus", admin, "hasConcern", followed,
                    "companyPicList", c.store.where("companyPics", "companyId", unit.get("companyId")),
                    "masterManagerList", members(c, unit.get("companyId"), m -> "1".equals(Store.text(m.get("adminStatus")))),
                    "isOpenCompanyPackage", Store.text(unit.getOrDefault("packageNum", 0)).equals("0") ? "0" : "1");
        });
        s.oldPath("5_00_1/concernCompany.do", c -> {
            Object me = id(c.user());
            Object unit = unit(c, c.str("companyId")).get("companyId");
            for (Map<String, Object> follow : c.store.where("companyFollows", "userId", me)) {
                if (Store.same(follow.get("companyId"), unit)) {
                    throw new AppServer.Refusal("已关注", "已关注该单位");
                }
            }
            c.store.insert("companyFollows", row("userId", me, "companyId", unit));
            return row();
        });
        s.oldPath("5_00_1/cancelConcernCompany.do", c -> {
            Object me = id(c.user());
            if (!c.store.rows("companyFollows").removeIf(f -> Store.same(f.get("userId"), me)
                    && Store.same(f.get("companyId"), c.str("concernCompanyId")))) {
                throw new AppServer.Refusal("未关注", "未关注该单位");
            }
            return row();
        });
        s.oldPath("5_12_6/applyCompanyAuth.do", c -> {
            Map<String, Object> me = c.user();
            Object unit = unit(c, c.str("companyId")).get("companyId");
            if (member(c, unit, id(me)) != null) {
                throw new AppServer.Refusal("已申请", "您已申请或已加入该单位");
            }
            Map<String, Object> joined = row("companyId", unit, "userId", id(me), "authStatus", 1, "adminStatus", 0,
                    "openCompanyPackageStatus", "-1");
            for (String field : new String[] {"authType", "realName", "sex", "telephone", "departmentName"}) {
                joined.put(field, c.str(field));
            }
            c.store.insert("companyMembers", joined);
            me.put("companyAuthStatus", 1);
            return row();
        });
        s.oldPath("5_00_1/updateCompanyDetail.do", c -> {
            Map<String, Object> unit = managed(c);
            for (String field : new String[] {"companyName", "address", "memberSize", "industry", "companyType", "description"}) {
                if (c.params.containsKey(field)) {
                    unit.put(field, c.str(field));
                }
            }
            return row("company", unit);
        });
        s.oldPath("5_00_1/updateCompanyTag.do", c -> {
            managed(c).put("companyTag", c.str("companyTag"));
            return row();
        });
        s.oldPath("5_00_1/updateCompanyLogo.do", c -> {
            managed(c).put("logo", c.str("logo"));
            return row();
        });
        s.oldPath("5_11_2/getCompanyUserList.do", c -> {
            Object me = id(c.user());
            Object unit = unit(c, c.str("companyId")).get("companyId");
            Map<String, Object> mine = member(c, unit, me);
            return row("companyAdminStatus", mine == null ? -1 : mine.getOrDefault("adminStatus", 0),
                    "authAdminList", members(c, unit, m -> "1".equals(Store.text(m.get("adminAuthStatus")))),
                    "authCompanyList", members(c, unit, m -> "1".equals(Store.text(m.get("authStatus")))),
                    "masterManagerList", members(c, unit, m -> "1".equals(Store.text(m.get("adminStatus")))),
                    "assistantManagerList", members(c, unit, m -> "2".equals(Store.text(m.get("adminStatus")))),
                    "normalUserList", members(c, unit, m -> "2".equals(Store.text(m.get("authStatus")))
                            && "0".equals(Store.text(m.getOrDefault("adminStatus", 0)))
                            && !"1".equals(Store.text(m.get("adminAuthStatus")))));
        });
        // a manager's decision on a member's application (authStatus 1 agree, 2 refuse) ...
        s.oldPath("5_00_2/updateUserAuth.do", c -> {
            managed(c);
            Map<String, Object> asked = member(c, c.str("companyId"), c.str("authUserId"));
            if (asked == null || !"1".equals(Store.text(asked.get("authStatus")))) {
                throw new AppServer.Refusal("无申请", "该用户没有待审核的申请");
            }
            if ("1".equals(c.str("authStatus"))) {
                asked.put("authStatus", 2);
            } else {
                c.store.rows("companyMembers").remove(asked);
            }
            return row();
        });
        // ... and on a member's asking to be an assistant manager
        s.oldPath("5_00_1/updateComapnyAdminAuth.do", c -> {
            managed(c);
            Map<String, Object> asked = member(c, c.str("companyId"), c.str("authUserId"));
            if (asked == null || !"1".equals(Store.text(asked.get("adminAuthStatus")))) {
                throw new AppServer.Refusal("无申请", "该用户没有待审核的申请");
            }
            asked.put("adminAuthStatus", 0);
            if ("1".equals(c.str("authStatus"))) {
                asked.put("adminStatus", 2);
            }
            return row();
        });
        s.oldPath("5_00_1/applyCompanyManage.do", c -> {
            Map<String, Object> mine = member(c, c.str("companyId"), id(c.user()));
            if (mine == null || !"2".equals(Store.text(mine.get("authStatus")))) {
                throw new AppServer.Refusal("非单位成员", "请先通过单位认证");
            }
            if (!"0".equals(Store.text(mine.getOrDefault("adminStatus", 0))) || "1".equals(Store.text(mine.get("adminAuthStatus")))) {
                throw new AppServer.Refusal("已申请", "您已是管理员或已申请");
            }
            mine.put("adminAuthStatus", 1);
            return row();
        });
        // units whose manager I was made and have not yet taken up
        s.oldPath("5_00_1/checkActiveManager.do", c -> {
            List<Map<String, Object>> waiting = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("companyMembers", "userId", id(c.user()))) {
                if (Boolean.FALSE.equals(m.get("managerActive"))) {
                    waiting.add(row("companyId", m.get("companyId")));
                }
            }
            return row("activeAdminCompanyList", waiting);
        });
        s.oldPath("5_00_1/activeManager.do", c -> {
            Map<String, Object> mine = member(c, c.str("companyId"), id(c.user()));
            if (mine == null || !Boolean.FALSE.equals(mine.get("managerActive"))) {
                throw new AppServer.Refusal("无需激活", "您不是该单位待激活的管理员");
            }
            mine.put("managerActive", true);
            return row();
        });
        s.oldPath("5_00_2/getUserManageCompanyList.do", c -> {
            List<Map<String, Object>> managed = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("companyMembers", "userId", id(c.user()))) {
                if (!"0".equals(Store.text(m.getOrDefault("adminStatus", 0))) && !Boolean.FALSE.equals(m.get("managerActive"))) {
                    managed.add(unit(c, Store.text(m.get("companyId"))));
                }
            }
            return row("managerCompanyList", managed);
        });
        s.oldPath("5_00_2/getUserCompanyList.do", c -> {
            List<Map<String, Object>> regular = new ArrayList<>();
            List<Map<String, Object>> asked = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("companyMembers", "userId", id(c.user()))) {
                Map<String, Object> unit = new LinkedHashMap<>(unit(c, Store.text(m.get("companyId"))));
                unit.put("defaultCompany", Boolean.TRUE.equals(m.get("defaultCompany")));
                ("2".equals(Store.text(m.get("authStatus"))) ? regular : asked).add(unit);
            }
            return row("regularCompanyList", regular, "authCompanyList", asked);
        });
        // unit-paid VIP
        s.oldPath("5_00_8/getCompanyUserOpenCompanyPackageList.do", c -> {
            Map<String, Object> unit = managed(c);
            Object id = unit.get("companyId");
            return row("masterManagerList", members(c, id, m -> "1".equals(Store.text(m.get("adminStatus")))),
                    "assistantManagerList", members(c, id, m -> "2".equals(Store.text(m.get("adminStatus")))),
                    "normalUserList", members(c, id, m -> "2".equals(Store.text(m.get("authStatus")))
                            && "0".equals(Store.text(m.getOrDefault("adminStatus", 0)))),
                    "alreadyOpenPackageNum", opened(c, id), "hasOpenPackageNum", unit.getOrDefault("packageNum", 0));
        });
        s.oldPath("5_00_8/openPackageForUserCompany.do", c -> {
            Map<String, Object> unit = managed(c);
            for (String user : c.str("beOpenUserIds").split(",")) {
                Map<String, Object> m = member(c, unit.get("companyId"), user);
                if (m == null || !"-1".equals(Store.text(m.getOrDefault("openCompanyPackageStatus", "-1")))) {
                    throw new AppServer.Refusal("无法开通", "该成员无法开通会员");
                }
                if (opened(c, unit.get("companyId")) >= Integer.parseInt(Store.text(unit.getOrDefault("packageNum", 0)))) {
                    throw new AppServer.Refusal("名额已满", "单位会员名额已用完");
                }
                m.put("openCompanyPackageStatus", "0");
                log(c, unit, "为" + name(c, user) + "开通会员");
            }
            return row();
        });
        // pauses a VIP member, or resumes a paused one
        s.oldPath("5_00_8/pausePackageForUserCompany.do", c -> {
            Map<String, Object> unit = managed(c);
            for (String user : c.str("beUserIds").split(",")) {
                Map<String, Object> m = member(c, unit.get("companyId"), user);
                String status = m == null ? "-1" : Store.text(m.getOrDefault("openCompanyPackageStatus", "-1"));
                if ("-1".equals(status)) {
                    throw new AppServer.Refusal("不是会员", "该成员还不是会员");
                }
                m.put("openCompanyPackageStatus", "0".equals(status) ? "1" : "0");
                log(c, unit, ("0".equals(status) ? "暂停" : "恢复") + name(c, user) + "的会员");
            }
            return row();
        });
        s.oldPath("5_00_8/getAllOpenPackageLog.do", c -> {
            List<Map<String, Object>> log = new ArrayList<>(c.store.where("packageLog", "companyId", managed(c).get("companyId")));
            java.util.Collections.reverse(log);
            int size = c.num("rowsPerPage", 20);
            int from = Math.min(log.size(), (Math.max(1, c.num("pageNo", 1)) - 1) * size);
            return row("listMap", new ArrayList<>(log.subList(from, Math.min(log.size(), from + size))));
        });
        // my units: set the default one, withdraw an application, remind the manager of it
        s.oldPath("5_11_6/setDefaultCompany.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> chosen = member(c, c.str("companyId"), id(me));
            if (chosen == null || !"2".equals(Store.text(chosen.get("authStatus")))) {
                throw new AppServer.Refusal("非单位成员", "您不是该单位的认证成员");
            }
            for (Map<String, Object> m : c.store.where("companyMembers", "userId", id(me))) {
                m.put("defaultCompany", m == chosen);
            }
            me.put("companyId", chosen.get("companyId"));
            me.put("companyName", unit(c, c.str("companyId")).get("companyName"));
            me.put("companyAuthStatus", 2);
            return row("userMap", person(me));
        });
        s.oldPath("5_00_1/cancelCompanyAuth.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> asked = member(c, c.str("companyId"), id(me));
            if (asked == null || !"1".equals(Store.text(asked.get("authStatus")))) {
                throw new AppServer.Refusal("无申请", "没有待审核的申请");
            }
            c.store.rows("companyMembers").remove(asked);
            if (Store.same(me.get("companyId"), c.str("companyId")) || !me.containsKey("companyId")) {
                me.put("companyAuthStatus", 0);
            }
            return row("userMap", person(me));
        });
        s.oldPath("5_00_1/remindCompanyAuth.do", c -> {
            Map<String, Object> asked = member(c, c.str("companyId"), id(c.user()));
            if (asked == null || !"1".equals(Store.text(asked.get("authStatus")))) {
                throw new AppServer.Refusal("无申请", "没有待审核的申请");
            }
            c.store.insert("reminders", row("companyId", c.str("companyId"), "userId", asked.get("userId")));
            return row();
        });
        // a member's application, as the manager reads it
        s.oldPath("5_00_1/getUserCheckInfo.do", c -> {
            managed(c);
            Map<String, Object> asked = member(c, c.str("companyId"), c.str("authUserId"));
            if (asked == null) {
                throw new AppServer.Refusal("无申请", "该用户没有申请");
            }
            Map<String, Object> user = known(c, c.str("authUserId"));
            return row("status", Store.text(asked.get("authStatus")), "userCheckInfo", row("nickname", user.get("nickname"),
                    "portraitUrl", user.get("portraitUrl"), "mobilePhone", user.get("phone"), "realName", asked.get("realName"),
                    "telephone", asked.get("telephone"), "departmentName", asked.get("departmentName"), "sex", asked.get("sex"),
                    "credentials", asked.get("credentials")));
        });
        // the unit's notices to its members ("companyNotices" rows: companyId, title, content, createTime)
        s.oldPath("5_11_2/companyNotify.do", c -> {
            c.user();
            List<Map<String, Object>> notices = new ArrayList<>(c.store.where("companyNotices", "companyId", c.str("companyId")));
            java.util.Collections.reverse(notices);
            return row("noticeList", c.page(notices));
        });
        // a new unit, registered by the member who then manages it (and its correction while it waits)
        s.oldPath("5_00_1/registerCompany.do", c -> {
            Map<String, Object> me = c.user();
            if (c.str("companyName").trim().isEmpty()) {
                throw new AppServer.Refusal("单位名称为空", "请填写单位名称");
            }
            if (c.store.find("companies", "companyName", c.str("companyName").trim()) != null) {
                throw new AppServer.Refusal("单位已存在", "该单位已注册，请直接搜索加入");
            }
            String id = c.store.newId();
            Map<String, Object> unit = c.store.insert("companies", row("id", id, "companyId", id, "packageNum", 0));
            companyFields(c, unit);
            c.store.insert("companyMembers", row("companyId", id, "userId", id(me), "authStatus", 1, "adminStatus", 1,
                    "openCompanyPackageStatus", "-1"));
            return row("companyId", id);
        });
        s.oldPath("5_00_7/updateRegisterCompany.do", c -> {
            Map<String, Object> unit = managed(c);
            companyFields(c, unit);
            return row("companyId", unit.get("companyId"));
        });
        // the unit's photos: new paths added, ids removed
        s.oldPath("5_00_1/editCompanyPic.do", c -> {
            Object unit = managed(c).get("companyId");
            for (String id : c.str("delIds").split(",")) {
                c.store.rows("companyPics").removeIf(p -> Store.same(p.get("companyId"), unit) && Store.same(p.get("id"), id));
            }
            for (String path : c.str("picFilePathArr").split(",")) {
                if (!path.isEmpty()) {
                    c.store.insert("companyPics", row("companyId", unit, "picFilePath", path, "picUrl", path));
                }
            }
            return row("companyPicList", c.store.where("companyPics", "companyId", unit));
        });
        s.oldPath("5_00_2/bowOutCompany.do", c -> {
            Map<String, Object> me = c.user();
            if (!c.store.rows("companyMembers").removeIf(m -> Store.same(m.get("companyId"), c.str("companyId"))
                    && Store.same(m.get("userId"), id(me)))) {
                throw new AppServer.Refusal("非单位成员", "您不是该单位成员");
            }
            if (Store.same(me.get("companyId"), c.str("companyId"))) {
                me.remove("companyId");
                me.put("companyAuthStatus", 0);
            }
            return row("userMap", person(me));
        });
        s.oldPath("5_00_2/delCompanyUser.do", c -> {
            Object unit = managed(c).get("companyId");
            if (!c.store.rows("companyMembers").removeIf(m -> Store.same(m.get("companyId"), unit)
                    && Store.same(m.get("userId"), c.str("operatedUserId")) && "0".equals(Store.text(m.get("adminStatus"))))) {
                throw new AppServer.Refusal("无法移除", "只能移除普通成员");
            }
            return row();
        });
        s.oldPath("5_00_1/appointComapnyAdmin.do", c -> operated(c, "0", m -> m.put("adminStatus", 2)));
        s.oldPath("5_00_1/cancelComapnyAdmin.do", c -> operated(c, "2", m -> m.put("adminStatus", 0)));
        s.oldPath("5_11_2/updateUserMakeFriendStatus.do", c -> operated(c, null,
                m -> m.put("makeFriendStatus", c.num("makeFriendStatus", 0))));
        // my units for the contacts page
        s.oldPath("5_00_7/getUserCompanyList4Book.do", c -> {
            List<Map<String, Object>> units = new ArrayList<>();
            for (Map<String, Object> m : c.store.where("companyMembers", "userId", id(c.user()))) {
                if ("2".equals(Store.text(m.get("authStatus")))) {
                    units.add(unit(c, Store.text(m.get("companyId"))));
                }
            }
            return row("regularCompanyList", units);
        });
    }

    // ---- relatives' (children's) accounts ("children" rows: userId (parent), userChildrenId, relationState 1 asked, 2 bound) ----

    private static void children(AppServer s) {
        s.oldPath("5_00_2/getUserChildrenList.do", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> child : c.store.where("children", "userId", id(c.user()))) {
                Map<String, Object> user = c.store.find("users", "userId", child.get("userChildrenId"));
                Map<String, Object> item = user == null ? row() : person(user);
                item.put("userChildrenId", child.get("userChildrenId"));
                item.put("relationState", Store.text(child.get("relationState")));
                list.add(item);
            }
            return row("mapList", list);
        });
        s.oldPath("5_00_2/getUserVoByPhone.do", c -> {
            Object me = id(c.user());
            Map<String, Object> user = c.store.find("users", "phone", c.str("phone"));
            if (user == null) {
                throw new AppServer.Refusal("手机号未注册", "该手机号未注册");
            }
            Map<String, Object> info = person(user);
            info.put("userBaseId", user.get("userId"));
            info.put("relationState", "0");
            for (Map<String, Object> child : c.store.where("children", "userId", me)) {
                if (Store.same(child.get("userChildrenId"), user.get("userId"))) {
                    info.put("relationState", Store.text(child.get("relationState")));
                }
            }
            return row("userInfo", info);
        });
        s.oldPath("5_00_2/relationChildrenByUserChildrenBaseId.do", c -> {
            Map<String, Object> me = c.user();
            Object child = known(c, c.str("userChildrenBaseId")).get("userId");
            if (Store.same(child, id(me))) {
                throw new AppServer.Refusal("不能绑定自己", "不能绑定自己");
            }
            for (Map<String, Object> bound : c.store.where("children", "userId", id(me))) {
                if (Store.same(bound.get("userChildrenId"), child)) {
                    throw new AppServer.Refusal("已绑定", "已向该账号发出绑定");
                }
            }
            c.store.insert("children", row("userId", id(me), "userChildrenId", child, "relationState", "1"));
            me.put("isParentAccount", "1");
            return row();
        });
        s.oldPath("5_00_2/unBindrelationChildren.do", c -> {
            Object me = id(c.user());
            for (String child : c.str("userChildrenId").split(",")) {
                if (!c.store.rows("children").removeIf(r -> Store.same(r.get("userId"), me)
                        && Store.same(r.get("userChildrenId"), child))) {
                    throw new AppServer.Refusal("未绑定", "未绑定该账号");
                }
            }
            return row();
        });
        // a relative's account that the parent creates: bound at once
        s.oldPath("5_00_2/relationChildrenByData.do", c -> {
            Map<String, Object> me = c.user();
            if (c.str("nickName").trim().isEmpty()) {
                throw new AppServer.Refusal("昵称为空", "请填写昵称");
            }
            String id = c.store.newId();
            c.store.insert("users", row("id", id, "userId", id, "nickname", c.str("nickName").trim(), "sex", c.num("sex", 0),
                    "portraitUrl", c.str("portraitUrl"), "huanxinId", "zy_" + id));
            c.store.insert("children", row("userId", id(me), "userChildrenId", id, "relationState", "2"));
            me.put("isParentAccount", "1");
            return row("userChildrenId", id);
        });
        s.oldPath("5_00_2/getUserChildrenInfo.do", c -> row("userChildInfo", person(child(c))));
        s.oldPath("5_00_2/getUserChildrenMateSelection.do", c -> row("childrenMateSelection", child(c).get("mateSelection")));
        s.oldPath("5_00_2/updateUserChildrenBasicInfo.do", c -> {
            Map<String, Object> child = child(c);
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                if (!List.of("userToken", "sign", "userChildrenId").contains(e.getKey()) && !e.getValue().trim().isEmpty()) {
                    child.put(e.getKey(), e.getValue().trim());
                }
            }
            return row();
        });
        s.oldPath("5_00_2/updateUserChildrenArchive.do", c -> {
            Map<String, Object> child = child(c);
            @SuppressWarnings("unchecked")
            Map<String, Object> archive = (Map<String, Object>) child.computeIfAbsent("archive", k -> new LinkedHashMap<>());
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                if (!List.of("userToken", "sign", "userChildrenId").contains(e.getKey())) {
                    archive.put(e.getKey(), e.getValue());
                }
            }
            return row();
        });
        s.oldPath("5_00_2/updateUserChildrenMateSelection.do", c -> {
            Map<String, Object> child = child(c);
            Map<String, Object> mate = new LinkedHashMap<>(c.params);
            mate.keySet().removeAll(List.of("userToken", "sign", "userChildrenId"));
            child.put("mateSelection", mate);
            return row();
        });
        s.oldPath("5_00_2/updateUserChildrenCompanyName.do", c -> {
            child(c).put("companyName", c.str("companyName"));
            return row();
        });
        s.oldPath("5_00_2/updateUserChildrenPortraitUrl.do", c -> {
            child(c).put("portraitUrl", c.str("portraitUrl"));
            return row();
        });
        // the child agrees to (or refuses) a parent's binding, from the system message
        s.oldPath("5_00_2/agreeBindrelationChildren.do", c -> decideBinding(c, "2"));
        s.oldPath("5_00_2/cancelBindrelationChildren.do", c -> decideBinding(c, null));
    }

    // ---- VIP packages, orders, charges (never paid here) and unit-paid packages ----

    private static void pay(AppServer s) {
        s.oldPath("5_00_3/getPersonalPackageList.do", c -> {
            c.user();
            return row("personalPackageMapList", c.store.list("vipPackages"));
        });
        s.oldPath("5_00_3/getGroupPackageList.do", c -> {
            c.user();
            return row("groupPackageMapList", c.store.list("unitPackages"));
        });
        s.oldPath("5_00_3/getRecommendServiceList.do", c -> {
            c.user();
            return row("serviceListMap", c.store.list("recommendServices"));
        });
        s.oldPath("5_00_3/getPackagePrivilegeList.do", c -> {
            c.user();
            return row("packagePrivilegeListMap", c.store.list("vipPrivileges"));
        });
        s.oldPath("5_00_3/submitOrder.do", c -> {
            Object me = id(c.user());
            Map<String, Object> pack = null;
            for (Object p : c.store.list("vipPackages")) {
                pack = Store.same(((Map<?, ?>) p).get("id"), c.str("packageId")) ? castMap(p) : pack;
            }
            if (pack == null) {
                throw new AppServer.Refusal("套餐不存在", "该套餐已下架");
            }
            Map<String, Object> order = c.store.insert("orders", row("userId", me, "personalPackageId", pack.get("id"),
                    "personalPackageName", pack.get("name"), "finalPrice", Double.valueOf(Store.text(pack.get("promotionPrice"))),
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "createdAt", System.currentTimeMillis(), "orderStatus", 0));
            return row("price", Store.text(pack.get("promotionPrice")), "orderId", order.get("id"));
        });
        s.oldPath("5_00_3/getOrderSecondCountDown.do", c -> {
            Map<String, Object> order = order(c);
            long left = ORDER_MINUTES * 60 - (System.currentTimeMillis()
                    - ((Number) order.getOrDefault("createdAt", System.currentTimeMillis())).longValue()) / 1000;
            return row("secondCountDown", Math.max(0, left));
        });
        s.oldPath("5_00_3/createCharge.do", c -> {
            Map<String, Object> order = order(c);
            if (!"alipay".equals(c.str("channel")) && !"wx".equals(c.str("channel"))) {
                throw new AppServer.Refusal("渠道错误", "不支持的支付方式");
            }
            Map<String, Object> charge = c.store.insert("charges", row("id", "ch_" + c.store.newId(), "object", "charge",
                    "order_no", order.get("id"), "channel", c.str("channel"),
                    "amount", Math.round(((Number) order.get("finalPrice")).doubleValue() * 100), "currency", "cny",
                    "paid", false, "livemode", false));
            return row("charge", charge);
        });
        // an unpaid order is cancelled (orderStatus 2); a cancelled one can be deleted
        s.oldPath("5_00_3/cancelOrder.do", c -> {
            Map<String, Object> order = order(c);
            if (!"0".equals(Store.text(order.get("orderStatus")))) {
                throw new AppServer.Refusal("订单不可取消", "只能取消未支付的订单");
            }
            order.put("orderStatus", 2);
            return row();
        });
        s.oldPath("5_00_3/deleteOrder.do", c -> {
            Map<String, Object> order = order(c);
            if ("1".equals(Store.text(order.get("orderStatus")))) {
                throw new AppServer.Refusal("订单已支付", "已支付的订单不能删除");
            }
            c.store.rows("orders").remove(order);
            return row();
        });
        s.oldPath("5_00_3/getOrder.do", c -> {
            List<Map<String, Object>> mine = new ArrayList<>(c.store.where("orders", "userId", id(c.user())));
            java.util.Collections.reverse(mine);
            return row("orderList", c.page(mine));
        });
        s.oldPath("5_00_3/getMyServiceList.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> unitPackages = new ArrayList<>();
            Map<String, Object> mine = member(c, me.get("companyId"), id(me));
            if (mine != null && "0".equals(Store.text(mine.get("openCompanyPackageStatus")))) {
                unitPackages.addAll(c.store.where("unitServices", "companyId", me.get("companyId")));
            }
            return row("userPersonalPackageListMap", c.store.where("services", "userId", id(me)),
                    "companyGroupPackageListMap", unitPackages);
        });
        s.oldPath("5_00_3/getCompanyServiceList.do", c -> {
            c.user();
            Object unit = unit(c, c.str("companyId")).get("companyId");
            return row("companyGroupPackageListMap", c.store.where("unitServices", "companyId", unit));
        });
        // a member asks the unit to pay for the membership
        s.oldPath("5_00_3/insertUserInvitePayment.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> mine = member(c, me.get("companyId"), id(me));
            if (mine == null || !"2".equals(Store.text(mine.get("authStatus")))) {
                throw new AppServer.Refusal("未单位认证", "你还未单位认证，无法发起申请");
            }
            for (Map<String, Object> asked : c.store.where("invitePayments", "userId", id(me))) {
                if (Store.same(asked.get("companyId"), me.get("companyId"))) {
                    throw new AppServer.Refusal("已申请", "您已向单位发起过申请");
                }
            }
            c.store.insert("invitePayments", row("userId", id(me), "companyId", me.get("companyId")));
            return row();
        });
        s.oldPath("5_00_3/getUserInvitePayment.do", c -> {
            // one ask by its id, as its system message opens it: the asking member, its state and unit
            Map<String, Object> ask = c.store.find("invitePayments", "id", c.str("userInvitePaymentId"));
            if (ask == null) {
                return row("invitePaymentList", c.store.where("invitePayments", "companyId", managed(c).get("companyId")));
            }
            Map<String, Object> map = person(c.store.find("users", "userId", ask.get("userId")));
            map.put("state", ask.getOrDefault("state", "0"));
            map.put("inviteCompanyName", unit(c, Store.text(ask.get("companyId"))).get("companyName"));
            return row("map", map);
        });
        // the ask is refused: state 2
        s.oldPath("5_00_3/cancelUserInvitePayment.do", c -> {
            c.user();
            c.store.require("invitePayments", "id", c.str("userInvitePaymentId"), "申请不存在", "该申请已不存在").put("state", "2");
            return row();
        });
    }

    private static int points(Map<String, Object> user) {
        return Integer.parseInt(Store.text(user.getOrDefault("points", 0)));
    }

    private static void earn(AppServer.Call c, Map<String, Object> me, String type, Map<String, Object> record, int points) {
        record.put("userId", id(me));
        record.put("type", type);
        record.put("points", points);
        record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        c.store.insert("pointRecords", record);
        me.put("points", String.valueOf(points(me) + points));
    }

    // ---- helpers ----

    private static Object id(Map<String, Object> user) {
        return user.get("userId");
    }

    /** A member as the old beans read it (UserInfoItem / MemberItem): no password or token, "id" is the userId. */
    static Map<String, Object> person(Map<String, Object> user) {
        Map<String, Object> info = StartPaths.profile(user);
        info.remove("userToken");
        info.put("id", user.get("userId"));
        info.putIfAbsent("nickName", user.get("nickname"));
        return info;
    }

    private static List<Map<String, Object>> people(AppServer.Call c, List<Object> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> user = c.store.find("users", "userId", id);
            if (user != null) {
                list.add(person(user));
            }
        }
        return list;
    }

    /** The other ends of a relation table's rows whose {@code field} is {@code value}. */
    private static List<Object> targets(AppServer.Call c, String table, String field, Object value, String other) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> r : c.store.where(table, field, value)) {
            ids.add(r.get(other));
        }
        return ids;
    }

    /** 0 none, 1 I follow them, 2 they follow me, 3 both. */
    private static int relation(AppServer.Call c, Object me, Object other) {
        return (c.store.related("follows", me, other) ? 1 : 0) + (c.store.related("follows", other, me) ? 2 : 0);
    }

    private static Map<String, Object> known(AppServer.Call c, String userId) {
        return c.store.require("users", "userId", userId, "用户不存在", "该用户不存在");
    }

    private static void companyFields(AppServer.Call c, Map<String, Object> unit) {
        for (String field : new String[] {"companyName", "provinceCode", "cityCode", "streetCode", "areaCode", "address",
                "memberSize", "industry", "companyType", "description", "cardPic", "longitude", "latitude", "topCompanyId",
                "guildId", "youthId", "logoUrl"}) {
            if (c.params.containsKey(field)) {
                unit.put(field, c.str(field).trim());
            }
        }
    }

    /** A manager's change to the member operatedUserId of the unit (whose adminStatus is {@code from}, if given). */
    private static Map<String, Object> operated(AppServer.Call c, String from,
            java.util.function.Consumer<Map<String, Object>> change) {
        Map<String, Object> unit = managed(c);
        Map<String, Object> m = member(c, unit.get("companyId"), c.str("operatedUserId"));
        if (m == null || !"2".equals(Store.text(m.get("authStatus")))
                || from != null && !from.equals(Store.text(m.getOrDefault("adminStatus", 0)))) {
            throw new AppServer.Refusal("无法操作", "无法对该成员进行此操作");
        }
        change.accept(m);
        return row();
    }

    /** A relative's account bound to the signed-in parent. */
    private static Map<String, Object> child(AppServer.Call c) {
        Object me = id(c.user());
        for (Map<String, Object> bound : c.store.where("children", "userId", me)) {
            if (Store.same(bound.get("userChildrenId"), c.str("userChildrenId"))
                    && "2".equals(Store.text(bound.get("relationState")))) {
                return known(c, c.str("userChildrenId"));
            }
        }
        throw new AppServer.Refusal("未绑定", "未绑定该账号");
    }

    private static Map<String, Object> flag(AppServer.Call c, String field) {
        if (!"0".equals(c.str(field)) && !"1".equals(c.str(field))) {
            throw new AppServer.Refusal("参数错误", "参数错误");
        }
        c.user().put(field, c.num(field, 0));
        return row();
    }

    private static List<Map<String, Object>> myGroups(AppServer.Call c, String type) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> member : c.store.where("groupMembers", "userId", id(c.user()))) {
            Map<String, Object> group = c.store.find("groups", "id", member.get("groupId"));
            if (group != null && Store.same(group.get("groupType"), type)) {
                mine.add(group);
            }
        }
        return mine;
    }

    private static Map<String, Object> group(AppServer.Call c, String id) {
        return c.store.require("groups", "id", id, "群不存在", "该群已解散");
    }

    private static Map<String, Object> groupMember(AppServer.Call c, Map<String, Object> group, Object userId) {
        for (Map<String, Object> member : c.store.where("groupMembers", "groupId", group.get("id"))) {
            if (Store.same(member.get("userId"), userId)) {
                return member;
            }
        }
        return null;
    }

    /** The group of the request, which the signed-in member owns; refuses otherwise. */
    private static Map<String, Object> owned(AppServer.Call c, String groupId) {
        Map<String, Object> group = group(c, groupId);
        if (!Store.same(group.get("ownerId"), id(c.user()))) {
            throw new AppServer.Refusal("非群主", "只有群主可以操作");
        }
        return group;
    }

    /** The group's members as GroupUserInfo reads them. */
    private static List<Map<String, Object>> groupUsers(AppServer.Call c, Map<String, Object> group) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> member : c.store.where("groupMembers", "groupId", group.get("id"))) {
            Map<String, Object> user = c.store.find("users", "userId", member.get("userId"));
            list.add(row("userId", member.get("userId"), "userName", user == null ? "" : user.get("nickname"),
                    "groupNickName", member.get("groupNickName"), "portraitUrl", user == null ? "" : user.get("portraitUrl"),
                    "huanXinId", user == null ? "" : user.get("huanxinId"), "userGroupJoinId", member.get("id"),
                    "groupHuanXinId", group.get("huanxinGroupId")));
        }
        return list;
    }

    /** A group as getGroupInfo answers it: the group, my membership (userGroupVo), the members (listArr). */
    private static Map<String, Object> groupInfo(AppServer.Call c, Map<String, Object> group) {
        Object me = id(c.user());
        Map<String, Object> mine = groupMember(c, group, me);
        Map<String, Object> vo = mine == null ? null : new LinkedHashMap<>(mine);
        if (vo != null) {
            vo.put("isMaster", Store.same(group.get("ownerId"), me));
        }
        List<Map<String, Object>> users = groupUsers(c, group);
        return row("groupUserCount", users.size(), "groupInfo", group, "userGroupVo", vo, "listArr", users);
    }

    private static void addUnits(AppServer.Call c, Object groupId, String companyIds) {
        for (String unit : companyIds.split(",")) {
            boolean joined = false;
            for (Map<String, Object> g : c.store.where("groupUnits", "groupId", groupId)) {
                joined |= Store.same(g.get("companyId"), unit);
            }
            if (!unit.isEmpty() && !joined) {
                c.store.insert("groupUnits", row("groupId", groupId, "companyId", unit(c, unit).get("companyId")));
            }
        }
    }

    private static List<Map<String, Object>> groupUnits(AppServer.Call c, Map<String, Object> group) {
        List<Map<String, Object>> units = new ArrayList<>();
        for (Map<String, Object> g : c.store.where("groupUnits", "groupId", group.get("id"))) {
            Map<String, Object> unit = c.store.find("companies", "companyId", g.get("companyId"));
            if (unit != null) {
                units.add(unit);
            }
        }
        return units;
    }

    /** A unit group as CompanyGroupDetail reads it. */
    private static Map<String, Object> companyGroup(AppServer.Call c, Map<String, Object> group) {
        Object me = id(c.user());
        List<String> names = new ArrayList<>();
        for (Map<String, Object> unit : groupUnits(c, group)) {
            names.add(String.valueOf(unit.get("companyName")));
        }
        Map<String, Object> owner = c.store.find("companies", "companyId", group.get("ownerCompanyId"));
        return row("groupName", group.get("groupName"), "groupDesc", group.get("groupDesc"),
                "huanxinId", group.get("huanxinGroupId"), "userId", group.get("ownerId"),
                "join", groupMember(c, group, me) != null, "companyName", owner == null ? "" : owner.get("companyName"),
                "joinCompanyNameList", names);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> archive(Map<String, Object> user) {
        Map<String, Object> archive = new LinkedHashMap<>();
        if (user.get("archive") instanceof Map) {
            archive.putAll((Map<String, Object>) user.get("archive"));
        }
        archive.put("userId", user.get("userId"));
        return archive;
    }

    private static Map<String, Object> activity(AppServer.Call c) {
        return c.store.require("outlineActives", "outlineActiveId", c.str("outlineActiveId"), "活动不存在", "该活动不存在或已取消");
    }

    private static Map<String, Object> unit(AppServer.Call c, String companyId) {
        return c.store.require("companies", "companyId", companyId, "单位不存在", "该单位不存在");
    }

    private static Map<String, Object> member(AppServer.Call c, Object companyId, Object userId) {
        return c.store.find("companyMembers", "companyId", companyId, "userId", userId);
    }

    /** The unit of the request's companyId, which the signed-in member manages; refuses otherwise. */
    private static Map<String, Object> managed(AppServer.Call c) {
        Map<String, Object> unit = unit(c, c.str("companyId"));
        Map<String, Object> mine = member(c, unit.get("companyId"), id(c.user()));
        if (mine == null || "0".equals(Store.text(mine.getOrDefault("adminStatus", 0)))) {
            throw new AppServer.Refusal("无权限", "您不是该单位的管理员");
        }
        return unit;
    }

    private static List<Map<String, Object>> members(AppServer.Call c, Object companyId,
            java.util.function.Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : c.store.where("companyMembers", "companyId", companyId)) {
            if (which.test(m)) {
                Map<String, Object> user = c.store.find("users", "userId", m.get("userId"));
                Map<String, Object> item = user == null ? row("id", m.get("userId"), "userId", m.get("userId")) : person(user);
                item.put("openCompanyPackageStatus", Store.text(m.getOrDefault("openCompanyPackageStatus", "-1")));
                list.add(item);
            }
        }
        return list;
    }

    private static int opened(AppServer.Call c, Object companyId) {
        int n = 0;
        for (Map<String, Object> m : c.store.where("companyMembers", "companyId", companyId)) {
            n += "-1".equals(Store.text(m.getOrDefault("openCompanyPackageStatus", "-1"))) ? 0 : 1;
        }
        return n;
    }

    private static String name(AppServer.Call c, String userId) {
        Map<String, Object> user = c.store.find("users", "userId", userId);
        return user == null ? userId : String.valueOf(user.get("nickname"));
    }

    private static void log(AppServer.Call c, Map<String, Object> unit, String msg) {
        c.store.insert("packageLog", row("companyId", unit.get("companyId"), "msg", msg,
                "insetTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
    }

    /** The parent (userChildrenId names the asking parent) asked to bind me: agreed (state) or refused (null). */
    private static Map<String, Object> decideBinding(AppServer.Call c, String state) {
        Object me = id(c.user());
        for (Map<String, Object> asked : c.store.where("children", "userId", c.str("userChildrenId"))) {
            if (Store.same(asked.get("userChildrenId"), me) && "1".equals(Store.text(asked.get("relationState")))) {
                if (state == null) {
                    c.store.rows("children").remove(asked);
                } else {
                    asked.put("relationState", state);
                }
                return row();
            }
        }
        throw new AppServer.Refusal("无申请", "对方已撤回申请");
    }

    private static Map<String, Object> order(AppServer.Call c) {
        Map<String, Object> order = c.store.find("orders", "id", c.str("orderId"));
        if (order == null || !Store.same(order.get("userId"), id(c.user()))) {
            throw new AppServer.Refusal("订单不存在", "订单不存在");
        }
        return order;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }
}
