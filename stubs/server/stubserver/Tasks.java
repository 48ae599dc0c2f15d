// The stub server replacing the app's backend: scheduled tasks (kind 1) and temporary tasks
// (kind 2) with their stages, deal actions and history; task lists and counts; work logs; crafts;
// labour teams. A task moves through stages (WorkflowStage codes); each stage is a step handed to
// one person, and each handled step (person, time, result, remark, voice, images) is a history row.
//
// Scheduled task: 101 distribution (responsible person picks a labour team) -> 102 execute (team
// leader: complete, or feed back -> 106 special handling by the responsible person: end) -> 103
// acceptance (responsible person: pass -> 107 closure by the creator: close, or rework; feed back
// -> 104 inspection by the creator: rework) ; rework -> 105 redistribution (responsible person)
// -> 102 again. Ending (close or special) sends 108 notices to the task's relatives.
// Temporary task: 2 execute (executor: confirm -> 3 acceptance by the creator: pass ends it,
// rework -> 2; feed back -> 4 redistribution by the creator: handled ends it, re-dispatch -> 2);
// each participant gets a 5 step to acknowledge.
package stubserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Msg;

final class Tasks {
    // WorkflowStage codes
    static final int TEMP_EXECUTE = 2;
    static final int TEMP_ACCEPTANCE = 3;
    static final int TEMP_REDISTRIBUTION = 4;
    static final int TEMP_PARTICIPANT = 5;
    static final int DISTRIBUTION = 101;
    static final int EXECUTE = 102;
    static final int ACCEPTANCE = 103;
    static final int INSPECTION = 104;
    static final int REDISTRIBUTION = 105;
    static final int SPECIAL = 106;
    static final int CLOSURE = 107;
    static final int NOTIFICATION = 108;

    // StatusNames codes
    static final int T_WAIT_EXECUTE = 1;
    static final int T_WAIT_ACCEPT = 2;
    static final int T_DONE = 3;
    static final int T_FEEDBACK = 4;
    static final int T_PENDING = 5;
    static final int S_WAIT_ASSIGN = 102;
    static final int S_WAIT_EXECUTE = 103;
    static final int S_WAIT_ACCEPT = 104;
    static final int S_DONE = 105;
    static final int S_FEEDBACK = 106;
    static final int S_WAIT_INSPECT = 107;
    static final int S_WAIT_SPECIAL = 108;
    static final int S_WAIT_CLOSE = 109;

    private final StubServer server;
    private final Store store;

