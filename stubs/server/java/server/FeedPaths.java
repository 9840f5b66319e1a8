/*
 * The stand-in server's paths of the new fate (matching), feed and topics (see AppServer): recommended members,
 * condition and keyword search, following, liking and blocking, another member's profile, "in step" matching,
 * reports, personality tests and members of the same type; the feed (recommended, all, following, a member's
 * posts), a post's detail, praise, comments, publishing and deleting, notices about my posts, hot topics and
 * top activities, topics and following a topic.
 * Tables: the shared "users", "follows", "likes", "blocks", "visits" (rows userId -> targetId); "timelines" (posts:
 * userId, content, type 1 plain / 2 topic / 3 activity, topicId, isAnonymity, sourceUrl, videoUrl, addr, createTime),
 * "comments" (Comment fields, timelineId, pid), "praises" (userId, timelineId or commentId), "notices" (DynamicNotice
 * fields, toUserId; timelineReplyType 1 comment / 2 praise, as the new notice screen reads them), "topics" (seeded
 * from data.json "topicList"), "topicFollows" (userId, topicId), "testResults" (userId, testId, testTextId,
 * testName, testText), "reports", "activities" (rows shaped like ActiveItem, identityType 2 official / 1 companion).
 */
package server;

import static server.Store.row;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves member, feed and topic requests from Store tables: register copies the store's topicList
 * into "topics", then binds each path to a handler that reads the caller through c.user() and
 * returns a row map or throws AppServer.Refusal. Member lists pass through others, which drops me,
 * blocks either way and, where my sex is 1 or 2, that same sex. Feed lists reverse the stored post
 * order and skip posts whose author is gone. Praising a post or comment and following a topic
 * toggle, a second call removing the row. inStep scores 60 plus 5 per shared item, capped at 99.
 */
final class FeedPaths {

    /** Fields of a member that the code lists name, compared for "in step". */
    private static final String[] SAME_CODES = {"edu", "income", "marriageHistory", "house", "car", "nation", "hasChild"};

    private FeedPaths() {
    }

