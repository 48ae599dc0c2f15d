// The stub server replacing the app's backend: attendance (time rule, positions, check-ins checked
// against the rule, day results, statistics, the home page) and leave (base data, requests,
// reviews, records).
package stubserver;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Msg;

final class Attendances {
    private final StubServer server;
    private final Store store;

    Attendances(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    // ---------------------------------------------------------------------------------------------
    // Rule and positions

    private Store.Project project(long projectId) {
        Store.Project project = store.projects.get(projectId);
        if (project == null) {
            throw new Fail("项目不存在");
        }
        return project;
    }

    private void checkManager(Store.User me, long projectId) {
        project(projectId);
        if (me.proId != projectId || !me.projectManager) {
            throw new Fail("只有项目经理可以设置考勤规则");
        }
    }

    private List<Store.Position> positions(long projectId) {
        List<Store.Position> list = new ArrayList<>();
        for (Store.Position position : store.positions.values()) {
            if (position.proId == projectId) {
                list.add(position);
            }
        }
        return list;
    }

    /** GET /Attendance/getAttendanceRule?projectId -> AttendanceRule. */
    Object rule(Call c) {
        Store.Project project = project(c.qLong("projectId"));
        List<Map<String, Object>> positions = new ArrayList<>();
        for (Store.Position p : positions(project.id)) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", p.id);
            json.put("latitude", p.lat);
            json.put("longitude", p.lng);
            json.put("locationName", p.name);
            json.put("locationShortName", p.shortName);
            json.put("range", p.range);
            positions.add(json);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("positions", positions);
        json.put("signInTime", project.onworkTime);
        json.put("projectId", project.id);
        json.put("signOutTime", project.offworkTime);
        return json;
    }

    private static LocalTime parseTime(String text, String what) {
        try {
            return LocalTime.parse(text == null ? "" : text.trim());
        } catch (DateTimeParseException e) {
            throw new Fail(what + "格式不正确");
        }
    }

    /** POST /Attendance/addAttendanceTimeRule {projectId, onwork_time, offwork_time}. */
    Object setTimeRule(Call c) {
        long projectId = c.num("projectId");
        checkManager(c.me(), projectId);
        LocalTime onwork = parseTime(c.str("onwork_time"), "上班时间");
        LocalTime offwork = parseTime(c.str("offwork_time"), "下班时间");
        if (!onwork.isBefore(offwork)) {
            throw new Fail("上班时间必须早于下班时间");
        }
        Store.Project project = project(projectId);
        project.onworkTime = String.format("%02d:%02d:00", onwork.getHour(), onwork.getMinute());
        project.offworkTime = String.format("%02d:%02d:00", offwork.getHour(), offwork.getMinute());
        return new Msg("考勤时间设置成功");
    }

    /** POST /Attendance/addAttendancePositionRule {projectId, latitude, longitude, names, range}. */
    Object addPosition(Call c) {
        long projectId = c.num("projectId");
        checkManager(c.me(), projectId);
        String name = c.str("locationName");
        if (name == null || name.trim().isEmpty()) {
            throw new Fail("请选择考勤地点");
        }
        double lat = c.dbl("latitude");
        double lng = c.dbl("longitude");
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new Fail("考勤地点坐标不正确");
        }
        int range = c.has("range") ? (int) c.num("range") : 500;
        if (range <= 0) {
            throw new Fail("考勤范围必须大于0");
        }
        Store.Position p = new Store.Position();
        p.id = store.id();
        p.proId = projectId;
        p.lat = lat;
        p.lng = lng;
        p.name = name.trim();
        String shortName = c.str("locationShortName");
        p.shortName = shortName == null || shortName.trim().isEmpty() ? p.name : shortName.trim();
        p.range = range;
        p.createTime = System.currentTimeMillis();
        p.createUserId = c.me().id;
        store.positions.put(p.id, p);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("allowRange", p.range);
        json.put("createTime", p.createTime);
        json.put("createUser", store.userName(p.createUserId));
        json.put("delflag", 0);
        json.put("id", p.id);
        json.put("latitude", p.lat);
        json.put("locationName", p.name);
        json.put("locationShortName", p.shortName);
        json.put("longitude", p.lng);
        json.put("proId", p.proId);
        json.put("updateTime", p.createTime);
        json.put("updateUser", store.userName(p.createUserId));
        return new Msg("添加考勤位置成功", json);
    }

