// The stub server replacing the app's backend: its seed data, so the app shows something — one
// project with its manager, staff and labourers (password 123456 each), labour teams, an
// invitation, announcements, an attendance rule with one position, past check-ins, leave types and
// requests, crafts, scheduled and temporary tasks in each stage, work logs and ~25 places around
// the site. Times are relative to the day the server starts. Images and voice notes are generated.
package stubserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Builds every seeded record by hand and puts it straight into the Store maps, in dependency
 * order: the project and departments first, then labour types, users, teams and later the tasks
 * that reference their ids. Teams with the same subcontractor name share one subcontractor id. The
 * task helpers build on each other: schedule or temp creates a task and its first steps, assign
 * finishes distribution and opens execution, and act closes the one open step of a stage (throwing
 * IllegalStateException if there is none) before opening the next. The working days of the past 31
 * days are collected once and drive both leave and check-ins, so index 1 is the day 王磊 has
 * approved leave and no punches; leave needs at least three such days. Images and the tone are
 * encoded directly into PNG and WAV bytes.
 */
final class Seed {
    static final double SITE_LAT = 31.230416;
    static final double SITE_LNG = 121.473701;
    static final String PASSWORD = "123456";

    private Seed() {
    }

    static void seed(Store s) {
        LocalDate today = LocalDate.now(Store.zone());
        Store.Project p = new Store.Project();
        p.id = s.id();
        p.name = "示例花园一期工程";
        p.onworkTime = "08:00:00";
        p.offworkTime = "18:00:00";
        s.projects.put(p.id, p);
        Store.Dept eng = dept(s, p, "工程部");
        Store.Dept safety = dept(s, p, "安全部");

        long carpenter = laborType(s, "木工");
        long steelFixer = laborType(s, "钢筋工");
        long concreter = laborType(s, "混凝土工");

        Store.User manager = user(s, "13800000001", "张建国", 1, p.id, eng.id, "项目经理", true);
        Store.User worker = user(s, "13800000002", "李强", 2, p.id, 0, "木工班组长", false);
        Store.User staff = user(s, "13800000003", "王磊", 1, p.id, eng.id, "施工员", false);
        Store.User worker2 = user(s, "13800000004", "陈刚", 2, p.id, 0, "钢筋班组长", false);
        Store.User newcomer = user(s, "13800000005", "赵敏", 1, 0, 0, null, false);
        newcomer.managerStatus = 1;
        newcomer.gender = 2;

        Store.Team wood = team(s, p, "木工班组", worker, carpenter, "华建劳务有限公司");
        Store.Team steel = team(s, p, "钢筋班组", worker2, steelFixer, "华建劳务有限公司");
        team(s, p, "混凝土班组", null, concreter, "顺达建筑劳务有限公司");
        worker.laborTeamId = wood.id;
        worker2.laborTeamId = steel.id;

        invite(s, manager, newcomer.id, newcomer.phone, p, safety, "安全员", Store.at(today.minusDays(1), 9, 30));
        invite(s, manager, 0, "13800000006", p, eng, "资料员", Store.at(today.minusDays(1), 9, 40));

        announce(s, p, manager, "本周五下午14:00在项目部会议室召开安全生产例会，请各班组长准时参加。", Store.at(today.minusDays(1), 10, 0));
        announce(s, p, manager, "近期高温天气，请合理安排作业时间，11:30至14:30暂停室外高空作业。", Store.at(today.minusDays(3), 8, 30));
        announce(s, p, staff, "请各班组于本月25日前提交下月劳动力计划。", Store.at(today.minusDays(6), 16, 0));

        Store.Position position = new Store.Position();
        position.id = s.id();
        position.proId = p.id;
        position.lat = SITE_LAT;
        position.lng = SITE_LNG;
        position.name = "上海市黄浦区人民大道200号示例花园一期项目部";
        position.shortName = "示例花园一期项目部";
        position.range = 500;
        position.createTime = Store.at(today.minusDays(30), 9, 0);
        position.createUserId = manager.id;
        s.positions.put(position.id, position);

        String[] leaveTypes = {"事假", "病假", "年假", "调休", "婚假", "产假", "丧假"};
        for (int i = 0; i < leaveTypes.length; i++) {
            s.leaveTypes.put(i + 1, leaveTypes[i]);
        }

        places(s);

        // Generated media: a few images and one voice note (a short tone).
        long craftImage1 = s.addFile("craft_formwork_1.png", 1, png(320, 240, 0x8D6E63, 0xD7CCC8), manager.id).id;
        long craftImage2 = s.addFile("craft_formwork_2.png", 1, png(320, 240, 0x5D4037, 0xBCAAA4), manager.id).id;
        long stairImage = s.addFile("craft_stair.png", 1, png(320, 240, 0x455A64, 0xB0BEC5), manager.id).id;
        long logImage = s.addFile("log_site.png", 1, png(320, 240, 0x2E7D32, 0xA5D6A7), manager.id).id;
        long doneImage = s.addFile("task_done.png", 1, png(320, 240, 0x1565C0, 0x90CAF9), worker.id).id;
        long railImage = s.addFile("task_rail.png", 1, png(320, 240, 0xEF6C00, 0xFFCC80), staff.id).id;
        long voice = s.addFile("task_voice.wav", 2, wav(), manager.id).id;

        Store.Craft formwork = craft(s, p, manager, "模板安装", "模板工程", "1. 复核轴线和标高；2. 安装支撑体系，立杆间距不大于900mm；"
                + "3. 铺设主次楞和面板，板缝用胶带封严；4. 跨度不小于4m时按1/1000～3/1000起拱；5. 自检合格后报验。",
                Arrays.asList(craftImage1, craftImage2), Store.at(today.minusDays(20), 10, 0));
        Store.Craft stair = craft(s, p, manager, "楼梯模板支设", "模板工程", "1. 放出楼梯踏步线；2. 安装底模和侧模；"
                + "3. 安装踏步模板并加固；4. 检查踏步尺寸和平台标高。",
                Collections.singletonList(stairImage), Store.at(today.minusDays(20), 10, 30));

        // Scheduled tasks, one in each stage.
        Store.Task t1 = schedule(s, p, manager, staff, "二层顶板模板安装", "按施工图安装二层顶板模板，注意起拱高度。", "3号楼2层",
                carpenter, Store.at(today, 8, 0), Store.at(today.plusDays(3), 18, 0), formwork.id, worker2.id);
        s.addStep(t1, Tasks.DISTRIBUTION, staff.id, manager.id, t1.createTime);
        t1.status = Tasks.S_WAIT_ASSIGN;

        Store.Task t2 = schedule(s, p, manager, staff, "一层墙柱模板支设", "墙柱模板垂直度偏差不大于3mm。", "3号楼1层",
                carpenter, Store.at(today.minusDays(1), 8, 0), Store.at(today.plusDays(2), 18, 0), 0, worker2.id);
        assign(s, t2, staff, wood, "请按图施工，注意垂直度。", Store.at(today.minusDays(1), 9, 0));

        Store.Task t3 = schedule(s, p, manager, staff, "三层楼梯模板支设", "1号楼梯三层段。", "3号楼3层楼梯间",
                carpenter, Store.at(today.minusDays(3), 8, 0), Store.at(today.plusDays(1), 18, 0), stair.id, 0);
        assign(s, t3, staff, wood, null, Store.at(today.minusDays(3), 9, 0));
        act(s, t3, Tasks.EXECUTE, 1, "楼梯模板已支设完成，请验收。", Collections.singletonList(doneImage), 0,
                Store.at(today.minusDays(1), 16, 30), Tasks.ACCEPTANCE, staff.id, Tasks.S_WAIT_ACCEPT);

        Store.Task t4 = schedule(s, p, manager, staff, "二层梁板钢筋绑扎", "梁板钢筋规格、间距按图纸施工。", "3号楼2层",
                steelFixer, Store.at(today.minusDays(4), 8, 0), Store.at(today, 18, 0), 0, worker.id);
        assign(s, t4, staff, steel, null, Store.at(today.minusDays(4), 9, 0));
        act(s, t4, Tasks.EXECUTE, 1, null, Collections.emptyList(), 0, Store.at(today.minusDays(2), 17, 0),
                Tasks.ACCEPTANCE, staff.id, Tasks.S_WAIT_ACCEPT);
        act(s, t4, Tasks.ACCEPTANCE, 1, "钢筋规格、间距符合要求。", Collections.emptyList(), 0,
                Store.at(today.minusDays(1), 10, 0), Tasks.CLOSURE, manager.id, Tasks.S_WAIT_CLOSE);

        Store.Task t5 = schedule(s, p, manager, staff, "一层顶板钢筋绑扎", "板筋保护层厚度15mm。", "3号楼1层",
                steelFixer, Store.at(today.minusDays(3), 8, 0), Store.at(today.plusDays(1), 18, 0), 0, 0);
        assign(s, t5, staff, steel, null, Store.at(today.minusDays(3), 9, 0));
        act(s, t5, Tasks.EXECUTE, 1, null, Collections.emptyList(), 0, Store.at(today.minusDays(2), 16, 0),
                Tasks.ACCEPTANCE, staff.id, Tasks.S_WAIT_ACCEPT);
        act(s, t5, Tasks.ACCEPTANCE, 2, "部分板筋保护层厚度不足，垫块缺失。", Collections.emptyList(), 0,
                Store.at(today.minusDays(1), 11, 0), Tasks.INSPECTION, manager.id, Tasks.S_WAIT_INSPECT);

        Store.Task t6 = schedule(s, p, manager, staff, "四层顶板模板安装", "四层顶板模板及支撑体系。", "3号楼4层",
                carpenter, Store.at(today.minusDays(2), 8, 0), Store.at(today.plusDays(2), 18, 0), formwork.id, 0);
        assign(s, t6, staff, wood, null, Store.at(today.minusDays(2), 9, 0));
        act(s, t6, Tasks.EXECUTE, 2, "四层墙柱钢筋尚未验收，暂不具备支模条件。", Collections.emptyList(), 0,
                Store.at(today.minusDays(1), 8, 40), Tasks.SPECIAL, staff.id, Tasks.S_FEEDBACK);

        Store.Task t7 = schedule(s, p, manager, staff, "一层柱钢筋绑扎", "柱纵筋接头错开50%。", "3号楼1层",
                steelFixer, Store.at(today.minusDays(6), 8, 0), Store.at(today.minusDays(2), 18, 0), 0, worker.id);
        assign(s, t7, staff, steel, null, Store.at(today.minusDays(6), 9, 0));
        act(s, t7, Tasks.EXECUTE, 1, null, Collections.emptyList(), 0, Store.at(today.minusDays(4), 17, 0),
                Tasks.ACCEPTANCE, staff.id, Tasks.S_WAIT_ACCEPT);
        act(s, t7, Tasks.ACCEPTANCE, 1, null, Collections.emptyList(), 0, Store.at(today.minusDays(3), 10, 0),
                Tasks.CLOSURE, manager.id, Tasks.S_WAIT_CLOSE);
        act(s, t7, Tasks.CLOSURE, 1, null, Collections.emptyList(), 0, Store.at(today.minusDays(2), 9, 0), 0, 0, Tasks.S_DONE);
        t7.finished = true;
        s.addStep(t7, Tasks.NOTIFICATION, worker.id, manager.id, Store.at(today.minusDays(2), 9, 0));

        // Temporary tasks: waiting for execution, acceptance, redistribution, and one finished.
        Store.Task a = temp(s, p, manager, worker, "清理3号楼2层建筑垃圾，集中堆放到指定位置。", voice, "3号楼2层",
                Store.at(today, 9, 0), Store.at(today, 17, 0), Collections.emptyList(), staff.id);

        Store.Task b = temp(s, p, manager, staff, "检查东门临边防护栏杆。", 0, "工地东门",
                Store.at(today.minusDays(1), 9, 0), Store.at(today.plusDays(1), 17, 0), Collections.emptyList(), 0);
        act(s, b, Tasks.TEMP_EXECUTE, 1, "已检查，两处松动栏杆已加固。", Collections.singletonList(railImage), 0,
                Store.at(today.minusDays(1), 15, 0), Tasks.TEMP_ACCEPTANCE, manager.id, Tasks.T_WAIT_ACCEPT);

        Store.Task c = temp(s, p, manager, worker, "材料进场清点（模板、木方）。", 0, "材料仓库",
                Store.at(today.minusDays(1), 8, 0), Store.at(today, 12, 0), Collections.emptyList(), 0);
        act(s, c, Tasks.TEMP_EXECUTE, 2, "木方数量与送货单不符，少20根。", Collections.emptyList(), 0,
                Store.at(today.minusDays(1), 11, 0), Tasks.TEMP_REDISTRIBUTION, manager.id, Tasks.T_FEEDBACK);

        Store.Task d = temp(s, p, staff, worker, "项目部门口卫生整治。", 0, "示例花园一期项目部",
                Store.at(today.minusDays(4), 8, 0), Store.at(today.minusDays(3), 17, 0), Collections.emptyList(), 0);
        act(s, d, Tasks.TEMP_EXECUTE, 1, null, Collections.emptyList(), 0, Store.at(today.minusDays(3), 10, 0),
                Tasks.TEMP_ACCEPTANCE, staff.id, Tasks.T_WAIT_ACCEPT);
        act(s, d, Tasks.TEMP_ACCEPTANCE, 1, null, Collections.emptyList(), 0, Store.at(today.minusDays(3), 15, 0),
                0, 0, Tasks.T_DONE);
        d.finished = true;

        // Work logs.
        log(s, p, manager, today.minusDays(1), "3号楼2层顶板模板完成60%，1层柱钢筋绑扎完成。", "继续2层顶板模板安装，开始2层梁钢筋绑扎。",
                "安全情况", "无安全事故，东门临边防护已加固。", Collections.singletonList(logImage));
        log(s, p, staff, today.minusDays(2), "1层墙柱模板支设完成，钢筋隐蔽验收通过。", "3层楼梯模板支设。",
                null, null, Collections.emptyList());
        log(s, p, manager, today.minusDays(3), "基础回填完成，材料进场模板300张。", "1层墙柱模板支设。",
                "质量情况", "1层柱垂直度抽检合格。", Collections.emptyList());

        // Leave: an approved day off two working days ago, and two requests waiting for the manager.
        List<LocalDate> workdays = new ArrayList<>();
        for (LocalDate day = today.minusDays(1); !day.isBefore(today.minusDays(31)); day = day.minusDays(1)) {
            if (Store.workday(day)) {
                workdays.add(day);
            }
        }
        leave(s, p, staff, manager, 1, Store.at(workdays.get(1), 8, 0), Store.at(workdays.get(1), 18, 0),
                "家中有事，请假一天。", Store.at(workdays.get(2).minusDays(1), 9, 0), 1);
        LocalDate nextMonday = today.plusDays(8 - today.getDayOfWeek().getValue());
        leave(s, p, staff, manager, 3, Store.at(nextMonday, 8, 0), Store.at(nextMonday.plusDays(1), 18, 0),
                "休年假两天。", Store.at(today.minusDays(1), 14, 0), 0);
        leave(s, p, worker, manager, 2, Store.at(today.plusDays(1), 8, 0), Store.at(today.plusDays(1), 18, 0),
                "感冒发烧，去医院就诊。", Store.at(today, 7, 30), 0);

        // Check-ins of the working days of the last month: 李强 was late on two days and 陈刚 left
        // early once; 王磊 was on leave one day.
        for (int i = 0; i < workdays.size(); i++) {
            LocalDate day = workdays.get(i);
            punch(s, p, manager, day, 7, 52, 0, true);
            punch(s, p, manager, day, 18, 6, 1, true);
            boolean late = i == 0 || i == 6;
            punch(s, p, worker, day, late ? 8 : 7, late ? 14 : 55, 0, !late);
            punch(s, p, worker, day, 18, 3, 1, true);
            punch(s, p, worker2, day, 7, 48, 0, true);
            punch(s, p, worker2, day, i == 3 ? 17 : 18, i == 3 ? 20 : 1, 1, i != 3);
            if (i != 1) {
                punch(s, p, staff, day, 7, 45, 0, true);
                punch(s, p, staff, day, 18, 20, 1, true);
            }
        }
    }