    @SuppressWarnings("unchecked")
    static void register(AppServer s) {
        // the topics of data.json, as if put up when the server started
        for (Object topic : s.store.list("topicList")) {
            Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) topic);
            row.putIfAbsent("createTime", Store.now());
            s.store.insert("topics", row);
        }

        // --- fate: members ---
        s.path("5_12_6/getAllUserList.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> u : others(c, me)) {
                found.add(member(c, me, u));
            }
            return row("userList", c.page(found));
        });
        s.path("5_12_5/searchUser.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> u : others(c, me)) {
                if (matches(c, u)) {
                    found.add(member(c, me, u));
                }
            }
            return row("userList", c.page(found));
        });
        s.path("5_12_5/searchUserList.do", c -> {
            Map<String, Object> me = c.user();
            String key = c.str("keyword").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> u : others(c, me)) {
                if (!key.isEmpty() && (text(u, "nickname").contains(key) || text(u, "memberNo").equals(key)
                        || text(u, "phone").equals(key) || text(u, "huanxinId").endsWith("_" + key))) {
                    found.add(member(c, me, u));
                }
            }
            return row("listArr", c.page(found, "pageNum", "rowsPerPage", 10));
        });
        s.path("5_11_4/concernSomeone.do", c -> {
            Object me = c.user().get("userId");
            Map<String, Object> other = other(c);
            if (c.store.related("blocks", me, other.get("userId"))) {
                throw new AppServer.Refusal("已拉黑", "你已将对方拉黑, 取消拉黑后才能关注");
            }
            if (c.store.related("blocks", other.get("userId"), me)) {
                throw new AppServer.Refusal("被拉黑", "对方已设置权限, 无法关注");
            }
            if (!c.store.related("follows", me, other.get("userId"))) {
                c.store.insert("follows", row("userId", me, "targetId", other.get("userId"), "createTime", Store.now()));
            }
            return row("relation", relation(c, me, other.get("userId")), "needConfirm", "0", "accumpoints", 0);
        });
        s.path("5_00_3/cancelConcernSomeone.do", c -> {
            Object me = c.user().get("userId");
            unrelate(c, "follows", me, c.str("toUserId"));
            return row("relation", relation(c, me, c.str("toUserId")), "needConfirm", "0", "accumpoints", 0);
        });
        s.path("5_12_5/likeUser.do", c -> {
            Object me = c.user().get("userId");
            Map<String, Object> other = other(c);
            String today = Store.now().substring(0, 10);
            for (Map<String, Object> like : c.store.where("likes", "userId", me)) {
                if (Store.same(like.get("targetId"), other.get("userId")) && text(like, "createTime").startsWith(today)) {
                    throw new AppServer.Refusal("已喜欢", "今日已经喜欢过该用户");
                }
            }
            c.store.insert("likes", row("userId", me, "targetId", other.get("userId"), "createTime", Store.now()));
            return row();
        });
        s.path("5_11_4/blackSomeone.do", c -> {
            Object me = c.user().get("userId");
            Map<String, Object> other = other(c);
            if (!c.store.related("blocks", me, other.get("userId"))) {
                c.store.insert("blocks", row("userId", me, "targetId", other.get("userId"), "createTime", Store.now()));
            }
            unrelate(c, "follows", me, other.get("userId"));
            return row("needConfirm", "0");
        });
        s.path("5_00_3/cancelBlackSomeone.do", c -> {
            Object me = c.user().get("userId");
            unrelate(c, "blocks", me, c.str("toUserId"));
            return row("relation", relation(c, me, c.str("toUserId")));
        });
        s.path("5_00_3/getUserFocusRelation.do", c -> row("relation", relation(c, c.user().get("userId"), c.str("toUserId"))));
        s.path("5_12_5/getOtherUserInfo.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> other = c.store.find("users", "userId", c.str("toUserId"));
            if (other == null) {
                throw new AppServer.Refusal("用户不存在", "该用户不存在或已注销");
            }
            // a visit, which the other's "seen me" count reads
            unrelate(c, "visits", me.get("userId"), other.get("userId"));
            c.store.insert("visits", row("userId", me.get("userId"), "targetId", other.get("userId"), "createTime", Store.now()));
            Map<String, Object> basic = member(c, me, other);
            basic.put("isSamePrefecture", text(me, "provinceCode").equals(text(other, "provinceCode")));
            basic.put("selfPrefectureOpenFlag", me.getOrDefault("prefectureOpenFlag", 0));
            basic.put("otherUserPrefectureOpenFlag", other.getOrDefault("prefectureOpenFlag", 0));
            basic.put("userlikeStatus", c.store.related("likes", me.get("userId"), other.get("userId")) ? 1 : 0);
            Map<String, Object> mate = criteria(c.store.find("mateSelections", "userId", other.get("userId")));
            List<Map<String, Object>> posts = posts(c, other.get("userId"));
            Map<String, Object> last = posts.isEmpty() ? row() : posts.get(0);
            List<Map<String, Object>> actives = new ArrayList<>();
            for (Map<String, Object> a : c.store.where("activities", "createrId", other.get("userId"))) {
                actives.add(ActivityPaths.view(c, a));
            }
            return row("basicInfoMap", basic, "archiveMap", basic, "userInfoMap", basic,
                    "userHobbyList", hobbies(c, other.get("userId")),
                    "userPicList", c.store.where("userPics", "userId", other.get("userId")),
                    "mateSelectionMap", mate,
                    "outlineActiveAndTimelineMap", row("totalTimelineCount", posts.size(),
                            "timelineContent", text(last, "content"), "timelineSourceUrl", text(last, "sourceUrl"),
                            "outlineActiveList", actives),
                    "testResultList", c.store.where("testResults", "userId", other.get("userId")));
        });
        s.path("5_12_5/inStep.do", c -> inStep(c));
        s.path("5_00_1/addReport.do", c -> {
            Object me = c.user().get("userId");
            if (c.str("entityId").isEmpty() || c.str("entityType").isEmpty()) {
                throw new AppServer.Refusal("举报对象为空", "请选择举报对象");
            }
            Map<String, Object> report = row("userId", me, "createTime", Store.now());
            for (String field : new String[]{"entityId", "entityType", "reportedUserId", "bType", "reportDes", "evidencePic"}) {
                report.put(field, c.str(field));
            }
            c.store.insert("reports", report);
            return row();
        });

        // --- fate: personality tests ---
        s.path("5_12_5/getTestList.do", c -> {
            Object me = c.user().get("userId");
            List<Map<String, Object>> tests = new ArrayList<>();
            for (Object t : c.store.list("testList")) {
                Map<String, Object> test = new LinkedHashMap<>((Map<String, Object>) t);
                List<Map<String, Object>> results = c.store.where("testResults", "testId", test.get("id"));
                test.put("count", results.size());
                test.put("testId", "");
                for (Map<String, Object> r : results) {
                    if (Store.same(r.get("userId"), me)) {
                        test.put("testId", r.get("id"));
                    }
                }
                tests.add(test);
            }
            return row("testList", tests);
        });
        s.path("5_12_6/getSamePersonalityTestResultUser.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : c.store.where("testResults", "testTextId", c.str("testTextId"))) {
                Map<String, Object> u = c.store.find("users", "userId", r.get("userId"));
                if (u != null && !Store.same(u.get("userId"), c.str("userId")) && !Store.same(u.get("userId"), me.get("userId"))
                        && otherSex(me, u)) {
                    Map<String, Object> item = member(c, me, u);
                    item.put("nickName", u.get("nickname"));
                    item.put("isConcern", item.get("isFocus"));
                    found.add(item);
                }
            }
            return row("samePersonalityTestResultUser", c.page(found));
        });

        // --- feed ---
        s.path("5_12_6/getTimelineList.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : posts(c, null)) {
                Map<String, Object> author = c.store.find("users", "userId", t.get("userId"));
                boolean sex = c.str("sex").isEmpty() || "0".equals(c.str("sex")) || Store.same(c.str("sex"), author.get("sex"));
                if (sex && (c.str("topicId").isEmpty() || Store.same(t.get("topicId"), c.str("topicId")))) {
                    found.add(timelineMap(c, me, t, false));
                }
            }
            return timelines(c, found);
        });
        s.path("5_12_6/getUserConcernTimelineList.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : posts(c, null)) {
                if (c.store.related("follows", me.get("userId"), t.get("userId")) && !"1".equals(text(t, "isAnonymity"))) {
                    found.add(timelineMap(c, me, t, false));
                }
            }
            return timelines(c, found);
        });
        s.path("5_12_5/getTimelineListByUserId.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            Object whose = c.str("timelineUserId").isEmpty() ? me.get("userId") : c.str("timelineUserId");
            for (Map<String, Object> t : posts(c, whose)) {
                if (Store.same(whose, me.get("userId")) || !"1".equals(text(t, "isAnonymity"))) {
                    found.add(timelineMap(c, me, t, false));
                }
            }
            return timelines(c, found);
        });
        s.path("5_12_5/getTimelineDetail.do", c -> row("dateMap", timelineMap(c, c.user(), post(c), true)));
        s.path("5_12_5/saveTimeline.do", c -> {
            Map<String, Object> me = c.user();
            String content = c.str("content");
            if (content.trim().isEmpty() && c.str("sourceUrl").isEmpty() && c.str("videoUrl").isEmpty()
                    && c.str("outlineActiveId").isEmpty()) {
                throw new AppServer.Refusal("内容为空", "请输入动态内容");
            }
            Map<String, Object> t = row("userId", me.get("userId"), "createTime", Store.now());
            for (String field : new String[]{"content", "identityType", "outlineActiveId", "sourceUrl", "videoUrl", "topicId",
                    "addr", "latitude", "longitude"}) {
                t.put(field, c.str(field));
            }
            t.put("isAnonymity", c.num("isAnonymity", 0));
            // "#name#text" posts to the topic of that name
            if (content.startsWith("#") && content.indexOf('#', 1) > 0) {
                Map<String, Object> topic = c.store.find("topics", "name", content.substring(1, content.indexOf('#', 1)));
                if (topic != null) {
                    t.put("topicId", topic.get("id"));
                }
            }
            t.put("type", !c.str("outlineActiveId").isEmpty() ? 3 : content.startsWith("#") ? 2 : 1);
            c.store.insert("timelines", t);
            return row("matchmakerMsg", "", "accumpoints", 0);
        });
        s.path("5_00_1/deleteTimeline.do", c -> {
            Map<String, Object> t = post(c);
            mine(c, t);
            c.store.rows("timelines").remove(t);
            c.store.delete("comments", "timelineId", t.get("id"));
            c.store.delete("praises", "timelineId", t.get("id"));
            return row();
        });
        s.path("5_11_4/praiseTimeline.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> t = post(c);
            for (Map<String, Object> p : c.store.where("praises", "timelineId", t.get("id"))) {
                if (Store.same(p.get("userId"), me.get("userId"))) {
                    c.store.rows("praises").remove(p);
                    return row("matchmakerMsg", "", "accumpoints", 0);
                }
            }
            c.store.insert("praises", row("timelineId", t.get("id"), "userId", me.get("userId"), "createTime", Store.now()));
            notice(c, me, t, "2", null);
            return row("matchmakerMsg", "", "accumpoints", 0);
        });
        s.path("5_12_5/saveTimelineComment.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> t = post(c);
            if (c.str("subject").trim().isEmpty()) {
                throw new AppServer.Refusal("评论为空", "请输入评论内容");
            }
            Map<String, Object> replyer = c.store.find("users", "userId", c.str("replyerId"));
            Map<String, Object> comment = c.store.insert("comments", row("timelineId", t.get("id"), "pid", c.str("pid"),
                    "subject", c.str("subject"), "userId", me.get("userId"), "nickname", me.get("nickname"),
                    "portraitUrl", text(me, "portraitUrl"), "replyerUserId", c.str("replyerId"),
                    "replyerNickname", replyer == null ? "" : replyer.get("nickname"), "createTime", Store.now()));
            notice(c, me, t, "1", comment);
            return row("commentMap", comment(c, me, comment), "leftTimesMsg", "", "matchmakerMsg", "", "accumpoints", 0);
        });
        s.path("5_00_1/deleteTimelineComment.do", c -> {
            Map<String, Object> comment = c.store.find("comments", "id", c.str("timelineCommentId"));
            if (comment == null || !Store.same(comment.get("timelineId"), c.str("timelineId"))) {
                throw new AppServer.Refusal("评论不存在", "评论不存在或已删除");
            }
            Map<String, Object> t = c.store.find("timelines", "id", comment.get("timelineId"));
            if (!Store.same(comment.get("userId"), c.user().get("userId"))) {
                mine(c, t);
            }
            c.store.rows("comments").remove(comment);
            c.store.delete("praises", "commentId", comment.get("id"));
            return row();
        });
        s.path("5_12_5/praiseTimelineComment.do", c -> {
            Object me = c.user().get("userId");
            Map<String, Object> comment = c.store.find("comments", "id", c.str("commentId"));
            if (comment == null) {
                throw new AppServer.Refusal("评论不存在", "评论不存在或已删除");
            }
            if (!c.store.rows("praises").removeIf(p -> Store.same(p.get("commentId"), comment.get("id")) && Store.same(p.get("userId"), me))) {
                c.store.insert("praises", row("commentId", comment.get("id"), "userId", me, "createTime", Store.now()));
            }
            return row();
        });
        s.path("5_12_5/queryNoticeForPage.do", c -> {
            Object me = c.user().get("userId");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> n : c.store.where("notices", "toUserId", me)) {
                Map<String, Object> from = c.store.find("users", "userId", n.get("userId"));
                Map<String, Object> t = c.store.find("timelines", "id", n.get("timelineId"));
                if (from != null && t != null) {
                    Map<String, Object> item = new LinkedHashMap<>(n);
                    item.remove("id");
                    item.put("nickname", from.get("nickname"));
                    item.put("portraitUrl", text(from, "portraitUrl"));
                    item.put("content", text(t, "content"));
                    item.put("sourceUrl", text(t, "sourceUrl"));
                    item.put("timelineType", text(t, "type"));
                    found.add(0, item);
                }
            }
            return row("noticeList", c.page(found, "pageNo", "rowsPerPage", 10));
        });
        s.path("5_12_5/getTopOutlineActiveList.do", c -> {
            c.user();
            return row("outlineActiveList", c.page(ActivityPaths.activities(c, "2")),
                    "outlineActiveListPersonal", c.page(ActivityPaths.activities(c, "1")),
                    "marqueeAdvertiseList", List.of(), "listAdvertiseList", List.of());
        });

        // --- topics ---
        s.path("5_11_6/getHotTopicList.do", c -> {
            c.user();
            List<Map<String, Object>> topics = topics(c);
            topics.sort(Comparator.comparing(t -> -Integer.parseInt(String.valueOf(t.get("timelineCount")))));
            return row("topicList", topics.subList(0, Math.min(10, topics.size())));
        });
        s.path("5_12_5/getTopicList.do", c -> {
            c.user();
            return row("topicList", c.page(topics(c), "pageNo", "rowsPerPage", 10));
        });
        s.path("5_12_5/toTopicTab.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> topic = c.store.find("topics", "id", c.str("topicId"));
            if (topic == null) {
                throw new AppServer.Refusal("话题不存在", "话题不存在");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : posts(c, null)) {
                if (Store.same(t.get("topicId"), topic.get("id"))) {
                    found.add(timelineMap(c, me, t, false));
                }
            }
            Map<String, Object> answer = timelines(c, found);
            List<Map<String, Object>> fans = c.store.where("topicFollows", "topicId", topic.get("id"));
            answer.put("topic", topic(c, topic));
            answer.put("userCount", fans.size());
            answer.put("isFocus", fans.stream().anyMatch(f -> Store.same(f.get("userId"), me.get("userId"))) ? 1 : 0);
            return answer;
        });
        s.path("5_12_5/userTopicConcern.do", c -> {
            Object me = c.user().get("userId");
            if (c.store.find("topics", "id", c.str("topicId")) == null) {
                throw new AppServer.Refusal("话题不存在", "话题不存在");
            }
            // a second call un-follows
            if (!c.store.rows("topicFollows").removeIf(f -> Store.same(f.get("userId"), me) && Store.same(f.get("topicId"), c.str("topicId")))) {
                c.store.insert("topicFollows", row("userId", me, "topicId", c.str("topicId"), "createTime", Store.now()));
            }
            return row();
        });
    }

    // --- members ---

    /** Everyone but me, and but those who blocked me or whom I blocked, of the other sex where mine is known. */
    private static List<Map<String, Object>> others(AppServer.Call c, Map<String, Object> me) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> u : c.store.rows("users")) {
            Object id = u.get("userId");
            if (!Store.same(id, me.get("userId")) && !c.store.related("blocks", me.get("userId"), id) && !c.store.related("blocks", id, me.get("userId"))
                    && otherSex(me, u)) {
                found.add(u);
            }
        }
        return found;
    }

    /** True where the member is of the other sex than mine (1 man, 2 woman), or mine is not known. */
    private static boolean otherSex(Map<String, Object> me, Map<String, Object> u) {
        int mine = number(me.get("sex"));
        return (mine != 1 && mine != 2) || number(u.get("sex")) == 3 - mine;
    }

    /** The member the request's toUserId names; refuses when there is none. */
    private static Map<String, Object> other(AppServer.Call c) {
        return c.store.require("users", "userId", c.str("toUserId"), "用户不存在", "该用户不存在或已注销");
    }

    /** Another member as the app reads them (the stored row without password, token and row id), with my follows. */
    private static Map<String, Object> member(AppServer.Call c, Map<String, Object> me, Map<String, Object> u) {
        Map<String, Object> item = StartPaths.profile(u);
        item.remove("userToken");
        item.remove("phone");
        for (String field : new String[]{"tags", "signature", "portraitUrl"}) {
            item.putIfAbsent(field, "");
        }
        item.put("isFocus", c.store.related("follows", me.get("userId"), u.get("userId")));
        item.put("isConcernToMe", c.store.related("follows", u.get("userId"), me.get("userId")));
        return item;
    }

    /** A member's mate criteria (its "mateSelections" row, or none) as the screens read them: each one left unset as
     * its "不限", code 1 of data.json's lists, 0 for the ages, heights and place. */
    static Map<String, Object> criteria(Map<String, Object> stored) {
        Map<String, Object> mate = stored == null ? row() : new LinkedHashMap<>(stored);
        for (String field : new String[]{"companyType", "edu", "mateIncome", "marriageHistory", "house", "car"}) {
            mate.putIfAbsent(field, "1");
        }
        for (String field : new String[]{"minAge", "maxAge", "minHeight", "maxHeight", "provinceCode", "cityCode"}) {
            mate.putIfAbsent(field, "0");
        }
        return mate;
    }

    private static void unrelate(AppServer.Call c, String table, Object a, Object b) {
        c.store.rows(table).removeIf(r -> Store.same(r.get("userId"), a) && Store.same(r.get("targetId"), b));
    }

    /** The relation bits GetUserFocusRelationResponse reads: 1 I follow, 2 I blocked, 4 follows me, 8 blocked me. */
    private static int relation(AppServer.Call c, Object me, Object other) {
        return (c.store.related("follows", me, other) ? 1 : 0) | (c.store.related("blocks", me, other) ? 2 : 0)
                | (c.store.related("follows", other, me) ? 4 : 0) | (c.store.related("blocks", other, me) ? 8 : 0);
    }

    /** A member's hobbies as HobbyListBean rows (userHobbies holds userId -> hobbyId of data.json's hobbyList). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> hobbies(AppServer.Call c, Object userId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> h : c.store.where("userHobbies", "userId", userId)) {
            for (Object hobby : c.store.list("hobbyList")) {
                if (Store.same(((Map<String, Object>) hobby).get("id"), h.get("hobbyId"))) {
                    found.add((Map<String, Object>) hobby);
                }
            }
        }
        return found;
    }

    /** Whether a member meets the search request's conditions (those it sends non-empty and not "0"). */
    private static boolean matches(AppServer.Call c, Map<String, Object> u) {
        for (String field : new String[]{"sex", "edu", "income", "house", "car", "nation", "marriageHistory", "cityCode",
                "provinceCode", "constellation", "companyType", "companyIndustry", "smoking", "drinking", "pet", "secondJobType"}) {
            String wanted = c.str(field);
            if (!wanted.isEmpty() && !"0".equals(wanted) && !Arrays.asList(wanted.split(",")).contains(text(u, field))) {
                return false;
            }
        }
        return within(c, "minAge", "maxAge", u.get("age")) && within(c, "minHeight", "maxHeight", u.get("height"))
                && (c.str("keyword").isEmpty() || text(u, "nickname").contains(c.str("keyword")));
    }

    private static boolean within(AppServer.Call c, String min, String max, Object value) {
        int v = number(value);
        return (c.num(min, 0) <= 0 || v >= c.num(min, 0)) && (c.num(max, 0) <= 0 || v <= c.num(max, 0));
    }

    /** How well I match the member the request names: shared info, hobbies, tags and test results. */
    private static Map<String, Object> inStep(AppServer.Call c) {
        Map<String, Object> me = c.user();
        Map<String, Object> other = other(c);
        List<Map<String, Object>> same = new ArrayList<>();
        for (String field : SAME_CODES) {
            if (!text(me, field).isEmpty() && text(me, field).equals(text(other, field))) {
                same.add(row("name", field, "type", field, "code", text(other, field)));
            }
        }
        if (!text(other, "provinceCode").isEmpty() && text(me, "provinceCode").equals(text(other, "provinceCode"))) {
            same.add(row("name", "location", "type", "area", "provinceCode", text(other, "provinceCode"),
                    "cityCode", text(me, "cityCode").equals(text(other, "cityCode")) ? text(other, "cityCode") : ""));
        }
        List<Map<String, Object>> hobbies = new ArrayList<>();
        List<Map<String, Object>> mine = hobbies(c, me.get("userId"));
        for (Map<String, Object> h : hobbies(c, other.get("userId"))) {
            if (mine.contains(h)) {
                hobbies.add(h);
            }
        }
        List<String> tags = new ArrayList<>(Arrays.asList(text(me, "tags").split(";")));
        tags.retainAll(Arrays.asList(text(other, "tags").split(";")));
        tags.remove("");
        // the member against my mate selection
        List<Map<String, Object>> matching = new ArrayList<>();
        Map<String, Object> mate = c.store.find("mateSelections", "userId", me.get("userId"));
        if (mate != null) {
            if (!text(mate, "provinceCode").isEmpty() && text(mate, "provinceCode").equals(text(other, "provinceCode"))) {
                matching.add(row("name", "location", "type", "area", "provinceCode", text(other, "provinceCode"),
                        "cityCode", text(mate, "cityCode").equals(text(other, "cityCode")) ? text(other, "cityCode") : ""));
            }
            int height = number(other.get("height"));
            if (height > 0 && height >= number(mate.get("minHeight")) && (number(mate.get("maxHeight")) == 0 || height <= number(mate.get("maxHeight")))) {
                matching.add(row("name", "height", "text", height + "cm"));
            }
            int age = number(other.get("age"));
            if (age > 0 && age >= number(mate.get("minAge")) && (number(mate.get("maxAge")) == 0 || age <= number(mate.get("maxAge")))) {
                matching.add(row("name", "age", "text", age + "岁"));
            }
        }
        List<Map<String, Object>> tests = new ArrayList<>();
        for (Map<String, Object> r : c.store.where("testResults", "userId", other.get("userId"))) {
            for (Map<String, Object> m : c.store.where("testResults", "userId", me.get("userId"))) {
                if (Store.same(r.get("testTextId"), m.get("testTextId"))) {
                    tests.add(r);
                }
            }
        }
        int score = Math.min(99, 60 + 5 * (same.size() + hobbies.size() + tags.size() + matching.size() + tests.size()));
        return row("score", String.valueOf(score), "identicalBasInfoList", same, "identicalHobbyList", hobbies,
                "matchingInfoList", matching, "tagList", tags, "sameTestResultList", tests);
    }

    // --- feed ---

    /** The posts (of one member, or of all where null), newest first. */
    private static List<Map<String, Object>> posts(AppServer.Call c, Object userId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : c.store.rows("timelines")) {
            if ((userId == null || Store.same(t.get("userId"), userId)) && c.store.find("users", "userId", t.get("userId")) != null) {
                found.add(0, t);
            }
        }
        return found;
    }

    /** The post the request's timelineId names; refuses when there is none. */
    private static Map<String, Object> post(AppServer.Call c) {
        return c.store.require("timelines", "id", c.str("timelineId"), "动态不存在", "该动态已删除");
    }

    private static void mine(AppServer.Call c, Map<String, Object> t) {
        if (t == null || !Store.same(t.get("userId"), c.user().get("userId"))) {
            throw new AppServer.Refusal("无权限", "只能删除自己的动态");
        }
    }

    /** One page (pageNo, rowsPerPage) of posts, as GetTimlineListResponse reads it. */
    private static Map<String, Object> timelines(AppServer.Call c, List<Map<String, Object>> all) {
        List<Map<String, Object>> page = c.page(all, "pageNo", "rowsPerPage", 10);
        int shown = (Math.max(1, c.num("pageNo", 1)) - 1) * Math.max(1, c.num("rowsPerPage", 10)) + page.size();
        return row("timelineMapList", page, "total", all.size(), "hasNextPage", shown < all.size() ? "1" : "0",
                "marqueeAdvertiseList", List.of(), "listAdvertiseList", List.of());
    }

    /** A post as TimelineMap reads it: the post, its author, praises and (in the detail) comments. */
    private static Map<String, Object> timelineMap(AppServer.Call c, Map<String, Object> me, Map<String, Object> t, boolean detail) {
        Map<String, Object> author = c.store.find("users", "userId", t.get("userId"));
        Map<String, Object> timeline = new LinkedHashMap<>(t);
        for (String field : new String[]{"content", "sourceUrl", "videoUrl", "addr", "topicId"}) {
            timeline.put(field, text(t, field));
        }
        timeline.put("isFocus", c.store.related("follows", me.get("userId"), t.get("userId")) ? "1" : "0");
        Map<String, Object> topic = c.store.find("topics", "id", t.get("topicId"));
        timeline.put("topicName", topic == null ? "" : topic.get("name"));
        Map<String, Object> user = row();
        for (String field : new String[]{"userId", "nickname", "sex", "age", "edu", "cityCode", "portraitUrl", "portraitShowStatus",
                "firstJobType", "secondJobType", "companyId", "companyType", "companyName", "isVIPUser", "matchmakerStatus"}) {
            user.put(field, author.get(field));
        }
        List<Map<String, Object>> praises = new ArrayList<>();
        boolean praised = false;
        for (Map<String, Object> p : c.store.where("praises", "timelineId", t.get("id"))) {
            Map<String, Object> u = c.store.find("users", "userId", p.get("userId"));
            if (u != null) {
                praises.add(row("userId", u.get("userId"), "nickname", u.get("nickname"), "portraitUrl", text(u, "portraitUrl"),
                        "portraitShowStatus", u.get("portraitShowStatus")));
                praised |= Store.same(u.get("userId"), me.get("userId"));
            }
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> comment : c.store.where("comments", "timelineId", t.get("id"))) {
            comments.add(comment(c, me, comment));
        }
        return row("timeline", timeline, "userMap", user, "prasieMapList", praises,
                "commentList", detail ? c.page(comments, "pageNo", "rowsPerPage", 10) : List.of(),
                "prasieCount", praises.size(), "commentCount", comments.size(), "hasPrasie", praised);
    }

    /** A comment as the app's Comment reads it. */
    private static Map<String, Object> comment(AppServer.Call c, Map<String, Object> me, Map<String, Object> comment) {
        Map<String, Object> u = c.store.find("users", "userId", comment.get("userId"));
        Map<String, Object> replyer = c.store.find("users", "userId", comment.get("replyerUserId"));
        List<Map<String, Object>> praises = c.store.where("praises", "commentId", comment.get("id"));
        return row("id", comment.get("id"), "subject", comment.get("subject"), "createTime", comment.get("createTime"),
                "userId", comment.get("userId"), "nickname", u == null ? "" : u.get("nickname"),
                "portraitUrl", u == null ? "" : text(u, "portraitUrl"),
                "replyerUserId", replyer == null ? "" : replyer.get("userId"), "replyerNickname", replyer == null ? "" : replyer.get("nickname"),
                "commentPrasieNum", praises.size(),
                "isPrasie", praises.stream().anyMatch(p -> Store.same(p.get("userId"), me.get("userId"))) ? 1 : 0);
    }

    /** Tells a post's author (not myself) of a praise (2) or comment (1). */
    private static void notice(AppServer.Call c, Map<String, Object> me, Map<String, Object> t, String type, Map<String, Object> comment) {
        if (!Store.same(t.get("userId"), me.get("userId"))) {
            c.store.insert("notices", row("toUserId", t.get("userId"), "timelineId", t.get("id"),
                    "timelineCommentId", comment == null ? "" : comment.get("id"), "timelineReplyType", type,
                    "timelineCommentSubject", comment == null ? "" : comment.get("subject"), "userId", me.get("userId"),
                    "nickname", me.get("nickname"), "portraitUrl", text(me, "portraitUrl"), "content", text(t, "content"),
                    "picFlag", 0, "createTime", Store.now()));
        }
    }

    // --- topics ---

    /** The topics, newest first, with their post counts. */
    private static List<Map<String, Object>> topics(AppServer.Call c) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> topic : c.store.rows("topics")) {
            found.add(0, topic(c, topic));
        }
        return found;
    }

    private static Map<String, Object> topic(AppServer.Call c, Map<String, Object> topic) {
        Map<String, Object> item = new LinkedHashMap<>(topic);
        item.put("timelineCount", String.valueOf(c.store.where("timelines", "topicId", topic.get("id")).size()));
        return item;
    }

    // --- helpers ---

    private static String text(Map<String, Object> row, String field) {
        Object value = row.get(field);
        return value == null ? "" : Store.text(value);
    }

    private static int number(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(Store.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
