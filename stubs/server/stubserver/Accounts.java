// The stub server replacing the app's backend: accounts (login, registration, SMS codes, password
// reset; passwords and the SMS signature arrive RSA-encrypted), user details, project invitations
// and announcements.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Msg;

final class Accounts {
    /** The text RsaEncryptor signs an SMS request with: "<epochMillis> www.app.example". */
    static final String SMS_SIGNATURE_SUFFIX = " www.app.example";
    static final long SMS_SIGNATURE_WINDOW = 10 * 60 * 1000L;
    static final long SMS_CODE_LIFETIME = 10 * 60 * 1000L;

    private final StubServer server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    Accounts(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** The User shape of com.app.new_.User; the token only in answers to login and registration. */
    static Map<String, Object> userJson(Store store, Store.User user, String token) {
        Store.Project project = store.projects.get(user.proId);
        Store.Dept dept = store.depts.get(user.departId);
        Store.Team team = store.teams.get(user.laborTeamId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("userId", user.id);
        json.put("token", token);
        json.put("type", user.type);
        json.put("proId", user.proId);
        json.put("departName", dept == null ? null : dept.name);
        json.put("laborTypeId", team == null ? 0 : team.typeId);
        json.put("laborTeamId", user.laborTeamId);
        json.put("name", user.name);
        json.put("proName", project == null ? null : project.name);
        json.put("isProjectManager", user.projectManager);
        json.put("gender", user.gender);
        json.put("jobName", user.jobName);
        json.put("laborTeamName", team == null ? null : team.name);
        json.put("laborTypeName", team == null ? null : store.laborTypes.get(team.typeId));
        json.put("departId", user.departId);
        json.put("telephoneNumber", user.phone);
        json.put("jobId", user.jobId);
        json.put("managerStatus", user.managerStatus);
        return json;
    }

    /** POST /loginByTelephoneNumber {telephoneNumber, password (RSA)} -> User with a new token. */
    Object login(Call c) {
        String phone = c.str("telephoneNumber");
        if (phone == null || phone.trim().isEmpty()) {
            throw new Fail("请输入手机号");
        }
        Store.User user = store.userByPhone(phone.trim());
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        String password = server.decrypt(c.str("password"), "密码");
        if (!Store.hash(password).equals(user.passwordHash)) {
            throw new Fail("密码错误");
        }
        return userJson(store, user, store.newToken(user));
    }

    /** POST /registerByTelephoneNumber {name, password (RSA), telephoneNumber, smsCode, smsId, type}. */
    Object register(Call c) {
        String name = c.str("name");
        String phone = c.str("telephoneNumber");
        if (name == null || name.trim().isEmpty()) {
            throw new Fail("请输入姓名");
        }
        checkPhone(phone);
        if (store.userByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        String password = server.decrypt(c.str("password"), "密码");
        checkPassword(password);
        useSmsCode(phone, c.has("smsId") ? c.num("smsId") : 0, c.str("smsCode"));
        Store.User user = new Store.User();
        user.id = store.id();
        user.phone = phone;
        user.name = name.trim();
        user.passwordHash = Store.hash(password);
        int type = c.has("type") ? (int) c.num("type") : 1;
        user.type = type == 2 || type == 99 ? type : 1;
        user.managerStatus = 1;
        store.users.put(user.id, user);
        // Invitations sent to this phone before it had an account now name the new user.
        for (Store.Invitation invitation : store.invitations.values()) {
            if (invitation.inviteeId == 0 && phone.equals(invitation.inviteePhone)) {
                invitation.inviteeId = user.id;
            }
        }
        return userJson(store, user, store.newToken(user));
    }

    /** POST /sendSms {telephoneNumber, type, verification (RSA of "<millis> www.app.example")}. */
    Object sendSms(Call c) {
        String phone = c.str("telephoneNumber");
        checkPhone(phone);
        String signature = server.decrypt(c.str("verification"), "校验信息");
        long signedAt;
        try {
            if (!signature.endsWith(SMS_SIGNATURE_SUFFIX)) {
                throw new NumberFormatException();
            }
            signedAt = Long.parseLong(signature.substring(0, signature.length() - SMS_SIGNATURE_SUFFIX.length()).trim());
        } catch (NumberFormatException e) {
            throw new Fail("请求校验失败");
        }
        if (Math.abs(System.currentTimeMillis() - signedAt) > SMS_SIGNATURE_WINDOW) {
            throw new Fail("请求已过期，请检查手机时间");
        }
        Store.Sms sms = new Store.Sms();
        sms.id = store.id();
        sms.phone = phone;
        sms.type = c.has("type") ? (int) c.num("type") : 0;
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.expires = System.currentTimeMillis() + SMS_CODE_LIFETIME;
        store.sms.put(sms.id, sms);
        // The six-digit code is only printed to this server's standard output together with its
        // smsId; no text message reaches the phone, unlike an SMS backend, which delivers the code
        // to the number given.
        System.out.println("[stub-server] SMS code for " + phone + ": " + sms.code + " (smsId " + sms.id + ")");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("smsId", sms.id);
        return data;
    }

    /** POST /updatePassword {password (RSA), telephoneNumber, type, smsCode, smsId}. */
    Object updatePassword(Call c) {
        String phone = c.str("telephoneNumber");
        checkPhone(phone);
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        String password = server.decrypt(c.str("password"), "密码");
        checkPassword(password);
        useSmsCode(phone, c.has("smsId") ? c.num("smsId") : 0, c.str("smsCode"));
        user.passwordHash = Store.hash(password);
        return new Msg("密码修改成功，请使用新密码登录");
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail("密码长度应为6到20位");
        }
    }

    /** Checks an SMS code against the code issued under smsId to that phone; a code serves once. */
    private void useSmsCode(String phone, long smsId, String code) {
        if (code == null || code.trim().isEmpty()) {
            throw new Fail("请输入验证码");
        }
        Store.Sms sms = store.sms.get(smsId);
        if (sms == null || !sms.phone.equals(phone)) {
            throw new Fail("请先获取验证码");
        }
        if (sms.used) {
            throw new Fail("验证码已使用，请重新获取");
        }
        if (System.currentTimeMillis() > sms.expires) {
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!sms.code.equals(code.trim())) {
            throw new Fail("验证码错误");
        }
        sms.used = true;
    }

    /** GET /user/getDetailById?userId -> User. */
    Object userDetail(Call c) {
        Store.User user = store.user(c.qLong("userId"));
        if (user == null) {
            throw new Fail("用户不存在");
        }
        return userJson(store, user, null);
    }

    /** GET /invitation/getPendingInvitationByInvitee?inviteeId -> [Invite], oldest first. */
    Object pendingInvitations(Call c) {
        long inviteeId = c.qLong("inviteeId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Invitation invitation : store.invitations.values()) {
            if (invitation.inviteeId == inviteeId && invitation.status == 0) {
                list.add(inviteJson(invitation));
            }
        }
        return list;
    }

    private Map<String, Object> inviteJson(Store.Invitation invitation) {
        Store.Project project = store.projects.get(invitation.projectId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("inviterId", invitation.inviterId);
        json.put("inviterName", store.userName(invitation.inviterId));
        json.put("status", invitation.status);
        json.put("id", invitation.id);
        json.put("inviteToProjectId", invitation.projectId);
        json.put("inviteTime", invitation.time);
        json.put("inviteToProjectName", project == null ? "" : project.name);
        json.put("inviteeId", invitation.inviteeId);
        json.put("inviteeName", store.userName(invitation.inviteeId));
        return json;
    }

    /** POST /invitation/handle {invitationId, result}: 1 accepts (joins the project), 2 declines. */
    Object handleInvitation(Call c) {
        Store.Invitation invitation = store.invitations.get(c.num("invitationId"));
        Store.User me = c.me();
        if (invitation == null || invitation.inviteeId != me.id) {
            throw new Fail("邀请不存在");
        }
        if (invitation.status != 0) {
            throw new Fail("该邀请已处理");
        }
        int result = (int) c.num("result");
        if (result == 1) {
            invitation.status = 1;
            me.proId = invitation.projectId;
            me.departId = invitation.departId;
            me.jobId = invitation.jobId;
            me.jobName = invitation.jobName;
            if (me.type == 99) {
                me.type = 1;
            }
            me.managerStatus = 2;
            me.joinedAt = System.currentTimeMillis();
            // Other pending invitations lapse once the user belongs to a project.
            for (Store.Invitation other : store.invitations.values()) {
                if (other != invitation && other.inviteeId == me.id && other.status == 0) {
                    other.status = 2;
                }
            }
            Store.Project project = store.projects.get(invitation.projectId);
            return new Msg("已加入项目" + (project == null ? "" : "：" + project.name));
        }
        if (result == 2) {
            invitation.status = 2;
            return new Msg("已拒绝邀请");
        }
        throw new Fail(400, "无效的处理结果");
    }

    /** GET /announcement/list?proId -> [Announcement], newest first. */
    Object announcements(Call c) {
        long proId = c.qLong("proId");
        List<Store.Announcement> list = new ArrayList<>();
        for (Store.Announcement a : store.announcements.values()) {
            if (a.projectId == proId && a.status == 1) {
                list.add(a);
            }
        }
        list.sort((a, b) -> Long.compare(b.publishTime, a.publishTime));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Announcement a : list) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("content", a.content);
            json.put("createTime", a.createTime);
            json.put("delflag", false);
            json.put("id", a.id);
            json.put("projectId", a.projectId);
            json.put("publishTime", a.publishTime);
            json.put("publisher", a.publisher);
            json.put("status", a.status);
            json.put("updateTime", a.updateTime);
            out.add(json);
        }
        return out;
    }
}