    /** "phone / password  name (role)" for each seeded account, as main prints them. */
    static List<String> accountLines(Store s) {
        List<String> lines = new ArrayList<>();
        for (Store.User u : s.users.values()) {
            String role = u.type == 2 ? "劳务人员" : u.managerStatus == 2 ? "管理人员" : "未加入项目，有待处理的邀请";
            lines.add(u.phone + " / " + PASSWORD + "  " + u.name + " (" + role + (u.jobName == null ? "" : "，" + u.jobName) + ")");
        }
        lines.add("13800000006 (not registered; has a pending invitation once registered)");
        return lines;
    }

    // ---------------------------------------------------------------------------------------------

    private static Store.Dept dept(Store s, Store.Project p, String name) {
        Store.Dept dept = new Store.Dept();
        dept.id = s.id();
        dept.proId = p.id;
        dept.name = name;
        s.depts.put(dept.id, dept);
        return dept;
    }

    private static long laborType(Store s, String name) {
        long id = s.id();
        s.laborTypes.put(id, name);
        return id;
    }

    private static Store.User user(Store s, String phone, String name, int type, long proId, long departId,
            String jobName, boolean projectManager) {
        Store.User u = new Store.User();
        u.id = s.id();
        u.phone = phone;
        u.name = name;
        u.passwordHash = Store.hash(PASSWORD);
        u.type = type;
        u.managerStatus = type == 1 && proId != 0 ? 2 : 1;
        u.gender = 1;
        u.proId = proId;
        u.departId = departId;
        u.jobName = jobName;
        u.jobId = jobName == null ? 0 : s.id();
        u.projectManager = projectManager;
        u.joinedAt = proId == 0 ? 0 : Store.dayStart(LocalDate.now(Store.zone()).minusDays(90));
        s.users.put(u.id, u);
        return u;
    }

