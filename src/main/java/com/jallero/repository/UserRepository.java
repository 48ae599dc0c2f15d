package com.jallero.repository;

import com.app.new_.Invite;
import com.app.new_.SmsId;
import com.app.new_.User;

import java.util.List;

import io.reactivex.Flowable;

public interface UserRepository {
    /**
     * logout returns nothing, so its outcome cannot be seen through this interface.
     */
    void logout(boolean clearLocalData);

    /**
     * 处理项目邀请
     */
    Flowable<String> handleInvitation(long invitationId, int result);

    Flowable<User> getUserDetail();

    Flowable<SmsId> sendSms(String telephoneNumber, int type);

    /**
     * 重置密码
     */
    Flowable<String> updatePassword(String password, String telephoneNumber, String smsCode, long smsId);

    /**
     * login and register both return the saved User.
     */
    Flowable<User> login(String account, String password);

    /**
     * 注册
     */
    Flowable<User> register(String name, String password, String telephoneNumber, String smsCode, long smsId);

    Flowable<List<Invite>> getPendingInvitations();
}
