/*
 * Holds one page of people parsed from JSON by Gson: a total count and a list of User entries,
 * each with an id and a name. The list is read through getUsers; total has no getter and appears
 * only in equals, hashCode and toString. Both classes compare and hash all their fields, with null
 * treated as equal to null.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 执行者人员展示信息
 */
public final class UserPage {

    /** 总量 */
    @SerializedName("total")
    private int total;

    /** 人员列表 */
    @SerializedName("users")
    private List<User> users;

    /**
     * Null when the users key is missing; the count in total is not checked against the list size.
     */
    public final List<User> getUsers() {
        return users;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPage)) {
            return false;
        }
        UserPage rhs = (UserPage) other;
        if (!(total == rhs.total)) {
            return false;
        }
        return Intrinsics.areEqual(users, rhs.users);
    }

    @Override
    public int hashCode() {
        int result;
        // Integer.valueOf(total).hashCode() is total itself, so a page with total 3 and null users
        // hashes to 93.
        result = Integer.valueOf(total).hashCode();
        result = result * 31 + (users != null ? users.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TemporaryTaskExecutor(total=" + total + ", users=" + users + ")";
    }

    public static final class User {

        /** id */
        @SerializedName("id")
        private long id;

        /** 名称 */
        @SerializedName("name")
        private String name;

        public final long getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof User)) {
                return false;
            }
            User rhs = (User) other;
            if (!(id == rhs.id)) {
                return false;
            }
            return Intrinsics.areEqual(name, rhs.name);
        }

        @Override
        public int hashCode() {
            int result;
            // Equal to XOR-folding the id's high and low 32 bits; id 5 with a null name gives 155.
            result = Long.valueOf(id).hashCode();
            result = result * 31 + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "User(id=" + id + ", name=" + name + ")";
        }
    }
}