    private static Store.Team team(Store s, Store.Project p, String name, Store.User leader, long typeId, String subcontractor) {
        Store.Team t = new Store.Team();
        t.id = s.id();
        t.proId = p.id;
        t.name = name;
        t.leaderId = leader == null ? null : leader.id;
        t.typeId = typeId;
        t.subcontractorName = subcontractor;
        for (Store.Team other : s.teams.values()) {
            if (other.subcontractorName.equals(subcontractor)) {
                t.subcontractorId = other.subcontractorId;
            }
        }
        if (t.subcontractorId == 0) {
            t.subcontractorId = s.id();
        }
        s.teams.put(t.id, t);
        return t;
    }

    private static void invite(Store s, Store.User inviter, long inviteeId, String phone, Store.Project p, Store.Dept dept,
            String jobName, long time) {
        Store.Invitation i = new Store.Invitation();
        i.id = s.id();
        i.inviterId = inviter.id;
        i.inviteeId = inviteeId;
        i.inviteePhone = phone;
        i.projectId = p.id;
        i.departId = dept.id;
        i.jobId = s.id();
        i.jobName = jobName;
        i.time = time;
        s.invitations.put(i.id, i);
    }

    static void announce(Store s, Store.Project p, Store.User publisher, String content, long time) {
        Store.Announcement a = new Store.Announcement();
        a.id = s.id();
        a.projectId = p.id;
        a.content = content;
        a.publisher = publisher.name;
        a.createTime = time;
        a.publishTime = time;
        a.updateTime = time;
        a.status = 1;
        s.announcements.put(a.id, a);
    }

