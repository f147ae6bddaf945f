package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Db.*;

/**
 * Home screen: promotion activities (table activities: id, title, content, image, create_time)
 * and their details.
 */
class HomeApi {

    static void seed(Db db) {
        String[] titles = {"新用户首单立减", "机场接送八折", "周末出行送优惠券", "充值送余额", "推荐好友得奖励",
                "商务用车专享价", "节日包车优惠", "夜间出行安心保障", "长途租车特惠", "会员积分翻倍",
                "企业账户上线", "春季出游季"};
        long day = 24 * 3600;
        for (int i = 0; i < titles.length; i++) {
            String image = "Uploads/activity/" + (i + 1) + ".png";
            db.files.put(image, png(0xff7f03 - i * 0x000a00));
            db.insert("activities", "title", titles[i], "content", titles[i] + "，详情请见活动规则。",
                    "image", image, "create_time", String.valueOf(now() - i * day));
        }
    }

    static void routes(StubServer s) {
        s.route("Activity/getList", (req, user) -> {
            List<Map<String, Object>> rows = new ArrayList<>(s.db.table("activities"));
            rows.sort(Comparator.comparing((Map<String, Object> a) -> Long.parseLong((String) a.get("create_time"))).reversed());
            return ok(page(rows, req.getInt("page_num", 1)));
        });
        s.route("Activity/getInfo", (req, user) -> {
            Map<String, Object> activity = s.db.find("activities", "id", req.get("id"));
            return activity == null ? fail("活动不存在") : ok(activity);
        });
    }
}