    Tasks(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** The status label code of a step as its handler sees it. */
    static int stepStatus(Store.Step step, Store.Task task) {
        if (step.done) {
            return task.status;
        }
        switch (step.category) {
            case TEMP_EXECUTE:
                return T_WAIT_EXECUTE;
            case TEMP_ACCEPTANCE:
                return T_WAIT_ACCEPT;
            case TEMP_REDISTRIBUTION:
                return T_FEEDBACK;
            case TEMP_PARTICIPANT:
                return T_PENDING;
            case DISTRIBUTION:
            case REDISTRIBUTION:
                return S_WAIT_ASSIGN;
            case EXECUTE:
                return S_WAIT_EXECUTE;
            case ACCEPTANCE:
                return S_WAIT_ACCEPT;
            case INSPECTION:
                return S_WAIT_INSPECT;
            case SPECIAL:
                return S_WAIT_SPECIAL;
            case CLOSURE:
                return S_WAIT_CLOSE;
            default:
                return task.status;
        }
    }

    /** The history text of a result (1 = the positive button, 2 = the negative one), or null. */
    static String resultText(int category, int result) {
        switch (category * 10 + result) {
            case TEMP_EXECUTE * 10 + 1:
                return "确认执行";
            case TEMP_EXECUTE * 10 + 2:
            case EXECUTE * 10 + 2:
            case ACCEPTANCE * 10 + 2:
                return "反馈";
            case TEMP_ACCEPTANCE * 10 + 1:
            case ACCEPTANCE * 10 + 1:
                return "验收通过";
            case TEMP_ACCEPTANCE * 10 + 2:
            case INSPECTION * 10 + 1:
            case CLOSURE * 10 + 2:
                return "返工";
            case TEMP_REDISTRIBUTION * 10 + 1:
                return "已处理，验收";
            case TEMP_REDISTRIBUTION * 10 + 2:
                return "重新派发";
            case TEMP_PARTICIPANT * 10 + 1:
            case NOTIFICATION * 10 + 1:
                return "已处理";
            case DISTRIBUTION * 10 + 1:
            case REDISTRIBUTION * 10 + 1:
                return "分配";
            case EXECUTE * 10 + 1:
                return "完成";
            case SPECIAL * 10 + 1:
                return "结束";
            case CLOSURE * 10 + 1:
                return "关闭";
            default:
                return null;
        }
    }

    /** Results that must carry a remark (text or voice): feedback and temporary rework. */
    static boolean needsRemark(int category, int result) {
        return result == 2 && (category == TEMP_EXECUTE || category == TEMP_ACCEPTANCE
                || category == EXECUTE || category == ACCEPTANCE);
    }

    // ---------------------------------------------------------------------------------------------
    // Dealing with a step

    private Store.Step openStep(Call c, int kind, int... stages) {
        Store.Step step = store.steps.get(c.num("taskId"));
        Store.Task task = step == null ? null : store.tasks.get(step.taskId);
        if (task == null || task.kind != kind) {
            throw new Fail("任务不存在");
        }
        if (step.assigneeId != c.me().id) {
            throw new Fail("您不是该任务的处理人");
        }
        if (step.done) {
            throw new Fail("该任务已处理");
        }
        for (int stage : stages) {
            if (stage == step.category) {
                return step;
            }
        }
        throw new Fail("任务当前阶段不能进行此操作");
    }

    /** Reads result, remark, voice and images, checks them and marks the step handled. */
    private int handle(Call c, Store.Step step) {
        int result = (int) c.num("result");
        String text = resultText(step.category, result);
        if (text == null) {
            throw new Fail(400, "无效的处理结果");
        }
        String comment = c.str("comment");
        comment = comment == null || comment.trim().isEmpty() ? null : comment.trim();
        Long voice = c.numOpt("voice");
        List<Long> images = c.ids("images");
        if (needsRemark(step.category, result) && comment == null && voice == null) {
            throw new Fail("请填写备注或录制语音");
        }
        if (voice != null && !store.files.containsKey(voice)) {
            throw new Fail("语音文件不存在，请重新上传");
        }
        for (Long image : images) {
            if (!store.files.containsKey(image)) {
                throw new Fail("图片不存在，请重新上传");
            }
        }
        step.done = true;
        step.result = result;
        step.resultText = text;
        step.comment = comment;
        step.voiceFileId = voice == null ? 0 : voice;
        step.images = images;
        step.executeTime = System.currentTimeMillis();
        return result;
    }

    private void end(Store.Task task, long byUserId) {
        task.finished = true;
        task.status = task.kind == 1 ? S_DONE : T_DONE;
        if (task.kind == 1) {
            for (long relative : new LinkedHashSet<>(task.relatives)) {
                if (relative != byUserId && store.user(relative) != null) {
                    store.addStep(task, NOTIFICATION, relative, byUserId, System.currentTimeMillis());
                }
            }
        }
    }

    /** POST /scheduleTask/{assign,execute,verify,inspect,specialHandle,close,dealNoticeTask}. */
    Object dealSchedule(Call c, int... stages) {
        Store.Step step = openStep(c, 1, stages);
        Store.Task task = store.tasks.get(step.taskId);
        long me = c.me().id;
        long now = System.currentTimeMillis();
        if (step.category == DISTRIBUTION || step.category == REDISTRIBUTION) {
            // The team is checked before the step is marked handled.
            Long teamId = c.numOpt("laborTeamId");
            Store.Team team = teamId == null ? store.teams.get(task.teamId) : store.teams.get(teamId);
            if (teamId != null && (team == null || team.proId != task.proId)) {
                throw new Fail("施工班组不存在");
            }
            if (team == null) {
                throw new Fail("请选择施工班组");
            }
            if (team.leaderId == null || store.user(team.leaderId) == null) {
                throw new Fail("该班组未设置班组长，无法分配");
            }
            handle(c, step);
            task.teamId = team.id;
            task.laborTypeId = team.typeId;
            task.rework |= step.category == REDISTRIBUTION;
            task.status = S_WAIT_EXECUTE;
            store.addStep(task, EXECUTE, team.leaderId, me, now);
            return new Msg("已分配给" + team.name, new LinkedHashMap<>());
        }
        int result = handle(c, step);
        switch (step.category) {
            case EXECUTE:
                task.status = result == 1 ? S_WAIT_ACCEPT : S_FEEDBACK;
                store.addStep(task, result == 1 ? ACCEPTANCE : SPECIAL, task.responsibleId, me, now);
                break;
            case ACCEPTANCE:
                task.status = result == 1 ? S_WAIT_CLOSE : S_WAIT_INSPECT;
                store.addStep(task, result == 1 ? CLOSURE : INSPECTION, task.creatorId, me, now);
                break;
            case INSPECTION:
                task.rework = true;
                task.status = S_WAIT_ASSIGN;
                store.addStep(task, REDISTRIBUTION, task.responsibleId, me, now);
                break;
            case SPECIAL:
                end(task, me);
                break;
            case CLOSURE:
                if (result == 1) {
                    end(task, me);
                } else {
                    task.rework = true;
                    task.status = S_WAIT_ASSIGN;
                    store.addStep(task, REDISTRIBUTION, task.responsibleId, me, now);
                }
                break;
            default:
                // NOTIFICATION: only the notice itself is marked handled.
                break;
        }
        return new Msg("提交成功", new LinkedHashMap<>());
    }

    /** POST /tempTask/{execute,verify,modify,examine} {taskId, result, comment, voice, images}. */
    Object dealTemp(Call c, int stage) {
        Store.Step step = openStep(c, 2, stage);
        Store.Task task = store.tasks.get(step.taskId);
        long me = c.me().id;
        long now = System.currentTimeMillis();
        int result = handle(c, step);
        switch (step.category) {
            case TEMP_EXECUTE:
                task.status = result == 1 ? T_WAIT_ACCEPT : T_FEEDBACK;
                store.addStep(task, result == 1 ? TEMP_ACCEPTANCE : TEMP_REDISTRIBUTION, task.creatorId, me, now);
                break;
            case TEMP_ACCEPTANCE:
            case TEMP_REDISTRIBUTION:
                if (result == 1) {
                    end(task, me);
                } else {
                    task.rework |= step.category == TEMP_ACCEPTANCE;
                    task.status = T_WAIT_EXECUTE;
                    store.addStep(task, TEMP_EXECUTE, task.executorId, me, now);
                }
                break;
            default:
                // TEMP_PARTICIPANT: the participant's acknowledgement only.
                break;
        }
        return new Msg("提交成功");
    }

    /** POST /tempTask/create {descriptionText, descriptionVoice, startTime, endTime, location, executorId, images, relatives}. */
    Object createTemp(Call c) {
        Store.User me = c.me();
        if (me.proId == 0) {
            throw new Fail("您还没有加入项目");
        }
        String description = c.str("descriptionText");
        description = description == null || description.trim().isEmpty() ? null : description.trim();
        Long voice = c.numOpt("descriptionVoice");
        if (description == null && voice == null) {
            throw new Fail("请输入任务描述或录制语音");
        }
        if (voice != null && !store.files.containsKey(voice)) {
            throw new Fail("语音文件不存在，请重新上传");
        }
        long start = c.num("startTime");
        long end = c.num("endTime");
        if (end <= start) {
            throw new Fail("结束时间必须晚于开始时间");
        }
        Set<Long> memberIds = new LinkedHashSet<>();
        for (Store.User u : store.members(me.proId)) {
            memberIds.add(u.id);
        }
        long executorId = c.num("executorId");
        if (!memberIds.contains(executorId)) {
            throw new Fail("请选择负责人");
        }
        List<Long> images = c.ids("images");
        for (Long image : images) {
            if (!store.files.containsKey(image)) {
                throw new Fail("图片不存在，请重新上传");
            }
        }
        Set<Long> relatives = new LinkedHashSet<>(c.ids("relatives"));
        relatives.remove(executorId);
        if (relatives.size() > 5) {
            throw new Fail("参与人最多选择5人");
        }
        for (Long relative : relatives) {
            if (!memberIds.contains(relative)) {
                throw new Fail("参与人不是项目成员");
            }
        }
        long now = System.currentTimeMillis();
        Store.Task task = new Store.Task();
        task.id = store.id();
        task.kind = 2;
        task.proId = me.proId;
        task.creatorId = me.id;
        task.createTime = now;
        task.title = description;
        task.voiceFileId = voice == null ? 0 : voice;
        task.location = c.str("location") == null ? "" : c.str("location").trim();
        task.start = start;
        task.end = end;
        task.images = images;
        task.relatives = new ArrayList<>(relatives);
        task.executorId = executorId;
        task.status = T_WAIT_EXECUTE;
        store.tasks.put(task.id, task);
        created(store, task, now);
        store.addStep(task, TEMP_EXECUTE, executorId, me.id, now);
        for (Long relative : relatives) {
            store.addStep(task, TEMP_PARTICIPANT, relative, me.id, now);
        }
        return new Msg("任务已派发给" + store.userName(executorId));
    }

    /** Records the creation of a task as its first history step. */
    static Store.Step created(Store store, Store.Task task, long time) {
        Store.Step step = store.addStep(task, 0, task.creatorId, task.creatorId, time);
        step.done = true;
        step.result = 1;
        step.resultText = "创建任务";
        step.comment = task.kind == 1 ? task.description : task.title;
        step.voiceFileId = task.voiceFileId;
        step.images = new ArrayList<>(task.images);
        step.executeTime = time;
        return step;
    }

    // ---------------------------------------------------------------------------------------------
    // Details and history

    /** A task named by one of its step ids or by its own id (one id sequence names both). */
    private Store.Task taskByStepOrId(long id, int kind) {
        Store.Step step = store.steps.get(id);
        Store.Task task = store.tasks.get(step != null ? step.taskId : id);
        if (task == null || task.kind != kind) {
            throw new Fail("任务不存在");
        }
        return task;
    }

    /** GET /scheduleTask/getTaskDetail?taskId (a step) and /scheduleTask/getDetail?scheduleTaskId. */
    Object scheduleDetail(Call c, String param) {
        Store.Task task = taskByStepOrId(c.qLong(param), 1);
        Store.Team team = store.teams.get(task.teamId);
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Store.ZrrGroup group : task.groups) {
            List<Map<String, Object>> zrrs = new ArrayList<>();
            for (Store.Zrr zrr : group.zrrs) {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("orderNumber", zrr.orderNumber);
                json.put("roleName", zrr.roleName);
                json.put("roleId", zrr.roleId);
                json.put("userId", zrr.userId);
                json.put("userName", store.userName(zrr.userId));
                zrrs.add(json);
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", group.id);
            json.put("zrrs", zrrs);
            json.put("name", group.name);
            groups.add(json);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("endTime", task.end);
        json.put("laborTeamId", task.teamId);
        json.put("laborTeamName", team == null ? null : team.name);
        json.put("laborTypeId", task.laborTypeId);
        json.put("laborTypeName", store.laborTypes.get(task.laborTypeId));
        json.put("location", task.location);
        json.put("processName", task.title);
        json.put("startTime", task.start);
        json.put("zrrGroups", groups);
        json.put("relatives", relatives(task));
        json.put("creatorId", task.creatorId);
        json.put("creatorName", store.userName(task.creatorId));
        json.put("responsibleUserId", task.responsibleId);
        json.put("responsibleUserName", store.userName(task.responsibleId));
        json.put("isThereACraft", task.craftId != 0);
        json.put("recordId", task.id);
        // Read by the history header (ScheduleItemMapper), which the model class does not name yet.
        json.put("descriptionText", task.description);
        json.put("executorName", store.userName(store.executorOf(task)));
        json.put("senderName", store.userName(task.creatorId));
        json.put("team", team == null ? null : team.name);
        json.put("craftId", task.craftId);
        json.put("status", task.status);
        return json;
    }

    private List<Map<String, Object>> relatives(Store.Task task) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (long relative : task.relatives) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("userId", relative);
            json.put("userName", store.userName(relative));
            list.add(json);
        }
        return list;
    }