    private static Store.Craft craft(Store s, Store.Project p, Store.User creator, String processName, String subItem,
            String description, List<Long> images, long time) {
        Store.Craft c = new Store.Craft();
        c.id = s.id();
        c.proId = p.id;
        c.processName = processName;
        c.subItemId = s.id();
        c.subItemName = subItem;
        c.description = description;
        c.images = new ArrayList<>(images);
        c.status = 1;
        c.statusDesc = "已发布";
        c.createUserId = creator.id;
        c.createTime = time;
        s.crafts.put(c.id, c);
        return c;
    }

    private static Store.Task schedule(Store s, Store.Project p, Store.User creator, Store.User responsible, String title,
            String description, String location, long laborTypeId, long start, long end, long craftId, long relative) {
        Store.Task t = new Store.Task();
        t.id = s.id();
        t.kind = 1;
        t.proId = p.id;
        t.creatorId = creator.id;
        t.createTime = start - 24 * 3600 * 1000L;
        t.title = title;
        t.description = description;
        t.location = location;
        t.start = start;
        t.end = end;
        t.laborTypeId = laborTypeId;
        t.responsibleId = responsible.id;
        t.craftId = craftId;
        if (relative != 0) {
            t.relatives.add(relative);
        }
        Store.ZrrGroup quality = new Store.ZrrGroup();
        quality.id = s.id();
        quality.name = "质量责任人";
        quality.zrrs.add(zrr(s, 1, "施工员", responsible.id));
        quality.zrrs.add(zrr(s, 2, "项目经理", creator.id));
        t.groups.add(quality);
        s.tasks.put(t.id, t);
        Tasks.created(s, t, t.createTime);
        return t;
    }