    /** POST /Attendance/deleteAttendancePositionRule {positionId}. */
    Object deletePosition(Call c) {
        Store.Position p = store.positions.get(c.num("positionId"));
        if (p == null) {
            throw new Fail("考勤地点不存在");
        }
        checkManager(c.me(), p.proId);
        store.positions.remove(p.id);
        return new Msg("删除考勤位置成功");
    }

    // ---------------------------------------------------------------------------------------------
    // Check-ins and day results

    /** POST /Attendance/addAttendanceRecord -> Attendance; range and time are checked here. */
    Object addRecord(Call c) {
        Store.User me = c.me();
        long projectId = c.num("projectId");
        Store.Project project = project(projectId);
        if (me.proId != projectId) {
            throw new Fail("您不是该项目的成员");
        }
        List<Store.Position> positions = positions(projectId);
        if (project.onworkTime == null || project.offworkTime == null || positions.isEmpty()) {
            throw new Fail("项目尚未设置考勤规则，请联系项目经理");
        }
        int type = (int) c.num("type");
        if (type != 0 && type != 1) {
            throw new Fail(400, "无效的打卡类型");
        }
        long time = c.num("time");
        double lat = c.dbl("latitude");
        double lng = c.dbl("longitude");
        long dayStart = Store.dayStart(time);
        if (type == 0) {
            Day day = day(me.id, dayStart);
            if (day.in != null) {
                throw new Fail("今天已打过上班卡");
            }
        }
        Long fileId = c.numOpt("fileId");
        if (fileId != null && !store.files.containsKey(fileId)) {
            throw new Fail("打卡照片不存在，请重新上传");
        }
        Store.Punch p = new Store.Punch();
        p.id = store.id();
        p.userId = me.id;
        p.proId = projectId;
        p.type = type;
        p.time = time;
        p.desc = c.str("desc");
        p.lat = lat;
        p.lng = lng;
        p.locationName = c.str("locationName") == null ? "" : c.str("locationName");
        p.shortName = c.str("locationShortName") == null ? "" : c.str("locationShortName");
        p.fileId = fileId == null ? 0 : fileId;
        for (Store.Position position : positions) {
            p.inRange |= Store.distance(lat, lng, position.lat, position.lng) <= position.range;
        }
        LocalTime at = Store.timeOfDay(time);
        p.inTime = type == 0 ? !at.isAfter(LocalTime.parse(project.onworkTime))
                : !at.isBefore(LocalTime.parse(project.offworkTime));
        store.punches.put(p.id, p);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("description", p.desc);
        json.put("fileId", p.fileId);
        json.put("id", p.id);
        json.put("isCurrentLocation", p.inRange);
        json.put("isCurrentTime", p.inTime);
        json.put("latitude", p.lat);
        json.put("locationName", p.locationName);
        json.put("locationShortName", p.shortName);
        json.put("longitude", p.lng);
        json.put("time", p.time);
        json.put("type", p.type);
        json.put("userId", p.userId);
        return new Msg(type == 0 ? "上班打卡成功" : "下班打卡成功", json);
    }

    /** One user's day: first check-in, last check-out, approved leave, and the result status. */
    static final class Day {
        long userId;
        long start;
        Store.Punch in;
        Store.Punch out;
        List<Store.Leave> leaves = new ArrayList<>();
        /** 0 = normal, 1 = abnormal, 2 = on leave (AttendanceRecordAdapter's codes). */
        int status;
    }

