/*
 * Empty base type for ApprovalNotification, TaskNotification and TaskBeginNotification.
 */
package com.jallero.push;

public abstract class BaseNotification {}