    private static Store.Zrr zrr(Store s, int order, String role, long userId) {
        Store.Zrr z = new Store.Zrr();
        z.orderNumber = order;
        z.roleName = role;
        z.roleId = s.id();
        z.userId = userId;
        return z;
    }

    /** Distribution handled by the responsible person: the team is set and its leader executes. */
    private static void assign(Store s, Store.Task t, Store.User responsible, Store.Team team, String comment, long time) {
        Store.Step step = s.addStep(t, Tasks.DISTRIBUTION, responsible.id, t.creatorId, t.createTime);
        done(step, 1, comment, Collections.emptyList(), 0, time);
        t.teamId = team.id;
        t.laborTypeId = team.typeId;
        t.status = Tasks.S_WAIT_EXECUTE;
        s.addStep(t, Tasks.EXECUTE, team.leaderId, responsible.id, time);
    }

    /** Handles the task's open step of the stage, then opens the next stage (0 = none). */
    private static void act(Store s, Store.Task t, int stage, int result, String comment, List<Long> images, long voice,
            long time, int nextStage, long nextAssignee, int status) {
        Store.Step open = null;
        for (Store.Step step : s.stepsOf(t.id)) {
            if (!step.done && step.category == stage) {
                open = step;
            }
        }
        if (open == null) {
            throw new IllegalStateException("seed: no open step " + stage + " in task " + t.id);
        }
        done(open, result, comment, images, voice, time);
        t.status = status;
        if (nextStage != 0) {
            s.addStep(t, nextStage, nextAssignee, open.assigneeId, time);
        }
    }