    Day day(long userId, long dayStart) {
        Day day = new Day();
        day.userId = userId;
        day.start = dayStart;
        long end = Store.nextDay(dayStart);
        for (Store.Punch p : store.punches.values()) {
            if (p.userId == userId && p.time >= dayStart && p.time < end) {
                if (p.type == 0 && (day.in == null || p.time < day.in.time)) {
                    day.in = p;
                }
                if (p.type == 1 && (day.out == null || p.time >= day.out.time)) {
                    day.out = p;
                }
            }
        }
        for (Store.Leave leave : store.leaves.values()) {
            if (leave.userId == userId && leave.status == 1 && leave.start < end && leave.end > dayStart) {
                day.leaves.add(leave);
            }
        }
        boolean normal = day.in != null && day.out != null && day.in.inRange && day.in.inTime
                && day.out.inRange && day.out.inTime;
        day.status = !day.leaves.isEmpty() ? 2 : normal ? 0 : 1;
        return day;
    }

    private long dayId(long userId, long dayStart) {
        String key = userId + ":" + dayStart;
        Long id = store.dayIds.get(key);
        if (id == null) {
            id = store.id();
            store.dayIds.put(key, id);
            store.days.put(id, new long[]{userId, dayStart});
        }
        return id;
    }

    /**
     * GET /Attendance/getAttendanceResultList?projectId&userId&userName&startTime&endTime: one row per
     * member and day up to today, newest first; weekend days without any record are left out.
     */
    Object results(Call c) {
        Store.Project project = project(c.qLong("projectId"));
        Long userId = c.qLongOpt("userId");
        String userName = c.qOpt("userName");
        long now = System.currentTimeMillis();
        Long startTime = c.qLongOpt("startTime");
        Long endTime = c.qLongOpt("endTime");
        long from = Store.dayStart(startTime != null ? startTime : now);
        long to = endTime != null ? endTime : Store.nextDay(from);
        if (to <= from) {
            to = Store.nextDay(from);
        }
        from = Math.max(from, Store.dayStart(Store.date(to).minusDays(366)));
        long today = Store.dayStart(now);
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : store.members(project.id)) {
            if ((userId == null || u.id == userId) && (userName == null || u.name.contains(userName.trim()))) {
                users.add(u);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (long d = from; d < to && d <= today; d = Store.nextDay(d)) {
            for (Store.User u : users) {
                Day day = day(u.id, d);
                if (day.in == null && day.out == null && day.leaves.isEmpty()
                        && (!Store.workday(Store.date(d)) || d < Store.dayStart(u.joinedAt))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userName", u.name);
                row.put("attendanceDate", d);
                row.put("signInTime", day.in == null ? 0 : day.in.time);
                row.put("id", dayId(u.id, d));
                row.put("signOutTime", day.out == null ? 0 : day.out.time);
                row.put("status", day.status);
                row.put("userId", u.id);
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** GET /Attendance/getAttendanceResultDetail?id -> AttendanceDetail. */
    Object resultDetail(Call c) {
        long id = c.qLong("id");
        long[] key = store.days.get(id);
        if (key == null) {
            throw new Fail("考勤记录不存在");
        }
        Day day = day(key[0], key[1]);
        List<Map<String, Object>> holidays = new ArrayList<>();
        for (Store.Leave leave : day.leaves) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("endTime", leave.end);
            json.put("id", leave.id);
            json.put("startTime", leave.start);
            json.put("type", store.leaveTypes.get(leave.type));
            holidays.add(json);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("attendanceDate", day.start);
        json.put("holidayRecords", holidays);
        json.put("id", id);
        json.put("offwork", punchJson(day.out));
        json.put("onwork", punchJson(day.in));
        json.put("status", day.status);
        json.put("userId", day.userId);
        json.put("userName", store.userName(day.userId));
        return json;
    }

    private Map<String, Object> punchJson(Store.Punch p) {
        if (p == null) {
            return null;
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("locationName", p.locationName);
        json.put("imageUrl", server.fileUrl(p.fileId));
        json.put("isCurrentLocation", p.inRange);
        json.put("isCurrentTime", p.inTime);
        json.put("shortLocationName", p.shortName);
        json.put("remark", p.desc);
        json.put("signTime", p.time);
        return json;
    }

    /** GET /attendance/getStatisticByUserAndMonth?userId&year&month (month from 1). */
    Object monthStatistic(Call c) {
        long userId = c.qLong("userId");
        int year = c.qInt("year");
        int month = c.qInt("month");
        if (month < 1 || month > 12) {
            throw new Fail(400, "月份不正确");
        }
        Store.User user = store.user(userId);
        if (user == null) {
            throw new Fail("用户不存在");
        }
        return userStatistic(user, LocalDate.of(year, month, 1));
    }

    private Map<String, Object> userStatistic(Store.User user, LocalDate firstDay) {
        int should = 0, actual = 0, late = 0, early = 0, lack = 0, holiday = 0, absent = 0;
        LocalDate today = LocalDate.now(Store.zone());
        LocalDate joined = Store.date(user.joinedAt);
        for (LocalDate d = firstDay; d.getMonth() == firstDay.getMonth() && !d.isAfter(today); d = d.plusDays(1)) {
            boolean workday = Store.workday(d) && user.joinedAt != 0 && !d.isBefore(joined);
            Day day = day(user.id, Store.dayStart(d));
            boolean punched = day.in != null || day.out != null;
            should += workday ? 1 : 0;
            holiday += workday && !day.leaves.isEmpty() ? 1 : 0;
            actual += punched ? 1 : 0;
            late += day.in != null && !day.in.inTime ? 1 : 0;
            early += day.out != null && !day.out.inTime ? 1 : 0;
            lack += punched && (day.in == null || day.out == null) && d.isBefore(today) ? 1 : 0;
            absent += workday && !punched && day.leaves.isEmpty() && d.isBefore(today) ? 1 : 0;
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("actual", actual);
        json.put("early", early);
        json.put("lack", lack);
        json.put("late", late);
        json.put("should", should);
        json.put("holiday", holiday);
        json.put("absent", absent);
        return json;
    }

    /** GET /Attendance/getDataOfHomePage -> HomePage: the project today, my month, the tasks. */
    Object homePage(Call c) {
        Store.User me = c.me();
        LocalDate today = LocalDate.now(Store.zone());
        int total = 0, should = 0, actual = 0, late = 0, early = 0, lack = 0, leave = 0, normal = 0, abnormal = 0;
        for (Store.User u : store.members(me.proId)) {
            Day day = day(u.id, Store.dayStart(today));
            total++;
            should += Store.workday(today) ? 1 : 0;
            if (!day.leaves.isEmpty()) {
                leave++;
                continue;
            }
            actual += day.in != null ? 1 : 0;
            late += day.in != null && !day.in.inTime ? 1 : 0;
            early += day.out != null && !day.out.inTime ? 1 : 0;
            lack += day.in == null && day.out != null ? 1 : 0;
            boolean ok = day.in != null && day.in.inTime && day.in.inRange
                    && (day.out == null || day.out.inTime && day.out.inRange);
            normal += ok ? 1 : 0;
            abnormal += !ok && (day.in != null || day.out != null) ? 1 : 0;
        }
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("abnormal", abnormal);
        project.put("absent", Math.max(0, should - actual - leave));
        project.put("actual", actual);
        project.put("attend", actual);
        project.put("early", early);
        project.put("lack", lack);
        project.put("late", late);
        project.put("leave", leave);
        project.put("normal", normal);
        project.put("should", should);
        project.put("total", total);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("projectStatistic", project);
        json.put("taskStatistic", Tasks.taskStatistic(store, me.proId));
        json.put("userStatistic", userStatistic(me, today.withDayOfMonth(1)));
        return json;
    }

    // ---------------------------------------------------------------------------------------------
    // Leave

    /** Pending requests whose time has passed lapse (status 3). */
    private void expireLeaves() {
        long now = System.currentTimeMillis();
        for (Store.Leave leave : store.leaves.values()) {
            if (leave.status == 0 && leave.end < now) {
                leave.status = 3;
            }
        }
    }

    /** Who may approve the user's leave: the project managers, else the project's other staff. */
    private List<Store.User> reviewers(long projectId, Store.User applicant) {
        List<Store.User> managers = new ArrayList<>();
        List<Store.User> staff = new ArrayList<>();
        for (Store.User u : store.members(projectId)) {
            if (u.id != applicant.id && u.type == 1) {
                (u.projectManager ? managers : staff).add(u);
            }
        }
        return managers.isEmpty() ? staff : managers;
    }

    /** GET /Holiday/getHolidayBaseData?projectId&departId -> LeaveBaseData. */
    Object leaveBaseData(Call c) {
        Store.User me = c.me();
        Store.Project project = project(c.qLong("projectId"));
        Store.Dept dept = store.depts.get(c.qLongOpt("departId") == null ? 0L : c.qLongOpt("departId"));
        if (dept == null || dept.proId != project.id) {
            dept = store.depts.get(me.departId);
        }
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map.Entry<Integer, String> e : store.leaveTypes.entrySet()) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("typeId", e.getKey());
            json.put("typeName", e.getValue());
            types.add(json);
        }
        List<Map<String, Object>> reviewers = new ArrayList<>();
        for (Store.User u : reviewers(project.id, me)) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("name", u.name);
            json.put("userId", u.id);
            reviewers.add(json);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("departId", dept == null ? 0 : dept.id);
        json.put("departName", dept == null ? null : dept.name);
        json.put("holidayTypeOutPuts", types);
        json.put("reviewUserModels", reviewers);
        return json;
    }

    /** POST /Holiday/addHoliday {projectId, type, startTime, endTime, requestTime, description, reviewUserId}. */
    Object addLeave(Call c) {
        Store.User me = c.me();
        long projectId = c.num("projectId");
        project(projectId);
        if (me.proId != projectId) {
            throw new Fail("您不是该项目的成员");
        }
        int type = (int) c.num("type");
        if (!store.leaveTypes.containsKey(type)) {
            throw new Fail("请选择请假类型");
        }
        long start = c.num("startTime");
        long end = c.num("endTime");
        if (end <= start) {
            throw new Fail("结束时间必须晚于开始时间");
        }
        String description = c.str("description");
        if (description == null || description.trim().isEmpty()) {
            throw new Fail("请填写请假事由");
        }
        long reviewerId = c.num("reviewUserId");
        boolean reviewerOk = false;
        for (Store.User u : reviewers(projectId, me)) {
            reviewerOk |= u.id == reviewerId;
        }
        if (!reviewerOk) {
            throw new Fail("请选择审批人");
        }
        expireLeaves();
        for (Store.Leave other : store.leaves.values()) {
            if (other.userId == me.id && (other.status == 0 || other.status == 1) && other.start < end && other.end > start) {
                throw new Fail("该时间段已有请假申请");
            }
        }
        Store.Leave leave = new Store.Leave();
        leave.id = store.id();
        leave.userId = me.id;
        leave.proId = projectId;
        leave.type = type;
        leave.start = start;
        leave.end = end;
        leave.requestTime = c.has("requestTime") ? c.num("requestTime") : System.currentTimeMillis();
        leave.description = description.trim();
        leave.reviewerId = reviewerId;
        store.leaves.put(leave.id, leave);
        return new Msg("请假申请已提交，等待" + store.userName(reviewerId) + "审批");
    }

    /** GET /Holiday/getMyReviewHolidayList -> [Leave] waiting for my review, newest first. */
    Object leavesToReview(Call c) {
        expireLeaves();
        List<Store.Leave> list = new ArrayList<>();
        for (Store.Leave leave : store.leaves.values()) {
            if (leave.reviewerId == c.me().id && leave.status == 0) {
                list.add(leave);
            }
        }
        list.sort((a, b) -> Long.compare(b.requestTime, a.requestTime));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Leave leave : list) {
            Store.User applicant = store.user(leave.userId);
            Store.Dept dept = applicant == null ? null : store.depts.get(applicant.departId);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("description", leave.description);
            json.put("endTime", leave.end);
            json.put("holidayType", leave.type);
            json.put("holidayTypeName", store.leaveTypes.get(leave.type));
            json.put("recordId", leave.id);
            json.put("requestTime", leave.requestTime);
            json.put("reviewName", store.userName(leave.reviewerId));
            json.put("reviewStatus", leave.status);
            json.put("startTime", leave.start);
            json.put("waitReviewDepartName", dept == null ? null : dept.name);
            json.put("waitReviewName", store.userName(leave.userId));
            json.put("waitReviewUserId", leave.userId);
            out.add(json);
        }
        return out;
    }

    /** POST /Holiday/submitHolidayReview {status: 1 accept / 2 reject, recordId}. */
    Object reviewLeave(Call c) {
        expireLeaves();
        Store.Leave leave = store.leaves.get(c.num("recordId"));
        if (leave == null) {
            throw new Fail("请假记录不存在");
        }
        if (leave.reviewerId != c.me().id) {
            throw new Fail("您不是该请假申请的审批人");
        }
        if (leave.status == 3) {
            throw new Fail("该请假申请已过期");
        }
        if (leave.status != 0) {
            throw new Fail("该请假申请已审批");
        }
        int status = (int) c.num("status");
        if (status != 1 && status != 2) {
            throw new Fail(400, "无效的审批结果");
        }
        leave.status = status;
        leave.reviewTime = System.currentTimeMillis();
        return new Msg(status == 1 ? "已同意" + store.userName(leave.userId) + "的请假申请"
                : "已驳回" + store.userName(leave.userId) + "的请假申请");
    }

    /** GET /Holiday/my-record?pageIndex (from 1)&pageSize -> HolidayRecord. */
    Object myLeaves(Call c) {
        expireLeaves();
        Store.User me = c.me();
        int pageIndex = Math.max(1, c.qInt("pageIndex"));
        int pageSize = Math.max(1, c.qInt("pageSize"));
        List<Store.Leave> mine = new ArrayList<>();
        for (Store.Leave leave : store.leaves.values()) {
            if (leave.userId == me.id) {
                mine.add(leave);
            }
        }
        mine.sort((a, b) -> Long.compare(b.requestTime, a.requestTime));
        Store.Dept dept = store.depts.get(me.departId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(mine.size(), pageIndex * pageSize); i++) {
            Store.Leave leave = mine.get(i);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("approvalResult", statusText(leave.status));
            json.put("approver", store.userName(leave.reviewerId));
            json.put("departmentType", dept == null ? null : dept.name);
            json.put("endTime", leave.end);
            json.put("holidayReason", leave.description);
            json.put("holidayTime", leave.requestTime);
            json.put("holidayType", store.leaveTypes.get(leave.type));
            json.put("id", leave.id);
            json.put("jobName", me.jobName);
            json.put("reviewStatus", leave.status);
            json.put("reviewUserName", store.userName(leave.reviewerId));
            json.put("startTime", leave.start);
            json.put("type", leave.type);
            list.add(json);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("list", list);
        json.put("total", mine.size());
        return json;
    }

    private static String statusText(int status) {
        switch (status) {
            case 0:
                return "待审批";
            case 1:
                return "已通过";
            case 2:
                return "已驳回";
            default:
                return "已过期";
        }
    }

    /** GET /Holiday/getHolidayRecordDetail?id -> LeaveDetail. */
    Object leaveDetail(Call c) {
        expireLeaves();
        Store.Leave leave = store.leaves.get(c.qLong("id"));
        if (leave == null || leave.proId != c.me().proId) {
            throw new Fail("请假记录不存在");
        }
        Store.User applicant = store.user(leave.userId);
        Store.Dept dept = applicant == null ? null : store.depts.get(applicant.departId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("applicantDepartName", dept == null ? null : dept.name);
        json.put("applicantId", leave.userId);
        json.put("applicantName", store.userName(leave.userId));
        json.put("description", leave.description);
        json.put("endTime", leave.end);
        json.put("holidayType", leave.type);
        json.put("holidayTypeName", store.leaveTypes.get(leave.type));
        json.put("id", leave.id);
        json.put("requestTime", leave.requestTime);
        json.put("reviewStatus", leave.status);
        json.put("reviewerId", leave.reviewerId);
        json.put("reviewerName", store.userName(leave.reviewerId));
        json.put("startTime", leave.start);
        return json;
    }
}
