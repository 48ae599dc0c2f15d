// The stub server replacing the app's backend: its in-memory state (accounts, projects, teams,
// files, attendance, leave, logs, tasks), look-ups and the time helpers the handlers share.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Store {
    static final class User {
        long id;
        String phone;
        String name;
        String passwordHash;
        /** 1 = management staff, 2 = labourer, 99 = not yet placed. */
        int type;
        /** 2 = joined a project as staff, 1 = not (yet). */
        int managerStatus;
        int gender;
        long proId;
        long departId;
        long jobId;
        String jobName;
        long laborTeamId;
        boolean projectManager;
        /** When the user joined the project; attendance is due from that day on. */
        long joinedAt;
    }

    static final class Project {
        long id;
        String name;
        /** The attendance time rule, "HH:mm:00", or null while unset. */
        String onworkTime;
        String offworkTime;
    }

    static final class Dept {
        long id;
        long proId;
        String name;
    }

    static final class Team {
        long id;
        long proId;
        String name;
        Long leaderId;
        long typeId;
        long subcontractorId;
        String subcontractorName;
    }

    static final class Invitation {
        long id;
        long inviterId;
        /** 0 while the invitee (known by phone) has not registered. */
        long inviteeId;
        String inviteePhone;
        long projectId;
        long departId;
        long jobId;
        String jobName;
        long time;
        /** 0 = pending, 1 = accepted, 2 = declined. */
        int status;
    }

    static final class Announcement {
        long id;
        long projectId;
        String content;
        String publisher;
        long createTime;
        long publishTime;
        long updateTime;
        int status;
    }

    static final class StoredFile {
        long id;
        String name;
        int type;
        byte[] bytes;
        long ownerId;

        String contentType() {
            String lower = name.toLowerCase(Locale.ROOT);
            if (lower.endsWith(".png")) {
                return "image/png";
            }
            if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
                return "image/jpeg";
            }
            if (lower.endsWith(".wav")) {
                return "audio/wav";
            }
            if (lower.endsWith(".amr")) {
                return "audio/amr";
            }
            if (lower.endsWith(".mp3")) {
                return "audio/mpeg";
            }
            if (lower.endsWith(".m4a") || lower.endsWith(".aac")) {
                return "audio/mp4";
            }
            return "application/octet-stream";
        }
    }

    static final class Sms {
        long id;
        String phone;
        String code;
        int type;
        long expires;
        boolean used;
    }

    static final class Position {
        long id;
        long proId;
        double lat;
        double lng;
        String name;
        String shortName;
        int range;
        long createTime;
        long createUserId;
    }

    /** One check-in (type 0) or check-out (type 1). */
    static final class Punch {
        long id;
        long userId;
        long proId;
        int type;
        long time;
        String desc;
        double lat;
        double lng;
        String locationName;
        String shortName;
        boolean inRange;
        boolean inTime;
        long fileId;
    }

    static final class Leave {
        long id;
        long userId;
        long proId;
        int type;
        long start;
        long end;
        long requestTime;
        String description;
        long reviewerId;
        long reviewTime;
        /** 0 = waiting, 1 = accepted, 2 = rejected, 3 = expired. */
        int status;
    }

    static final class Place {
        long id;
        String name;
        String address;
        String cityname;
        String adname;
        double lat;
        double lng;

        String location() {
            return String.format(Locale.US, "%.6f,%.6f", lng, lat);
        }

        boolean matches(String keyword) {
            String k = keyword.toLowerCase(Locale.ROOT);
            return name.toLowerCase(Locale.ROOT).contains(k) || address.toLowerCase(Locale.ROOT).contains(k);
        }
    }

    static final class Log {
        long id;
        long userId;
        long proId;
        long logTime;
        long submitTime;
        String content;
        List<Long> images = new ArrayList<>();
    }

    static final class Craft {
        long id;
        long proId;
        String processName;
        long subItemId;
        String subItemName;
        String description;
        String link;
        List<Long> images = new ArrayList<>();
        List<Long> videos = new ArrayList<>();
        int status;
        String statusDesc;
        long createUserId;
        long createTime;
    }

    /** A responsible person in a scheduled task's group. */
    static final class Zrr {
        int orderNumber;
        String roleName;
        long roleId;
        long userId;
    }

    static final class ZrrGroup {
        long id;
        String name;
        List<Zrr> zrrs = new ArrayList<>();
    }

    /** A scheduled task (kind 1, a process of the schedule) or a temporary task (kind 2). */
    static final class Task {
        long id;
        int kind;
        long proId;
        long creatorId;
        long createTime;
        /** Kind 1: the process name; kind 2: the description text. */
        String title;
        String description;
        long voiceFileId;
        String location;
        long start;
        long end;
        List<Long> images = new ArrayList<>();
        List<Long> relatives = new ArrayList<>();
        // kind 1
        long laborTypeId;
        long teamId;
        long responsibleId;
        long craftId;
        List<ZrrGroup> groups = new ArrayList<>();
        // kind 2
        long executorId;
        /** The StatusNames code of the task as a whole. */
        int status;
        boolean rework;
        boolean finished;
    }

    /** One stage of a task handed to one person; once handled it is a history step. */
    static final class Step {
        long id;
        long taskId;
        /** The WorkflowStage code; 0 for the step that created the task. */
        int category;
        long assigneeId;
        long senderId;
        long createTime;
        boolean rework;
        boolean done;
        int result;
        String resultText;
        String comment;
        long voiceFileId;
        List<Long> images = new ArrayList<>();
        long executeTime;
    }

    private long nextId = 1;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, Project> projects = new LinkedHashMap<>();
    final Map<Long, Dept> depts = new LinkedHashMap<>();
    final Map<Long, String> laborTypes = new LinkedHashMap<>();
    final Map<Long, Team> teams = new LinkedHashMap<>();
    final Map<Long, Invitation> invitations = new LinkedHashMap<>();
    final Map<Long, Announcement> announcements = new LinkedHashMap<>();
    final Map<Long, StoredFile> files = new LinkedHashMap<>();
    final Map<Long, Sms> sms = new LinkedHashMap<>();
    final Map<Long, Position> positions = new LinkedHashMap<>();
    final Map<Long, Punch> punches = new LinkedHashMap<>();
    final Map<Integer, String> leaveTypes = new LinkedHashMap<>();
    final Map<Long, Leave> leaves = new LinkedHashMap<>();
    final List<Place> places = new ArrayList<>();
    final Map<Long, Log> logs = new LinkedHashMap<>();
    final Map<Long, Craft> crafts = new LinkedHashMap<>();
    final Map<Long, Task> tasks = new LinkedHashMap<>();
    final Map<Long, Step> steps = new LinkedHashMap<>();
    /** Attendance results (one user's day) get ids on first sight: "userId:dayStart" -> id. */
    final Map<String, Long> dayIds = new HashMap<>();
    final Map<Long, long[]> days = new HashMap<>();

    /** One id sequence for everything, so an id never names two things. */
    long id() {
        return nextId++;
    }

    User user(long id) {
        return users.get(id);
    }

    String userName(long id) {
        User user = users.get(id);
        return user == null ? "" : user.name;
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    /** The project's members: its labourers and the staff who joined it. */
    List<User> members(long proId) {
        List<User> members = new ArrayList<>();
        for (User user : users.values()) {
            if (proId != 0 && user.proId == proId && (user.type != 1 || user.managerStatus == 2)) {
                members.add(user);
            }
        }
        return members;
    }

    StoredFile addFile(String name, int type, byte[] bytes, long ownerId) {
        StoredFile file = new StoredFile();
        file.id = id();
        file.name = name;
        file.type = type;
        file.bytes = bytes;
        file.ownerId = ownerId;
        files.put(file.id, file);
        return file;
    }

    Step addStep(Task task, int category, long assigneeId, long senderId, long time) {
        Step step = new Step();
        step.id = id();
        step.taskId = task.id;
        step.category = category;
        step.assigneeId = assigneeId;
        step.senderId = senderId;
        step.createTime = time;
        step.rework = task.rework;
        steps.put(step.id, step);
        return step;
    }

    List<Step> stepsOf(long taskId) {
        List<Step> list = new ArrayList<>();
        for (Step step : steps.values()) {
            if (step.taskId == taskId) {
                list.add(step);
            }
        }
        return list;
    }

    /** The handled steps of a task in the order they were handled. */
    List<Step> historyOf(long taskId) {
        List<Step> list = new ArrayList<>();
        for (Step step : stepsOf(taskId)) {
            if (step.done) {
                list.add(step);
            }
        }
        list.sort((a, b) -> a.executeTime != b.executeTime ? Long.compare(a.executeTime, b.executeTime) : Long.compare(a.id, b.id));
        return list;
    }

    /** Who executes the task: a temporary task's executor, or a scheduled task's team leader. */
    long executorOf(Task task) {
        if (task.kind == 2) {
            return task.executorId;
        }
        Team team = teams.get(task.teamId);
        return team == null || team.leaderId == null ? 0 : team.leaderId;
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // Time helpers, in the machine's time zone (the app's DateFormat uses the same).

    static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    static long dayStart(long millis) {
        return Instant.ofEpochMilli(millis).atZone(zone()).toLocalDate().atStartOfDay(zone()).toInstant().toEpochMilli();
    }

    static long dayStart(LocalDate date) {
        return date.atStartOfDay(zone()).toInstant().toEpochMilli();
    }

    static long nextDay(long dayStart) {
        return dayStart(date(dayStart).plusDays(1));
    }

    static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(zone()).toLocalDate();
    }

    static LocalTime timeOfDay(long millis) {
        return Instant.ofEpochMilli(millis).atZone(zone()).toLocalTime();
    }

    static long at(LocalDate date, int hour, int minute) {
        return date.atTime(hour, minute).atZone(zone()).toInstant().toEpochMilli();
    }

    static boolean workday(LocalDate date) {
        return date.getDayOfWeek() != DayOfWeek.SATURDAY && date.getDayOfWeek() != DayOfWeek.SUNDAY;
    }
}