    private static void done(Store.Step step, int result, String comment, List<Long> images, long voice, long time) {
        step.done = true;
        step.result = result;
        step.resultText = Tasks.resultText(step.category, result);
        step.comment = comment;
        step.images = new ArrayList<>(images);
        step.voiceFileId = voice;
        step.executeTime = time;
    }

    private static Store.Task temp(Store s, Store.Project p, Store.User sender, Store.User executor, String description,
            long voice, String location, long start, long end, List<Long> images, long relative) {
        Store.Task t = new Store.Task();
        t.id = s.id();
        t.kind = 2;
        t.proId = p.id;
        t.creatorId = sender.id;
        t.createTime = start - 3600 * 1000L;
        t.title = description;
        t.voiceFileId = voice;
        t.location = location;
        t.start = start;
        t.end = end;
        t.images = new ArrayList<>(images);
        if (relative != 0) {
            t.relatives.add(relative);
        }
        t.executorId = executor.id;
        t.status = Tasks.T_WAIT_EXECUTE;
        s.tasks.put(t.id, t);
        Tasks.created(s, t, t.createTime);
        s.addStep(t, Tasks.TEMP_EXECUTE, executor.id, sender.id, t.createTime);
        for (long participant : t.relatives) {
            s.addStep(t, Tasks.TEMP_PARTICIPANT, participant, sender.id, t.createTime);
        }
        return t;
    }

    private static void log(Store s, Store.Project p, Store.User author, LocalDate day, String done, String plan,
            String extraTitle, String extra, List<Long> images) {
        // logContent is a JSON list of LogItem {title, desc, content}, as LogCreatorActivity writes it.
        List<Map<String, String>> items = new ArrayList<>();
        items.add(item("当天计划完成情况", done));
        items.add(item("明天计划", plan));
        if (extraTitle != null) {
            items.add(item(extraTitle, extra));
        }
        Store.Log log = new Store.Log();
        log.id = s.id();
        log.userId = author.id;
        log.proId = p.id;
        log.logTime = Store.at(day, 18, 0);
        log.submitTime = Store.at(day, 18, 30);
        log.content = new Gson().toJson(items);
        log.images = new ArrayList<>(images);
        s.logs.put(log.id, log);
    }

