/*
 * Lists workflow stages, each carrying a fixed integer code read through getCode: the TEMP_ stages
 * use 1 to 5 and the SCHEDULE_ stages use 101 to 108 (0x65 to 0x6c).
 */
package com.app.new_;

public enum WorkflowStage {
    TEMP_DISTRIBUTION(0x01),
    TEMP_EXECUTE(0x02),
    TEMP_ACCEPTANCE(0x03),
    TEMP_REDISTRIBUTION(0x04),
    TEMP_PARTICIPANT(0x05),

    SCHEDULE_DISTRIBUTION(0x65),
    SCHEDULE_EXECUTE(0x66),
    SCHEDULE_ACCEPTANCE(0x67),
    SCHEDULE_INSPECTION(0x68),
    SCHEDULE_REDISTRIBUTION(0x69),
    SCHEDULE_SPECIAL(0x6a),
    SCHEDULE_CLOSURE(0x6b),
    SCHEDULE_NOTIFICAtION(0x6c);

    private final int code;

    private WorkflowStage(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