    /** GET /tempTask/getTaskDetail?taskId (a step, or the temporary task's id) -> TempTaskDetail. */
    Object tempDetail(Call c) {
        long id = c.qLong("taskId");
        Store.Task task = taskByStepOrId(id, 2);
        Store.Step asked = store.steps.get(id);
        long before = asked != null && asked.done ? asked.executeTime : Long.MAX_VALUE;
        Store.Step previous = null;
        List<Store.Step> history = store.historyOf(task.id);
        for (Store.Step step : history) {
            if (step != asked && step.executeTime <= before && step.category >= TEMP_EXECUTE
                    && step.category <= TEMP_REDISTRIBUTION) {
                previous = step;
            }
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("descriptionText", task.title);
        json.put("descriptionVoice", server.fileUrl(task.voiceFileId));
        json.put("endTime", task.end);
        json.put("executorId", task.executorId);
        json.put("executorName", store.userName(task.executorId));
        json.put("historyCount", history.size());
        json.put("location", task.location);
        if (previous != null) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("comment", previous.comment);
            result.put("executorId", previous.assigneeId);
            result.put("executorName", store.userName(previous.assigneeId));
            result.put("images", server.fileUrls(previous.images));
            result.put("result", previous.result);
            result.put("taskId", previous.id);
            result.put("voice", server.fileUrl(previous.voiceFileId));
            json.put("previousTaskResult", result);
        }
        json.put("senderId", task.creatorId);
        json.put("senderName", store.userName(task.creatorId));
        json.put("startTime", task.start);
        json.put("tempTaskId", task.id);
        json.put("images", server.fileUrls(task.images));
        json.put("relatives", relatives(task));
        return json;
    }