    private static Map<String, String> item(String title, String content) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("title", title);
        item.put("content", content);
        return item;
    }

    private static void leave(Store s, Store.Project p, Store.User applicant, Store.User reviewer, int type, long start,
            long end, String description, long requestTime, int status) {
        Store.Leave l = new Store.Leave();
        l.id = s.id();
        l.userId = applicant.id;
        l.proId = p.id;
        l.type = type;
        l.start = start;
        l.end = end;
        l.description = description;
        l.requestTime = requestTime;
        l.reviewerId = reviewer.id;
        l.status = status;
        l.reviewTime = status == 0 ? 0 : requestTime + 3600 * 1000L;
        s.leaves.put(l.id, l);
    }

    private static void punch(Store s, Store.Project p, Store.User u, LocalDate day, int hour, int minute, int type, boolean inTime) {
        Store.Punch punch = new Store.Punch();
        punch.id = s.id();
        punch.userId = u.id;
        punch.proId = p.id;
        punch.type = type;
        punch.time = Store.at(day, hour, minute);
        punch.lat = SITE_LAT + 0.0002;
        punch.lng = SITE_LNG - 0.0001;
        punch.locationName = "上海市黄浦区人民大道200号示例花园一期项目部";
        punch.shortName = "示例花园一期项目部";
        punch.inRange = true;
        punch.inTime = inTime;
        s.punches.put(punch.id, punch);
    }

    /** Places around the site (metres north and east of it); the last three lie beyond 200 m. */
    private static void places(Store s) {
        Object[][] list = {
                {"示例花园一期项目部", 0, 0, "人民大道200号"},
                {"示例花园3号楼", 40, 25, "人民大道200号3号楼"},
                {"示例花园2号楼", 45, -30, "人民大道200号2号楼"},
                {"示例花园1号楼", 70, 10, "人民大道200号1号楼"},
                {"钢筋加工棚", -35, 40, "人民大道200号工地内"},
                {"木工加工棚", -40, -35, "人民大道200号工地内"},
                {"材料仓库", -60, 15, "人民大道200号工地内"},
                {"工地东门", 5, 120, "人民大道200号东侧"},
                {"工地西门", 0, -125, "人民大道200号西侧"},
                {"工地南门", -110, 5, "人民大道200号南侧"},
                {"工地北门", 115, -5, "人民大道200号北侧"},
                {"混凝土泵车停放区", -85, 70, "人民大道200号工地内"},
                {"工人生活区", -150, -60, "人民大道210号"},
                {"工人食堂", -140, -90, "人民大道210号"},
                {"配电房", 25, -80, "人民大道200号工地内"},
                {"1号塔吊", 55, 60, "人民大道200号工地内"},
                {"2号塔吊", 60, -70, "人民大道200号工地内"},
                {"质量样板展示区", -20, 90, "人民大道200号工地内"},
                {"安全体验区", -25, -95, "人民大道200号工地内"},
                {"洗车池", 10, 150, "人民大道200号东门外"},
                {"临时停车场", 90, 120, "人民大道196号"},
                {"人民大道公交站", -180, 30, "人民大道(近黄河路)"},
                {"便利店(人民大道店)", 160, 60, "人民大道188号"},
                {"黄河路口", 150, -120, "黄河路与人民大道交叉口"},
                {"示例银行人民大道支行", -120, 140, "人民大道226号"},
                {"社区卫生服务中心", 600, 300, "人民大道120号"},
                {"市民广场", -900, 200, "人民大道300号"},
                {"示例地铁站2号口", 400, -700, "西藏中路与人民大道交叉口"},
        };
        for (Object[] row : list) {
            Store.Place place = new Store.Place();
            place.id = s.id();
            place.name = (String) row[0];
            place.lat = SITE_LAT + (Integer) row[1] / 111320.0;
            place.lng = SITE_LNG + (Integer) row[2] / (111320.0 * Math.cos(Math.toRadians(SITE_LAT)));
            place.address = (String) row[3];
            place.cityname = "上海市";
            place.adname = "黄浦区";
            s.places.add(place);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Generated media

    /** A w x h RGB PNG: a coloured panel with a light frame and diagonal stripes. */
    static byte[] png(int w, int h, int colour, int light) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    boolean frame = x < 8 || y < 8 || x >= w - 8 || y >= h - 8;
                    int rgb = frame || (x + y) % 48 < 6 ? light : colour;
                    raw.write(rgb >> 16 & 0xFF);
                    raw.write(rgb >> 8 & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
                out.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(png, "IDAT", deflated.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A 1.5 s 440 Hz tone as 8 kHz 16-bit mono WAV. */
    static byte[] wav() {
        int rate = 8000;
        int samples = rate * 3 / 2;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double envelope = Math.min(1.0, Math.min(i, samples - i) / 400.0);
            b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000 * envelope));
        }
        return b.array();
    }
}
