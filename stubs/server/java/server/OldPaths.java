/*
 * The stand-in server's paths of the old generation's start, fate, feed and activities (see AppServer): the old
 * sign-up, SMS code, login and password reset (on the same "users" table as the new start's), the version check,
 * the first-login guide, the member list and search, the parents' children cards, posts, notices and topics,
 * the offline activities (list, detail, sign-up, comments, creation, management) and the portrait frames.
 * Tables: "fateCards" (ChildInfoItem fields, publisherId) and "cardFavorites" (userId, childrenFateCardId);
 * "timelines" (Timeline fields), "praises" (userId, timelineId), "comments" (Comment fields, timelineId) and
 * "notices" (DynamicNotice fields, toUserId); "reports" and "shares" (what the app sent, userId);
 * "activities" (ActiveItem fields, companyId), "activeReports" (outlineActiveId, userId, status "2" agreed or
 * "3" waiting), "activeComments" (CommentActiveItem fields, outlineActiveId) and "activeCompanies"
 * (outlineActiveId, companyId, companyName). Topics and portrait frames are reference data (data.json).
 */
package server;

import static server.Store.row;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OldPaths {

    private OldPaths() {
    }

    static void register(AppServer s) {
        start(s);
        fate(s);
        feed(s);
        activities(s);
    }

    private static void start(AppServer s) {
        // type 1 (sign-up) refuses a known phone, as the new start's code request does
        s.oldPath("5_00_1/login.do", s.handler("5_12_6/login.do"));
        AppServer.Handler register = s.handler("5_12_7/register.do");
        s.oldPath("5_10_6/registerInfo.do", c -> signUp(c, register, c.str("nickname")));
        s.oldPath("5_10_9/getBaseInfro.do", c -> row("codeList", c.store.list("codeList"), "commonConfigList", List.of(),
                "version", c.store.data.get("codeVersion"),
                "update", !c.str("version").equals(c.store.data.get("codeVersion"))));
        // the first-login guide: the steps whose answer the member has not given yet (CollectUtil's indexes)
        s.oldPath("5_10_6/getUserGuildList.do", c -> {
            Map<String, Object> me = c.user();
            String[] fields = {"portraitUrl", "marriageHistory", "edu", "birthday", "height", "income", "mateSelection"};
            List<String> steps = new ArrayList<>();
            for (int i = 0; i < fields.length; i++) {
                if (empty(me.get(fields[i]))) {
                    steps.add(String.valueOf(i));
                }
            }
            return row("userGuildList", steps);
        });
        s.oldPath("5_10_6/firstSaveUserBasicInfo.do", c -> {
            copy(c, c.user(), "edu", "height", "income", "marriageHistory", "birthday");
            return row();
        });
        s.oldPath("5_10_8/firstSaveMateSelection.do", c -> {
            Map<String, Object> mate = new LinkedHashMap<>(c.params);
            mate.remove("userToken");
            c.user().put("mateSelection", mate);
            return row();
        });
    }

    /** The old sign-up: the new start's, under the name given, keeping the (decrypted) password. */
    private static Map<String, Object> signUp(AppServer.Call c, AppServer.Handler register, String name) {
        Map<String, Object> answer = register.handle(c);
        Map<String, Object> user = c.store.find("users", "phone", c.str("phone"));
        user.put("nickname", name);
        user.put("password", c.str("password"));
        return answer;
    }

    private static void fate(AppServer s) {
        // the member list: the other members, newest first; GetKarParRequest asks its first page with no size
        s.oldPath("5_12_6/getAllUserList.do", c -> {
            Object me = c.user().get("userId");
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> user : c.store.rows("users")) {
                if (!Store.same(user.get("userId"), me)) {
                    others.add(0, StartPaths.profile(user));
                }
            }
            return row("userList", c.page(others, "pageNum", "pageSize", 20), "recommendUserList", List.of(),
                    "marqueeAdvertiseList", List.of(), "listAdvertiseList", List.of());
        });
        s.oldPath("5_10_8/searchUser.do", c -> {
            Object me = c.user().get("userId");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : c.store.rows("users")) {
                if (!Store.same(user.get("userId"), me) && matches(c, user, "sex", "edu", "income", "house", "car",
                        "marriageHistory", "provinceCode", "cityCode", "companyId", "companyType", "nation", "constellation")
                        && within(user.get("age"), c.str("minAge"), c.str("maxAge"))
                        && within(user.get("height"), c.str("minHeight"), c.str("maxHeight"))
                        && (c.str("keyword").isEmpty() || String.valueOf(user.get("nickname")).contains(c.str("keyword")))) {
                    found.add(StartPaths.profile(user));
                }
            }
            return row("userList", c.page(found), "recommendUserList", List.of());
        });
        s.oldPath("5_00_9/getMyChildrenFateCardList.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> card : c.store.where("fateCards", "publisherId", me.get("userId"))) {
                cards.add(card(c, card, me));
            }
            return row("fateCardList", c.page(cards), "provinceCode", me.get("provinceCode"), "cityCode", me.get("cityCode"));
        });
        s.oldPath("5_00_1/getAllChildrenFateCardList.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> card : c.store.rows("fateCards")) {
                if (!Store.same(card.get("publisherId"), me.get("userId"))
                        && matches(c, card, "sex", "edu", "marriageHistory", "provinceCode", "cityCode", "companyType")
                        && within(card.get("age"), c.str("minAge"), c.str("maxAge"))) {
                    cards.add(card(c, card, me));
                }
            }
            return row("fateCardList", c.page(cards, "pageNo", "rowsPerPage", 10));
        });
        s.oldPath("5_10_9/getChildrenFateCardDetail.do", c -> {
            Map<String, Object> card = fateCard(c, c.str("fateCardId"));
            card.put("browseTimes", String.valueOf(num(card.get("browseTimes")) + 1));
            return row("fateCardDetail", card(c, card, c.user()));
        });
        s.oldPath("5_00_9/deleteChildrenFateCard.do", c -> {
            Map<String, Object> card = myCard(c);
            c.store.delete("fateCards", "id", card.get("id"));
            c.store.delete("cardFavorites", "childrenFateCardId", card.get("id"));
            return row();
        });
        s.oldPath("5_00_9/refreshChildrenFateCard.do", c -> {
            myCard(c).put("refreshTime", Store.now());
            return row();
        });
        // a new card, or my card whose id the request carries; the family members come as a JSON array
        s.oldPath("5_00_9/saveChildrenFateCard.do", c -> {
            Map<String, Object> me = c.user();
            if (c.str("name").trim().isEmpty() || c.str("portraitUrl").isEmpty()) {
                throw new AppServer.Refusal("资料不全", "请上传头像并填写昵称");
            }
            Map<String, Object> card;
            if (c.str("id").isEmpty()) {
                card = c.store.insert("fateCards", row("publisherId", me.get("userId"), "browseTimes", "0",
                        "favoriteTimes", "0", "refreshTime", Store.now()));
            } else {
                card = fateCard(c, c.str("id"));
                if (!Store.same(card.get("publisherId"), me.get("userId"))) {
                    throw new AppServer.Refusal("无权操作", "只能管理自己发布的相亲卡");
                }
            }
            for (String field : new String[] {"name", "age", "edu", "companyName", "companyType", "marriageHistory",
                    "provinceCode", "cityCode", "portraitUrl", "childrenDesc", "mateSelectionDesc", "relationship"}) {
                if (c.params.containsKey(field)) {
                    card.put(field, c.str(field));
                }
            }
            if (c.params.containsKey("sex")) {
                card.put("sex", c.num("sex", 0));
            }
            if (!c.str("familyInfoJsonArray").isEmpty()) {
                card.put("familyList", new Gson().fromJson(c.str("familyInfoJsonArray"),
                        new TypeToken<List<Map<String, Object>>>() { }.getType()));
            }
            return row("fateCardId", card.get("id"));
        });
        s.oldPath("5_00_9/updateIsParentAccount.do", c -> {
            c.user().put("isParentAccount", "1");
            return row();
        });
        s.oldPath("5_00_9/saveChildrenFateCardFavorite.do", c -> {
            Object me = c.user().get("userId");
            Map<String, Object> card = fateCard(c, c.str("childrenFateCardId"));
            Map<String, Object> favorite = favorite(c, me, card.get("id"));
            if (favorite == null) {
                favorite = c.store.insert("cardFavorites", row("userId", me, "childrenFateCardId", card.get("id")));
                card.put("favoriteTimes", String.valueOf(num(card.get("favoriteTimes")) + 1));
            }
            return row("childrenFateCardFavoriteId", favorite.get("id"));
        });
        s.oldPath("5_00_9/cancleChildrenFateCardFavorite.do", c -> {
            Object me = c.user().get("userId");
            Map<String, Object> favorite = c.store.find("cardFavorites", "id", c.str("childrenFateCardFavoriteId"));
            if (favorite == null) {
                favorite = favorite(c, me, c.str("childrenFateCardId"));
            }
            if (favorite != null && Store.same(favorite.get("userId"), me)) {
                c.store.rows("cardFavorites").remove(favorite);
            }
            return row();
        });
        s.oldPath("5_00_1/queryMyChildrenFateCardFavorite.do", c -> {
            Map<String, Object> me = c.user();
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> favorite : c.store.where("cardFavorites", "userId", me.get("userId"))) {
                Map<String, Object> card = c.store.find("fateCards", "id", favorite.get("childrenFateCardId"));
                if (card != null) {
                    cards.add(card(c, card, me));
                }
            }
            return row("myChildrenFateCardFavoriteList", c.page(cards));
        });
    }

    private static Map<String, Object> fateCard(AppServer.Call c, String id) {
        return c.store.require("fateCards", "id", id, "卡片不存在", "该相亲卡已删除");
    }

    private static Map<String, Object> myCard(AppServer.Call c) {
        Map<String, Object> card = fateCard(c, c.str("fateCardId"));
        if (!Store.same(card.get("publisherId"), c.user().get("userId"))) {
            throw new AppServer.Refusal("无权操作", "只能管理自己发布的相亲卡");
        }
        return card;
    }

    private static Map<String, Object> favorite(AppServer.Call c, Object userId, Object cardId) {
        return c.store.find("cardFavorites", "userId", userId, "childrenFateCardId", cardId);
    }

    /** A card as ChildInfoItem reads it: its publisher and whether the asking member keeps it. */
    private static Map<String, Object> card(AppServer.Call c, Map<String, Object> card, Map<String, Object> me) {
        Map<String, Object> item = new LinkedHashMap<>(card);
        item.remove("publisherId");
        item.put("childrenFateCardId", card.get("id"));
        item.putIfAbsent("familyList", List.of());
        Map<String, Object> publisher = c.store.find("users", "userId", card.get("publisherId"));
        if (publisher != null) {
            item.put("publisherInfo", row("userId", publisher.get("userId"), "huanxinId", publisher.get("huanxinId"),
                    "nickname", publisher.get("nickname"), "portraitUrl", publisher.get("portraitUrl"),
                    "sex", publisher.get("sex"), "relationship", card.get("relationship")));
        }
        Map<String, Object> favorite = favorite(c, me.get("userId"), card.get("id"));
        item.put("isFavorite", favorite != null);
        item.put("childrenFateCardFavoriteId", favorite == null ? "" : favorite.get("id"));
        return item;
    }

    private static void feed(AppServer s) {
        s.oldPath("5_12_5/saveTimeline.do", c -> {
            Map<String, Object> me = c.user();
            if (c.str("content").trim().isEmpty() && c.str("sourceUrl").isEmpty() && c.str("outlineActiveId").isEmpty()
                    && c.str("videoUrl").isEmpty()) {
                throw new AppServer.Refusal("内容为空", "请输入动态内容");
            }
            Map<String, Object> post = row("userId", me.get("userId"), "createTime", Store.now(), "type", 0);
            copy(c, post, "content", "identityType", "topicId", "outlineActiveId", "sourceUrl", "videoUrl", "addr",
                    "isAnonymity", "latitude", "longitude");
            if ("2".equals(c.str("identityType"))) {
                post.put("companyId", me.get("companyId"));
                post.put("companyName", me.get("companyName"));
            }
            Map<String, Object> active = c.store.find("activities", "id", c.str("outlineActiveId"));
            if (active != null) {
                post.put("activeId", active.get("id"));
                post.put("activeName", active.get("activeName"));
                post.put("activeCover", active.get("activeCover"));
                post.put("activeStartTime", active.get("startTime"));
                post.put("activeAddress", active.get("address"));
            }
            c.store.insert("timelines", post);
            return row("accumpoints", 0);
        });
        s.oldPath("5_00_1/getTimlineList.do", c -> timelines(c, c.store.rows("timelines"), "provinceCode", "cityCode"));
        s.oldPath("5_11_4/toTopicTab.do", c -> {
            Map<String, Object> answer = timelines(c, c.store.where("timelines", "topicId", c.str("topicId")));
            answer.put("topic", topic(c, c.str("topicId")));
            return answer;
        });
        s.oldPath("5_11_4/getTimelineListByUserId.do",
                c -> timelines(c, c.store.where("timelines", "userId", c.str("timelineUserId"))));
        s.oldPath("5_11_4/getTimelineListByCompanyId.do", c -> {
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> post : c.store.where("timelines", "companyId", c.str("companyId"))) {
                if ("2".equals(Store.text(post.get("identityType")))) {
                    posts.add(post);
                }
            }
            return timelines(c, posts);
        });
        s.oldPath("5_11_4/getTimelineDetail.do", c -> {
            Map<String, Object> post = c.store.find("timelines", "id", c.str("timelineId"));
            if (post == null) {
                throw new AppServer.Refusal("动态不存在", "该动态已删除");
            }
            return row("timelineMap", timelineMap(c, post, c.user().get("userId")));
        });
        s.oldPath("5_11_4/praiseTimeline.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> post = c.store.find("timelines", "id", c.str("timelineId"));
            if (post == null) {
                throw new AppServer.Refusal("动态不存在", "该动态已删除");
            }
            for (Map<String, Object> praise : c.store.where("praises", "timelineId", post.get("id"))) {
                if (Store.same(praise.get("userId"), me.get("userId"))) {
                    c.store.rows("praises").remove(praise);
                    return row("praiseStatus", false);
                }
            }
            c.store.insert("praises", row("userId", me.get("userId"), "timelineId", post.get("id")));
            if (!Store.same(post.get("userId"), me.get("userId"))) {
                c.store.insert("notices", row("toUserId", post.get("userId"), "timelineId", post.get("id"),
                        "timelineReplyType", "1", "timelineCommentSubject", "赞", "userId", me.get("userId"),
                        "nickname", me.get("nickname"), "portraitUrl", me.get("portraitUrl"),
                        "content", post.get("content"), "picFlag", 0, "createTime", Store.now()));
            }
            return row("praiseStatus", true);
        });
        // a comment (subject) on a post, or a reply to one (pid, replyerId); the post's author gets a notice
        s.oldPath("5_12_5/saveTimelineComment.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> post = c.store.find("timelines", "id", c.str("timelineId"));
            if (post == null) {
                throw new AppServer.Refusal("动态不存在", "该动态已删除");
            }
            if (c.str("subject").trim().isEmpty()) {
                throw new AppServer.Refusal("内容为空", "请输入评论内容");
            }
            Map<String, Object> replyer = c.store.find("users", "userId", c.str("replyerId"));
            Map<String, Object> comment = c.store.insert("comments", row("timelineId", post.get("id"), "pid", c.str("pid"),
                    "subject", c.str("subject"), "userId", me.get("userId"), "nickname", me.get("nickname"),
                    "portraitUrl", me.get("portraitUrl"), "replyerUserId", c.str("replyerId"),
                    "replyerNickname", replyer == null ? "" : replyer.get("nickname"), "createTime", Store.now()));
            if (!Store.same(post.get("userId"), me.get("userId"))) {
                c.store.insert("notices", row("toUserId", post.get("userId"), "timelineId", post.get("id"),
                        "timelineCommentId", comment.get("id"), "timelineReplyType", "2",
                        "timelineCommentSubject", c.str("subject"), "userId", me.get("userId"),
                        "nickname", me.get("nickname"), "portraitUrl", me.get("portraitUrl"),
                        "content", post.get("content"), "picFlag", 0, "createTime", Store.now()));
            }
            return row("commentMap", comment, "accumpoints", 0);
        });
        s.oldPath("5_11_4/queryCommentForPage.do", c -> row("commentMapList",
                c.page(c.store.where("comments", "timelineId", c.str("timelineId")), "pageNo", "rowsPerPage", 10)));
        // a report of a post, member, group, activity or matchmaker, kept for the staff
        s.oldPath("5_00_1/addReport.do", c -> {
            Map<String, Object> report = row("userId", c.user().get("userId"), "createTime", Store.now());
            copy(c, report, "entityId", "entityType", "evidencePic", "reportDes", "reportedUserId", "bType");
            c.store.insert("reports", report);
            return row();
        });
        s.oldPath("5_10_5/shareSuccess.do", c -> {
            Map<String, Object> share = row("userId", c.user().get("userId"), "createTime", Store.now());
            copy(c, share, "shareType", "shareChannel", "type");
            c.store.insert("shares", share);
            return row("accumpoints", 0);
        });
        s.oldPath("5_11_4/queryNoticeForPage.do", c -> {
            List<Map<String, Object>> notices =
                    new ArrayList<>(c.store.where("notices", "toUserId", c.user().get("userId")));
            java.util.Collections.reverse(notices);
            return row("noticeList", c.page(notices, "pageNo", "rowsPerPage", 10));
        });
        s.oldPath("5_10_9/getTopicList.do", c -> {
            List<Map<String, Object>> topics = new ArrayList<>();
            for (Object topic : c.store.list("topicList")) {
                topics.add(topic(c, String.valueOf(((Map<?, ?>) topic).get("id"))));
            }
            return row("topicList", c.page(topics, "pageNo", "rowsPerPage", 10));
        });
    }

    /** A topic of data.json with the number of its posts. */
    private static Map<String, Object> topic(AppServer.Call c, String id) {
        for (Object topic : c.store.list("topicList")) {
            if (Store.same(((Map<?, ?>) topic).get("id"), id)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) topic);
                item.put("timelineCount", String.valueOf(c.store.where("timelines", "topicId", id).size()));
                return item;
            }
        }
        throw new AppServer.Refusal("话题不存在", "该话题不存在");
    }

    /** Posts newest first, filtered by the request's fields named, one page (pageNo/rowsPerPage) of TimelineMaps. */
    private static Map<String, Object> timelines(AppServer.Call c, List<Map<String, Object>> posts, String... filters) {
        Object me = c.user().get("userId");
        List<Map<String, Object>> maps = new ArrayList<>();
        for (Map<String, Object> post : posts) {
            if (matches(c, post, filters)) {
                maps.add(0, timelineMap(c, post, me));
            }
        }
        return row("timelineMapList", c.page(maps, "pageNo", "rowsPerPage", 10),
                "marqueeAdvertiseList", List.of(), "listAdvertiseList", List.of());
    }

    private static Map<String, Object> timelineMap(AppServer.Call c, Map<String, Object> post, Object me) {
        Map<String, Object> author = c.store.find("users", "userId", post.get("userId"));
        List<Map<String, Object>> praises = c.store.where("praises", "timelineId", post.get("id"));
        return row("timeline", post, "userMap", author == null ? row() : StartPaths.profile(author),
                "prasieCount", praises.size(),
                "commentCount", c.store.where("comments", "timelineId", post.get("id")).size(),
                "hasPrasie", praises.stream().anyMatch(p -> Store.same(p.get("userId"), me)),
                "prasieMapList", List.of(), "commentList", List.of());
    }

    private static void activities(AppServer s) {
        s.oldPath("5_12_5/queryOutlineActiveList.do", c -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String month = c.str("startTime").length() >= 7 ? c.str("startTime").substring(0, 7) : "";
            for (Map<String, Object> active : c.store.rows("activities")) {
                if (matches(c, active, "provinceCode", "cityCode", "identityType")
                        && String.valueOf(active.get("startTime")).startsWith(month)) {
                    found.add(0, activeItem(c, active));
                }
            }
            return row("outlineActiveList", c.page(found), "marqueeAdvertiseList", List.of(),
                    "listAdvertiseList", List.of());
        });
        s.oldPath("5_00_1/queryCompanyOutlineActive.do", c -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> active : c.store.where("activities", "companyId", c.str("companyId"))) {
                found.add(0, activeItem(c, active));
            }
            return row("companyOutlineActiveList", c.page(found));
        });
        s.oldPath("5_10_1/getOutlineActiveInfo.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> active = active(c);
            Map<String, Object> report = report(c, active, me);
            String status = "1".equals(Store.text(active.get("isEnd"))) ? "0"
                    : report != null ? Store.text(report.get("status"))
                    : String.valueOf(active.getOrDefault("expiryDate", "9")).compareTo(Store.now()) < 0 ? "-1" : "1";
            List<Map<String, Object>> agreed = new ArrayList<>();
            for (Map<String, Object> r : c.store.where("activeReports", "outlineActiveId", active.get("id"))) {
                Map<String, Object> user = c.store.find("users", "userId", r.get("userId"));
                if ("2".equals(Store.text(r.get("status"))) && user != null) {
                    agreed.add(StartPaths.profile(user));
                }
            }
            return row("outlineActiveInfo", activeItem(c, active), "reportStatus", status,
                    "groupJoin", report != null && "2".equals(Store.text(report.get("status"))) ? 1 : 0,
                    "agreedReportUserList", agreed,
                    "companyList", c.store.where("activeCompanies", "outlineActiveId", active.get("id")));
        });
        // a sign-up is agreed at once while places are left (allReportCount, 0 for no limit), else it waits
        s.oldPath("5_10_1/reportOutlineActive.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> active = active(c);
            if ("1".equals(Store.text(active.get("isEnd")))) {
                throw new AppServer.Refusal("活动已结束", "活动已结束");
            }
            if (Store.same(active.get("createrId"), me.get("userId")) || report(c, active, me) != null) {
                throw new AppServer.Refusal("已报名", "你已报名该活动");
            }
            int places = num(active.get("allReportCount"));
            boolean agreed = places == 0 || agreedCount(c, active) < places;
            c.store.insert("activeReports", row("outlineActiveId", active.get("id"), "userId", me.get("userId"),
                    "status", agreed ? "2" : "3"));
            return row("reportStatus", agreed, "groupJoin", agreed ? 1 : 0, "accumpoints", 0);
        });
        s.oldPath("5_10_8/queryOutlineActiveCommentList.do", c -> {
            Object me = c.user().get("userId");
            Map<String, Object> active = active(c);
            boolean all = "1".equals(c.str("searchAll")) && Store.same(active.get("createrId"), me);
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> comment : c.store.where("activeComments", "outlineActiveId", active.get("id"))) {
                // the creator sees every comment; others see the chosen ones and their own
                if (all || "true".equals(Store.text(comment.get("isCareChose"))) || Store.same(comment.get("userId"), me)) {
                    comments.add(0, comment);
                }
            }
            return row("outlineActiveCommentList", c.page(comments));
        });
        s.oldPath("5_10_8/saveOutlineActiveComment.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> active = active(c);
            if (c.str("commentContent").trim().isEmpty()) {
                throw new AppServer.Refusal("内容为空", "请输入评论内容");
            }
            c.store.insert("activeComments", row("outlineActiveId", active.get("id"), "userId", me.get("userId"),
                    "nickname", me.get("nickname"), "portraitUrl", me.get("portraitUrl"),
                    "commentContent", c.str("commentContent"), "commentTime", Store.now(), "isCareChose", false));
            return row();
        });
        s.oldPath("5_11_5/createOutlineAcitve.do", c -> {
            Map<String, Object> me = c.user();
            String id = c.store.newId();
            Map<String, Object> active = row("id", id, "outlineActiveId", id, "createrId", me.get("userId"),
                    "createName", me.get("nickname"), "status", "1", "isEnd", "0", "isInCheck", "0");
            copy(c, active, "activeType", "sex", "activeName", "activeCover", "startTime", "endTime", "provinceCode",
                    "cityCode", "address", "latitude", "longitude", "identityType", "description", "activeFee",
                    "activePics", "expiryDate");
            if ("2".equals(c.str("identityType"))) {
                active.put("companyId", me.get("companyId"));
                active.put("createName", me.get("companyName"));
            }
            c.store.insert("activities", active);
            for (String companyId : c.str("companyIds").split(",")) {
                Map<String, Object> company = c.store.find("companies", "companyId", companyId);
                if (!companyId.isEmpty()) {
                    c.store.insert("activeCompanies", row("outlineActiveId", id, "companyId", companyId,
                            "companyName", company == null ? "" : company.get("companyName")));
                }
            }
            return row("outlineActiveId", id);
        });
        // managing: my activities, those I signed up for, and the creator's review of sign-ups
        s.oldPath("5_10_1/queryMyCreateOutlineActive.do", c -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> active : c.store.where("activities", "createrId", c.user().get("userId"))) {
                mine.add(0, activeItem(c, active));
            }
            return row("myOutlineActiveList", c.page(mine));
        });
        s.oldPath("5_00_1/queryUserJoinedOutlineActive.do", c -> {
            Object who = c.str("theUserId").isEmpty() ? c.user().get("userId") : c.str("theUserId");
            List<Map<String, Object>> joined = new ArrayList<>();
            for (Map<String, Object> report : c.store.where("activeReports", "userId", who)) {
                Map<String, Object> active = c.store.find("activities", "id", report.get("outlineActiveId"));
                if (active != null) {
                    joined.add(0, activeItem(c, active));
                }
            }
            return row("myOutlineActiveList", c.page(joined));
        });
        s.oldPath("5_10_7/queryOutlineActiveAgreedUserList.do", c -> row("agreedReportUserList", c.page(members(c, "2"))));
        s.oldPath("5_10_7/queryOutlineActiveWaitUserList.do", c -> row("waitAgreeReportUserList", c.page(members(c, "3"))));
        s.oldPath("5_10_1/queryOutlineActiveUserList.do", c -> {
            List<Map<String, Object>> all = members(c, "1".equals(c.str("agree")) ? "2" : "3");
            return row("reportedUserNum", c.store.where("activeReports", "outlineActiveId", c.str("outlineActiveId")).size(),
                    "agreedReportUserList", "1".equals(c.str("agree")) ? c.page(all) : List.of(),
                    "waitAgreeReportUserList", "1".equals(c.str("agree")) ? List.of() : c.page(all));
        });
        s.oldPath("5_10_1/checkOutlineActiveReport.do", c -> {
            Map<String, Object> active = myActive(c);
            Map<String, Object> report = report(c, active, row("userId", c.str("checkUserId")));
            if (report == null) {
                throw new AppServer.Refusal("未报名", "该成员未报名");
            }
            report.put("status", "2");
            Map<String, Object> user = c.store.find("users", "userId", report.get("userId"));
            return row("outlineActiveReport", member(user == null ? row("userId", report.get("userId")) : user, report));
        });
        s.oldPath("5_00_1/deleteOutlineActiveReportUser.do", c -> {
            Map<String, Object> active = myActive(c);
            c.store.rows("activeReports").remove(report(c, active, row("userId", c.str("reportUserId"))));
            return row();
        });
        s.oldPath("5_00_2/deleteOutlineActive.do", c -> {
            Map<String, Object> active = myActive(c);
            for (String table : new String[]{"activeReports", "activeComments", "activeCompanies"}) {
                c.store.delete(table, "outlineActiveId", active.get("id"));
            }
            c.store.delete("activities", "id", active.get("id"));
            return row();
        });
        s.oldPath("5_00_1/personalDress.do", c -> {
            c.user();
            List<Object> themes = new ArrayList<>();
            for (Object theme : c.store.list("decorateThemeList")) {
                if (Store.same(((Map<?, ?>) theme).get("themeType"), c.str("themeType"))) {
                    themes.add(theme);
                }
            }
            return row("decorateThemeList", c.page(themes), "marqueeAdvertiseList", List.of());
        });
        // a frame of consumeType 2 is for VIP members only
        s.oldPath("5_10_5/useDecorateTheme.do", c -> {
            Map<String, Object> me = c.user();
            for (Object item : c.store.list("decorateThemeList")) {
                Map<?, ?> theme = (Map<?, ?>) item;
                if (Store.same(theme.get("id"), c.str("themeId"))) {
                    if ("2".equals(theme.get("consumeType")) && num(me.get("isVIPUser")) != 1) {
                        throw new AppServer.Refusal("非会员", "开通会员即可使用");
                    }
                    me.put("portraitBoxPic", theme.get("resourcePic"));
                    return row();
                }
            }
            throw new AppServer.Refusal("装扮不存在", "该装扮已下架");
        });
    }

    private static Map<String, Object> active(AppServer.Call c) {
        return c.store.require("activities", "id", c.str("outlineActiveId"), "活动不存在", "该活动已删除");
    }

    /** The creator's own activity; refuses anyone else. */
    private static Map<String, Object> myActive(AppServer.Call c) {
        Map<String, Object> active = active(c);
        if (!Store.same(active.get("createrId"), c.user().get("userId"))) {
            throw new AppServer.Refusal("无权操作", "只有活动的创建者可以操作");
        }
        return active;
    }

    /** The members of the activity whose sign-up has this status ("2" agreed, "3" waiting), found by number if asked. */
    private static List<Map<String, Object>> members(AppServer.Call c, String status) {
        Map<String, Object> active = active(c);
        String number = c.str("memberNoOrActiveNumber");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> report : c.store.where("activeReports", "outlineActiveId", active.get("id"))) {
            Map<String, Object> user = c.store.find("users", "userId", report.get("userId"));
            if (user != null && status.equals(Store.text(report.get("status")))
                    && (number.isEmpty() || Store.same(user.get("memberNo"), number)
                    || Store.same(report.get("id"), number))) {
                found.add(member(user, report));
            }
        }
        return found;
    }

    /** A signed-up member as GroupUserInfo reads it. */
    private static Map<String, Object> member(Map<String, Object> user, Map<String, Object> report) {
        Map<String, Object> member = StartPaths.profile(user);
        member.put("huanXinId", user.get("huanxinId"));
        member.put("groupNickName", user.get("nickname"));
        member.put("activeNumber", report.get("id"));
        return member;
    }

    private static Map<String, Object> report(AppServer.Call c, Map<String, Object> active, Map<String, Object> me) {
        for (Map<String, Object> report : c.store.where("activeReports", "outlineActiveId", active.get("id"))) {
            if (Store.same(report.get("userId"), me.get("userId"))) {
                return report;
            }
        }
        return null;
    }

    private static int agreedCount(AppServer.Call c, Map<String, Object> active) {
        return (int) c.store.where("activeReports", "outlineActiveId", active.get("id")).stream()
                .filter(r -> "2".equals(Store.text(r.get("status")))).count();
    }

    /** An activity as ActiveItem reads it, with its count of agreed sign-ups. */
    private static Map<String, Object> activeItem(AppServer.Call c, Map<String, Object> active) {
        Map<String, Object> item = new LinkedHashMap<>(active);
        item.put("outlineActiveId", active.get("id"));
        item.put("reportCount", agreedCount(c, active));
        return item;
    }

    /** Puts the request's non-empty fields named into the row. */
    private static void copy(AppServer.Call c, Map<String, Object> row, String... fields) {
        for (String field : fields) {
            if (!c.str(field).isEmpty()) {
                row.put(field, c.str(field));
            }
        }
    }

    /** Whether the row holds each of the request's non-empty fields named ("0" is "any" for codes). */
    private static boolean matches(AppServer.Call c, Map<String, Object> row, String... fields) {
        for (String field : fields) {
            String wanted = c.str(field);
            if (!wanted.isEmpty() && !"0".equals(wanted) && !Store.same(row.get(field), wanted)) {
                return false;
            }
        }
        return true;
    }

    /** Whether a number lies between the bounds given (an empty or "0" bound is open). */
    private static boolean within(Object value, String min, String max) {
        int n = num(value);
        return (min.isEmpty() || "0".equals(min) || n >= num(min)) && (max.isEmpty() || "0".equals(max) || n <= num(max));
    }

    private static int num(Object value) {
        try {
            return (int) Double.parseDouble(Store.text(value));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static boolean empty(Object value) {
        return value == null || Store.text(value).isEmpty();
    }

}