    /** GET /tempTask/getHistoryTasks?taskId, /scheduleTask/getHistoryTasks?taskId, .../getHistoryTasksNew?scheduleTaskId. */
    Object history(Call c, String param, int kind) {
        Store.Task task = taskByStepOrId(c.qLong(param), kind);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Step step : store.historyOf(task.id)) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("comment", step.comment);
            json.put("executeTime", step.executeTime);
            json.put("executorId", step.assigneeId);
            json.put("executorName", store.userName(step.assigneeId));
            json.put("images", server.fileUrls(step.images));
            json.put("result", step.result);
            json.put("resultText", step.resultText);
            json.put("taskId", step.id);
            json.put("voice", server.fileUrl(step.voiceFileId));
            rows.add(json);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("tasks", rows);
        json.put("total", rows.size());
        return json;
    }

    // ---------------------------------------------------------------------------------------------
    // Lists and counts

    private boolean involved(Store.Task task, long userId) {
        if (task.creatorId == userId || task.responsibleId == userId || store.executorOf(task) == userId
                || task.relatives.contains(userId)) {
            return true;
        }
        for (Store.Step step : store.stepsOf(task.id)) {
            if (step.assigneeId == userId) {
                return true;
            }
        }
        return false;
    }

    private String descriptionText(Store.Task task) {
        if (task.kind == 1) {
            return task.description == null ? task.title : task.title + "：" + task.description;
        }
        return task.title;
    }

    /** GET /task/getMyTask -> MyTask: my open steps, newest first, and the approvals waiting for me. */
    Object myTasks(Call c) {
        long me = c.me().id;
        List<Store.Step> open = new ArrayList<>();
        for (Store.Step step : store.steps.values()) {
            if (step.assigneeId == me && !step.done && store.tasks.containsKey(step.taskId)) {
                open.add(step);
            }
        }
        open.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Step step : open) {
            Store.Task task = store.tasks.get(step.taskId);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("category", step.category);
            json.put("createTime", step.createTime);
            json.put("descriptionText", descriptionText(task));
            json.put("descriptionVoice", server.fileUrl(task.voiceFileId));
            json.put("endTime", task.end);
            json.put("id", step.id);
            json.put("location", task.location == null ? "" : task.location);
            json.put("recordId", task.id);
            json.put("rework", step.rework);
            json.put("senderId", step.senderId);
            json.put("senderName", store.userName(step.senderId));
            json.put("startTime", task.start);
            json.put("status", stepStatus(step, task));
            json.put("type", task.kind);
            list.add(json);
        }
        int waiting = 0;
        long latest = 0;
        long now = System.currentTimeMillis();
        for (Store.Leave leave : store.leaves.values()) {
            if (leave.reviewerId == me && leave.status == 0 && leave.end >= now) {
                waiting++;
                latest = Math.max(latest, leave.requestTime);
            }
        }
        Map<String, Object> approve = new LinkedHashMap<>();
        approve.put("content", waiting > 0 ? "您有" + waiting + "条请假申请待审批" : "暂无待审批的请假申请");
        approve.put("time", latest);
        approve.put("title", "请假审批");
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("approveInfo", approve);
        json.put("tasks", list);
        return json;
    }

    /** GET /task/getMyTaskByDate?year&month (from 1)&day -> [ScheduleTask] running that day. */
    Object tasksByDate(Call c) {
        long me = c.me().id;
        LocalDate date;
        try {
            date = LocalDate.of(c.qInt("year"), c.qInt("month"), c.qInt("day"));
        } catch (java.time.DateTimeException e) {
            throw new Fail(400, "日期不正确");
        }
        long from = Store.dayStart(date);
        long to = Store.dayStart(date.plusDays(1));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Task task : store.tasks.values()) {
            if (task.proId != c.me().proId || task.start >= to || task.end < from || !involved(task, me)) {
                continue;
            }
            Store.Step mine = null;
            Store.Step latest = null;
            for (Store.Step step : store.stepsOf(task.id)) {
                if (step.assigneeId == me && !step.done && (mine == null || step.category != NOTIFICATION)) {
                    mine = step;
                }
                latest = step;
            }
            long executor = store.executorOf(task);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("rework", task.rework);
            json.put("endTime", task.end);
            json.put("location", task.location);
            json.put("status", task.status);
            json.put("descriptionText", task.kind == 1 ? task.description : task.title);
            json.put("senderId", task.creatorId);
            // 1 = waiting for me, 0 = running with others, 2 = finished.
            json.put("taskStatus", mine != null ? 1 : task.finished ? 2 : 0);
            json.put("executorName", store.userName(executor));
            json.put("senderName", store.userName(task.creatorId));
            json.put("name", task.kind == 1 ? task.title : task.title == null ? "语音任务" : task.title);
            // A scheduled task opens by its record id when no step waits for me (id 0: read only);
            // a temporary task always opens by a step.
            json.put("id", mine != null ? mine.id : task.kind == 1 ? 0 : latest.id);
            json.put("executorId", executor);
            json.put("category", mine != null ? mine.category : task.kind == 1 ? currentStage(task) : 0);
            json.put("startTime", task.start);
            json.put("descriptionVoice", server.fileUrl(task.voiceFileId));
            json.put("recordId", task.id);
            json.put("type", task.kind);
            list.add(json);
        }
        list.sort((a, b) -> Long.compare((Long) a.get("startTime"), (Long) b.get("startTime")));
        return list;
    }

    /** The stage of the task's open main step (not a notice or participant step), or 0. */
    private int currentStage(Store.Task task) {
        int stage = 0;
        for (Store.Step step : store.stepsOf(task.id)) {
            if (!step.done && step.category != NOTIFICATION && step.category != TEMP_PARTICIPANT) {
                stage = step.category;
            }
        }
        return stage;
    }

    /**
     * POST /task/getMyCompletedTask/v2 {pageIndex (from 1), pageSize, queryOption}: the tasks I
     * created or handled a step of, newest first. queryOption: isAll, isSelfCreate, isSelfExecutor,
     * isNoAcceptance, isAcceptance; any other text searches description, location and sender.
     */
    Object completedTasks(Call c) {
        long me = c.me().id;
        int pageIndex = Math.max(1, c.has("pageIndex") ? (int) c.num("pageIndex") : 1);
        int pageSize = Math.max(1, c.has("pageSize") ? (int) c.num("pageSize") : 10);
        String option = c.str("queryOption");
        List<Object[]> found = new ArrayList<>();
        for (Store.Task task : store.tasks.values()) {
            Store.Step last = null;
            for (Store.Step step : store.historyOf(task.id)) {
                if (step.assigneeId == me) {
                    last = step;
                }
            }
            if (last == null || !filter(task, me, option)) {
                continue;
            }
            found.add(new Object[]{task, last});
        }
        found.sort((a, b) -> Long.compare(((Store.Step) b[1]).executeTime, ((Store.Step) a[1]).executeTime));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) {
            Store.Task task = (Store.Task) found.get(i)[0];
            Store.Step step = (Store.Step) found.get(i)[1];
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("senderName", store.userName(task.creatorId));
            json.put("type", task.kind);
            json.put("descriptionText", descriptionText(task));
            json.put("executeTime", step.executeTime);
            json.put("descriptionVoice", server.fileUrl(task.voiceFileId));
            json.put("id", step.id);
            json.put("location", task.location);
            json.put("senderId", task.creatorId);
            rows.add(json);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("tasks", rows);
        json.put("total", found.size());
        return json;
    }

    private boolean filter(Store.Task task, long me, String option) {
        if (option == null || option.trim().isEmpty() || "isAll".equals(option)) {
            return true;
        }
        switch (option) {
            case "isSelfCreate":
                return task.creatorId == me;
            case "isSelfExecutor":
                return store.executorOf(task) == me;
            case "isNoAcceptance":
                return !task.finished;
            case "isAcceptance":
                return task.finished;
            default:
                String k = option.trim();
                return (task.title != null && task.title.contains(k))
                        || (task.description != null && task.description.contains(k))
                        || (task.location != null && task.location.contains(k))
                        || store.userName(task.creatorId).contains(k);
        }
    }

    /** GET /homeTask/getMyTasksAmount -> TaskAmount: as executor, relative and responsible. */
    Object taskAmount(Call c) {
        long me = c.me().id;
        long now = System.currentTimeMillis();
        int[] counts = new int[9];
        for (Store.Task task : store.tasks.values()) {
            int state = task.finished ? 0 : task.end < now ? 1 : 2;
            if (store.executorOf(task) == me) {
                counts[state]++;
            }
            if (task.relatives.contains(me)) {
                counts[3 + state]++;
            }
            if (task.kind == 1 ? task.responsibleId == me : task.creatorId == me) {
                counts[6 + state]++;
            }
        }
        String[] names = {"executeDone", "executeOverdue", "executeUndone", "relativeDone", "relativeOverdue",
                "relativeUndone", "responsibleDone", "responsibleOverdue", "responsibleUndone"};
        Map<String, Object> json = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            json.put(names[i], counts[i]);
        }
        return json;
    }

    /** The project's tasks by what they wait for (HomePage.taskStatistic). */
    static Map<String, Object> taskStatistic(Store store, long proId) {
        int total = 0, waitAssign = 0, waitConfirm = 0, waitExecute = 0, waitVerify = 0;
        for (Store.Task task : store.tasks.values()) {
            if (task.proId != proId || proId == 0) {
                continue;
            }
            total++;
            if (task.finished) {
                continue;
            }
            switch (task.status) {
                case S_WAIT_ASSIGN:
                    waitAssign++;
                    break;
                case S_WAIT_EXECUTE:
                case T_WAIT_EXECUTE:
                    waitExecute++;
                    break;
                case S_WAIT_ACCEPT:
                case T_WAIT_ACCEPT:
                    waitVerify++;
                    break;
                default:
                    waitConfirm++;
                    break;
            }
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("total", total);
        json.put("waitAssign", waitAssign);
        json.put("waitConfirm", waitConfirm);
        json.put("waitExecute", waitExecute);
        json.put("waitVerify", waitVerify);
        return json;
    }

    /** GET /tempTask/getExecutors -> UserPage: the project's members other than me. */
    Object executors(Call c) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Store.User u : store.members(c.me().proId)) {
            if (u.id != c.me().id) {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("id", u.id);
                json.put("name", u.name);
                users.add(json);
            }
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("total", users.size());
        json.put("users", users);
        return json;
    }

    // ---------------------------------------------------------------------------------------------
    // Labour teams and crafts

    /** GET /laborTeam/getByProject -> [LaborTeam] of my project. */
    Object laborTeams(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Team team : store.teams.values()) {
            if (team.proId == c.me().proId) {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("id", team.id);
                json.put("leaderId", team.leaderId);
                json.put("leaderName", team.leaderId == null ? null : store.userName(team.leaderId));
                json.put("name", team.name);
                json.put("subcontractorId", team.subcontractorId);
                json.put("subcontractorName", team.subcontractorName);
                json.put("typeId", team.typeId);
                json.put("typeName", store.laborTypes.get(team.typeId));
                list.add(json);
            }
        }
        return list;
    }

    /** GET /Craft/getCraftDetail?scheduledTaskId -> Craft of the scheduled task's process. */
    Object craft(Call c) {
        Store.Task task = taskByStepOrId(c.qLong("scheduledTaskId"), 1);
        Store.Craft craft = store.crafts.get(task.craftId);
        if (craft == null) {
            throw new Fail("该工序没有工艺工法");
        }
        List<String> images = server.fileUrls(craft.images);
        List<String> videos = server.fileUrls(craft.videos);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("createTime", craft.createTime);
        json.put("createTimeFormat", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(craft.createTime)));
        json.put("createUser", craft.createUserId);
        json.put("createUserName", store.userName(craft.createUserId));
        json.put("description", craft.description);
        json.put("id", craft.id);
        json.put("imageList", images);
        json.put("images", String.join(",", images));
        json.put("link", craft.link);
        json.put("processName", craft.processName);
        json.put("projectId", craft.proId);
        json.put("status", craft.status);
        json.put("statusDesc", craft.statusDesc);
        json.put("subItemId", craft.subItemId);
        json.put("subItemName", craft.subItemName);
        json.put("videoList", videos);
        json.put("videos", String.join(",", videos));
        return json;
    }

    // ---------------------------------------------------------------------------------------------
    // Work logs

    private Map<String, Object> logJson(Store.Log log) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("images", server.fileUrls(log.images));
        json.put("logContent", log.content);
        json.put("logId", log.id);
        json.put("logTime", log.logTime);
        json.put("submitTime", log.submitTime);
        json.put("submitUserId", log.userId);
        json.put("submitUserName", store.userName(log.userId));
        return json;
    }

    /** GET /Log/selectLogListByUser?pageSize&pageIndex (from 1)&name (submitter) -> [Log2]. */
    Object listLogs(Call c) {
        int pageSize = Math.max(1, c.qInt("pageSize"));
        int pageIndex = Math.max(1, c.qInt("pageIndex"));
        String name = c.qOpt("name");
        List<Store.Log> found = new ArrayList<>();
        for (Store.Log log : store.logs.values()) {
            if (log.proId == c.me().proId && c.me().proId != 0
                    && (name == null || store.userName(log.userId).contains(name.trim()))) {
                found.add(log);
            }
        }
        found.sort((a, b) -> a.logTime != b.logTime ? Long.compare(b.logTime, a.logTime) : Long.compare(b.submitTime, a.submitTime));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) {
            page.add(logJson(found.get(i)));
        }
        return page;
    }

    /** GET /Log/selectLogById?logId -> Log2. */
    Object getLog(Call c) {
        Store.Log log = store.logs.get(c.qLong("logId"));
        if (log == null || log.proId != c.me().proId) {
            throw new Fail("日志不存在");
        }
        return logJson(log);
    }

    /** POST /Log/addLog {logTime, submitTime, logContent (JSON of LogItem), images} -> Log2. */
    Object addLog(Call c) {
        Store.User me = c.me();
        if (me.proId == 0) {
            throw new Fail("您还没有加入项目");
        }
        String content = c.str("logContent");
        if (content == null || content.trim().isEmpty() || "[]".equals(content.trim())) {
            throw new Fail("日志内容不能为空");
        }
        List<Long> images = c.ids("images");
        for (Long image : images) {
            if (!store.files.containsKey(image)) {
                throw new Fail("图片不存在，请重新上传");
            }
        }
        Store.Log log = new Store.Log();
        log.id = store.id();
        log.userId = me.id;
        log.proId = me.proId;
        log.logTime = c.num("logTime");
        log.submitTime = c.has("submitTime") ? c.num("submitTime") : System.currentTimeMillis();
        log.content = content;
        log.images = images;
        store.logs.put(log.id, log);
        return new Msg("日志提交成功", logJson(log));
    }
}
