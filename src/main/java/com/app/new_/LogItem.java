/*
 * Holds one log entry made of a title, a description and a content string, read from the JSON keys
 * title, desc and content. The entry never changes after construction, and two entries are equal
 * when all three values match.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class LogItem {
    @SerializedName("title")
    private final String title;
    @SerializedName("desc")
    private final String desc;
    @SerializedName("content")
    private final String content;

    /**
     * Only title is checked for null. desc and content may be null, and equals, hashCode and
     * toString all accept null there.
     */
    public LogItem(String title, String desc, String content) {
        Objects.requireNonNull(title, "title cannot be null");
        this.title = title;
        this.desc = desc;
        this.content = content;
    }

    public final String getTitle() {
        return title;
    }

    public final String getContent() {
        return content;
    }

    public final String getDesc() {
        return desc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogItem)) {
            return false;
        }
        LogItem other = (LogItem) o;
        return Objects.equals(title, other.title)
                && Objects.equals(desc, other.desc)
                && Objects.equals(content, other.content);
    }

    @Override
    public int hashCode() {
        // Folds the three hashes in the order equals compares them, multiplying by 31 at each
        // step, so equal items give equal hashes. A null field adds 0.
        int result = Objects.hashCode(title);
        result = 31 * result + Objects.hashCode(desc);
        result = 31 * result + Objects.hashCode(content);
        return result;
    }

    @Override
    public String toString() {
        return "LogItem(title=" + title + ", desc=" + desc + ", content=" + content + ")";
    }
}
